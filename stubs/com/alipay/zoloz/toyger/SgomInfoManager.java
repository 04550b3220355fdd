/*
 * Stand-in for the toyger security component's SgomInfoManager, which no registry serves: it only
 * keeps the simple-flags detection switch that FaceSdkConfig.applySimpleFlags sets.
 */
package com.alipay.zoloz.toyger;

public class SgomInfoManager {

    public static boolean simpleFlagsDetect;

    public static void setSimpleFlagsDetect(boolean detect) {
        simpleFlagsDetect = detect;
    }
}
