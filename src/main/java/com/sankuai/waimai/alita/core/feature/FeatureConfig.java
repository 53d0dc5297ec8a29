/*
 * Carries one table's update payload, mapped by Gson field names: its business name, the table key
 * it targets and the feature JSON object.
 */
package com.sankuai.waimai.alita.core.feature;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class FeatureConfig {
    /**
     * 特征对应的bizName
     */
    @SerializedName(value = "bizName")
    public String bizName;

    /**
     * 特征对应的TableKey
     */
    @SerializedName(value = "tableKey")
    public String tableKey;

    /**
     * 特征json对象
     */
    @SerializedName(value = "features")
    public JSONObject features;
}
