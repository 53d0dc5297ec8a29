/*
 * Builds a Job from the form values and wraps it as the only job in a CreateProjectEntity whose
 * other data parts are null. The entity is sent through this presenter's own CooperationAPI
 * instance. A successful result goes to setData. A refused result becomes an IllegalStateException
 * without a message, and a request failure passes its throwable to showError.
 */
package com.sankuai.moviepro.mvp.presenters;

import com.sankuai.moviepro.model.entities.project.CreateProjectEntity;
import com.sankuai.moviepro.model.entities.project.Job;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.entities.project.SaveType;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.Collections;

import rx.functions.Action1;

/**
 * Saves one job position of an existing project (save type JOB) for PositionInfoActivity. The
 * view gets the result on success and an error when the request fails or is refused.
 */
public class PositionInfoPresenter extends BasePresenter<DataView> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);

    /**
     * No initial load; saveJob is the only request this presenter makes.
     */
    @Override
    public void setLoading(boolean refresh) {
    }

    /**
     * positionId is stored as the job's type and request as its detailRequirement; the other
     * values are copied unchanged.
     */
    public void saveJob(long jobId, long projectId, int positionId, String startTime, String endTime,
            String city, String request) {
        Job job = new Job();
        job.id = jobId;
        job.projectId = projectId;
        job.type = positionId;
        job.startTime = startTime;
        job.endTime = endTime;
        job.city = city;
        job.detailRequirement = request;
        CreateProjectEntity entity = new CreateProjectEntity(SaveType.JOB,
                new CreateProjectEntity.Data(null, null, null, Collections.singletonList(job)));
        subscribeTo(service.saveProject(entity), new Action1<ResultEntity>() {
            @Override
            public void call(ResultEntity result) {
                // The attach check comes first, so answers that arrive after the view has gone are
                // dropped.
                if (!isViewAttached()) {
                    return;
                }
                if (result != null && result.success) {
                    getView().setData(result);
                } else {
                    getView().showError(new IllegalStateException());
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
