package com.sankuai.moviepro.mvp.presenters.mine;

import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.model.entities.cooperation.DemandsResult;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.AbstractPagePresenter;
import com.sankuai.moviepro.mvp.views.PageDataView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * Pages the signed-in user's own demands of one solve status (1 solved, the list's default) and
 * marks a demand solved with a reason.
 */
public class MinePublishPresenter extends AbstractPagePresenter<Demand, DemandsResult, PageDataView<Demand, List<Demand>>> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);
    public int solvedStatus = 1;

    public void setSolvedStatus(int solvedStatus) {
        this.solvedStatus = solvedStatus;
    }

    @Override
    public void setLoading(boolean refresh) {
        subscribeDefault(service.getUserDemands(refresh, 0, accountService.getUserId(), solvedStatus, 0, offset, getPageSize()));
    }

    /**
     * Sends the reason as the solve type. Once the server accepts it the demand leaves this list,
     * and the view gets the remaining rows.
     */
    public void markSolved(String reason, final Demand demand) {
        subscribeTo(service.solveDemand(demand.id, 1, reason), new Action1<ResponseResult>() {
            @Override
            public void call(ResponseResult result) {
                if (result == null || !result.success) {
                    if (isViewAttached() && getView() != null) {
                        getView().showError(new IllegalStateException(result == null ? null : result.message));
                    }
                    return;
                }
                demand.solveStatus = 1;
                if (items != null) {
                    items.remove(demand);
                }
                if (isViewAttached() && getView() != null) {
                    getView().setData(items == null ? new ArrayList<Demand>() : new ArrayList<Demand>(items));
                }
            }
        }, createErrorAction());
    }
}
