package com.sankuai.moviepro.mvp.views.movieboard;

import com.sankuai.moviepro.mvp.views.DataView;

/**
 * View of the older market box-office board: the rows, and the date the figures run to. DataView
 * stays raw because the list screens it sits on implement it raw.
 */
public interface MarketBoardView extends DataView {
    void showDate(String date);
}
