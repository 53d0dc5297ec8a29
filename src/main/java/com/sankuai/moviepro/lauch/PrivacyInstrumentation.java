/*
 * Holds back app startup until the user has accepted a privacy prompt, sending activity launches
 * to PrivacyActivity until then. callApplicationOnCreate asks needsPrivacyPrompt once and sets
 * redirectEnabled. While that flag is set, the two newActivity overrides swap the class being
 * built, and callActivityOnCreate packs the originally requested Intent into PrivacyActivity's
 * intent as a Base64 string. markPrivacyAccepted stores acceptance and turns redirecting off. Each
 * method first lets PatchProxy dispatch the call, and the execStartActivity overloads only add a
 * call to the empty onActivityStarted hook.
 */
package com.sankuai.moviepro.lauch;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.ProcessUtils;
import com.sankuai.meituan.arbiter.hook.MTInstrumentation;

public class PrivacyInstrumentation extends MTInstrumentation {

    /**
     * Passed to PatchProxy.isSupport at the top of every method; when that returns false, the
     * method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor. It supplies the preferences file and the package of the rewritten
     * PrivacyActivity intent, and its onCreate is run directly in the UI-test branches of
     * newActivity.
     */
    public Application application;
    /**
     * Set true only when callApplicationOnCreate finds that a prompt is needed. It is cleared by
     * markPrivacyAccepted, by an "isUITest" launch, or when a redirect attempt throws.
     */
    public boolean redirectEnabled = false;

