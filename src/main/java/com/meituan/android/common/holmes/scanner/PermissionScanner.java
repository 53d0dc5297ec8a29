/*
 * Builds a map from permission name to the string "true" or "false", where "true" means c.b
 * returned PERMISSION_GRANTED for that name. A non-empty argument reports only that permission. An
 * empty or null argument reports every non-empty permission requested by the app's own package. A
 * missing Holmes context, package info or requested-permission array throws a RuntimeException
 * instead of returning an empty map.
 */
package com.meituan.android.common.holmes.scanner;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.content.c;
import android.text.TextUtils;

import com.meituan.android.common.holmes.Holmes;

import java.util.HashMap;
import java.util.Map;

/**
 * 权限信息扫描
 */
public class PermissionScanner {
    public static Map<String, String> getPermissionInfo(String permission) {
        Context context = Holmes.getContext();
        if (context == null) {
            throw new RuntimeException("context is null");
        }
        Map<String, String> permissionMap = new HashMap<>();
        if (!TextUtils.isEmpty(permission)) {
            permissionMap.put(permission,
                    String.valueOf(c.b(Holmes.getContext(), permission) == PackageManager.PERMISSION_GRANTED));
        } else {
            PackageManager pm = Holmes.getContext().getPackageManager();
            PackageInfo packageInfo = null;
            try {
                // NameNotFoundException is swallowed here, and the null check below turns it into
                // the "PackageInfo is null" exception.
                packageInfo = pm.getPackageInfo(Holmes.getContext().getPackageName(), PackageManager.GET_PERMISSIONS);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (packageInfo == null) {
                throw new RuntimeException("PackageInfo is null");
            }
            String[] permissions = packageInfo.requestedPermissions;
            if (permissions == null) {
                throw new RuntimeException("no permissions");
            }
            // Empty entries are skipped, and a name repeated in the array simply overwrites its
            // earlier entry with the same value.
            for (String per : permissions) {
                if (!TextUtils.isEmpty(per)) {
                    permissionMap.put(per,
                            String.valueOf(c.b(Holmes.getContext(), per) == PackageManager.PERMISSION_GRANTED));
                }
            }
        }
        return permissionMap;
    }
}
