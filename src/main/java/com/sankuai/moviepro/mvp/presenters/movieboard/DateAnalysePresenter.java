/*
 * Presenter for a date analysis screen built around one selected event id. A refresh fetches the
 * list of schedule marketing events, adopts the server's current id when none is selected, and
 * shows the list. It then loads four detail sections for that id together through zip4: schedule
 * marketing, headline, wish numbers and presale list. Each section can also be loaded alone
 * through its own load method. selectedId is the state shared by all of these; setSelectedId
 * reloads only when the id changes, and 0 stands for no selection yet.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.HeadLineVO;
import com.sankuai.moviepro.model.entities.movieboard.MoviePreSellVO;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingVO;
import com.sankuai.moviepro.model.entities.movieboard.WishNumVO;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.movieboard.MovieBoardEventView;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class DateAnalysePresenter extends BasePresenter<MovieBoardEventView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 0 means no event has been chosen. onEventLoaded replaces 0 with the server's current id, and
     * each detail request reads this value at the moment it is built.
     */
    public int selectedId;

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.DATE_ANALYSE;
    }

    public DateAnalysePresenter() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16210960)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16210960);
            return;
        }
        this.selectedId = 0;
    }

    /**
     * Changing the id triggers a full reload through setLoading(true). Setting the same id again
     * does nothing, so a repeated choice does not refetch.
     */
    public void setSelectedId(int selectedId) {
        Object[] objArr = {Integer.valueOf(selectedId)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4691318)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4691318);
        } else if (this.selectedId != selectedId) {
            this.selectedId = selectedId;
            setLoading(true);
        }
    }

    /**
     * Loads only the presale section for selectedId; failures go to the view's onHeadLineError.
     * Both results and failures are dropped if the view has detached.
     */
    public void loadPresell(final boolean needLogin) {
        Object[] objArr = {Byte.valueOf(needLogin ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12288537)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12288537);
        } else {
            addSubscription(subscribeWithDefaults(this.movieBoardUseCase.getPresellList(needLogin, this.selectedId), new Action1<List<MoviePreSellVO>>() {
                @Override
                public void call(List<MoviePreSellVO> list) {
                    if (DateAnalysePresenter.this.isViewAttached()) {
                        DateAnalysePresenter.this.getView().showPreSellList(list);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    if (DateAnalysePresenter.this.isViewAttached()) {
                        DateAnalysePresenter.this.getView().onHeadLineError(th);
                    }
                }
            }));
        }
    }

    /**
     * Loads only the wish number section for selectedId, with the same attachment check on both
     * outcomes.
     */
    public void loadWishNum(final boolean needLogin) {
        Object[] objArr = {Byte.valueOf(needLogin ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13584027)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13584027);
        } else {
            addSubscription(subscribeWithDefaults(this.movieBoardUseCase.getWishNum(needLogin, this.selectedId), new Action1<List<WishNumVO>>() {
                @Override
                public void call(List<WishNumVO> list) {
                    if (DateAnalysePresenter.this.isViewAttached()) {
                        DateAnalysePresenter.this.getView().showWishNum(list);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    if (DateAnalysePresenter.this.isViewAttached()) {
                        DateAnalysePresenter.this.getView().onWishNumError(th);
                    }
                }
            }));
        }
    }

    public int getSelectedId() {
        return this.selectedId;
    }

    /**
     * Starts a full load. A non-zero selectedId argument replaces the stored id, while 0 keeps it,
     * which is how setLoading refreshes without changing the selection. The event list goes to
     * onEventLoaded with the same needLogin flag, and that method requests the four sections.
     */
    public void loadMarketingEvent(final boolean needLogin, int selectedId) {
        Object[] objArr = {Byte.valueOf(needLogin ? (byte) 1 : (byte) 0), Integer.valueOf(selectedId)};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15531863)) {
            if (selectedId != 0) {
                this.selectedId = selectedId;
            }
            final DateAnalysePresenter dateAnalysePresenter = this;
            addSubscription(subscribeWithDefaults(this.movieBoardUseCase.getScheduleMarketingEvent(needLogin), new Action1<AllDateMarketingEvent>() {
                @Override
                public void call(AllDateMarketingEvent allDateMarketingEvent) {
                    dateAnalysePresenter.onEventLoaded(needLogin, allDateMarketingEvent);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    // Failures of the event list request are routed to the view's onPreSellError.
                    DateAnalysePresenter.this.getView().onPreSellError(th);
                }
            }));
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15531863);
    }

    /**
     * Refresh keeps the current selection by passing 0 as the id. pullToRefresh becomes the
     * needLogin flag of every request in this load.
     */
    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] objArr = {Byte.valueOf(pullToRefresh ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2484472)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2484472);
        } else {
            loadMarketingEvent(pullToRefresh, 0);
        }
    }

    /**
     * Loads only the schedule section. Unlike the zipped path, it applies the emptiness check
     * inline instead of going through showScheduleMarketing.
     */
    public void loadSchedule(final boolean needLogin) {
        Object[] objArr = {Byte.valueOf(needLogin ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 904307)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 904307);
        } else {
            addSubscription(subscribeWithDefaults(this.movieBoardUseCase.getScheduleMarketingVO(needLogin, this.selectedId), new Action1<ScheduleMarketingVO>() {
                @Override
                public void call(ScheduleMarketingVO scheduleMarketingVO) {
                    if (DateAnalysePresenter.this.isViewAttached()) {
                        // The section counts as present when the object is non-null and at least
                        // one of its four lists (baidus, weibos, weixins, wuliaos) has items.
                        if (scheduleMarketingVO != null && (!ListUtils.isEmpty(scheduleMarketingVO.baidus) || !ListUtils.isEmpty(scheduleMarketingVO.weibos) || !ListUtils.isEmpty(scheduleMarketingVO.weixins) || !ListUtils.isEmpty(scheduleMarketingVO.wuliaos))) {
                            DateAnalysePresenter.this.getView().showSchedule(scheduleMarketingVO);
                        } else {
                            // Null or all-empty data is shown as an EmptyDataException error, and
                            // the object, possibly null, is passed along with it.
                            DateAnalysePresenter.this.getView().showScheduleError(new EmptyDataException(), scheduleMarketingVO);
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    if (DateAnalysePresenter.this.isViewAttached()) {
                        DateAnalysePresenter.this.getView().showScheduleError(th, null);
                    }
                }
            }));
        }
    }

    /**
     * Loads only the headline section for selectedId; failures go to the view's
     * onMarketingEventError.
     */
    public void loadHeadLine(final boolean needLogin) {
        Object[] objArr = {Byte.valueOf(needLogin ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7511024)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7511024);
        } else {
            addSubscription(subscribeWithDefaults(this.movieBoardUseCase.getHeadLine(needLogin, this.selectedId), new Action1<HeadLineVO>() {
                @Override
                public void call(HeadLineVO headLineVO) {
                    if (DateAnalysePresenter.this.isViewAttached()) {
                        DateAnalysePresenter.this.getView().showHeadLine(headLineVO);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    if (DateAnalysePresenter.this.isViewAttached()) {
                        DateAnalysePresenter.this.getView().onMarketingEventError(th);
                    }
                }
            }));
        }
    }

    /**
     * Error helpers for the zipped load in onEventLoaded. Each one forwards to a view callback
     * only while the view is attached. This one forwards presale failures to onHeadLineError.
     */
    private void onPresellError(Throwable th) {
        Object[] objArr = {th};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12415563)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12415563);
        } else if (isViewAttached()) {
            getView().onHeadLineError(th);
        }
    }

    private void onWishNumError(Throwable th) {
        Object[] objArr = {th};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3564378)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3564378);
        } else if (isViewAttached()) {
            getView().onWishNumError(th);
        }
    }

    /**
     * Headline failures are forwarded to onMarketingEventError, the same callback that
     * onEventError uses.
     */
    private void onHeadLineError(Throwable th) {
        Object[] objArr = {th};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12461260)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12461260);
        } else if (isViewAttached()) {
            getView().onMarketingEventError(th);
        }
    }

    /**
     * Passes null as the data, so the view shows the error without any schedule object.
     */
    private void onScheduleError(Throwable th) {
        Object[] objArr = {th};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2097318)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2097318);
        } else if (isViewAttached()) {
            getView().showScheduleError(th, null);
        }
    }

    /**
     * Same emptiness rule as loadSchedule: null, or all four lists empty, shows an
     * EmptyDataException error; otherwise the schedule is shown. It has no attachment check of its
     * own, so callers must make sure the view is attached.
     */
    public final void showScheduleMarketing(ScheduleMarketingVO scheduleMarketingVO) {
        Object[] objArr = {scheduleMarketingVO};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15053036)) {
            if (scheduleMarketingVO == null || (ListUtils.isEmpty(scheduleMarketingVO.baidus) && ListUtils.isEmpty(scheduleMarketingVO.weibos) && ListUtils.isEmpty(scheduleMarketingVO.weixins) && ListUtils.isEmpty(scheduleMarketingVO.wuliaos))) {
                getView().showScheduleError(new EmptyDataException(), scheduleMarketingVO);
            } else {
                getView().showSchedule(scheduleMarketingVO);
            }
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15053036);
        }
    }

    /**
     * Combiner for the four zipped results. An argument is null when its request failed, because
     * onErrorReturn replaced the error, so only non-null sections are shown. A schedule object
     * that is present but empty still goes to showScheduleMarketing and is shown as an empty
     * error.
     */
    private Object onAllDataLoaded(ScheduleMarketingVO scheduleMarketingVO, HeadLineVO headLineVO, List<WishNumVO> list, List<MoviePreSellVO> list2) {
        Object[] objArr = {scheduleMarketingVO, headLineVO, list, list2};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5213348)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5213348);
        }
        if (isViewAttached()) {
            if (scheduleMarketingVO != null) {
                showScheduleMarketing(scheduleMarketingVO);
            }
            if (headLineVO != null) {
                getView().showHeadLine(headLineVO);
            }
            if (list != null) {
                getView().showWishNum(list);
            }
            if (list2 != null) {
                getView().showPreSellList(list2);
            }
        }
        // The combined value is this null, so nothing beyond the sections shown above is produced.
        return null;
    }

    private void onEventError(Throwable th) {
        Object[] objArr = {th};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15783724)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15783724);
        } else if (isViewAttached()) {
            getView().onMarketingEventError(th);
        }
    }

    /**
     * Handles the event list result. If the view is attached, it settles the selected id, shows
     * the list with that id, and then builds the four-section load.
     */
    private void onEventLoaded(boolean needLogin, AllDateMarketingEvent allDateMarketingEvent) {
        Object[] objArr = {Byte.valueOf(needLogin ? (byte) 1 : (byte) 0), allDateMarketingEvent};
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4846367)) {
            if (!isViewAttached()) {
                return;
            }
            // With no prior selection, the server's currentId is adopted before any section
            // request reads selectedId. The response must be non-null at this point.
            if (this.selectedId == 0) {
                this.selectedId = allDateMarketingEvent.currentId;
            }
            final DateAnalysePresenter dateAnalysePresenter = this;
            // The event list is shown before the sections arrive, marked with the id that the
            // sections will be loaded for.
            getView().showMarketingEvent(allDateMarketingEvent, this.selectedId);
            // Each section falls back to null on error so the other sections still show
            subscribeTo(zip4(this.movieBoardUseCase.getScheduleMarketingVO(needLogin, this.selectedId).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> dateAnalysePresenter.onScheduleError(throwable)).onErrorReturn(new Func1<Throwable, ScheduleMarketingVO>() {
                @Override
                public ScheduleMarketingVO call(Throwable th) {
                    return null;
                }
            }), this.movieBoardUseCase.getHeadLine(needLogin, this.selectedId).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> dateAnalysePresenter.onHeadLineError(throwable)).onErrorReturn(new Func1<Throwable, HeadLineVO>() {
                @Override
                public HeadLineVO call(Throwable th) {
                    return null;
                }
            }), this.movieBoardUseCase.getWishNum(needLogin, this.selectedId).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> dateAnalysePresenter.onWishNumError(throwable)).onErrorReturn(new Func1<Throwable, List<WishNumVO>>() {
                @Override
                public List<WishNumVO> call(Throwable th) {
                    return null;
                }
            }), this.movieBoardUseCase.getPresellList(needLogin, this.selectedId).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> dateAnalysePresenter.onPresellError(throwable)).onErrorReturn(new Func1<Throwable, List<MoviePreSellVO>>() {
                @Override
                public List<MoviePreSellVO> call(Throwable th) {
                    return null;
                }
            }), (scheduleMarketingVO, headLineVO, wishNumList, preSellList) -> dateAnalysePresenter.onAllDataLoaded(scheduleMarketingVO, headLineVO, wishNumList, preSellList)), new Action1<Object>() {
                @Override
                public void call(Object obj) {
                    // Receives the combiner's null result and passes it to showResult while the
                    // view is attached.
                    if (DateAnalysePresenter.this.isViewAttached()) {
                        DateAnalysePresenter.this.getView().showResult(obj);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    // Handles errors that escape the per-section fallbacks, such as one thrown
                    // inside onAllDataLoaded, and reports them through onMarketingEventError.
                    dateAnalysePresenter.onEventError(th);
                }
            });
            return;
        }
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4846367);
    }
}
