/*
 * Defines how a view attaches to and detaches from an MtListItem and takes part in its click and
 * long-click handling, with a free tag slot.
 */
package com.meituan.android.common.ui.listview.extension;

import android.view.View;

import com.meituan.android.common.ui.listview.MtListItem;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Extension的基类
 *
 */
public abstract class BaseMtListItemExtension {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Click-area codes; MtListItemRadioButtonExtension.onClickArea compares against these same
     * values, 0 and 1.
     */
    public static final int AREA_ALL = 0;
    public static final int AREA_ONLYEXTENSION = 1;
    public Object tag;

    public abstract void addExtensionView(MtListItem mtListItem);

    public abstract View getExtensionView();

    public abstract void removeExtensionView(MtListItem mtListItem);

    public abstract boolean onClick(View view);

    public abstract boolean onLongClick(View view);

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return this.tag;
    }
}
