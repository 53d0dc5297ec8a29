/*
 * Keeps an in-memory JSON feature table for one business name and table key. update replaces the
 * whole table when a config names the same key, first reporting the previous contents as a custom
 * real-time event. mergeFeatures instead copies single keys into the current table. resolve and
 * filterFeatures answer requests from the cached object, which getFeatures recreates empty
 * whenever it is null.
 */
package com.sankuai.waimai.alita.core.feature.repo;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sankuai.waimai.alita.core.base.util.CallbackUtil;
import com.sankuai.waimai.alita.core.base.util.JsonUtil;
import com.sankuai.waimai.alita.core.event.AlitaEvent;
import com.sankuai.waimai.alita.core.event.AlitaRealTimeEventCenter;
import com.sankuai.waimai.alita.core.event.facade.CustomEventBuilder;
import com.sankuai.waimai.alita.core.feature.FeatureCallback;
import com.sankuai.waimai.alita.core.feature.FeatureConfig;
import com.sankuai.waimai.alita.core.feature.FeatureRequest;
import com.sankuai.waimai.alita.core.utils.StringJoiner;

import java.util.Iterator;

import org.json.JSONObject;

public class FeatureTable {
    // 特征表key
    public String tableKey;

    // 特征表bizName
    public String bizName;

    // 特征数据json对象
    public JSONObject features;

    public FeatureTable(@NonNull String bizName, @NonNull String tableKey) {
        this.bizName = bizName;
        this.tableKey = tableKey;
        initFeatures();
    }

    /**
     * 上报事件
     */
    public final void reportEvent() {
        // Sends whatever features are cached at call time, so in update the event holds the table
        // as it was before replacement.
        AlitaEvent event = CustomEventBuilder.create(bizName).setFeatures(features).toEvent();
        AlitaRealTimeEventCenter.getInstance().writeAlitaCustomEvent(bizName, event);
    }

    /**
     * 获取缓存的结果
     */
    @NonNull
    public final JSONObject getFeatures() {
        // Guards against a null left by direct writes to the public field, so callers always get
        // an object to read or put into.
        if (features == null) {
            initFeatures();
        }
        return features;
    }

    /**
     * 解析数据
     *
     * @param request 特征请求
     * @param callback 回调
     */
    public void resolve(@Nullable FeatureRequest request, @Nullable FeatureCallback callback) {
        if (request != null) {
            CallbackUtil.notifySuccess(callback, filterFeatures(request));
        } else {
            // A null request is reported as a failure; filterFeatures would instead return null.
            CallbackUtil.notifyFailed(callback, new Exception("config is null"));
        }
    }

    /**
     * 数据更新
     *
     * @param config 配置
     */
    public void update(@Nullable FeatureConfig config) {
        try {
            // Only a config whose tableKey equals this table's non-empty key applies; a mismatch,
            // a null config or null features leaves the table and event stream untouched, and any
            // exception is swallowed.
            if (config != null && !TextUtils.isEmpty(tableKey) && tableKey.equals(config.tableKey)) {
                if (config.features != null) {
                    // Reporting comes before setFeatures so the event carries the old features,
                    // not the incoming ones.
                    reportEvent();
                    setFeatures(config.features);
                }
            }
        } catch (Exception ignore) {
        }
    }

    public final void setFeatures(JSONObject data) {
        // A null argument resets the table to an empty object rather than storing null.
        if (data != null) {
            this.features = data;
        } else {
            initFeatures();
        }
    }

    /**
     * 合并特征
     *
     * @param config 特征配置
     * @return 合并的key，以逗号分隔
     */
    public String mergeFeatures(@Nullable FeatureConfig config) {
        // Example: table {a:1} merged with features {b:2, a:3} becomes {a:3, b:2}; existing values
        // for a key are overwritten and the returned string lists b and a, comma-separated, in
        // keys() order.
        if (config != null && config.features != null) {
            JSONObject data = config.features;
            StringJoiner joiner = StringJoiner.create(",");
            Iterator<String> iterator = data.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                try {
                    getFeatures().put(key, data.opt(key));
                    // The key joins the result only after put succeeds, so a key whose put throws
                    // is skipped and left out of the list.
                    joiner.add(key);
                } catch (Exception ignore) {}
            }
            return joiner.build();
        }
        // A null config or null features changes nothing and yields an empty string.
        return "";
    }

    public final void initFeatures() {
        features = new JSONObject();
    }

    @Nullable
    public JSONObject filterFeatures(@Nullable FeatureRequest request) {
        return request != null ? JsonUtil.filter(getFeatures(), request) : null;
    }

}
