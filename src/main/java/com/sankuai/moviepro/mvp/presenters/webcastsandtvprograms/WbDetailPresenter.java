/*
 * Loads and shows the web-show detail page. loadWbDetail zips six requests into one WbDetailData
 * through WbDetailZipper. A failed header request fails the whole load, while every other failed
 * part is replaced by null. After a successful load whose summary carries a war report,
 * loadWarReport preloads the image of the last report. Separate methods reload the summary, fetch
 * a role's details, and read or set the hot-search push subscription. Every result callback checks
 * isViewAttached before touching the view.
 */
package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.common.ShortUrlBean;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchRealTimeData;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.WbDetailData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.bottominfo.BottomInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.MiddleInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.SummaryInfo;
import com.sankuai.moviepro.model.entities.usercenter.PushInfo;
import com.sankuai.moviepro.model.entities.warreport.MovieDayReport;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.netcasitng.WbDetailView;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * 网播详情Presenter
 */
public class WbDetailPresenter extends BasePresenter<WbDetailView> {

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.WB_DETAIL;
    }

    /**
     * Left empty, so loading starts only through the explicit load methods.
     */
    @Override
    public void setLoading(boolean refresh) {

    }

    /**
     * Sends the new push setting for the id. On success the returned data is shown as the follow
     * state; on failure the error goes to onWbDetailError.
     */
    public void setHotSearchPush(final int pushType, final long id) {
        subscribeTo(movieUseCase.setHotSearchPush(pushType, id),
                (Action1<PushInfo>) pushInfo -> onHotSearchSet(pushInfo),
                (Action1<Throwable>) throwable -> onHotSearchSetError(throwable));
    }

    /**
     * Reads the push state for the id and hands it to showPushInfo; errors go to onWbDetailError
     * as in setHotSearchPush.
     */
    public void getHotSearchPush(final long id) {
        subscribeTo(movieUseCase.getHotSearchPush(id),
                (Action1<PolyHotSearchRealTimeData.PushInfo>) pushInfo -> onHotSearchPush(pushInfo),
                (Action1<Throwable>) throwable -> onHotSearchPushError(throwable));
    }

    private void onHotSearchSetError(Throwable throwable) {
        if (isViewAttached()) {
            getView().onWbDetailError(throwable);
        }
    }

    private void onHotSearchSet(final PushInfo pushInfo) {
        if (isViewAttached()) {
            getView().showFollowState(pushInfo.data);
        }
    }

    private void onHotSearchPush(PolyHotSearchRealTimeData.PushInfo pushInfo) {
        if (isViewAttached()) {
            getView().showPushInfo(pushInfo);
        }
    }

    private void onHotSearchPushError(Throwable throwable) {
        if (isViewAttached()) {
            getView().onWbDetailError(throwable);
        }
    }

    /**
     * The war report is requested only when summaryInfo, honorMoment and warReport are all
     * present, and it uses the same id as the detail. showWbDetail runs even when the data is
     * null.
     */
    private void onDetailLoaded(long id, WbDetailData wbDetailData) {
        if (isViewAttached()) {
            if (wbDetailData != null && wbDetailData.summaryInfo != null && wbDetailData.summaryInfo.honorMoment != null && wbDetailData.summaryInfo.honorMoment.warReport != null) {
                loadWarReport(id);
            }
            getView().showWbDetail(wbDetailData);
        }
    }

    /**
     * A failure of the zipped detail load is reported through the view's onSummaryError.
     */
    private void onDetailError(Throwable error) {
        if (isViewAttached()) {
            getView().onSummaryError(error);
        }
    }

    private void onSummaryLoaded(SummaryInfo data) {
        if (isViewAttached()) {
            getView().showSummary(data);
        }
    }

    /**
     * Failures of loadSummary are reported through the view's onActorError.
     */
    private void onSummaryError(Throwable error) {
        if (isViewAttached()) {
            getView().onActorError(error);
        }
    }

    /**
     * Reloads only the summary section, apart from the zipped detail load.
     */
    public void loadSummary(boolean refresh, long wbId) {
        Action1<SummaryInfo> success = summaryInfo -> onSummaryLoaded(summaryInfo);
        Action1<Throwable> error = throwable -> onSummaryError(throwable);

        Observable<SummaryInfo> summaryInfoObservable = newHostUseCase.requestWbSummaryInfo(refresh, wbId);
        subscribeTo(summaryInfoObservable, success, error);
    }

    public void loadWbDetail(boolean refresh, long wbId, String webCastUrl) {
        // zip emits only once every source has emitted. The header source only logs its error with
        // doOnError, so a header failure still fails the zip and reaches onDetailError. Each other
        // source uses onErrorReturn with a static fallback, so its failure reaches the zipper as
        // null and the page still loads.
        Observable<WbDetailData> observable = Observable.zip(
                newHostUseCase.requestWbHeaderBaseInfo(refresh, wbId).doOnError(Throwable::printStackTrace),
                newHostUseCase.requestWbSummaryInfo(refresh, wbId).onErrorReturn(throwable -> summaryOnError(throwable)),
                newHostUseCase.requestMiddleInfo(refresh, wbId).onErrorReturn(throwable -> middleOnError(throwable)),
                newHostUseCase.requestBottomInfo(refresh, wbId).onErrorReturn(throwable -> bottomOnError(throwable)),
                newHostUseCase.getShortUrl(webCastUrl).onErrorReturn(throwable -> shortUrlOnError(throwable)),
                newHostUseCase.requestRelatedIp(refresh, wbId, 2).onErrorReturn(throwable -> relatedIpOnError(throwable)),
                WbDetailZipper.INSTANCE);
        subscribeTo(observable,
                (Action1<WbDetailData>) wbDetailData -> onDetailLoaded(wbId, wbDetailData),
                (Action1<Throwable>) throwable -> onDetailError(throwable)
        );
    }

    /**
     * A null actor result is ignored; failures go to the view's onError.
     */
    public void loadRoleDetail(long actorID, int type) {
        Action1<ActorInfo> success = actorInfo -> {
            if (isViewAttached()) {
                if (actorInfo != null) {
                    getView().showActor(actorInfo);
                }
            }
        };
        Action1<Throwable> error = throwable -> {
            if (isViewAttached()) {
                getView().onError(throwable);
            }
        };
        subscribeTo(newHostUseCase.requestRoleDetail(actorID, type), success, error);
    }

    /**
     * This helper and the four after it serve as onErrorReturn fallbacks in loadWbDetail. Each
     * ignores the error and returns null for its section.
     */
    public static SummaryInfo summaryOnError(Throwable it) {
        return null;
    }

    public static MiddleInfo middleOnError(Throwable it) {
        return null;
    }

    public static BottomInfo bottomOnError(Throwable it) {
        return null;
    }

    public static ShortUrlBean shortUrlOnError(Throwable it) {
        return null;
    }

    public static RelatedIpData relatedIpOnError(Throwable it) {
        return null;
    }

    /**
     * Uses the last entry of the day report list and preloads its image at a height equal to the
     * screen height converted to dp. A null report, an empty list and any request failure all end
     * without action.
     */
    public void loadWarReport(long watchId) {
        subscribeTo(newHostUseCase.requestMovieDayReport(true, watchId, 1),
                (Action1<MovieDayReport>) movieDayReport -> {
                    if (movieDayReport == null || ListUtils.isEmpty(movieDayReport.list)) {
                        return;
                    }
                    List<MovieDayReport.Data> list = movieDayReport.list;
                    MovieDayReport.Data data = list.get(list.size() - 1);
                    ImageLoader imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
                    imageLoader.preLoad(ImageUrlBuilder.buildHeightUrl(data.warReportUrl, DensityUtils.px2dp(DensityUtils.getScreenHeight())), Integer.MIN_VALUE, Integer.MIN_VALUE, null);
                },
                throwable -> {
                    // 不用处理
                });
    }
}
