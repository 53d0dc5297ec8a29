/*
 * Pages the user's apply records through the base page presenter and deletes one on request. A
 * delete goes to the server first. Only a successful response removes the record from the shared
 * items list and then tells the view through onItemDeleted. An empty or failed response becomes an
 * IllegalStateException carrying the server message. A transport failure goes to the base class's
 * error action.
 */
package com.sankuai.moviepro.mvp.presenters.cooperation;

import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.cooperation.ApplyRecord;
import com.sankuai.moviepro.model.entities.cooperation.ApplyRecordsResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.CooperationListView;

import rx.functions.Action1;

/**
 * Pages the signed-in user's own apply records (the demands they applied to) and deletes one of them.
 */
public class MineCooperationPresenter extends AbstractPagePresenter<ApplyRecord, ApplyRecordsResult, CooperationListView<ApplyRecord>> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);

    @Override
    public void setLoading(boolean refresh) {
        subscribeDefault(service.getMineApplyDemands(refresh, 0, 0, offset, getPageSize()));
    }

    /**
     * Once the server has deleted the apply record it leaves the paged rows, and the view removes it.
     */
    public void deleteRecord(final ApplyRecord record) {
        // The delete request is keyed by the demand the record points to, not by the record
        // itself, so record.demand must not be null.
        subscribeTo(service.deleteApplyDemands(record.demand.id), new Action1<ResponseResult>() {
            @Override
            public void call(ResponseResult result) {
                if (result == null || !result.success) {
                    if (isViewAttached() && getView() != null) {
                        // A null response gives an exception whose message is null.
                        getView().showError(new IllegalStateException(result == null ? null : result.message));
                    }
                    return;
                }
                // Before any page has loaded, items can still be null. List.remove matches by
                // equals, so the record passed in must equal the one in the list.
                if (items != null) {
                    items.remove(record);
                }
                if (isViewAttached() && getView() != null) {
                    getView().onItemDeleted(record);
                }
            }
        }, createErrorAction());
    }
}
