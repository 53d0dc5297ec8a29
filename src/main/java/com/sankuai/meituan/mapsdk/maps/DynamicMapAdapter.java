/*
 * Picks the delegate adapter from a map type in the stored JSON config and falls back to the
 * SDK-wide map type when the config gives none. It then resolves the adapter class for that type.
 */
package com.sankuai.meituan.mapsdk.maps;

import com.google.gson.Gson;
import com.sankuai.meituan.mapsdk.mapcore.config.Adapter;
import com.sankuai.meituan.mapsdk.mapcore.config.Config;
import com.sankuai.meituan.mapsdk.mapcore.preference.b;
import com.sankuai.meituan.mapsdk.mapcore.utils.d;
import com.sankuai.meituan.mapsdk.maps.interfaces.f;

public class DynamicMapAdapter extends BaseMapAdapter{

    @Override
    public void decideMapAdapter() {

        b preference = b.a(mContext);
        String configStr = preference.a();
        Config config = new Gson().fromJson(configStr, Config.class);
        // Parsing can yield null, so a default Config keeps the getAdapter call below from
        // failing.
        config = (config == null ? new Config() : config);
        Adapter adapter = config.getAdapter();
        String configMapType = preference.b();
        int targetMapType = adapter == null ? Integer.MIN_VALUE : adapter.getRealMapType(configMapType);
        // Integer.MIN_VALUE means no configured type. For example, with no Adapter section
        // targetMapType is MIN_VALUE, so mapType comes from MapsInitializer.getMapType().
        mapType = targetMapType == Integer.MIN_VALUE ? MapsInitializer.getMapType() : targetMapType;

        // Type 1 selects Tencent, 2 selects Baidu, and any other value, including 0, selects
        // Gaode.
        if (mapType == 1) {
            mDelegateAdapter = (f) d.b("com.sankuai.meituan.mapsdk.tencentadapter.TencentMapAdapter");
        } else if (mapType == 2) {
            mDelegateAdapter = (f) d.b("com.sankuai.meituan.mapsdk.baiduadapter.BaiduMapAdapter");
        } else {
            mDelegateAdapter = (f) d.b("com.sankuai.meituan.mapsdk.gaodeadapter.GaodeMapAdapter");
        }

        //目标地图模块不存在时报错
        if (mDelegateAdapter == null) {
            throw new IllegalArgumentException("please check target module exist");
        }
    }

}
