package com.sankuai.moviepro.utils.analytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The value part of a statistics event: keys and values put in turn, written out by toString() as
 * one JSON object, e.g. {"id":12,"name":"x"}.
 */
public class AnalyticsParams {
    private final JSONObject values = new JSONObject();

    public AnalyticsParams put(String key, Object value) {
        try {
            values.put(key, value);
        } catch (JSONException e) {
            // a null key or a non-finite number is left out
        }
        return this;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
