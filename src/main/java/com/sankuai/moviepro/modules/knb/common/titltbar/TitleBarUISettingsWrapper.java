/*
 * Supplies title-bar look settings to the web container by wrapping a TitansTitleBarUISettings.
 * The back and share icon ids are chosen here from style and title. Every other int or Drawable
 * getter forwards to the wrapped settings. The progress bar and shadow flags are fixed at false.
 * The wrapped settings, title and style are set once in the constructor and read on each call, and
 * the wrapper keeps no other state.
 */
package com.sankuai.moviepro.modules.knb.common.titltbar;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.titans.base.titlebar.TitansTitleBarUISettings;
import com.sankuai.titans.protocol.webcompat.elements.ITitleBarUISettings;

public class TitleBarUISettingsWrapper implements ITitleBarUISettings {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Source for every forwarded getter; it must be non-null before any of them is called, or they
     * throw NullPointerException.
     */
    public TitansTitleBarUISettings uiSettings;
    /**
     * Only tested for emptiness when style is neither 1 nor 2; TextUtils.isEmpty treats null as
     * empty.
     */
    public String title;
    /**
     * Values 1 and 2 force one icon set each; any other value lets the title decide.
     */
    public int style;

    public TitleBarUISettingsWrapper(TitansTitleBarUISettings uiSettings, String title, int style) {
        Object[] objArr = {uiSettings, title, new Integer(style)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement constructor runs, the early return leaves all three fields at their
        // defaults: null, null and 0.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13759374)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13759374);
            return;
        }
        this.uiSettings = uiSettings;
        this.style = style;
        this.title = title;
    }

    @Override
    public int getTitleBarBackIconId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 2324215)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 2324215)).intValue();
        }
        // Style 2 and an empty title share abs, while style 1 and a non-empty title share abu. For
        // example, style 0 with a null title gives abs, style 0 with title "Box office" gives abu,
        // and style 2 gives abs whatever the title.
        int i = this.style;
        if (i == 2) {
            return R.drawable.abs;
        }
        if (i != 1) {
            return TextUtils.isEmpty(this.title) ? R.drawable.abs : R.drawable.abu;
        }
        return R.drawable.abu;
    }

    @Override
    public int getTitleBarShareIconId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 2150701)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 2150701)).intValue();
        }
        // Same decision as the back icon: aks goes with style 2 or an empty title, and a9k goes
        // with style 1 or a non-empty title. For example, style 5 with title "" gives aks.
        int i = this.style;
        if (i == 2) {
            return R.drawable.aks;
        }
        if (i != 1) {
            return TextUtils.isEmpty(this.title) ? R.drawable.aks : R.drawable.a9k;
        }
        return R.drawable.a9k;
    }

    @Override
    public int getTitleBarHeight() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 2537585)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 2537585)).intValue();
        }
        // From here on the getters only forward to uiSettings, so each value is read from it on
        // every call and is not cached here.
        return this.uiSettings.getTitleBarHeight();
    }

    @Override
    public int getTitleBarCloseIconId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 5088281)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 5088281)).intValue();
        }
        return this.uiSettings.getTitleBarCloseIconId();
    }

    @Override
    public int getTitleBarSearchIconId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 12874748)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 12874748)).intValue();
        }
        return this.uiSettings.getTitleBarSearchIconId();
    }

    @Override
    public Drawable getBackgroundDrawable() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 11697728)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 11697728);
        }
        return this.uiSettings.getBackgroundDrawable();
    }

    @Override
    public int getTitleBarBackgroundColor() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 2065323)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 2065323)).intValue();
        }
        return this.uiSettings.getTitleBarBackgroundColor();
    }

    @Override
    public int getTitleBarPaddingLeft() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 1935679)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 1935679)).intValue();
        }
        return this.uiSettings.getTitleBarPaddingLeft();
    }

    @Override
    public int getTitleBarPaddingTop() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 14077566)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 14077566)).intValue();
        }
        return this.uiSettings.getTitleBarPaddingTop();
    }

    @Override
    public int getTitleBarPaddingRight() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 572977)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 572977)).intValue();
        }
        return this.uiSettings.getTitleBarPaddingRight();
    }

    @Override
    public int getTitleBarPaddingBottom() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 1177520)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 1177520)).intValue();
        }
        return this.uiSettings.getTitleBarPaddingBottom();
    }

    @Override
    public int getTitleBarCustomBackIconId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 10744119)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 10744119)).intValue();
        }
        return this.uiSettings.getTitleBarCustomBackIconId();
    }

    @Override
    public int getTitleBarProgressDrawableResId() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, 14187129)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, 14187129)).intValue();
        }
        return this.uiSettings.getTitleBarProgressDrawableResId();
    }

    /**
     * Returns a fixed false with no PatchProxy check, so the wrapped settings' choice for the
     * progress bar is never consulted.
     */
    @Override
    public boolean showProgressbar() {
        return false;
    }

    @Override
    public boolean showShadowView() {
        return false;
    }
}
