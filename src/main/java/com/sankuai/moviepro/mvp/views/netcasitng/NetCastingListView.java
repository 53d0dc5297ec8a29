/*
 * Declares a list view for online-broadcast movies. It covers movie data, info lists per index,
 * range types, an operator and a selected movie id, with its own error and loading-end callbacks.
 */
package com.sankuai.moviepro.mvp.views.netcasitng;

import com.sankuai.moviepro.model.entities.netcasting.NetMovieData;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieInfo;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieOperator;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieRangType;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

public interface NetCastingListView extends DataView<List<NetMovieInfo>> {
    void showMovieData(NetMovieData netMovieData);

    /**
     * The index says which page or tab the infos belong to and should match the index used by
     * showPage.
     */
    void showMovieInfos(int index, List<NetMovieInfo> infos);

    void showPage(int index);

    void showRangeTypes(List<NetMovieRangType> types);

    void showOperator(NetMovieOperator netMovieOperator);

    /**
     * Selects a position among the range types given to showRangeTypes.
     */
    void showRangeIndex(int position);

    void showMovieId(long movieId);

    void onError(Throwable throwable);

    /**
     * Declared here apart from DataView, so implementers must end loading through this callback
     * too.
     */
    void hideLoading();
}
