package com.sankuai.moviepro.mvp.presenters.project;

import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.model.entities.cooperation.ProjectResult;
import com.sankuai.moviepro.model.entities.meta.Category;
import com.sankuai.moviepro.model.entities.meta.Position;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.modules.filter.FilterDataStore;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * Pages the project library (GET /api/projects.json) filtered by category and position; null or the
 * "all" entry of either sends no filter for it.
 */
public class ProjectLibraryPresenter extends AbstractPagePresenter<Project, ProjectResult, DataView<List<Project>>> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);
    public Category category;
    public Position position;

    @Override
    public void setLoading(boolean refresh) {
        String categoryName = category == null || FilterDataStore.getDefaultCategory().getName().equals(category.getName()) ? null : category.getName();
        String positionName = position == null || FilterDataStore.getAllPosition().getName().equals(position.getName()) ? null : position.getName();
        subscribeDefault(service.getProjectLibrary(refresh, 0, categoryName, positionName, offset, getPageSize()));
    }

    /** The project shown at the given row, or null outside the loaded rows. */
    public Project getItem(int index) {
        return items != null && index >= 0 && index < items.size() ? (Project) items.get(index) : null;
    }
}
