package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * View of the older yearly box-office board: the rows (of type D), and the header with the date
 * and the year's total. DataView stays raw because the list screens it sits on implement it raw.
 */
public interface YearBoardView<D> extends DataView {
    void showHeaderText(YearlyBoxList boxList);
}
