/*
 * Stand-in for the toyger face frame data class, which no registry serves: it only holds the token
 * that FaceSdkConfig.setProtocol stores for the frame data.
 */
package com.alipay.zoloz.toyger.blob;

public class FaceDataFrameInfo {

    public static String info_cache;
}
