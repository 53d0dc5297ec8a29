/*
 * Keeps per-type sampling settings read from the remote configuration named "babel" and turns them
 * into a yes/no decision for each type. init stores the Context and runs initInner, which loads
 * the cached configuration on a background thread and registers for later changes. Both paths
 * parse the JSON object into a string map, take the "pickup" entry as kiteflyConfig for
 * KiteFly.deploy, and turn every other entry into a KiteFlyConfigEntity in the static
 * allConfigEntity map. needDirect and getSampleRateByTag read that map through
 * getSampleRateByTagInner, which gives rates in units of SAMPLE_BASE.
 */
package com.meituan.android.common.kitefly;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.metricx.utils.Logger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.JarvisTaskRunner;
import com.sankuai.common.utils.ProcessNameUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class KiteFlyConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Denominator for every rate: 10000 means all calls are sampled, 0 means none.
     */
    public static final int SAMPLE_BASE = 10000;
    public static final Random random = new Random();

    public Context mContext;

    public static KiteFlyConfig sInstance;

    /**
     * Receives any Throwable caught while building entities in optDiffTypeEntity.
     */
    public final CatchException mExceptionReporter = new CatchException("KiteFlyConfigError", 2, 2000L);

    /**
     * Keyed by the top-level JSON key; written from the loader thread and the Horn callback while
     * sampling calls read it. This class only adds or replaces entries, so a type dropped from a
     * newer configuration keeps its last settings.
     */
    public static Map<String, KiteFlyConfigEntity> allConfigEntity = new ConcurrentHashMap<String, KiteFlyConfigEntity>();

    /**
     * Raw "pickup" value from the latest load, or null when that load had none.
     */
    public static String kiteflyConfig;

    public void init(Context context) {
        mContext = context;
        initInner();
    }

    /**
     * Creates the shared instance lazily, checking again inside the class lock so two racing
     * callers do not both create one.
     */
    public static KiteFlyConfig getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "74c3140cf7e16ff6bb0aa13ea9e44cb8", 4611686018427387904L)) {
            return (KiteFlyConfig) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "74c3140cf7e16ff6bb0aa13ea9e44cb8");
        }
        if (sInstance == null) {
            synchronized (KiteFlyConfig.class) {
                if (sInstance == null) {
                    sInstance = new KiteFlyConfig();
                }
            }
        }
        return sInstance;
    }

    private void initInner() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3fc7a7180dca4a0ffe908aa362da0d88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3fc7a7180dca4a0ffe908aa362da0d88");
            return;
        }
        // The cache is read on a new thread while registration below happens at once, so the
        // cached load and a change callback may finish in either order.
        JarvisTaskRunner.newThread("Babel-config-init", new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                String accessCache = Horn.accessCache("babel");
                Map<String, String> map = jsonToMap(accessCache);
                // Removing "pickup" keeps optDiffTypeEntity from treating it as a type entry; a
                // missing key gives null and skips deploy.
                kiteflyConfig = map.remove("pickup");
                optDiffTypeEntity(map);
                if (!TextUtils.isEmpty(kiteflyConfig)) {
                    KiteFly.deploy(kiteflyConfig);
                }
            }
        }).start();

        Horn.register("babel", new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(boolean z, String result) {
                Logger.getBabelLogger().d("enable: ", z, "result", result);
                // A false flag leaves the current settings and kiteflyConfig untouched.
                if (!z) {
                    return;
                }
                Map<String, String> map = jsonToMap(result);
                kiteflyConfig = map.remove("pickup");
                optDiffTypeEntity(map);
                if (!TextUtils.isEmpty(kiteflyConfig)) {
                    KiteFly.deploy(kiteflyConfig);
                }

            }
        });
    }

    /**
     * Never returns null: empty input or any parse error gives an empty map. Each top-level value
     * is kept as its string form, so nested objects arrive as JSON text for optDiffTypeEntity to
     * parse again.
     */
    private Map<String, String> jsonToMap(String cacheResult) {
        try {
            if (TextUtils.isEmpty(cacheResult)) {
                return new HashMap<>();
            }
            JSONObject jsonObject;
            jsonObject = new JSONObject(cacheResult);
            Iterator<String> keys = jsonObject.keys();
            Map<String, String> map = new HashMap<>();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
            return map;
        } catch (Throwable e) {
            return new HashMap<>();
        }
    }

    /**
     * Stops at the first entry that fails to parse and reports it; entries stored before that
     * stay. Empty values and entries without a "direct" object are skipped, leaving any earlier
     * setting for that key. Returns true only when the loop completes.
     */
    private boolean optDiffTypeEntity(Map<String, String> optEntity) {
        if (PatchProxy.isSupport(new Object[]{optEntity}, this, changeQuickRedirect, false, "2abe9501b1865ccc796ac85e74bff44d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{optEntity}, this, changeQuickRedirect, false, "2abe9501b1865ccc796ac85e74bff44d");
        }
        if (optEntity == null) {
            return false;
        }
        try {
            for (Map.Entry<String, String> stringEntry : optEntity.entrySet()) {
                String key = stringEntry.getKey();
                String value = optEntity.get(key);
                if (TextUtils.isEmpty(value)) {
                    continue;
                }
                JSONObject jsonObject = new JSONObject(value);

                KiteFlyConfigEntity kiteFlyConfigEntity = new KiteFlyConfigEntity();
                JSONObject optDirect = jsonObject.optJSONObject("direct");
                if (optDirect == null) {
                    continue;
                }

                KiteFlyConfigEntity.DirectConfig directEntity = new KiteFlyConfigEntity.DirectConfig();
                // Missing fields default to false or 0, so an entry without samplerate_type is
                // treated as type 0.
                directEntity.toggle = optDirect.optBoolean("toggle");
                directEntity.samplerateType = optDirect.optInt("samplerate_type");
                directEntity.user = optDirect.optBoolean("user_samplerate");
                directEntity.count = optDirect.optInt("count_samplerate");
                directEntity.processBlacklist.clear();
                JSONArray optProcess = optDirect.optJSONArray("process_blacklist");
                if (optProcess != null) {
                    int optProcessLength = optProcess.length();
                    for (int i = 0; i < optProcessLength; i++) {
                        String process = optProcess.getString(i);
                        directEntity.processBlacklist.add(process);
                    }
                }

                kiteFlyConfigEntity.direct = directEntity;

                allConfigEntity.put(key, kiteFlyConfigEntity);
            }
            return true;
        } catch (Throwable throwable) {
            mExceptionReporter.reportException(throwable);
        }
        return false;
    }

    /**
     * Draws a number from 0 to 9999 and samples when it is below the rate; a rate of 2500 samples
     * about one call in four, 10000 every call, 0 none.
     */
    public boolean needDirect(String type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "5924a19d4d89c5614409c68ea9dcf5bd", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "5924a19d4d89c5614409c68ea9dcf5bd");
        }
        final boolean sample = random.nextInt(SAMPLE_BASE) < getSampleRateByTagInner(type);
        return sample;
    }

    public double getSampleRateByTag(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "fcd65ab0cad0fc3b6767aad776efd7c2", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "fcd65ab0cad0fc3b6767aad776efd7c2");
        }
        // Converts to a fraction, e.g. a count of 2500 gives 0.25.
        return getSampleRateByTagInner(tag) / (double) SAMPLE_BASE;
    }

    /**
     * Unknown types and entries without direct settings fall back to the full rate; a disabled
     * toggle or a blacklisted process gives 0.
     */
    private int getSampleRateByTagInner(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "6804e1c4121404aec5491ed53fddb163", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "6804e1c4121404aec5491ed53fddb163");
        }

        if (allConfigEntity == null) {
            return SAMPLE_BASE;
        }
        KiteFlyConfigEntity config = allConfigEntity.get(tag);
        if (config == null) {
            return SAMPLE_BASE;
        }
        KiteFlyConfigEntity.DirectConfig directConfig = config.direct;
        if (directConfig == null) {
            return SAMPLE_BASE;
        }
        if (!directConfig.toggle) {
            return 0;
        }
        // Compares the current process name, looked up with mContext, which stays null until init
        // runs.
        if (directConfig.processBlacklist.contains(ProcessNameUtils.getCurrentProcessName(mContext))) {
            return 0;
        }
        // Type 0 is all-or-nothing by the user flag; type 1 uses count directly, so count 500
        // samples 5%, and values at or above 10000 always sample; any other type gets the full
        // rate.
        if (directConfig.samplerateType == 0) {
            if (directConfig.user) {
                return SAMPLE_BASE;
            } else {
                return 0;
            }
        } else if (directConfig.samplerateType == 1) {
            return directConfig.count;
        }
        return SAMPLE_BASE;
    }
}
