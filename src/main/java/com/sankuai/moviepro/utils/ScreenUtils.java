/*
 * Classifies the current display from an Activity. isTablet measures the physical smallest side in
 * density-independent pixels, isFullScreen compares the physical width with the width the app's
 * resources report, and isLargeScreen needs both. Each returns false for a null activity.
 * Display.getMode needs API level 23 or later.
 */
package com.sankuai.moviepro.utils;

import android.app.Activity;
import android.view.Display;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ScreenUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static boolean isFullScreen(Activity mActivity) {
        if (PatchProxy.isSupport(new Object[]{mActivity}, null, changeQuickRedirect, 12302132)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{mActivity}, null, changeQuickRedirect, 12302132);
        } else if (mActivity == null) {
            return false;
        }
        // True only when the reported width equals the physical width exactly. For example, 1080
        // and 1080 gives true, while a window reported as 540 wide on a 1080 panel gives false.
        Display display = mActivity.getWindowManager().getDefaultDisplay();
        int nativeWidth = display.getMode().getPhysicalWidth();
        return nativeWidth == mActivity.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 是否为平板
     * @param activity 当前activity
     * @return true：是平板；false：不是平板
     */
    public static boolean isTablet(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, 3625849)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, 3625849);
        } else if (activity == null) {
            return false;
        }
        Display display = activity.getWindowManager().getDefaultDisplay();
        int screenH = display.getMode().getPhysicalHeight();
        int screenW = display.getMode().getPhysicalWidth();
        int density = activity.getResources().getConfiguration().densityDpi;
        // Pixels are converted to dp as px / dpi * 160, and the cast truncates. For example,
        // 1200x1920 at 240 dpi gives 1200 / 240 * 160 = 800, a tablet. 1080x2400 at 440 dpi gives
        // 392, not a tablet.
        return  (int) (Math.min(screenH, screenW) / (float) density * 160) >= 600;
    }

    /**
     * 是否为大屏
     * @param activity 当前activity
     * @return true：是大屏；false：不是大屏
     */
    public static boolean isLargeScreen(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, 14184273)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, 14184273);
        } else if (activity == null) {
            return false;
        }
        return isTablet(activity) && isFullScreen(activity);
    }
}
