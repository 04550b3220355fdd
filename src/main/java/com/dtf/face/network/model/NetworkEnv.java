/*
 * An empty class with no fields or methods.
 */
package com.dtf.face.network.model;

public class NetworkEnv {
}
