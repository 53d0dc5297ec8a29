/*
 * Caches the app's version code, version name and label in one lazily created singleton. init
 * reads them from PackageManager once, and only when the context is non-null and the call is on
 * the main thread. A call that is skipped or throws leaves initialized false, so a later init
 * tries again. Until a successful read, getVersionCode returns -1 and getVersionName returns "".
 */
package com.meituan.passport.service;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AppInfoManager {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * volatile so the double-checked locking in getInstance publishes a fully constructed object to
   * other threads.
   */
  public static volatile AppInfoManager instance;
  public boolean initialized;
  public int versionCode;
  public String versionName;
  public String appName;

  public AppInfoManager() {
    Object[] objects = {};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 2968625)) {
      PatchProxy.accessDispatch(objects, this, redirect, 2968625);
      return;
    }

    // -1 and "" are the values the getters return before init succeeds.
    versionCode = -1;
    versionName = "";
  }

  public static AppInfoManager getInstance() {
    Object[] objects = {};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, redirect, 15375871)) {
      return (AppInfoManager)
          PatchProxy.accessDispatch(objects, null, redirect, 15375871);
    }

    // The first null check avoids locking once the instance exists. The second check, inside the
    // lock, stops two racing threads from each creating one.
    if (instance == null) {
      synchronized (AppInfoManager.class) {
        if (instance == null) {
          instance = new AppInfoManager();
        }
      }
    }
    return instance;
  }

  public void init(Context context) {
    Object[] objects = {context};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, 6799203)) {
      PatchProxy.accessDispatch(objects, this, redirect, 6799203);
      return;
    }

    // After a successful read, further calls do nothing.
    if (isInitialized()) {
      return;
    }
    // Only read the package info on the main thread
    if (context != null && Thread.currentThread() == Looper.getMainLooper().getThread()) {
      try {
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        if (packageInfo != null) {
          versionCode = packageInfo.versionCode;
          versionName = packageInfo.versionName;
          // If getString throws here, versionCode and versionName keep the values just read, but
          // initialized stays false.
          appName = context.getString(context.getApplicationInfo().labelRes);
        }
        // Also set when packageInfo is null, in which case the defaults stay and no retry happens.
        initialized = true;
      } catch (Throwable throwable) {
        // do nothing.
      }
    }
  }

  public int getVersionCode() {
    return versionCode;
  }

  public String getVersionName() {
    return versionName;
  }

  public boolean isInitialized() {
    return initialized;
  }
}
