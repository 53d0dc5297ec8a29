/*
 * Wraps WifiP2pManager calls so that they reach the system only when the needed location and
 * nearby-device permissions are granted. Every method runs the same check through
 * PrivacyApiHelper.hasPermissions and returns early when it fails. In that case the listener is
 * never handed to the manager, so the caller gets no success or failure callback. The class keeps
 * no state. Callers use the shared instance and pass in their own manager and channel.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pManager;
import android.net.wifi.p2p.nsd.WifiP2pServiceInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import com.sankuai.moviepro.permission.privacy.PrivacyApiHelper;

/**
 * Runs WifiP2pManager calls only when the required runtime permissions are granted.
 */
@SuppressLint("MissingPermission")
public class WifiP2pApi {

    /**
     * A single shared instance. It holds no fields, so every caller can use it.
     */
    public static final WifiP2pApi instance = new WifiP2pApi();

    public void addLocalService(WifiP2pManager manager, WifiP2pManager.Channel channel, WifiP2pServiceInfo servInfo, WifiP2pManager.ActionListener listener) {
        // Fine location is needed on every API level, and on API 33 and later NEARBY_WIFI_DEVICES
        // is needed as well. For example, on API 32 with fine location granted the call goes
        // ahead, but on API 33 with only fine location granted it returns here.
        if (!(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.NEARBY_WIFI_DEVICES}))) {
            return;
        }

        // This is reached only when the guard passes, so this is the only place the listener can
        // be passed on.
        manager.addLocalService(channel, servInfo, listener);
    }

    public void connect(WifiP2pManager manager, WifiP2pManager.Channel channel, android.net.wifi.p2p.WifiP2pConfig config, WifiP2pManager.ActionListener listener) {
        // The guard matches addLocalService, so a missing permission drops the connect request
        // without calling the listener.
        if (!(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.NEARBY_WIFI_DEVICES}))) {
            return;
        }

        manager.connect(channel, config, listener);
    }

    public void createGroupWithConfig(WifiP2pManager manager, WifiP2pManager.Channel channel, WifiP2pConfig config, WifiP2pManager.ActionListener listener) {
        // The createGroup overload that takes a WifiP2pConfig exists only from API 29 (Q). On
        // older devices the method returns before the permission check, so the listener is never
        // called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;

        if (!(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.NEARBY_WIFI_DEVICES}))) {
            return;
        }
        // The config supplies the group's settings, unlike the overload in createGroup below that
        // takes only a channel.
        manager.createGroup(channel, config, listener);
    }

    public void createGroup(WifiP2pManager manager, WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        if (!(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.NEARBY_WIFI_DEVICES}))) {
            return;
        }

        manager.createGroup(channel, listener);
    }

    public void discoverPeers(WifiP2pManager manager, WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        // If a permission is missing, discovery never starts and the listener stays silent, so
        // callers cannot tell this case apart from a pending request.
        if (!(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.NEARBY_WIFI_DEVICES}))) {
            return;
        }

        manager.discoverPeers(channel, listener);
    }

    public void discoverServices(WifiP2pManager manager, WifiP2pManager.Channel channel, WifiP2pManager.ActionListener listener) {
        if (!(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.NEARBY_WIFI_DEVICES}))) {
            return;
        }

        manager.discoverServices(channel, listener);
    }

    public void requestDeviceInfo(WifiP2pManager manager, @NonNull WifiP2pManager.Channel channel, @NonNull WifiP2pManager.DeviceInfoListener listener) {
        // requestDeviceInfo exists only from API 29 (Q). Below that the call is skipped and the
        // DeviceInfoListener never fires.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return;

        if (!(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.NEARBY_WIFI_DEVICES}))) {
            return;
        }

        manager.requestDeviceInfo(channel, listener);
    }

    public void requestGroupInfo(WifiP2pManager manager, WifiP2pManager.Channel channel, WifiP2pManager.GroupInfoListener listener) {
        if (!(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.NEARBY_WIFI_DEVICES}))) {
            return;
        }

        manager.requestGroupInfo(channel, listener);
    }

    public void requestPeers(WifiP2pManager manager, WifiP2pManager.Channel channel, WifiP2pManager.PeerListListener listener) {
        // The guard matches the other methods, so when a permission is missing the
        // PeerListListener never receives a peer list.
        if (!(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})) ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) && !(PrivacyApiHelper.hasPermissions(new String[]{Manifest.permission.NEARBY_WIFI_DEVICES}))) {
            return;
        }

        manager.requestPeers(channel, listener);
    }
}
