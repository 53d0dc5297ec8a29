/*
 * Picks the roles or jobs request of one project by isRole, keeps the received list in items and
 * hands it to the attached view, or hands the view the error; setLoading only delegates to load.
 */
package com.sankuai.moviepro.mvp.presenters.project;

import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads the roles (isRole) or the jobs of one project for EditProjectPositionActivity. place is
 * handed on to the job editor.
 */
public class ProjectPositionPresenter extends AbstractListPresenter<DataView> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);
    public boolean isRole = true;
    public long projectId;
    public String place;

    public ProjectPositionPresenter() {
        // needLoad is switched off: load fetches the whole list in one request, with no page
        // argument.
        needLoad = false;
    }

    @Override
    public void setLoading(boolean refresh) {
        load(refresh);
    }

    public void load(boolean refresh) {
        // Set isRole and projectId before loading; by default (isRole true, projectId 0) the roles
        // request goes out with id 0.
        Observable<? extends List<?>> request = isRole
                ? service.getProjectRoles(refresh, projectId)
                : service.getProjectJobs(refresh, projectId);
        subscribeTo(request, new Action1<List<?>>() {
            @Override
            public void call(List<?> list) {
                // items is stored before the attach check, so the presenter keeps the latest list
                // even when no view is attached.
                items = list;
                if (isViewAttached()) {
                    getView().setData(list);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        });
    }
}
