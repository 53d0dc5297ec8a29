package com.meituan.passport.utils;

import com.dianping.networklog.Logan;

/**
 * The sign-in flow's log: each line names where it was written, what happened and a detail (which
 * may be empty or null), and goes to the app's Logan log under the "passport" tag.
 */
public final class PassportLogger {
    private static final String[] TAGS = {"passport"};

    private PassportLogger() {
    }

    public static void log(String where, String message, String detail) {
        StringBuilder line = new StringBuilder(String.valueOf(where)).append(": ").append(String.valueOf(message));
        if (detail != null && !detail.isEmpty()) {
            line.append(' ').append(detail);
        }
        Logan.w(line.toString(), 3, TAGS);
    }
}
