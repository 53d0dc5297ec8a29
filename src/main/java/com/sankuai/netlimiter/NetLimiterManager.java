/*
 * Keeps process-wide static state for the network limiter: the current config, the sets of
 * registered Limitation and NvLimitation objects, and a main-thread Handler. isLimitOn reads the
 * config. The add methods put non-null limitations into their sets.
 */
package com.sankuai.netlimiter;

import android.os.Handler;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.netlimiter.limitation.Limitation;
import com.sankuai.netlimiter.nvlimitation.NvLimitation;

import java.util.HashSet;
import java.util.Set;

public class NetLimiterManager {
    /**
     * The handler is bound to the main looper, so anything posted through it runs on the UI
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static ChangeQuickRedirect changeQuickRedirect;
    public static NetLimiterConfig config;
    public static Set<Limitation> limitations = new HashSet<>();
    public static Set<Object> objects = new HashSet<>();
    public static Set<NvLimitation> nvLimitations = new HashSet<>();

    public static boolean enabled;

    static {
        enabled = false;
    }

    public static boolean isLimitOn() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 894212)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 894212);
        }
        // A missing config counts as off, so this returns false until config is assigned. For
        // example, a config with limit 0 also gives false.
        return config != null && config.getLimit() == NetLimiterConfig.LIMIT_ON;
    }

    public static void addLimitation(Limitation limitation) {
        if (PatchProxy.isSupport(new Object[]{limitation}, null, changeQuickRedirect, 6993972)) {
            PatchProxy.accessDispatch(new Object[]{limitation}, null, changeQuickRedirect, 6993972);
            return;
        }
        if (limitation != null) {
            // Because this is a HashSet, adding an equal limitation twice keeps one entry, judged
            // by its equals and hashCode. A null argument is ignored.
            limitations.add(limitation);
        }
    }

    public static void addNvLimitation(NvLimitation limitation) {
        if (PatchProxy.isSupport(new Object[]{limitation}, null, changeQuickRedirect, 12787003)) {
            PatchProxy.accessDispatch(new Object[]{limitation}, null, changeQuickRedirect, 12787003);
            return;
        }
        if (limitation != null) {
            nvLimitations.add(limitation);
        }
    }
}
