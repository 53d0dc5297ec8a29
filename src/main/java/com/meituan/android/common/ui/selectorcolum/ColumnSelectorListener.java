package com.meituan.android.common.ui.selectorcolum;

import com.meituan.android.common.ui.selectorcolum.model.AreasInfo;

/** Told the item chosen in the cascading selector and its position in each column (-1 for a column not reached). */
public interface ColumnSelectorListener {
    void onColumnItemSelected(AreasInfo areasInfo, int firstPosition, int secondPosition, int thirdPosition);
}
