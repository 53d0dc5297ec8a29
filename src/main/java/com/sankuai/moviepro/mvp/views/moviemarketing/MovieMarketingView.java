package com.sankuai.moviepro.mvp.views.moviemarketing;

import com.sankuai.moviepro.model.entities.markinglist.HeatRankTabs;
import com.sankuai.moviepro.mvp.views.DataView;

/** The marketing lists' host screen: the movie type tabs to build, or the load's failure. */
public interface MovieMarketingView extends DataView {
    void showHeatRankTabs(HeatRankTabs heatRankTabs);

    void onLoadError(Throwable e);
}
