package com.sankuai.moviepro.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.DialogInterface;

import com.sankuai.moviepro.MovieProApplication;

/** Debug-build check and small helpers of the older screens (confirm dialog, number text parsing, text length). */
public class DebugUtils {

    /** True when the installed app is a debuggable build. */
    public static boolean isDebug() {
        Context context = MovieProApplication.getAppContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * A confirm dialog from string resources; a 0 id leaves that part out. The runnables run when the positive
     * or negative button is pressed; null does nothing but close the dialog.
     */
    public static AlertDialog createDialog(Context context, int titleRes, int messageRes, int iconRes, int positiveRes,
                                           int negativeRes, final Runnable onPositive, final Runnable onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (titleRes != 0) {
            builder.setTitle(titleRes);
        }
        if (messageRes != 0) {
            builder.setMessage(messageRes);
        }
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        if (positiveRes != 0) {
            builder.setPositiveButton(positiveRes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onPositive != null) {
                        onPositive.run();
                    }
                }
            });
        }
        if (negativeRes != 0) {
            builder.setNegativeButton(negativeRes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (onNegative != null) {
                        onNegative.run();
                    }
                }
            });
        }
        return builder.create();
    }

    /** Keeps the digits, the decimal point and a leading minus sign of a formatted number ("1,234.5万" -> "1234.5"). */
    public static String filterNumber(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if ((c >= '0' && c <= '9') || c == '.' || (c == '-' && sb.length() == 0)) {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static float toFloat(String text) {
        return Float.parseFloat(text);
    }

    /** Display length: a non-ASCII character (Chinese) counts 2, others 1. */
    public static int getTextLength(String text) {
        if (text == null) {
            return 0;
        }
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            length += text.charAt(i) > 0x7f ? 2 : 1;
        }
        return length;
    }
}
