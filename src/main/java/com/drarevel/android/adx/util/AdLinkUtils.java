/*
 * Turns an ad config into a screen launch and reports the click. handleClick tries the external
 * deep link first, but only when some activity can handle it. Otherwise it falls back to openLink
 * and then reports the click to AdTracker. openLink rewrites http/https links into an in-app "web"
 * route built by buildUri, then starts it either as an implicit view intent or restricted to this
 * app's package. Both entry points catch every Throwable, so a bad link or config never crashes
 * the caller.
 */
package com.drarevel.android.adx.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.drarevel.android.adx.AdTracker;
import com.drarevel.android.adx.bean.BaseAdConfig;
import com.drarevel.android.router.medium.RouterUtils;

public class AdLinkUtils {

    /**
     * 构建广告uri
     */
    public static Uri buildUri(String path, String... params) {
        // appendEncodedPath adds the path as-is, so the caller must pass an already-encoded path;
        // query values below are encoded by appendQueryParameter.
        Uri.Builder builder = new Uri.Builder().scheme("drarevel").authority("drarevel.com").appendEncodedPath(path);
        // This is null only when a caller passes an explicit null; calling with no varargs gives
        // an empty array and builds the bare path.
        if (params == null) {
            return builder.build();
        }
        int length = params.length;
        if (length % 2 != 0) {
            throw new IllegalArgumentException("params size must be even number");
        }
        for (int i = 0; i < length; i += 2) {
            builder.appendQueryParameter(params[i], params[i + 1]);
        }
        return builder.build();
    }

    /**
     * 判断是否为http或https
     */
    public static boolean isHttpUri(Uri uri) {
        String scheme = uri.getScheme();
        return TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https");
    }

    /**
     * 处理广告跳转并统计点击埋点
     */
    public static void handleClick(Context context, BaseAdConfig config, long id, boolean isScheme) {
        if (context == null) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(config.extLink)) {
                String schemeLink = config.extLink;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(schemeLink));
                // Resolving first means the deep link is started only when an installed activity
                // matches it; a null result sends the click to the ordinary link instead.
                ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                if (componentName != null) {
                    RouterUtils.startActivity(context, intent);
                } else {
                    openLink(context, config, isScheme);
                }
                // The tracked link is "0" when no handler was found and the fallback link was
                // opened, otherwise it is the deep link that was launched.
                AdTracker.trackClickSchemeOnly(context, id, config, componentName == null
                        ? "0" : schemeLink);
            } else {
                openLink(context, config, isScheme);
                AdTracker.trackClick(context, id, config);
            }
        } catch (Throwable ignored) {}
    }

    public static void openLink(Context context, BaseAdConfig config, boolean isScheme) {
        try {
            if (TextUtils.isEmpty(config.link)) {
                return;
            }
            String url = config.link;
            Uri uri = Uri.parse(url);
            // Web links are not opened directly but wrapped as the url parameter of the in-app web
            // route.
            if (isHttpUri(uri)) {
                uri = buildUri("web", "url", url);
            }
            if (isScheme) {
                Intent urlIntent = new Intent(Intent.ACTION_VIEW);
                urlIntent.setData(uri);
                RouterUtils.startActivity(context, urlIntent);
            } else {
                // This intent has no action and is limited to the app's own package, so only this
                // app's components can receive it.
                RouterUtils.startActivity(context, new Intent().setData(uri).setPackage(context.getPackageName()));
            }
        } catch (Throwable ignored) {}
    }
}
