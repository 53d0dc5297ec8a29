/*
 * The screen sets the three filters with setFilter and then loads; each setLoading sends them
 * together with the cursor, offset and page size that this class inherits from
 * AbstractPagePresenter, so the paging position comes from the base class, not from here.
 */
package com.sankuai.moviepro.mvp.presenters.cooperation;

import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.model.entities.cooperation.DemandsResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.cooperation.CooperationView;

/**
 * Pages the cooperation demands filtered by category, position and search key (null means no
 * filter on that field), any solve status.
 */
public class CooperationPresenter extends AbstractPagePresenter<Demand, DemandsResult, CooperationView> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);
    public String categoryName;
    public String positionName;
    public String key;

    /**
     * Only stores the filters and sends nothing, so a new filter takes effect at the next
     * setLoading call.
     */
    public void setFilter(String categoryName, String positionName, String key) {
        this.categoryName = categoryName;
        this.positionName = positionName;
        this.key = key;
    }

    @Override
    public void setLoading(boolean refresh) {
        // The fixed 0 and the null argument are the same on every call; only the refresh flag, the
        // filters and the paging values change between requests.
        subscribeDefault(service.getDemands(refresh, 0, categoryName, positionName, null, key, cursor, offset, getPageSize()));
    }
}
