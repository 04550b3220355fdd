/*
 * Collection settings: a frame limit, where zero means the default of 30, and an opType.
 */
package com.dtf.face.config;

public class Coll {
    public int captureFrameLimit;
    public String opType;

    public int getCaptureFrameLimit() {
        return captureFrameLimit;
    }
}
