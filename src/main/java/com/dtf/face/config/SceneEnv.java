/*
 * Holds sysTime as text; storage expiry is derived from it, and unparsable text gives -1.
 */
package com.dtf.face.config;

public class SceneEnv {
    public String sysTime;
}
