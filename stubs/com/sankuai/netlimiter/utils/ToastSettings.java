// Stand-in for the maker's network limiter SDK: whether the limiter shows a toast when it limits a request, kept in memory for the process.
package com.sankuai.netlimiter.utils;

public final class ToastSettings {
    private static volatile boolean toastEnabled;

    private ToastSettings() {
    }

    public static boolean isToastEnabled() {
        return toastEnabled;
    }

    public static void setToastEnabled(boolean enabled) {
        toastEnabled = enabled;
    }
}
