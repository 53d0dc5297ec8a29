/*
 * Keeps a set of registered NetStrategy objects and, for each request, runs every strategy whose
 * category passes BitMaskUtils.hasFlag against either the request priority or the request
 * category. The set is copy-on-write, so dispatch iterates a snapshot and strategies added
 * meanwhile take effect on later calls.
 */
package com.sankuai.meituan.kernel.net.controller.strategy;

import android.net.Uri;

import com.sankuai.meituan.kernel.net.controller.BitMaskUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 网络策略分发控制类
 */

public class StrategyDispatcher {
    public Set<NetStrategy> strategies;
    public static volatile StrategyDispatcher instance;

    public StrategyDispatcher() {
        strategies = new CopyOnWriteArraySet<>();
    }

    /**
     * The whole method is synchronized, so only one instance is created, at the cost of taking the
     * lock on every call.
     */
    public synchronized static StrategyDispatcher getInstance() {
        if (instance == null) {
            instance = new StrategyDispatcher();
        }
        return instance;
    }

    public void dispatchStrategies(int priority, int category, RequestUri uri) {
        for (NetStrategy strategy : strategies) {
            int strategyCategory = strategy.getCategory();
            // A strategy matching both values still runs only once per dispatch.
            if (BitMaskUtils.hasFlag(priority, strategyCategory) || BitMaskUtils.hasFlag(category, strategyCategory)) {
                strategy.applyStrategy(priority, category, uri);
            }
        }
    }

    /**
     * True when no strategy is registered, in which case dispatchStrategies does nothing.
     */
    public boolean hasNoStrategies() {
        return strategies.isEmpty();
    }

    public static class RequestUri {
        public Uri uri;

        public RequestUri(Uri uri) {
            this.uri = uri;
        }
    }

}
