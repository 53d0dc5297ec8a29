package com.dianping.titans.js;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for the web container's free-form bridge result: a status plus named properties.
public class JsBridgeResult {
    public String status;
    private final JSONObject properties = new JSONObject();

    public void putProperty(String key, Object value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    public Object getProperty(String key) {
        return properties.opt(key);
    }

    public void writeToJSON(JSONObject json) {
        try {
            for (java.util.Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                json.put(key, properties.get(key));
            }
            if (status != null) {
                json.put("status", status);
            }
        } catch (JSONException ignored) {
        }
    }
}
