/*
 * Drives a programme ranking screen whose behaviour is chosen by rankMode. In mode 0, setLoading
 * fetches categories and the allowed daily range on the first load. loadData then either polls
 * today's live ranking every minute or requests one past day, and the first successful poll syncs
 * with the server time and starts a one-second clock. In other modes, setLoading fetches the
 * available weekly range, applyWeeklyRange updates the date view's limit and current week, and
 * requestRankListByDate loads that week's list. Poll, clock and daily-request subscriptions are
 * kept in fields so reloads and clearPolling can cancel them before new ones start.
 */
package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.netcasting.ProgrammeRate;
import com.sankuai.moviepro.model.entities.netcasting.ProgramsCategoryInfo;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsRankFullList;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsTimeRange;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.netcasitng.ProgrammeRateView;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the programme ranking lists.
 * Mode 0 loads categories and polls today's live ranking;
 * other modes load a weekly ranking for the chosen date range.
 */
public class TvProgramsRankPresenter extends DateChoosePresenter<ProgrammeRateView> {

    /**
     * Each method of this class first asks PatchProxy whether this redirect handles its method id;
     * if it does, the call is dispatched there and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent with the daily and live ranking requests, except that the value 2 is sent as null; mode
     * 0 also uses channelType + 29 as the date picker theme.
     */
    public int channelType;
    // 0 -> live ranking with categories, other values -> weekly ranking
    public int rankMode;
    /**
     * Filters read only by requestRankList for past-day requests; this class never assigns them,
     * so they are set from outside.
     */
    public String categoryCode;
    public String platformCode;
    public String rankType;
    /**
     * Daily range bounds stored by setDateRange, in DateUtils.DATE_FORMAT; in weekly modes
     * startDate holds the calendar start from applyWeeklyRange instead.
     */
    public String startDate;
    public String endDate;
    /**
     * In weekly modes holds the formatted end of the latest week, which is the weekly start plus
     * six days; starting empty guarantees that the first applyWeeklyRange sees a change.
     */
    public String weekStartKey;
    /**
     * Kept so setLoading, clearPolling and resetTimer can cancel the live poll, the clock ticker
     * and the past-day request; removing them before a reload keeps only one feed updating the
     * view.
     */
    public Subscription pollSubscription;
    public Subscription timerSubscription;
    public Subscription rankSubscription;
    /**
     * Set by a failed poll or a failed weekly request, and cleared by a successful poll or by
     * clearPolling; startPolling reads it to hold its first request back by 60 s.
     */
    public boolean errorOccurred;
    /**
     * Server time from the first successful poll, paired with the local clock at that moment; the
     * clock shows serverTimestamp + (now - localSyncTime), e.g. 1,000,000 synced at local 5,000
     * shows 1,003,000 at local 8,000. Zero means unsynced: the next poll syncs, and the ticker
     * stops.
     */
    public long serverTimestamp;
    public long localSyncTime;
    public boolean reloading;
    /**
     * True until the category request succeeds; while true, mode 0 reloads fetch categories before
     * ranking data.
     */
    public boolean firstLoad;
    /**
     * True until the first date is applied; it decides whether the view gets the initial flag,
     * whether a limit change skips the refresh, and whether errors show the loading state first.
     */
    public boolean initialDatePending;
    /**
     * Last non-empty list from a past-day or live response.
     */
    public List<ProgrammeRate> programmeRates;

