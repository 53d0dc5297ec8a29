/*
 * Sends analytics events for popup and ad clicks through an IAnalyseClient obtained from
 * ProviderLoader. The two click helpers build a parameter map and pass it to logEvent, which uses
 * PopupGlobals.sessionTag as the event category. Each method does nothing unless sessionTag is
 * non-empty and PopupGlobals.enabledFlag is false, so those shared static fields decide whether
 * any event is recorded.
 */
package com.drarevel.android.adx;

import android.content.Context;
import android.text.TextUtils;

import com.drarevel.android.adx.bean.BaseAdConfig;
import com.drarevel.android.adx.popupads.PopupGlobals;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.android.service.mge.EventType;
import com.drarevel.android.service.mge.IAnalyseClient;

import java.util.HashMap;
import java.util.Map;

/**
 *
 *【
 *  埋点的封装
 *】
 */

public final class AdLogger {

    /**
     * 弹窗点击埋点
     *
     * @param context
     * @param hasTab  是否有tab
     * @param tab     tab
     */
    public static void logClickWithTab(Context context, boolean hasTab, String tab) {
        if (context == null) return;
        if (!TextUtils.isEmpty(PopupGlobals.sessionTag) && !PopupGlobals.enabledFlag) {
            Map<String, Object> params = new HashMap<>();
            // click_type is 1 with a tab and 0 without, and the tab key is added only when hasTab
            // is true.
            params.put("click_type", hasTab ? 1 : 0);
            if (hasTab) params.put("tab", tab);
            logEvent(context, params, "b_movie_2vlg18aw_mc", "click", false);
        }
    }

    /**
     * 广告点击埋点
     *
     * @param context
     * @param data
     */
    public static void logAdClick(Context context, BaseAdConfig data) {
        if (context == null) return;
        if (data == null) return;
        if (!TextUtils.isEmpty(PopupGlobals.sessionTag) && !PopupGlobals.enabledFlag) {
            long adId = data.adId;
            long materialId = data.materialId;
            Map<String, Object> params = new HashMap<>();
            // Both ids go out as decimal strings, so adId 42 becomes "42". Unlike the tab click,
            // this event passes true for immediate.
            params.put("ad_id", adId + "");
            params.put("materialId", materialId + "");
            logEvent(context, params, "b_movie_s1mhr8s6_mc", "click", true);
        }
    }

    /**
     * 通用标记方法（用于点击事件上报）
     *
     * @param context   上下文
     * @param params    事件参数
     * @param label     事件 label
     * @param eventType 事件 类型
     * @param immediate 是否立即上报
     */
    public static void logEvent(Context context, Map<String, Object> params, String label, @EventType String eventType, boolean immediate) {
        if (context == null) {
            return;
        }
        // The check is repeated here so that calls made straight to logEvent are gated the same
        // way as the helpers.
        if (!TextUtils.isEmpty(PopupGlobals.sessionTag) && !PopupGlobals.enabledFlag) {
            final IAnalyseClient.LogEventBuilder builder = new IAnalyseClient.LogEventBuilder();
            builder.setCategory(PopupGlobals.sessionTag)
                    .setLabel(label)
                    .setEventType(eventType)
                    .setImmediate(immediate)
                    .setParams(params);
            final IAnalyseClient client = ProviderLoader.getProvider(context, IAnalyseClient.class);
            client.advancedLogMge(builder.build());
        }
    }

}
