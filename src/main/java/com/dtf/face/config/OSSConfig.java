/*
 * Storage settings taken from the protocol or set by the caller: a bucket name and a use flag.
 */
package com.dtf.face.config;

public class OSSConfig {
    public String BucketName;
    public boolean useOSSAsPossible;
}
