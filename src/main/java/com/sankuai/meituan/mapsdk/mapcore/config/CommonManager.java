/*
 * Fetches the common map configuration and provides preInject, which stamps a request map with the
 * map key, the stored uuid and sig, and a current timestamp. OutlineConfigManager reuses preInject
 * by inheritance. Each request comes back as a Call for the caller to run.
 */
package com.sankuai.meituan.mapsdk.mapcore.config;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.network.ApiFactory;
import com.sankuai.meituan.mapsdk.mapcore.preference.MapPreferences;
import com.sankuai.meituan.mapsdk.mapcore.utils.MapKeyUtils;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;

import java.util.Map;

/**
 * 公共配置获取
 */
public class CommonManager {

    /**
     * These are the query parameter names that preInject writes.
     */
    public static final String KEY = "key";
    public static final String UUID = "uuid";
    public static final String SIG = "sig";
    public static final String TIMESTAMP = "timestamp";

    public static ChangeQuickRedirect changeQuickRedirect;

    interface CommonApi {
        @GET("config")
        Call<BaseBean<Config>> config(@QueryMap Map<String, String> mapParams);
    }

    public static final CommonApi SEARCH_API = ApiFactory.INSTANCE.create(CommonApi.class);

    /**
     * 获取 Config 信息
     */
    public static Call<BaseBean<Config>> config(Context context, Map<String, String> map) {

        // A patch installed in changeQuickRedirect takes over the call, and its result is returned
        // instead.
        if (PatchProxy.isSupport(new Object[]{context, map}, null, changeQuickRedirect, true, "f33479f88f9f1e9d7609389265abf6be", 4611686018427387904L)) {
            return (Call<BaseBean<Config>>) PatchProxy.accessDispatch(new Object[]{context, map}, null, changeQuickRedirect, true, "f33479f88f9f1e9d7609389265abf6be");
        }
        // The caller's map is changed in place, so it must be non-null and writable. Any values it
        // already holds for the four common keys are overwritten.
        preInject(context, map);

        return SEARCH_API.config(map);
    }

    /**
     * key <br/>
     * uuid <br/>
     * sig  <br/>
     * timestamp
     */
    public static void preInject(Context context, Map<String, String> map){
        if (PatchProxy.isSupport(new Object[]{context, map}, null, changeQuickRedirect, true, "0ef0fdc3b4f782f4c00600ec29087471", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, map}, null, changeQuickRedirect, true, "0ef0fdc3b4f782f4c00600ec29087471");
            return;
        }
        // MapPreferences supplies the uuid and sig saved for this context, and MapKeyUtils
        // supplies the map key.
        MapPreferences preference = MapPreferences.getInstance(context);
        map.put(KEY, MapKeyUtils.getMapKey(context));
        map.put(UUID, preference.getUuid());
        map.put(SIG, preference.getSig());
        // This is milliseconds since the epoch as a decimal string, taken when the request is
        // built.
        map.put(TIMESTAMP, String.valueOf(System.currentTimeMillis()));
    }
}
