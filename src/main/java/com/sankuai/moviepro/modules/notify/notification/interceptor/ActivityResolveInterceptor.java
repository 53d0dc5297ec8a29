/*
 * Uses the application-wide PackageManager to check whether any activity resolves the intent under
 * MATCH_DEFAULT_ONLY, and queries through SystemPrivacyProxy instead of calling the manager
 * directly.
 */
package com.sankuai.moviepro.modules.notify.notification.interceptor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.permission.privacy.SystemPrivacyProxy;

import java.util.List;

/**
 * 通过查询可响应该 Intent 的 Activity 进行判断
 */
public class ActivityResolveInterceptor implements NotificationInterceptor {

    @Override
    public boolean canHandle(Context context, Intent intent) {
        PackageManager packageManager = MovieProApplication.getAppContext().getPackageManager();
        if (packageManager == null) {
            return false;
        }

        List<ResolveInfo> activities = SystemPrivacyProxy.INSTANCE.queryIntentActivities(packageManager, intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Returns true only when the query finds no matching activity. The context passed in is
        // never used.
        return ListUtils.isEmpty(activities);
    }
}
