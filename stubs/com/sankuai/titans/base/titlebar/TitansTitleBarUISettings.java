// Stand-in for the maker's Titans web container: the title bar's default look (no icons, 48dp high, no paddings, progress bar shown).
package com.sankuai.titans.base.titlebar;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.sankuai.titans.protocol.webcompat.elements.ITitleBarUISettings;

public class TitansTitleBarUISettings implements ITitleBarUISettings {
    @Override
    public int getTitleBarBackIconId() {
        return 0;
    }

    @Override
    public int getTitleBarShareIconId() {
        return 0;
    }

    @Override
    public int getTitleBarHeight() {
        return (int) (48 * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public int getTitleBarCloseIconId() {
        return 0;
    }

    @Override
    public int getTitleBarSearchIconId() {
        return 0;
    }

    @Override
    public Drawable getBackgroundDrawable() {
        return null;
    }

    @Override
    public int getTitleBarBackgroundColor() {
        return Color.WHITE;
    }

    @Override
    public int getTitleBarPaddingLeft() {
        return 0;
    }

    @Override
    public int getTitleBarPaddingTop() {
        return 0;
    }

    @Override
    public int getTitleBarPaddingRight() {
        return 0;
    }

    @Override
    public int getTitleBarPaddingBottom() {
        return 0;
    }

    @Override
    public int getTitleBarCustomBackIconId() {
        return 0;
    }

    @Override
    public int getTitleBarProgressDrawableResId() {
        return 0;
    }

    @Override
    public boolean showProgressbar() {
        return true;
    }

    @Override
    public boolean showShadowView() {
        return false;
    }
}
