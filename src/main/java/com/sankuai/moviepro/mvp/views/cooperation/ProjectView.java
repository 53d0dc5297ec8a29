package com.sankuai.moviepro.mvp.views.cooperation;

import com.sankuai.moviepro.model.entities.cooperation.SingleProject;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The project form (CreateProjectActivity). setData/showError receive the create request's
 * result; the load and update requests of edit mode report through their own callbacks.
 */
public interface ProjectView extends DataView<Object> {
    void showProjectData(SingleProject project);

    void showLoadError(Throwable e);

    void onSubmitResult(SingleProject project);

    void onSubmitError(Throwable e);
}
