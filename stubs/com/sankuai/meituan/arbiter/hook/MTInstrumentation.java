// Stand-in for the maker's Arbiter hook SDK: one link of the Instrumentation chain that ArbiterHook installs.
// Every method passes the call on to the next link (the last link's next is the app's original Instrumentation);
// subclasses override what they want to see and call super or getNext() to go on.
package com.sankuai.meituan.arbiter.hook;

import android.app.Activity;
import android.app.Application;
import android.app.Fragment;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.UserHandle;

public class MTInstrumentation extends Instrumentation {
    private Instrumentation next;

    public Instrumentation getNext() {
        return next;
    }

    void setNext(Instrumentation next) {
        this.next = next;
    }

    @Override
    public Activity newActivity(ClassLoader cl, String className, Intent intent)
            throws InstantiationException, IllegalAccessException, ClassNotFoundException {
        return next.newActivity(cl, className, intent);
    }

    @Override
    public Activity newActivity(Class<?> clazz, Context context, IBinder token, Application application, Intent intent,
            ActivityInfo info, CharSequence title, Activity parent, String id, Object lastNonConfigurationInstance)
            throws InstantiationException, IllegalAccessException {
        return next.newActivity(clazz, context, token, application, intent, info, title, parent, id,
                lastNonConfigurationInstance);
    }

    @Override
    public void callApplicationOnCreate(Application app) {
        next.callApplicationOnCreate(app);
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        next.callActivityOnCreate(activity, icicle);
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
        next.callActivityOnCreate(activity, icicle, persistentState);
    }

    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle icicle) {
        next.callActivityOnPostCreate(activity, icicle);
    }

    @Override
    public void callActivityOnPostCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
        next.callActivityOnPostCreate(activity, icicle, persistentState);
    }

    @Override
    public void callActivityOnNewIntent(Activity activity, Intent intent) {
        next.callActivityOnNewIntent(activity, intent);
    }

    @Override
    public void callActivityOnStart(Activity activity) {
        next.callActivityOnStart(activity);
    }

    @Override
    public void callActivityOnRestart(Activity activity) {
        next.callActivityOnRestart(activity);
    }

    @Override
    public void callActivityOnResume(Activity activity) {
        next.callActivityOnResume(activity);
    }

    @Override
    public void callActivityOnPause(Activity activity) {
        next.callActivityOnPause(activity);
    }

    @Override
    public void callActivityOnStop(Activity activity) {
        next.callActivityOnStop(activity);
    }

    @Override
    public void callActivityOnDestroy(Activity activity) {
        next.callActivityOnDestroy(activity);
    }

    @Override
    public void callActivityOnUserLeaving(Activity activity) {
        next.callActivityOnUserLeaving(activity);
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
        next.callActivityOnSaveInstanceState(activity, outState);
    }

    @Override
    public void callActivityOnSaveInstanceState(Activity activity, Bundle outState, PersistableBundle outPersistentState) {
        next.callActivityOnSaveInstanceState(activity, outState, outPersistentState);
    }

    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
        next.callActivityOnRestoreInstanceState(activity, savedInstanceState);
    }

    @Override
    public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState,
            PersistableBundle persistentState) {
        next.callActivityOnRestoreInstanceState(activity, savedInstanceState, persistentState);
    }

    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent intent, int requestCode, Bundle options) {
        return next.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
            Intent intent, int requestCode, Bundle options) {
        return next.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
    }

    @Override
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
            Intent intent, int requestCode, Bundle options, UserHandle user) {
        return next.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
    }

    @Override
    public void execStartActivities(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent[] intents, Bundle options) {
        next.execStartActivities(who, contextThread, token, target, intents, options);
    }

    // The overloads below were dropped from later framework versions; the framework no longer calls them, and a
    // plain Instrumentation as next gets the nearest overload it still has.
    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent intent, int requestCode) {
        if (next instanceof MTInstrumentation) {
            return ((MTInstrumentation) next).execStartActivity(who, contextThread, token, target, intent, requestCode);
        }
        return next.execStartActivity(who, contextThread, token, target, intent, requestCode, null);
    }

    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target,
            Intent intent, int requestCode) {
        if (next instanceof MTInstrumentation) {
            return ((MTInstrumentation) next).execStartActivity(who, contextThread, token, target, intent, requestCode);
        }
        return next.execStartActivity(who, contextThread, token, (String) null, intent, requestCode, null);
    }

    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Fragment target,
            Intent intent, int requestCode, Bundle options) {
        if (next instanceof MTInstrumentation) {
            return ((MTInstrumentation) next).execStartActivity(who, contextThread, token, target, intent, requestCode,
                    options);
        }
        return next.execStartActivity(who, contextThread, token, (String) null, intent, requestCode, options);
    }

    public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
            Intent intent, int requestCode, Bundle options, UserHandle user) {
        if (next instanceof MTInstrumentation) {
            return ((MTInstrumentation) next).execStartActivity(who, contextThread, token, target, intent, requestCode,
                    options, user);
        }
        return next.execStartActivity(who, contextThread, token, (String) null, intent, requestCode, options, user);
    }
}
