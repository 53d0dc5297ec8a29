/*
 * Drives a detail screen: it loads a header, then in sequence the middle and bottom sections plus
 * an optional war-report image preload, and it polls a heat value that feeds tags to the view.
 * Each result reaches the view only while it is attached. Polling is controlled by two shared
 * flags. `stopped` ends the running stream at its next emission. `polling` remembers that polling
 * was wanted, so `onResume` can restart it after `onStart` has stopped it.
 */
package com.sankuai.moviepro.mvp.presenters;

import android.text.TextUtils;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.domain.newhost.NewHostUsecaseImpl;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.bottominfo.BottomInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo.MyHeat;
import com.sankuai.moviepro.model.entities.warreport.MovieDayReport;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MidAndBottom;
import com.sankuai.moviepro.model.entities.wbmoviedetail.Midpart;
import com.sankuai.moviepro.model.entities.wbmoviedetail.MovieNetHeaderInfo;
import com.sankuai.moviepro.mvp.views.MovieNetView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;

public class MovieDetailPresenter extends BasePresenter<MovieNetView> {
    public NewHostUsecase newHostUseCase = new NewHostUsecaseImpl();

    public long movieId;
    /**
     * Handle of the current heat-polling stream; it is replaced on every start so that only one
     * poll runs at a time.
     */
    public Subscription heatSubscription;
    /**
     * Read by the `takeUntil` predicate on every heat emission; once true, the stream delivers
     * that emission and then completes.
     */
    public boolean stopped = false;
    /**
     * Set by `startHeatPolling` and never cleared by `stopHeatPolling`, so a stop done in
     * `onStart` is undone by the next `onResume`.
     */
    public boolean polling = false;

    public MovieDetailPresenter(long movieId) {
        this.movieId = movieId;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stops any running poll whenever the screen starts; `onResume` decides whether to restart
        // it.
        stopHeatPolling();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (polling) {
            stopped = false;
            startHeatPolling(true);
        }
    }

