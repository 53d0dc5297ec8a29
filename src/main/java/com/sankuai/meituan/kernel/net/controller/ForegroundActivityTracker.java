/*
 * Tracks the class name of the most recently resumed activity in a static field and tests names
 * against an allow list. The field only changes in onActivityResumed, so it stays null until an
 * instance is registered as lifecycle callbacks and an activity resumes; the other callbacks do
 * nothing.
 */
package com.sankuai.meituan.kernel.net.controller;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ForegroundActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Volatile so readers outside the main thread see the latest name written by the lifecycle
     * callbacks.
     */
    public static volatile String currentActivityName;

    public static boolean isAllowedActivity(String activityName) {
        if (PatchProxy.isSupport(new Object[]{activityName}, null, changeQuickRedirect, 13098747)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activityName}, null, changeQuickRedirect, 13098747);
        }
        if (TextUtils.isEmpty(activityName)) {
            return false;
        }
        // Allowed if the name is in TunnelConfig's home page list or equals the fixed MainActivity
        // name; an exception from the list lookup skips both checks and yields false.
        try {
            List<String> allowed = com.sankuai.meituan.kernel.net.tunnel.TunnelConfig.getLvcHomePageList();
            if (allowed != null && allowed.contains(activityName)) {
                return true;
            }
            // Hardcoded fallback
            if ("com.meituan.android.pt.homepage.activity.MainActivity".equals(activityName)) {
                return true;
            }
        } catch (Exception e) { }
        return false;
    }

    public static String getCurrentActivityName() {
        return currentActivityName;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    /**
     * Pause and stop leave the name alone, so it keeps the last resumed activity even after that
     * activity leaves the foreground.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        // 记录当前前台Activity的类名
        currentActivityName = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
