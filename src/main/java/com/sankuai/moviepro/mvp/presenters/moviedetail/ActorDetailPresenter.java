/*
 * Loads every section of an actor detail screen from ActorDetailRepository and passes each result
 * or failure to the attached ActorDetailView. setLoading starts the standard set of section loads
 * for the stored actorId. loadAllDetail zips ten repository calls into one ActorDetailDataZip
 * built by buildDetailZip, and every call except basic info falls back to null on failure. The
 * other loaders each pair a repository Observable with a success Action1 and an error Action1
 * through the inherited subscribeTo, and most callbacks check isViewAttached before touching the
 * view. pollData keeps a single self-rescheduling subscription in the subscription field that
 * refetches influence and recent movies until stopPolling cancels it.
 */
package com.sankuai.moviepro.mvp.presenters.moviedetail;

import androidx.annotation.Nullable;

import com.drarevel.android.service.environment.IEnvironment;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.drarevel.utils.CollectionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.actordetail.ActorDetailRepository;
import com.sankuai.moviepro.model.entities.actordetail.ActorAuthStatus;
import com.sankuai.moviepro.model.entities.actordetail.ActorBrandWrap;
import com.sankuai.moviepro.model.entities.actordetail.ActorCloudPackageEntrance;
import com.sankuai.moviepro.model.entities.actordetail.ActorConfigMenu;
import com.sankuai.moviepro.model.entities.actordetail.ActorDetailDataZip;
import com.sankuai.moviepro.model.entities.actordetail.ActorHotSearchDynamic;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfluence;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfluenceHotSearchWrap;
import com.sankuai.moviepro.model.entities.actordetail.ActorInfo;
import com.sankuai.moviepro.model.entities.actordetail.ActorNews;
import com.sankuai.moviepro.model.entities.actordetail.ActorPhotos;
import com.sankuai.moviepro.model.entities.actordetail.ActorRoleWrap;
import com.sankuai.moviepro.model.entities.actordetail.ActorVideos;
import com.sankuai.moviepro.model.entities.actordetail.ActorWard;
import com.sankuai.moviepro.model.entities.actordetail.ActorWorkPerformance;
import com.sankuai.moviepro.model.entities.actordetail.ActorWorks;
import com.sankuai.moviepro.model.entities.actordetail.HonorMoment;
import com.sankuai.moviepro.model.entities.actordetail.RecentMovie;
import com.sankuai.moviepro.model.entities.actordetail.RelatedActorList;
import com.sankuai.moviepro.model.entities.actordetail.StateWrap;
import com.sankuai.moviepro.model.entities.actordetail.actoravataredit.ActorEditableCheck;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.moviedetail.ActorDetailView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for one actor. setLoading, loadAuthStatus, loadEditableCheck and pollData use the
 * actorId fixed at construction, while the other loaders take the actor id as a parameter. Every
 * method first offers its call to PatchProxy; when isSupport reports that a patch handles it,
 * accessDispatch runs instead and the method's own body is skipped.
 */
