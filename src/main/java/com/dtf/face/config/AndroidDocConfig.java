/*
 * Holds the document part of the protocol; the NFC check reads its coll opType.
 */
package com.dtf.face.config;

public class AndroidDocConfig {
    public Coll coll;

    public Coll getColl() {
        return coll;
    }
}
