/*
 * Watches a lifecycle and restarts the app from MainActivity when it comes back after a long
 * absence. A stop records the wall-clock time in backgroundTime. The next start compares the
 * current time against it and, once an hour has passed, launches MainActivity as the root of a new
 * task with the activity_main_restart extra set. The start check depends on an earlier stop,
 * because the zero set at construction keeps it off.
 */
package com.sankuai.moviepro.utils;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.views.activities.MainActivity;

public class ApplicationObserver implements LifecycleObserver {

    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;
    /**
     * Milliseconds since the epoch at the last stop; zero means no stop has been seen yet.
     */
    public long backgroundTime;

    public ApplicationObserver(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11020912)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11020912);
            return;
        }
        this.backgroundTime = 0;
        this.context = context;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10575266)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10575266);
            return;
        }
        // Restart from the main screen after the app has been in the background for an hour or more
        if (this.backgroundTime > 0 && System.currentTimeMillis() - this.backgroundTime >= 3600000L) {
            // makeRestartActivityTask clears the task and makes MainActivity its root, so Back
            // cannot return to screens opened before the restart.
            Intent intent = Intent.makeRestartActivityTask(new Intent(this.context, MainActivity.class).getComponent());
            intent.putExtra("activity_main_restart", true);
            this.context.startActivity(intent);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9361128)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9361128);
        } else {
            this.backgroundTime = System.currentTimeMillis();
        }
    }
}
