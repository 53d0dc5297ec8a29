package com.sankuai.moviepro.mvp.views.demand;

import com.sankuai.moviepro.model.entities.cooperation.LastDemand;
import com.sankuai.moviepro.model.entities.cooperation.SingleDemand;
import com.sankuai.moviepro.mvp.views.DataView;

/**
 * The demand form (CreateDemandActivity). setData/showError receive the create request's result;
 * loading a demand for editing, saving it and loading a project's latest demand report through
 * their own callbacks.
 */
public interface CreateDemandView extends DataView<Object> {
    void onLoadDemand(SingleDemand demand);

    void onLoadError(Throwable throwable);

    void onSaveDemand(SingleDemand demand);

    void onSaveError(Throwable throwable);

    void onLastDemand(LastDemand lastDemand);

    void onLastDemandError(Throwable throwable);
}
