/*
 * Supplies the cells of a scrollable panel: the overridden holder factory inflates one of two row
 * layouts, chosen by view type, and wraps it in a RowViewHolder. The three constructors only
 * forward the context, and attributes where given, to the base panel.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.scrollablepanel.ScrollablePanel;
import com.sankuai.moviepro.common.views.scrollablepanel.PanelViewHolder;

public class PlatformPannel extends ScrollablePanel {

    /**
     * Robust patch hook; when a patch is installed for a method here, PatchProxy runs it in place
     * of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlatformPannel(Context context) {
        super(context, null);
    }

    public PlatformPannel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlatformPannel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    @Override
    public PanelViewHolder createCustomViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "3c4d0d1bb29b5e8056c6c0b559517ff9", 4611686018427387904L)) {
            return (PanelViewHolder)PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "3c4d0d1bb29b5e8056c6c0b559517ff9");
        }
        // Type 0 gets the title-row layout; every other type value falls through to the date-row
        // layout.
        if (viewType == 0) {
            return new RowViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.listitem_title_row, parent, false));
        } else {
            return new RowViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.pin_date_row, parent, false));
        }
    }
}
