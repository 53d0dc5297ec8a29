// Stand-in for the MTMP push SDK's registry of the device's apps on the push channel: it knows the apps whose packages it was told about.
package com.sankuai.mtmp.core;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.sankuai.mtmp.model.AppInfo;

import java.util.HashMap;
import java.util.Map;

public class AppPackageManager {
    private static final Map<String, AppInfo> apps = new HashMap<>();

    public static synchronized void init(Context context) {
        getAppInfo(context, context.getPackageName());
    }

    /** The app of that package (recorded), or null when it is not installed. */
    public static synchronized AppInfo getAppInfo(Context context, String packageName) {
        if (packageName == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            AppInfo app = new AppInfo(packageName, info.versionCode);
            apps.put(packageName, app);
            return app;
        } catch (Exception e) {
            return null;
        }
    }

    /** Forgets the app of that package; the removed record, or null when it was unknown. */
    public static synchronized AppInfo removeAppInfo(Context context, String packageName) {
        return apps.remove(packageName);
    }
}
