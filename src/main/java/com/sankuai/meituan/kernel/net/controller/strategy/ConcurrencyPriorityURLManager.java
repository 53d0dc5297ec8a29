/*
 * Picks a RequestPriority for each network request from two URL-prefix lists and from
 * configuration flags, and tells an optional listener about each resolved priority and each
 * finished request. URLs are compared with their http or https scheme removed, so list entries are
 * host-and-path prefixes. The lists, the listener and the limit flag are instance state set from
 * outside, and resolvePriority reads each of them once per call.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

import android.content.Context;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.sankuai.meituan.common.net.request.NetRequest;
import com.sankuai.meituan.common.net.request.RequestPriority;
import com.sankuai.meituan.kernel.net.tunnel.TunnelConfig;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class ConcurrencyPriorityURLManager {


    /**
     * Created on the first getInstance call; the Context passed to later calls is ignored once the
     * instance exists.
     */
    public static volatile ConcurrencyPriorityURLManager instance;
    public PriorityListener listener;
    public Context context;
    public volatile List<String> highWhiteList;
    public volatile List<String> veryHighWhiteList;
    /**
     * While true, resolvePriority skips the default upgrade from Medium to High.
     */
    public volatile AtomicBoolean limitReached = new AtomicBoolean(false);

    public interface PriorityListener {
        void onPriorityResolved(NetRequest netRequest, RequestPriority requestPriority);

        void onRequestFinished(NetRequest netRequest);
    }

    public static ConcurrencyPriorityURLManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ConcurrencyPriorityURLManager.class) {
                if (instance == null) {
                    instance = new ConcurrencyPriorityURLManager(context);
                }
            }
        }
        return instance;
    }

    public ConcurrencyPriorityURLManager() {
    }

    public ConcurrencyPriorityURLManager(Context context) {
        this.context = context;
    }

    /**
     * Returns true at the first prefix the URL starts with; a null URL or a null or empty list
     * gives false.
     */
    public static boolean matchesAnyPrefix(String urlWithoutScheme, List<String> prefixes) {
        if (urlWithoutScheme == null || prefixes == null || prefixes.isEmpty()) {
            return false;
        }
        for (String p : prefixes) {
            if (urlWithoutScheme.startsWith(p)) {
                return true;
            }
        }
        return false;
    }

    public static String stripScheme(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("https://")) {
            return url.substring(8);
        }
        if (url.startsWith("http://")) {
            return url.substring(7);
        }
        return url;
    }

    public RequestPriority resolvePriority(NetRequest netRequest) {
        if (netRequest == null) {
            return RequestPriority.Medium;
        }
        String url = netRequest.getUrl();
        // A URL shorter than 8 characters stays Medium without consulting the lists, the
        // configuration or the listener.
        if (url == null || url.length() < 8) {
            return RequestPriority.Medium;
        }
        String clean = stripScheme(url);
        // The volatile lists are copied into locals so one call works on one pair of lists even if
        // the fields are replaced during it.
        List<String> veryHigh = veryHighWhiteList;
        List<String> high = highWhiteList;
        RequestPriority res = RequestPriority.Medium;
        if (veryHigh != null && !veryHigh.isEmpty() && matchesAnyPrefix(clean, veryHigh)) {
            res = RequestPriority.VeryHigh;
        }
        // High 名单的匹配结果覆盖 VeryHigh 名单
        if (high != null && !high.isEmpty() && matchesAnyPrefix(clean, high)) {
            res = RequestPriority.High;
        }
        // Later steps win: a request key flagged by configuration becomes VeryHigh whatever the
        // lists decided. For example, a URL matching both lists ends as High, and as VeryHigh if
        // its key is flagged.
        if (TunnelConfig.isVeryHighPriorityEnabled() && TunnelConfig.isVeryHighPriorityRequest(netRequest.getRequestKey())) {
            res = RequestPriority.VeryHigh;
        }
        // The default upgrade only touches requests still at Medium, so list or configuration
        // results are never lowered, and it stops applying while limitReached is true.
        if (TunnelConfig.isDefaultHighPriorityEnabled() && res == RequestPriority.Medium && !limitReached.get()) {
            res = RequestPriority.High;
        }
        // Reading the listener once into a local means a concurrent change to the field between
        // the null check and the call cannot cause a NullPointerException.
        PriorityListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onPriorityResolved(netRequest, res);
        }
        return res;
    }


    public void notifyRequestFinished(NetRequest netRequest) {
        PriorityListener currentListener = listener;
        if (currentListener != null) {
            currentListener.onRequestFinished(netRequest);
        }
    }

    /**
     * Gson maps the JSON names given in SerializedName onto these fields, and Keep preserves the
     * class from code shrinking so reflection can find them.
     */
    @Keep
    public static class ControlConfig {

        @SerializedName("limit_count")
        public int limitCount;
        @SerializedName("very_high_whiteList")
        public List<String> veryHighWhiteList;
        @SerializedName("high_whiteList")
        public List<String> highWhiteList;

        public ControlConfig(int limitCount, List<String> veryHighWhiteList, List<String> highWhiteList) {
            this.limitCount = limitCount;
            this.veryHighWhiteList = veryHighWhiteList;
            this.highWhiteList = highWhiteList;
        }

    }


}
