/*
 * Holds the statistics SDK's global settings: a retry count (default 3) and a report size limit
 * (default 50) kept in plain fields, plus an on/off switch stored in SharedPreferencesHelper
 * rather than here. The private obtain path asks the server through NetworkController and saves
 * the switch it derives to that store, which isSwitchOn then reads.
 */
package com.meituan.android.common.statistics.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.statistics.network.NetworkController;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.android.common.statistics.utils.SharedPreferencesHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Des 获取统计全局配置信息，可用于全局开关配置
 */
@Deprecated
public class Config {
    public static final String CONFIG_NAME_PLATFORM = "platform";
    public static final String CONFIG_CONSTANT_ANDROID = "android";
    public static final String CONFIG_NAME_APPNM = "appname";
    public static final String CONFIG_NAME_APP_VERSION = "version";

    /**
     * Kept as passed in; getContext hands out its application context instead.
     */
    public Context mContext;
    /*Config是否正在running*/
    public AtomicBoolean mIsRunning;
    public int mTryCountIfFail; // 失败重试的次数
    public int mReportMaxCount; // 上报的最大条目数

    public Config(Context context) {
        mContext = context;
        mIsRunning = new AtomicBoolean(false);
        mTryCountIfFail = 3;
        mReportMaxCount = 50;
    }

    public void start() {
    }

    /**
     * Reads the stored switch on every call, so a switch saved by obtain takes effect without
     * rebuilding this object.
     */
    public boolean isSwitchOn() {
        return SharedPreferencesHelper.getInstance(mContext).isSwitchOn();
    }

    public void setTryCount(int tryCount) {
        this.mTryCountIfFail = tryCount;
    }

    public int getTryCount() {
        return this.mTryCountIfFail;
    }

    public void setReportCount(int reportMaxCount) {
        this.mReportMaxCount = reportMaxCount;
    }

    public int getReportCount() {
        return this.mReportMaxCount;
    }

    /**
     * 从服务端获取配置信息，并将开关状态存储到本地
     */
    private void obtain() {
        // The request sends the application name, the fixed platform value android and a fixed
        // version string.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put(CONFIG_NAME_APPNM, AppUtil.getApplicationName(mContext));
        paramMap.put(CONFIG_NAME_PLATFORM, CONFIG_CONSTANT_ANDROID);
        paramMap.put(CONFIG_NAME_APP_VERSION, "4.23.0");
        String res = null;
        // A network failure is logged and leaves res null, so the stored switch stays unchanged.
        try {
            res = NetworkController.obtainConfig(paramMap);
        } catch (Exception e) {
            LogUtil.e("statistics", "Reporter - obtain: " + e.getMessage(), e);
        }
        try {
            if (res != null && !TextUtils.isEmpty(res)) {
                // This is a substring match on the installed version name: version 5.1 also
                // matches a response containing 5.10. A match saves the switch off, and any other
                // non-empty response saves it on.
                if (res.contains(AppUtil.getVersionName(mContext))) {
                    saveSwitch(false);
                } else {
                    saveSwitch(true);
                }
            }
        } catch (Exception e) {
            // A failure here, such as a null version name, is logged and leaves the stored switch
            // unchanged.
            LogUtil.e("statistics", "Config - obtain: " + e.getMessage(), e);
        }
    }

    private void saveSwitch(boolean switchOn) {
        SharedPreferencesHelper.getInstance(mContext).saveSwitch(switchOn);
    }

    private boolean isNeedRefreshSwitch() {
        return SharedPreferencesHelper.getInstance(mContext).isNeedRefreshSwitch();
    }

    public Context getContext() {
        return mContext.getApplicationContext();
    }

    /**
     * Gson target in which the JSON field switch maps to switchOff.
     */
    public class ConfigResult {
        @SerializedName("switch")
        public String switchOff;
    }
}
