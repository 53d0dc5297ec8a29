/*
 * Tracks whether any activity of the application is started and tells registered listeners when
 * the app moves between foreground and background. The constructor builds one
 * ActivityLifecycleCallbacks object that counts started activities, and register adds a listener
 * and hooks that object into the given Application. Listeners fire on the step from zero to one
 * started activity (foreground) and from one to zero (background). All of them share the monitor's
 * single listener list.
 */
package com.sankuai.moviepro.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于监听程序前后台状态的工具类
 * <p>
 * usage: {@link AppForegroundMonitor#register(Application, ForegroundListener)}
 *
 */
public class AppForegroundMonitor {

    /**
     * Both methods are called from the lifecycle callbacks below, in the order the listeners were
     * registered.
     */
    public static interface ForegroundListener {
        void onEnterForeground();

        void onEnterBackground();
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<ForegroundListener> listeners;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    public AppForegroundMonitor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = AppForegroundMonitor.changeQuickRedirect;
        // If PatchProxy handles this constructor it returns early, and neither listeners nor
        // lifecycleCallbacks is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4707330)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4707330);
            return;
        }
        listeners = new ArrayList<>();
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            // Counts activities between onStart and onStop; it starts at zero, so it reflects only
            // the starts seen after the callbacks are registered.
            private int startedCount = 0;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                startedCount++;
                // Only the 0-to-1 step fires: moving from activity A to B starts B before A stops,
                // so the count goes 1, 2, 1 and no event fires.
                if (startedCount == 1) {    // 从其他场景切入前台
                    if (!CollectionUtils.isEmpty(listeners)) {
                        for (ForegroundListener listener : listeners) {
                            listener.onEnterForeground();
                        }
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
                // Fires once the last started activity stops and the count returns to 0, for
                // example when the user leaves for the home screen.
                if (startedCount == 0) {    // 切出前台
                    if (!CollectionUtils.isEmpty(listeners)) {
                        for (ForegroundListener listener : listeners) {
                            listener.onEnterBackground();
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
    }

    public void register(Application context, ForegroundListener listener) {
        Object[] objArr = {context, listener};
        ChangeQuickRedirect changeQuickRedirect = AppForegroundMonitor.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13160903)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13160903);
            return;
        }
        // Listeners are appended without a duplicate check, so one listener added twice is
        // notified twice per transition.
        listeners.add(listener);
        context.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
