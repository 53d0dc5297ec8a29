/*
 * Requests the outline configuration from the map service, sending an optional version plus the
 * common parameters that CommonManager.preInject adds. The returned Call is not yet executed.
 */
package com.sankuai.meituan.mapsdk.mapcore.area;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.mapcore.config.BaseBean;
import com.sankuai.meituan.mapsdk.mapcore.config.CommonManager;
import com.sankuai.meituan.mapsdk.mapcore.network.ApiFactory;
import com.sankuai.meituan.mapsdk.mapcore.outline.GeoJson;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.QueryMap;
import com.sankuai.meituan.retrofit2.http.Url;

import java.util.HashMap;
import java.util.Map;

/**
 * 下载轮廓配置接口
 */
public class OutlineConfigManager extends CommonManager {

    /**
     * The relative path outlineConfig resolves against the base URL of the API built by
     * ApiFactory. getOutLine instead takes a full URL and parses the reply as GeoJson.
     */
    private interface AreaApi {
        @GET("outlineConfig")
        Call<BaseBean<OutlineConfig>> outlineConfig(@QueryMap Map<String, String> mapParams);

        @GET
        Call<GeoJson> getOutLine(@Url String url);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final AreaApi areaApi = ApiFactory.INSTANCE.create(AreaApi.class);

    /**
     * @param version 轮廓配置版本，为空时不传
     */
    public static Call<BaseBean<OutlineConfig>> fetchOutlineConfig(Context context, String version) {
        if (PatchProxy.isSupport(new Object[]{context, version}, null, changeQuickRedirect, true, "4e7704ff4cd8285c50ece813af8f9b8d", 4611686018427387904L)) {
            return (Call<BaseBean<OutlineConfig>>) PatchProxy.accessDispatch(new Object[]{context, version}, null, changeQuickRedirect, true, "4e7704ff4cd8285c50ece813af8f9b8d");
        }
        Map<String, String> params = new HashMap<>();
        // A null or empty version is left out of the query. For version "5" the query holds
        // version=5 plus key, uuid, sig and timestamp.
        if (!TextUtils.isEmpty(version)) {
            params.put("version", version);
        }
        // Runs after the version is put and fills the four common keys into the same map.
        preInject(context, params);
        return areaApi.outlineConfig(params);
    }

}
