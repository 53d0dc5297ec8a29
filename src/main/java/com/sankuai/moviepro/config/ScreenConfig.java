package com.sankuai.moviepro.config;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.sankuai.moviepro.common.utils.DensityUtils;

/**
 * The screen's measures, read once from the display when the class is first used, plus the device
 * and user values that reports attach. Heights and widths are pixels unless named in dp.
 */
public class ScreenConfig {
    /** Poster size in dp, 2:3. */
    public static final int POSTER_WIDTH = 90;
    public static final int POSTER_HEIGHT = 135;

    public static float density;
    public static int screenWidth;
    public static int screenHeight;
    /** The screen in dp. */
    public static int widthDp;
    public static int heightDp;
    /** Width of a full-width window, such as a bottom dialog. */
    public static int WIDTH;
    public static int statusBarHeight;
    /** The app's title bar (44dp), which also stands in for the action bar. */
    public static int titleBarHeight;
    public static int actionBarHeight;
    /** Top of the content below the status bar; the two offsets add room for bars a screen stacks under its title bar (none by default). */
    public static int topInset;
    public static int extraTopInset;
    public static int titleBarOffset;
    public static String language = AppConfig.language;
    public static String deviceId = AppConfig.imei;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        density = metrics.density;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        widthDp = (int) (screenWidth / density);
        heightDp = (int) (screenHeight / density);
        WIDTH = screenWidth;
        int id = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = id > 0 ? Resources.getSystem().getDimensionPixelSize(id) : 0;
        titleBarHeight = DensityUtils.dp2px(44);
        actionBarHeight = titleBarHeight;
        topInset = statusBarHeight;
    }

    public static long getUserId() {
        return AppConfig.userId;
    }
}
