package com.sankuai.waimai.alita.core.feature;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * 特征获取回调
 */
public interface FeatureCallback {
    /**
     * 特征获取成功时回调
     *
     * @param features 特征结果
     */
    void onSuccess(@Nullable JSONObject features);

    /**
     * 特征获取失败时回调
     *
     * @param e 异常
     */
    void onFailed(@Nullable Exception e);
}
