/*
 * Reads this app's version name from the package manager and falls back to a fixed placeholder
 * when the package lookup fails.
 */
package com.drarevel.android.adx.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * 获取应用版本号
     *
     * @param context 应用上下文信息
     * @return 如 “6.2.0”
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        // Returned unchanged when NameNotFoundException is thrown; any other exception from the
        // lookup propagates.
        String versionName = "undefined";
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // versionName comes straight from the manifest data and can be null if none was
            // declared.
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException ignored) {}
        return versionName;
    }
}
