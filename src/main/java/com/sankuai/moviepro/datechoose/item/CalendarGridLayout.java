/*
 * Measures its children as a week grid: the width is split into seven columns, and every child
 * gets an exact cell width and the fixed cellHeight. The layout reports the full given width and
 * the height of a single cell. setCellHeight changes only the value read by the next measure pass.
 */
package com.sankuai.moviepro.datechoose.item;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class CalendarGridLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cellHeight;

    public CalendarGridLayout(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4687207)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4687207);
        } else {
            // Default row height of 60dp, converted to pixels once at construction.
            this.cellHeight = DensityUtils.dp2px(60.0f);
        }
    }

    @Override // android.widget.LinearLayout, android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, 16235103)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, 16235103);
            return;
        }
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int cellWidth = size / 7;
        // the leftover width is shared by the first and last column of each week
        int extraWidth = (size % 7) / 2;
        int cellHeightSpec = View.MeasureSpec.makeMeasureSpec(this.cellHeight, View.MeasureSpec.EXACTLY);
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childAt = getChildAt(index);
            int next = index + 1;
            // The column follows the child index, hidden children included. With width 1080,
            // cellWidth is 154 and extraWidth is 1, so columns 0 and 6 get 155 and the rest get
            // 154, summing to 1080.
            int cellWidthSpec = View.MeasureSpec.makeMeasureSpec(((next % 7 == 0 || index % 7 == 0) ? extraWidth : 0) + cellWidth, View.MeasureSpec.EXACTLY);
            // Children that are not VISIBLE are not measured, but they still take up a column
            // index for the children after them.
            if (childAt.getVisibility() == View.VISIBLE) {
                childAt.measure(cellWidthSpec, cellHeightSpec);
            }
        }
        setMeasuredDimension(size, View.MeasureSpec.getSize(cellHeightSpec));
    }

    public void setCellHeight(int cellHeight) {
        this.cellHeight = cellHeight;
    }
}
