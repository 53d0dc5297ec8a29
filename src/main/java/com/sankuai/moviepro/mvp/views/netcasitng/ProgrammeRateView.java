package com.sankuai.moviepro.mvp.views.netcasitng;

import com.sankuai.moviepro.model.entities.netcasting.ProgrammeRate;
import com.sankuai.moviepro.model.entities.netcasting.ProgramsCategory;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsRankFullList;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * Rank list errors go to onRankError instead of the inherited DataView error callback.
 */
public interface ProgrammeRateView extends DataView<List<ProgrammeRate>> {
    void showRankList(TvProgramsRankFullList tvProgramsRankFullList);

    void onRankError(Throwable throwable);

    void showMessage(String message);

    void showProgrammeId(long programmeId);

    void showLikeState(boolean isLike);

    void showCategories(List<ProgramsCategory> categories);

    void resetToToday();

    /**
     * Loading is shown through this method, and a live poll moves the date back to today through resetToToday.
     */
    void showLoading();
}
