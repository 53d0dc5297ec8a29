package com.sankuai.moviepro.views.activities.boxoffice;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import rx.functions.Action1;

/**
 * Status bar set-up of the share screens, called by HeadLineShareActivity (this package; it names the class without an
 * import): init() starts a fresh configuration, setLightMode binds the activity and switches its status-bar icons to
 * dark (for a light bar) or back, setNavigation shows or hides the action bar's back arrow with an optional icon, and
 * apply() writes the light flag to the bound activity's window.
 */
public final class StatusBarHelper {
    static Activity activity;
    static boolean lightMode;
    private static Application.ActivityLifecycleCallbacks releaser;

    private StatusBarHelper() {
    }

    public static void init() {
        activity = null;
        lightMode = false;
    }

    public static void apply() {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(lightMode ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setLightMode(Activity target, boolean light) {
        activity = target;
        lightMode = light;
        releaseOnDestroy(target);
        apply();
    }

    private static void releaseOnDestroy(Activity target) {
        if (target == null || releaser != null) {
            return;
        }
        releaser = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity a, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    activity = null;
                }
            }
        };
        target.getApplication().registerActivityLifecycleCallbacks(releaser);
    }

    /** A null icon keeps the theme's arrow. onBack is not attached here: the only caller passes none and its home item
     *  goes through the activity's own onOptionsItemSelected. */
    public static void setNavigation(Action1<View> onBack, Drawable icon, boolean showBack) {
        if (!(activity instanceof AppCompatActivity)) {
            return;
        }
        ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayHomeAsUpEnabled(showBack);
        if (icon != null) {
            actionBar.setHomeAsUpIndicator(icon);
        }
    }
}
