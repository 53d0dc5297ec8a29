/*
 * Turns launch Intents and URIs into Bundles, classifies URLs as movie, TV or net-movie pages,
 * derives the bar color and navigation icon type from query parameters, and appends login and
 * location parameters to URLs. intentToBundle calls uriToBundle, which calls urlToBundle. So a
 * page address carried in the url query parameter goes through UrlHelper.processUrl, and is then
 * overlaid by the other query parameters and finally by the Intent extras. appendAuthParams reads
 * the token and user id from the application's LoginStore and the last stored coordinates from
 * shared preferences.
 */
package com.sankuai.moviepro.modules.knb;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dianping.networklog.Logan;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.common.utils.ToastUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.titans.result.privacy.PrivacyTitansManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KnbUrlHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Precedence example: a data URI with ?id=1 and an extra id=2 give id=2, because extras are
     * put after the URI's parameters. A null Intent gives an empty Bundle.
     */
    public static Bundle intentToBundle(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, null, changeQuickRedirect, 8414577)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{intent}, null, changeQuickRedirect, 8414577);
        }
        if (intent == null) {
            return new Bundle();
        }
        Bundle extras = uriToBundle(intent.getData());
        if (intent.getExtras() != null) {
            extras.putAll(intent.getExtras());
        }
        return extras;
    }

    /**
     * The url parameter goes only through urlToBundle and is never copied raw. Every other
     * parameter is put as a string, and for a repeated name getQueryParameter keeps only the first
     * value.
     */
    public static Bundle uriToBundle(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, 3886572)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, 3886572);
        }
        if (uri == null) {
            return new Bundle();
        }
        Bundle extras = urlToBundle(uri.getQueryParameter("url"));
        for (String paramKey : uri.getQueryParameterNames()) {
            if (!"url".equals(paramKey)) {
                extras.putString(paramKey, uri.getQueryParameter(paramKey));
            }
        }
        return extras;
    }

    /**
     * A null or empty url gives an empty Bundle. If processUrl throws, the exception is printed
     * and the Bundle stays empty instead of holding the raw url.
     */
    public static Bundle urlToBundle(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 5247780)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 5247780);
        }
        Bundle extras = new Bundle();
        if (TextUtils.isEmpty(url)) {
            return extras;
        }
        try {
            extras.putString("url", UrlHelper.processUrl(url));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return extras;
    }

    @Nullable
    public static String getBarThemeColor(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 4405269)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 4405269);
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // 根据url参数来设定网页顶部颜色
        String color = null;

        // The order matters. Media URLs start with the dark color. barTheme "dark" or "undefined"
        // returns it at once. Any other non-empty barTheme replaces it with "#" prefixed, so
        // barTheme=ff0000 on a movie page gives "#ff0000". With no barTheme, a non-media URL gives
        // null.
        final Uri uri = Uri.parse(url);
        String barTheme = uri.getQueryParameter("barTheme");

        if (isMediaUrl(url)) {
            color = "#181622";
        }

        if ("dark".equals(barTheme) || "undefined".equals(barTheme)) {
            return "#181622";
        }

        if (!TextUtils.isEmpty(barTheme)) {
            color = "#" + barTheme;
        }

        return color;
    }

    /**
     * A null URI, or a missing, empty or non-numeric navIconType, gives 0. A parse failure also
     * shows a toast when MovieProUtils.isDisabled() returns true.
     */
    public static int getNavIconType(Uri uri) {
        if (PatchProxy.isSupport(new Object[]{uri}, null, changeQuickRedirect, 1228392)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{uri}, null, changeQuickRedirect, 1228392);
        }
        if (uri == null) {
            return 0;
        }
        String navIconTypeStr = uri.getQueryParameter("navIconType");
        if (!TextUtils.isEmpty(navIconTypeStr)) {
            try {
                return Integer.parseInt(navIconTypeStr);
            } catch (NumberFormatException e2) {
                if (MovieProUtils.isDisabled()) {
                    ToastUtils.show(MovieProApplication.getAppContext(), "navIconType异常");
                }
            }
        }
        return 0;
    }

    public static boolean isMovieUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 1106998)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 1106998);
        }
        if (url == null) {
            return false;
        }
        // Only the text before the first '?' is tested, so query parameters can never cause a
        // match. The pattern needs that text to end with any character, then example/movie/, then
        // one or more digits. A path ending ".example/movie/42" matches; one ending
        // ".example/movie/42/" does not.
        String[] parts = url.split("[?]");
        Pattern pattern = Pattern.compile(".example/movie/\\d+$");
        Matcher matcher = pattern.matcher(parts[0]);
        return matcher.find();
    }

    public static boolean isNetMovieUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 13732206)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 13732206);
        }
        if (url == null) {
            return false;
        }
        // Same test as isMovieUrl, with netMovie as the path segment before the digits.
        String[] parts = url.split("[?]");
        Pattern pattern = Pattern.compile(".example/netMovie/\\d+$");
        Matcher matcher = pattern.matcher(parts[0]);
        return matcher.find();
    }

    public static boolean isTvUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 9305226)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 9305226);
        }
        if (url == null) {
            return false;
        }
        // Same test as isMovieUrl, with tv as the path segment before the digits.
        String[] parts = url.split("[?]");
        Pattern pattern = Pattern.compile(".example/tv/\\d+$");
        Matcher matcher = pattern.matcher(parts[0]);
        return matcher.find();
    }

    /**
     * Each parameter is appended only when the URI is hierarchical and the original URL lacks a
     * non-empty value for that name, so an existing token, userid, lat or lng is never replaced. A
     * non-hierarchical URI is still rebuilt through builder.toString(), with nothing added.
     */
    public static String appendAuthParams(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 13184720)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 13184720);
        }
        if (!TextUtils.isEmpty(url)) {
            boolean shouldAppendAppName;
            final Uri oldUri = Uri.parse(url);
            shouldAppendAppName = oldUri.isHierarchical();
            final Uri.Builder builder = oldUri.buildUpon();
            // f=android
            if (shouldAppendAppName) {
                // An existing f with another value is kept, and a second f=android is appended
                // after it.
                boolean hasAppName = "android".equals(oldUri.getQueryParameter("f"));
                if (!hasAppName) {
                    builder.appendQueryParameter("f", "android");
                }
            }

            // The token is added only when non-empty, and userid only when getUserId() is above 0,
            // so an id of 0 or less is left out.
            LoginStore accountService = MovieProApplication.instance.accountService;
            String token = accountService.getToken();
            String userId = Long.toString(accountService.getUserId());
            boolean hasToken = !TextUtils.isEmpty(token);
            boolean hasUserId = accountService.getUserId() > 0;
            // 设置token
            if (hasToken && shouldAppendAppName && TextUtils.isEmpty(oldUri.getQueryParameter("token"))) {
                builder.appendQueryParameter("token", token);
            }

            // 设置userid
            if (hasUserId && shouldAppendAppName && TextUtils.isEmpty(oldUri.getQueryParameter("userid"))) {
                builder.appendQueryParameter("userid", userId);
            }

            boolean isPrivacyOn = PrivacyTitansManager.getInstance().isQueryPrivacySwitch();
            Logan.w("MTWebPageLifeCycle.wrapUrl---queryPrivacySwitch=" + isPrivacyOn + " ;---url is " + url, 35, new String[]{"privacy_query"});

            // 隐私开关关闭，或该url已登记位置隐私时，才附加经纬度
            if (!isPrivacyOn || PrivacyTitansManager.getInstance().privacyRegisteredLocation(url)) {
                // Float.toString never returns an empty string, so whenever this branch runs lat
                // and lng count as present. With nothing stored they are appended as "0.0".
                String lat = Float.toString(SharedPrefUtils.getFloat("locatedCity",
                        "locatedLat", 0.0F));
                String lon = Float.toString(SharedPrefUtils.getFloat("locatedCity",
                        "locatedLon", 0.0F));
                boolean hasLatValue = !TextUtils.isEmpty(lat);
                boolean hasLngValue = !TextUtils.isEmpty(lon);
                // 设置经纬度
                if (hasLatValue && shouldAppendAppName && TextUtils.isEmpty(oldUri.getQueryParameter("lat"))) {
                    builder.appendQueryParameter("lat", lat);
                }

                if (hasLngValue && shouldAppendAppName && TextUtils.isEmpty(oldUri.getQueryParameter("lng"))) {
                    builder.appendQueryParameter("lng", lon);
                }
                Logan.w("MTWebPageLifeCycle.wrapUrl---queryPrivacySwitch=" + isPrivacyOn + " ;hasLatValue=" + hasLatValue + " ;hasLngValue=" + hasLngValue + " ;---url is " + url, 35, new String[]{"privacy_query"});
            }
            url = builder.toString();
        }
        return url;
    }

    public static boolean isMediaUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 3821604)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 3821604);
        }

        // True for any of the three page kinds; getBarThemeColor uses it to choose the dark
        // default color.
        return isMovieUrl(url) || isTvUrl(url) || isNetMovieUrl(url);
    }
}
