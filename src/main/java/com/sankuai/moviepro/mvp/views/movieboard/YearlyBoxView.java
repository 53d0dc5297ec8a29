/*
 * Generic DataView contract with one extra callback that delivers a YearlyBoxList.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.mvp.views.DataView;

public interface YearlyBoxView<D> extends DataView<D> {
    void showYearlyBox(YearlyBoxList yearlyBoxList);
}
