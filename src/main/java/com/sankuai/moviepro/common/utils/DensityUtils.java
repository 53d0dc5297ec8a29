/*
 * Size helpers for layout code. The dp, sp and zoom conversions read Resources.getSystem()
 * metrics, the whole display's, while the Context and Activity overloads read that context's own
 * metrics or window. Conversions to int add 0.5 before the cast, which rounds positive values to
 * the nearest pixel. The zoom forms first round to whole pixels and then truncate the product.
 * System bar heights come from the platform's named dimen resources and fall back to 0 when a
 * resource is missing.
 */
package com.sankuai.moviepro.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * Converts between dp, sp and pixels with the display metrics, and reads the screen, status bar and navigation bar
 * sizes. The many names are the ones the callers use; the "zoom"/"scale" forms convert and then multiply by the
 * zoom factor of share images.
 */
public class DensityUtils {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    // dp -> px
    public static int dp2px(float dp) {
        // Example: 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, so 28px.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    public static int dip2px(float dp) {
        return dp2px(dp);
    }

    public static int dipToPx(float dp) {
        return dp2px(dp);
    }

    public static int toPx(float dp) {
        return dp2px(dp);
    }

    public static int toPixels(float dp) {
        return dp2px(dp);
    }

    public static float applyDimension(int unit, float value) {
        return TypedValue.applyDimension(unit, value, metrics());
    }

    // px -> dp
    public static int px2dp(float px) {
        // Example: 100px at density 3 gives 33.33 + 0.5, truncated to 33dp.
        return (int) (px / metrics().density + 0.5f);
    }

    public static int pxToDp(float px) {
        return px2dp(px);
    }

    public static int px2dip(float px) {
        return px2dp(px);
    }

    public static int toDp(float px) {
        return px2dp(px);
    }

    public static int toDpWidth(float px) {
        return px2dp(px);
    }

    public static int toImageSize(float px) {
        return px2dp(px);
    }

    public static int toImageHeight(float px) {
        return px2dp(px);
    }

