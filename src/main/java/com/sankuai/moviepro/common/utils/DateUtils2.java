package com.sankuai.moviepro.common.utils;

import android.text.TextUtils;

/**
 * Request ids for search and list requests: the device uuid joined with the request time, so each
 * request of a device gets its own id.
 */
public class DateUtils2 {

    private DateUtils2() {
    }

    /** Id of a request made at {@code timeMillis} by the device {@code uuid}. */
    public static String createId(long timeMillis, String uuid) {
        return (uuid == null ? "" : uuid) + "_" + timeMillis;
    }

    public static String format(long timeMillis, String uuid) {
        return createId(timeMillis, uuid);
    }

    public static String formatTime(long timeMillis, String uuid) {
        return createId(timeMillis, uuid);
    }

    public static boolean isEmpty(CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
