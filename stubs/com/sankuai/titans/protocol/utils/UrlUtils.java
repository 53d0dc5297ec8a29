// Stand-in for the maker's Titans web container protocol: URL helpers.
package com.sankuai.titans.protocol.utils;

public final class UrlUtils {
    private UrlUtils() {
    }

    /** The URL without its query and fragment. */
    public static String clearQueryAndFragment(String url) {
        if (url == null) {
            return null;
        }
        int cut = url.length();
        int q = url.indexOf('?');
        int f = url.indexOf('#');
        if (q >= 0) {
            cut = q;
        }
        if (f >= 0 && f < cut) {
            cut = f;
        }
        return url.substring(0, cut);
    }
}
