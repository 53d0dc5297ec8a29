package com.sankuai.moviepro.mvp.presenters.movie;

import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.CityListView;

/**
 * Loads the whole list of cities a demand can be placed in, in one request (no paging).
 */
public class CityPresenter extends AbstractListPresenter<CityListView> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);

    public CityPresenter() {
        needLoad = false;
    }

    @Override
    public void setLoading(boolean refresh) {
        subscribeDefault(service.getDemandCities(refresh));
    }
}
