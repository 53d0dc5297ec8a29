package com.dianping.titans.js.jshandler;

import android.content.Intent;
import com.dianping.titans.js.JsBean;
import com.dianping.titans.js.JsHost;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the web container's bridge handler base: holds the call (jsBean) and its page
// (jsHost); exec() does the work and answers through jsCallback*. Each answer is kept in
// results, in order, and sent to the page as a KNB callback script.
public abstract class BaseJsHandler {
    private JsHost host;
    private JsBean bean;
    public final List<String> results = new ArrayList<>();

    public abstract void exec();

    public void setJsHost(JsHost host) {
        this.host = host;
    }

    public void setJsBean(JsBean bean) {
        this.bean = bean;
    }

    public JsHost jsHost() {
        return host;
    }

    public JsHost getJsHost() {
        return host;
    }

    public JsBean jsBean() {
        return bean;
    }

    /** Signature key checked against the registered one; null when the handler has none. */
    public String getSignature() {
        return null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The page hosting the handler was paused. */
    public void onPause() {
    }

    public void onDestroy() {
    }

    public void jsCallback() {
        jsCallback(new JSONObject());
    }

    public void jsCallback(JSONObject result) {
        try {
            if (!result.has("status")) {
                result.put("status", "success");
            }
        } catch (JSONException ignored) {
        }
        jsCallback(result.toString());
    }

    public void jsCallback(String result) {
        results.add(result);
        if (host != null) {
            String id = bean == null ? "" : bean.callbackId;
            host.loadJs("javascript:window.KNB&&KNB.callback('" + id + "'," + result + ")");
        }
    }

    public void jsCallbackError(int code, String message) {
        JSONObject error = new JSONObject();
        try {
            error.put("status", "fail");
            error.put("errorCode", code);
            error.put("errorMsg", message);
        } catch (JSONException ignored) {
        }
        jsCallback(error.toString());
    }

    public void jsCallbackErrorMsg(String message) {
        jsCallbackError(-1, message);
    }
}