    /**
     * Requests the header first; the middle and bottom sections are requested only after a header
     * arrives while the view is attached, so a header failure shows the detail error and nothing
     * else loads.
     */
    public void loadMovieHeader() {
        subscribeTo(newHostUseCase.requestWebMovieDetailHeader(movieId), new Action1<MovieNetHeaderInfo>() {
            @Override
            public void call(MovieNetHeaderInfo movieNetHeaderInfo) {
                if (isViewAttached()) {
                    getView().showNetHeader(movieNetHeaderInfo);
                    loadMidAndBottom(movieId);
                    // The report image is preloaded only when the header carries a non-empty
                    // war-report description; null or "" skips the request.
                    if (!TextUtils.isEmpty(movieNetHeaderInfo.warReportDesc)){
                        loadWarReportImage();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showNetDetailError(throwable);
                }
            }
        });
    }

    /**
     * Errors here go to `showNetError`, separate from the header's `showNetDetailError`, so a
     * failed lower section does not replace an already shown header.
     */
    public void loadMidAndBottom(long movieId) {
        subscribeTo(buildMidAndBottom(movieId), new Action1<MidAndBottom>() {
            @Override
            public void call(MidAndBottom midAndBottom) {
                if (isViewAttached()) {
                    getView().showMidBottom(midAndBottom);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showNetError(throwable);
                }
            }
        });
    }

    /**
     * Combines three requests into one `MidAndBottom`. The midpart and related-IP requests turn
     * their errors into null fields, so the view must accept a null `midpart` or `relatedIpData`.
     * The bottom-info request has no such fallback, so its error is not replaced by null.
     */
    public final Observable<? extends MidAndBottom> buildMidAndBottom(long movieId) {
        return zip3(newHostUseCase.requestWebMovieDetailMidpart(movieId).onErrorReturn(new Func1<Throwable, Midpart>() {
            @Override
            public Midpart call(Throwable throwable) {
                return null;
            }
        }), newHostUseCase.requestBottomInfo(false, movieId), newHostUseCase.requestRelatedIp(false, movieId, 2).onErrorReturn(new Func1<Throwable, RelatedIpData>() {
            @Override
            public RelatedIpData call(Throwable throwable) {
                return null;
            }
        }), new Func3<Midpart, BottomInfo, RelatedIpData, MidAndBottom>() {
            @Override
            public MidAndBottom call(Midpart midpart, BottomInfo bottomInfo, RelatedIpData relatedIpData) {
                MidAndBottom data = new MidAndBottom();
                data.midpart = midpart;
                data.bottomInfo = bottomInfo;
                data.relatedIpData = relatedIpData;
                return data;
            }
        });
    }

    public void loadRoleDetail(long userId, int roleType) {
        subscribeTo(newHostUseCase.requestRoleDetail(userId, roleType), new Action1<ActorInfo>() {
            @Override
            public void call(ActorInfo actorInfo) {
                // A null actor is dropped silently rather than passed to the view.
                if (isViewAttached() && actorInfo != null) {
                    getView().showNetActor(actorInfo);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showNetLoadError(throwable);
                }
            }
        });
    }

    /**
     * Fetches day reports and preloads the image of the last entry in the list, sized from the
     * screen width so the later display can hit the cache.
     */
    public void loadWarReportImage() {
        subscribeTo(newHostUseCase.requestMovieDayReport(true, movieId, 3),
                new Action1<MovieDayReport>() {
                    @Override
                    public void call(MovieDayReport movieDayReport) {
                        // A null report or an empty list skips the preload.
                        if (movieDayReport != null && !ListUtils.isEmpty(movieDayReport.list)) {
                            List<MovieDayReport.Data> list = movieDayReport.list;
                            String imageUrl = list.get(list.size() - 1).warReportUrl;
                            ImageLoader providerSafely = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
                            providerSafely.preLoad(
                                    ImageUrlBuilder.buildHeightUrl(imageUrl, DensityUtils.dp2px(DensityUtils.getScreenWidth())),
                                    Integer.MIN_VALUE, Integer.MIN_VALUE, null);
                        }
                    }
                }, new Action1<Throwable>() {
                    // Errors are dropped, so a failed report only means the image is not
                    // preloaded.
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * `wish` is passed straight to the heat request on every repeat.
     */
    public void startHeatPolling(boolean wish) {
        polling = true;
        stopped = false;
        // Cancels any earlier poll before subscribing, so repeated starts do not stack streams.
        removeSubscription(heatSubscription);
        // Re-request the heat every 3 seconds until polling is stopped or a request fails
        heatSubscription = subscribeWithErrorHandling(
                newHostUseCase.requestNetMovieHeat(wish, movieId)
                        .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                            @Override
                            public Observable<?> call(Observable<? extends Void> observable) {
                                // `repeatWhen` resubscribes after each completed request, so a
                                // request that completes is followed by the next one 3000 ms
                                // later.
                                return observable.delay(3000, TimeUnit.MILLISECONDS);
                            }
                        }).takeUntil(new Func1<MyHeat, Boolean>() {
                    @Override
                    public Boolean call(MyHeat myHeat) {
                        return stopped;
                    }
                }),
                new Action1<MyHeat>() {
                    @Override
                    public void call(MyHeat myHeat) {
                        if (isViewAttached()) {
                            getView().showTags(myHeat.hotarr);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Marks the poll as stopped, but `polling` stays true, so the next
                        // `onResume` still restarts polling.
                        stopped = true;
                    }
                }, true);
        addSubscription(heatSubscription);
    }

    public void stopHeatPolling() {
        stopped = true;
        // Only sets the flag and drops the subscription; `polling` is left unchanged on purpose
        // for `onResume`.
        if (heatSubscription != null) removeSubscription(heatSubscription);
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.WB_DETAIL;
    }

    @Override
    public void setLoading(boolean zoomToCenter) {

    }
}
