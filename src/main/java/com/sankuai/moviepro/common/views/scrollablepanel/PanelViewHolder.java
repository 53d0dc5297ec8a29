/*
 * Base holder for one panel row, with fields for the row's root layout, its horizontal line list
 * and its float view; the constructor body assigns none of them.
 */
package com.sankuai.moviepro.common.views.scrollablepanel;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class PanelViewHolder extends RecyclerView.ViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FrameLayout rootLayout;
    /**
     * Must be set for any holder RowAdapter uses, because listeners, a LineAdapter and offset
     * scrolling are applied to it.
     */
    public RecyclerView lineList;
    public View floatView;

    public PanelViewHolder(View view) {
        super(view);
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 4352051)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 4352051);
        }
    }

}
