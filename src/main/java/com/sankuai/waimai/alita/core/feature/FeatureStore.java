package com.sankuai.waimai.alita.core.feature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONObject;

/**
 * 特征仓库
 */
public interface FeatureStore {

    /**
     * 上报事件
     *
     * @param bizName 业务名
     * @param events 事件列表
     * @param callback 回调
     */
    void report(@NonNull String bizName, List<JSONObject> events, @Nullable FeatureCallback callback);

    /**
     * 获取当前全部TableKey
     */
    @Nullable
    List<String> getKeys();
}
