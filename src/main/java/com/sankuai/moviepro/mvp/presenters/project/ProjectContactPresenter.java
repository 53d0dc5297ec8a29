/*
 * Shows and saves a project's contact. loadContact fetches the contact for projectId and passes it
 * to the view. createProject and updateProject both send the given entity through one saveProject
 * call and differ only in how success is reported. Each callback first checks that the view is
 * still attached, so replies that arrive after the view has gone are dropped. projectId must be
 * set, through the constructor or the public field, before loading.
 */
package com.sankuai.moviepro.mvp.presenters.project;

import com.sankuai.moviepro.model.entities.project.CreateProjectEntity;
import com.sankuai.moviepro.model.entities.project.ProjectContact;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.project.ProjectContactView;

import rx.functions.Action1;

/**
 * Loads the contact of a project and saves it, either inside a new project (createProject) or as
 * the contact part of an existing one (updateProject).
 */
public class ProjectContactPresenter extends BasePresenter<ProjectContactView> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);
    public long projectId;

    public ProjectContactPresenter() {
    }

    public ProjectContactPresenter(long projectId) {
        this.projectId = projectId;
    }

    @Override
    public void setLoading(boolean refresh) {
        // A first load and a pull-to-refresh both go to loadContact, and the refresh flag is
        // passed on to the request unchanged.
        loadContact(refresh);
    }

    public void loadContact(boolean refresh) {
        // projectId is sent as it stands. With the no-argument constructor and no later
        // assignment, that value is 0.
        subscribeTo(service.getProjectContact(refresh, projectId), new Action1<ProjectContact>() {
            @Override
            public void call(ProjectContact contact) {
                if (isViewAttached()) {
                    getView().setData(contact);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().onLoadFailed(throwable);
                }
            }
        });
    }

    /** Creates the project; the view gets the new project id. */
    public void createProject(CreateProjectEntity entity) {
        save(entity, true);
    }

    public void updateProject(CreateProjectEntity entity) {
        save(entity, false);
    }

    /**
     * create only chooses the success callback. true passes result.data on to onSaveSuccess, and
     * false calls the form of onSaveSuccess that takes no arguments.
     */
    private void save(CreateProjectEntity entity, final boolean create) {
        subscribeTo(service.saveProject(entity), new Action1<ResultEntity>() {
            @Override
            public void call(ResultEntity result) {
                if (!isViewAttached()) {
                    return;
                }
                // A null result and a result whose success is false are both reported as
                // onSaveFailed, just like a request error below, so the view cannot tell these
                // cases apart.
                if (result == null || !result.success) {
                    getView().onSaveFailed();
                } else if (create) {
                    getView().onSaveSuccess(result.data);
                } else {
                    getView().onSaveSuccess();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().onSaveFailed();
                }
            }
        });
    }
}
