package com.dianping.titans.js;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for one bridge call from a page: method name, raw arguments, parsed arguments and the
// callback id the answer goes back to.
public class JsBean {
    public String method;
    public String args;
    public JSONObject argsJson;
    public String callbackId;

    public JsBean() {
    }

    public JsBean(String method, String args, String callbackId) {
        this.method = method;
        this.args = args;
        this.callbackId = callbackId;
        try {
            this.argsJson = args == null ? new JSONObject() : new JSONObject(args);
        } catch (JSONException e) {
            this.argsJson = new JSONObject();
        }
    }
}
