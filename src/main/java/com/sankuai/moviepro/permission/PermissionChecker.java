/*
 * Reports whether runtime permissions are held and starts a request for external-storage writes
 * when one is needed. From Android Q (API 29) on, both methods treat WRITE_EXTERNAL_STORAGE as
 * needing no grant. The two location permissions count as one, and either grant satisfies both.
 */
package com.sankuai.moviepro.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

public final class PermissionChecker {
    /**
     * Read by each PatchProxy.isSupport check in this class. When that check passes, the method
     * returns what PatchProxy.accessDispatch yields instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean areAllPermissionsGranted(String... permissions) {
        Object[] args = {permissions};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 8743222)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 8743222);
        }
        // An empty array skips the loop and returns true. Example: {ACCESS_FINE_LOCATION, CAMERA},
        // with only coarse location and camera granted, also returns true.
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || !"android.permission.WRITE_EXTERNAL_STORAGE".equals(permission)) {
                if ("android.permission.ACCESS_COARSE_LOCATION".equals(permission) || "android.permission.ACCESS_FINE_LOCATION".equals(permission)) {
                    if (ContextCompat.checkSelfPermission(MovieProApplication.getContext(), "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(MovieProApplication.getContext(), "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                } else if (ContextCompat.checkSelfPermission(MovieProApplication.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean requestStoragePermission(Activity activity, int requestCode) {
        Object[] args = {activity, new Integer(requestCode)};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, 3652672)) {
            return (Boolean) PatchProxy.accessDispatch(args, null, changeQuickRedirect, 3652672);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return true;
        }
        // True means no request was started: the activity is null, is not a MovieProBaseActivity
        // (whose fragment manager is needed), or already holds the permission.
        if (activity == null || !(activity instanceof MovieProBaseActivity) || ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_DENIED) {
            return true;
        }
        PermissionFragment.newInstance(((MovieProBaseActivity) activity).getSupportFragmentManager(), requestCode, true, true, "android.permission.WRITE_EXTERNAL_STORAGE");
        // False tells the caller the permission is missing and a PermissionFragment was created to
        // ask for it under requestCode.
        return false;
    }
}
