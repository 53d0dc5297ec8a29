/*
 * Supplies shared request decorations: common headers built from the login state, the JVM user
 * agent and fixed values, and a fixed set of query parameters added to any URL that lacks them.
 * appendCommonParams parses the URL once and feeds each key through appendParamIfAbsent, which
 * tests the original Uri but writes to one shared builder, so a key the caller already set keeps
 * its value. findHeaderValue does an exact, first-match lookup over a list of t elements, and
 * hasRangeHeader builds on it.
 */
package com.sankuai.moviepro.netconfig.interceptors;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.t;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public final class UrlParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The test reads the original uri, not the builder, so a key present with an empty value
     * counts as absent: "a?uuid=" ends up with two uuid entries, the empty one and the appended
     * one.
     */
    public static void appendParamIfAbsent(Uri uri, Uri.Builder builder, String key, String value) {
        Object[] args = {uri, builder, key, value};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 5820299)) {
            PatchProxy.accessDispatch(args, null, redirect, 5820299);
        } else if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
            builder.appendQueryParameter(key, value);
        }
    }

    /**
     * Returns b() of the first element whose a() equals name exactly, case-sensitive, or null for
     * a null or empty list, a null name or no match.
     */
    public static String findHeaderValue(List<t> headers, String name) {
        Object[] args = {headers, name};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 9816169)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, 9816169);
        }
        if (headers != null && !headers.isEmpty() && name != null) {
            for (t header : headers) {
                if (name.equals(header.a())) {
                    return header.b();
                }
            }
        }
        return null;
    }

    public static List<Pair<String, String>> getCommonHeaders() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 14051389)) {
            return (List) PatchProxy.accessDispatch(args, null, redirect, 14051389);
        }
        // Entries come out in this order: token and userid when a login store exists, then
        // clientType, Content-Type and finally user-agent when available.
        ArrayList headers = new ArrayList();
        LoginStore loginStore = LoginStore.getInstance(MovieProApplication.getAppContext());
        if (loginStore != null) {
            headers.add(new Pair("token", loginStore.getToken()));
            // The user id is turned into text with String.valueOf, so its header value is always a
            // string.
            headers.add(new Pair("userid", String.valueOf(loginStore.getUserId())));
        }
        headers.add(new Pair("clientType", "myPro"));
        headers.add(new Pair("Content-Type", "application/json"));
        // The user agent comes from the JVM http.agent property and is left out when that is null
        // or empty.
        String property = System.getProperty("http.agent");
        if (!TextUtils.isEmpty(property)) {
            headers.add(new Pair("user-agent", property));
        }
        return headers;
    }

    public static boolean hasRangeHeader(List<t> headers) {
        Object[] args = {headers};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Matches the name "RANGE" exactly, so a header named "Range" does not count, and a RANGE
        // header with an empty value counts as absent.
        return PatchProxy.isSupport(args, null, redirect, 10893953) ? ((Boolean) PatchProxy.accessDispatch(args, null, redirect, 10893953)).booleanValue() : !TextUtils.isEmpty(findHeaderValue(headers, "RANGE"));
    }

    public static String appendCommonParams(String url) {
        Object[] args = {url};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 7794532)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, 7794532);
        } else if (TextUtils.isEmpty(url)) {
            // A null or empty url is returned as is, without parsing.
            return url;
        } else {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            // New keys go after the existing query in the order below; utm_content and deviceId
            // both carry AppConfig.imei.
            appendParamIfAbsent(uri, builder, "utm_term", AppConfig.versionName);
            appendParamIfAbsent(uri, builder, "utm_source", AppConfig.channel);
            appendParamIfAbsent(uri, builder, "utm_medium", "android");
            appendParamIfAbsent(uri, builder, "utm_content", AppConfig.imei);
            appendParamIfAbsent(uri, builder, "movieBundleVersion", String.valueOf(AppConfig.versionCode));
            // The format fills A, B, C, D in turn: with productName "X" this gives
            // "AmovieproBXCD-1", since the C slot is empty.
            appendParamIfAbsent(uri, builder, "utm_campaign", String.format("A%sB%sC%sD%s", "moviepro", AppConfig.productName, "", "-1"));
            appendParamIfAbsent(uri, builder, "pushToken", AppConfig.pushToken);
            appendParamIfAbsent(uri, builder, "uuid", AppConfig.loadUuid());
            appendParamIfAbsent(uri, builder, "deviceId", AppConfig.imei);
            appendParamIfAbsent(uri, builder, "riskLevel", "71");
            appendParamIfAbsent(uri, builder, "optimusCode", "10");
            appendParamIfAbsent(uri, builder, "language", AppConfig.language);
            appendParamIfAbsent(uri, builder, "channelId", "40004");
            // The original scheme, host, path and query are kept; only the keys appended above are
            // new.
            return builder.build().toString();
        }
    }
}
