/*
 * Turns a JSON response whose "data" member is an array into an OfflineConfig, converting each
 * element to an OfflineItem with the shared Gson from OfflineGson and adding it in array order.
 * deserialize only forwards to parseConfig. parseConfig and parseItem first ask PatchProxy whether
 * a patch is installed through quickRedirect, and if so return its dispatched result instead of
 * running their own body.
 */
package com.meituan.android.offline.request.retrofit;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meituan.android.offline.config.OfflineConfig;
import com.meituan.android.offline.request.OfflineItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public class OfflineConfigDeserializer implements JsonDeserializer {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parseConfig(json, typeOfT, context);
    }

    /**
     * 解析下载配置文件
     */
    public OfflineConfig parseConfig(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{json, typeOfT, context}, this, quickRedirect, false, 5491)) {
            return (OfflineConfig) PatchProxy.accessDispatch(new Object[]{json, typeOfT, context}, this, quickRedirect, false, 5491);
        }
        // Gson throws IllegalStateException here when the root is not a JSON object.
        JsonObject obj = json.getAsJsonObject();
        // A missing or non-array "data" yields null rather than an empty config, while an empty
        // array yields a config with no items.
        if (obj.has("data") && obj.get("data").isJsonArray()) {
            JsonArray array = obj.get("data").getAsJsonArray();
            OfflineConfig config = new OfflineConfig();
            for (int i = 0; i < array.size(); i++) {
                // Each element must itself be an object, or getAsJsonObject throws.
                JsonObject relationObj = array.get(i).getAsJsonObject();
                OfflineItem item = parseItem(relationObj);
                config.addItem(item);
            }
            return config;
        }
        return null;
    }

    private OfflineItem parseItem(JsonObject jsonObject) {
        if (quickRedirect != null && PatchProxy.isSupport(new Object[]{jsonObject}, this, quickRedirect, false, 5492)) {
            return (OfflineItem) PatchProxy.accessDispatch(new Object[]{jsonObject}, this, quickRedirect, false, 5492);
        }
        return OfflineGson.getInstance().getGson().fromJson(jsonObject, OfflineItem.class);
    }
}
