package com.sankuai.moviepro.mvp.views.date;

import android.util.SparseArray;

import com.sankuai.moviepro.mvp.views.DataView;

/** The year picker: shows the years a page can be looked at by, most recent first in the array's order. */
public interface YearDateView extends DataView<Object> {
    void showYears(SparseArray<Integer> years);
}
