/*
 * Builds a Gson JsonObject step by step: each add method puts one property and returns the builder
 * so calls chain, and toString returns the JSON text. The builder keeps its state in the public
 * json field.
 */
package com.sankuai.moviepro.modules.analyse;

import com.google.gson.JsonObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 分析用的json构造
 */

public class JsonParamBuilder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable; anything written here directly also shows up in toString.
     */
    public JsonObject json;

    public JsonParamBuilder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3358348)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3358348);
            return;
        }
        json = new JsonObject();
    }

    public JsonParamBuilder addInt(String key, int value) {
        if (PatchProxy.isSupport(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, 14092873)) {
            return (JsonParamBuilder) PatchProxy.accessDispatch(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, 14092873);
        }
        // Adding a key that is already present replaces its earlier value, for every add method.
        json.addProperty(key, value);
        return this;
    }

    public JsonParamBuilder addLong(String key, long value) {
        if (PatchProxy.isSupport(new Object[]{key, new Long(value)}, this, changeQuickRedirect, 13026020)) {
            return (JsonParamBuilder) PatchProxy.accessDispatch(new Object[]{key, new Long(value)}, this, changeQuickRedirect, 13026020);
        }
        json.addProperty(key, value);
        return this;
    }

    public JsonParamBuilder addString(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, 12231852)) {
            return (JsonParamBuilder) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, 12231852);
        }
        // Gson stores a null value as JSON null, not as a missing key.
        json.addProperty(key, value);
        return this;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13782642)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13782642);
        }
        // Returns the text of every property added so far, e.g. {"id":3} after addInt("id", 3).
        return json.toString();
    }
}
