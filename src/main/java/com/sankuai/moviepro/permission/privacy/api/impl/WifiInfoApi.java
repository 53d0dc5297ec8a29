/*
 * Reads fields of the current Wi-Fi connection through one shared instance. All getters except
 * getIpAddress obtain a WifiInfo from getWifiInfo, which delegates to WifiManagerApi.INSTANCE.
 * When none is available they return a fixed fallback: 0, -1, false, an empty string or null.
 * getIpAddress instead checks permissions and the Wi-Fi state itself. The Passpoint getters and
 * the per-direction link speed getters also require API 29 (Q), and the BSSID is read through
 * PrivacyApiHelper.loadData under its own key.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.permission.privacy.PrivacyApiHelper;

public class WifiInfoApi {

    /**
     * First use of any getter touches WifiManagerApi.INSTANCE, whose constructor registers a Wi-Fi
     * broadcast receiver on the application context.
     */
    public static final WifiInfoApi INSTANCE = new WifiInfoApi();
    public static ChangeQuickRedirect changeQuickRedirect;
    public static volatile boolean loaded = false;
    public static volatile String cachedBssid = "";
    public static final Object lock = new Object();

    /**
     * Returns an empty string rather than null when no WifiInfo is available. Otherwise it returns
     * whatever loadData yields for key sys_privacy_bssid with 300000 and false.
     */
    @Nullable
    public String getBssid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // As in every method of this class, a patch registered for this id is run by
        // accessDispatch instead of the code below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2186860)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2186860);
        }
        final WifiInfo wifiInfo = getWifiInfo();
        if (wifiInfo == null) {
            return "";
        }
        // The lambda captures the WifiInfo already fetched above, so the BSSID comes from that
        // snapshot rather than from a fresh connection query.
        return PrivacyApiHelper.loadData("sys_privacy_bssid", 300000, false, String.class, () -> wifiInfo.getBSSID());
    }

    /**
     * Returns 0 when no WifiInfo is available; below API 30 that is the case when no WifiManager
     * exists or the lookup threw.
     */
    public int getFrequency() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12365431)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12365431)).intValue();
        }
        WifiInfo wifiInfo = getWifiInfo();
        return wifiInfo == null ? 0 : wifiInfo.getFrequency();
    }

    /**
     * Returns false both for a visible SSID and for a missing WifiInfo, so callers cannot tell the
     * two apart.
     */
    public boolean isHiddenSsid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12026660)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12026660)).booleanValue();
        }
        WifiInfo wifiInfo = getWifiInfo();
        if (wifiInfo == null) {
            return false;
        }
        return wifiInfo.getHiddenSSID();
    }

    public int getIpAddress() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13416120)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13416120)).intValue();
        }
        // Unlike the other getters, this one needs both ACCESS_WIFI_STATE and
        // ACCESS_COARSE_LOCATION and an enabled Wi-Fi radio before reading. Each failure returns
        // 0, so 0 can mean no permission, Wi-Fi off, no connection info or an exception rather
        // than an address.
        try {
            if (PrivacyApiHelper.hasPermissions("android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_COARSE_LOCATION")) {
                WifiManagerApi wifiManagerApi = WifiManagerApi.INSTANCE;
                // A null WifiManager makes the getWifiState call below throw; the catch turns that
                // into 0.
                WifiManager wifiManager = wifiManagerApi.getWifiManager();
                // 3 == WifiManager.WIFI_STATE_ENABLED
                if (wifiManager.getWifiState() == 3) {
                    WifiInfo connectionInfo = wifiManagerApi.getConnectionInfo(wifiManager);
                    if (connectionInfo != null) {
                        return connectionInfo.getIpAddress();
                    }
                    return 0;
                }
                return 0;
            }
            return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public int getLinkSpeed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7674794)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7674794)).intValue();
        }
        WifiInfo wifiInfo = getWifiInfo();
        return wifiInfo == null ? 0 : wifiInfo.getLinkSpeed();
    }

    /**
     * Falls back to -1 when no WifiInfo is available.
     */
    public int getNetworkId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3852286)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3852286)).intValue();
        }
        WifiInfo wifiInfo = getWifiInfo();
        if (wifiInfo == null) {
            return -1;
        }
        return wifiInfo.getNetworkId();
    }

    /**
     * Returns null when there is no WifiInfo or the device is below API 29 (Q).
     */
    @Nullable
    public String getPasspointFqdn() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11137777)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11137777);
        }
        WifiInfo wifiInfo = getWifiInfo();
        if (wifiInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        return wifiInfo.getPasspointFqdn();
    }

    /**
     * Same null fallback as the FQDN getter: no WifiInfo or an SDK below API 29.
     */
    @Nullable
    public String getPasspointProviderFriendlyName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6572976)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6572976);
        }
        WifiInfo wifiInfo = getWifiInfo();
        if (wifiInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return null;
        }
        return wifiInfo.getPasspointProviderFriendlyName();
    }

    /**
     * Falls back to -1. Real RSSI readings in dBm are also negative, so callers should not treat
     * every negative value as a real signal.
     */
    public int getRssi() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13249002)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13249002)).intValue();
        }
        WifiInfo wifiInfo = getWifiInfo();
        return wifiInfo == null ? -1 : wifiInfo.getRssi();
    }

    /**
     * Returns 0 below API 29 or without a WifiInfo, the same value used when no receive speed is
     * known.
     */
    public int getRxLinkSpeedMbps() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9184586)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9184586)).intValue();
        }
        WifiInfo wifiInfo = getWifiInfo();
        if (wifiInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return 0;
        }
        return wifiInfo.getRxLinkSpeedMbps();
    }

    /**
     * Returns an empty string, not null, when no WifiInfo is available; otherwise the platform's
     * SSID string is returned unchanged.
     */
    @Nullable
    public String getSsid() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3690128)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3690128);
        }
        WifiInfo wifiInfo = getWifiInfo();
        return wifiInfo == null ? "" : wifiInfo.getSSID();
    }

    /**
     * Null here means no WifiInfo was obtained, not a particular supplicant state.
     */
    @Nullable
    public SupplicantState getSupplicantState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10503740)) {
            return (SupplicantState) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10503740);
        }
        WifiInfo wifiInfo = getWifiInfo();
        if (wifiInfo == null) {
            return null;
        }
        return wifiInfo.getSupplicantState();
    }

    /**
     * Mirrors the receive speed getter: 0 below API 29 or when no WifiInfo is available.
     */
    public int getTxLinkSpeedMbps() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7198232)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7198232)).intValue();
        }
        WifiInfo wifiInfo = getWifiInfo();
        if (wifiInfo == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return 0;
        }
        return wifiInfo.getTxLinkSpeedMbps();
    }

    /**
     * Shared source for all getters except getIpAddress: fetches the system WifiManager and hands
     * it to WifiManagerApi.getConnectionInfo. Each read therefore follows that method's privacy
     * key and its API 30+ empty-WifiInfo fallback. A null result means a pre-API-30 device without
     * a manager, or an exception inside that method.
     */
    @Nullable
    public final WifiInfo getWifiInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3128272)) {
            return (WifiInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3128272);
        }
        WifiManagerApi wifiManagerApi = WifiManagerApi.INSTANCE;
        return wifiManagerApi.getConnectionInfo(wifiManagerApi.getWifiManager());
    }
}
