/*
 * One entry in the client config's action list, named by actionName.
 */
package com.dtf.face.config;

public class SDKAction {
    public String actionName;
}
