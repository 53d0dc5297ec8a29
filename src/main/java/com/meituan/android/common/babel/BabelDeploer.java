/*
 * Keeps per-type reporting configs received from Horn under "babel" and answers whether a report
 * of a given type should go direct. The constructor registers a callback. Each enabled update is
 * parsed into a key-to-JSON-string map, its "pickup" entry is taken out and passed to
 * KiteFly.deploy, and each remaining entry's "direct" object becomes a BabelConfigEntity in the
 * static map. needDirect reads that map, so its answer follows the latest update. Every method
 * first offers the call to PatchProxy and skips its body when a redirect is reported.
 */
package com.meituan.android.common.babel;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.kitefly.KiteFly;
import com.meituan.android.common.kitefly.utils.Logw;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class BabelDeploer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context mContext;
    /**
     * Static and concurrent, because it is written from the Horn callback and read by needDirect,
     * possibly on different threads. Entries are put per type and never removed here, so a type
     * missing from a later update keeps its old entity.
     */
    public static Map<String, BabelConfigEntity> allConfigEntity = new ConcurrentHashMap<>();
    /**
     * Latest "pickup" string, or null when the last enabled update had none.
     */
    public static String kiteflyConfig;
    /**
     * One Random shared by all instances for the sampling draw in needDirect.
     */
    public final static Random random = new Random();

    public BabelDeploer(Context mContext) {
        if (PatchProxy.isSupport(new Object[]{mContext}, this, changeQuickRedirect, false, "b0e262f0ba004bcc73643283878a1cd1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mContext}, this, changeQuickRedirect, false, "b0e262f0ba004bcc73643283878a1cd1");
            return;
        }
        this.mContext = mContext;
        // Registration happens on construction, so each new instance adds another callback, and
        // all of them write the same static fields.
        init();
    }

    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a022f2c7636fd2cfcd153eded73cf9d9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a022f2c7636fd2cfcd153eded73cf9d9");
            return;
        }
        Horn.register("babel", new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                if (PatchProxy.isSupport(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, "a7f6a17578aa88c35eab25d7e9d3eff6", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0), result}, this, changeQuickRedirect, false, "a7f6a17578aa88c35eab25d7e9d3eff6");
                    return;
                }
                Logw.d("FLY_DEBUG", "enable:" + enable);
                Logw.d("FLY_DEBUG", "result:" + result);
                // A disabled update changes nothing, so entities from earlier updates stay in
                // effect.
                if (enable) {
                    Map<String, String> res = jsonToMap(result);
                    // Taking "pickup" out before optDiffTypeEntity keeps it from being parsed as a
                    // type config. It is deployed only when non-empty.
                    kiteflyConfig = res.remove("pickup");
                    optDiffTypeEntity(res);
                    if (!TextUtils.isEmpty(kiteflyConfig)) {
                        KiteFly.deploy(kiteflyConfig);
                    }
                }
            }

            private boolean optDiffTypeEntity(Map<String, String> result) {
                if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "1d79bc46f76c2d580139aa253f8a1e6f", 4611686018427387904L)) {
                    return (boolean) PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "1d79bc46f76c2d580139aa253f8a1e6f");
                }
                try {
                    if (null != result) {
                        for (Map.Entry<String, String> entry : result.entrySet()) {
                            String type = entry.getKey();
                            String value = result.get(type);
                            if (TextUtils.isEmpty(value)) {
                                continue;
                            }
                            // A value that is not a JSON object throws; the catch then abandons
                            // the remaining entries, but types already put stay in the map.
                            JSONObject jsonObject = new JSONObject(value);
                            BabelConfigEntity babelConfigEntity = new BabelConfigEntity();
                            JSONObject directObject = jsonObject.optJSONObject("direct");
                            // Types without a "direct" object are skipped and keep any entity
                            // stored earlier.
                            if (directObject != null) {
                                BabelConfigEntity.DirectConfig direct = new BabelConfigEntity.DirectConfig();
                                // Missing fields fall back to opt defaults: toggle false,
                                // samplerate_type 0, user_samplerate false, count 0.
                                direct.toggle = directObject.optBoolean("toggle");
                                direct.samplerateType = directObject.optInt("samplerate_type");
                                direct.user = directObject.optBoolean("user_samplerate");
                                direct.count = directObject.optInt("count_samplerate");
                                direct.processBlacklist.clear();
                                JSONArray ja = directObject.optJSONArray("process_blacklist");
                                if (null != ja) {
                                    int len = ja.length();
                                    for (int i = 0; i < len; i++) {
                                        String item = ja.getString(i);
                                        direct.processBlacklist.add(item);
                                    }
                                }
                                babelConfigEntity.direct = direct;
                                // A type's new entity replaces the previous one whole, including
                                // its blacklist.
                                allConfigEntity.put(type, babelConfigEntity);
                            }
                        }
                        return true;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // False when result is null or parsing threw. onChanged ignores the return value.
                return false;
            }

            private Map<String, String> jsonToMap(String jsonStr) {
                if (PatchProxy.isSupport(new Object[]{jsonStr}, this, changeQuickRedirect, false, "47c903382587b484311966a9d9a680fd", 4611686018427387904L)) {
                    return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{jsonStr}, this, changeQuickRedirect, false, "47c903382587b484311966a9d9a680fd");
                }
                try {
                    Map<String, String> result;
                    // Null or empty input and any parse error all give an empty map, so onChanged
                    // always gets a non-null map to work with.
                    if (TextUtils.isEmpty(jsonStr)) {
                        result = new HashMap<>();
                    } else {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        Iterator<String> it = jsonObject.keys();
                        result = new HashMap<>();
                        while (it.hasNext()) {
                            String key = it.next();
                            // getString turns a nested object into its JSON text, which
                            // optDiffTypeEntity parses again.
                            String value = jsonObject.getString(key);
                            result.put(key, value);
                        }
                    }
                    return result;
                } catch (Throwable e) {
                    return new HashMap<>();
                }
            }
        });
    }

    public boolean needDirect(String babelType) {
        if (PatchProxy.isSupport(new Object[]{babelType}, this, changeQuickRedirect, false, "1bfe55ee075c5c61c716fd8fabe7cb2e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{babelType}, this, changeQuickRedirect, false, "1bfe55ee075c5c61c716fd8fabe7cb2e");
        }
        try {
            BabelConfigEntity entity = allConfigEntity.get(babelType);
            // Checks run in order: toggle off, then the current process name being in the
            // blacklist. Either one returns false before any sampling is done.
            if (null != entity && null != entity.direct) {
                if (!entity.direct.toggle) {
                    return false;
                }
                if (entity.direct.processBlacklist.contains(ProcessUtils.getProcessName(mContext))) {
                    return false;
                }
                // Type 0 uses user_samplerate as a fixed yes or no, type 1 draws randomly against
                // count, and any other type falls through to true.
                if (entity.direct.samplerateType == 0) {
                    return entity.direct.user;
                } else if (entity.direct.samplerateType == 1) {
                    // nextInt(10000) draws 0 to 9999, and the draw passes when it is below
                    // count. For example, count 500 passes 500 of 10000 draws, and count 10000 or
                    // above always passes.
                    return random.nextInt(10000) < entity.direct.count;
                }
            }
        } catch (Exception e) {
            // An exception also falls through to the true below.
            e.printStackTrace();
        }
        // Without a matching config the report goes direct
        return true;
    }
}
