/*
 * Static helpers with no instances. Every dialog variant, from texts, resource ids, Runnables or
 * listeners, ends in build, which adds only the parts whose text is non-empty. The showDialog
 * variants also show the dialog, but only for a live activity. setupWindow and its aliases style a
 * window. canShare keeps one shared timestamp so that close share requests are refused. isMobile
 * and isEmail check trimmed form input against the two patterns.
 */
package com.sankuai.moviepro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import java.util.regex.Pattern;

/**
 * Confirm dialogs built from texts or string resources, the window style of the app's full-screen
 * forms, a phone picker, and the phone/email checks of the contact forms.
 */
public class DialogUtils {

    /**
     * Matches exactly 11 digits with a leading 1: "12345678901" passes, while a 10-digit number or
     * one with a "+86" prefix fails.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * The part after @ needs at least one dot-separated label after the first, so a host name
     * without a dot fails.
     */
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /** Share requests closer together than this are refused, so one tap opens one share panel. */
    private static final long SHARE_INTERVAL = 1000L;
    /**
     * Zero means no share has been allowed yet, so the first request always passes.
     */
    private static long lastShareTime;

    private DialogUtils() {
    }

    // ---- window style of the form screens ----

    /** White status bar with dark icons; the window resizes for the soft keyboard. */
    public static void setupWindow(Window window) {
        if (window == null) {
            return;
        }
        // A status bar color set with setStatusBarColor takes effect only when the window draws
        // the system bar backgrounds, so this flag comes first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        // The light-status-bar bit is ORed into the existing flags so other system UI flags
        // already set on the decor view are kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * initWindow, setWindowStyle and applyWindowStyle are plain aliases of setupWindow.
     */
    public static void initWindow(Window window) {
        setupWindow(window);
    }

    public static void setWindowStyle(Window window) {
        setupWindow(window);
    }

    public static void applyWindowStyle(Window window) {
        setupWindow(window);
    }

    // ---- confirm dialogs ----

    /**
     * A dialog from texts; an empty text leaves that part out. The runnables run when the positive
     * or negative button is pressed; null only closes the dialog.
     */
    public static AlertDialog createDialog(Context context, CharSequence title, CharSequence message, int iconRes,
                                           CharSequence positive, CharSequence negative,
                                           Runnable onPositive, Runnable onNegative) {
        // toListener wraps each Runnable, so a null one still yields a listener whose click only
        // closes the dialog.
        return build(context, title, message, iconRes, positive, negative, toListener(onPositive), toListener(onNegative));
    }

    /** The same from string resources; a 0 id leaves that part out. */
    public static AlertDialog createDialog(Context context, int titleRes, int messageRes, int iconRes,
                                           int positiveRes, int negativeRes,
                                           Runnable onPositive, Runnable onNegative) {
        // Each resource id goes through text(), and a 0 id becomes null, which build treats as
        // empty and leaves out.
        return createDialog(context, text(context, titleRes), text(context, messageRes), iconRes,
                text(context, positiveRes), text(context, negativeRes), onPositive, onNegative);
    }

    /**
     * Listener variant: the listeners reach build unchanged, and a null listener leaves only the
     * dialog's own dismissal on click.
     */
    public static AlertDialog createDialog(Context context, int titleRes, int messageRes, int iconRes,
                                           int positiveRes, int negativeRes,
                                           DialogInterface.OnClickListener onPositive,
                                           DialogInterface.OnClickListener onNegative) {
        return build(context, text(context, titleRes), text(context, messageRes), iconRes,
                text(context, positiveRes), text(context, negativeRes), onPositive, onNegative);
    }

    /**
     * create, buildDialog and both createConfirmDialog overloads only forward to the matching
     * createDialog.
     */
    public static AlertDialog create(Context context, CharSequence title, CharSequence message, int iconRes,
                                     CharSequence positive, CharSequence negative,
                                     Runnable onPositive, Runnable onNegative) {
        return createDialog(context, title, message, iconRes, positive, negative, onPositive, onNegative);
    }

    public static AlertDialog buildDialog(Context context, CharSequence title, CharSequence message, int iconRes,
                                          CharSequence positive, CharSequence negative,
                                          Runnable onPositive, Runnable onNegative) {
        return createDialog(context, title, message, iconRes, positive, negative, onPositive, onNegative);
    }

    public static AlertDialog createConfirmDialog(Context context, CharSequence title, CharSequence message, int iconRes,
                                                  CharSequence positive, CharSequence negative,
                                                  Runnable onPositive, Runnable onNegative) {
        return createDialog(context, title, message, iconRes, positive, negative, onPositive, onNegative);
    }

    public static AlertDialog createConfirmDialog(Context context, int titleRes, int messageRes, int iconRes,
                                                  int positiveRes, int negativeRes,
                                                  Runnable onPositive, Runnable onNegative) {
        return createDialog(context, titleRes, messageRes, iconRes, positiveRes, negativeRes, onPositive, onNegative);
    }

    /** Builds and shows a two-button dialog. */
    public static AlertDialog showDialog(Activity activity, CharSequence title, CharSequence message, int iconRes,
                                         CharSequence positive, CharSequence negative,
                                         DialogInterface.OnClickListener onPositive,
                                         DialogInterface.OnClickListener onNegative) {
        // The built dialog is returned even when the activity is finishing and show() skipped it,
        // so callers get a dialog that is not on screen.
        return show(activity, build(activity, title, message, iconRes, positive, negative, onPositive, onNegative));
    }

    /** Builds and shows a dialog with one button. */
    public static AlertDialog showDialog(Activity activity, CharSequence title, CharSequence message, int iconRes,
                                         CharSequence positive, DialogInterface.OnClickListener onPositive) {
        // The negative text is null, so build adds no negative button and the null listener is
        // never used.
        return showDialog(activity, title, message, iconRes, positive, null, onPositive, null);
    }

    public static AlertDialog showAlert(Activity activity, CharSequence title, CharSequence message, int iconRes,
                                        CharSequence positive, DialogInterface.OnClickListener onPositive) {
        return showDialog(activity, title, message, iconRes, positive, onPositive);
    }

    public static AlertDialog showResultDialog(Activity activity, CharSequence title, CharSequence message, int iconRes,
                                               CharSequence positive, DialogInterface.OnClickListener onPositive) {
        return showDialog(activity, title, message, iconRes, positive, onPositive);
    }

    /** Lets the user pick one of several numbers and opens the dialer with it. */
    public static AlertDialog showPhoneDialog(final Activity activity, final String[] phones) {
        // Returns null rather than an empty dialog when there is no live activity or no number to
        // list.
        if (activity == null || activity.isFinishing() || phones == null || phones.length == 0) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(phones, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        // ACTION_DIAL opens the dialer with the trimmed number filled in and
                        // places no call.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phones[which].trim()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                })
                .create();
        dialog.show();
        return dialog;
    }

    /** False for a share request that follows the previous one too closely. */
    public static synchronized boolean canShare() {
        // elapsedRealtime counts from boot and is not moved by clock changes. Example: an allowed
        // share at 5000 ms and a request at 5600 ms gives 600 < 1000, so it is refused. A refused
        // request leaves lastShareTime at 5000, so one at 6000 passes.
        long now = SystemClock.elapsedRealtime();
        if (lastShareTime != 0 && now - lastShareTime < SHARE_INTERVAL) {
            return false;
        }
        lastShareTime = now;
        return true;
    }

    // ---- checks of the contact forms ----

    /** An 11-digit mainland mobile number starting with 1. */
    public static boolean isMobile(String text) {
        // Both checks trim first, so surrounding spaces typed into a form still match, and null is
        // false.
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    public static boolean isEmail(String text) {
        return text != null && EMAIL.matcher(text.trim()).matches();
    }

    // ---- helpers ----

    private static AlertDialog show(Activity activity, AlertDialog dialog) {
        // Showing a dialog on the window of a finishing activity can throw, so the show is skipped
        // then.
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    private static CharSequence text(Context context, int res) {
        return res == 0 ? null : context.getText(res);
    }

    private static DialogInterface.OnClickListener toListener(final Runnable runnable) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (runnable != null) {
                    runnable.run();
                }
            }
        };
    }

    private static AlertDialog build(Context context, CharSequence title, CharSequence message, int iconRes,
                                     CharSequence positive, CharSequence negative,
                                     DialogInterface.OnClickListener onPositive,
                                     DialogInterface.OnClickListener onNegative) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // TextUtils.isEmpty is true for null and "", so either leaves that part out. A button
        // whose text is empty is not added at all, and its listener is dropped with it.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(message);
        }
        if (iconRes != 0) {
            builder.setIcon(iconRes);
        }
        if (!TextUtils.isEmpty(positive)) {
            builder.setPositiveButton(positive, onPositive);
        }
        if (!TextUtils.isEmpty(negative)) {
            builder.setNegativeButton(negative, onNegative);
        }
        return builder.create();
    }
}
