package com.sankuai.moviepro.permission.privacy.api.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.wifi.rtt.RangingRequest;
import android.net.wifi.rtt.RangingResultCallback;
import android.net.wifi.rtt.WifiRttManager;
import android.os.Build;

import com.sankuai.moviepro.permission.privacy.PrivacyApiHelper;

import java.util.concurrent.Executor;

public class WifiRttRanging {
    public static final WifiRttRanging instance = new WifiRttRanging();

    /**
     * Starts Wi-Fi RTT ranging only when the required runtime permissions are granted.
     */
    @SuppressLint("MissingPermission")
    public void startRanging(WifiRttManager manager, RangingRequest request, Executor executor, RangingResultCallback callback) {
        // WifiRttManager needs API 28, so older releases return without ranging.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;

        // All three permissions must be granted together; before API 33 fine location stands in for
        // nearby Wi-Fi devices. If any one is missing, the callback never runs.
        String scanPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.NEARBY_WIFI_DEVICES : Manifest.permission.ACCESS_FINE_LOCATION;
        if (!(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.ACCESS_WIFI_STATE, scanPermission}))) {
            return;
        }

        manager.startRanging(request, executor, callback);
    }
}
