package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.model.entities.minecenter.CinemaBusniess;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.WorkbenchApi;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.MovieListView;
import com.sankuai.moviepro.views.fragments.mine.MineCenterFragment;

import rx.functions.Action1;

/**
 * Presenter of the Me page's cinema tab: loads the business figures of the monitored cinemas
 * around the place the Me page located. The answer goes to setData, a failure to onError.
 */
public class CinemaBusinessPresenter extends BasePresenter<MovieListView> {
    public WorkbenchApi service = ApiServiceProvider.create(WorkbenchApi.class);

    @Override
    public void setLoading(boolean refresh) {
        loadData(refresh);
    }

    public void loadData(boolean refresh) {
        subscribeTo(service.getCinemaBusiness(refresh, MineCenterFragment.cityId, MineCenterFragment.longitude, MineCenterFragment.latitude),
                new Action1<CinemaBusniess>() {
                    @Override
                    public void call(CinemaBusniess data) {
                        if (isViewAttached()) {
                            getView().setData(data);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (isViewAttached()) {
                            getView().onError(e);
                        }
                    }
                });
    }
}
