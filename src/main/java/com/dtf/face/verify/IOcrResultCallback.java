package com.dtf.face.verify;

/**
 * Implemented by the caller to receive document recognition results.
 */
public interface IOcrResultCallback {
}
