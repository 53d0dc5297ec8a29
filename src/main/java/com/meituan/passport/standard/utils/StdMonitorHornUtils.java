/*
 * Holds the monitoring configuration for the standard passport module and connects it on demand to
 * the Horn remote-config service. Every getter first calls registerHorn. On its first run,
 * registerHorn parses the copy cached in CIPStorageCenter under passport_std_monitor_config, then
 * registers a Horn callback that caches and parses each new non-empty response. parseConfig
 * replaces the whole StdMonitorHornBean instead of merging, so fields missing from a response are
 * not carried over from the previous config. Integer settings use the scale read by toRatio, where
 * 100000 stands for 1.0.
 */
package com.meituan.passport.standard.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.singleton.SingletonProvider;
import com.meituan.passport.standard.pojo.StdMonitorHornBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class StdMonitorHornUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Current configuration read by every getter. It starts as the defaults built in the static
     * block, and parseConfig replaces it with a new bean instead of editing it.
     */
    public static StdMonitorHornBean config;
    /**
     * Guards registerHorn so the cached config is loaded and the Horn callback registered at most
     * once per process. Nothing in this class resets it.
     */
    public static boolean registered;

    static {
        // 默认配置，100000 经 toRatio 换算后为 1.0
        StdMonitorHornBean bean = new StdMonitorHornBean();
        config = bean;
        bean.stdLogout = 100000;
        bean.stdRequestOversize = 100000;
        bean.stdRequestHitTime = 100000;
        // The not-hit and URL defaults of 10 give toRatio(10) = 0.0001.
        bean.stdRequestNotHitTime = 10;
        bean.stdResponseHitTime = 100000;
        bean.stdResponseNotHitTime = 10;
        bean.stdRequestUrl = 10;
        bean.stdResponseUrl = 10;
        registered = false;
    }

    /**
     * Like every accessor below, this calls registerHorn before reading config, so the first read
     * anywhere loads the cached remote value.
     */
    public static boolean isDisableBetterCostTime() {
        // When PatchProxy reports support for this method, the call goes through accessDispatch
        // and returns that result instead of running the body.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 15570621)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 15570621);
        }
        registerHorn();
        return config.disableBetterCostTime;
    }

    public static boolean isDisableReportRaptor() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 9431172)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 9431172);
        }
        registerHorn();
        return config.disableReportRaptor;
    }

    public static boolean isDisableReportTimeV2V3() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 7696256)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 7696256);
        }
        registerHorn();
        return config.disableReportTimeV2V3;
    }

    /**
     * The raw value is on the 100000 scale used by toRatio, so the default 100000 corresponds to
     * 1.0.
     */
    public static int getStdRequestHitTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 10417866)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 10417866);
        }
        registerHorn();
        return config.stdRequestHitTime;
    }

    public static int getStdRequestNotHitTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 14562426)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 14562426);
        }
        registerHorn();
        return config.stdRequestNotHitTime;
    }

    public static int getStdRequestOversize() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 13560470)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 13560470);
        }
        registerHorn();
        return config.stdRequestOversize;
    }

    public static int getStdResponseHitTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 11086589)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 11086589);
        }
        registerHorn();
        return config.stdResponseHitTime;
    }

    public static int getStdResponseNotHitTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 4891571)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 4891571);
        }
        registerHorn();
        return config.stdResponseNotHitTime;
    }

    public static int getStdLogout() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 15565889)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 15565889);
        }
        registerHorn();
        return config.stdLogout;
    }

    public static int getStdRequestUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 14318135)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 14318135);
        }
        registerHorn();
        return config.stdRequestUrl;
    }

    public static int getStdResponseUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 7384809)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 7384809);
        }
        registerHorn();
        return config.stdResponseUrl;
    }
    /**
     * Dividing by 100000.0 yields a double: 10 gives 0.0001 and 50000 gives 0.5, whereas integer
     * division would turn 50000 into 0.
     */
    public static double toRatio(int percentInt) {
        if (PatchProxy.isSupport(new Object[]{percentInt}, null, changeQuickRedirect, 12091430)) {
            return (Double) PatchProxy.accessDispatch(new Object[]{percentInt}, null, changeQuickRedirect, 12091430);
        }
        return percentInt / 100000.0;
    }

    /**
     * Null or empty input leaves config unchanged. A parse that yields null, such as the JSON
     * literal null, also keeps the old config. An exception from malformed JSON is caught and only
     * logged, so such input does not clear the current settings.
     */
    public static void parseConfig(String configStr) {
        if (PatchProxy.isSupport(new Object[]{configStr}, null, changeQuickRedirect, 9575839)) {
            PatchProxy.accessDispatch(new Object[]{configStr}, null, changeQuickRedirect, 9575839);
            return;
        }
            if (!TextUtils.isEmpty(configStr)) {
                try {
                    JsonParser parser = new JsonParser();
                    JsonElement jsonElement = parser.parse(configStr);
                    StdMonitorHornBean res = (new Gson()).fromJson(jsonElement, StdMonitorHornBean.class);
                    if (res != null) {
                        config = res;
                    }
                    // Logs config rather than res, so a null parse result still reports the
                    // configuration that stays in effect.
                    StdLogHelper.log("parseConfigResult:", config.toString(), "");
                } catch (Exception e) {
                    StdLogHelper.log("parseConfigResult,", "Exception e=" + e, "");
                }
            }
    }

    public static void registerHorn() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 11562332)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 11562332);
            return;
        }
        // registered is set before any work is done, so a repeated call returns here even if the
        // storage read or Horn registration below throws.
        if (registered) {
            return;
        }
        registered = true;
        StdLogHelper.log("StdMonitorHornUtils.registerHorn", "", "");
        Context context = SingletonProvider.getContext();
        // When getStorage returns null, null is passed to parseConfig, which treats it like an
        // empty string and keeps the current config.
        CIPStorageCenter storage = StdCipStorageHelper.getStorage(context, "global_mt_passport_standard");
        // Applying the cached copy before registering gives the getters the last received remote
        // values right away, instead of the built-in defaults, while Horn has not yet answered.
        parseConfig(storage != null ? storage.getString("passport_std_monitor_config", "") : null);
        Horn.register("passport_std_monitor_config", new HornCallback() {
            @Override
            public void onChanged(boolean available, String response) {
                // Unavailable or empty responses are ignored, so neither the cache nor config is
                // overwritten with nothing. A usable response is stored first, so the next
                // registerHorn run in a new process can read it back from storage.
                if (available && !TextUtils.isEmpty(response)) {
                    if(storage != null) {
                        storage.setString("passport_std_monitor_config", response);
                    }
                    updateConfig(response);
                }
            }
        });
    }

    /**
     * Entry point used by the Horn callback; it passes the response straight to parseConfig.
     */
    public static void updateConfig(String configStr) {
        parseConfig(configStr);
    }
}
