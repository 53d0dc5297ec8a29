/*
 * Two static display helpers: one forces a Resources object's font scale back to 1.0, the other
 * checks whether the display's long-to-short side ratio reaches 1.97. The ratio check measures
 * once and caches its answer in two volatile flags shared by all callers. Each method first defers
 * to PatchProxy, like the other utilities.
 */
package com.sankuai.moviepro.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DisplayUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set before measuring, so every later call returns tabletCached without measuring again, even
     * if the display size changes.
     */
    public static volatile boolean screenChecked;
    public static volatile boolean tabletCached;

    /**
     * Edits the passed Resources in place only when fontScale differs from 1.0, so sp sizes then
     * match dp. Returns the same object so calls can be chained.
     */
    public static Resources resetFontScale(Resources resources) {
        Object[] objArr = {resources};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5083427)) {
            return (Resources) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5083427);
        }
        Configuration configuration = resources.getConfiguration();
        if (resources.getConfiguration().fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    // Cached check whether the screen's long side is at least 1.97 times its short side.
    public static boolean isTabletDisplay(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8069082)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8069082)).booleanValue();
        }
        if (screenChecked) {
            return tabletCached;
        }
        screenChecked = true;
        tabletCached = false;
        // If no WindowManager is returned, the answer stays false and is cached as false.
        WindowManager windowManager = (WindowManager) context.getSystemService("window");
        if (windowManager != null) {
            Point point = new Point();
            // getRealSize gives full physical pixels including system bars. For example, 1080x2340
            // gives about 2.17, which passes 1.97, while 1080x1920 gives about 1.78.
            windowManager.getDefaultDisplay().getRealSize(point);
            int i = point.x;
            int i2 = point.y;
            // f takes the longer side and i becomes the shorter, so the result does not depend on
            // orientation.
            float f = (float) (i < i2 ? i2 : i);
            if (i >= i2) {
                i = i2;
            }
            if (f / ((float) i) >= 1.97f) {
                tabletCached = true;
            }
        }
        return tabletCached;
    }
}
