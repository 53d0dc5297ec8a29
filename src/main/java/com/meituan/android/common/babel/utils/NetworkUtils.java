/*
 * Reports whether the active network is Wi-Fi and available, and answers false for a null context
 * or any error.
 */
package com.meituan.android.common.babel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;

public class NetworkUtils {
    public NetworkUtils() {
    }

    public static boolean isWifiConnected(Context context) {
        if (context == null) {
            return false;
        } else {
            boolean result = false;

            try {
                // "connectivity" is the value of Context.CONNECTIVITY_SERVICE; a null manager
                // throws, is caught, and leaves the result false.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService("connectivity");
                NetworkInfo net = cm.getActiveNetworkInfo();
                Binder.flushPendingCommands();
                result = net != null && net.getType() == ConnectivityManager.TYPE_WIFI && net.isAvailable();
            } catch (Throwable ignored) {

            }

            return result;
        }
    }
}
