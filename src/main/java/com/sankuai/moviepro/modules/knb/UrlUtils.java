package com.sankuai.moviepro.modules.knb;

import android.text.TextUtils;

/** URL helpers of the KNB web pages. */
public class UrlUtils {
    private static final String JS_SCHEME = "javascript:";

    /** A script as a URL the web view runs: "javascript:" before it unless it has one. */
    public static String toJsUrl(String script) {
        if (TextUtils.isEmpty(script) || script.startsWith(JS_SCHEME)) {
            return script;
        }
        return JS_SCHEME + script;
    }

    /** The app's common query parameters (utm_*, uuid, ...) added; see UrlHelper. */
    public static String appendCommonParams(String url) {
        return UrlHelper.appendCommonParams(url);
    }

    /** The login and location parameters added; see KnbUrlHelper. */
    public static String appendAuthParams(String url) {
        return KnbUrlHelper.appendAuthParams(url);
    }

    /** A web page URL made ready for the app's web container: the common parameters added. */
    public static String toWebUrl(String url) {
        return appendCommonParams(url);
    }
}
