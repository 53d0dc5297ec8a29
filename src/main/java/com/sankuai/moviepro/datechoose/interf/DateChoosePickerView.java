/*
 * View that receives selected items with positions, plus a list of years.
 */
package com.sankuai.moviepro.datechoose.interf;

import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface DateChoosePickerView extends DataView {
    void setSelection(List<Object> items, int[] positions);

    void setYearData(List<Integer> list);
}
