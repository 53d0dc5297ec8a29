/*
 * makeToast is the one place a toast is built: it maps the duration, uses the application context
 * when there is one, cancels the toast held in current and stores the new one. showToastInternal
 * drops calls with no context or no text and shows what makeToast returns. Every public show
 * method leads there, and the int overloads first turn a string resource into text. Two-argument
 * methods show short toasts, three-argument ones take the caller's duration, and showDebugToast
 * shows long ones only when its flag is set.
 */
package com.sankuai.moviepro.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows toasts. Only one toast is on screen at a time: a new one replaces the last. A duration is Toast.LENGTH_SHORT,
 * Toast.LENGTH_LONG, or a time in milliseconds (2 s or more is shown long). The many names are the callers' own.
 */
public class ToastUtils {

    /**
     * The last toast built by makeToast, kept so the next one can cancel it; it is static, so
     * every caller in the process shares it.
     */
    private static Toast current;

    /**
     * Toast.LENGTH_LONG is 1 and LENGTH_SHORT is 0, so 1 and anything from 2000 up become long and
     * everything else is short: 3500 is long, 1500 short, 0 short.
     */
    private static int toToastDuration(long duration) {
        return duration == Toast.LENGTH_LONG || duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
    }

    public static Toast makeToast(Context context, CharSequence text, long duration) {
        // The toast is built on the application context when the passed context has one, not on
        // the caller's own context.
        Toast toast = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context,
                text, toToastDuration(duration));
        // Cancelling happens here, when the toast is built, so even a toast the caller never shows
        // still replaces and hides the previous one.
        if (current != null) {
            current.cancel();
        }
        current = toast;
        return toast;
    }

    /**
     * The int duration widens to long and goes through the same mapping; the toast comes back
     * unshown, and the caller must call show.
     */
    public static Toast makeText(Context context, CharSequence text, int duration) {
        return makeToast(context, text, duration);
    }

    private static void showToastInternal(Context context, CharSequence text, long duration) {
        // A null context, null text or empty text is skipped without notice; nothing is built, so
        // the current toast stays on screen.
        if (context == null || text == null || text.length() == 0) {
            return;
        }
        // show runs on the toast that makeToast just stored, after the old one was cancelled.
        makeToast(context, text, duration).show();
    }

    /** Shows the text only when the debug flag is set. */
    public static void showDebugToast(boolean debug, Context context, CharSequence text) {
        // Debug toasts are always long; with the flag off nothing happens and the previous toast
        // is not cancelled.
        if (debug) {
            showToastInternal(context, text, Toast.LENGTH_LONG);
        }
    }

    /**
     * The two-argument text methods from here down to showRes all show a short toast; only their
     * names differ.
     */
    public static void show(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * The resource overloads need a non-null context: getString runs before showToastInternal's
     * null check, and an unknown id makes it throw Resources.NotFoundException.
     */
    public static void show(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToast(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * A resource whose string is empty shows nothing, because the empty check runs after the
     * lookup.
     */
    public static void showToast(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * A short toast here still replaces one shown long before it.
     */
    public static void showMessage(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastRes(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showResToast(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showResToast(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showTextToast(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTextToast(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessageRes(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showMessageRes(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Error toasts get no styling of their own: they have the same short duration and take the
     * same path.
     */
    public static void showErrorToast(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showErrorToast(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showText(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showAppToast(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showAppToast(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showToastText(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showToastText(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showTextRes(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showTextRes(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showResource(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showResource(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * The same short toast again; LENGTH_SHORT is 0, which the mapping keeps short.
     */
    public static void showShortToast(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showShortRes(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showShortRes(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showRes(Context context, CharSequence text) {
        showToastInternal(context, text, Toast.LENGTH_SHORT);
    }

    public static void showRes(Context context, int resId) {
        showToastInternal(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    /**
     * From here on each method passes the caller's duration through: LENGTH_LONG, or 2000 and
     * more, gives a long toast, so 3000 is one.
     */
    public static void show(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void show(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    public static void showToast(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showToast(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    /**
     * The duration still comes out only short or long: 1999 shows short and 2000 long, never for
     * exactly that many milliseconds.
     */
    public static void showWithDuration(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showWithDuration(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    /**
     * This showRes overload takes a duration; the two-argument showRes above is always short.
     */
    public static void showRes(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showRes(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    /**
     * A negative duration matches neither test and shows short.
     */
    public static void showMessage(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showMessage(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    public static void showToastWithDuration(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showToastWithDuration(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    public static void showToastRes(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showToastRes(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    public static void showTextToast(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showTextToast(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    /**
     * The same duration rule holds as for the other three-argument methods: LENGTH_SHORT, which is
     * 0, stays short.
     */
    public static void showResWithDuration(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showResWithDuration(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    /**
     * showText with a duration; the overload without one above is always short.
     */
    public static void showText(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showText(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    public static void showTextWithDuration(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showTextWithDuration(Context context, int resId, int duration) {
        showToastInternal(context, context.getString(resId), duration);
    }

    /**
     * showResource with a duration; apart from that, its text and resource overloads act as the
     * short ones do.
     */
    public static void showResource(Context context, CharSequence text, int duration) {
        showToastInternal(context, text, duration);
    }

    public static void showResource(Context context, int resId, int duration) {
        // The last of the resource forms: as with the short resource methods, the context is
        // needed before any check.
        showToastInternal(context, context.getString(resId), duration);
    }
}
