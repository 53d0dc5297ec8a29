/*
 * Loads rival-cinema info for cinemaId into the view and saves an edited rival list for a given
 * cinema. cinemaId defaults to 0, so setCinemaId must run before setLoading.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.sankuai.moviepro.model.entities.cinema.ModifyRivalCinemaBody;
import com.sankuai.moviepro.model.entities.cinema.RivalCinemaInfo;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.cinema.RivalCinemaView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class RivalCinemaPresenter extends BasePresenter<RivalCinemaView> {

    public int cinemaId;

    @Override
    public void setLoading(final boolean isFetchNewData) {
        Action1<RivalCinemaInfo> action = new Action1<RivalCinemaInfo>() {
            @Override
            public void call(RivalCinemaInfo rivalCinemaInfo) {
                if (isViewAttached()) {
                    getView().setData(rivalCinemaInfo);
                }
            }
        };
        // Failures use the base presenter's default error action.
        subscribeTo(cinemaUseCase.fetchRivalCinemaInfo(isFetchNewData, cinemaId), action, createErrorAction());
    }

    /**
     * The cinema argument is used as given and does not read or change the cinemaId field.
     */
    public void saveRivalCinemas(int cinema, List<Integer> rivals) {
        Action1<ResponseResult> successAction = new Action1<ResponseResult>() {
            @Override
            public void call(ResponseResult result) {
                if (isViewAttached()) {
                    // Only the result's success flag reaches the view.
                    getView().showRivalLoading(result.success);
                }
            }
        };
        Action1<Throwable> errorAction = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showRivalError(throwable);
                }
            }
        };
        // A null rival list is sent as an empty list, so the body always holds a list.
        List<Integer> data = rivals == null ? new ArrayList<Integer>() : rivals;
        ModifyRivalCinemaBody body = new ModifyRivalCinemaBody(cinema, data);
        subscribeTo(cinemaUseCase.updateRivalCinema(body), successAction, errorAction);
    }

    public void setCinemaId(int cinemaId) {
        this.cinemaId = cinemaId;
    }
}
