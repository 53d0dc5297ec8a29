/*
 * Data view that receives a list of years to show.
 */
package com.sankuai.moviepro.datechoose.interf;

import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface YearDataView extends DataView {
    void setYearData(List<Integer> list);
}