    // sp -> px
    public static int sp2px(float sp) {
        // scaledDensity includes the user's font scale, so the result grows with the system text
        // size setting.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }

    public static int spToPx(float sp) {
        return sp2px(sp);
    }

    public static int sp(float sp) {
        return sp2px(sp);
    }

    // dp converted, then multiplied by a zoom factor
    public static int dp2pxWithZoom(float dp, float zoom) {
        // Example: 10dp at density 3 is 30px, and zoom 1.5 gives 45px; the fraction of the product
        // is dropped, not rounded.
        return (int) (dp2px(dp) * zoom);
    }

    public static int dp2pxWithScale(float dp, float zoom) {
        return dp2pxWithZoom(dp, zoom);
    }

    public static int scaledDp2px(float dp, float zoom) {
        return dp2pxWithZoom(dp, zoom);
    }

    public static int dp2pxScaled(float dp, float zoom) {
        return dp2pxWithZoom(dp, zoom);
    }

    public static int scaledPx(float dp, float zoom) {
        return dp2pxWithZoom(dp, zoom);
    }

    // a pixel (or text) size multiplied by a zoom factor
    public static int scale(int px, float zoom) {
        return (int) (px * zoom);
    }

    public static float scale(float size, float zoom) {
        return size * zoom;
    }

    public static int scalePx(int px, float zoom) {
        return (int) (px * zoom);
    }

    public static int scaleSize(int px, float zoom) {
        return (int) (px * zoom);
    }

    public static int zoomSize(float size, float zoom) {
        return (int) (size * zoom);
    }

    public static float textSizeWithScale(float size, float zoom) {
        return size * zoom;
    }

    public static float scaledSp(float size, float zoom) {
        return size * zoom;
    }

    public static float scaledTextSize(float size, float zoom) {
        return size * zoom;
    }

    /** A text size for this screen: the size scaled down by factor on screens narrower than 360dp. */
    public static float fontSizeForScreen(float size, float factor) {
        // Example: 1080px at density 3 is 360dp, which is not below 360, so size stays unchanged;
        // at 1.0 factor the size is unchanged on any screen.
        return px2dp(getScreenWidth()) < 360 ? size * factor : size;
    }

    /** A width given on a design of designWidth dp, mapped onto the screen width in px. */
    public static int designToScreen(float width, float designWidth) {
        // Example: on a 1080px screen, width 100 on a 375 design gives 1080 * 100 / 375 = 288px. A
        // designWidth of 0 makes the quotient infinite, which the int cast turns into
        // Integer.MAX_VALUE.
        return (int) (getScreenWidth() * width / designWidth);
    }

    public static int scaleWidth(float width, float designWidth) {
        return designToScreen(width, designWidth);
    }

    // screen
    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int screenWidth() {
        return getScreenWidth();
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int screenHeight() {
        return getScreenHeight();
    }

    /**
     * Uses the context's metrics, which can differ from the system metrics behind
     * getScreenHeight().
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The screen width; with real set, the full display including system decorations. */
    public static int getScreenWidth(Activity activity, boolean real) {
        if (!real) {
            return activity.getResources().getDisplayMetrics().widthPixels;
        }
        Point point = new Point();
        // getRealSize includes the areas of the status and navigation bars.
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    /** Height of the activity's visible window frame. */
    public static int getWindowHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // An empty frame, for example before the window is laid out, falls back to the metrics
        // height.
        return rect.height() > 0 ? rect.height() : getScreenHeight(activity);
    }

    public static boolean isTablet(Context context) {
        // Keeps the size bits of screenLayout; both LARGE and XLARGE count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isSmallScreen(Context context) {
        // True when the width in dp is under 360.
        return context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density < 360;
    }

    public static boolean isLargeScreen(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels / dm.density >= 700;
    }

    /** Whether the activity's window is narrower than the physical display (split screen, free-form windows). */
    public static boolean needAdaptWidth(Activity activity) {
        // Compares the full display width with the width this activity's resources report.
        return getScreenWidth(activity, true) != activity.getResources().getDisplayMetrics().widthPixels;
    }

    // system bars
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** The status bar height; with checkShown, 0 when an activity hides it. */
    public static int getStatusBarHeight(Context context, boolean checkShown) {
        // checkShown only has an effect for an Activity context; any other context gets the plain
        // height.
        if (checkShown && context instanceof Activity && !isStatusBarShown((Activity) context)) {
            return 0;
        }
        return getStatusBarHeight(context);
    }

    public static boolean isStatusBarShown(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == 0;
    }

    /** A display cutout makes the status bar taller than 24dp. */
    public static boolean hasNotch(Activity activity) {
        // Example: at density 3 the limit is 72px, so a 96px status bar counts and a 72px one does
        // not.
        return activity != null && getStatusBarHeight(activity) > dp2px(24f);
    }

    public static boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point size = new Point();
        display.getRealSize(real);
        display.getSize(size);
        // Either dimension counts, since in landscape the bar may take width rather than height.
        return real.y - size.y > 0 || real.x - size.x > 0;
    }

    /** The navigation bar height; with checkShown, 0 when the activity has none. */
    public static int getNavigationBarHeight(Activity activity, boolean checkShown) {
        if (checkShown && !hasNavigationBar(activity)) {
            return 0;
        }
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Height of the action bar of the theme. */
    public static int getTitleBarHeight(Activity activity) {
        TypedValue value = new TypedValue();
        // Resolves the theme's actionBarSize attribute; a theme without it gives 0.
        if (activity.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, activity.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public static int getToolbarHeight(Activity activity) {
        return getTitleBarHeight(activity);
    }

    // view sizes and margins
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose params are not MarginLayoutParams are left unchanged; requestLayout is
        // needed because the params are changed in place.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            view.requestLayout();
        }
    }

    public static void setBottomMargin(View view, int bottom) {
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin = bottom;
            view.requestLayout();
        }
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            // A view with no params gets plain ViewGroup.LayoutParams, which carry no margins.
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }

    public static void setViewSize(View view, int width, int height) {
        setSize(view, width, height);
    }
}
