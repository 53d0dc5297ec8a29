package com.sankuai.moviepro.mvp.views.netcasitng;

import com.sankuai.moviepro.model.entities.netcasting.MyHeatRank;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieOperator;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface MyHeatRankView extends DataView<List<MyHeatRank>> {
    void showHeatRanks(int postion, List<MyHeatRank> heatRanks);

    void showHeatPage(int postion);

    void showHeatMovieId(long movieId);

    /**
     * Both showHeatEmpty and showEmptyHeat are declared, so implementations must provide each one.
     */
    void showHeatEmpty();

    void showOperator(NetMovieOperator operator);

    void showRankIndex(int index);

    void onHeatRankError(Throwable throwable);

    void showEmptyHeat();

    void hideHeatLoading();

    void showHeatMessage(String message);
}
