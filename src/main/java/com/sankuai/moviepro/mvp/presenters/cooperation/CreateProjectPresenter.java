/*
 * The create path works in two steps: setCreateParams stores the form, then setLoading or
 * createProject sends it, so sending first goes out with the field defaults (null and 0).
 * loadProject and updateProject take their inputs as arguments and answer through their own view
 * callbacks. Each callback is skipped once the view has detached.
 */
package com.sankuai.moviepro.mvp.presenters.cooperation;

import com.sankuai.moviepro.model.entities.cooperation.SingleProject;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.cooperation.ProjectView;

import java.util.List;

import rx.functions.Action1;

/**
 * Creates a project (POST /api/project/create.json, result to setData/showError), and in edit mode
 * loads one and saves it back (GET/PUT /api/project/{id}.json).
 */
public class CreateProjectPresenter<V extends ProjectView> extends BasePresenter<V> {
    /**
     * Made once per presenter; it is public, so a caller may swap it before any request.
     */
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);

    /** Form values kept by setCreateParams so createProject can send (or resend) them. */
    private String title;
    private String category;
    private List<String> topics;
    private int stage;
    private String startDate;
    private String cost;
    private String introduction;
    private String summary;

    @Override
    public void setLoading(boolean refresh) {
        // A pull or retry resends the last stored form through createProject.
        createProject(refresh);
    }

    /**
     * All eight values are replaced together. The topics list is kept as the same reference, so
     * changing that list afterwards changes what the next createProject sends.
     */
    public void setCreateParams(String title, String category, List<String> topics, int stage, String startDate,
                                String cost, String introduction, String summary) {
        this.title = title;
        this.category = category;
        this.topics = topics;
        this.stage = stage;
        this.startDate = startDate;
        this.cost = cost;
        this.introduction = introduction;
        this.summary = summary;
    }

    public void createProject(boolean refresh) {
        // Success and failure go through subscribeDefault to the view's generic setData and
        // showError, unlike loadProject and updateProject.
        subscribeDefault(service.createProject(refresh, 0, title, category, topics, stage, startDate, cost, introduction, summary));
    }

    public void loadProject(long projectId) {
        // The refresh flag is fixed to true, so each edit-mode load asks for a fresh project.
        subscribeTo(service.getProject(true, 0, projectId), new Action1<SingleProject>() {
            @Override
            public void call(SingleProject project) {
                // The attach check skips an answer that arrives after the screen has gone.
                if (isViewAttached()) {
                    getView().showProjectData(project);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().showLoadError(e);
                }
            }
        });
    }

    public void updateProject(boolean refresh, long projectId, String title, String category, List<String> topics, int stage,
                              String startDate, String cost, String introduction, String summary) {
        // The edited values are passed straight in; the stored create fields are neither read nor
        // changed here.
        subscribeTo(service.updateProject(refresh, 0, projectId, title, category, topics, stage, startDate, cost, introduction, summary),
                new Action1<SingleProject>() {
                    @Override
                    public void call(SingleProject project) {
                        if (isViewAttached()) {
                            // The saved project is handed back in its own callback, separate from
                            // the create result that goes to setData.
                            getView().onSubmitResult(project);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        if (isViewAttached()) {
                            getView().onSubmitError(e);
                        }
                    }
                });
    }
}
