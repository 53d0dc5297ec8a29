package com.dianping.titans.js;

import android.content.Context;
import android.content.Intent;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

// Stand-in for the web container's typed bridge handler: parses the page's arguments into A
// (args()) and answers with an R through successCallback/failCallback.
public abstract class DelegatedJsHandler<A, R> extends BaseJsHandler implements IJSHandlerDelegate<R> {
    private OnActivityResultListener activityResultListener;
    private A args;

    /** The call's arguments as A (A's public fields filled by name from the page's JSON). */
    @SuppressWarnings("unchecked")
    public A args() {
        if (args == null && jsBean() != null) {
            Type type = argsType();
            if (type == null || type == Object.class) {
                args = (A) jsBean().argsJson;
            } else {
                String json = jsBean().argsJson == null ? "{}" : jsBean().argsJson.toString();
                args = new Gson().fromJson(json, type);
            }
        }
        return args;
    }

    private Type argsType() {
        Class<?> c = getClass();
        while (c != null && c.getSuperclass() != DelegatedJsHandler.class) {
            c = c.getSuperclass();
        }
        if (c == null || !(c.getGenericSuperclass() instanceof ParameterizedType)) {
            return null;
        }
        return ((ParameterizedType) c.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** Whether the app can serve this call; true unless a handler says otherwise. */
    public boolean isApiSupported() {
        return true;
    }

    /** 0: answered later through a callback; 1: answered at once. */
    public int jsHandlerType() {
        return 0;
    }

    @Override
    public void successCallback(R result) {
        jsCallback(toJson(result, "success"));
    }

    @Override
    public void failCallback(R result) {
        jsCallback(toJson(result, "fail"));
    }

    private static JSONObject toJson(Object result, String status) {
        JSONObject json = new JSONObject();
        if (result instanceof com.dianping.titansmodel.f_2) {
            ((com.dianping.titansmodel.f_2) result).writeToJSON(json);
        } else if (result instanceof JsBridgeResult) {
            ((JsBridgeResult) result).writeToJSON(json);
        } else if (result instanceof JSONObject) {
            json = (JSONObject) result;
        }
        try {
            if (!json.has("status") || json.isNull("status")) {
                json.put("status", status);
            }
        } catch (org.json.JSONException ignored) {
        }
        return json;
    }

    @Override
    public Context getContext() {
        JsHost host = getJsHost();
        return host == null ? null : host.getContext();
    }

    @Override
    public void setOnActivityResultListener(OnActivityResultListener listener) {
        this.activityResultListener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultListener != null) {
            activityResultListener.onActivityResult(requestCode, resultCode, data);
        }
    }
}
