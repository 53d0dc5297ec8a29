/*
 * Declares package-manager lookups that take the PackageManager as an explicit first argument, so
 * callers go through an implementation of this interface instead of calling PackageManager
 * themselves. The annotations set the contract: queryIntentActivities accepts a null manager or
 * intent and may return null, so its result must be checked. The other list and info methods
 * promise non-null results and report an unknown package or component with NameNotFoundException.
 */
package com.sankuai.moviepro.permission.privacy.api;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PackageManagerProxy {
    @Nullable
    @CheckResult
    List<ResolveInfo> queryIntentActivities(@Nullable PackageManager pm, @Nullable Intent intent, int flags);

    @Nullable
    Intent getLaunchIntentForPackage(@NonNull PackageManager pm, @NonNull String packageName);

    @NonNull
    List<ResolveInfo> queryIntentActivityOptions(@NonNull PackageManager pm,
                                                 @Nullable ComponentName caller,
                                                 @Nullable Intent[] specifics,
                                                 @NonNull Intent intent,
                                                 int flags);

    /**
     * Unlike the two info lookups below, no nullness is declared for the returned PackageInfo.
     */
    PackageInfo getPackageInfo(@NonNull PackageManager pm, @NonNull String packageName, int flags) throws PackageManager.NameNotFoundException;

    @NonNull
    ActivityInfo getActivityInfo(@NonNull PackageManager pm, @NonNull ComponentName component, int flags) throws PackageManager.NameNotFoundException;

    @NonNull
    ApplicationInfo getApplicationInfo(@NonNull PackageManager pm, @NonNull String packageName, int flags) throws PackageManager.NameNotFoundException;
}
