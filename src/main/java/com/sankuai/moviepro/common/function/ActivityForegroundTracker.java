/*
 * Counts the application's started activities so it can report when the first one starts and when
 * the last one stops. getInstance creates one shared tracker on its first call and registers it
 * for lifecycle callbacks. onActivityStarted and onActivityStopped then move startedCount up and
 * down, and they call the listener only on the 0 to 1 and 1 to 0 transitions. Both callbacks call
 * the listener without a null check, so setListener must run before any activity starts or stops.
 */
package com.sankuai.moviepro.common.function;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ActivityForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the first getInstance call and returned unchanged by every later call.
     */
    public static ActivityForegroundTracker instance;
    public ForegroundListener listener;
    /**
     * Number of activities that have started but not yet stopped; zero means none is started.
     */
    public int startedCount;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    public static ActivityForegroundTracker getInstance(Application application) {
        Object[] objArr = {application};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12717642)) {
            return (ActivityForegroundTracker) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12717642);
        }
        // Registration happens only when the instance is created, so later calls ignore their
        // application argument and do not register the tracker twice.
        if (instance == null) {
            ActivityForegroundTracker activityForegroundTracker = new ActivityForegroundTracker();
            instance = activityForegroundTracker;
            application.registerActivityLifecycleCallbacks(activityForegroundTracker);
        }
        return instance;
    }

    public ActivityForegroundTracker() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16104269)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16104269);
        } else {
            this.startedCount = 0;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8255488)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8255488);
            return;
        }
        int i = this.startedCount;
        // Only the step up from zero fires onFirstActivityStarted; starting A and then B gives
        // counts 1 and 2, and only A is reported. The count is raised before the listener runs, so
        // code inside the listener already sees 1.
        if (i == 0) {
            this.startedCount = i + 1;
            this.listener.onFirstActivityStarted(activity);
            return;
        }
        this.startedCount = i + 1;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12002063)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12002063);
            return;
        }
        // The count is decremented before the check. With two started activities, stopping one
        // leaves 1 and makes no call, and stopping the other reaches 0 and fires
        // onAllActivitiesStopped.
        int i = this.startedCount - 1;
        this.startedCount = i;
        if (i == 0) {
            this.listener.onAllActivitiesStopped();
        }
    }

    public void setListener(ForegroundListener foregroundListener) {
        this.listener = foregroundListener;
    }

    public interface ForegroundListener {
        void onAllActivitiesStopped();

        void onFirstActivityStarted(Activity activity);
    }
}
