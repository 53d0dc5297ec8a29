/*
 * Holds the light-engine settings pulled from the Horn config center and decides, per bundle,
 * whether it runs on V8 or QuickJS. The lazily built singleton registers for Horn pushes and loads
 * the Horn cache in its constructor. Each parsed ConfigData first seeds the aa/ab engine types
 * through initEngineTypes, live pushes then sync rollback or module lists into JSEngineManager,
 * and only then does it replace `config`. Bundle lookups copy `config` into a local and apply
 * rollback, blacklist, the "v0" A/B list with its ABTestClient strategy, the complete whitelist
 * and the default type. They then fall back to V8 unless the base bundle and the bundle itself
 * have bytecode for the chosen engine.
 */
package com.meituan.android.mrn.config.horn;

import android.content.Context;
import android.text.TextUtils;

import com.facebook.common.logging.FLog;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.mrn.bytecode.BytecodeManager;
import com.meituan.android.mrn.common.AppContextHolder;
import com.meituan.android.mrn.config.MRNConfigManager;
import com.meituan.android.mrn.debug.MRNDebugConfig;
import com.meituan.android.mrn.engine.JSEngine.EngineType;
import com.meituan.android.mrn.engine.JSEngineManager;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.utils.GsonProvider;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.abtestv2.ABTestClient;
import com.sankuai.meituan.abtestv2.mode.ABTestStrategy;
import com.sankuai.meituan.abtestv2.mode.ABTestStrategyExtraBean;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * MRN 轻引擎配置
 * 从 Horn 配置中心动态获取 MRN 轻引擎配置
 */
public class MRNLightEngineConfig {
    /**
     * When set and PatchProxy supports the call, every method that checks it returns
     * PatchProxy.accessDispatch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a reference
     * to a half-constructed object.
     */
    public static volatile MRNLightEngineConfig instance;

    /**
     * Both engine types start at V8's ordinal, so a missing, rolled-back or whitelist-enabled
     * config leaves them at V8.
     */
    public MRNLightEngineConfig() {
        this.abEngineType = EngineType.V8.ordinal();
        this.aaEngineType = EngineType.V8.ordinal();
        // The key is per app, e.g. app name "group" gives "mrn_light_engine_config_android_group";
        // the callback and the cache read must use the same key.
        final String key = "mrn_light_engine_config_android_" + MRNConfigManager.getInstance().getAppName();
        Horn.register(key, (isSuccess, data) -> {
            onHornUpdate(key, isSuccess, data);
        });
        // The cached JSON lets a config apply at startup before any push arrives; unlike
        // onHornUpdate, this path does not sync JSEngineManager.
        final String cacheData = Horn.accessCache(key);
        if (!TextUtils.isEmpty(cacheData)) {
            try {
                final ConfigData newConfig = GsonProvider.getGson().fromJson(cacheData, ConfigData.class);
                initEngineTypes(newConfig);
                // Assigned after initEngineTypes because initEngineTypes returns early once
                // `config` is non-null.
                this.config = newConfig;
            } catch (Throwable e) {
                // On a parse failure `config` stays null, so the getters below fall back to their
                // null-config defaults.
                FLog.i("MRNLightEngineConfig", String.format("Failed to parse horn cache data with key %s", key), e);
            }
        }
    }

