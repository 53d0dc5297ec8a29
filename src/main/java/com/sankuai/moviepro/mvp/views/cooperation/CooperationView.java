package com.sankuai.moviepro.mvp.views.cooperation;

import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.model.entities.cooperation.HotSearch;
import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.mvp.views.PageDataView;

import java.util.List;

/**
 * The cooperation market's demand list: pages of demands, plus the hot projects and hot searches
 * the market shows above them, each with its failure.
 */
public interface CooperationView extends PageDataView<Demand, List<Demand>> {
    void onDemandFailed(Throwable error);

    void onProjectsLoaded(List<Project> data);

    void onHotSearchLoaded(List<HotSearch> data);

    void onHotSearchFailed(Throwable error);
}
