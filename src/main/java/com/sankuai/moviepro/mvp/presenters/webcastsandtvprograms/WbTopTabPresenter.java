/*
 * Loads the top-tab configuration for a data view, first from the network and, if that fails, from
 * the file MovieProUtils.readAssetFile returns for the name wbtabconfig. The network result is
 * passed straight to setData. On error, a one-value Observable reads the file and parses it with
 * Gson on the io scheduler, then delivers the result on the main thread. A missing, empty or
 * unparsable file yields null, which is still passed to setData rather than reported as an error.
 */
package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.entities.netcasting.WbTopTabConfig;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WbTopTabPresenter extends BasePresenter<DataView<WbTopTabConfig>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity given at construction; it is used only as the context for reading the fallback
     * file.
     */
    public MovieProBaseActivity cacheContext;

    public WbTopTabPresenter(MovieProBaseActivity baseActivity) {
        Object[] objArr = {baseActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13518740)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13518740);
            return;
        }
        this.cacheContext = baseActivity;
    }

    @Override
    public void setLoading(boolean isForced) {
        Object[] objArr = {new Byte(isForced ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10656680)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10656680);
            return;
        }
        // isForced is passed only to the network request; the fallback read ignores it.
        subscribeTo(netcastingUseCase.getNetCastingHotTitleList(isForced), new Action1<WbTopTabConfig>() {
            public void call(WbTopTabConfig wbTopTabConfig) {
                if (WbTopTabPresenter.this.isViewAttached()) {
                    WbTopTabPresenter.this.getView().setData(wbTopTabConfig);
                }
            }
        }, new Action1<Throwable>() {
            // On failure, fall back to the locally stored tab config.
            public void call(Throwable throwable) {
                // Runs on the io scheduler because it reads a file, then switches to the main
                // thread for the view calls.
                Observable.create(new Observable.OnSubscribe<WbTopTabConfig>() {
                    public void call(Subscriber<? super WbTopTabConfig> subscriber) {
                        String content = MovieProUtils.readAssetFile(WbTopTabPresenter.this.cacheContext, "wbtabconfig");
                        if (!TextUtils.isEmpty(content)) {
                            // A Gson failure is caught and emitted as null, so a bad or empty file
                            // reaches onNext, not onError.
                            try {
                                subscriber.onNext(new Gson().fromJson(content, WbTopTabConfig.class));
                            } catch (Exception e) {
                                subscriber.onNext(null);
                            }
                        } else {
                            subscriber.onNext(null);
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WbTopTabConfig>() {
                    public void onCompleted() {
                    }

                    public void onError(Throwable e) {
                        if (WbTopTabPresenter.this.isViewAttached()) {
                            WbTopTabPresenter.this.getView().showError(e);
                        }
                    }

                    // Null from the fallback still goes to setData, so the view receives null when
                    // no usable config was found.
                    public void onNext(WbTopTabConfig wbTopTabConfig) {
                        if (WbTopTabPresenter.this.isViewAttached()) {
                            WbTopTabPresenter.this.getView().setData(wbTopTabConfig);
                        }
                    }
                });
            }
        });
    }
}
