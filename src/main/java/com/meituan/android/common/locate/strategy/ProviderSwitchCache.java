/*
 * Tracks which provider keys are switched on, keeping count equal to the number of set keys,
 * behind one lazily created shared instance that also holds a Context. setFlag is synchronized, so
 * the map update and the recount happen as one step.
 */
package com.meituan.android.common.locate.strategy;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ProviderSwitchCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 当前已设置的标记
     */
    public Map<String, Boolean> flags;
    /**
     * 已设置标记的数量
     */
    public int count = 0;
    public Context context;
    public static volatile ProviderSwitchCache instance;

    /**
     * Only the context passed on the first call is kept; later calls get the existing instance
     * whatever context they pass.
     */
    public static ProviderSwitchCache getInstance(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = ProviderSwitchCache.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 11008626)) {
            return (ProviderSwitchCache) PatchProxy.accessDispatch(args, null, redirect, 11008626);
        }
        if (instance == null) {
            synchronized (ProviderSwitchCache.class) {
                if (instance == null) {
                    instance = new ProviderSwitchCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * This constructor leaves context null and count at its initial 0; getInstance uses the
     * Context constructor.
     */
    public ProviderSwitchCache() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ProviderSwitchCache.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7372109)) {
            PatchProxy.accessDispatch(args, this, redirect, 7372109);
        } else {
            flags = new ConcurrentHashMap();
        }
    }

    public ProviderSwitchCache(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = ProviderSwitchCache.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7798991)) {
            PatchProxy.accessDispatch(args, this, redirect, 7798991);
            return;
        }
        count = 0;
        flags = new ConcurrentHashMap<>();
        this.context = context;
    }

    /**
     * 设置或清除标记，并更新数量
     *
     * @param provider 标记的键
     * @param isSet    true 设置，false 清除
     */
    public synchronized void setFlag(String provider, boolean isSet) {
        Object[] args = {provider, new Byte(isSet ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = ProviderSwitchCache.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10322826)) {
            PatchProxy.accessDispatch(args, this, redirect, 10322826);
            return;
        }
        // setFlag stores only true and removes the key on clear, so the map never receives false
        // from here. A null provider makes the ConcurrentHashMap throw NullPointerException.
        if (isSet) {
            flags.put(provider, isSet);
        } else {
            flags.remove(provider);
        }
        // count is recomputed from the map instead of incremented, so repeats stay correct. For
        // example, setting "gps" twice and clearing an unset "network" gives 1.
        count = flags.size();
    }
}
