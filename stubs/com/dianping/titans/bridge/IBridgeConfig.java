// Stand-in for the maker's Titans web container: the app's values and rules the JS bridge reads.
package com.dianping.titans.bridge;

import android.content.Context;

import java.util.Map;

public interface IBridgeConfig {
    String uuid();

    String knbAppid();

    String userToken();

    Map<String, String> appInfoExtra();

    int catId();

    String wxId();

    boolean isSchemeInWhite(String url);

    String scheme();

    boolean isDebug();

    boolean supportSSO();

    boolean isAccessWhite(String url);

    String innerUrlKey();

    String ssoToken();

    String mac(Context context);

    String imei(Context context);

    String getDeviceLevel(Context context);
}
