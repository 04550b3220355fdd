package com.dtf.face.config;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * A custom UI message, which must be a JSON object.
 */
public class CustomUIConfig {
    public String msg;
    public String errMsg;

    public CustomUIConfig(String msg) {
        this.msg = msg;
    }

    /**
     * False when msg is not a JSON object, and getErrMsg then tells why.
     */
    public boolean isValid() {
        try {
            if (JSON.parse(msg) instanceof JSONObject) {
                errMsg = null;
                return true;
            }
            errMsg = "msg is not a JSON object";
        } catch (Throwable e) {
            errMsg = "msg is not valid JSON: " + e.getMessage();
        }
        return false;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
