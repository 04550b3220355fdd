package com.dtf.face.utils;

public class ClientConfigUtil {

    /**
     * Called by FaceSdkConfig.reset; this library keeps no client config state here.
     */
    public static void o0oo00ooo0oo0() {
    }
}
