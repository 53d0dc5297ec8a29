/*
 * Runs the movie detail screen by sending requests through inherited use-case fields and passing
 * each result or error to the attached MovieDetailView. loadData is the entry point. The header
 * request goes first, and only its success, with a view still attached, starts the zipped detail
 * request and, depending on the header's content, the advert and war-report requests. The other
 * public methods are separate requests the screen can fire on its own: actor info, daily box
 * office, want data and three refreshes. Every callback that touches the view first checks
 * isViewAttached. Most methods open with the same PatchProxy guard.
 */
package com.sankuai.moviepro.mvp.presenters.movie;

import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.model.entities.advert.AdvObject;
import com.sankuai.moviepro.model.entities.movie.RelatedIpData;
import com.sankuai.moviepro.model.entities.moviedetail.MovieDetailDataZip;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.DateBoxInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.Detail;
import com.sankuai.moviepro.model.entities.moviedetail.detail.WantData;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.BoxDetail;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.HeaderInfo;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.MovieDetailEntry;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PreSalePerformanceV2;
import com.sankuai.moviepro.model.entities.moviedetail.headerinfo.PublicPraiseRealTime;
import com.sankuai.moviepro.model.entities.warreport.MovieDayReport;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.MovieDetailView;
import com.sankuai.moviepro.utils.MovieDetailUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;

public class MovieDetailPresenter extends BasePresenter<MovieDetailView> {
    /**
     * Shared by every guarded method. When PatchProxy.isSupport matches this redirect and the
     * method's own number, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and used by every request except requestReleaseBox.
     */
    public long movieId;
    /**
     * Written only by requestReleaseBox: the release tag whose box office was last asked for.
     */
    public String selectedReleaseTag;

    /**
     * On the patch path the early return skips the assignment, so movieId keeps its default of 0.
     */
    public MovieDetailPresenter(long movieId) {
        if (PatchProxy.isSupport(new Object[]{new Long(movieId)}, this, changeQuickRedirect,
                1892181)) {
            PatchProxy.accessDispatch(new Object[]{new Long(movieId)}, this, changeQuickRedirect,
                    1892181);
            return;
        }
        this.movieId = movieId;
    }

    /**
     * Empty override, so a loading request from the base class has no effect in this presenter.
     */
    @Override
    public void setLoading(boolean loading) {
    }

