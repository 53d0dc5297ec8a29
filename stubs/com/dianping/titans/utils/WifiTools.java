// Stand-in for the maker's Titans web container utils: the device's Wi-Fi state, read through the container's application.
package com.dianping.titans.utils;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.sankuai.meituan.android.knb.KNBWebManager;

public final class WifiTools {
    private static final WifiTools INSTANCE = new WifiTools();

    private WifiTools() {
    }

    public static WifiTools getInstance() {
        return INSTANCE;
    }

    /** Whether Wi-Fi is switched on; false while the container has no application. */
    public boolean isWifiEnabled() {
        if (KNBWebManager.getApplication() == null) {
            return false;
        }
        WifiManager wifi = (WifiManager) KNBWebManager.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi != null && wifi.isWifiEnabled();
    }
}
