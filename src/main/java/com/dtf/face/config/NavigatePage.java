/*
 * An empty class that both the client and solution configs hold as navi.
 */
package com.dtf.face.config;

public class NavigatePage {
}
