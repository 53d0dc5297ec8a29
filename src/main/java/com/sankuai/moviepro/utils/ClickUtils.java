package com.sankuai.moviepro.utils;

import android.os.SystemClock;

/**
 * Click helpers shared by the screens.
 */
public class ClickUtils {
    private static long lastClickTime;

    /**
     * True when this click comes within interval ms of the last one that was let through (the click is to be dropped);
     * otherwise the click is recorded and false is returned.
     */
    public static boolean isDebounced(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
