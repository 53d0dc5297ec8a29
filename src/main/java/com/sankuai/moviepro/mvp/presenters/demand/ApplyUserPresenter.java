/*
 * Pages the applicants of one demand through the base page presenter, sending demandId with every
 * page request.
 */
package com.sankuai.moviepro.mvp.presenters.demand;

import com.sankuai.moviepro.model.entities.cooperation.ApplyRecord;
import com.sankuai.moviepro.model.entities.cooperation.ApplyRecordsResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.List;

/**
 * Pages the users who applied to one demand (ApplyUserFragment sets demandId).
 */
public class ApplyUserPresenter extends AbstractPagePresenter<ApplyRecord, ApplyRecordsResult, DataView<List<ApplyRecord>>> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);
    /**
     * This field must be set before the first load. If it is left unset, the request asks for
     * demand id 0.
     */
    public long demandId;

    @Override
    public void setLoading(boolean refresh) {
        // The demand id goes in the third position; the other filter arguments are fixed at 0.
        subscribeDefault(service.getUserApplyRecords(refresh, 0, demandId, 0, 0, offset, getPageSize()));
    }
}
