/*
 * Feeds the project picker with the signed-in user's projects, one page per call, through the same
 * getMyProject request that MineProjectPresenter uses, with offset and page size taken from the
 * base page presenter.
 */
package com.sankuai.moviepro.mvp.presenters.cooperation;

import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.model.entities.cooperation.ProjectResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * Pages the signed-in user's own projects for the demand form's project picker
 * (DProjectListFragment), GET /api/user/projects.json.
 */
public class DProjectListPresenter extends AbstractPagePresenter<Project, ProjectResult, DataView<List<Project>>> {
    /**
     * Each presenter creates its own API service, and the field is public and not final, so it can
     * be swapped before the first load.
     */
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);

    @Override
    public void setLoading(boolean refresh) {
        // Both zero arguments are fixed, so only offset and page size change from one call to the
        // next.
        subscribeDefault(service.getMyProject(refresh, 0, 0, offset, getPageSize()));
    }
}
