package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.model.entities.cooperation.DemandsResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * Pages the demands one user has published (every solve status), for the demand tab of a profile
 * page.
 */
public class DemandPresenter extends AbstractPagePresenter<Demand, DemandsResult, DataView<List<Demand>>> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);
    public final int userId;
    /** True while the request in flight asks for a page after the first. */
    public boolean loadMore;

    public DemandPresenter(int userId) {
        this.userId = userId;
    }

    /** refresh reloads the first page; otherwise the next page is asked for (the first when none is loaded). */
    public void loadData(boolean refresh) {
        if (refresh) {
            reset();
        }
        loadMore = getDataCount() > 0;
        setLoading(refresh);
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void setLoading(boolean refresh) {
        subscribeDefault(service.getUserDemands(refresh, 0, userId, null, 0, offset, getPageSize()));
    }
}
