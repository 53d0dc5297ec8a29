package com.meituan.passport;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;

/**
 * Colours of the passport screens taken from the current theme: the theme colour (colorAccent),
 * any colour attribute, the selected/plain text colours of a tab, and whether a request failed
 * because the device clock makes the server's certificate look expired or not yet valid.
 */
public final class PassportThemeColors {
    private PassportThemeColors() {
    }

    /** The theme colour of the passport screens: the theme's colorAccent. */
    public static int getThemeColor(Context context) {
        return getAttrColor(context, android.R.attr.colorAccent);
    }

    /** The colour the theme gives {@code attr}, or 0 when the theme has none. */
    public static int getAttrColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        if (value.resourceId != 0 && value.type < TypedValue.TYPE_FIRST_COLOR_INT) {
            return context.getResources().getColor(value.resourceId);
        }
        return value.data;
    }

    /** Text colours of a checkable tab: {@code selected} while checked or selected, {@code normal} otherwise. */
    public static ColorStateList createColorStateList(int selected, int normal) {
        return new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {android.R.attr.state_selected}, {}},
                new int[]{selected, selected, normal});
    }

    /** True when the failure (or one of its causes) is a certificate rejected for its dates. */
    public static boolean isSystemClockError(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause()) {
            if (t instanceof CertificateExpiredException || t instanceof CertificateNotYetValidException) {
                return true;
            }
            if (t.getCause() == t) {
                break;
            }
        }
        return false;
    }
}
