package com.dtf.face.verify;

/**
 * Implemented by the caller; receives the final code and message of a session on the main thread.
 */
public interface IVerifyResultCallBack {
    void sendResAndExit(String code, String msg);
}
