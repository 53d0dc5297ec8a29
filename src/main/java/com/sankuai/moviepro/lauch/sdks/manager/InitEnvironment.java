/*
 * Captures the package name and the current process name once, then decides for each SDK
 * registration whether that SDK should initialize in this process. SdkInitManager calls
 * createEntry with ALL or MAIN, isProcessMatch resolves that rule, and the result is stored in an
 * SdkEntry next to the initializer.
 */
package com.sankuai.moviepro.lauch.sdks.manager;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Method;

public class InitEnvironment {
    /**
     * Process rule that matches every process.
     */
    public static final String ALL = "all";
    /**
     * Process rule that matches only the process whose name equals the package name.
     */
    public static final String MAIN = "main";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read through reflection in the constructor; null when that lookup fails.
     */
    public String processName;
    public String packageName;

    public InitEnvironment(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, 12445898)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, 12445898);
            return;
        }
        this.packageName = application.getPackageName();
        processName = currentProcessName();
    }

    /**
     * Loads the hidden ActivityThread class, gets the current instance through its static
     * currentActivityThread, then calls getProcessName on that instance; setAccessible allows the
     * non-public methods to be called. Any reflection or cast failure is caught and yields null.
     */
    @SuppressLint({"DiscouragedPrivateApi", "PrivateApi"})
    public static String currentProcessName() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, 8199423)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, 8199423);
        }
        try {
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThreadMethod = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThreadMethod.setAccessible(true);
            Object activityThreadObject = currentActivityThreadMethod.invoke(null);
            Method getProcessNameMethod = clazz.getDeclaredMethod("getProcessName");
            getProcessNameMethod.setAccessible(true);
            return (String) getProcessNameMethod.invoke(activityThreadObject);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * An empty rule or MAIN matches when this process is named after the package, ALL always
     * matches, and any other text must equal the process name exactly. Example with package
     * app.pkg running in process app.pkg:push: MAIN gives false, ALL gives true, app.pkg:push
     * gives true.
     */
    public boolean isProcessMatch(String processName) {
        if (PatchProxy.isSupport(new Object[]{processName}, this, changeQuickRedirect, 735367)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{processName}, this, changeQuickRedirect, 735367);
        }
        if (TextUtils.isEmpty(processName)) {
            return this.processName.equals(packageName);
        }
        if (ALL.equals(processName)) {
            return true;
        }
        if (MAIN.equals(processName)) {
            return this.processName.equals(packageName);
        }
        return this.processName.equals(processName);
    }

    /**
     * The match is computed here once, at registration, and stored; SdkInitManager reads only the
     * stored flag.
     */
    public SdkEntry createEntry(String processName, SdkInitializer sdk) {
        if (PatchProxy.isSupport(new Object[]{processName, sdk}, this, changeQuickRedirect, 4008191)) {
            return (SdkEntry) PatchProxy.accessDispatch(new Object[]{processName, sdk}, this, changeQuickRedirect, 4008191);
        }
        return new SdkEntry(isProcessMatch(processName), sdk);
    }


    /**
     * Pairs an initializer with its process-match result; both phases in SdkInitManager skip the
     * initializer when shouldInit is false.
     */
    public static final class SdkEntry {
        public SdkInitializer sdk;
        public boolean shouldInit;
        public static ChangeQuickRedirect changeQuickRedirect;

        public SdkEntry(boolean shouldInit, SdkInitializer sdk) {
            if (PatchProxy.isSupport(new Object[]{new Byte(shouldInit ? (byte) 1 : (byte) 0), sdk}, this, changeQuickRedirect, 9869822)) {
                PatchProxy.accessDispatch(new Object[]{new Byte(shouldInit ? (byte) 1 : (byte) 0), sdk}, this, changeQuickRedirect, 9869822);
                return;
            }
            this.sdk = sdk;

            this.shouldInit = shouldInit;
        }
    }
}
