/*
 * Loads one demand by the stored id and unwraps it from its SingleDemand envelope before the base
 * class's default subscriber hands it to the view. It also sends a solve request. On success, that
 * request sets solveStatus on the Demand object the caller passed in, so anything holding that
 * same object sees it as solved. setDemandId has to run before setLoading or requestData;
 * otherwise id 0 is requested.
 */
package com.sankuai.moviepro.mvp.presenters.demand;

import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.cooperation.Demand;
import com.sankuai.moviepro.model.entities.cooperation.SingleDemand;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.CooperationAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.demand.DemandDetailView;

import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Loads one demand (the header of its applicant list) and marks it solved with a reason.
 */
public class DemandDetailPresenter extends BasePresenter<DemandDetailView> {
    public CooperationAPI service = ApiServiceProvider.create(CooperationAPI.class);
    private long demandId;

    public void setDemandId(long demandId) {
        this.demandId = demandId;
    }

    public long getDemandId() {
        return demandId;
    }

    @Override
    public void setLoading(boolean refresh) {
        requestData(refresh);
    }

    public void requestData(boolean refresh) {
        // A null envelope maps to a null demand, so the view's data callback can receive null.
        subscribeDefault(service.getDemand(refresh, 0, demandId).map(new Func1<SingleDemand, Demand>() {
            @Override
            public Demand call(SingleDemand singleDemand) {
                return singleDemand == null ? null : singleDemand.data;
            }
        }));
    }

    /** Sends the reason as the solve type; the view hears whether the server took it. */
    public void markSolved(String reason, final Demand demand) {
        subscribeTo(service.solveDemand(demand.id, 1, reason), new Action1<ResponseResult>() {
            @Override
            public void call(ResponseResult result) {
                if (result != null && result.success) {
                    // The demand is updated in place rather than reloaded, and only when the
                    // server reports success.
                    demand.solveStatus = Demand.SOLVED;
                }
                // The view hears both successful and failed results. A null result reaches neither
                // the view nor solveStatus, so only createErrorAction's path reports transport
                // errors.
                if (isViewAttached() && getView() != null && result != null) {
                    getView().onSolveResult(result);
                }
            }
        }, createErrorAction());
    }
}