    public PrivacyInstrumentation(Application application) {
        super();
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 16016117)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 16016117);
            return;
        }
        this.application = application;
    }

    // Intentionally empty hook.
    public final void onActivityStarted() {

    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(
            Context who, IBinder contextThread, IBinder token,
            android.app.Fragment target, Intent intent, int requestCode) {
        // If PatchProxy reports a replacement for this method, that result is returned and the
        // body below is skipped; the same guard, each with its own id, opens every method here.
        if (PatchProxy.isSupport(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode)}, this, changeQuickRedirect, 4777021)) {
            return (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode)}, this, changeQuickRedirect, 4777021);
        }
        // The start goes ahead unchanged; the hook runs only after super returns, so an exception
        // thrown by super skips it.
        ActivityResult out = super.execStartActivity(who, contextThread, token, target, intent, requestCode);
        onActivityStarted();
        return out;
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(
            Context who, IBinder contextThread, IBinder token,
            Activity target, Intent intent, int requestCode) {
        if (PatchProxy.isSupport(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode)}, this, changeQuickRedirect, 7426505)) {
            return (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode)}, this, changeQuickRedirect, 7426505);
        }
        ActivityResult out = super.execStartActivity(who, contextThread, token, target, intent, requestCode);
        onActivityStarted();
        return out;
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(
            Context who, IBinder contextThread, IBinder token,
            Activity target, Intent intent, int requestCode, Bundle options) {
        if (PatchProxy.isSupport(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options}, this, changeQuickRedirect, 4598287)) {
            return (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options}, this, changeQuickRedirect, 4598287);
        }
        ActivityResult out = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        onActivityStarted();
        return out;
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(
            Context who, IBinder contextThread, IBinder token,
            android.app.Fragment target, Intent intent, int requestCode, Bundle options) {
        if (PatchProxy.isSupport(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options}, this, changeQuickRedirect, 919437)) {
            return (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options}, this, changeQuickRedirect, 919437);
        }
        ActivityResult out = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        onActivityStarted();
        return out;
    }

    public final SharedPreferences getPrivacyPrefs(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 12000381)) {
            return (SharedPreferences) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 12000381);
        }
        // needsPrivacyPrompt and markPrivacyAccepted both use this one file name, so the keys
        // written on acceptance are the ones read at the next launch.
        return context.getSharedPreferences("permission_instrumentation_state", Context.MODE_PRIVATE);
    }

    // 是否需要展示隐私政策
    public final boolean needsPrivacyPrompt(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 13976834)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 13976834);
        }
        // Secondary processes never prompt, so callApplicationOnCreate forwards onCreate there at
        // once.
        if (!ProcessUtils.isMainProcess(application)) {
            return false;
        }
        final SharedPreferences prefs = getPrivacyPrefs(application);
        final String versionFlag = prefs.getString("wxts_flag", "");
        final boolean state = prefs.getBoolean("state", false);
        // Both keys must match. Flag "m_9.37.0" with state true skips the prompt, while a fresh
        // install reads "" and false and returns true. Changing this literal together with the one
        // in markPrivacyAccepted makes users who accepted earlier see the prompt again.
        if ("m_9.37.0".equals(versionFlag) && state == true) {
            return false;
        }
        return true;
    }

    @Override
    public void callApplicationOnCreate(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 12142796)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 12142796);
            return;
        }
        // When a prompt is needed, the next instrumentation's callApplicationOnCreate is not
        // called here at all, so Application.onCreate is held back. Only the UI-test branches of
        // newActivity call application.onCreate later.
        if (needsPrivacyPrompt(application)) {
            redirectEnabled = true;
        } else {
            onActivityStarted();
            getNext().callApplicationOnCreate(application);
        }
    }

    @Override
    public void callActivityOnCreate(Activity activity, Bundle icicle) {
        if (PatchProxy.isSupport(new Object[]{activity, icicle}, this, changeQuickRedirect, 1174350)) {
            PatchProxy.accessDispatch(new Object[]{activity, icicle}, this, changeQuickRedirect, 1174350);
            return;
        }
        // This applies only to a PrivacyActivity created while redirecting; activities built as
        // requested pass straight through.
        if (redirectEnabled && activity != null && activity.getClass().getName().equals(PrivacyActivity.class.getName())) {
            // The saved Bundle is discarded, so the privacy screen never restores from state saved
            // by an earlier instance.
            icicle = null;
            // The intent on the activity is still the one delivered for the originally requested
            // component, because newActivity swapped only the class. It is encoded so
            // PrivacyActivity can read it from "extra_pending_intent".
            String pendingIntent = serializeIntent(activity.getIntent());
            // serializeIntent returns null for a null intent and "" when both encoding attempts
            // fail; either result leaves the activity's intent unchanged.
            if (!TextUtils.isEmpty(pendingIntent)) {
                try {
                    final Intent intent = new Intent(application, PrivacyActivity.class);
                    intent.setPackage(application.getPackageName());
                    intent.putExtra("extra_pending_intent", pendingIntent);
                    // The replacement intent carries only the encoded pending intent and
                    // explicitly targets PrivacyActivity inside this package.
                    activity.setIntent(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
        // Always forwarded; icicle is nulled only in the redirect case.
        getNext().callActivityOnCreate(activity, icicle);
    }

    @Override
    public Activity newActivity(java.lang.ClassLoader cl, String className,
                                Intent intent)
            throws ClassNotFoundException, IllegalAccessException,
            InstantiationException {
        if (PatchProxy.isSupport(new Object[]{cl, className, intent}, this, changeQuickRedirect, 9554539)) {
            return (Activity) PatchProxy.accessDispatch(new Object[]{cl, className, intent}, this, changeQuickRedirect, 9554539);
        }
        Activity activity = null;
        String redirectClassName = className;
        if (redirectEnabled) {
            try {
                // An "isUITest" extra equal to "YES", in any letter case, turns redirecting off
                // for the process and runs Application.onCreate directly. Control then falls
                // through to build the requested class.
                if ("YES".equalsIgnoreCase(intent.getStringExtra("isUITest"))) {
                    redirectEnabled = false;
                    application.onCreate();
                } else {
                    // PrivacyWebActivity is the only class name built as given while redirecting.
                    // Any other name is replaced, so a request for, say, a home screen yields a
                    // PrivacyActivity instance.
                    if ("com.sankuai.moviepro.lauch.PrivacyWebActivity".equals(className)) {
                        activity = getNext().newActivity(cl, redirectClassName, intent);
                        return activity;
                    } else {
                        redirectClassName = "com.sankuai.moviepro.lauch.PrivacyActivity";
                        activity = getNext().newActivity(cl, redirectClassName, intent);
                        return activity;
                    }
                }
            } catch (Throwable e) {
                // Any failure turns redirecting off for the rest of the process, including a null
                // intent reaching getStringExtra. The originally requested className is then built
                // below.
                e.printStackTrace();
                redirectEnabled = false;
            }
        }

        onActivityStarted();
        // This uses the original className, not redirectClassName.
        return getNext().newActivity(cl, className, intent);
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(
            Context who, IBinder contextThread, IBinder token, String target,
            Intent intent, int requestCode, Bundle options, UserHandle user) {
        if (PatchProxy.isSupport(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options, user}, this, changeQuickRedirect, 5086341)) {
            return (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options, user}, this, changeQuickRedirect, 5086341);
        }
        ActivityResult out = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
        onActivityStarted();
        return out;
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(
            Context who, IBinder contextThread, IBinder token, String target,
            Intent intent, int requestCode, Bundle options) {
        if (PatchProxy.isSupport(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options}, this, changeQuickRedirect, 2724827)) {
            return (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options}, this, changeQuickRedirect, 2724827);
        }
        ActivityResult out = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options);
        onActivityStarted();
        return out;
    }

    @Override
    public Instrumentation.ActivityResult execStartActivity(
            Context who, IBinder contextThread, IBinder token,
            Activity target, Intent intent, int requestCode, Bundle options, UserHandle user) {
        if (PatchProxy.isSupport(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options, user}, this, changeQuickRedirect, 4730431)) {
            return (Instrumentation.ActivityResult) PatchProxy.accessDispatch(new Object[]{who, contextThread, token, target, intent, new Integer(requestCode), options, user}, this, changeQuickRedirect, 4730431);
        }
        ActivityResult out = super.execStartActivity(who, contextThread, token, target, intent, requestCode, options, user);
        onActivityStarted();
        return out;
    }

    public void markPrivacyAccepted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2800417)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2800417);
            return;
        }
        // Redirecting stops at once in memory. apply() writes asynchronously, and the stored pair
        // is read only by a later callApplicationOnCreate through needsPrivacyPrompt.
        redirectEnabled = false;
        getPrivacyPrefs(application).edit().putBoolean("state", true).putString("wxts_flag", "m_9.37.0").apply();
    }

    public final String serializeIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, 3977627)) {
            return (String) PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, 3977627);
        }
        if (intent == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        // The Parcel comes from the pool and is recycled in the finally block on every path,
        // including the fallback.
        final Parcel parcel = Parcel.obtain();
        try {
            // writeValue records a type tag ahead of the Intent, so whoever decodes the string
            // must use readValue to get it back.
            parcel.writeValue(intent);
            sb.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
        } catch (RuntimeException e) {
            // A RuntimeException here typically means an extra could not be parcelled. The retry
            // copies the intent and removes all extras, keeping action, data, component and flags.
            final Intent redirectIntent = new Intent(intent);
            try {
                if (redirectIntent.getExtras() != null) {
                    redirectIntent.replaceExtras((Bundle) null);
                }
                // Drop whatever the failed write left in the parcel.
                parcel.setDataSize(0);
                parcel.writeValue(redirectIntent);
                sb.append(Base64.encodeToString(parcel.marshall(), Base64.DEFAULT));
            } catch (Exception e1) {
                // If the retry also fails, sb is still empty and "" is returned.
                e1.printStackTrace();
            }
        } finally {
            parcel.recycle();
        }
        return sb.toString();
    }

    @Override
    public Activity newActivity(Class<?> cl, Context context, IBinder token,
                                android.app.Application application, Intent intent, ActivityInfo info,
                                CharSequence title, Activity parent, String id,
                                Object lastNonConfigurationInstance
    ) throws IllegalAccessException, InstantiationException {
        if (PatchProxy.isSupport(new Object[]{cl, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance}, this, changeQuickRedirect, 15354630)) {
            return (Activity) PatchProxy.accessDispatch(new Object[]{cl, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance}, this, changeQuickRedirect, 15354630);
        }
        Class clazz = cl;
        if (redirectEnabled) {
            boolean uiTest = false;
            try {
                // This is the same UI-test escape as in the ClassLoader-based newActivity. uiTest
                // makes the block below skip the redirect, so cl is built with the original
                // intent.
                if ("YES".equalsIgnoreCase(intent.getStringExtra("isUITest"))) {
                    uiTest = true;
                    redirectEnabled = false;
                    this.application.onCreate();
                } else if (intent.getData() != null && "/privacyweb".equals(intent.getData().getPath())) {
                    return getNext().newActivity(clazz, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance);
                } else {
                    // Every other launch has its class replaced, while token, info and title stay
                    // those of the requested activity.
                    clazz = PrivacyActivity.class;
                }
            } catch (Throwable e) {
                e.printStackTrace();
                redirectEnabled = false;
                onActivityStarted();
                // Only the calls above can throw, and they all run before clazz changes, so the
                // requested class is retried as is, with redirecting turned off.
                return getNext().newActivity(clazz, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance);
            }
            if (!uiTest) {
                Intent privacyIntent = intent;
                try {
                    // The copy lets the package be set on PrivacyActivity's intent without
                    // altering the Intent object the caller passed in.
                    privacyIntent = new Intent(intent);
                    privacyIntent.setPackage(context.getPackageName());
                    return getNext().newActivity(clazz, context, token, application, privacyIntent, info, title, parent, id, lastNonConfigurationInstance);
                } catch (Throwable e) {
                    e.printStackTrace();
                    redirectEnabled = false;
                    onActivityStarted();
                    // If building through the chain throws, redirecting is turned off and the same
                    // class with the copied intent is tried once more, this time outside the try.
                    return getNext().newActivity(clazz, context, token, application, privacyIntent, info, title, parent, id, lastNonConfigurationInstance);
                }
            }
        }
        onActivityStarted();
        // This path serves both launches made while not redirecting and UI-test launches, using
        // the original intent.
        return getNext().newActivity(clazz, context, token, application, intent, info, title, parent, id, lastNonConfigurationInstance);
    }
}
