package com.sankuai.moviepro.common.utils;

import android.view.View;

/** Screen sizes, dp conversion and the full content height of a view (for capturing it into a bitmap). */
public class ScreenUtils {

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return DensityUtils.dp2px(dp);
    }

    public static int getScreenWidth() {
        return DensityUtils.getScreenWidth();
    }

    /** A pixel size in dp, as image urls take it. */
    public static int scaleSize(int px) {
        return DensityUtils.px2dp(px);
    }

    /** Height the view wants at the screen width when its height is not limited. */
    public static int measureHeight(View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                view.getWidth() > 0 ? view.getWidth() : getScreenWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthSpec, heightSpec);
        return view.getMeasuredHeight();
    }

    public static int getContentHeight(View view) {
        return measureHeight(view);
    }

    public static int getViewHeight(View view) {
        return measureHeight(view);
    }
}
