/*
 * Holds the client part of the protocol, which fastjson fills field by field from JSON. Each
 * getter returns its public field unchanged, so a key missing from the JSON comes back as null or
 * zero. FaceSdkConfig reads some of these objects live rather than copying them, so editing a
 * field after setProtocol changes what it reports.
 */
package com.dtf.face.config;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Map;

public class AndroidClientConfig {
    public ArrayList<SDKAction> sdkActionList;
    public Upload upload;
    public Coll coll;
    public SceneEnv sceneEnv;
    public int ui;
    public NavigatePage navi;
    public JSONObject algorithm;
    public JSONObject simpleFlags;
    public Map<String, String> suitable;
    /**
     * When this token is empty or the whole client config is null, setProtocol uses the content
     * token instead.
     */
    public String token;

    public ArrayList<SDKAction> getSdkActionList() {
        return sdkActionList;
    }

    public Upload getUpload() {
        return upload;
    }

    public Coll getColl() {
        return coll;
    }

    public SceneEnv getSceneEnv() {
        return sceneEnv;
    }

    public int getUi() {
        return ui;
    }

    public NavigatePage getNavi() {
        return navi;
    }

    public JSONObject getAlgorithm() {
        return algorithm;
    }

    public JSONObject getSimpleFlags() {
        return simpleFlags;
    }
}