    /**
     * Empty date strings and both pending flags make the first setLoading fetch categories or the
     * weekly range and apply an initial date.
     */
    public TvProgramsRankPresenter(Context context, int mode) {
        Object[] objArr = {context, new Integer(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9233752)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9233752);
            return;
        }
        this.pollSubscription = null;
        this.errorOccurred = false;
        this.startDate = "";
        this.endDate = "";
        this.weekStartKey = "";
        this.firstLoad = true;
        this.initialDatePending = true;
        this.rankMode = mode;
    }

    /**
     * Cancels the running poll and past-day request so a stale feed cannot overwrite the new one,
     * then branches on rankMode. Mode 0 updates the like state for whether today is shown, then
     * loads categories on the first load or data afterwards; other modes reload the weekly time
     * range. The poll error handler also calls this to restart polling.
     */
    @Override
    public void setLoading(boolean isForce) {
        Object[] objArr = {new Byte(isForce ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14106452)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14106452);
            return;
        }
        this.reloading = true;
        if (this.pollSubscription != null) {
            removeSubscription(this.pollSubscription);
        }
        if (this.rankSubscription != null) {
            removeSubscription(this.rankSubscription);
        }
        if (this.rankMode == 0) {
            if (isViewAttached()) {
                getView().showLikeState(isToday());
            }
            if (this.firstLoad) {
                loadCategories(isForce);
            } else {
                loadData(isForce);
            }
        } else {
            loadTimeRange(isForce);
        }
    }

    /**
     * Gives the picker's start date: mode 0 builds it from startDate..endDate with type 0, and
     * other modes from startDate and weekStartKey with type 1, which matches the weekly dateType
     * set in applyWeeklyRange. The suppressed FindBugs warning concerns reads of these fields when
     * a superclass constructor calls this method.
     */
    @Override
    @SuppressFBWarnings({"UR_UNINIT_READ_CALLED_FROM_SUPER_CONSTRUCTOR"})
    public CustomDate getStartDate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1026798)) {
            return (CustomDate) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1026798);
        } else if (this.rankMode == 0) {
            return com.sankuai.moviepro.utils.DateUtils.createRangeDate(this.startDate, this.endDate, 0);
        } else {
            return com.sankuai.moviepro.utils.DateUtils.createRangeDate(this.startDate, this.weekStartKey, 1);
        }
    }

    /**
     * Opens the date picker for a result with arguments set per mode. Mode 0 uses theme
     * channelType + 29 (30 for channel 1), only the first flag and the daily range; modes 1 and 2
     * use themes 90 and 91, only the second flag and the weekly range. Future dates are never
     * allowed, and any other mode opens nothing.
     */
    public void openDatePicker(Activity activity) {
        Bundle bundle;
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14087904)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14087904);
            return;
        }
        switch (this.rankMode) {
            case 0:
                bundle = DateChooseBuilder.create(this.dateView.currentDate).setTheme(this.channelType + 29).setAllFlags(true, false, false, false, false).setDateRange(this.startDate, this.endDate).setAllowFuture(false).toBundle();
                break;
            case 1:
                bundle = DateChooseBuilder.create(this.dateView.currentDate).setTheme(90).setAllFlags(false, true, false, false, false).setDateRange(this.startDate, this.weekStartKey).setAllowFuture(false).toBundle();
                break;
            case 2:
                bundle = DateChooseBuilder.create(this.dateView.currentDate).setTheme(91).setAllFlags(false, true, false, false, false).setDateRange(this.startDate, this.weekStartKey).setAllowFuture(false).toBundle();
                break;
            default:
                bundle = null;
                break;
        }
        if (bundle != null) {
            moduleRegistry.openDateChoiceForResult(activity, bundle);
        }
    }

    /**
     * Compares the request-format strings of the current date and of a range built with zero
     * offsets; a formatting exception is logged and counts as not today, which sends loadData to
     * the past-day request.
     */
    public boolean isToday() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7621081)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7621081)).booleanValue();
        }
        CustomDate todayDate = com.sankuai.moviepro.utils.DateUtils.createRangeWithOffsets(0, 0);
        CustomDate currentDate = this.dateView.currentDate;
        try {
            return com.sankuai.moviepro.utils.DateUtils.toRequestDate(currentDate).equals(com.sankuai.moviepro.utils.DateUtils.toRequestDate(todayDate));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    // Ticks every second with the server-aligned time until the timestamp is reset or another date type is chosen.
    public final void startClockTimer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10243562)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10243562);
            return;
        }
        // Drops any earlier ticker so repeated syncs never run two clocks at once.
        removeSubscription(this.timerSubscription);
        final Action1<Object> tickAction = new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (TvProgramsRankPresenter.this.isViewAttached()) {
                    TvProgramsRankPresenter.this.getView().showProgrammeId(TvProgramsRankPresenter.this.serverTimestamp + (DateUtils.getCurrentMillis() - TvProgramsRankPresenter.this.localSyncTime));
                }
            }
        };
        // The interval starts at 0 so the time shows at once, and ticks the main thread cannot
        // take are dropped; takeUntil emits the tick that meets the stop test before completing,
        // so that last tick is still shown.
        this.timerSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).takeUntil(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long aLong) {
                if (TvProgramsRankPresenter.this.serverTimestamp == 0 || TvProgramsRankPresenter.this.dateView.currentDate.dateType != 0) {
                    return Boolean.valueOf(true);
                }
                return Boolean.valueOf(false);
            }
        }).subscribe(tickAction, new Action1<Throwable>() {
            public void call(Throwable throwable) {
            }
        });
    }

    /**
     * Picks the feed for the current date: today polls the live ranking, and any other day is
     * requested once.
     */
    public final void loadData(boolean isForce) {
        Object[] objArr = {new Byte(isForce ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15173744)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15173744);
        } else if (isToday()) {
            startPolling(isForce);
        } else {
            requestRankList(isForce);
        }
    }

    /**
     * Fetches one past day's ranking with the category, platform and rank-type filters. resetTimer
     * runs first so the live clock stops and a later return to today resyncs the server time.
     */
    public final void requestRankList(boolean isForce) {
        Object[] objArr = {new Byte(isForce ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1722719)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1722719);
            return;
        }
        resetTimer();
        // channelType 2 is sent as null, as in the live request.
        addSubscription(this.rankSubscription = subscribeWithDefaults(netcastingUseCase.requestHistoryPrograms(isForce, com.sankuai.moviepro.utils.DateUtils.toRequestDate(this.dateView.currentDate), this.categoryCode, this.platformCode, this.channelType == 2 ? null : Integer.valueOf(this.channelType), this.rankType), new Action1<TvProgramsRankFullList>() {
            public void call(TvProgramsRankFullList tvProgramsRankFullList) {
                if (TvProgramsRankPresenter.this.isViewAttached()) {
                    // A null or empty list becomes EmptyDataException; otherwise the list is
                    // stored and passed to both showRankList and setData. Failures go to the base
                    // class's createErrorAction.
                    if (tvProgramsRankFullList == null || ListUtils.isEmpty(tvProgramsRankFullList.list)) {
                        TvProgramsRankPresenter.this.getView().showError(new EmptyDataException());
                    } else {
                        TvProgramsRankPresenter.this.programmeRates = tvProgramsRankFullList.list;
                        TvProgramsRankPresenter.this.getView().showRankList(tvProgramsRankFullList);
                        TvProgramsRankPresenter.this.getView().setData(tvProgramsRankFullList.list);
                    }
                }
            }
        }, createErrorAction()));
    }

    /**
     * Loads the weekly list for the current date's type and start day, with '-' removed from the
     * formatted start, and rankMode choosing which list. A failure sets errorOccurred before
     * showing the error, and an empty result shows EmptyDataException.
     */
    public void requestRankListByDate(boolean isForce) {
        Object[] objArr = {new Byte(isForce ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2163602)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2163602);
            return;
        }
        addSubscription(subscribeWithDefaults(netcastingUseCase.requestJapanOrKoreaList(isForce, this.dateView.currentDate.dateType, DateUtils.formatCalendar(this.dateView.currentDate.startCalendar, DateUtils.DATE_FORMAT).replaceAll("-", ""), this.rankMode), new Action1<TvProgramsRankFullList>() {
            public void call(TvProgramsRankFullList tvProgramsRankFullList) {
                if (tvProgramsRankFullList == null || ListUtils.isEmpty(tvProgramsRankFullList.list)) {
                    TvProgramsRankPresenter.this.getView().showError(new EmptyDataException());
                    return;
                }
                TvProgramsRankPresenter.this.getView().setData(tvProgramsRankFullList.list);
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                if (TvProgramsRankPresenter.this.isViewAttached()) {
                    TvProgramsRankPresenter.this.errorOccurred = true;
                    TvProgramsRankPresenter.this.getView().showError(throwable);
                }
            }
        }));
    }

    /**
     * Starts the live feed for today. Each non-empty result replaces the list and resets the view
     * to today. The clock is synced and the ticker started only while no server time is held, so
     * later polls do not restart it.
     */
    public final void startPolling(boolean isForce) {
        Object[] objArr = {new Byte(isForce ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4655192)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4655192);
            return;
        }
        Action1<TvProgramsRankFullList> onPollResult = new Action1<TvProgramsRankFullList>() {
            public void call(TvProgramsRankFullList tvProgramsRankFullList) {
                if (TvProgramsRankPresenter.this.isViewAttached()) {
                    TvProgramsRankPresenter.this.errorOccurred = false;
                    if (tvProgramsRankFullList == null || ListUtils.isEmpty(tvProgramsRankFullList.list)) {
                        TvProgramsRankPresenter.this.getView().showError(new EmptyDataException());
                        return;
                    }
                    TvProgramsRankPresenter.this.programmeRates = tvProgramsRankFullList.list;
                    TvProgramsRankPresenter.this.getView().showRankList(tvProgramsRankFullList);
                    TvProgramsRankPresenter.this.getView().setData(tvProgramsRankFullList.list);
                    TvProgramsRankPresenter.this.getView().resetToToday();
                    // A missing server timestamp is read as 0 and then replaced by the local time,
                    // so the clock always gets a non-zero base: with no timestamp and local time
                    // 5,000, both fields become 5,000 and the clock shows local time.
                    if (TvProgramsRankPresenter.this.serverTimestamp == 0) {
                        TvProgramsRankPresenter.this.serverTimestamp = tvProgramsRankFullList.serverTimestamp == null ? 0L : tvProgramsRankFullList.serverTimestamp.longValue();
                        TvProgramsRankPresenter.this.localSyncTime = DateUtils.getCurrentMillis();
                        if (TvProgramsRankPresenter.this.serverTimestamp == 0) {
                            TvProgramsRankPresenter.this.serverTimestamp = TvProgramsRankPresenter.this.localSyncTime;
                        }
                        TvProgramsRankPresenter.this.startClockTimer();
                    }
                }
            }
        };
        Action1<Throwable> onPollError = new Action1<Throwable>() {
            public void call(Throwable throwable) {
                if (TvProgramsRankPresenter.this.isViewAttached()) {
                    TvProgramsRankPresenter.this.errorOccurred = true;
                    TvProgramsRankPresenter.this.getView().showError(throwable);
                    // errorOccurred is set first, so if this reload reaches startPolling the new
                    // poll waits 60 s instead of retrying at once.
                    TvProgramsRankPresenter.this.setLoading(true);
                }
            }
        };
        // Re-polls every 60 seconds; after an error the first request is delayed as well.
        addSubscription(this.pollSubscription = subscribeWithErrorHandling(netcastingUseCase.requestTvProgramsRank(isForce, this.channelType == 2 ? null : Integer.valueOf(this.channelType)).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
                return observable.delay(60000L, TimeUnit.MILLISECONDS);
            }
        }).takeUntil(new Func1<TvProgramsRankFullList, Boolean>() {
            public Boolean call(TvProgramsRankFullList tvProgramsRankFullList) {
                return Boolean.valueOf(false);
            }
        }).delaySubscription(this.errorOccurred ? 60000L : 0L, TimeUnit.MILLISECONDS), onPollResult, onPollError, true));
    }

    /**
     * Zeroes the sync so the next successful poll resyncs, and cancels the ticker; the ticker's
     * own stop test would also end it at its next tick.
     */
    public void resetTimer() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14842241)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14842241);
            return;
        }
        this.serverTimestamp = 0;
        this.localSyncTime = 0;
        removeSubscription(this.timerSubscription);
    }

    /**
     * Stores the daily range and makes it the date view's limit. Only the first call moves the
     * view to the range end, the latest day; later calls keep the user's chosen date.
     */
    public void setDateRange(String start, String end) {
        Object[] objArr = {start, end};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2306443)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2306443);
            return;
        }
        this.startDate = start;
        this.endDate = end;
        this.dateView.limitDate.startCalendar = DateUtils.parseCalendar(start, DateUtils.DATE_FORMAT);
        this.dateView.limitDate.endCalendar = DateUtils.parseCalendar(end, DateUtils.DATE_FORMAT);
        if (this.initialDatePending) {
            this.dateView.applyDate(com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString(end, 0), this.initialDatePending);
        }
        this.initialDatePending = false;
    }

    /**
     * Applies the weekly range delivered by loadTimeRange and then always requests the week's list
     * with force.
     */
    public void applyWeeklyRange(boolean isForce, String startCal, String startWeek) {
        boolean z;
        Object[] objArr = {new Byte(isForce ? (byte) 1 : 0), startCal, startWeek};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9791627)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9791627);
            return;
        }
        // The limit ends six days after startWeek; for example, a week starting on day 1 ends on
        // day 7. Limits change only when this end differs from weekStartKey, and the view is then
        // refreshed unless the initial date is still pending.
        Calendar endCal = DateUtils.parseAndAddDays(startWeek, 6, DateUtils.DATE_FORMAT);
        String weekEnd = DateUtils.formatCalendar(endCal, DateUtils.DATE_FORMAT);
        if (!TextUtils.equals(this.weekStartKey, weekEnd)) {
            this.dateView.limitDate.dateType = 1;
            this.dateView.limitDate.endCalendar = endCal;
            this.dateView.limitDate.startCalendar = DateUtils.parseCalendar(startCal, DateUtils.DATE_FORMAT);
            this.startDate = startCal;
            this.weekStartKey = weekEnd;
            this.dateView.limitDate.week = DateUtils.maxWeekOfYear(DateUtils.parseCalendar(startWeek, DateUtils.DATE_FORMAT), endCal);
            if (!this.initialDatePending) {
                this.dateView.refresh();
            }
        }
        // The current date moves to the latest week on the first apply and on every non-forced
        // call; a forced call after that keeps the user's chosen week.
        if (isForce && !this.initialDatePending) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            this.dateView.currentDate.dateType = 1;
            this.dateView.currentDate.startCalendar = DateUtils.parseCalendar(startWeek, DateUtils.DATE_FORMAT);
            // Cloned because the limit may hold the same endCal object, so later edits to the
            // current date must not move the limit.
            this.dateView.currentDate.endCalendar = (Calendar) endCal.clone();
            this.dateView.currentDate.title = DateUtils.formatCalendar(this.dateView.currentDate.startCalendar, DateUtils.MONTH_DAY_DASH_FORMAT);
            this.dateView.currentDate.subtitle = DateUtils.formatCalendar(this.dateView.currentDate.endCalendar, DateUtils.MONTH_DAY_DASH_FORMAT);
            // get(1) reads Calendar.YEAR, so a week that crosses a new year takes the year of its
            // end.
            this.dateView.currentDate.year = endCal.get(1);
            this.dateView.currentDate.week = DateUtils.maxWeekOfYear(DateUtils.parseCalendar(startWeek, DateUtils.DATE_FORMAT), this.dateView.currentDate.endCalendar);
            this.dateView.applyDate(this.dateView.currentDate, this.initialDatePending);
            this.initialDatePending = false;
        }
        requestRankListByDate(true);
    }

    /**
     * Stops polling and the clock, and clears errorOccurred so a later poll starts without the 60
     * s error delay.
     */
    public void clearPolling() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8164117)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8164117);
            return;
        }
        this.errorOccurred = false;
        if (this.pollSubscription != null) {
            removeSubscription(this.pollSubscription);
        }
        resetTimer();
    }

    /**
     * Fetches categories and the daily range. setDateRange runs before loadData because on the
     * first load it moves the current date to the range end, which isToday then checks. firstLoad
     * is cleared only on success, so after a failure is reported through onRankError the next
     * setLoading retries this request.
     */
    public void loadCategories(final boolean isForce) {
        Object[] objArr = {new Byte(isForce ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14025073)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14025073);
            return;
        }
        addSubscription(subscribeWithDefaults(netcastingUseCase.requestProgramsCategories(isForce), new Action1<ProgramsCategoryInfo>() {
            @Override
            public void call(ProgramsCategoryInfo categoryInfo) {
                if (categoryInfo.date != null) {
                    TvProgramsRankPresenter.this.setDateRange(categoryInfo.date.startDate, categoryInfo.date.endDate);
                }
                TvProgramsRankPresenter.this.loadData(isForce);
                if (TvProgramsRankPresenter.this.isViewAttached()) {
                    TvProgramsRankPresenter.this.getView().showCategories(categoryInfo.categories);
                }
                TvProgramsRankPresenter.this.firstLoad = false;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (TvProgramsRankPresenter.this.isViewAttached()) {
                    TvProgramsRankPresenter.this.getView().onRankError(throwable);
                }
            }
        }));
    }

    /**
     * Fetches the weekly range for rankMode. A response missing either start date is shown as a
     * RetrofitException, and a failed request shows its own error; on the very first load, the
     * loading state is shown before either error. A valid range goes to applyWeeklyRange, and its
     * updateInfo goes to showMessage.
     */
    public final void loadTimeRange(final boolean isForce) {
        Object[] objArr = {new Byte(isForce ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7148932)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7148932);
            return;
        }
        addSubscription(subscribeWithDefaults(netcastingUseCase.requestJapanOrKoreaTimeRange(isForce, this.rankMode), new Action1<TvProgramsTimeRange>() {
            public void call(TvProgramsTimeRange tvProgramsTimeRange) {
                if (!TvProgramsRankPresenter.this.isViewAttached()) {
                    return;
                }
                if (!TvProgramsRankPresenter.this.isViewAttached() || tvProgramsTimeRange == null || TextUtils.isEmpty(tvProgramsTimeRange.weeklyStartDate) || TextUtils.isEmpty(tvProgramsTimeRange.calendarStartDate)) {
                    if (TvProgramsRankPresenter.this.initialDatePending) {
                        TvProgramsRankPresenter.this.getView().showLoading();
                    }
                    TvProgramsRankPresenter.this.getView().showError(new RetrofitException(new Throwable(), 1));
                    return;
                }
                TvProgramsRankPresenter.this.applyWeeklyRange(isForce, tvProgramsTimeRange.calendarStartDate, tvProgramsTimeRange.weeklyStartDate);
                TvProgramsRankPresenter.this.getView().showMessage(tvProgramsTimeRange.updateInfo);
            }
        }, new Action1<Throwable>() {
            public void call(Throwable throwable) {
                if (TvProgramsRankPresenter.this.isViewAttached()) {
                    if (TvProgramsRankPresenter.this.initialDatePending) {
                        TvProgramsRankPresenter.this.getView().showLoading();
                    }
                    TvProgramsRankPresenter.this.getView().showError(throwable);
                }
            }
        }));
    }
}
