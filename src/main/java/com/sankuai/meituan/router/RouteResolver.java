/*
 * Chooses the route configuration for a source key and an intent, and finds which activity an
 * intent would open. resolveRoute asks the online list first and the provider's list second; both
 * go through findMatchingConfig, which returns the first entry matching by exact src string or by
 * its URI pattern against the intent's data and extras. The online list is a static field read
 * under the class lock, and a match from it is flagged isFromOnline. The two package-manager
 * helpers try a default-only match before an unflagged one and return null when neither finds an
 * activity.
 */
package com.sankuai.meituan.router;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.arbiter.hook.DebugLogUtil;
import com.sankuai.meituan.router.config.RouteConfig;
import com.sankuai.meituan.router.config.RouteConfigProvider;

import java.util.HashMap;
import java.util.List;

public class RouteResolver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Configurations consulted before any provider; readers copy this reference while holding the
     * RouteResolver class lock.
     */
    public static List<RouteConfig> onlineConfigs;

    public static RouteConfig resolveRoute(Context context, String src, Intent intent, RouteConfigProvider configProvider) {
        Object[] args = {context, src, intent, configProvider};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        RouteConfig config = null;
        if (PatchProxy.isSupport(args, null, redirect, 1926492)) {
            return (RouteConfig) PatchProxy.accessDispatch(args, null, redirect, 1926492);
        }
        // Online configurations win: the provider is consulted only when the online list is null
        // or has no match.
        RouteConfig onlineConfig = findOnlineConfig(context, src, intent);
        if (onlineConfig == null) {
            config = findProviderConfig(context, src, intent, configProvider);
        } else {
            config = onlineConfig;
        }
        return config;
    }

    public static RouteConfig findOnlineConfig(Context context, String srcUri, Intent intent) {
        Object[] args = {context, srcUri, intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 11378469)) {
            return (RouteConfig) PatchProxy.accessDispatch(args, null, redirect, 11378469);
        }
        List<RouteConfig> configs = null;
        // The loop below runs on this copied reference, so it sees one list even if the field is
        // reassigned meanwhile.
        synchronized (RouteResolver.class) {
            configs = onlineConfigs;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("onlineConfigs is null? ");
        sb.append(configs == null);
        DebugLogUtil.d(sb.toString());
        RouteConfig config = findMatchingConfig(context, configs, srcUri, intent);
        if (config != null) {
            // The flag is set on the shared config object itself, so it stays true on that entry
            // for later readers.
            config.isFromOnline = true;
        }
        return config;
    }

    public static RouteConfig findProviderConfig(Context context, String srcUri, Intent intent, RouteConfigProvider configProvider) {
        Object[] args = {context, srcUri, intent, configProvider};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 8870046)) {
            return (RouteConfig) PatchProxy.accessDispatch(args, null, redirect, 8870046);
        } else if (configProvider == null) {
            return null;
        } else {
            return findMatchingConfig(context, configProvider.getConfigs(), srcUri, intent);
        }
    }

    public static RouteConfig findMatchingConfig(Context context, List<RouteConfig> configs, String srcUri, Intent intent) {
        Object[] args = {context, configs, srcUri, intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 6181770)) {
            return (RouteConfig) PatchProxy.accessDispatch(args, null, redirect, 6181770);
        } else if (configs == null) {
            return null;
        } else {
            // Entries are checked in list order and the first match is returned; null entries and
            // entries without an activity are skipped.
            for (int i = 0; i < configs.size(); i++) {
                RouteConfig routeConfig = configs.get(i);
                if (!(routeConfig == null || routeConfig.activity == null)) {
                    // When both the entry's src and the requested key are non-empty, only exact
                    // equality counts and the URI pattern is never tried, so an entry with src a
                    // is skipped for key b.
                    if (!TextUtils.isEmpty(routeConfig.activity.src) && !TextUtils.isEmpty(srcUri)) {
                        if (routeConfig.activity.src.equals(srcUri)) {
                            return routeConfig;
                        }
                    } else if (!TextUtils.isEmpty(routeConfig.activity.srcUri)) {
                        Uri uri = intent.getData();
                        if (uri != null) {
                            Bundle bundle = intent.getExtras();
                            HashMap<String, String> queries = new HashMap<>();
                            if (bundle != null) {
                                for (String key : bundle.keySet()) {
                                    // Each extra is turned into text with String.valueOf, so a
                                    // null extra becomes the string null in the query map.
                                    queries.put(key, String.valueOf(bundle.get(key)));
                                }
                            }
                            // A non-null transform result counts as a match, and the transformed
                            // value itself is discarded here.
                            if (routeConfig.transformURIIfNeed(uri, queries, false) != null) {
                                return routeConfig;
                            }
                        }
                    }
                }
            }
            return null;
        }
    }

    public static String getActivityClassName(Context context, Intent intent) {
        Object[] args = {context, intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        String name = null;
        if (PatchProxy.isSupport(args, null, redirect, 85666)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, 85666);
        }
        ResolveInfo resolveInfo = null;
        try {
            // Flag 65536 is MATCH_DEFAULT_ONLY, so activities declaring the DEFAULT category are
            // tried first; package-manager exceptions are swallowed and treated as no match.
            resolveInfo = context.getPackageManager().resolveActivity(intent, 65536);
        } catch (RuntimeException e) {
        }
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            return resolveInfo.activityInfo.name;
        }
        try {
            // This second attempt, without flags, also accepts activities lacking the DEFAULT
            // category; the result is null when it fails too.
            resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        } catch (RuntimeException e) {
        }
        if (!(resolveInfo == null || resolveInfo.activityInfo == null)) {
            name = resolveInfo.activityInfo.name;
        }
        return name;
    }

    public static ComponentName resolveComponentName(Context context, Intent intent) {
        Object[] args = {context, intent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 1537542)) {
            return (ComponentName) PatchProxy.accessDispatch(args, null, redirect, 1537542);
        }
        ResolveInfo resolveInfo = null;
        try {
            // Same two-step lookup as getActivityClassName: first MATCH_DEFAULT_ONLY, then no
            // flags.
            resolveInfo = context.getPackageManager().resolveActivity(intent, 65536);
        } catch (RuntimeException e) {
        }
        String packageName;
        String name;
        if (resolveInfo != null && resolveInfo.activityInfo != null) {
            packageName = resolveInfo.activityInfo.packageName;
            name = resolveInfo.activityInfo.name;
        } else {
            try {
                resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
            } catch (RuntimeException e) {
            }
            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                ActivityInfo activityInfo = resolveInfo.activityInfo;
                packageName = activityInfo.packageName;
                name = activityInfo.name;
            } else {
                packageName = null;
                name = null;
            }
        }
        // A component name is built only when both the package and the class name were found.
        if (packageName == null || name == null) {
            return null;
        }
        return new ComponentName(packageName, name);
    }
}
