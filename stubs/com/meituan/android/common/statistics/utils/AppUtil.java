package com.meituan.android.common.statistics.utils;

// Stand-in for the maker's statistics SDK helper: the page key is the page object's class and
// identity, so each Activity or Fragment instance has its own key.
public final class AppUtil {
    private AppUtil() {
    }

    public static String generatePageInfoKey(Object page) {
        if (page == null) {
            return "";
        }
        return page.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(page));
    }
}
