/*
 * Adds spacing around grid items laid out for three columns. The left and right columns get a 15
 * dp outer margin, inner sides get a 10 dp gap or half of it, and the first row gets half a gap
 * above it. The span count is read once in the constructor, so the RecyclerView needs its layout
 * manager before this decoration is created.
 */
package com.sankuai.moviepro.common.recycleview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int spacing;
    public int spanCount;

    public GridSpacingItemDecoration(RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12096103)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12096103);
            return;
        }
        // Converts 10 dp to pixels once. Every handled item uses it as the bottom gap, and the
        // columns share it as a full or half gap on their inner sides.
        this.spacing = DensityUtils.dp2px(10.0f);
        this.spanCount = getSpanCount(recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        Object[] objArr = {rect, view, recyclerView, state};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11945437)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11945437);
            return;
        }
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        int i = this.spanCount;
        // Only the first row, the positions below spanCount, gets a top inset, and that inset is
        // half the spacing.
        int i2 = position < i ? this.spacing / 2 : 0;
        // The column is the position modulo spanCount. With 3 spans and 10 dp spacing, position 4
        // falls in column 1 and gets left 10 dp, top 0, right 5 dp and bottom 10 dp. Columns after
        // the third get no offsets. A spanCount of -1 puts every item in column 0, because any int
        // modulo -1 is 0.
        if (position % i == 0) {
            rect.set(DensityUtils.dp2px(15.0f), i2, 0, this.spacing);
        } else if (position % i == 1) {
            int i3 = this.spacing;
            rect.set(i3, i2, i3 / 2, i3);
        } else if (position % i == 2) {
            rect.set(this.spacing / 2, i2, DensityUtils.dp2px(15.0f), this.spacing);
        }
    }

    public int getSpanCount(RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9039947)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9039947)).intValue();
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        // -1 stands for a layout manager without spans, and also covers a null one, since
        // instanceof is false for null.
        return -1;
    }
}
