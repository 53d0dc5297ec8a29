// Stand-in for the maker's Titans web container protocol: the title bar's icons, colours, sizes and paddings.
package com.sankuai.titans.protocol.webcompat.elements;

import android.graphics.drawable.Drawable;

public interface ITitleBarUISettings {
    int getTitleBarBackIconId();

    int getTitleBarShareIconId();

    int getTitleBarHeight();

    int getTitleBarCloseIconId();

    int getTitleBarSearchIconId();

    Drawable getBackgroundDrawable();

    int getTitleBarBackgroundColor();

    int getTitleBarPaddingLeft();

    int getTitleBarPaddingTop();

    int getTitleBarPaddingRight();

    int getTitleBarPaddingBottom();

    int getTitleBarCustomBackIconId();

    int getTitleBarProgressDrawableResId();

    boolean showProgressbar();

    boolean showShadowView();
}
