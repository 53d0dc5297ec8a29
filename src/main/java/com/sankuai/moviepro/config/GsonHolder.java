/*
 * Keeps one app-wide JsonParser, created when the class loads, and a Gson built with default
 * settings on the first getGson call. Later getGson calls return that same instance, while calling
 * initGson directly replaces it.
 */
package com.sankuai.moviepro.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class GsonHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static JsonParser jsonParser;
    public static Gson gson;

    static {
        jsonParser = new JsonParser();
    }

    public static void initGson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 9851797)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 9851797);
            return;
        }
        gson = new GsonBuilder().create();
    }

    public static Gson getGson() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 11219074)) {
            return (Gson) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 11219074);
        }
        // The null check has no lock, so two threads calling this at once can each build an
        // instance, and the last assignment wins.
        if (gson == null) {
            initGson();
        }
        return gson;
    }
}
