/*
 * Builds one row with a name label and a value label, with the value drawn in a bundled font asset
 * and tinted per item. The constructor calls initView, which inflates the row layout and looks up
 * both TextViews, so it must run before setData or setName, which write to them. setData copies
 * name, color and value from a MarkerItemData holder. Each patchable method first asks PatchProxy
 * whether it supports the call, and if so hands the call to accessDispatch and skips its own body.
 */
package com.sankuai.moviepro.components;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.FontUtils;

public class MarkerItemView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until initView has run, and both setData and setName use it without a null check.
     */
    public TextView nameView;
    public TextView valueView;

    public MarkerItemView(Context context) {
        super(context);
        Object[] args = {context};
        ChangeQuickRedirect changeQuickRedirect = MarkerItemView.changeQuickRedirect;
        // Hot-patch hook: a loaded patch replaces this body
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 13860120)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 13860120);
            return;
        }
        initView();
    }

    public final void initView() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MarkerItemView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14583364)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14583364);
            return;
        }
        // Passing this as the root attaches the inflated children inside this LinearLayout, so the
        // findViewById calls below can reach them.
        inflate(getContext(), LayoutRes2.component_mutil_markerview_item, this);

        nameView = (TextView) findViewById(ViewIds.tv_name);
        valueView = (TextView) findViewById(ViewIds.tv_value);
        valueView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
    }


    /**
     * Untyped entry point: an argument that is not a MarkerItemData throws ClassCastException
     * here, while null passes the cast and is ignored by the typed overload.
     */
    public void setData(Object data) {
        MarkerItemData dataR = (MarkerItemData) data;
        setData(dataR);
    }

    public void setData(MarkerItemData markerItemData) {
        Object[] args = {markerItemData};
        ChangeQuickRedirect changeQuickRedirect = MarkerItemView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 16101931)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 16101931);
            return;
        }
        // A null holder leaves the previous name, value and color in place.
        if (markerItemData == null) {
            return;
        }
        nameView.setText(markerItemData.name);
        // color is a packed ARGB int, not a resource id, so a holder left at the default 0 gives
        // fully transparent value text.
        valueView.setTextColor(markerItemData.color);
        valueView.setText(markerItemData.value);
    }

    public void setName(String name) {
        Object[] args = {name};
        ChangeQuickRedirect changeQuickRedirect = MarkerItemView.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12197293)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12197293);
            return;
        }
        nameView.setText(name);
    }

    public static class MarkerItemData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public int color;
        public String value;
    }
}
