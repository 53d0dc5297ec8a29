/*
 * Polls a cinema's business data every minute into a DataView and drives the red-packet flow for
 * that cinema. Callers set cinemaId, and optionally useAltSource, before calling setLoading, which
 * replaces any running poll held in subscription; cancelRequest removes that poll.
 * checkRedPacketStatus hands its response to a RedPacketStatusHandler built around this presenter,
 * whose dialog can call back into applyRedPacket. The red-packet calls answer only through toasts,
 * never through the view.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import androidx.fragment.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.utils.ToastUtils;
import com.sankuai.moviepro.model.entities.cinema.CinemaBusinessData;
import com.sankuai.moviepro.model.entities.cinemabox.RedPacket;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class CinemaBusinessPresenter extends BasePresenter<DataView<CinemaBusinessData>> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read only when setLoading builds the request; if setCinemaId was never called it is 0.
     */
    public int cinemaId;
    public Subscription subscription;
    /**
     * Sent as 1 or 0 as the second argument of the business-data request.
     */
    public boolean useAltSource = false;
    @Override
    public void setLoading(boolean loading) {
        // When PatchProxy reports support, the call goes to accessDispatch and the body is
        // skipped; every method in this class except setCinemaId opens with this guard.
        if (PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1836483)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1836483);
            return;
        }
        // Removing the old loop first keeps a single poll running when setLoading is called again.
        removeSubscription(subscription);

        Action1<CinemaBusinessData> cinemaBusinessDataAction = new Action1<CinemaBusinessData>() {
            @Override
            public void call(CinemaBusinessData cinemaBusinessData) {
                if (isViewAttached()) {
                    getView().setData(cinemaBusinessData);
                }
            }
        };
        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        };
        // 每分钟重复请求一次经营数据
        subscription = subscribeWithErrorHandling(cinemaUseCase.getCinemaHostDetailBusinessData(cinemaId, useAltSource ? 1 : 0).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
                // repeatWhen resubscribes one minute after each completion, so one request runs
                // now and another after every further minute until the loop ends.
                return observable.delay(1, TimeUnit.MINUTES);
            }})
                        .takeUntil(new Func1<CinemaBusinessData, Boolean>() {
                            @Override
                            public Boolean call(CinemaBusinessData cinemaBusinessData) {
                                // Always false, so takeUntil never stops the stream; the loop ends
                                // only when the subscription is removed or an error terminates it.
                                return false;
                            }
                        })
        , cinemaBusinessDataAction, error, true);
        addSubscription(subscription);
    }

    public CinemaBusinessPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13737260)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13737260);
        } else {
            this.useAltSource = false;
        }
    }

    public void setCinemaId(int cinemaId) {
        this.cinemaId = cinemaId;
    }

    /**
     * Toasts a fixed submitted notice on success, the server's message for a RetrofitException of
     * kind 1, and a generic network message for any other failure.
     */
    public final void applyRedPacket(final int cinemaid) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaid)}, this, changeQuickRedirect, 1314303)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cinemaid)}, this, changeQuickRedirect, 1314303);
        } else {
            subscribeTo(cinemaUseCase.applyRedPer(cinemaid), new Action1<RedPacket.ApplyRedResp>() {
                @Override
                public void call(RedPacket.ApplyRedResp applyRedResp) {
                    ToastUtils.showToast("申请已提交，请耐心等待");
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
                        ToastUtils.showToast(((RetrofitException) throwable).serverMsg);
                    } else {
                        ToastUtils.showToast("网络异常");

                    }
                }
            });
        }
    }

    public void cancelRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16172507)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16172507);
            return;
        }
        // Only the polling loop is removed; red-packet requests started through subscribeTo are
        // not touched.
        removeSubscription(subscription);
    }

    // 检查红包权限
    public void checkRedPacketStatus(final int cinemaId, final String knbUrl, FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{new Integer(cinemaId), knbUrl, activity}, this, changeQuickRedirect, 7140234)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(cinemaId), knbUrl, activity}, this, changeQuickRedirect, 7140234);
            return;
        }
        // Uses the cinemaId argument, not the field; the handler gets this presenter so a dialog
        // button can reach applyRedPacket.
        subscribeTo(cinemaUseCase.getRedPacketStatus(cinemaId), new RedPacketStatusHandler(this,activity,knbUrl,cinemaId), new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
                    ToastUtils.showToast(((RetrofitException) throwable).serverMsg);
                } else {
                    ToastUtils.showToast("网络异常");
                }
            }
        });
    }
}
