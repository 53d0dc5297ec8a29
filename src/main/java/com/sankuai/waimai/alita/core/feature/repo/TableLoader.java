/*
 * Loads a feature table through a FeatureStore. requestTable reports one produce-feature event
 * listing the requested keys, addressed by this loader's table key. loadTable filters the table
 * the store returns down to the request before forwarding it. A null request or null data becomes
 * an onFailed call on the caller's callback.
 */
package com.sankuai.waimai.alita.core.feature.repo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sankuai.waimai.alita.core.base.util.CallbackUtil;
import com.sankuai.waimai.alita.core.base.util.JsonUtil;
import com.sankuai.waimai.alita.core.event.facade.ProduceFeatureEvent;
import com.sankuai.waimai.alita.core.feature.FeatureCallback;
import com.sankuai.waimai.alita.core.feature.FeatureRequest;
import com.sankuai.waimai.alita.core.feature.FeatureStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TableLoader {
    /**
     * When this is null, requestTable does nothing and the callback passed in is never invoked.
     */
    public FeatureStore repository;

    // 特征表key
    public String tableKey;

    // 特征表bizName
    public String bizName;

    public TableLoader(@NonNull String bizName, @NonNull String tableKey, @NonNull FeatureStore repository) {
        this.bizName = bizName;
        this.tableKey = tableKey;
        this.repository = repository;
    }

    public void loadTable(@Nullable FeatureRequest config, @Nullable FeatureCallback callback) {
        if (config != null) {
            requestTable(config, new FeatureCallback() {
                @Override
                public void onSuccess(@Nullable JSONObject data) {
                    // A successful store call with null data is still treated as a failure.
                    if (data != null) {
                        JSONObject result = JsonUtil.filter(data, config);
                        CallbackUtil.notifySuccess(callback, result);
                    } else {
                        CallbackUtil.notifyFailed(callback, new Exception("table data is null"));
                    }
                }

                @Override
                public void onFailed(@Nullable Exception e) {
                    CallbackUtil.notifyFailed(callback, e);
                }
            });
        } else {
            CallbackUtil.notifyFailed(callback, new Exception("config is null"));
        }
    }

    public final void requestTable(@Nullable FeatureRequest config, @Nullable FeatureCallback callback) {
        if (repository != null) {
            List<JSONObject> list = null;
            // With a null request the store receives a null event list.
            if(config != null){
                list = new ArrayList<JSONObject> ();
                list.add(ProduceFeatureEvent.create(this.bizName).setFeatureKeys(config.featureKeys).toEvent().toJson());
            }
            // The table key fills the store's bizName parameter, while the event itself names this
            // loader's bizName.
            repository.report(this.tableKey, list, callback);
        }
    }
}
