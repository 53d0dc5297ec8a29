/*
 * Pages the user's projects and deletes one the same way MineCooperationPresenter deletes an apply
 * record. The server is asked first. Only a successful response removes the project from the
 * shared items and notifies the view. Any other response becomes an IllegalStateException. Unlike
 * apply records, the delete is keyed by the project's own id, and the error text sits inside the
 * response's data object.
 */
package com.sankuai.moviepro.mvp.presenters.cooperation;

import com.sankuai.moviepro.model.entities.cooperation.Project;
import com.sankuai.moviepro.model.entities.cooperation.ProjectDeleteResult;
import com.sankuai.moviepro.model.entities.cooperation.ProjectResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.CooperationListView;

import rx.functions.Action1;

/**
 * Pages the signed-in user's own projects and deletes one of them.
 */
public class MineProjectPresenter extends AbstractPagePresenter<Project, ProjectResult, CooperationListView<Project>> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);

    @Override
    public void setLoading(boolean refresh) {
        subscribeDefault(service.getMyProject(refresh, 0, 0, offset, getPageSize()));
    }

    /**
     * Once the server has deleted the project it leaves the paged rows, and the view removes it.
     */
    public void deleteProject(final Project project) {
        subscribeTo(service.deleteProject(project.id), new Action1<ProjectDeleteResult>() {
            @Override
            public void call(ProjectDeleteResult result) {
                if (result == null || !result.success) {
                    if (isViewAttached() && getView() != null) {
                        // If the failed response has no data object, the exception's message is
                        // null, just as for a null response.
                        getView().showError(new IllegalStateException(result == null || result.data == null ? null : result.data.message));
                    }
                    return;
                }
                if (items != null) {
                    // Removal relies on Project equality, so it only works when the view passes
                    // back a project equal to one in the loaded page.
                    items.remove(project);
                }
                if (isViewAttached() && getView() != null) {
                    getView().onItemDeleted(project);
                }
            }
        }, createErrorAction());
    }
}
