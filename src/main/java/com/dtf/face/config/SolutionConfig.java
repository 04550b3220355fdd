/*
 * The solution part of the protocol; its navi is used before the client config's navi.
 */
package com.dtf.face.config;

public class SolutionConfig {
    public NavigatePage navi;
}
