/*
 * Supplies a fixed table's column descriptions, name, header position, scroll layout, and
 * selected-column and column-width arrays.
 */
package com.sankuai.moviepro.views.block.fliter.filterscroll;

import android.util.SparseIntArray;

import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;

public interface FixedTableSource {
    String[] getColumnDescs();

    String getFixationTableName();

    int getListHeaderPos();

    HorizontalScrollLinearLayout getScrollLayout();

    SparseIntArray getSelectedArray();

    SparseIntArray getWidthArray();
}
