/*
 * Turns web page URLs into the form the app opens. processUrl first swaps the online box office or
 * cashier host for the stage or test host chosen by the static piaofangEnv or cashierEnv fields,
 * then passes the result through appendToken and then appendCommonParams. appendToken adds the
 * logged-in user's token only for hosts in the three listed domains, so the host swap has to run
 * first for that check to see the final host. appendCommonParams fills in tracking and device
 * query parameters from AppConfig without replacing ones already present. Each public method first
 * asks PatchProxy whether to hand the call off and, if so, returns the dispatched result instead;
 * the two description methods map an environment code to a display label.
 */
package com.sankuai.moviepro.modules.knb;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.account.service.LoginStore;
import com.sankuai.moviepro.config.AppConfig;

import java.util.Locale;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class UrlHelper {

    // 10: online, 11: stage, 12: test
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int piaofangEnv = 10;

    // 20: online, 21: stage, 22: test
    @SuppressFBWarnings("MS_CANNOT_BE_FINAL")
    public static int cashierEnv = 20;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String appendCommonParams(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 4488948)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 4488948);
        }

        // Null and empty input give an empty string rather than a URL made only of parameters.
        if (TextUtils.isEmpty(url)) {
            return "";
        }

        Uri parseUri = Uri.parse(url);
        Uri.Builder builder = parseUri.buildUpon();

        // Each parameter is added only when the incoming URL lacks it or has it empty; in the
        // empty case Uri.Builder appends a second occurrence and the empty one stays, so a value
        // the caller set is never replaced.
        if (TextUtils.isEmpty(parseUri.getQueryParameter("utm_term"))) {
            builder.appendQueryParameter("utm_term", AppConfig.versionName);
        }

        if (TextUtils.isEmpty(parseUri.getQueryParameter("utm_source"))) {
            builder.appendQueryParameter("utm_source", AppConfig.channel);
        }

        if (TextUtils.isEmpty(parseUri.getQueryParameter("utm_medium"))) {
            builder.appendQueryParameter("utm_medium", "android");
        }

        if (TextUtils.isEmpty(parseUri.getQueryParameter("utm_content"))) {
            // utm_content and deviceId both carry AppConfig.imei.
            builder.appendQueryParameter("utm_content", AppConfig.imei);
        }

        if (TextUtils.isEmpty(parseUri.getQueryParameter("movieBundleVersion"))) {
            builder.appendQueryParameter("movieBundleVersion", String.valueOf(AppConfig.versionCode));
        }

        if (TextUtils.isEmpty(parseUri.getQueryParameter("version_name"))) {
            builder.appendQueryParameter("version_name", AppConfig.versionName);
        }

        // With productName "pro" the campaign value is "AmovieproBproCD-1", since the C slot is
        // always empty and the D slot is always -1.
        if (TextUtils.isEmpty(parseUri.getQueryParameter("utm_campaign"))) {
            builder.appendQueryParameter("utm_campaign",
                    String.format("A%sB%sC%sD%s", "moviepro", AppConfig.productName, "", "-1"));
        }

        if (TextUtils.isEmpty(parseUri.getQueryParameter("pushToken"))) {
            builder.appendQueryParameter("pushToken", AppConfig.pushToken);
        }

        if (TextUtils.isEmpty(parseUri.getQueryParameter("uuid"))) {
            builder.appendQueryParameter("uuid", AppConfig.loadUuid());
        }

        if (TextUtils.isEmpty(parseUri.getQueryParameter("deviceId"))) {
            builder.appendQueryParameter("deviceId", AppConfig.imei);
        }

        return builder.build().toString();
    }

    /**
     * Adds the login token to URLs whose host is, or is a subdomain of, ticketing.example,
     * marketplace.example or corpnet.example and whose token parameter is missing or empty; for a
     * logged-out user, or a null account service, the URL is returned exactly as given.
     */
    @SuppressFBWarnings("DLS_DEAD_LOCAL_STORE")
    public static String appendToken(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 15829259)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 15829259);
        }

        if (TextUtils.isEmpty(url)) {
            return "";
        }
        
        LoginStore accountService = MovieProApplication.instance.accountService;
        SharedPreferences preferences = MovieProApplication.getAppContext().
                getSharedPreferences("settings", Context.MODE_PRIVATE);
        if (accountService != null && accountService.isLoggedIn()) {
            Uri parseUri = Uri.parse(url);
            String host = parseUri.getHost();
            Uri.Builder builder = parseUri.buildUpon();
            // The empty-host check skips relative or schemeless URLs, whose parsed host is null.
            if (!TextUtils.isEmpty(host)
                    && (isHostInDomain(host, "ticketing.example")
                    || isHostInDomain(host, "marketplace.example")
                    || isHostInDomain(host, "corpnet.example"))
                    && TextUtils.isEmpty(parseUri.getQueryParameter("token"))) {
                if (url.contains("token=") && parseUri.getQueryParameter("token") != null
                        && !url.contains("pay_token")) {
                    return url.replace("token=", "token=" + accountService.getToken());
                } else {
                    // Reached when no token parameter exists, or when an empty one sits in a URL
                    // that also contains pay_token; the token is then added as a new parameter.
                    builder.appendQueryParameter("token", accountService.getToken());
                }
            }
            // For logged-in users the URL is rebuilt through Uri.Builder even when no token was
            // added, so the result is the Builder's rendering of the parsed URL.
            url = builder.build().toString();
        }
        return url;
    }

    /**
     * Case-insensitive match: for domain "ticketing.example", both "ticketing.example" and
     * "m.Ticketing.example" match, but "xticketing.example" does not, because a suffix match needs
     * the leading dot.
     */
    private static boolean isHostInDomain(String host, String domain) {
        // Locale.ROOT keeps lowercasing independent of the device language.
        String h = host.toLowerCase(Locale.ROOT);
        return h.equals(domain) || h.endsWith("." + domain);
    }

    public static String processUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 2765766)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 2765766);
        }

        // Cashier pay URLs take the cashier swap only in a non-online cashier environment; every
        // other URL, including cashier URLs while cashierEnv is 20, goes through the box office
        // swap, which leaves URLs without its host untouched. Null input ends up as an empty
        // string.
        if (!TextUtils.isEmpty(url) && cashierEnv != 20 && url.contains("https://mcashier.ticketing.example/cashier/pay")) {
            return appendCommonParams(appendToken(replaceCashierHost(url)));
        }

        return appendCommonParams(appendToken(replacePiaofangHost(url)));
    }

    /**
     * Swaps every occurrence of the online cashier pay prefix for the stage (21) or test (22)
     * prefix; URLs without that prefix, and other cashierEnv values, come back unchanged.
     */
    public static String replaceCashierHost(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 1466017)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 1466017);
        }

        if (TextUtils.isEmpty(url)) return "";

        String onlineHost = "";
        if (url.contains("https://mcashier.ticketing.example/cashier/pay")) {
            onlineHost = "https://mcashier.ticketing.example/cashier/pay";
        }

        if (TextUtils.isEmpty(onlineHost)) {
            return url;
        }

        switch (cashierEnv) {
            case 21:
                url = url.replace(onlineHost, "http://mcashier.st.ticketing.example/cashier/pay");
                break;
            case 22:
                url = url.replace(onlineHost, "http://mcashier.test.ticketing.example/cashier/pay");
                break;
            default:
                break;
        }

        return url;
    }

    /**
     * Box office counterpart of replaceCashierHost, where 11 selects stage, 12 selects test and
     * any other value keeps the URL.
     */
    public static String replacePiaofangHost(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, 3232764)) {
            return (String) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, 3232764);
        }

        if (TextUtils.isEmpty(url)) return "";

        String onlineHost = "";
        if (url.contains("https://boxoffice.ticketing.example")) {
            onlineHost = "https://boxoffice.ticketing.example";
        }

        if (TextUtils.isEmpty(onlineHost)) {
            return url;
        }

        switch (piaofangEnv) {
            case 11:
                url = url.replace(onlineHost, "http://pf.st.ticketing.example");
                break;
            case 12:
                url = url.replace(onlineHost, "http://pf.movie.test.corpnet.example");
                break;
        }

        return url;
    }

    /**
     * Maps a cashier code to a label made of the environment name, a newline and its base URL, and
     * returns an empty string for unknown codes; it reads its parameter, not the static field of
     * the same name.
     */
    public static String cashierEnvDescription(int cashierEnv) {
        if (PatchProxy.isSupport(new Object[]{cashierEnv}, null, changeQuickRedirect, 15364347)) {
            return (String) PatchProxy.accessDispatch(new Object[]{cashierEnv}, null, changeQuickRedirect, 15364347);
        }
        switch (cashierEnv) {
            case 22:
                return "QA Test : \nhttp://mcashier.test.ticketing.example/cashier/pay";
            case 21:
                return "stage环境 : \nhttp://mcashier.st.ticketing.example/cashier/pay";
            case 20:
                return "线上环境 : \nhttps://mcashier.ticketing.example/cashier/pay";
            default:
                return "";
        }
    }

    /**
     * Box office counterpart of cashierEnvDescription for codes 10 to 12, again returning an empty
     * string for any other value.
     */
    public static String piaofangEnvDescription(int piaofangEnv) {
        if (PatchProxy.isSupport(new Object[]{piaofangEnv}, null, changeQuickRedirect, 2721287)) {
            return (String) PatchProxy.accessDispatch(new Object[]{piaofangEnv}, null, changeQuickRedirect, 2721287);
        }
        switch (piaofangEnv) {
            case 12:
                return "Test : \nhttp://pf.movie.test.corpnet.example";
            case 11:
                return "stage环境 : \nhttp://pf.st.ticketing.example";
            case 10:
                return "线上环境 : \nhttps://boxoffice.ticketing.example";
            default:
                return "";
        }
    }
}
