// Stand-in for the maker's Arbiter hook SDK: puts one Instrumentation into the app's ActivityThread that runs every
// activity launch and lifecycle call through the added MTInstrumentation links, in the order they were added, and
// then on to the original Instrumentation.
package com.sankuai.meituan.arbiter.hook;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PersistableBundle;
import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public final class ArbiterHook {
    private static final String TAG = "ArbiterHook";
    // Links added before the hook is in place; they move into it when it is injected.
    private static final List<MTInstrumentation> pending = new ArrayList<>();
    private static HookInstrumentation hook;

    private ArbiterHook() {
    }

    /** Replaces the ActivityThread's Instrumentation with the hook; a second call does nothing. */
    public static synchronized void injectInstrumentationHook(Context context) {
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Method current = threadClass.getDeclaredMethod("currentActivityThread");
            current.setAccessible(true);
            Object thread = current.invoke(null);
            Field field = threadClass.getDeclaredField("mInstrumentation");
            field.setAccessible(true);
            Instrumentation base = (Instrumentation) field.get(thread);
            if (base instanceof HookInstrumentation) {
                hook = (HookInstrumentation) base;
                return;
            }
            HookInstrumentation created = new HookInstrumentation(base);
            // The hook carries the original's state (thread, context, monitors), so the methods it does not
            // route behave as the original's would.
            for (Field f : Instrumentation.class.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                f.set(created, f.get(base));
            }
            field.set(thread, created);
            hook = created;
            for (MTInstrumentation link : pending) {
                created.add(link);
            }
            pending.clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot hook the Instrumentation", e);
        }
    }

    /** Appends a link; it sees each call after the links added before it. */
    public static synchronized void addMTInstrumentation(MTInstrumentation instrumentation) {
        if (instrumentation == null) {
            return;
        }
        if (hook == null) {
            if (!pending.contains(instrumentation)) {
                pending.add(instrumentation);
            }
        } else {
            hook.add(instrumentation);
        }
    }

    public static void reportError(String message, Throwable throwable, Bundle extras) {
        Log.e(TAG, message + (extras != null ? " " + extras : ""), throwable);
    }

    /** The Instrumentation the ActivityThread holds while hooked. */
    static final class HookInstrumentation extends Instrumentation {
        final Instrumentation original;
        private final List<MTInstrumentation> links = new ArrayList<>();

        HookInstrumentation(Instrumentation original) {
            this.original = original;
        }

        synchronized void add(MTInstrumentation link) {
            if (links.contains(link)) {
                return;
            }
            links.add(link);
            for (int i = 0; i < links.size(); i++) {
                links.get(i).setNext(i + 1 < links.size() ? links.get(i + 1) : original);
            }
        }

        synchronized Instrumentation head() {
            return links.isEmpty() ? original : links.get(0);
        }

        // What the links do not see goes straight to the original, as if it were still in place.
        @Override
        public void onCreate(Bundle arguments) {
            original.onCreate(arguments);
        }

        @Override
        public void onStart() {
            original.onStart();
        }

        @Override
        public void onDestroy() {
            original.onDestroy();
        }

        @Override
        public void finish(int resultCode, Bundle results) {
            original.finish(resultCode, results);
        }

        @Override
        public boolean onException(Object obj, Throwable e) {
            return original.onException(obj, e);
        }

        @Override
        public Context getContext() {
            return original.getContext();
        }

        @Override
        public Context getTargetContext() {
            return original.getTargetContext();
        }

        @Override
        public void runOnMainSync(Runnable runner) {
            original.runOnMainSync(runner);
        }

        @Override
        public void waitForIdleSync() {
            original.waitForIdleSync();
        }

        @Override
        public Activity startActivitySync(Intent intent) {
            return original.startActivitySync(intent);
        }

        @Override
        public Activity startActivitySync(Intent intent, Bundle options) {
            return original.startActivitySync(intent, options);
        }

        @Override
        public Application newApplication(ClassLoader cl, String className, Context context)
                throws InstantiationException, IllegalAccessException, ClassNotFoundException {
            return original.newApplication(cl, className, context);
        }

        @Override
        public Activity newActivity(ClassLoader cl, String className, Intent intent)
                throws InstantiationException, IllegalAccessException, ClassNotFoundException {
            return head().newActivity(cl, className, intent);
        }

        @Override
        public Activity newActivity(Class<?> clazz, Context context, IBinder token, Application application,
                Intent intent, ActivityInfo info, CharSequence title, Activity parent, String id,
                Object lastNonConfigurationInstance) throws InstantiationException, IllegalAccessException {
            return head().newActivity(clazz, context, token, application, intent, info, title, parent, id,
                    lastNonConfigurationInstance);
        }

        @Override
        public void callApplicationOnCreate(Application app) {
            head().callApplicationOnCreate(app);
        }

        @Override
        public void callActivityOnCreate(Activity activity, Bundle icicle) {
            head().callActivityOnCreate(activity, icicle);
        }

        @Override
        public void callActivityOnCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
            head().callActivityOnCreate(activity, icicle, persistentState);
        }

        @Override
        public void callActivityOnPostCreate(Activity activity, Bundle icicle) {
            head().callActivityOnPostCreate(activity, icicle);
        }

        @Override
        public void callActivityOnPostCreate(Activity activity, Bundle icicle, PersistableBundle persistentState) {
            head().callActivityOnPostCreate(activity, icicle, persistentState);
        }

        @Override
        public void callActivityOnNewIntent(Activity activity, Intent intent) {
            head().callActivityOnNewIntent(activity, intent);
        }

        @Override
        public void callActivityOnStart(Activity activity) {
            head().callActivityOnStart(activity);
        }

        @Override
        public void callActivityOnRestart(Activity activity) {
            head().callActivityOnRestart(activity);
        }

        @Override
        public void callActivityOnResume(Activity activity) {
            head().callActivityOnResume(activity);
        }

        @Override
        public void callActivityOnPause(Activity activity) {
            head().callActivityOnPause(activity);
        }

        @Override
        public void callActivityOnStop(Activity activity) {
            head().callActivityOnStop(activity);
        }

        @Override
        public void callActivityOnDestroy(Activity activity) {
            head().callActivityOnDestroy(activity);
        }

        @Override
        public void callActivityOnUserLeaving(Activity activity) {
            head().callActivityOnUserLeaving(activity);
        }

        @Override
        public void callActivityOnSaveInstanceState(Activity activity, Bundle outState) {
            head().callActivityOnSaveInstanceState(activity, outState);
        }

        @Override
        public void callActivityOnSaveInstanceState(Activity activity, Bundle outState,
                PersistableBundle outPersistentState) {
            head().callActivityOnSaveInstanceState(activity, outState, outPersistentState);
        }

        @Override
        public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState) {
            head().callActivityOnRestoreInstanceState(activity, savedInstanceState);
        }

        @Override
        public void callActivityOnRestoreInstanceState(Activity activity, Bundle savedInstanceState,
                PersistableBundle persistentState) {
            head().callActivityOnRestoreInstanceState(activity, savedInstanceState, persistentState);
        }

        @Override
        public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, Activity target,
                Intent intent, int requestCode, Bundle options) {
            return head().execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        @Override
        public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                Intent intent, int requestCode, Bundle options) {
            return head().execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        }

        @Override
        public ActivityResult execStartActivity(Context who, IBinder contextThread, IBinder token, String target,
                Intent intent, int requestCode, Bundle options, UserHandle user) {
            return head().execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
        }

        @Override
        public void execStartActivities(Context who, IBinder contextThread, IBinder token, Activity target,
                Intent[] intents, Bundle options) {
            head().execStartActivities(who, contextThread, token, target, intents, options);
        }
    }
}