    /**
     * Lazily creates the single instance; the first call runs the Horn registration and cache load
     * in the constructor.
     */
    public static MRNLightEngineConfig getInstance() {

        if (instance == null) {
            synchronized (MRNLightEngineConfig.class) {
                if (instance == null) {
                    instance = new MRNLightEngineConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Failed or empty pushes are ignored, so the previous config stays in force.
     */
    private void onHornUpdate(String key, boolean isSuccess, String data) {
        if (!isSuccess || TextUtils.isEmpty(data)) {
            return;
        }
        try {
            final ConfigData newConfig = GsonProvider.getGson().fromJson(data, ConfigData.class);
            // Gson yields null for a JSON null literal; keeping the old config avoids wiping it.
            if (newConfig == null) {
                return;
            }
            // Order matters: initEngineTypes only acts while `config` is still null, and
            // applyConfigEngines compares newConfig with the old `config`, so the assignment must
            // come last.
            initEngineTypes(newConfig);
            applyConfigEngines(newConfig);
            this.config = newConfig;
        } catch (Throwable e) {
            FLog.i("MRNLightEngineConfig", String.format("Failed to parse horn data with key %s", key), e);
        }
    }

    /**
     * With no config, MD5 checking and OkHttp default to on, while the two enable flags below
     * default to off.
     */
    public boolean isMd5CheckRequired() {
        ConfigData c = config;
        return c == null || c.useMD5CheckBytecode;
    }

    public boolean shouldUseOkHttp() {
        ConfigData c = config;
        return c == null || c.useOkHttp;
    }

    public boolean isInitialPropertiesEnabled() {
        ConfigData c = config;
        return c != null && c.enableInitialProperties;
    }

    public boolean isBaseBundleInitEnabled() {
        ConfigData c = config;
        return c != null && c.enableBaseBundleInit;
    }

    /**
     * Both hold EngineType ordinals taken from defaultEngineType by initEngineTypes and later
     * turned back into EngineType with fromValue.
     */
    public volatile int abEngineType;
    public volatile int aaEngineType;
    /**
     * Set only by markQuickJsWhitelisted and never reset in this class, so once true every later
     * resolveEngineType returns V8 and hasQuickJsConfig returns false.
     */
    public volatile boolean quickJsWhitelisted = false;

    /**
     * Volatile so pushes from the Horn callback are seen by readers; most readers copy it into a
     * local to work on one snapshot.
     */
    public volatile MRNLightEngineConfig.ConfigData config;

    /**
     * Deserialized by Gson; because the class has a no-arg constructor, the field initializers act
     * as defaults for keys missing from the JSON, e.g. absent "useOkHttp" stays true.
     */
    public static class ConfigData {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static class ConfigPlaceholder {
            public static ChangeQuickRedirect changeQuickRedirect;
        }

        @SerializedName("rollback")
        public boolean rollback;

        @SerializedName("enableWhitelist")
        public boolean enableWhitelist;

        /**
         * Passed through EngineType.fromValue wherever no list decides the engine; 0 when the key
         * is absent.
         */
        @SerializedName("defaultEngineType")
        public int defaultEngineType = 0;
        @SerializedName("blacklist")
        public List<String> blacklist;

        @SerializedName("completeWhiteList")
        public List<String> completeWhiteList;

        /**
         * Module-name prefixes read by matchesDowngradeField.
         */
        @SerializedName("downGradeFields")
        public List<String> downGradeFields;

        /**
         * resolveBundleEngineType reads only the "v0" entry; hasQuickJsConfig only checks that the
         * map is non-empty.
         */
        @SerializedName("abWhiteMap")
        public Map<String, List<String>> abWhiteMap;

        @SerializedName("useOkHttp")
        public boolean useOkHttp = true;

        @SerializedName("useMD5CheckBytecode")
        public boolean useMD5CheckBytecode = true;

        @SerializedName("enableInitialProperties")
        public boolean enableInitialProperties;

        @SerializedName("enableBaseBundleInit")
        public boolean enableBaseBundleInit;

        @SerializedName("useFileRename")
        public boolean useFileRename = true;

        /**
         * Unlike isSameMap, a null on either side counts as different, even when both are null, so
         * two configs without a blacklist still report a change.
         */
        public final <T> boolean isSameList(List<T> list1, List<T> list2) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{list1, list2}, this, changeQuickRedirect, 1151431)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{list1, list2}, this, changeQuickRedirect, 1151431);
            }
            if (list1 == null || list2 == null) {
                return false;
            }

            // The size check is a shortcut; List.equals then compares elements in order, so
            // ["a","b"] and ["b","a"] differ.
            if (list1.size() != list2.size()) {
                return false;
            }

            return list1.equals(list2);
        }

        /**
         * A null `another` (no previous config) counts as changed. Only rollback, enableWhitelist
         * and the three collections are compared, so changing defaultEngineType, downGradeFields
         * or the boolean switches alone does not trigger a sync in applyConfigEngines.
         */
        public boolean isConfigChanged(ConfigData another) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{another}, this, changeQuickRedirect, 12780866)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{another}, this, changeQuickRedirect, 12780866);
            }

            if (another == null) {
                return true;
            }

            return rollback != another.rollback ||
                    enableWhitelist != another.enableWhitelist ||
                    !isSameList(blacklist, another.blacklist) ||
                    !isCompatible(null, null) ||
                    !isSameList(completeWhiteList, another.completeWhiteList) ||
                    !isSameMap(abWhiteMap, another.abWhiteMap);
        }

        /**
         * Two null maps are equal and one null differs; otherwise Map.equals compares keys and
         * their lists element by element.
         */
        public final boolean isSameMap(Map<String, List<String>> map1, Map<String, List<String>> map2) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{map1, map2}, this, changeQuickRedirect, 1662162)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{map1, map2}, this, changeQuickRedirect, 1662162);
            }

            if (map1 == null && map2 == null) {
                return true;
            }
            if (map1 == null || map2 == null) {
                return false;
            }
            if (map1.size() != map2.size()) {
                return false;
            }

            return map1.equals(map2);
        }

        public final boolean isCompatible(ConfigPlaceholder p1, ConfigPlaceholder p2) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{p1, p2}, this, changeQuickRedirect, 8256596)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{p1, p2}, this, changeQuickRedirect, 8256596);
            }

            return true;
        }

        /**
         * These static accessors read fields directly and throw NullPointerException on a null
         * ConfigData, so callers check `config` before calling them.
         */
        public static boolean getUseOkHttp(ConfigData d) {
            return d.useOkHttp;
        }

        public static boolean getUseMD5CheckBytecode(ConfigData d) {
            return d.useMD5CheckBytecode;
        }

        public static int getDefaultEngineType(ConfigData d) {
            return d.defaultEngineType;
        }

        public static List<String> getCompleteWhiteList(ConfigData d) {
            return d.completeWhiteList;
        }

        public static Map<String, List<String>> getAbWhiteMap(ConfigData d) {
            return d.abWhiteMap;
        }

        public static List<String> getDownGradeFields(ConfigData d) {
            return d.downGradeFields;
        }

        public static boolean isBlacklisted(ConfigData d, String module) {
            return d.isInBlacklist(module);
        }

        public static boolean getEnableInitialProperties(ConfigData d) {
            return d.enableInitialProperties;
        }

        public static boolean getEnableBaseBundleInit(ConfigData d) {
            return d.enableBaseBundleInit;
        }

        public static boolean getUseFileRename(ConfigData d) {
            return d.useFileRename;
        }

        public static boolean getRollback(ConfigData d) {
            return d.rollback;
        }

        public static boolean getEnableWhitelist(ConfigData d) {
            return d.enableWhitelist;
        }

        public static ConfigPlaceholder getExtra(ConfigData d) {
            Objects.requireNonNull(d);
            return null;
        }

        public List<String> getBlacklist() {
            return blacklist;
        }

        public List<String> getWhiteList() {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14262548)) {
                return (List<String>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14262548);
            }

            return null;
        }

        /**
         * Exact match on the whole bundle name; a missing blacklist means nothing is blacklisted.
         */
        public final boolean isInBlacklist(String module) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{module}, this, changeQuickRedirect, 3268806)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{module}, this, changeQuickRedirect, 3268806);
            }

            List<String> l = blacklist;
            return l != null && l.contains(module);
        }
    }

    /**
     * Only consulted together with MRNDebugConfig.isDebug() in getBundleEngineType.
     */
    public static volatile boolean debugMode = false;

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * The stored ordinal passes through resolveEngineType, so rollback or a downgrade turns it
     * into V8.
     */
    public EngineType getAaEngineType(){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 330523)) {
            return (EngineType) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 330523);
        }

        return resolveEngineType(aaEngineType);
    }

    public EngineType getAbEngineType(){
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 8415443)) {
            return (EngineType) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 8415443);
        }
        return resolveEngineType(abEngineType);
    }

    /**
     * Returns V8 when there is no config, when rollback is set, or after a downgrade; otherwise it
     * maps the ordinal with EngineType.fromValue.
     */
    public final EngineType resolveEngineType(int engineType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{engineType}, this, changeQuickRedirect, 5739865)) {
            return (EngineType) PatchProxy.accessDispatch(new Object[]{engineType}, this, changeQuickRedirect, 5739865);
        }
        if (config == null || ConfigData.getRollback(config) || quickJsWhitelisted) {
            return EngineType.V8;
        } else {
            return EngineType.fromValue(engineType);
        }
    }

    public boolean isQuickJsWhitelisted() {
        return quickJsWhitelisted;
    }

    /**
     * Does nothing; registration and cache loading happen in the constructor on the first
     * getInstance call.
     */
    public void init() {}

    /**
     * 引擎类型为 QuickJS 且模块名命中 downGradeFields 前缀时，标记为已降级。
     */
    public void markQuickJsWhitelisted(String moduleName, int engineType) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{moduleName, engineType}, this, changeQuickRedirect, 11816295)) {
            PatchProxy.accessDispatch(new Object[]{moduleName, engineType}, this, changeQuickRedirect, 11816295);
            return;
        }
        // Only the QuickJS ordinal is considered. Example: downGradeFields ["pay_"], module
        // "pay_home" and the QuickJS ordinal set the flag, which then affects every module, not
        // just this one.
        if (engineType != EngineType.QUICKJS.ordinal()) {
            return;
        }
        if (matchesDowngradeField(moduleName)) {
            quickJsWhitelisted = true;
        }
    }

    /**
     * Prefix match that stops at the first hit; an empty name, no config, or a null or empty list
     * gives false. An empty-string prefix matches every name.
     */
    public final boolean matchesDowngradeField(String moduleName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{moduleName}, this, changeQuickRedirect, 4551223)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{moduleName}, this, changeQuickRedirect, 4551223);
        }
        ConfigData localConfig = config;
        if (TextUtils.isEmpty(moduleName) || localConfig == null) {
            return false;
        }
        List<String> downGradeFields = ConfigData.getDownGradeFields(localConfig);
        boolean flag = false;
        if (downGradeFields == null || downGradeFields.isEmpty()) {
            return false;
        }
        for (String prefix : downGradeFields) {
            if (moduleName.startsWith(prefix)) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * Takes the validated type (list rules plus the base-bundle bytecode check) and keeps a non-V8
     * result only if the bundle's own bytecode is ready. Example: "a" resolves to QuickJS and
     * rn_mrn_base has QuickJS bytecode, but "a" at that version has none, so V8 is returned.
     */
    public EngineType getBundleEngineType(String bundleName, String version) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundleName, version}, this, changeQuickRedirect, 2541936)) {
            return (EngineType) PatchProxy.accessDispatch(new Object[]{bundleName, version}, this,
                    changeQuickRedirect, 2541936);
        }
        EngineType engineType = getValidatedEngineType(bundleName);
        if (EngineType.isSame(engineType, EngineType.V8)) {
            return engineType;
        }

        // In a debug build with debugMode on, QuickJS skips the per-bundle bytecode check; the
        // base-bundle check has already run in getValidatedEngineType.
        if (MRNDebugConfig.isDebug() && isDebugMode()) {
            if (EngineType.QUICKJS.equals(engineType)) {
                return engineType;
            }
        }

        // Readiness is keyed by the complete name built from bundleName and version, so each
        // version is checked separately.
        if (BytecodeManager.getInstance().isBytecodeReady(engineType, MRNBundle.getCompleteName(bundleName, version))) {
            return engineType;
        }
        return EngineType.V8;
    }

    /**
     * True when checkBytecodeEngineType keeps the type, i.e. for V8 or when the base bundle has
     * bytecode for that engine.
     */
    public boolean isEngineTypeValid(EngineType type) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, 11882937)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, 11882937);
        }
        EngineType resolvedType = checkBytecodeEngineType(type);
        return EngineType.isSame(resolvedType, type);
    }

    /**
     * Checks run in a fixed order, and the first hit wins: no config, rollback and blacklist give
     * V8, then the "v0" list, then the complete whitelist, then the default type.
     */
    public EngineType resolveBundleEngineType(String bundleName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, 6532967)) {
            return (EngineType) PatchProxy.accessDispatch(new Object[]{bundleName}, this,
                    changeQuickRedirect, 6532967);
        }
        final ConfigData localConfig = config;
        if (localConfig == null) {
            return EngineType.V8;
        }
        if (ConfigData.getRollback(localConfig)) {
            return EngineType.V8;
        }

        if (ConfigData.isBlacklisted(localConfig, bundleName)) {
            return EngineType.V8;
        }

        // ab白名单逻辑，命中v0列表时优先取Arena实验的引擎类型，否则返回默认引擎
        if (ConfigData.getAbWhiteMap(localConfig) != null && ConfigData.getAbWhiteMap(localConfig).containsKey("v0")) {
            // A bundle in "v0" takes its engine from the ABTestClient strategy; if that yields
            // nothing it gets the default type, and the complete whitelist is never checked for
            // it.
            List<String> list = ConfigData.getAbWhiteMap(localConfig).get("v0");
            if (list != null && list.contains(bundleName)) {
                EngineType abType = getArenaEngineType(bundleName);
                if (abType != null) {
                    return abType;
                }
                return EngineType.fromValue(ConfigData.getDefaultEngineType(localConfig));
            }
        }

        // aa白板逻辑，命中后返回qjs引擎
        if (ConfigData.getCompleteWhiteList(localConfig) != null && ConfigData.getCompleteWhiteList(localConfig).contains(bundleName)) {
            // The complete whitelist forces QuickJS even when defaultEngineType is V8's value, but
            // rollback and the blacklist, checked earlier, still win.
            return EngineType.QUICKJS;
        }

        boolean whiteListEnabled = ConfigData.getEnableWhitelist(localConfig);
        if (whiteListEnabled) {
            ConfigData.getExtra(localConfig);
        }
        // Without a list match, the configured default decides, e.g. 0 when the key is absent.
        return EngineType.fromValue(ConfigData.getDefaultEngineType(localConfig));
    }

    /**
     * A non-V8 type survives only if the "rn_mrn_base" common bundle is loaded and has bytecode
     * for it; a missing base bundle gives V8.
     */
    public final EngineType checkBytecodeEngineType(EngineType src) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{src}, this, changeQuickRedirect, 2938268)) {
            return (EngineType) PatchProxy.accessDispatch(new Object[]{src}, this, changeQuickRedirect, 2938268);
        }

        // V8 直接返回，不校验基础包字节码
        if (EngineType.isSame(src, EngineType.V8))
            return src;

        final MRNBundle coreBundle = MRNBundleManager.sharedInstance().getCommonBundle(
                "rn_mrn_base");
        if (coreBundle != null) {
            if (coreBundle.isByteCodeFileExistent(src))
                return src;
        }
        return EngineType.V8;
    }

    /**
     * Combines the list rules with the base-bundle bytecode check; getBundleEngineType adds the
     * per-bundle check on top.
     */
    public final EngineType getValidatedEngineType(String bundleName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundleName}, this, changeQuickRedirect, 9556098)) {
            return (EngineType) PatchProxy.accessDispatch(new Object[]{bundleName}, this, changeQuickRedirect, 9556098);
        }
        EngineType type = resolveBundleEngineType(bundleName);
        return checkBytecodeEngineType(type);
    }

    /**
     * Acts only while `config` is still null, i.e. for the first config this instance accepts.
     * Rollback leaves both types at V8's ordinal. Example: defaultEngineType 1 without the
     * whitelist flag sets both aa and ab to 1.
     */
    public final void initEngineTypes(ConfigData data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 3663483)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 3663483);
            return;
        }
        if (config != null || data == null) {
            return;
        }
        if (ConfigData.getRollback(data)) {
            return;
        }
        boolean whiteListEnabled = ConfigData.getEnableWhitelist(data);
        if (whiteListEnabled) {
            ConfigData.getExtra(data);
        } else {
            aaEngineType = ConfigData.getDefaultEngineType(data);
            abEngineType = ConfigData.getDefaultEngineType(data);
        }
        // Logs the resulting pair so the chosen types can be checked at startup.
        FLog.a("MRNLightEngineConfig", "initEngineType: " + "aaEngineType = " + aaEngineType + "   abEngineType = " + abEngineType);
    }

    /**
     * Reached only from onHornUpdate, before `config` is replaced.
     */
    public final void applyConfigEngines(ConfigData newConfig) {

        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{newConfig}, this,
                changeQuickRedirect, 14081431)) {
            PatchProxy.accessDispatch(new Object[]{newConfig}, this,
                    changeQuickRedirect, 14081431);
            return;
        }


        // Skips the sync when none of the fields compared by isConfigChanged differ from the
        // current config.
        if (!newConfig.isConfigChanged(config)) {
            return;
        }

        // 按 aa/ab 引擎类型同步 QuickJS 配置
        final EngineType aaType = EngineType.fromValue(aaEngineType);
        final EngineType abType = EngineType.fromValue(abEngineType);
        applyQuickJsEngine(newConfig, aaType);
        applyQuickJsEngine(newConfig, abType);
    }

    public final void applyQuickJsEngine(ConfigData newConfig, EngineType type) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{newConfig, type}, this,
                changeQuickRedirect, 10644152)) {
            PatchProxy.accessDispatch(new Object[]{newConfig, type}, this,
                    changeQuickRedirect, 10644152);
            return;
        }
        // Only QuickJS gets synced; V8 needs no module lists.
        if (type != EngineType.QUICKJS) {
            return;
        }
        // Rollback takes precedence over both lists; otherwise the whitelist is sent with true or
        // the blacklist with false as the third argument.
        if (ConfigData.getRollback(newConfig)) {
            JSEngineManager.getInstance().rollbackEngine(type);
        } else {
            List<String> whitelist = newConfig.getWhiteList();
            boolean enableWhitelist = ConfigData.getEnableWhitelist(newConfig);
            if (enableWhitelist) {
                JSEngineManager.getInstance().updateModuleList(type, whitelist, true);
            } else {
                List<String> blacklist = newConfig.getBlacklist();
                // A missing blacklist sends no update, so JSEngineManager keeps whatever list it
                // already had.
                if (blacklist != null) {
                    JSEngineManager.getInstance().updateModuleList(type, blacklist, false);
                }
            }
        }
    }

    /**
     * Looks up the per-bundle experiment "ab_arena_mrn_qjs_android_<bundleName>". Null means no
     * decision, and resolveBundleEngineType then falls back to the default type.
     */
    public final EngineType getArenaEngineType(String bundleName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundleName}, this,
                changeQuickRedirect, 2239268)) {
            return (EngineType) PatchProxy.accessDispatch(new Object[]{bundleName}, this,
                    changeQuickRedirect, 2239268);
        }

        if (TextUtils.isEmpty(bundleName)) {
            return null;
        }

        try {
            String experimentKey = "ab_arena_mrn_qjs_android_" + bundleName;
            final Context context = AppContextHolder.getContext();
            // Without an application context the ABTestClient cannot be created, so there is no
            // decision.
            if (context == null) {
                FLog.x("MRNLightEngineConfig",
                        "Context is null, cannot get Arena strategy for bundle: " + bundleName);
                return null;
            }
            ABTestClient arenaClient = ABTestClient.getInstance(context);
            ABTestStrategy strategy = arenaClient.getStrategy(experimentKey);
            if (strategy == null) {
                return null;
            }
            return parseArenaEngineType(strategy.extraMap, bundleName);
        } catch (Exception e) {
            FLog.i("MRNLightEngineConfig",
                    "Failed to get engine type from Arena for bundle: " + bundleName, e);
            return null;
        }
    }

    /**
     * Reads the "engine_type" extra, accepting a Number (truncated by intValue) or a numeric
     * String. Example: "4" gives fromValue(4), "2" gives null, and "abc" throws
     * NumberFormatException, which is caught and gives null.
     */
    public final EngineType parseArenaEngineType(Map<String, ABTestStrategyExtraBean> extraMap, String bundleName) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{extraMap, bundleName}, this,
                changeQuickRedirect, 14096663)) {
            return (EngineType) PatchProxy.accessDispatch(new Object[]{extraMap, bundleName}, this,
                    changeQuickRedirect, 14096663);
        }
        if (extraMap == null || extraMap.isEmpty()) {
            FLog.x("MRNLightEngineConfig", "Arena extraMap is empty for bundle: " + bundleName);
            return null;
        }
        ABTestStrategyExtraBean engineTypeParam = extraMap.get("engine_type");
        if (engineTypeParam == null) {
            FLog.x("MRNLightEngineConfig",
                    "Arena engine_type param not found for bundle: " + bundleName);
            return null;
        }
        int engineTypeValue = -1;
        try {
            Object paramValue = engineTypeParam.paramValue;
            if (paramValue instanceof Number) {
                engineTypeValue = ((Number) paramValue).intValue();
            } else if (paramValue instanceof String) {
                engineTypeValue = Integer.parseInt((String) paramValue);
            }
        } catch (Exception e) {
            FLog.i("MRNLightEngineConfig",
                    "Failed to parse Arena engine_type value for bundle: " + bundleName + ", param: " + engineTypeParam, e);
            return null;
        }
        // -1 also results when the value is neither Number nor String, e.g. a Boolean; an explicit
        // -1 is treated the same way.
        if (engineTypeValue == -1) {
            FLog.x("MRNLightEngineConfig",
                    "Arena engine_type value invalid for bundle: " + bundleName + ", param: " + engineTypeParam);
            return null;
        }
        // 仅接受取值 0、1、4
        if (engineTypeValue == 0 || engineTypeValue == 1 || engineTypeValue == 4) {
            return EngineType.fromValue(engineTypeValue);
        }
        return null;
    }

    /**
     * True when a QuickJS setup is possible: either engine type is QuickJS, or either whitelist
     * has entries. No config, rollback or a downgrade give false.
     */
    public boolean hasQuickJsConfig() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this,
                changeQuickRedirect, 728930)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this,
                    changeQuickRedirect, 728930);
        }
        final ConfigData localConfig = config;
        if (localConfig == null) {
            return false;
        }
        if (ConfigData.getRollback(localConfig)) {
            return false;
        }
        // 已有模块被降级时直接返回false
        if (quickJsWhitelisted) {
            return false;
        }
        return aaEngineType == EngineType.QUICKJS.ordinal() ||
               abEngineType == EngineType.QUICKJS.ordinal() ||
               (ConfigData.getCompleteWhiteList(localConfig) != null && !ConfigData.getCompleteWhiteList(localConfig).isEmpty()) ||
               (ConfigData.getAbWhiteMap(localConfig) != null && !ConfigData.getAbWhiteMap(localConfig).isEmpty());
    }

    /**
     * File renaming defaults to on both without a config and when the key is absent.
     */
    public boolean shouldUseFileRename() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 4343554)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 4343554);
        }
        ConfigData c = config;
        return c == null || ConfigData.getUseFileRename(c);
    }
}
