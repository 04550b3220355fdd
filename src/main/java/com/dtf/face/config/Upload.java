/*
 * Upload settings, holding a single flag, encryptionDegrade, that the JSON fills.
 */
package com.dtf.face.config;

public class Upload {
    public boolean encryptionDegrade;
}
