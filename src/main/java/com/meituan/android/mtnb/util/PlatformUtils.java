/*
 * Derives a short platform label and the version name of the running app from its Context.
 * getPlatform asks getAppPackageName for the package name and swaps a few known package names for
 * fixed labels, while getAppVersion looks that same package up in the PackageManager; both return
 * null when the Context is null.
 */
package com.meituan.android.mtnb.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PlatformUtils {
    final static String TAG = "PlatformUtils ";

    public static String getPlatform(Context context) {
        String platformName = getAppPackageName(context);

        if (TextUtils.isEmpty(platformName)) {
            LogUtils.d(TAG + "getPlatform platformName null");
            return null;
        }

        // Matching ignores case, and a package name with no entry here is returned unchanged, so
        // callers may get either a label or a raw package name.
        if (platformName.equalsIgnoreCase("com.sankuai.meituan")) {
            platformName = "Meituan";
        } else if (platformName.equalsIgnoreCase("com.sankuai.meituan.takeoutnew")) {
            platformName = "Waimai";
        } else if (platformName.equalsIgnoreCase("com.sankuai.movie")) {
            platformName = "Drarevel";
        } else if (platformName.equalsIgnoreCase("com.sankuai.Daxiang")) {
            platformName = "Daxiang";
        } else if (platformName.equalsIgnoreCase("com.sankuai.Jiudian")) {
            platformName = "Jiudian";
        } else if (platformName.equalsIgnoreCase("com.sankuai.Lvyou")) {
            platformName = "Lvyou";
        }

        return platformName;
    }

    public static String getAppPackageName(Context context) {
        String platformName = null;

        if (context == null) {
            LogUtils.d(TAG + "getAppPackageName context null");
            return null;
        }

        platformName = context.getPackageName();

        return platformName;
    }

    public static String getAppVersion(Context context) {
        if (context == null) {
            LogUtils.d(TAG + "getAppVersion context null");
            return null;
        }

        String appVersion = null;
        PackageManager pm = context.getPackageManager();

        try {
            // Flag 0 requests only the basic PackageInfo; any failure, including an unknown
            // package, is logged and leaves the result null.
            PackageInfo pinfo = pm.getPackageInfo(PlatformUtils.getAppPackageName(context), 0);
            appVersion = pinfo.versionName;
        } catch (Exception e) {
            LogUtils.log(PlatformUtils.class, e);
        }

        return appVersion;
    }
}
