/*
 * Fetches one cinema's info and hands it to a CinemaDataView; setCinemaId must be called before
 * loading.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfo;
import com.sankuai.moviepro.mvp.views.cinema.CinemaDataView;

import rx.functions.Action1;

public class CinemaDetailPresenter extends BaseCinemaPresenter<CinemaInfo, CinemaDataView<CinemaInfo>> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int cinemaId;

    /**
     * pullToRefresh is passed straight to fetchCinemaInfo, failures go through the base
     * createErrorAction, and cinemaId is 0 if setCinemaId was never called.
     */
    @Override
    public void setLoading(boolean pullToRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15590735)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(pullToRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15590735);
            return;
        }
        Action1<CinemaInfo> onSuccess = new Action1<CinemaInfo>() {
            @Override
            public void call(CinemaInfo cinemaInfo) {
                if (isViewAttached()) getView().setData(cinemaInfo);
            }
        };
        subscribeTo(cinemaUseCase.fetchCinemaInfo(pullToRefresh, cinemaId), onSuccess, createErrorAction());
    }

    public void setCinemaId(int cinemaId) {
        this.cinemaId = cinemaId;
    }


    /**
     * Shares the cinema detail log scene with CinemaAuthPresenter.
     */
    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.CINEMA_DETAIL;
    }
}
