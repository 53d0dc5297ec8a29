/*
 * Exposes downgrade flags from one JSON object, read under the key lx_android_downgrade when the
 * shared instance is built. getInstance creates that instance lazily with double-checked locking
 * on a volatile field. Each getter reads one member and returns a default when the object or
 * member is missing or cannot be converted.
 */
package com.meituan.android.common.statistics.downgrading;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dianping.com.nvlinker.b;
import dianping.com.nvlinker.stub.a;

public class DowngradingManager {
    public volatile static DowngradingManager instance;
    public JsonObject object = null;

    public DowngradingManager(Context context) {
        a stub = b.a();
        // With no stub, object stays null and every getter returns its default.
        if (stub != null) {
            object = stub.a("lx_android_downgrade");
        } else {
            Log.d("DowngradingManager", "================ luban is null");
        }
    }

    /**
     * Only the first call's context is used; later calls return the existing instance whatever
     * context they pass.
     */
    public static DowngradingManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DowngradingManager.class) {
                if (instance == null) {
                    instance = new DowngradingManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isHttpSwitchOn() {
        boolean flag = false;
        if (object != null && !object.isJsonNull()) {
            try {
                // A missing http_switch makes get return null; the resulting exception is caught
                // and the flag stays false.
                flag = object.get("http_switch").getAsBoolean();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }

    public long waitPvTimeout () {
        if (object != null && !object.isJsonNull()) {
            try {
                // Returns -1 when the object or key is absent or the value cannot be read as a
                // long.
                if (object.get("wait_pv_timeout") != null) {
                    return object.get("wait_pv_timeout").getAsLong();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    public boolean isLuzzyMatchMode() {
        boolean flag = false;
        if (object != null && !object.isJsonNull()) {
            try {
                JsonElement match_cid_poiid_exclusively = object.get("match_cid_poiid_exclusively");
                if (match_cid_poiid_exclusively != null) {
                    flag = match_cid_poiid_exclusively.getAsBoolean();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return flag;
    }
}
