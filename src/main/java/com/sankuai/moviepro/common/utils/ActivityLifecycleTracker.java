/*
 * Tracks activity lifecycle across the whole app to report when the app moves between foreground
 * and background, and remembers the most recently resumed activity. getInstance creates one shared
 * tracker and registers it with the Application, after which the platform drives the callbacks.
 * onActivityStarted and onActivityStopped compare static start and stop counters to notify a
 * ForegroundListener, and onActivityResumed stores a weak reference that getCurrentActivity reads
 * back. Only events after the first getInstance call are counted, and transitions are reported
 * only once a listener has been given to setForegroundListener.
 */
package com.sankuai.moviepro.common.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully built
     * tracker.
     */
    public static volatile ActivityLifecycleTracker instance;

    /**
     * Holds one entry, under the key "current"; weak references let a finished activity be
     * garbage-collected even though the tracker lives for the whole process.
     */
    public HashMap<String, WeakReference<Activity>> activityRefs;

    /**
     * Static counters; only startedCount and stoppedCount drive foreground detection, and their
     * difference is the number of activities started but not yet stopped.
     */
    public static int resumedCount;
    public static int pausedCount;
    public static int startedCount;
    public static int stoppedCount;

    public ForegroundListener foregroundListener;

    public ActivityLifecycleTracker() {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes through
        // accessDispatch and the body below is skipped; the same guard opens most methods in these
        // files.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12914472)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12914472);
            return;
        }
        activityRefs = new HashMap<>();
    }

    public static ActivityLifecycleTracker getInstance(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, null, changeQuickRedirect, 15391573)) {
            return (ActivityLifecycleTracker) PatchProxy.accessDispatch(new Object[]{application}, null, changeQuickRedirect, 15391573);
        }

        // The outer test skips locking once the tracker exists; the inner test stops two racing
        // callers from both creating and registering a tracker, which would double every count.
        // The application argument is used only on the call that creates the tracker.
        if (instance == null) {
            synchronized (ActivityLifecycleTracker.class) {
                if (instance == null) {
                    instance = new ActivityLifecycleTracker();
                    application.registerActivityLifecycleCallbacks(instance);
                }
            }
        }
        return instance;
    }

    @Nullable
    public Activity getCurrentActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 596030)) {
            return (Activity) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 596030);
        }
        WeakReference<Activity> currentWeakRef = activityRefs.get("current");
        // Null before any activity has resumed, or once the referenced activity has been
        // collected.
        return currentWeakRef == null ? null : currentWeakRef.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 13398532)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 13398532);
            return;
        }
        // Equal counts mean no activity was visible, so this start brings the app to the
        // foreground. Example: on first launch A sees 0 == 0, startedCount becomes 1 and
        // onForeground fires; B opened on top then sees 1 != 0 and is only counted.
        if (startedCount == stoppedCount) {
            ++startedCount;
            if (foregroundListener != null) {
                foregroundListener.onForeground();
            }
        } else {
            ++startedCount;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 14997955)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 14997955);
            return;
        }
        ++resumedCount;
        activityRefs.put("current", new WeakReference<>(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ++pausedCount;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 13480409)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 13480409);
            return;
        }
        ++stoppedCount;
        // Continuing that example: started is 2; A stops (stopped 1, no event); pressing home
        // stops B (stopped 2 == started 2), so onBackground fires once.
        if (startedCount == stoppedCount) {
            if (foregroundListener != null) {
                foregroundListener.onBackground();
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public void setForegroundListener(ForegroundListener foregroundListener) {
        this.foregroundListener = foregroundListener;
    }

    public interface ForegroundListener {
        void onForeground();
        void onBackground();
    }
}