public class ActorDetailPresenter extends AbstractListPresenter<ActorDetailView> {
    public int actorId;
    /**
     * Repository created once in the constructor; every loader except loadRoleDetail goes through
     * it.
     */
    public ActorDetailRepository actorDetailApi;
    /**
     * Supplies the channel id passed to the actor info, news, hot search and cloud package
     * entrance requests.
     */
    public IEnvironment environment;
    /**
     * Current polling round. While it is non-null and not unsubscribed, a round is pending or
     * running and pollData returns without starting another.
     */
    public Subscription subscription;
    /**
     * Redirect that PatchProxy.isSupport consults at the top of every method here, including the
     * nested class constructor and the static fallbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Must run before any loader, because every loader dereferences actorDetailApi and several
     * also read environment.getChannelId().
     */
    public ActorDetailPresenter(int actorId) {
        Object[] objArr = {Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6580352)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6580352);
            return;
        }
        this.actorId = actorId;
        this.actorDetailApi = new ActorDetailRepository();
        this.environment = ProviderLoader.getProvider(MovieProApplication.getAppContext(), IEnvironment.class);
    }

    /**
     * Pairs one influence result with one recent-movie list so zip2 in pollData can emit both as a
     * single item. Either field may be null when that side was disabled or fell back to null after
     * a request error.
     */
    public static class ActorInfluenceWithMovies {
        public ActorInfluence influence;
        public List<RecentMovie> recentMovies;
        public static ChangeQuickRedirect changeQuickRedirect;

        public ActorInfluenceWithMovies(@Nullable ActorInfluence actorInfluence, @Nullable List<RecentMovie> list) {
            Object[] objArr = {actorInfluence, list};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9034950)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9034950);
                return;
            }
            this.influence = actorInfluence;
            this.recentMovies = list;
        }
    }

    /**
     * Maps the ten zipped results of loadAllDetail by position, so index i here must match the
     * i-th Observable added there: 0 info, 1 work performance, 2 honor, 3 award, 4 influence, 5
     * hot search, 6 role wrap, 7 brand wrap, 8 recent movies, 9 cloud package entrance. Reordering
     * one list without the other makes a cast throw ClassCastException, which reaches
     * onActorInfoError.
     */
    public static ActorDetailDataZip buildDetailZip(Object[] objArr) {
        Object[] objArr2 = {objArr};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, null, changeQuickRedirect2, 2509945)) {
            return (ActorDetailDataZip) PatchProxy.accessDispatch(objArr2, null, changeQuickRedirect2, 2509945);
        }
        ActorDetailDataZip actorDetailDataZip = new ActorDetailDataZip();
        actorDetailDataZip.actorInfo = (ActorInfo) objArr[0];
        actorDetailDataZip.actorWorkPerformance = (ActorWorkPerformance) objArr[1];
        actorDetailDataZip.honorMoment = (HonorMoment) objArr[2];
        actorDetailDataZip.actorWard = (ActorWard) objArr[3];
        // Influence and hot search are wrapped together even when both are null, so
        // actorInfluenceHotSearchWrap itself is never null in the result.
        actorDetailDataZip.actorInfluenceHotSearchWrap = new ActorInfluenceHotSearchWrap((ActorInfluence) objArr[4], (ActorHotSearchDynamic) objArr[5]);
        // Role and brand are unwrapped to their data field. A null wrapper, such as the one
        // emptyRoleWrap or emptyBrandWrap returns after a failed request, leaves the field null
        // instead of throwing NullPointerException.
        actorDetailDataZip.actorRole = objArr[6] == null ? null : ((ActorRoleWrap) objArr[6]).data;
        actorDetailDataZip.actorBrand = objArr[7] == null ? null : ((ActorBrandWrap) objArr[7]).data;
        // Unchecked cast of the raw list; emptyRecentMovies makes this null when the request
        // fails.
        actorDetailDataZip.recentMovies = (List) objArr[8];
        // The null test gives the same value as a plain cast, since casting null yields null.
        actorDetailDataZip.cloudPackageEntrance = objArr[9] == null ? null : (ActorCloudPackageEntrance) objArr[9];
        return actorDetailDataZip;
    }

    /**
     * Success path of loadRecentList: the contact list is passed to showActorContacts unchanged,
     * with no emptiness check here.
     */
    private void showAuthList(List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16635082)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16635082);
        } else if (isViewAttached()) {
            getView().showActorContacts(list);
        }
    }

    /**
     * A failed contact request is shown as a null list rather than reported as an error, so the
     * view receives the same call for a failure and for a null response.
     */
    private void showAuthListError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 822659)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 822659);
        } else if (isViewAttached()) {
            getView().showActorContacts(null);
        }
    }

    /**
     * page and offset are the values captured by loadPhotos, echoed back so the view can tell
     * which request this result belongs to.
     */
    private void showPhotos(int page, int offset, ActorPhotos actorPhotos) {
        Object[] objArr = {Integer.valueOf(page), Integer.valueOf(offset), actorPhotos};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6190123)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6190123);
        } else if (isViewAttached()) {
            getView().showActorPhotos(actorPhotos, page, offset);
        }
    }

    /**
     * On failure the view still receives the page and offset, with null photos in place of data.
     */
    private void showPhotosError(int page, int offset, Throwable th) {
        Object[] objArr = {Integer.valueOf(page), Integer.valueOf(offset), th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10793591)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10793591);
        } else if (isViewAttached()) {
            getView().showActorPhotos(null, page, offset);
        }
    }

    /**
     * Same pattern as showPhotos, for the video section.
     */
    private void showVideos(int page, int offset, ActorVideos actorVideos) {
        Object[] objArr = {Integer.valueOf(page), Integer.valueOf(offset), actorVideos};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11604052)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11604052);
        } else if (isViewAttached()) {
            getView().showActorVideos(actorVideos, page, offset);
        }
    }

    /**
     * Failure of a video page reaches the view as null videos with the requested page and offset.
     */
    private void showVideosError(int page, int offset, Throwable th) {
        Object[] objArr = {Integer.valueOf(page), Integer.valueOf(offset), th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15219836)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15219836);
        } else if (isViewAttached()) {
            getView().showActorVideos(null, page, offset);
        }
    }

    /**
     * Fetches only the basic actor info, the same request that loadAllDetail places first in its
     * zip, with the environment channel id and a fixed 0. Success goes to showActorInfo and
     * failure to onConfigError.
     */
    public void loadActorInfo(boolean refresh, int actorId) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6326949)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6326949);
            return;
        }
        Observable<ActorInfo> observable = this.actorDetailApi.getActorInfo(refresh, actorId, this.environment.getChannelId(), 0);
        Action1<ActorInfo> successAction = new Action1<ActorInfo>() {
            @Override
            public void call(ActorInfo actorInfo) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().showActorInfo(actorInfo);
                }
            }
        };
        subscribeTo(observable, successAction, new Action1<Throwable>() {
            @Override 
            public void call(Throwable th) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().onConfigError(th);
                }
            }
        });
    }

    /**
     * Requests the actor dynamic feed with the channel id followed by the fixed arguments 0 and 3.
     * The result goes to showActorNews and failures to onActorDetailError.
     */
    public void loadNews(boolean refresh, int actorId) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9956612)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9956612);
            return;
        }
        Observable<ActorNews> observable = this.actorDetailApi.getActorDynamic(refresh, actorId, this.environment.getChannelId(), 0, 3);
        Action1<ActorNews> successAction = new Action1<ActorNews>() {
            @Override
            public void call(ActorNews actorNews) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().showActorNews(actorNews);
                }
            }
        };
        subscribeTo(observable, successAction, new Action1<Throwable>() {
            @Override 
            public void call(Throwable th) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().onActorDetailError(th);
                }
            }
        });
    }

    /**
     * Ignores its refresh argument and passes true to every loader, so each call requests fresh
     * data for the stored actorId. Photos and videos start at page 1 with offset 0. loadInfluence
     * and loadRecentMovies are not called here because loadAllDetail already carries influence and
     * recent movies in its zip.
     */
    @Override 
    public void setLoading(boolean refresh) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1611105)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1611105);
            return;
        }
        // This order only fixes the order of subscription. Each load has its own callbacks, so the
        // sections reach the view in whatever order their responses arrive.
        loadAllDetail(true, this.actorId);
        loadWorks(true, this.actorId);
        loadVideos(true, this.actorId, 1, 0);
        loadPhotos(true, this.actorId, 1, 0);
        loadNews(true, this.actorId);
        loadRelatedActors(true, this.actorId);
        loadRecentList(true, this.actorId);
        loadConfigMenu(this.actorId);
    }

    /**
     * page and offset are final so the lambdas below can capture them and pass them back through
     * showPhotos or showPhotosError.
     */
    public void loadPhotos(boolean refresh, int actorId, final int page, final int offset) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId), Integer.valueOf(page), Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13440226)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13440226);
            return;
        }
        Observable<ActorPhotos> actorPhotos2 = this.actorDetailApi.getActorPhotos(refresh, actorId, page, offset);
        Action1<ActorPhotos> successAction = photos -> showPhotos(page, offset, photos);
        subscribeTo(actorPhotos2, successAction, (Action1<Throwable>) th -> showPhotosError(page, offset, th));
    }

    /**
     * Mirrors loadPhotos for videos, with the same captured page and offset.
     */
    public void loadVideos(boolean refresh, int actorId, final int page, final int offset) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId), Integer.valueOf(page), Integer.valueOf(offset)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15666988)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15666988);
            return;
        }
        Observable<ActorVideos> actorVideos2 = this.actorDetailApi.getActorVideos(refresh, actorId, page, offset);
        Action1<ActorVideos> successAction = videos -> showVideos(page, offset, videos);
        subscribeTo(actorVideos2, successAction, (Action1<Throwable>) th -> showVideosError(page, offset, th));
    }

    /**
     * Requests works with the fixed arguments 0 and 20. Success goes to showActorWorks and failure
     * to onActorNewsError.
     */
    public void loadWorks(boolean refresh, int actorId) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3250824)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3250824);
            return;
        }
        Observable<ActorWorks> observable = this.actorDetailApi.getActorWorks(refresh, actorId, 0, 20);
        Action1<ActorWorks> successAction = new Action1<ActorWorks>() {
            @Override
            public void call(ActorWorks actorWorks) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().showActorWorks(actorWorks);
                }
            }
        };
        subscribeTo(observable, successAction, new Action1<Throwable>() {
            @Override 
            public void call(Throwable th) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().onActorNewsError(th);
                }
            }
        });
    }

    /**
     * Unlike the other section loaders it takes no refresh flag. Failures go to the view's generic
     * showError.
     */
    public final void loadConfigMenu(int actorId) {
        Object[] objArr = {Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 791238)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 791238);
            return;
        }
        Observable<ActorConfigMenu> observable = this.actorDetailApi.getActorDetailMenu(actorId);
        Action1<ActorConfigMenu> successAction = new Action1<ActorConfigMenu>() {
            @Override
            public void call(ActorConfigMenu actorConfigMenu) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().showConfigMenu(actorConfigMenu);
                }
            }
        };
        subscribeTo(observable, successAction, new Action1<Throwable>() {
            @Override 
            public void call(Throwable th) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().showError(th);
                }
            }
        });
    }

    /**
     * Loads related actors for the given id. The list goes to showRelatedActors and failures go to
     * onInfluenceError.
     */
    public void loadRelatedActors(boolean refresh, int actorId) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 291324)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 291324);
            return;
        }
        Observable<RelatedActorList> observable = this.actorDetailApi.getActorRelatedActor(refresh, actorId);
        Action1<RelatedActorList> successAction = new Action1<RelatedActorList>() {
            @Override
            public void call(RelatedActorList relatedActorList) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().showRelatedActors(relatedActorList);
                }
            }
        };
        subscribeTo(observable, successAction, new Action1<Throwable>() {
            @Override 
            public void call(Throwable th) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().onInfluenceError(th);
                }
            }
        });
    }

    /**
     * Uses the stored actorId rather than a parameter, with a fixed second argument of 0. The
     * status list goes to showAuthStatuses and failures to onActorContactsError.
     */
    public void loadAuthStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 727010)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 727010);
        } else {
            subscribeTo(this.actorDetailApi.requestAuthStatus(this.actorId, 0), new Action1<List<ActorAuthStatus>>() {
                @Override
                public void call(List<ActorAuthStatus> list) {
                    if (ActorDetailPresenter.this.isViewAttached()) {
                        ActorDetailPresenter.this.getView().showAuthStatuses(list);
                    }
                }
            }, new Action1<Throwable>() {
                @Override 
                public void call(Throwable th) {
                    if (ActorDetailPresenter.this.isViewAttached()) {
                        ActorDetailPresenter.this.getView().onActorContactsError(th);
                    }
                }
            });
        }
    }

    /**
     * Asks the repository whether the stored actor can be edited. The ActorEditableCheck goes to
     * showEditableCheck and failures go to onWorksError.
     */
    public void loadEditableCheck() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 57702)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 57702);
        } else {
            subscribeTo(this.actorDetailApi.checkActorEdit(this.actorId), new Action1<ActorEditableCheck>() {
                @Override
                public void call(ActorEditableCheck actorEditableCheck) {
                    if (ActorDetailPresenter.this.isViewAttached()) {
                        ActorDetailPresenter.this.getView().showEditableCheck(actorEditableCheck);
                    }
                }
            }, new Action1<Throwable>() {
                @Override 
                public void call(Throwable th) {
                    if (ActorDetailPresenter.this.isViewAttached()) {
                        ActorDetailPresenter.this.getView().onWorksError(th);
                    }
                }
            });
        }
    }

    /**
     * Waits 800 ms with Observable.timer, then concatMap replaces the single timer tick with the
     * influence request. onErrorReturn turns a failure of the timer or the request into a null
     * item, so a failed request reaches showInfluence with null rather than showInfluenceError.
     */
    public void loadInfluence(final boolean refresh, final int actorId) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 146305)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 146305);
            return;
        }
        // Example: if the request fails 200 ms after the tick, showInfluence receives null about
        // 1000 ms after the call (800 ms of timer plus 200 ms of request).
        subscribeTo(Observable.timer(800L, TimeUnit.MILLISECONDS).concatMap(tick -> fetchInfluence(refresh, actorId, tick)).onErrorReturn(th -> emptyDelayedInfluence((Throwable) th)),
                (Action1<ActorInfluence>) influence -> showInfluence(influence), (Action1<Throwable>) th -> showInfluenceError(th));
    }

    /**
     * Same delayed shape as loadInfluence, for the recent-movie list. A failed request ends in
     * showRecentMovies with null after the 800 ms wait.
     */
    public void loadRecentMovies(final boolean refresh, final int actorId) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 344978)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 344978);
            return;
        }
        subscribeTo(Observable.timer(800L, TimeUnit.MILLISECONDS).concatMap(tick -> fetchRecentMovies(refresh, actorId, tick)).onErrorReturn(th -> emptyDelayedRecentMovies((Throwable) th)),
                (Action1<List>) list -> showRecentMovies(list), (Action1<Throwable>) th -> showRecentMoviesError(th));
    }

    /**
     * Calls doActorFollow with the actor id widened to long in both id positions, the given state
     * string and true. The returned StateWrap goes to showState and failures go to
     * onRecentMoviesError.
     */
    public void loadState(int actorId, String state) {
        Object[] objArr = {Integer.valueOf(actorId), state};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14176819)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14176819);
            return;
        }
        Observable<StateWrap> observable = this.actorDetailApi.doActorFollow((long) actorId, (long) actorId, state, true);
        Action1<StateWrap> successAction = new Action1<StateWrap>() {
            @Override
            public void call(StateWrap stateWrap) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().showState(stateWrap);
                }
            }
        };
        subscribeTo(observable, successAction, new Action1<Throwable>() {
            @Override 
            public void call(Throwable th) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().onRecentMoviesError(th);
                }
            }
        });
    }

    /**
     * Starts one polling round unless one is already pending or running; in that case the call
     * does nothing and its arguments are ignored. A round waits delaySeconds, then fetches
     * influence and recent movies with refresh set to true. A disabled side contributes
     * Observable.just(null), so zip2 still gets an item from each source and can emit a pair.
     */
    public void pollData(int delaySeconds, final boolean pollRecentMovies, final boolean pollInfluence, final boolean clearView) {
        Object[] objArr = {Integer.valueOf(delaySeconds), Byte.valueOf(pollRecentMovies ? (byte) 1 : (byte) 0), Byte.valueOf(pollInfluence ? (byte) 1 : (byte) 0), Byte.valueOf(clearView ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13340926)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13340926);
            return;
        }
        // This guard is why onCompleted calls stopPolling before scheduling the next round.
        // Otherwise the round that is finishing would still count as live and block its successor.
        if (this.subscription == null || this.subscription.isUnsubscribed()) {
            // Request errors become null here, so a failed fetch still yields a pair and the round
            // still completes and reschedules.
            Observable<ActorInfluence> influenceObservable = pollInfluence ? this.actorDetailApi.getActorInfluence(true, this.actorId).onErrorReturn(th -> emptyPolledInfluence(th)) : Observable.just(null);
            Observable<List<RecentMovie>> recentMoviesObservable = pollRecentMovies ? this.actorDetailApi.getActorRecentMovies(true, this.actorId).onErrorReturn(th -> emptyPolledRecentMovies(th)) : Observable.just(null);
            // The delay applies to the subscription, so no request is made until delaySeconds have
            // passed. Work is subscribed on the io scheduler and results arrive on the Android
            // main thread. Example: pollData(5, true, false, false) fetches only recent movies
            // after 5 s, and each later round waits 3 s.
            this.subscription = zip2(influenceObservable, recentMoviesObservable, ActorInfluenceWithMovies::new).delaySubscription(delaySeconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ActorInfluenceWithMovies>() {
                @Override
                public void onNext(ActorInfluenceWithMovies actorInfluenceWithMovies) {
                    // Only a missing view stops delivery here; getView() is compared with null
                    // rather than calling isViewAttached. Null fields inside the pair are handled
                    // one by one below.
                    if (ActorDetailPresenter.this.getView() == null || actorInfluenceWithMovies == null) {
                        return;
                    }
                    // clearView empties the view before new data is drawn. It does so even when
                    // both fields below end up skipped, which leaves the view empty for that
                    // round.
                    if (clearView) {
                        ActorDetailPresenter.this.getView().showEmpty();
                    }
                    // Influence and recent movies are drawn independently, so a pair with only one
                    // side set updates only that section.
                    if (actorInfluenceWithMovies.influence != null) {
                        ActorDetailPresenter.this.getView().showInfluence(actorInfluenceWithMovies.influence);
                    }
                    if (!CollectionUtils.isEmpty(actorInfluenceWithMovies.recentMovies)) {
                        ActorDetailPresenter.this.getView().showRecentMovieList(actorInfluenceWithMovies.recentMovies);
                    }
                }

                // Polls again after 3 seconds while either flag is set.
                @Override 
                public void onCompleted() {
                    // stopPolling marks the finishing round unsubscribed, which lets the guard at
                    // the top of pollData accept the rescheduled call.
                    ActorDetailPresenter.this.stopPolling();
                    if (pollRecentMovies || pollInfluence) {
                        // With both flags false the round ends here without a successor, so such a
                        // call runs a single round.
                        ActorDetailPresenter.this.pollData(3, pollRecentMovies, pollInfluence, clearView);
                    }
                }

                @Override 
                public void onError(Throwable th) {
                    // Errors take the same path as completion. An error that gets past the
                    // onErrorReturn fallbacks, including one thrown inside onNext, still schedules
                    // the next round instead of ending polling.
                    onCompleted();
                }
            });
        }
    }

    /**
     * Cancels the pending or running round. The next round is scheduled only from onCompleted or
     * onError, so cancelling, even during the 3 s wait, ends the cycle until pollData is called
     * again. A call with no subscription, or an already cancelled one, does nothing.
     */
    public void stopPolling() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 807612)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 807612);
        } else if (this.subscription == null || this.subscription.isUnsubscribed()) {
        } else {
            this.subscription.unsubscribe();
        }
    }

    /**
     * Collects ten requests in the order buildDetailZip reads them and zips them into one
     * ActorDetailDataZip. Every request except getActorInfo has an onErrorReturn fallback that
     * yields null. Only a failed actor info request fails the whole zip and reaches
     * onActorInfoError; any other failure just leaves its section null. Example: if the award
     * request fails, index 3 is null and actorWard is null while the other nine sections are
     * filled.
     */
    public void loadAllDetail(boolean refresh, int actorId) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 364768)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 364768);
            return;
        }
        // A raw list because the Observables emit different item types. The lambda below receives
        // their items as one Object[] and hands it to buildDetailZip.
        ArrayList arrayList = new ArrayList();
        // No fallback on this request, so its failure is the one that aborts the combined result.
        arrayList.add(this.actorDetailApi.getActorInfo(refresh, actorId, this.environment.getChannelId(), 0));
        arrayList.add(this.actorDetailApi.getActorWorkPerformance(refresh, actorId).onErrorReturn(th -> emptyWorkPerformance(th)));
        arrayList.add(this.actorDetailApi.getActorHonor(refresh, actorId).onErrorReturn(th -> emptyHonorMoment(th)));
        arrayList.add(this.actorDetailApi.getActorAward(refresh, actorId).onErrorReturn(th -> emptyActorWard(th)));
        arrayList.add(this.actorDetailApi.getActorInfluence(refresh, actorId).onErrorReturn(th -> emptyInfluence(th)));
        // The hot search call takes the channel id before the actor id, unlike the other calls
        // here.
        arrayList.add(this.actorDetailApi.getActorHotSearchDynamic(refresh, this.environment.getChannelId(), actorId).onErrorReturn(th -> emptyHotSearchDynamic(th)));
        arrayList.add(this.actorDetailApi.getActorRoleWrap(refresh, actorId).onErrorReturn(th -> emptyRoleWrap(th)));
        arrayList.add(this.actorDetailApi.getActorBrandWrap(refresh, actorId).onErrorReturn(th -> emptyBrandWrap(th)));
        arrayList.add(this.actorDetailApi.getActorRecentMovies(refresh, actorId).onErrorReturn(th -> emptyRecentMovies(th)));
        arrayList.add(this.actorDetailApi.getActorCloudPackageEntrance(refresh, actorId, this.environment.getChannelId()).onErrorReturn(th -> emptyCloudPackageEntrance(th)));
        // The zipped result is emitted only after all ten requests have each produced an item, so
        // the slowest section delays the whole detail view.
        subscribeTo(zipIterable(arrayList, objArr2 -> buildDetailZip(objArr2)), new Action1<ActorDetailDataZip>() {
            @Override
            public void call(ActorDetailDataZip actorDetailDataZip) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().showActorDetail(actorDetailDataZip);
                }
            }
        }, new Action1<Throwable>() {
            @Override 
            public void call(Throwable th) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().onActorInfoError(th);
                }
            }
        });
    }

    /**
     * Requests the actor's contact data through getActorContact. The result goes to showAuthList
     * and failures to showAuthListError, and both draw through showActorContacts.
     */
    public void loadRecentList(boolean refresh, int actorId) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12825917)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12825917);
            return;
        }
        Action1<List> successAction = list -> showAuthList(list);
        subscribeTo(this.actorDetailApi.getActorContact(refresh, actorId), successAction, (Action1<Throwable>) th -> showAuthListError(th));
    }

    /**
     * Fallback for onErrorReturn in loadAllDetail: discards the error and yields null, which
     * buildDetailZip stores as a missing work performance section.
     */
    public static ActorWorkPerformance emptyWorkPerformance(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11175452)) {
            return (ActorWorkPerformance) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11175452);
        }
        return null;
    }

    /**
     * Null fallback for the honor request in loadAllDetail; the error itself is dropped.
     */
    public static HonorMoment emptyHonorMoment(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11084489)) {
            return (HonorMoment) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11084489);
        }
        return null;
    }

    /**
     * Null fallback for the award request in loadAllDetail, ending up as a null actorWard.
     */
    public static ActorWard emptyActorWard(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5018805)) {
            return (ActorWard) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5018805);
        }
        return null;
    }

    /**
     * Null fallback for the influence request in loadAllDetail. buildDetailZip still wraps this
     * null in ActorInfluenceHotSearchWrap.
     */
    public static ActorInfluence emptyInfluence(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6071134)) {
            return (ActorInfluence) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6071134);
        }
        return null;
    }

    /**
     * Null fallback for the hot search request in loadAllDetail, also wrapped by buildDetailZip
     * rather than stored directly.
     */
    public static ActorHotSearchDynamic emptyHotSearchDynamic(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10772696)) {
            return (ActorHotSearchDynamic) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10772696);
        }
        return null;
    }

    /**
     * Null fallback for the role request; buildDetailZip then skips unwrapping and leaves
     * actorRole null.
     */
    public static ActorRoleWrap emptyRoleWrap(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1608637)) {
            return (ActorRoleWrap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1608637);
        }
        return null;
    }

    /**
     * Null fallback for the brand request; buildDetailZip then leaves actorBrand null.
     */
    public static ActorBrandWrap emptyBrandWrap(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3148)) {
            return (ActorBrandWrap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3148);
        }
        return null;
    }

    /**
     * Null fallback for the recent-movie request in loadAllDetail, stored as a null recentMovies
     * list.
     */
    public static List emptyRecentMovies(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 646121)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 646121);
        }
        return null;
    }

    /**
     * Null fallback for the cloud package entrance request, the last of the ten zipped sections.
     */
    public static ActorCloudPackageEntrance emptyCloudPackageEntrance(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10959009)) {
            return (ActorCloudPackageEntrance) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10959009);
        }
        return null;
    }

    /**
     * concatMap target in loadInfluence. The timer tick is accepted only to fit the function shape
     * and is not used.
     */
    private Observable fetchInfluence(boolean refresh, int actorId, Long tick) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId), tick};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2795468)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2795468);
        }
        return this.actorDetailApi.getActorInfluence(refresh, actorId);
    }

    /**
     * Fallback for loadInfluence: the null it returns is delivered to showInfluence as an ordinary
     * item.
     */
    public static ActorInfluence emptyDelayedInfluence(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9942649)) {
            return (ActorInfluence) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9942649);
        }
        return null;
    }

    /**
     * Success path of loadInfluence; it also receives the null produced by emptyDelayedInfluence.
     */
    private void showInfluence(ActorInfluence influence) {
        Object[] objArr = {influence};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13521234)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13521234);
            return;
        }
        if (isViewAttached()) {
            getView().showInfluence(influence);
        }
    }

    /**
     * Reached only by errors that get past onErrorReturn in loadInfluence; the view is told to
     * show no influence.
     */
    private void showInfluenceError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6012401)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6012401);
            return;
        }
        getView().showInfluence(null);
    }

    /**
     * concatMap target in loadRecentMovies; as in fetchInfluence, the tick is unused.
     */
    private Observable fetchRecentMovies(boolean refresh, int actorId, Long tick) {
        Object[] objArr = {Byte.valueOf(refresh ? (byte) 1 : (byte) 0), Integer.valueOf(actorId), tick};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4488582)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4488582);
        }
        return this.actorDetailApi.getActorRecentMovies(refresh, actorId);
    }

    /**
     * Fallback for loadRecentMovies; its null reaches showRecentMovies as a regular item.
     */
    public static List emptyDelayedRecentMovies(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14480029)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14480029);
        }
        return null;
    }

    /**
     * Success path of loadRecentMovies, including the null produced on a failed request.
     */
    private void showRecentMovies(List list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6523150)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6523150);
            return;
        }
        if (isViewAttached()) {
            getView().showRecentMovies(list);
        }
    }

    /**
     * Reached only by errors that get past onErrorReturn in loadRecentMovies; the view is handed a
     * null list.
     */
    private void showRecentMoviesError(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14366536)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14366536);
            return;
        }
        getView().showRecentMovies(null);
    }

    /**
     * Fallback for the influence side of pollData. A null here makes onNext skip showInfluence for
     * that round.
     */
    public static ActorInfluence emptyPolledInfluence(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7683629)) {
            return (ActorInfluence) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7683629);
        }
        return null;
    }

    /**
     * Fallback for the recent-movie side of pollData. A null here makes onNext skip
     * showRecentMovieList for that round.
     */
    public static List emptyPolledRecentMovies(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16526474)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16526474);
        }
        return null;
    }

    /**
     * Goes through newHostUseCase rather than actorDetailApi, and its result is the moviedetail
     * ActorInfo type, distinct from the actordetail ActorInfo used elsewhere here.
     */
    public void loadRoleDetail(long movieId, int actorId) {
        Object[] objArr = {Long.valueOf(movieId), Integer.valueOf(actorId)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3544940)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3544940);
            return;
        }
        subscribeTo(newHostUseCase.requestRoleDetail(movieId, actorId),
                new Action1<com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo>() {
            @Override
            public void call(com.sankuai.moviepro.model.entities.moviedetail.detail.ActorInfo actorInfo) {
                // A null role detail is ignored rather than shown, so the view keeps whatever it
                // already displays. Failures go to onActorInfoError, the same callback
                // loadAllDetail uses.
                if (ActorDetailPresenter.this.isViewAttached() && actorInfo != null) {
                    ActorDetailPresenter.this.getView().showDetailActorInfo(actorInfo);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable th) {
                if (ActorDetailPresenter.this.isViewAttached()) {
                    ActorDetailPresenter.this.getView().onActorInfoError(th);
                }
            }
        });
    }
}
