/*
 * Exposes metrics calls to MSI callers: reading the sampler's refresh rate, recording shr and ird
 * values, reporting whether scroll-hitch sampling is on for the current page, and recording
 * scroll-state timings. Each API method returns without calling back when its callback or params
 * is null. Several methods also return without invoking the callback when a config switch is off
 * or required strings are empty. Request JSON tags are flattened by convertTags into a map of
 * string, float and boolean values before they are handed to SamplerManager or RespondLagRecorder.
 */
package com.sankuai.meituan.msi;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meituan.android.common.metricx.helpers.AppBus;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.metrics.config.MetricsConfig;
import com.meituan.metrics.laggy.respond.RespondLagRecorder;
import com.meituan.metrics.sampler.SamplerManager;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.ComponentCallback;

import java.util.HashMap;
import java.util.Map;

public class RcfMeterMsi implements IMsiApi {

    @MsiApiMethod(name = "getCurrentRefreshRate", onSerializedThread = true, response = RcfResponseParams.class)
    public void getCurrentRefreshRate(ComponentCallback callback) {
        if (callback == null) {
            return;
        }
        RcfResponseParams responseParams = new RcfResponseParams();
        responseParams.refreshRate = SamplerManager.getInstance().getRefreshRate();
        callback.onSuccess(responseParams);
    }

    @MsiApiMethod(name = "shrRecord", onSerializedThread = true, request = RcfRequestParams.class)
    public void shrRecord(RcfRequestParams params, ComponentCallback callback) {
        handleRecord(params, callback, false);
    }

    @MsiApiMethod(name = "irdRecord", onSerializedThread = true, request = RcfRequestParams.class)
    public void irdRecord(RcfRequestParams params, ComponentCallback callback) {
        handleRecord(params, callback, true);
    }

    /**
     * Shared by shrRecord (isIrd false) and irdRecord (isIrd true). Returns silently, with no
     * callback, when params or callback is null or when pageNickname or techStack is empty.
     */
    public final void handleRecord(RcfRequestParams params, ComponentCallback callback, boolean isIrd) {
        XLog.d("RCF", "handleRecord", params, "isIrd:", isIrd);
        if (params == null || callback == null) {
            return;
        }
        String pageNickname = params.pageNickname;
        String techStack = params.techStack;
        float value = params.value;
        if (TextUtils.isEmpty(pageNickname) || TextUtils.isEmpty(techStack)) {
            return;
        }
        if (isIrd) {
            // The float value is truncated to long for ird, e.g. 12.9 becomes 12.
            RespondLagRecorder.getInstance().recordIrd((long) value, pageNickname, techStack, convertTags(params.tags));
            callback.onSuccess("");
        } else {
            // shr is recorded only if either the report switch or the record switch is on;
            // otherwise the callback is never invoked.
            if ((MetricsConfig.getInstance().isShrReportEnabled() || MetricsConfig.getInstance().isShrRecordEnabled())) {
                // pageNickname goes in first, so a tag named pageNickname in params.tags
                // overwrites it when putAll runs.
                Map<String, Object> tags = new HashMap<>();
                tags.put("pageNickname", pageNickname);
                tags.putAll(convertTags(params.tags));
                SamplerManager.getInstance().recordShr(value, "", techStack, tags);
                callback.onSuccess("");
            }
        }
    }


    @MsiApiMethod(name = "getNativeParams", onSerializedThread = true, response = NativeResponseParams.class)
    public void getNativeParams(ComponentCallback callback) {
        if (callback == null) {
            return;
        } else if (MetricsConfig.getInstance().isNativeParamsEnabled()) {
            NativeResponseParams nativeResponseParams = new NativeResponseParams();
            // The scroll-hitch flag is looked up for the page AppBus reports as current, not for
            // any page named by the caller.
            final boolean scrollHitchEnabled = MetricsConfig.getInstance().isScrollHitchEnabled(AppBus.getInstance().getCurrentPageName());
            nativeResponseParams.nativeParams = new HashMap<>();
            nativeResponseParams.nativeParams.put("isScrollHitchEnable", scrollHitchEnabled);
            callback.onSuccess(nativeResponseParams);
        }
    }

    /**
     * Blanks the request in place, so the recording step that follows sees a null page, zero times
     * and no extra, which yields a duration of zero.
     */
    public final void resetScrollState(ScrollStateParams scrollStateParams) {
        if (scrollStateParams == null) {
            return;
        }
        scrollStateParams.pageNickname = null;
        scrollStateParams.scrollStartTime = 0L;
        scrollStateParams.scrollEndTime = 0L;
        scrollStateParams.extra = null;
    }


    @MsiApiMethod(name = "sendScrollStateTime", onSerializedThread = true, request = ScrollStateParams.class)
    public void sendScrollStateTime(ScrollStateParams scrollStateParams, ComponentCallback callback) {
        XLog.d("RCF_F", "sendScrollStateTime", scrollStateParams);
        if (scrollStateParams == null) {
            return;
        }
        if (callback == null) {
            return;
        }

        // When scroll state is off globally, or the page is not enabled and the caller is not knb,
        // the params are blanked but a record with the zeroed values is still sent and success is
        // still reported.
        if (!MetricsConfig.getInstance().isScrollStateEnabled()) {
            resetScrollState(scrollStateParams);
        } else {
            // Callers whose source is knb skip the per-page check.
            boolean isTitans = callback.getCallerInfo() != null && "knb".equals(callback.getCallerInfo().source);
            if (!isTitans && !MetricsConfig.getInstance().isScrollStatePageEnabled(scrollStateParams.pageNickname)) {
                resetScrollState(scrollStateParams);
            }

        }
        String pageNickname = scrollStateParams.pageNickname;
        long scrollStartTime = scrollStateParams.scrollStartTime;
        long scrollEndTime = scrollStateParams.scrollEndTime;
        // Duration runs from the end time to now if the scroll has ended, otherwise from the start
        // time to now. For example, start 1000, end 0, now 1500 gives 500, and start 1000, end
        // 1200, now 1500 gives 300. A start of 0 leaves it 0.
        long duration = 0;
        if (scrollStartTime > 0 && scrollEndTime == 0) {
            duration = System.currentTimeMillis() - scrollStartTime;
        } else if (scrollStartTime > 0 && scrollEndTime > 0) {
            duration = System.currentTimeMillis() - scrollEndTime;
        }
        SamplerManager.getInstance().recordScrollState(
                pageNickname,
                scrollStartTime,
                scrollEndTime,
                duration,
                convertTags(scrollStateParams.extra)
        );
        callback.onSuccess("");
    }

    /**
     * Keeps only primitive JSON values: strings as String, any number as Float (so 3 becomes
     * 3.0f), and booleans as Boolean. Arrays, objects and JSON null are dropped. A null input
     * gives an empty, mutable map.
     */
    public static Map<String, Object> convertTags(JsonObject extra) {
        Map<String, Object> tags = new HashMap<String, Object>();
        if (extra == null) {
            return tags;
        }
        for (Map.Entry<String, JsonElement> entry : extra.entrySet()) {
            JsonElement value = entry.getValue();
            if (value != null && value.isJsonPrimitive()) {
                if (value.getAsJsonPrimitive().isString()) {
                    tags.put(entry.getKey(), value.getAsString());
                } else if (value.getAsJsonPrimitive().isNumber()) {
                    tags.put(entry.getKey(), value.getAsFloat());
                } else if (value.getAsJsonPrimitive().isBoolean()) {
                    tags.put(entry.getKey(), value.getAsBoolean());
                }
            }
        }
        return tags;
    }
}
