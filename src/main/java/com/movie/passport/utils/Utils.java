/*
 * Collects stateless helpers for the passport screens: unit conversion from the app or system
 * display metrics, keyboard and window setup, hint and background styling, password length checks,
 * installed-app checks and the return to the login screen. Most helpers return early or return
 * false when their Context, view or activity is missing. openLogin ties in PluginManager, whose
 * registered login class wins over LoginActivity, and LoginManager, which is given the login mode
 * before the screen starts.
 */
package com.movie.passport.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;

import com.movie.passport.BasePassportActivity;
import com.movie.passport.LoginActivity;
import com.movie.passport.login.LoginManager;
import com.movie.passport.plugins.PluginManager;

import java.lang.ref.WeakReference;
import java.util.Collection;

/** Small helpers of the passport screens. */
public class Utils {
    /**
     * Both bounds are inclusive: 8 and 32 characters pass, 7 and 33 do not.
     */
    public static final int PASSWORD_MIN_LENGTH = 8;
    public static final int PASSWORD_MAX_LENGTH = 32;

    private static Context context() {
        return AppContextHolder.getContext();
    }

    private static DisplayMetrics metrics() {
        Context ctx = context();
        // Without an app context the system resources' metrics are used, so conversions still work
        // before the context is set.
        return ctx != null ? ctx.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest value for positive input: 10dp at
        // density 2.75 is 27.5, plus 0.5 is 28.0, giving 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    /** dp to px, unrounded. */
    public static float e(float dp) {
        return dp * metrics().density;
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String formatString(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // The focused view supplies the window token; with nothing focused the keyboard is left as
        // it is.
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Passport screens draw under a transparent status bar and resize for the keyboard. */
    public static void initWindow(Window window) {
        if (window == null) {
            return;
        }
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static boolean hasNavigationBar(Activity activity) {
        return getNavigationBarHeight(activity, false) > 0;
    }

    public static int getNavigationBarHeight(Activity activity, boolean landscape) {
        Resources res = activity.getResources();
        // Looks up the platform's own dimension by name. When that resource does not exist the
        // height is 0, which hasNavigationBar reads as no bar.
        int id = res.getIdentifier(landscape ? "navigation_bar_height_landscape" : "navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** A hint in its own text size (sp), independent of the size of the typed text. */
    public static void setHintText(EditText editText, String hint, int sizeSp) {
        if (editText == null || hint == null) {
            return;
        }
        SpannableString span = new SpannableString(hint);
        // The span's second argument, true, makes sizeSp a size in density-independent pixels.
        span.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(span);
    }

    public static void setupEditText(EditText editText, String hint, int sizeSp) {
        setHintText(editText, hint, sizeSp);
    }

    public static void setCheckBoxPadding(CheckBox checkBox, int padding) {
        // Only the left padding changes; the other three sides are kept.
        checkBox.setPadding(padding, checkBox.getPaddingTop(), checkBox.getPaddingRight(), checkBox.getPaddingBottom());
    }

    /** A top-to-bottom fade of one colour from alphaStart to alphaEnd, as the view's background. */
    public static void setGradientBackground(String color, View view, String alphaStart, String alphaEnd, Integer cornerRadius) {
        if (view == null) {
            return;
        }
        int base = Color.parseColor(color);
        // The alphas are fractions from 0 to 1 given as strings. A non-numeric one throws
        // NumberFormatException, just as Color.parseColor throws IllegalArgumentException on a bad
        // colour.
        int start = withAlpha(base, Float.parseFloat(alphaStart));
        int end = withAlpha(base, Float.parseFloat(alphaEnd));
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{start, end});
        if (cornerRadius != null) {
            // The radius is in pixels; without it the corners stay square.
            drawable.setCornerRadius(cornerRadius);
        }
        view.setBackground(drawable);
    }

    private static int withAlpha(int color, float alpha) {
        // Scales the fraction to 0-255 with rounding: 0.5 gives 127.5, which rounds to 128.
        return Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color));
    }

    public static boolean isPasswordLengthValid(String password) {
        return password != null && password.length() >= PASSWORD_MIN_LENGTH && password.length() <= PASSWORD_MAX_LENGTH;
    }

    /** The login button is enabled once the password has the allowed length. */
    public static boolean isValidPassword(String password) {
        return isPasswordLengthValid(password);
    }

    public static boolean isQqInstalled() {
        return isInstalled("com.tencent.mobileqq");
    }

    public static boolean isWeChatInstalled() {
        return isInstalled("com.tencent.mm");
    }

    private static boolean isInstalled(String packageName) {
        Context ctx = context();
        if (ctx == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Throws NameNotFoundException when the package is absent, and that is turned into
            // false.
            ctx.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Back to the login screen (after a password or phone change), in password mode. */
    public static void jumpToLogin(WeakReference<BasePassportActivity> ref) {
        // If the activity has already been collected, openLogin receives null and does nothing.
        openLogin(ref.get(), LoginManager.LoginType.ACCOUNT);
    }

    /** Back to the login screen in SMS-code mode. */
    public static void loginByVerifyCode(WeakReference<? extends BasePassportActivity> ref) {
        openLogin(ref.get(), LoginManager.LoginType.DYNAMIC);
    }

    private static void openLogin(Activity activity, LoginManager.LoginType type) {
        // Does nothing for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The login type is recorded on LoginManager before the login screen starts.
        LoginManager.getInstance(activity).setLoginType(type);
        // The host's login screen when it registered one, so an open one below is brought back.
        Class<? extends Activity> loginClass = PluginManager.getInstance().getLoginActivityClass();
        Intent intent = new Intent(activity, loginClass != null ? loginClass : LoginActivity.class);
        // CLEAR_TOP with SINGLE_TOP closes the screens above an existing login screen and delivers
        // this intent to it through onNewIntent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        // The calling screen closes itself after starting the login screen.
        activity.finish();
    }
}
