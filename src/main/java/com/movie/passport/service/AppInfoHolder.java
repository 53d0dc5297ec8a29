/*
 * Lazily creates one shared holder and, on the first successful init call, reads the app's version
 * code, version name and label from the package manager. Callers go through getInstance, then call
 * init with a Context, then read the public fields. Until init succeeds, the fields keep the
 * constructor's defaults.
 */
package com.movie.passport.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppInfoHolder {
    /**
     * The field is volatile so that the double-checked lock in getInstance hands other threads a
     * fully constructed object.
     */
    public static volatile AppInfoHolder instance;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String appName;
    public boolean initialized;
    public int versionCode;
    public String versionName;

    public AppInfoHolder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5368036)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5368036);
            return;
        }
        // These defaults are what readers see before init succeeds, or for good if the package
        // manager returns no info.
        this.versionCode = -1;
        this.versionName = "";
    }

    public static AppInfoHolder getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 258555)) {
            return (AppInfoHolder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 258555);
        } else {
            if (instance == null) {
                synchronized (AppInfoHolder.class) {
                    // The field is checked again under the lock, because another thread may have
                    // created the instance after the first check.
                    if (instance == null) {
                        instance = new AppInfoHolder();
                    }
                }
            }

            return instance;
        }
    }

    public void init(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15454114)) {
            // Once initialized is true, later calls do nothing, even when they pass a different
            // Context.
            if (!this.isInitialized()) {
                // Package info is only read on the main thread.
                if (context != null && Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        if (packageInfo != null) {
                            this.versionCode = packageInfo.versionCode;
                            this.versionName = packageInfo.versionName;
                            // getString throws Resources.NotFoundException when labelRes is 0. The
                            // catch then leaves initialized false while the version fields are
                            // already set, so a later call reads everything again.
                            this.appName = context.getString(context.getApplicationInfo().labelRes);
                        }

                        // initialized is set even when packageInfo is null, which keeps the
                        // defaults for good.
                        this.initialized = true;
                    } catch (PackageManager.NameNotFoundException | RuntimeException ignored) {
                    }
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15454114);
        }
    }

    public boolean isInitialized() {
        return this.initialized;
    }
}
