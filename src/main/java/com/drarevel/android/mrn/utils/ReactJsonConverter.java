/*
 * Converts React Native bridge maps and arrays into org.json objects and back. Nested values
 * recurse: toJsonObject and toJsonArray call each other, and so do toWritableMap and
 * toWritableArray. Bridge numbers always come out as doubles, so a round trip turns an integer 3
 * into 3.0. hasCauseOfType is a separate helper that walks a Throwable's cause chain.
 */
package com.drarevel.android.mrn.utils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Converts between the bridge's maps and JSON, and looks through an exception's causes.
 */
public final class ReactJsonConverter {

    private ReactJsonConverter() {
    }

    /**
     * A null map gives an empty object. The try wraps the whole loop, so if a put throws, the
     * result keeps only the keys added before it.
     */
    public static JSONObject toJsonObject(ReadableMap map) {
        JSONObject object = new JSONObject();
        if (map == null) {
            return object;
        }
        ReadableMapKeySetIterator it = map.keySetIterator();
        try {
            while (it.hasNextKey()) {
                String key = it.nextKey();
                switch (map.getType(key)) {
                    case Null:
                        object.put(key, JSONObject.NULL);
                        break;
                    case Boolean:
                        object.put(key, map.getBoolean(key));
                        break;
                    case Number:
                        // The bridge reports every number as Number, so getDouble is used and 3 is
                        // stored as 3.0.
                        object.put(key, map.getDouble(key));
                        break;
                    case String:
                        object.put(key, map.getString(key));
                        break;
                    case Map:
                        object.put(key, toJsonObject(map.getMap(key)));
                        break;
                    case Array:
                        object.put(key, toJsonArray(map.getArray(key)));
                        break;
                }
            }
        } catch (JSONException ignored) {
            // keys are strings and values are JSON types, so put does not fail
        }
        return object;
    }

    /**
     * Each slot's bridge type picks the put; nested maps and arrays go back through toJsonObject
     * and toJsonArray.
     */
    public static JSONArray toJsonArray(ReadableArray array) {
        JSONArray result = new JSONArray();
        for (int i = 0; i < array.size(); i++) {
            switch (array.getType(i)) {
                case Null:
                    result.put(JSONObject.NULL);
                    break;
                case Boolean:
                    result.put(array.getBoolean(i));
                    break;
                case Number:
                    // JSONArray.put(double) throws for NaN or infinite values; such an element
                    // becomes JSON null so the index still lines up with the source array.
                    try {
                        result.put(array.getDouble(i));
                    } catch (JSONException ignored) {
                        result.put(JSONObject.NULL);
                    }
                    break;
                case String:
                    result.put(array.getString(i));
                    break;
                case Map:
                    result.put(toJsonObject(array.getMap(i)));
                    break;
                case Array:
                    result.put(toJsonArray(array.getArray(i)));
                    break;
            }
        }
        return result;
    }

    /**
     * Walks the object's keys and maps each value by its Java type; the order of the checks
     * matters.
     */
    public static WritableMap toWritableMap(JSONObject object) {
        WritableMap map = Arguments.createMap();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = object.opt(key);
            if (value == null || value == JSONObject.NULL) {
                map.putNull(key);
            } else if (value instanceof Boolean) {
                map.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                map.putInt(key, (Integer) value);
            } else if (value instanceof Number) {
                map.putDouble(key, ((Number) value).doubleValue());
            } else if (value instanceof JSONObject) {
                map.putMap(key, toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                map.putArray(key, toWritableArray((JSONArray) value));
            } else {
                map.putString(key, value.toString());
            }
        }
        return map;
    }

    /**
     * Same type dispatch as toWritableMap, pushing values in index order.
     */
    public static WritableArray toWritableArray(JSONArray array) {
        WritableArray result = Arguments.createArray();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.opt(i);
            if (value == null || value == JSONObject.NULL) {
                result.pushNull();
            } else if (value instanceof Boolean) {
                result.pushBoolean((Boolean) value);
            } else if (value instanceof Integer) {
                result.pushInt((Integer) value);
            } else if (value instanceof Number) {
                result.pushDouble(((Number) value).doubleValue());
            } else if (value instanceof JSONObject) {
                result.pushMap(toWritableMap((JSONObject) value));
            } else if (value instanceof JSONArray) {
                result.pushArray(toWritableArray((JSONArray) value));
            } else {
                result.pushString(value.toString());
            }
        }
        return result;
    }

    /**
     * True when the throwable or any cause down its chain is an instance of type; null input gives
     * false. For a RuntimeException wrapping an IOException and type IOException.class, the first
     * step fails and the second matches.
     */
    public static boolean hasCauseOfType(Throwable throwable, Class<? extends Throwable> type) {
        Throwable t = throwable;
        while (t != null) {
            if (type.isInstance(t)) {
                return true;
            }
            // A cause that points to itself would keep the loop on the same object forever, so the
            // walk stops there.
            if (t.getCause() == t) {
                break;
            }
            t = t.getCause();
        }
        return false;
    }
}
