package com.sankuai.moviepro.mvp.views.netcasitng;

import com.sankuai.moviepro.model.entities.netcasting.MyHeatRank;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieOperator;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface MyHeatRankView extends DataView<List<MyHeatRank>> {
    void showHeatRanks(int postion, List<MyHeatRank> heatRanks);

    void showHeatPage(int postion);

    void showHeatMovieId(long movieId);

    void showOperator(NetMovieOperator operator);

    void showRankIndex(int index);

    void onHeatRankError(Throwable throwable);

    /** The board's date ranges arrived (or came from the cache). */
    void onDateRangeLoaded();

    /** The result carries no operator slot. */
    void hideOperator();

    /** A live poll answered for a date that is no longer today: live mode ends. */
    void onRealTimeEnd();

    void showHeatMessage(String message);
}
