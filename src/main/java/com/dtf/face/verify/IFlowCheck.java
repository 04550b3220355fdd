package com.dtf.face.verify;

import android.content.Context;

import java.util.Map;

/**
 * Implemented by the caller; decides whether the flow moves on to the step named by key.
 */
public interface IFlowCheck {
    boolean gotoNextFlow(Context context, String key, String jsonParam, Map<String, Object> req);
}