    /**
     * Chains the header request into the other requests. The header callback starts detail, advert
     * and war-report loading, so calling loadDetail alone does not fetch adverts or the war
     * report.
     */
    public void loadData(boolean enableLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, 12066366)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, 12066366);
            return;
        }
        // Read once and handed on to handleHeaderInfo, so the header request and the later detail
        // request use the same value. Only 1 turns the boolean flag on; the default 0 or any other
        // number passes false.
        int grayVersion = SharedPrefUtils.getInt("gray_control_file", "gray_version", 0);
        // If the header request fails, the error goes to showCommentError and no detail, advert or
        // war-report request is made.
        subscribeTo(newHostUseCase.requestDetailHeader(enableLoading, movieId, grayVersion == 1), (Action1<HeaderInfo>) (HeaderInfo headerInfo) -> {
            handleHeaderInfo(enableLoading, grayVersion, headerInfo);
        }, (Action1<Throwable>) (Throwable error) -> {
            handleCommentError(error);
        });
    }

    private void handleCommentError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 14969079)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 14969079);
            return;
        }
        if (isViewAttached()) {
            getView().showCommentError(error);
        }
    }

    /**
     * Runs only after the header succeeds. If the view has been detached by then, none of the
     * follow-up requests start.
     */
    private void handleHeaderInfo(boolean enableLoading, int grayVersion, HeaderInfo headerInfo) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0), new Integer(grayVersion), headerInfo}, this, changeQuickRedirect, 1934782)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0), new Integer(grayVersion), headerInfo}, this, changeQuickRedirect, 1934782);
            return;
        }
        if (isViewAttached()) {
            // The detail request starts before the header is handed to the view. It also runs when
            // headerInfo is null.
            loadDetail(enableLoading, grayVersion);
            getView().showHeaderInfo(headerInfo);
            // A null header or basicInfo is still passed to showHeaderInfo and still loads detail.
            // Only the advert and war-report requests are skipped.
            if (headerInfo != null && headerInfo.basicInfo != null) {
                if (MovieDetailUtils.shouldShowAdvert(headerInfo.basicInfo.releaseInfo)) {
                    loadAdvert(enableLoading);
                }
                // The war report is fetched only when dynamicAward exists and its warReport list
                // has at least one entry.
                if (headerInfo.dynamicAward != null && !ListUtils.isEmpty(headerInfo.dynamicAward.warReport)) {
                    loadWarReport();
                }
            }
        }
    }

    public final void loadAdvert(boolean enableLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, 2108297)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, 2108297);
            return;
        }
        // A city id of 0 falls back to 1. The two size arguments are 119 and 345 dp converted to
        // pixels by DensityUtils.
        subscribeTo(movieUseCase.getAdvObjects(enableLoading, cityManager.getCityId() != 0 ? cityManager.getCityId() : 1,
                AppConfig.versionName, accountService.getUserId(), "1107", 0L, 0,
                DensityUtils.dip2px(119.0F), DensityUtils.dip2px(345.0F)), (Action1<List<AdvObject>>) (List<AdvObject> advertObjects) -> {
            if (isViewAttached()) {
                getView().showAds(advertObjects);
            }
        }, (Action1<Throwable>) (Throwable error) -> {
            // An advert failure is reported through the header error path, not through a separate
            // advert error.
            if (isViewAttached()) {
                getView().showHeaderError(error);
            }
        });
    }

    public void loadDetail(boolean enableLoading, int grayVersion) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0),
                new Integer(grayVersion)}, this, changeQuickRedirect, 1670770)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0),
                    new Integer(grayVersion)}, this, changeQuickRedirect, 1670770);
            return;
        }
        // A failed mid-entrance request becomes a null item, so it cannot fail the zip.
        Observable<MovieDetailEntry> observable = newHostUseCase.getMovieMidEntrance(enableLoading, movieId)
                .onErrorReturn(new Func1<Throwable, MovieDetailEntry>() {
                    @Override
                    public MovieDetailEntry call(Throwable throwable) {
                        return null;
                    }
                });
        // zip waits for one item from each of the three sources. Only a requestDetail failure
        // reaches handleDetailError. For example, if the mid-entrance request fails and the other
        // two succeed, the view gets a MovieDetailDataZip holding null, the detail and the
        // related-IP data.
        subscribeTo(Observable.zip(observable, newHostUseCase.requestDetail(enableLoading, movieId, grayVersion == 1),
                newHostUseCase.requestRelatedIp(enableLoading, movieId, 2).onErrorReturn(new Func1<Throwable, RelatedIpData>() {
                    @Override
                    public RelatedIpData call(Throwable throwable) {
                        return null;
                    }
                }), new Func3<MovieDetailEntry, Detail, RelatedIpData, MovieDetailDataZip>() {
            @Override
            public MovieDetailDataZip call(MovieDetailEntry movieDetailEntry, Detail detail, RelatedIpData movieRelatedIp) {
                return new MovieDetailDataZip(movieDetailEntry, detail, movieRelatedIp);
            }
        }), (Action1<MovieDetailDataZip>) (MovieDetailDataZip data) -> {
            handleDetailData(data);
        }, (Action1<Throwable>) (Throwable error) -> {
            handleDetailError(error);
        });
    }

    private void handleDetailData(MovieDetailDataZip data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 16627686)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 16627686);
            return;
        }
        if (isViewAttached()) {
            getView().showDetailData(data);
        }
    }

    private void handleDetailError(Throwable error) {
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, 7135807)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, 7135807);
            return;
        }
        if (isViewAttached()) {
            getView().showDetailError(error);
        }
    }

    public void loadActorInfo(long actorId, int actorNameHasLink) {
        if (PatchProxy.isSupport(new Object[]{new Long(actorId), new Integer(actorNameHasLink)}, this,
                changeQuickRedirect, 14517133)) {
            PatchProxy.accessDispatch(new Object[]{new Long(actorId), new Integer(actorNameHasLink)}, this,
                    changeQuickRedirect, 14517133);
            return;
        }
        subscribeTo(newHostUseCase.requestRoleDetail(actorId, actorNameHasLink), (Action1<ActorInfo>) (ActorInfo actorInfo) -> {
            // A null ActorInfo is dropped silently, with no error shown.
            if (isViewAttached() && actorInfo != null) {
                getView().showActor(actorInfo);
            }
        }, (Action1<Throwable>) (Throwable ex) -> {
            if (isViewAttached()) {
                // Actor request failures go through the recommend error view method.
                getView().showRecommendError(ex);
            }
        });
    }

    public void requestReleaseBox(String releaseTag, int startDate, int endDate, long movieId) {
        if (PatchProxy.isSupport(
                new Object[]{releaseTag, new Integer(startDate), new Integer(endDate), new Long(movieId)},
                this, changeQuickRedirect, 1676077)) {
            PatchProxy.accessDispatch(
                    new Object[]{releaseTag, new Integer(startDate), new Integer(endDate), new Long(movieId)},
                    this, changeQuickRedirect, 1676077);
            return;
        }
        // Stored before the request and kept whether it succeeds or fails. The tag itself is not
        // sent. The request uses the movieId argument, which shadows the field.
        selectedReleaseTag = releaseTag;
        // The loading flag is always true here, unlike the other requests that take enableLoading
        // from the caller.
        subscribeTo(newHostUseCase.requestDailyBox(true, startDate, endDate, movieId), (Action1<DateBoxInfo>) (DateBoxInfo dateBoxInfo) -> {
            if (isViewAttached()) {
                getView().showDateBox(dateBoxInfo);
            }
        }, (Action1<Throwable>) (Throwable ex) -> {
            if (isViewAttached()) {
                getView().showDateError(ex);
            }
        });
    }

    /**
     * The String movieId parameter shadows the long field. The value sent is the caller's, not the
     * one set in the constructor.
     */
    public void loadWantData(int startDate, int endDate, String movieId, int cityId, int cityTier, int type) {
        if (PatchProxy.isSupport(
                new Object[]{new Integer(startDate), new Integer(endDate), movieId, new Integer(cityId), new Integer(cityTier), new Integer(type)}, this, changeQuickRedirect,
                10129121)) {
            PatchProxy.accessDispatch(
                    new Object[]{new Integer(startDate), new Integer(endDate), movieId, new Integer(cityId), new Integer(cityTier), new Integer(type)}, this,
                    changeQuickRedirect, 10129121);
            return;
        }
        subscribeTo(newHostUseCase.requestWantData(startDate, endDate, movieId, cityId, cityTier, type), (Action1<WantData>) (WantData wantData) -> {
            if (isViewAttached()) {
                getView().showWantData(wantData);
            }
        }, (Action1<Throwable>) (Throwable ex) -> {
            if (isViewAttached()) {
                // A want-data failure is reported through the network-failure toast.
                getView().showDetailErrorToast(ex);
            }
        });
    }

    public void loadWarReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5931153)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5931153);
            return;
        }
        // The loading flag is fixed to true and the third argument to 0. Failures are swallowed by
        // the empty error callback.
        subscribeTo(newHostUseCase.requestMovieDayReport(true, movieId, 0), (Action1<MovieDayReport>) (MovieDayReport data) -> {
            if (data != null && !ListUtils.isEmpty(data.list)) {
                List<MovieDayReport.Data> datas = data.list;
                // Only the last entry's URL is used. With three reports, that is the entry at
                // index 2.
                String warReportUrl = datas.get(datas.size() - 1).warReportUrl;
                // This is a prefetch only; nothing is passed to the view. The screen width is
                // converted from pixels to dp and passed to buildHeightUrl together with the URL.
                ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class)
                        .preLoad(ImageUrlBuilder
                                        .buildHeightUrl(warReportUrl, DensityUtils.px2dip(DensityUtils.getScreenWidth())),
                                Integer.MIN_VALUE, Integer.MIN_VALUE, null);
            }
        }, (Action1<Throwable>) (Throwable error) -> {
        });
    }

    public void refreshBoxDetail(boolean enableLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, 12521478)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, 12521478);
            return;
        }
        // Sends the account token along with movieId. A null result and any error are both
        // dropped, so the view keeps its previous box detail.
        subscribeTo(newHostUseCase.refreshMovieDetail(enableLoading, accountService.getToken(), movieId), (Action1<BoxDetail>) (BoxDetail boxDetail) -> {
            if (isViewAttached() && boxDetail != null) {
                getView().showBoxDetail(boxDetail);
            }
        }, (Action1<Throwable>) (Throwable error) -> {
        });
    }

    public void refreshPreSale(boolean enableLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, 2680273)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, 2680273);
            return;
        }
        // Same pattern as refreshBoxDetail, but without a token. A null result or an error leaves
        // the shown pre-sale data unchanged.
        subscribeTo(newHostUseCase.refreshMovieDetailPreSale(enableLoading, movieId), (Action1<PreSalePerformanceV2>) (PreSalePerformanceV2 preSale) -> {
            if (isViewAttached() && preSale != null) {
                getView().showPreSale(preSale);
            }
        }, (Action1<Throwable>) (Throwable error) -> {
        });
    }

    public void refreshPraiseRealtime(boolean enableLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, 16239857)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enableLoading ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, 16239857);
            return;
        }
        // Sends the account token. A success goes to handlePraiseRealTime, and a failure goes to
        // ignoreError.
        subscribeTo(newHostUseCase.refreshPraiseRealTime(enableLoading, accountService.getToken(), movieId), (Action1<PublicPraiseRealTime>) (PublicPraiseRealTime time) -> {
            handlePraiseRealTime(time);
        }, (Action1<Throwable>) (Throwable throwable) -> {
            ignoreError(throwable);
        });
    }

    /**
     * Static, so null is passed as the target object. Outside the patch path the body does
     * nothing, so a realtime-praise failure leaves the view as it was.
     */
    public static void ignoreError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, 7944343)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, 7944343);
        }
    }

    private void handlePraiseRealTime(PublicPraiseRealTime time) {
        if (PatchProxy.isSupport(new Object[]{time}, this, changeQuickRedirect, 12367495)) {
            PatchProxy.accessDispatch(new Object[]{time}, this, changeQuickRedirect, 12367495);
            return;
        }
        // A null result is skipped, like the other refresh callbacks.
        if (isViewAttached() && time != null) {
            getView().showPublicPraise(time);
        }
    }

    @Override
    public String getLogTag() {
        // Tag that the base presenter's logging can query from this presenter.
        return CodeLogScene.MoviePro.MOVIE_DETAIL;
    }
}
