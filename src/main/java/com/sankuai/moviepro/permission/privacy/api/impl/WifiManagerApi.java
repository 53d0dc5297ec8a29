/*
 * Wraps WifiManager calls behind a shared instance. Each call is gated on a non-null manager, and
 * several also on runtime permissions through PrivacyApiHelper and on the SDK level; most
 * exceptions become empty, null or false results. The configured-network, connection-info and
 * scan-result reads go through PrivacyApiHelper.loadData with one key per API. Each passes -1 once
 * its key is enabled and 0 before, and its fetcher's shouldLoad returns false once the key is
 * enabled. Creating the instance registers a Wi-Fi state receiver on the application context once.
 */
package com.sankuai.moviepro.permission.privacy.api.impl;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WpsInfo;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.permission.privacy.PrivacyApiHelper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Lint's permission check is silenced for the whole class; where permissions are checked, it
 * happens at runtime through PrivacyApiHelper before the call.
 */
@SuppressLint("MissingPermission")
public class WifiManagerApi {

    public static final WifiManagerApi INSTANCE = new WifiManagerApi();
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set to true before the receiver is registered, so any later call to
     * registerWifiStateReceiver returns early.
     */
    public volatile boolean registered;

    /**
     * Runs when INSTANCE is initialized on first use of this class.
     * MovieProApplication.getAppContext() must already return a non-null context then, or
     * registerReceiver cannot be reached without a NullPointerException.
     */
    public WifiManagerApi() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch registered for this id replaces the constructor body, and in that case no
        // receiver is registered.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9371709)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9371709);
            return;
        }
        this.registered = false;
        registerWifiStateReceiver();
    }

    /**
     * Looks up the "wifi" system service from the application context on each call without caching
     * it; the result may be null, which every method taking a WifiManager tolerates.
     */
    public WifiManager getWifiManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10373112) ? (WifiManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10373112) : (WifiManager) MovieProApplication.getAppContext().getApplicationContext().getSystemService("wifi");
    }

    @SuppressLint("MissingPermission")
    @CheckResult
    @Nullable
    public List<WifiConfiguration> getConfiguredNetworks(@Nullable final WifiManager wifiManager) {
        Object[] objArr = {wifiManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10344203)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10344203);
        }
        try {
            // The TypeToken hands loadData the generic List<WifiConfiguration> type. The second
            // argument is -1 once the key is enabled and 0 before, and shouldLoad is true only
            // while it is disabled. This fetcher never enables the key itself, so calls keep
            // passing 0 until something else enables it.
            List<WifiConfiguration> listLoadData = wifiManager == null ? null : PrivacyApiHelper.hasPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_WIFI_STATE") ? PrivacyApiHelper.loadData("sys_privacy_ConfiguredNetworks", PrivacyApiHelper.isKeyEnabled("sys_privacy_ConfiguredNetworks") ? -1 : 0, true, new TypeToken<List<WifiConfiguration>>() {
            }.getType(), new PrivacyApiHelper.DataFetcher<List<WifiConfiguration>>() {
                @Override
                public boolean shouldLoad(PrivacyApiHelper.PrivacyData<List<WifiConfiguration>> privacyData) {
                    return !PrivacyApiHelper.isKeyEnabled("sys_privacy_ConfiguredNetworks");
                }

                @Override
                public List<WifiConfiguration> load() {
                    return wifiManager.getConfiguredNetworks();
                }
            }) : null;
            // A null value from loadData is normalized to an empty list, so callers can iterate
            // without a null check.
            if (listLoadData == null) {
                listLoadData = new ArrayList(0);
            }
            return listLoadData;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList(0);
        }
    }

    @CheckResult
    @Nullable
    public WifiInfo getConnectionInfo(@Nullable final WifiManager wifiManager) {
        Object[] objArr = {wifiManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2717671)) {
            return (WifiInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2717671);
        }
        try {
            // On API 30+ an empty WifiInfo is returned instead of null
            if (wifiManager == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return new WifiInfo.Builder().build();
            }
            WifiInfo wifiInfo = null;
            // Below API 30 a null manager leaves wifiInfo null. Because load() enables
            // sys_privacy_ConnectionInfo before querying, the first call passes 0 and shouldLoad
            // returns true. Every later call passes -1 and shouldLoad returns false.
            wifiInfo = wifiManager == null ? null : PrivacyApiHelper.loadData("sys_privacy_ConnectionInfo", PrivacyApiHelper.isKeyEnabled("sys_privacy_ConnectionInfo") ? -1 : 0, false, WifiInfo.class, new PrivacyApiHelper.DataFetcher<WifiInfo>() {
                @Override
                public WifiInfo load() {
                    PrivacyApiHelper.enableKey("sys_privacy_ConnectionInfo");
                    return wifiManager.getConnectionInfo();
                }

                @Override
                public boolean shouldLoad(PrivacyApiHelper.PrivacyData<WifiInfo> privacyData) {
                    return !PrivacyApiHelper.isKeyEnabled("sys_privacy_ConnectionInfo");
                }
            });
            // Applies the same API 30+ rule when loadData yields null, so on API 30+ only the
            // exception path below can return null.
            if (wifiInfo == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                wifiInfo = new WifiInfo.Builder().build();
            }
            return wifiInfo;
        } catch (Exception e) {
            // On every SDK level an exception returns null here, so the API 30+ empty-WifiInfo
            // guarantee does not cover failures.
            e.printStackTrace();
            return null;
        }
    }

    @CheckResult
    @Nullable
    public List<ScanResult> getScanResults(@Nullable final WifiManager wifiManager) {
        Object[] objArr = {wifiManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3088071)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3088071);
        }
        // A null manager returns an empty list before any permission check or loadData call.
        if (wifiManager == null) {
            return new ArrayList(0);
        }
        // Uses checkPermissions with ACCESS_FINE_LOCATION and ACCESS_COARSE_LOCATION. When that
        // fails or loadData throws, control falls through to the empty list below. A null value
        // returned by loadData, however, is passed back unchanged.
        if (PrivacyApiHelper.checkPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            try {
                // Same key scheme as the connection info read, -1 once enabled and 0 before, but
                // this fetcher never enables sys_privacy_ScanResults itself.
                return PrivacyApiHelper.loadData("sys_privacy_ScanResults", PrivacyApiHelper.isKeyEnabled("sys_privacy_ScanResults") ? -1 : 0, false, new TypeToken<List<ScanResult>>() {
                }.getType(), new PrivacyApiHelper.DataFetcher<List<ScanResult>>() {
                    @Override
                    public List<ScanResult> load() {
                        return wifiManager.getScanResults();
                    }

                    @Override
                    public boolean shouldLoad(PrivacyApiHelper.PrivacyData<List<ScanResult>> privacyData) {
                        return !PrivacyApiHelper.isKeyEnabled("sys_privacy_ScanResults");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return new ArrayList(0);
    }

    public final void registerWifiStateReceiver() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12368172)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12368172);
            return;
        }
        // The flag is set before registerReceiver runs, so if registration throws, the flag stays
        // true and later calls will not retry.
        if (this.registered) {
            return;
        }
        this.registered = true;
        // Registered on the application context with an "android.net.wifi.STATE_CHANGE" filter, so
        // the registration is bound to the process rather than to any Activity.
        MovieProApplication.getAppContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
            }
        }, new IntentFilter("android.net.wifi.STATE_CHANGE"));
    }

    /**
     * A null manager makes this a no-op; platform exceptions are printed and swallowed, and the
     * caller gets no indication of failure.
     */
    public void setTdlsEnabled(@Nullable WifiManager wifiManager, @Nullable InetAddress inetAddress, boolean z) {
        Object[] objArr = {wifiManager, inetAddress, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1887563)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1887563);
        } else if (wifiManager == null) {
        } else {
            try {
                wifiManager.setTdlsEnabled(inetAddress, z);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same contract as the InetAddress variant, taking the peer as a MAC address string instead.
     */
    public void setTdlsEnabledWithMacAddress(@Nullable WifiManager wifiManager, @Nullable String str, boolean z) {
        Object[] objArr = {wifiManager, str, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11844661)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11844661);
        } else if (wifiManager == null) {
        } else {
            try {
                wifiManager.setTdlsEnabledWithMacAddress(str, z);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Silently does nothing when the manager is null, ACCESS_FINE_LOCATION is missing or the
     * device is below API 26; the callback is then never invoked. With no try/catch, platform
     * exceptions reach the caller.
     */
    @SuppressLint("MissingPermission")
    public void startLocalOnlyHotspot(@Nullable WifiManager wifiManager, WifiManager.LocalOnlyHotspotCallback localOnlyHotspotCallback, Handler handler) {
        Object[] objArr = {wifiManager, localOnlyHotspotCallback, handler};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1252067)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1252067);
        } else if (wifiManager == null || !PrivacyApiHelper.hasPermissions("android.permission.ACCESS_FINE_LOCATION") || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        } else {
            wifiManager.startLocalOnlyHotspot(localOnlyHotspotCallback, handler);
        }
    }

    /**
     * Returns false for a null manager, a missing CHANGE_WIFI_STATE or an exception; otherwise it
     * returns the platform's own result.
     */
    public boolean startScan(@Nullable WifiManager wifiManager) {
        Object[] objArr = {wifiManager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1617777)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1617777)).booleanValue();
        }
        try {
            if (wifiManager == null || !PrivacyApiHelper.hasPermissions("android.permission.CHANGE_WIFI_STATE")) {
                return false;
            }
            return wifiManager.startScan();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses the same gating as startLocalOnlyHotspot: no-op for a null manager, a missing
     * ACCESS_FINE_LOCATION or a device below API 26. Exceptions propagate because there is no
     * catch.
     */
    public void startWps(@Nullable WifiManager wifiManager, WpsInfo wpsInfo, WifiManager.WpsCallback wpsCallback) {
        Object[] objArr = {wifiManager, wpsInfo, wpsCallback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11671618)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11671618);
        } else if (wifiManager == null || !PrivacyApiHelper.hasPermissions("android.permission.ACCESS_FINE_LOCATION") || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        } else {
            wifiManager.startWps(wpsInfo, wpsCallback);
        }
    }

    /**
     * Convenience path identical to WifiInfoApi.getWifiInfo: fetches the system manager and reuses
     * getConnectionInfo with its key handling and fallbacks.
     */
    @Nullable
    public WifiInfo getCurrentConnectionInfo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9671174)) {
            return (WifiInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9671174);
        }
        return getConnectionInfo(getWifiManager());
    }
}
