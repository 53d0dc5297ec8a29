/*
 * Abstract data source for a panel of rows with horizontal line cells: it supplies the row and
 * line counts and says whether a title row leads. It also gives each cell's view type and the
 * create and bind calls for cells and row float views.
 */
package com.sankuai.moviepro.common.views.scrollablepanel;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class PanelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract int getRowCount();

    public abstract int getLineCount();

    public abstract boolean hasTitle();

    public abstract int getLineItemViewType(int rowIndex, int lineIndex);

    public abstract RecyclerView.ViewHolder createLineViewHolder(ViewGroup parent, int viewType);

    /**
     * rowIndex counts the title row when hasTitle() is true, so the first content row arrives as
     * 1.
     */
    public abstract void bindLineView(RecyclerView.ViewHolder holder, int rowIndex, int lineIndex);

    public abstract void bindTitleView(View titleView, int rowIndex);
}
