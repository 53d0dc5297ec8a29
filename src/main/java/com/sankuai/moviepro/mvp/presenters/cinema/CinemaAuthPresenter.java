/*
 * Presents a cinema's authorization and info data to a CinemaInfoView, with separate entry points
 * for the authorized-cinema list, the plain cinema info, the detail status permission and
 * following a cinema. Each load method builds an Observable from cinemaUseCase and subscribes
 * through the base presenter. Results and errors reach the view only while isViewAttached() is
 * true, so callbacks that arrive after the view detaches are dropped. Most methods first ask
 * PatchProxy.isSupport; when it returns true they hand the call to accessDispatch and skip their
 * own body.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemaList;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemalistCinemaInfoZip;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfo;
import com.sankuai.moviepro.model.entities.portrait.PortraitPermission;
import com.sankuai.moviepro.modules.cinemaattention.FocusCinemaManager;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaInfoView;

import java.text.DecimalFormat;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func2;

public class CinemaAuthPresenter extends BasePresenter<CinemaInfoView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DecimalFormat priceFormat;
    public FocusCinemaManager attentionManager;

    public CinemaAuthPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1839223)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1839223);
            return;
        }
        // The pattern always keeps two fraction digits and at least one integer digit, so 3.5
        // formats as "3.50", and 0.125 as "0.12" under DecimalFormat's default half-even rounding.
        priceFormat = new DecimalFormat("##0.00");
        attentionManager = FocusCinemaManager.getInstance();
    }


    /**
     * Left empty, so the base refresh hook loads nothing here; callers must invoke the load
     * methods below directly.
     */
    @Override
    public void setLoading(boolean pullToRefresh) {
    }

    public void loadCinemaAuthInfo(int cinemaId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaId)}, this, changeQuickRedirect, 15825466)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cinemaId)}, this, changeQuickRedirect, 15825466);
            return;
        }
        Observable<CinemaInfo> cinemaInfoObservable = cinemaUseCase.fetchCinemaInfo(true, cinemaId);
        Observable<AuthCinemaList> authCinemaListObservable = cinemaUseCase.getAuthCinemaList(cinemaId);
        // zip2 pairs the two requests into one result object; the zip constructor takes the auth
        // list first and the info second, the reverse of the callback's parameter order.
        Observable<AuthCinemalistCinemaInfoZip> observable = zip2(cinemaInfoObservable, authCinemaListObservable, new Func2<CinemaInfo, AuthCinemaList, AuthCinemalistCinemaInfoZip>() {
            @Override
            public AuthCinemalistCinemaInfoZip call(CinemaInfo cinemaInfo, AuthCinemaList authCinemaList) {
                return new AuthCinemalistCinemaInfoZip(authCinemaList, cinemaInfo);
            }
        });
        // Failures of the combined stream are reported through showCinemaError, while
        // loadCinemaDetailStatus reports its failures through showError.
        subscribeTo(observable, new Action1<AuthCinemalistCinemaInfoZip>() {
            @Override
            public void call(AuthCinemalistCinemaInfoZip authCinemalistCinemaInfo) {
                if (isViewAttached()) {
                    getView().showAuthCinemas(authCinemalistCinemaInfo);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                if (isViewAttached()) {
                    getView().showCinemaError(error);
                }
            }
        });
    }

    public void loadCinemaInfo(int cinemaId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaId)}, this, changeQuickRedirect, 11717769)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cinemaId)}, this, changeQuickRedirect, 11717769);
            return;
        }
        Action1<CinemaInfo> onSuccess = new Action1<CinemaInfo>() {
            @Override
            public void call(CinemaInfo cinemaInfoV1) {
                if (isViewAttached()) {
                    getView().showCinemaInfo(cinemaInfoV1);
                }
            }
        };

        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
            }
        };
        // Same fetch as in loadCinemaAuthInfo with the refresh flag forced to true; only the
        // success path reaches the view.
        Observable<CinemaInfo> observable = cinemaUseCase.fetchCinemaInfo(true, cinemaId);
        subscribeTo(observable, onSuccess, onError);
    }


    public void loadCinemaDetailStatus(int cinemaId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaId)}, this, changeQuickRedirect, 11709616)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cinemaId)}, this, changeQuickRedirect, 11709616);
            return;
        }
        Observable<PortraitPermission> observable = cinemaUseCase.getCinemaDetailStatus(cinemaId);
        subscribeTo(observable, new Action1<PortraitPermission>() {
            @Override
            public void call(PortraitPermission portraitPermission) {
                if (isViewAttached()) {
                    getView().setData(portraitPermission);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable error) {
                if (isViewAttached()) getView().showError(error);
            }
        });
    }


    public void updateAttention(final int cinemaId, String extra) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaId), extra}, this, changeQuickRedirect, 11190040)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cinemaId), extra}, this, changeQuickRedirect, 11190040);
            return;
        }

        // The callback passed to addFocus calls showAttentionStatus with the same cinemaId, and
        // the returned subscription is registered with addSubscription so the presenter tracks it
        // with its other subscriptions.
        final CinemaAuthPresenter presenter = this;
        addSubscription(attentionManager.addFocus(cinemaId, extra, () -> presenter.showAttentionStatus(cinemaId)));
    }


    private void showAttentionStatus(int cinemaId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaId)}, this, changeQuickRedirect, 196506)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cinemaId)}, this, changeQuickRedirect, 196506);
            return;
        }
        // Dropped silently when no view is attached.
        if (isViewAttached()) getView().showCinemaIndex(cinemaId);
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.CINEMA_DETAIL;
    }
}
