package com.meituan.passport.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.singleton.ApplicationContextHolder;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Map;

/**
 * Small helpers of the passport pages: opening a web page of the passport server with query
 * parameters, readying a routing activity that has no layout of its own, reading the passport's
 * texts, and telling a failure caused by a wrong device clock.
 */
public final class Utils {

    private Utils() {
    }

    /** A routing activity shows nothing itself: it switches off its own open animation. */
    public static void prepareActivity(Activity activity) {
        if (activity != null) {
            activity.overridePendingTransition(0, 0);
        }
    }

    /** Opens url with params appended as query parameters; no page to open it is not an error. */
    public static void openUrl(Context context, String url, Map<String, String> params) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            PassportLogger.log("Utils.openUrl", "no activity for url", url);
        }
    }

    public static String getString(int resId) {
        return ApplicationContextHolder.getContext().getString(resId);
    }

    /** A device clock far off makes the server's certificate look expired or not yet valid. */
    public static boolean isSystemClockError(Throwable throwable) {
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (t instanceof CertificateNotYetValidException || t instanceof CertificateExpiredException) {
                return true;
            }
        }
        return false;
    }
}
