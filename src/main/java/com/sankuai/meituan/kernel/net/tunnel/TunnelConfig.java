/*
 * Static accessors for the network tunnel's switches and tuning values: long-link coloring, net
 * control, short links, limiter flags, peak recording and per-device concurrency. Values that come
 * from remote config are read through getHornConfig and getFfpConfig, and every caller falls back
 * to a default when these return null. The net-control and short-link switches are each worked out
 * once under their own lock and kept in a volatile AtomicBoolean. Short-link config is taken from
 * the stored JSON first, then from Horn, then from defaults. getDeviceNetConfig then picks an
 * entry from that config by device level and caches it.
 */
package com.sankuai.meituan.kernel.net.tunnel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dianping.networklog.NetworkLogEnabler;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.metrics.util.DeviceLevelHelper;
import com.meituan.metrics.util.DeviceLevelHelper.DeviceLevel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.kernel.net.base.NetBaseConfig;
import com.sankuai.meituan.kernel.net.utils.CipStorageProvider;
import com.sankuai.meituan.kernel.net.utils.NetLogUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class TunnelConfig {

    // Robust hot-fix redirect, checked at the start of each patchable method.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns true as soon as one element of list is in the color white list. It returns false if
     * either list is null or empty. Example: white list ["a","b"] and list ["c","b"]: "c" misses,
     * "b" hits, so the result is true. The cost is the list size times the white-list size.
     */
    public static boolean hasCommonItem(final List<String> list) {
        if (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, 2469873)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{list}, null, changeQuickRedirect, 2469873);
        }
        // This can be null, not just empty, when a HornConfig exists but its JSON lacked the
        // white-list key, so the null check is needed.
        final List<String> whiteList = getLongLinkColorWhiteList();
        if (whiteList != null && !whiteList.isEmpty() && list != null && !list.isEmpty()) {
            for (final String item : list) {
                if (whiteList.contains(item)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * With no HornConfig this is false, and getHornConfig returns null unless the patch guard
     * dispatches.
     */
    public static boolean isLongLinkColorEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 10394640)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 10394640);
        }
        final HornConfig hornConfig = getHornConfig();
        return hornConfig == null ? false : hornConfig.longLinkColorEnable;
    }

    /**
     * The empty fallback is immutable, so adding to it throws UnsupportedOperationException. A
     * parsed HornConfig without the key yields null instead.
     */
    public static List<String> getLongLinkColorWhiteList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 11834608)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 11834608);
        }
        final HornConfig hornConfig = getHornConfig();
        return hornConfig == null ? Collections.emptyList() : hornConfig.longLinkColorEnableWhiteList;
    }

    /**
     * The application and log-enabler checks run on every call before the cache is read, so the
     * result can turn false even after the cache is set. A state of 1 gives true, 0 gives false,
     * and -1 falls back to a stored boolean whose default is false.
     */
    public static boolean isNetControlEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 11305856)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 11305856);
        }
        final Application application = NetBaseConfig.getApplication();
        if (application == null) {
            return false;
        }
        if (!NetworkLogEnabler.isEnabled(application)) {
            return false;
        }
        // Lock-free fast path. The volatile field lets other threads see the finished
        // AtomicBoolean once it is assigned.
        if (netControlEnabledCache != null) {
            return netControlEnabledCache.get();
        }
        synchronized (netControlLock) {
            // A thread that waited on the lock re-checks here, so only the first thread reads
            // state and storage.
            if (netControlEnabledCache != null) {
                return netControlEnabledCache.get();
            }
            // getNetControlHornState returns -1 unless patched, so as written the stored key
            // decides.
            final int hornState = getNetControlHornState();
            boolean enabled = hornState == 1;
            // -1 means no remote value, so the locally stored switch decides.
            if (hornState == -1) {
                final CIPStorageCenter cipStorage = CipStorageProvider.getStorage(application);
                enabled = cipStorage.getBoolean("net_control_enable_horn_key", false);
            }
            // Once cached, later changes to the stored key or the remote state do not change the
            // result while this field stays set.
            netControlEnabledCache = new AtomicBoolean(enabled);
            return netControlEnabledCache.get();
        }
    }

    /**
     * Reads storage on every call with no cache, so a written key takes effect on the next call. A
     * null context gives false.
     */
    public static boolean isOkhttpNetLimiterEnabled(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 10182880)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 10182880);
        }
        getTunnelCallback();
        if (context == null) {
            return false;
        }
        return CipStorageProvider.getStorage(context).getBoolean("okhttp_net_limiter_enable", false);
    }

    /**
     * Works like isOkhttpNetLimiterEnabled but reads its own storage key. A null context gives
     * false.
     */
    public static boolean isSharkNetLimiterEnabled(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, 11036023)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, 11036023);
        }
        getTunnelCallback();

        if (context == null) {
            return false;
        }
        return CipStorageProvider.getStorage(context).getBoolean("shark_net_limiter_enable", false);
    }

    /**
     * False when there is no FfpConfig.
     */
    public static boolean isPeakEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 10138819)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 10138819);
        }
        final FfpConfig ffpConfig = getFfpConfig();
        return ffpConfig == null ? false : ffpConfig.peakEnable;
    }

    /**
     * Same shape as isNetControlEnabled, but the state comes from getShortLinkEnableValue. It uses
     * its own lock and cache, so the two switches are worked out independently.
     */
    public static boolean isShortLinkEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 992348)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 992348);
        }
        final Application application = NetBaseConfig.getApplication();
        if (application == null) {
            return false;
        }
        if (!NetworkLogEnabler.isEnabled(application)) {
            return false;
        }
        if (shortLinkEnabledCache != null) {
            return shortLinkEnabledCache.get();
        }
        synchronized (shortLinkLock) {
            if (shortLinkEnabledCache != null) {
                return shortLinkEnabledCache.get();
            }
            // Example: no HornConfig gives -1, so the stored key decides. A Horn config with
            // enable=false gives 0, so the result is false whatever is stored.
            final int hornState = getShortLinkEnableValue();
            boolean enabled = hornState == 1;
            // -1 means no remote value, so the locally stored switch decides.
            if (hornState == -1) {
                final CIPStorageCenter cipStorage = CipStorageProvider.getStorage(application);
                enabled = cipStorage.getBoolean("short_link_enable_horn_key", false);
            }
            shortLinkEnabledCache = new AtomicBoolean(enabled);
            return shortLinkEnabledCache.get();
        }
    }

    /**
     * Tri-state: -1 when neither a HornConfig nor its shortLinkConfig is present, otherwise 1 or 0
     * from the enable flag.
     */
    public static int getShortLinkEnableValue() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 10538725)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 10538725);
        }
        final ShortLinkConfig shortLinkConfig = getShortLinkConfigFromHorn();
        if (shortLinkConfig == null) {
            return -1;
        }
        return shortLinkConfig.enable ? 1 : 0;
    }

    /**
     * False when there is no FfpConfig.
     */
    public static boolean isPeakExcludeHorn() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 8009044)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 8009044);
        }
        final FfpConfig ffpConfig = getFfpConfig();
        return ffpConfig == null ? false : ffpConfig.peakExcludeHorn;
    }

    /**
     * 200 only when there is no FfpConfig. A parsed FfpConfig missing this key gives 0, because
     * its constructor leaves this field unset, unlike maxRecordCount.
     */
    public static long getFfpMaxRecordCount() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 3927212)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 3927212);
        }
        final FfpConfig ffpConfig = getFfpConfig();
        return ffpConfig == null ? 200L : ffpConfig.ffpMaxRecordCount;
    }

    /**
     * 0 without an FfpConfig, and also when a parsed FfpConfig lacks the key.
     */
    public static long getFfpPeakDuration() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 5807859)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 5807859);
        }
        final FfpConfig ffpConfig = getFfpConfig();
        return ffpConfig == null ? 0L : ffpConfig.ffpPeakDurationMils;
    }

    /**
     * Returns -1 unless the patch guard dispatches. This sends isNetControlEnabled to its stored
     * fallback.
     */
    public static int getNetControlHornState() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 10467736)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 10467736);
        }
        return -1;
    }

    /**
     * Fixed defaults: window 30, heartbeat 60, retry limit 1, idle 60. They change only through
     * the patch guard.
     */
    public static int getDefaultWindowSize() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 8230862)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 8230862);
        }
        return 30;
    }

    /**
     * The returned empty list is immutable. Callers that need to add hosts must copy it first.
     */
    public static List<String> getDefaultHostList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 3456124)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 3456124);
        }
        return Collections.emptyList();
    }

    public static int getDefaultHeartbeatSeconds() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 9696548)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 9696548);
        }
        return 60;
    }

    public static int getDefaultRetryLimit() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 15723163)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 15723163);
        }
        return 1;
    }

    public static int getDefaultIdleSeconds() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 838105)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 838105);
        }
        return 60;
    }

    /**
     * Falls back to 200, the same value the FfpConfig constructor sets when the JSON omits the
     * key.
     */
    public static long getMaxRecordCount() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 6679552)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 6679552);
        }
        final FfpConfig ffpConfig = getFfpConfig();
        return ffpConfig == null ? 200L : ffpConfig.maxRecordCount;
    }

    /**
     * Can return null when a HornConfig exists without this key. The empty fallback is immutable.
     */
    public static List<String> getLvcHomePageList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 6917176)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 6917176);
        }
        final HornConfig hornConfig = getHornConfig();
        return hornConfig != null ? hornConfig.lvcHomePageList : Collections.emptyList();
    }

    /**
     * Priority is stored JSON, then Horn, then a fresh ShortLinkConfig. Each source is logged, and
     * the result is cached. Unless patched it never returns null, which getDeviceNetConfig relies
     * on.
     */
    public static ShortLinkConfig getShortLinkConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 9670069)) {
            return (ShortLinkConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 9670069);
        }
        if (shortLinkConfig != null) {
            return shortLinkConfig;
        }
        // Locks on ShortLinkConfigLock's Class object. This is a separate monitor from
        // shortLinkLock, so this method and isShortLinkEnabled do not block each other.
        synchronized (ShortLinkConfigLock.class) {
            if (shortLinkConfig != null) {
                return shortLinkConfig;
            }
            ShortLinkConfig config = getShortLinkConfigFromArena();
            if (config != null) {
                NetLogUtils.log("net_controller:getShortLinkConfigFromArena");
            } else {
                config = getShortLinkConfigFromHorn();
                if (config != null) {
                    NetLogUtils.log("net_controller:getShortLinkConfigFrom Horn");
                }
            }
            // The fallback has enable and elapseTimeBugfixEnable false and a null device map.
            if (config == null) {
                config = new ShortLinkConfig();
                NetLogUtils.log("net_controller:getShortLinkConfigFromDefault");
            }
            // Caches and returns in one step. Later changes to storage or Horn are not picked up
            // while the field is set.
            return shortLinkConfig = config;
        }
    }

    /**
     * Parses the stored short-link JSON once and caches it. Empty or missing text and a missing
     * application return null without caching, so a later call tries again.
     */
    public static ShortLinkConfig getShortLinkConfigFromArena() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 14939241)) {
            return (ShortLinkConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 14939241);
        }
        if (arenaShortLinkConfig != null) {
            return arenaShortLinkConfig;
        }
        final Application application = NetBaseConfig.getApplication();
        if (application == null) {
            return null;
        }
        final CIPStorageCenter center = CipStorageProvider.getStorage(application);
        // The empty-string default makes a missing key take the same path as empty text.
        final String json = center.getString("short_link_config_cip_storage_key", "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            // Any Throwable during parsing or the override is swallowed, leaving the cache null. A
            // bad value is therefore re-read and re-parsed on each call.
            final ShortLinkConfig config = new Gson().fromJson(json, ShortLinkConfig.class);
            final String abTestStrategy = center.getString("short_link_abtest_strategy_key", "");
            // A non-empty stored strategy replaces any abTestStrategy that came from the JSON. An
            // empty one keeps the parsed value.
            if (!TextUtils.isEmpty(abTestStrategy)) {
                config.abTestStrategy = abTestStrategy;
            }
            // Set only after a successful parse and override, so a failure never leaves a partly
            // filled config cached.
            arenaShortLinkConfig = config;
        } catch (Throwable ignored) {
        }
        return arenaShortLinkConfig;
    }

    /**
     * Null when either the HornConfig or its short_link_config entry is absent. Callers use null
     * to mean no remote value.
     */
    public static ShortLinkConfig getShortLinkConfigFromHorn() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 9780546)) {
            return (ShortLinkConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 9780546);
        }
        final HornConfig hornConfig = getHornConfig();
        return hornConfig == null ? null : hornConfig.shortLinkConfig;
    }

    /**
     * False when there is no FfpConfig, and also when the key is absent from a parsed one.
     */
    public static boolean isFfpTrafficReportEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 13283382)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 13283382);
        }
        final FfpConfig ffpConfig = getFfpConfig();
        return ffpConfig == null ? false : ffpConfig.ffpTrafficReportEnable;
    }

    /**
     * Constant false unless the patch guard dispatches.
     */
    public static boolean isAlwaysOff() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 8591801)
                ? (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 8591801) : false;
    }

    /**
     * Constant true unless the patch guard dispatches.
     */
    public static boolean isAlwaysOn() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 16611231)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 16611231);
        }
        return true;
    }

    /**
     * Constant false unless the patch guard dispatches.
     */
    public static boolean isDefaultOff() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 16114465)
                ? (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 16114465) : false;
    }

    /**
     * Constant true unless the patch guard dispatches.
     */
    public static boolean isDefaultOn() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 15686069)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 15686069);
        }
        return true;
    }

    /**
     * Returns null and has no patch guard, so callers must handle null as the annotation states.
     */
    @Nullable
    public static TunnelCallback getTunnelCallback() {
        return null;
    }

    /**
     * Returns null and has no patch guard, so callers must handle null.
     */
    @Nullable
    public static TunnelListener getTunnelListener() {
        return null;
    }

    /**
     * Constant false unless the patch guard dispatches.
     */
    public static boolean isFlagOff() {
        return PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 7420928)
                ? (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 7420928) : false;
    }

    /**
     * Calls getHornConfig, ignores its result and returns false unless the patch guard dispatches.
     */
    public static boolean isHornCheckDisabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 15291549)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 15291549);
        }
        getHornConfig();
        return false;
    }

    /**
     * Returns null unless the patch guard dispatches. Every Horn-derived getter above then takes
     * its fallback.
     */
    public static HornConfig getHornConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 3468823)) {
            return (HornConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 3468823);
        }
        return null;
    }

    /**
     * Returns null unless the patch guard dispatches, so every FfpConfig getter takes its
     * fallback.
     */
    public static FfpConfig getFfpConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 13806264)) {
            return (FfpConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 13806264);
        }
        return null;
    }

    /**
     * Resolves once while holding PageStrategyConfig's Class monitor. getShortLinkConfig then
     * takes the ShortLinkConfigLock monitor inside it. Code that takes these two monitors in the
     * reverse order could deadlock with this method.
     */
    public static DeviceNetConfig getDeviceNetConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 7569998)) {
            return (DeviceNetConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 7569998);
        }
        if (deviceNetConfig != null) {
            return deviceNetConfig;
        }
        synchronized (PageStrategyConfig.class) {
            if (deviceNetConfig != null) {
                return deviceNetConfig;
            }
            final ShortLinkConfig shortLinkConfig = getShortLinkConfig();
            // With no device map, a default DeviceNetConfig is cached, and the device level is
            // never queried.
            final Map<String, DeviceNetConfig> configMap = shortLinkConfig.shortLinkDeviceConfig;
            if (configMap == null) {
                return deviceNetConfig = new DeviceNetConfig();
            }
            // Example: a MIDDLE device whose map lacks "middle" falls through to "default". If
            // that is also missing, it gets a new DeviceNetConfig. A level matching none of the
            // four branches also ends at "default".
            final int level = DeviceLevelHelper.getDeviceLevel(NetBaseConfig.getApplication()).getValue();
            DeviceNetConfig config = null;
            if (level == DeviceLevel.HIGH.getValue()) {
                config = configMap.get("high");
            } else if (level == DeviceLevel.MIDDLE.getValue()) {
                config = configMap.get("middle");
            } else if (level == DeviceLevel.LOW.getValue()) {
                config = configMap.get("low");
            } else if (level == DeviceLevel.UN_KNOW.getValue()) {
                config = configMap.get("default");
            }
            if (config == null) {
                config = configMap.get("default");
            }
            if (config == null) {
                config = new DeviceNetConfig();
            }
            return deviceNetConfig = config;
        }
    }

    /**
     * Cache of the parsed stored config. It stays null until a parse succeeds.
     */
    public static volatile ShortLinkConfig arenaShortLinkConfig = null;

    /**
     * Cache of the resolved config from getShortLinkConfig. Null means not yet resolved.
     */
    public static volatile ShortLinkConfig shortLinkConfig = null;

    /**
     * Cache of the device-level config from getDeviceNetConfig.
     */
    public static volatile DeviceNetConfig deviceNetConfig = null;

    /**
     * Monitor for computing netControlEnabledCache.
     */
    public static final Object netControlLock;

    /**
     * Monitor for computing shortLinkEnabledCache.
     */
    public static final Object shortLinkLock;

    static  {
        netControlLock = new Object();
        shortLinkLock = new Object();
    }

    /**
     * Null means not yet computed. Once set, isNetControlEnabled returns the held value.
     */
    public static volatile AtomicBoolean netControlEnabledCache = null;

    /**
     * Null means not yet computed. Once set, isShortLinkEnabled returns the held value.
     */
    public static volatile AtomicBoolean shortLinkEnabledCache = null;

    /**
     * Has no constructor, so missing keys leave the booleans false and the lists and
     * shortLinkConfig null.
     */
    public static final class HornConfig {

        @SerializedName("long_link_color_enable")
        public boolean longLinkColorEnable;

        @SerializedName("long_link_color_enable_white_list")
        public List<String> longLinkColorEnableWhiteList;

        @SerializedName("long_link_elapse_time_bug_fix_enable")
        public boolean longLinkElapseTimeBugFixEnable;

        @SerializedName("lvc_home_page_list")
        public List<String> lvcHomePageList;

        @SerializedName("short_link_config")
        public ShortLinkConfig shortLinkConfig;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Only maxRecordCount gets a non-zero default. The ffp count, peak duration, host lists and
     * extCategory stay zero or null when absent.
     */
    public static final class FfpConfig {

        @SerializedName("enable")
        public boolean enable;

        @SerializedName("peak_enable")
        public boolean peakEnable;

        @SerializedName("peak_exclude_horn")
        public boolean peakExcludeHorn;

        @SerializedName("ffp_max_record_count")
        public long ffpMaxRecordCount;

        @SerializedName("max_record_count")
        public long maxRecordCount;

        @SerializedName("file_host_list")
        public List<String> fileHostList;

        @SerializedName("img_host_list")
        public List<String> imgHostList;

        @SerializedName("conf_host_list")
        public List<String> confHostList;

        @SerializedName("report_host_list")
        public List<String> reportHostList;

        @SerializedName("ext_category")
        public HashMap<String, String> extCategory;

        @SerializedName("ffp_peak_duration_mils")
        public long ffpPeakDurationMils;

        @SerializedName("ffp_traffic_report_enable")
        public boolean ffpTrafficReportEnable;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Gson runs this constructor before filling fields, so these values survive for keys the
         * JSON omits. If the patch guard dispatches, they are not set at all.
         */
        public FfpConfig() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5312281)) {
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, 5312281);
                return;
            }
            this.enable = false;
            this.peakEnable = false;
            this.peakExcludeHorn = false;
            this.maxRecordCount = 200L;
            this.ffpTrafficReportEnable = false;
        }
    }

    /**
     * Not read in this class except as the monitor in getDeviceNetConfig.
     */
    public static final class PageStrategyConfig {

        @SerializedName("append_tunnel_count")
        public int appendTunnelCount;

        @SerializedName("goodConnDuration")
        public long goodConnDuration;

        @SerializedName("weakConnDuration")
        public long weakConnDuration;

        @SerializedName("strategyTimeout")
        public int strategyTimeout;

        @SerializedName("page_strategy_request_timeout")
        public long pageStrategyRequestTimeout;
        public static ChangeQuickRedirect changeQuickRedirect;

        public PageStrategyConfig() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1970439)) {
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, 1970439);
                return;
            }
            this.appendTunnelCount = 1;
            // Long.MAX_VALUE durations overflow to a negative value if added to a timestamp, so
            // compare against them instead of adding.
            this.goodConnDuration = Long.MAX_VALUE;
            this.weakConnDuration = Long.MAX_VALUE;
            this.strategyTimeout = 6;
            this.pageStrategyRequestTimeout = 500L;
        }
    }

    /**
     * The concurrency counts default to -1 and weakNetStatusType to 1. autoReleaseConcurrentConfig
     * starts with its own defaults when the JSON has no such object.
     */
    public static final class DeviceNetConfig {

        @SerializedName("good_net_tcp_rtt")
        public int goodNetTcpRtt;

        @SerializedName("bad_net_tcp_rtt")
        public int badNetTcpRtt;

        @SerializedName("concurrent_count_at_weak_net")
        public int concurrentCountAtWeakNet;

        @SerializedName("concurrent_count_at_non_weak_net")
        public int concurrentCountAtNonWeakNet;

        @SerializedName("concurrent_count_at_conservation_scene")
        public int concurrentCountAtConservationScene;

        @SerializedName("auto_release_concurrent_config")
        public ConcurrentConfig autoReleaseConcurrentConfig;

        @SerializedName("weak_net_status_type")
        public int weakNetStatusType;

        @SerializedName("limit_color_list")
        public List<String> limitColorList;

        @SerializedName("bundle_white_list")
        public List<String> bundleWhiteList;
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Gson uses this constructor for each map value, so entries missing keys keep these
         * defaults.
         */
        public DeviceNetConfig() {

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5181976)) {
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, 5181976);
                return;
            }
            this.concurrentCountAtWeakNet = -1;
            this.concurrentCountAtNonWeakNet = -1;
            this.concurrentCountAtConservationScene = -1;
            this.weakNetStatusType = 1;
            this.autoReleaseConcurrentConfig = new ConcurrentConfig();
        }
    }

    /**
     * Defaults are 40 max concurrent, 500 interval, 1.5 ratio, 20 change limit, 0 delay and 3000
     * timeout. They also apply to keys missing from a parsed object.
     */
    public static final class ConcurrentConfig {

        @SerializedName("max_request_concurrent_cnt")
        public int maxRequestConcurrentCount;

        @SerializedName("auto_release_concurrent_interval")
        public int autoReleaseConcurrentInterval;

        @SerializedName("auto_release_concurrent_ratio")
        public float autoReleaseConcurrentRatio;

        @SerializedName("concurrent_count_change_limit")
        public int concurrentCountChangeLimit;

        @SerializedName("concurrent_update_delay_mils")
        public int concurrentUpdateDelayMils;

        @SerializedName("concurrent_timeout")
        public int concurrentTimeout;
        public static ChangeQuickRedirect changeQuickRedirect;

        public ConcurrentConfig() {

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10098691)) {
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, 10098691);
                return;
            }
            this.maxRequestConcurrentCount = 40;
            this.autoReleaseConcurrentInterval = 500;
            this.autoReleaseConcurrentRatio = 1.5f;
            this.concurrentCountChangeLimit = 20;
            this.concurrentUpdateDelayMils = 0;
            this.concurrentTimeout = 3000;
        }
    }

    /**
     * enable and elapseTimeBugfixEnable default to false. shortLinkDeviceConfig is keyed "high",
     * "middle", "low" and "default" for getDeviceNetConfig.
     */
    public static final class ShortLinkConfig {

        @SerializedName("elapse_time_bugfix_enable")
        public boolean elapseTimeBugfixEnable;

        @SerializedName("enable")
        public boolean enable;

        @SerializedName("short_link_device_config")
        public Map<String, DeviceNetConfig> shortLinkDeviceConfig;

        public String abTestStrategy;
        public static ChangeQuickRedirect changeQuickRedirect;

        public ShortLinkConfig() {

            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14756233)) {
                PatchProxy.accessDispatch(new Object[0], this,
                        changeQuickRedirect, 14756233);
                return;
            }
            this.enable = false;
            this.elapseTimeBugfixEnable = false;
        }
    }

    /**
     * Holds no members besides the redirect field. getTunnelCallback returns null for this type.
     */
    public static final class TunnelCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Holds no members besides the redirect field. getTunnelListener returns null for this type.
     */
    public static final class TunnelListener {
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * Used only through its Class object, as the monitor in getShortLinkConfig.
     */
    public static final class ShortLinkConfigLock {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
