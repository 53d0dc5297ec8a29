/*
 * Starts from the map type passed to the constructor and lets the intent of the stored config's
 * command change it. It then resolves the adapter class for the resulting type.
 */
package com.sankuai.meituan.mapsdk.maps;

import com.google.gson.Gson;
import com.sankuai.meituan.mapsdk.mapcore.config.Adapter;
import com.sankuai.meituan.mapsdk.mapcore.config.Command;
import com.sankuai.meituan.mapsdk.mapcore.config.Config;
import com.sankuai.meituan.mapsdk.mapcore.preference.b;
import com.sankuai.meituan.mapsdk.mapcore.utils.d;
import com.sankuai.meituan.mapsdk.maps.interfaces.f;

public class SpecialMapAdapter extends BaseMapAdapter {

    public SpecialMapAdapter(int mapType) {
        super();
        // This is only the default, since decideMapAdapter may replace it.
        this.mapType = mapType;
    }

    @Override
    public void decideMapAdapter() {
        b preference = b.a(mContext);
        String configStr = preference.a();
        Config config = new Gson().fromJson(configStr, Config.class);
        config = (config == null ? new Config() : config);
        Adapter adapter = config.getAdapter();
        Command command = adapter == null ? null : adapter.getCommand();
        // -1 marks a missing adapter or command. Like INTENT_FADING, it reaches the logging branch
        // and keeps the constructor's type.
        int intent = command == null ? -1 : command.getIntent();

        if (intent == INTENT_FORCE) {
            String configMapType = preference.b();
            // adapter is non-null here because the non-null command came from it.
            int targetMapType = adapter.getRealMapType(configMapType);
            // Only a real type overrides the constructor value, and MIN_VALUE leaves it unchanged.
            if (targetMapType != Integer.MIN_VALUE) {
                mapType = targetMapType;
            }
        } else if (intent == INTENT_AMAP_TO_TENCENT) {
            // Only type 0 switches to 1. For example, a constructor value of 2 stays 2 under this
            // intent.
            if (mapType == 0){
                mapType = 1;
            }
        } else {
            com.sankuai.meituan.mapsdk.mapcore.utils.b.c("intent = " + intent + " , Sp Adapter can't finger out real intent that decide current mapType is " + mapType);
        }

        // The mapping matches the dynamic adapter: 1 gives Tencent, 2 gives Baidu, and anything
        // else gives Gaode.
        if (mapType == 1) {
            mDelegateAdapter = (f) d.b("com.sankuai.meituan.mapsdk.tencentadapter.TencentMapAdapter");
        } else if (mapType == 2) {
            mDelegateAdapter = (f) d.b("com.sankuai.meituan.mapsdk.baiduadapter.BaiduMapAdapter");
        } else {
            mDelegateAdapter = (f) d.b("com.sankuai.meituan.mapsdk.gaodeadapter.GaodeMapAdapter");
        }
        // A null delegate means the chosen module is absent, so adapter selection fails right
        // away.
        if (mDelegateAdapter == null) {
            throw new IllegalArgumentException("please check target module exist");
        }
    }
}
