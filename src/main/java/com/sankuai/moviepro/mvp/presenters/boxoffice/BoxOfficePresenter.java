/*
 * Loads box-office data for the date the view has selected and the current area filter, and shows
 * it. Dates whose period includes now are polled: loadBox and requestBoxForDate repeat
 * getHomeBoxes every getPollInterval milliseconds. Other dates are fetched once through
 * requestBoxData or requestBoxOnce. Each response goes through transformData into the view.
 * Failures reach onBoxError, which restarts polling after a delay and can fall back to a persisted
 * copy up to a day old. serverTime and localSyncTime are set by the first response after
 * stopTicker clears them, and they drive a one-second clock label. Indicator order, milestone
 * display state, holidays and top buttons are kept in memory and in SharedPreferences alongside.
 */
package com.sankuai.moviepro.mvp.presenters.boxoffice;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.bean.DateRecord;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.cinemabox.BoxMilestone;
import com.sankuai.moviepro.model.entities.cinemabox.Indicator;
import com.sankuai.moviepro.model.entities.cinemabox.MilestoneInfo;
import com.sankuai.moviepro.model.entities.cinemabox.MovieBox;
import com.sankuai.moviepro.model.entities.cinemabox.MovieHeaderBoxText;
import com.sankuai.moviepro.model.entities.cinemabox.WarReport;
import com.sankuai.moviepro.model.entities.common.CalendarBox;
import com.sankuai.moviepro.model.entities.common.CalendarBoxParam;
import com.sankuai.moviepro.model.entities.meta.Holiday;
import com.sankuai.moviepro.model.entities.meta.HolidayInfo;
import com.sankuai.moviepro.model.entities.movie.MovieChampionReport;
import com.sankuai.moviepro.model.entities.warreport.MoviesWarReport;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.analyse.JsonParamBuilder;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.presenters.MainPresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.CinemaBoxView;
import com.sankuai.moviepro.utils.RxTimerUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Lifecycle callbacks (onResume, onStop, onDestroy) start and stop the subscriptions held in the
 * fields below, and each started subscription is also passed to addSubscription.
 */
public class BoxOfficePresenter extends AbstractListPresenter<CinemaBoxView> {
    public List<DateRecord> dateOptions;
    // 当前指标列表（经过缓存排序后的最终顺序）
    public List<Indicator> displayIndicators;
    // 最近完整的服务器指标列表，作为排序重建的输入
    public List<Indicator> indexItems;
    // 服务器返回的默认指标，作为排序缺失时的兜底
    public List<Indicator> defaultIndicators;
    public Box box;
    /**
     * Order last applied by getIndicators or saveIndexes, mapping display position to indicator
     * index.
     */
    public SparseIntArray indexOrder;
    /**
     * Handles for the tick reporter (poll), the five-second refresh-date check (timer), the
     * one-second clock label (clock), the tab countdown (countdown) and the box request stream
     * (box); each is reassigned by the method that starts it.
     */
    public Subscription pollSubscription;
    public Subscription timerSubscription;
    public String dayInfo;
    public Subscription clockSubscription;
    public Subscription countdownSubscription;
    public Subscription boxSubscription;
    /**
     * While true and the view shows today, each handled response starts the 50-step countdown;
     * startCountdown sets it false after the last step and onRestoreState sets it true again.
     */
    public boolean isTicking;
    public boolean refreshFlag;
    /**
     * Polling periods in milliseconds, chosen by getPollInterval; loadPollSettings replaces the
     * constructor values with stored settings, or with 3000, 10000 and 3000 when none are stored.
     */
    public int countryPollInterval;
    public int areaPollInterval;
    public int presellPollInterval;
    public DecimalFormat decimalFormat;
    public boolean isSpecialArea;
    public String updateInfo;
    public String updateInfoTip;
    /**
     * Indicator order per statistic key, filled by getIndicators from defaults and by saveIndexes
     * from user choices.
     */
    public Map<String, SparseIntArray> indexCache;
    public SparseIntArray nationDayIndexes;
    public SparseIntArray newDayIndexes;
    public SparseIntArray otherNewIndexes;
    // 区域/影院筛选条件，-1 表示未筛选
    public int filterId;
    public int filterSubId;
    public String areaName;
    public int viewType;
    public int cinemaLevel;
    /**
     * True while the shown data came from cachedBox or the persisted copy; cacheAndShowBox writes
     * nothing to storage while it is set.
     */
    public boolean isUsingCache;
    /**
     * Counts consecutive failures in onBoxError; when a failure finds it at 3 it is reset to 1 and
     * the error title is shown, and every successful response also resets it to 1.
     */
    public int retryCount;
    /**
     * Latest box received for today's date through cacheAndShowBox; once set, onBoxError keeps the
     * current screen instead of reading the persisted copy.
     */
    public Box cachedBox;
    /**
     * Write throttle for the persisted box JSON: cacheAndShowBox increments it and writes when it
     * reaches 5, and onBoxError sets it to 5 so the next throttled write happens at once (5
     * becomes 6).
     */
    public int cacheCounter;
    public long cacheTimestamp;
    public int boxOfficeType;
    /**
     * When true, the next stream built by loadBox or requestBoxForDate waits one poll interval
     * before its first request.
     */
    public boolean isRetrying;
    public List<MilestoneInfo> milestones;
    /**
     * Filter in effect when boxesByDay was last filled; a mismatch in handleBoxData empties every
     * day's list.
     */
    public int lastFilterId;
    public int lastFilterSubId;
    /**
     * Time of the last onResume that reloaded data; a resume within 1000 ms of it skips the
     * reload.
     */
    public long lastClickTime;
    /**
     * Server clock taken from the first response after a reset, paired with localSyncTime, the
     * local clock at that moment; the clock label runs only while both are non-zero.
     */
    public long serverTime;
    public long localSyncTime;

    @SuppressFBWarnings("MS_MUTABLE_COLLECTION")
    public static final List<HolidayInfo> holidayInfos = new ArrayList<>();
    // 按日期偏移（0～6）缓存的票房列表
    public List<MovieBox>[] boxesByDay;
    /**
     * Set by handleBoxData when the leading movie of today's list moved up from a lower position;
     * read through hasMovieChanged.
     */
    public boolean movieChanged;

    /**
     * Seeds defaults: polling periods in milliseconds, no filter (-1), the national area,
     * cinemaLevel 3, and seven empty slots in boxesByDay that handleBoxData fills lazily.
     */
    public BoxOfficePresenter() {
        // Most methods start with this guard: if PatchProxy reports a replacement under the
        // method's numeric key, the boxed arguments go to accessDispatch (booleans as bytes 1 or
        // 0), its result is returned where there is one, and the body below does not run.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14439878)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14439878);
            return;
        }
        countryPollInterval = 300 * 1000;
        areaPollInterval = 1000 * 1000;
        presellPollInterval = 300 * 1000;
        dayInfo = "";
        decimalFormat = new DecimalFormat("######0.0");
        isSpecialArea = false;
        filterId = -1;
        filterSubId = -1;
        retryCount = 1;
        cacheCounter = 1;
        dateOptions = new ArrayList<>();
        defaultIndicators = new ArrayList<>();
        indexItems = new ArrayList<>();
        displayIndicators = new ArrayList<>();
        cinemaLevel = 3;
        areaName = "全国";
        lastClickTime = 0;
        lastFilterId = -1;
        lastFilterSubId = -1;
        boxesByDay = new List[7];
        movieChanged = false;
        // 初始化指标缓存
        indexCache = createIndexCache();
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set true on stop, destroy and restore, and false once handleBoxData has shown a response.
     */
    public boolean isDataStale;
    // True while the indicator sort dialog opened from the header is showing.
    public boolean initialized2;
    /**
     * Recorded in onDestroy together with selectedDateMillis; shouldRefresh compares against both
     * on the next resume.
     */
    public long lastRefreshMillis;
    public long selectedDateMillis;

    private void onMarketingEvent(AllDateMarketingEvent allDateMarketingEvent) {
        if (PatchProxy.isSupport(new Object[]{allDateMarketingEvent}, this, changeQuickRedirect, 1610570)) {
            PatchProxy.accessDispatch(new Object[]{allDateMarketingEvent}, this, changeQuickRedirect, 1610570);
            return;
        }
        getView().showMarketingEvent(allDateMarketingEvent);

    }

    public static void logError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, null, changeQuickRedirect, 10956723)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, null, changeQuickRedirect, 10956723);
        }
    }

    /**
     * Called with true when the date picker opens and with false after a restore; results reach
     * the view through onMarketingEvent.
     */
    public void loadMarketingEvents(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (refresh ? 1 : 0))}, this, changeQuickRedirect, 8845291)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (refresh ? 1 : 0))}, this, changeQuickRedirect, 8845291);
        } else {
            subscribeTo(movieBoardUseCase.getAllDateMarketingEvent(refresh, null, null), (Action1<AllDateMarketingEvent>) event -> onMarketingEvent(event), (Action1<Throwable>) error -> logError(error));
        }
    }


    /**
     * Requests the champion report for key with a fixed second argument of 1; a grand-slam block
     * is shown only when the report carries one, and any error shows the empty box state.
     */
    public void loadChampion(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, 466986)) {
            PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, 466986);
        } else {
            subscribeTo(movieUseCase.getMovieChampionReport(key, 1), (Action1<MovieChampionReport>) report -> handleGrandSlam(report), (Action1<Throwable>) error -> handleChampionError(error));
        }
    }

    private void handleGrandSlam(MovieChampionReport report) {
        if (PatchProxy.isSupport(new Object[]{report}, this, changeQuickRedirect, 10298338)) {
            PatchProxy.accessDispatch(new Object[]{report}, this, changeQuickRedirect, 10298338);
            return;
        }
        if (isViewAttached() && report.grandSlamInfo != null) {
            getView().showGrandSlam(report.grandSlamInfo);
        }
    }

    private void handleChampionError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 9505987)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 9505987);
            return;
        }
        if (isViewAttached()) {
            getView().showBoxEmpty();
        }
    }

    /**
     * @return 选中日期相对今天的天数偏移；非日维度或视图未附着时返回 -1000
     */
    public int getDayOffset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 531879)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 531879);
        }
        if (!isViewAttached()) {
            return -1000;
        }
        // Stays 0 when the view has no date or no start calendar, so that case uses slot 0 of
        // boxesByDay.
        int dayOffset = 0;
        if (getView().getDate() != null && getView().getDate().startCalendar != null) {
            if (getView().getDate().dateType != 0) {
                return -1000;
            }
            Calendar nowCalendar = DateUtils.getNowCalendar();
            dayOffset = DateUtils.daysBetween(nowCalendar, getView().getDate().startCalendar);
        }
        return dayOffset;
    }

    /**
     * Resolves the indicator list in its saved order for the current statistic key, trying the
     * memory cache first, then the stored copy, then the server defaults. The order maps position
     * to indicator index. Rebuilding looks each index up in indexItems and drops indices the
     * latest response lacks. Example: order {0:3, 1:1, 2:5} with indexItems holding indices 1 and
     * 3 gives [indicator 3, indicator 1].
     */
    public List<Indicator> getIndicators() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2379495)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2379495);
        }
        String statisticKey = getStatisticKey();
        SparseIntArray sparseIntArray = indexCache.get(statisticKey);
        // 如果没有内存缓存，尝试从本地存储加载
        if (sparseIntArray == null) {
            // A copy read from storage is used as it is and is not put into indexCache, so it is
            // read again on each call until saveIndexes caches one.
            sparseIntArray = MovieProUtils.loadSparseIntArray("browse_index", statisticKey);
        }
        // 如果本地缓存也不存在，使用默认指标顺序
        if (sparseIntArray == null) {
            // displayIndicators becomes the same list object as defaultIndicators, which
            // transformData clears and refills in place on every response.
            displayIndicators = defaultIndicators;
            sparseIntArray = new SparseIntArray();
            if (displayIndicators != null && displayIndicators.size() > 0) {
                for (int i = 0; i < displayIndicators.size(); i++) {
                    sparseIntArray.put(i, displayIndicators.get(i).index);
                }
            }
            // The order derived from the defaults is cached in memory only and is not written to
            // storage here.
            indexCache.put(statisticKey, sparseIntArray);
        }
        // 按排序重建可用指标列表
        if (sparseIntArray.size() > 0) {
            indexOrder = sparseIntArray;
            // Without a server list to look indices up in, the current displayIndicators is
            // returned unchanged.
            if (ListUtils.isEmpty(indexItems)) {
                return displayIndicators;
            }
            Map indicatorMap = new HashMap<>();
            for (Indicator indicator : indexItems) {
                indicatorMap.put(indicator.index, indicator);
            }
            if (indicatorMap.size() != 0) {
                List<Indicator> indicatorList = new ArrayList<>();
                // Positions are read as keys 0 to size minus 1, so the order must use consecutive
                // keys from 0; SparseIntArray.get returns 0 for a missing key, which then looks up
                // indicator index 0.
                for (int i = 0; i < sparseIntArray.size(); i++) {
                    Indicator indicator = (Indicator) indicatorMap.get(sparseIntArray.get(i));
                    if (indicator != null) {
                        indicatorList.add(indicator);
                    }
                }
                displayIndicators = indicatorList;
            }
        }
        return displayIndicators;
    }

    /**
     * Clears the view's cache, then picks the request path: day view (dateType 0) goes to
     * requestBoxOnce and every other date type to requestBoxData.
     */
    @Override
    public void setLoading(boolean forceRefresh) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (forceRefresh ? 1 : 0))}, this, changeQuickRedirect, 16677767)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (forceRefresh ? 1 : 0))}, this, changeQuickRedirect, 16677767);
            return;
        }
        if (isViewAttached()) {
            getView().clearCache();
            // A forced reload of today while the countdown runs jumps the tab to its last step
            // (49) and clears isTicking, so the next response does not start the countdown again.
            if (isToday() && forceRefresh && isTicking) {
                getView().showBoxTab(49);
                isTicking = false;
                removeSubscription(countdownSubscription);
            }
            if (getView().getDate().dateType != 0) {
                requestBoxData(forceRefresh);
            } else {
                requestBoxOnce(getView().getDate().dateType);
            }
        }
    }

    public void showDatePicker(MovieProBaseActivity activity, String source, CustomDate customDate, int mode) {
        if (PatchProxy.isSupport(new Object[]{activity, source, customDate, Integer.valueOf(mode)}, this, changeQuickRedirect, 14983535)) {
            PatchProxy.accessDispatch(new Object[]{activity, source, customDate, Integer.valueOf(mode)}, this, changeQuickRedirect, 14983535);
            return;
        }
        loadMarketingEvents(true);

        // For day (0) and range (4) selections the calendar-box bound is the integer made of the
        // start year followed by 0101; otherwise it stays 0.
        int dataBoundTwDate = 0;
        if ((customDate.dateType == 4 || customDate.dateType == 0) && customDate.startCalendar != null) {
            dataBoundTwDate = Integer.parseInt(customDate.startCalendar.get(Calendar.YEAR) + "0101");
        }
        // Unfiltered ids (-1) are sent as 0.
        CalendarBoxParam calendarBoxParam = new CalendarBoxParam(isSpecialArea, 1, viewType, Math.max(filterId, 0), Math.max(filterSubId, 0), dataBoundTwDate);
        Bundle dateRangeBundle;

        // The source string chooses between two chooser setups that differ in theme and in the
        // start of the default range.
        if (source.equals(MovieProApplication.getAppContext().getString(com.sankuai.moviepro.R.string.uc))) {
            dateRangeBundle = DateChooseBuilder.create(customDate).setTheme(0).setSingleMode(true).setDefaultRange("2011-01-01", 60).setDefaultRangeOffset("2011-01-01", 0).setShowToday(true).setMinYear(366).setExtra(true, "").setMode(true, mode, customDate.tag).setRanges(dateOptions).toBundle();
        } else {
            dateRangeBundle = DateChooseBuilder.create(customDate).setTheme(34).setSingleMode(true).setDefaultRange("2015-02-18", 60).setDefaultRangeOffset("2015-02-18", 0).setShowToday(true).setMinYear(366).setExtra(true, "").setMode(true, mode, customDate.tag).setRanges(dateOptions).toBundle();
        }
        dateRangeBundle.putBoolean("showBtn", true);
        dateRangeBundle.putSerializable("calendarBoxParam", calendarBoxParam);
        moduleRegistry.openDateChoiceForResult(activity, dateRangeBundle);

    }

    /**
     * Success handler of loadBox's polling stream; unlike cacheAndShowBox it leaves cachedBox, the
     * persisted copy, milestones and the per-day lists untouched.
     */
    public final void applyBoxData(Box box) {
        if (PatchProxy.isSupport(new Object[]{box}, this, changeQuickRedirect, 39269)) {
            PatchProxy.accessDispatch(new Object[]{box}, this, changeQuickRedirect, 39269);
            return;
        }
        if (isViewAttached()) {
            // Only the first response after stopTicker or onBoxError cleared the clock starts it.
            // A missing or zero server timestamp falls back to local time, so serverTime is
            // non-zero after this block.
            if (serverTime == 0) {
                serverTime = box.serverTimestamp == null ? 0 : box.serverTimestamp;
                localSyncTime = DateUtils.getCurrentMillis();
                serverTime = serverTime == 0 ? localSyncTime : serverTime;
                startTimeTicker();
            }
            getView().setData((List) transformData(box));
        }
    }

    /**
     * Error handler of both polling streams. It clears the clock and starts a delayed new stream.
     * It then shows a full error, the persisted copy, or a banner after repeated failures,
     * depending on what is already on screen.
     */
    public final void onBoxError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 14723912)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 14723912);
            return;
        }
        // Today's list (offset 0) from the per-day store; below, it decides whether a network
        // error shows a banner at once.
        List<MovieBox> list = boxesByDay[0];

        if (isViewAttached()) {
            isTicking = false;
            isRetrying = true;
            // Clearing the clock lets the next successful response resync serverTime and restart
            // the clock label.
            serverTime = 0;
            localSyncTime = 0;
            // The failed stream has ended, so polling restarts here; isRetrying makes the new
            // stream wait one poll interval before its first request.
            if (isBeforeStartDate(false)) {
                requestBoxForDate();
            } else {
                loadBox();
            }

            cacheCounter = 5;
            if (cachedBox != null) {
                // 已有内存缓存，标记为正在使用缓存
                isUsingCache = true;
            }
            // Without a box in memory, the stored JSON is used only where isCacheAllowed holds and
            // only if it is at most 24 h (86400000 ms) old; otherwise the view gets the error.
            if (cachedBox == null) {
                String cacheData = SharedPrefUtils.getString("dataStore", "box_cache_data", "");
                if (!isCacheAllowed() || TextUtils.isEmpty(cacheData)) {
                    getView().showError(throwable);
                } else {
                    long cacheTime = SharedPrefUtils.getLong("dataStore", "box_cache_time", 0L);
                    if (System.currentTimeMillis() - cacheTime > 86400000L) {
                        isUsingCache = false;
                        getView().showError(throwable);
                    } else {
                        // 读取成功就展示
                        isUsingCache = true;
                        // cacheAndShowBox runs while isUsingCache is true, so the stored copy is
                        // shown but not written back with a new timestamp.
                        cacheAndShowBox(new Gson().fromJson(cacheData, Box.class));
                        getView().showBoxTitle("当前网络不可用，获取实时数据失败");
                    }
                }
            } else {
                // With data already in memory, kind 1 failures show a banner only on every third
                // one in a row: retryCount goes from 1 to 2 to 3, and the third failure resets it
                // to 1 and shows the title.
                if ((throwable instanceof RetrofitException) && ((RetrofitException) throwable).kind == 1) {
                    if (retryCount >= 3) {
                        retryCount = 1;
                        getView().showBoxTitle("服务器出了点小问题，获取实时数据失败");
                    } else {
                        retryCount++;
                    }
                } else if (throwable instanceof IOException || ((throwable instanceof RetrofitException) && ((RetrofitException) throwable).kind == 2)) {
                    // For an IOException or kind 2, an empty today list shows the banner on the
                    // first failure; otherwise the same three-step count applies, and any other
                    // error type shows nothing.
                    if (ListUtils.isEmpty(list)) {
                        getView().showBoxTitle("当前网络不可用，获取实时数据失败");
                    } else {
                        if (retryCount >= 3) {
                            retryCount = 1;
                            getView().showBoxTitle("当前网络不可用，获取实时数据失败");
                        } else {
                            retryCount++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Success path of requestBoxForDate and of the stored-copy fallback: for today it keeps the
     * box and may persist it as JSON, then always hands it to handleBoxData for display.
     */
    public final void cacheAndShowBox(Box box) {
        if (PatchProxy.isSupport(new Object[]{box}, this, changeQuickRedirect, 528045)) {
            PatchProxy.accessDispatch(new Object[]{box}, this, changeQuickRedirect, 528045);
            return;
        }
        if (isViewAttached()) {
            if (isToday()) {
                cachedBox = box;
                // 这里只用来缓存，真正的展示在后面的 handleBoxData
                if (!isUsingCache && isCacheAllowed()) {
                    // Within 24 h of cacheTimestamp, writes are throttled. Starting from the
                    // constructor's 1, the counter reaches 5 on the fourth call; after a write it
                    // restarts at 0, so later writes come every fifth call.
                    if (cacheTimestamp != 0 && System.currentTimeMillis() - cacheTimestamp <= 86400000L) {
                        if (++cacheCounter >= 5) {
                            cacheCounter = 0;
                            SharedPrefUtils.putString("dataStore", "box_cache_data", new Gson().toJson(box));
                            SharedPrefUtils.putLong("dataStore", "box_cache_time", System.currentTimeMillis());
                        }
                    } else {
                        // 没有缓存时间或已超过 1 天，直接更新缓存
                        SharedPrefUtils.putString("dataStore", "box_cache_data", new Gson().toJson(box));
                        if (!isUsingCache) {
                            SharedPrefUtils.putLong("dataStore", "box_cache_time", System.currentTimeMillis());
                        }
                    }
                }
            }
            handleBoxData(box);
        }
    }

    @Override
    public void onRestoreState(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 12060254)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 12060254);
            return;
        }
        super.onRestoreState(bundle);
        // After a state restore the countdown may run again and the data counts as stale; the
        // parent's needLoad flag is cleared before the loads below.
        isTicking = true;
        isDataStale = true;
        needLoad = false;
        restoreMilestones();
        loadPollSettings();
        loadMarketingEvents(false);
        loadCalendarBox();
    }

    /**
     * Awards show only in the national, non-special view when the movie has awards and the date is
     * today or the day for which daysBetween(now, start) is -1; an attached view is assumed.
     */
    public boolean isAchievementShown(MovieBox movieBox) {
        if (PatchProxy.isSupport(new Object[]{movieBox}, this, changeQuickRedirect, 7845691)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{movieBox}, this, changeQuickRedirect, 7845691);
        }
        return areaName.equals("全国") && !isSpecialArea && movieBox.achievements != null && !ListUtils.isEmpty(movieBox.achievements.awardList) && (isToday() || DateUtils.daysBetween(DateUtils.getNowCalendar(), getView().getDate().startCalendar) == -1);
    }

    /**
     * Milestones show only in the national, non-special day view when isBeforeStartDate(false)
     * holds and the movie carries a milestone.
     */
    public boolean isMilestoneShown(MovieBox movieBox) {
        if (PatchProxy.isSupport(new Object[]{movieBox}, this, changeQuickRedirect, 14559769)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{movieBox}, this, changeQuickRedirect, 14559769);
        }
        return areaName.equals("全国") && !isSpecialArea && movieBox.milestone != null && getView().getDate().dateType == 0 && isBeforeStartDate(false);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6929165)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6929165);
            return;
        }
        // Milestone display state is saved before the view goes, so restoreMilestones can read it
        // back, and the clock is stopped.
        saveMilestones();
        stopTicker();
        super.onDestroyView();
    }

    /**
     * Returns an intermediate value at step out of steps, between a round base and value. For
     * values above 1 the base is 10 to the power (integer digits minus 1), else 0. Example:
     * "1234.5" at step 2 of 10 gives base 1000, current 1000 + 2 × 23.45 = 1046.9, so "1046.9".
     * The last step (steps minus 1), any step at or past value, a value without '.' (substring
     * throws) or an unparsable one returns value unchanged.
     */
    public String formatBoxValue(String value, int step, int steps) {
        if (PatchProxy.isSupport(new Object[]{value, Integer.valueOf(step), Integer.valueOf(steps)}, this, changeQuickRedirect, 14771454)) {
            return (String) PatchProxy.accessDispatch(new Object[]{value, Integer.valueOf(step), Integer.valueOf(steps)}, this, changeQuickRedirect, 14771454);
        }
        try {
            if (TextUtils.isEmpty(value)) {
                return "";
            }
            int length = (value.substring(0, value.indexOf('.')).length() - 1);
            float parseFloat = Float.parseFloat(value);
            float base = parseFloat > 1.0f ? (float) Math.pow(10.0d, length) : 0.0f;
            float current = base + (step * ((parseFloat - base) / steps));
            return (step == steps - 1 || current >= parseFloat) ? value : decimalFormat.format(current);
        } catch (Exception e) {
            return value;
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1740584)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1740584);
            return;
        }
        super.onStop();
        // The countdown stops while the screen is not visible, and the data is marked stale for
        // the next resume.
        cancelCountdown();
        isDataStale = true;
    }

    public final void loadPollSettings() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1867012)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1867012);
            return;
        }
        // Stored settings override the periods; their fallbacks (3000, 10000, 3000 ms) differ from
        // the constructor's values.
        SharedPreferences prefs = SharedPrefUtils.getPrefs("settings");
        presellPollInterval = prefs.getInt("presell_day", 3000);
        areaPollInterval = prefs.getInt("area_poll", 10000);
        countryPollInterval = prefs.getInt("country_poll", 3000);
    }

    /**
     * Range view (dateType 4) whose end gives daysBetween(now, end) >= 0; an attached view is
     * required.
     */
    public boolean isRangeOngoing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2273726)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2273726);
        }
        return isViewAttached() && getView().getDate().dateType == 4 && DateUtils.daysBetween(DateUtils.getNowCalendar(), getView().getDate().endCalendar) >= 0;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6857080)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6857080);
            return;
        }
        super.onResume();
        // Debounces reloads: only a resume more than 1000 ms after the last reload requests data,
        // reloads holidays and calls onRefreshed.
        if (System.currentTimeMillis() - lastClickTime > 1000) {
            lastClickTime = System.currentTimeMillis();
            // After a long absence the reload is forced; otherwise isRetrying is cleared so a
            // polling stream starts without the retry delay.
            if (shouldRefresh()) {
                setLoading(true);
            } else {
                isRetrying = false;
                setLoading(false);
            }
            loadHolidays();
            onRefreshed(true);

        }
        // The refresh-date timer and the top buttons are set up on every resume, including resumes
        // inside the debounce window.
        startCheckRefreshTimer();
        loadTopButtons();
    }

    /**
     * Calendar field 6 is DAY_OF_YEAR and field 1 is YEAR, so both must match now; a day view
     * needs a non-null start calendar here.
     */
    public boolean isToday() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5167151)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5167151);
        }
        if (isViewAttached()) {
            Calendar nowCalendar = DateUtils.getNowCalendar();
            Calendar startCalendar = getView().getDate().startCalendar;
            return getView().getDate().dateType == 0 && nowCalendar.get(6) == startCalendar.get(6) && nowCalendar.get(1) == startCalendar.get(1);
        }
        return false;
    }

    /**
     * Calendar field 2 is MONTH; month view (dateType 2) whose month and year match now.
     */
    public boolean isThisMonth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 222129)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 222129);
        }
        if (isViewAttached()) {
            Calendar nowCalendar = DateUtils.getNowCalendar();
            Calendar startCalendar = getView().getDate().startCalendar;
            return getView().getDate().dateType == 2 && nowCalendar.get(2) == startCalendar.get(2) && nowCalendar.get(1) == startCalendar.get(1);
        }
        return false;
    }

    /**
     * Custom period (dateType 27) that either contains now or whose end gives daysBetween(now,
     * end) > 0.
     */
    public boolean isInCustomPeriod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11486453)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11486453);
        }
        if (isViewAttached()) {
            Calendar nowCalendar = DateUtils.getNowCalendar();
            Calendar startCalendar = getView().getDate().startCalendar;
            Calendar endCalendar = getView().getDate().endCalendar;
            return getView().getDate().dateType == 27 && (DateUtils.isBetween(nowCalendar, startCalendar, endCalendar) || DateUtils.daysBetween(nowCalendar, endCalendar) > 0);
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16158046)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16158046);
            return;
        }
        super.onDestroy();
        // These two values let shouldRefresh decide, on the next resume, whether enough time has
        // passed to force a reload.
        lastRefreshMillis = DateUtils.getCurrentMillis();
        selectedDateMillis = getSelectedDateMillis();
        cancelBoxRequest();
        cancelCountdown();
        isDataStale = true;
        stopTicker();
        removeSubscription(timerSubscription);
    }

    /**
     * Calendar field 3 is WEEK_OF_YEAR, whose numbering follows the calendar's week settings; week
     * view (dateType 1) in the same week and year as now.
     */
    public boolean isThisWeek() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13192786)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13192786);
        }
        if (isViewAttached()) {
            Calendar nowCalendar = DateUtils.getNowCalendar();
            Calendar startCalendar = getView().getDate().startCalendar;
            return getView().getDate().dateType == 1 && nowCalendar.get(3) == startCalendar.get(3) && nowCalendar.get(1) == startCalendar.get(1);
        }
        return false;
    }

    /**
     * Year view (dateType 3) whose start year matches now.
     */
    public boolean isThisYear() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14120363)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14120363);
        }
        if (isViewAttached()) {
            Calendar nowCalendar = DateUtils.getNowCalendar();
            return getView().getDate().dateType == 3 && nowCalendar.get(1) == getView().getDate().startCalendar.get(1);
        }
        return false;
    }

    /**
     * Applies only to day (0) and custom (27) views. The strict form needs daysBetween(now, start)
     * > 0 and the other >= 0, so a value of 0 passes only the non-strict form; getPollInterval
     * uses strict, the request paths use non-strict. An attached view with a date is required.
     */
    public boolean isBeforeStartDate(boolean strict) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (strict ? 1 : 0))}, this, changeQuickRedirect, 3874549)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (strict ? 1 : 0))}, this, changeQuickRedirect, 3874549);
        }
        if (getView().getDate().dateType == 0 || getView().getDate().dateType == 27) {
            Calendar nowCalendar = DateUtils.getNowCalendar();
            return strict ? DateUtils.daysBetween(nowCalendar, getView().getDate().startCalendar) > 0 : DateUtils.daysBetween(nowCalendar, getView().getDate().startCalendar) >= 0;
        }
        return false;
    }

    public boolean isPastDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4567201)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4567201);
        }
        return isViewAttached() && DateUtils.daysBetween(DateUtils.getNowCalendar(), getView().getDate().startCalendar) > 0;
    }

    public void loadCalendarBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3126944)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3126944);
            return;
        }

        // Keeps the latest calendar-box JSON under now_box_data; a failure stores an empty string
        // so no earlier copy remains.
        subscribeTo(movieUseCase.getCalendarBox(isSpecialArea, 1, viewType, Math.max(filterId, 0), Math.max(filterSubId, 0)),
                (Action1<CalendarBox>) (CalendarBox calendarBox) -> {
                    if (calendarBox != null) {
                        SharedPrefUtils.putString("dataStore", "now_box_data", new Gson().toJson(calendarBox));
                    }
                },
                (Action1<Throwable>) (Throwable throwable) -> {
                    SharedPrefUtils.putString("dataStore", "now_box_data", "");
                });
    }

    public final void requestBoxData(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (refresh ? 1 : 0))}, this, changeQuickRedirect, 1755899)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (refresh ? 1 : 0))}, this, changeQuickRedirect, 1755899);
            return;
        }
        if (!isViewAttached() || getView().getDate() == null) {
            return;
        }
        Observable<Box> box = null;
        // Periods that include now are polled by loadBox instead; the return keeps the single
        // request below from also firing.
        if (isThisWeek() || isThisMonth() || isThisYear() || isRangeOngoing() || isInCustomPeriod()) {
            loadBox();
            return;
        }

        // The remaining dates get a single request, so the clock label is stopped and its server
        // time cleared.
        stopTicker();
        // Week (1) and range (4) send start and end dates; custom periods (27) do the same but
        // always with refresh true; other types send only the request date, with its '-' removed
        // before parsing.
        if (getView().getDate().dateType == 4 || getView().getDate().dateType == 1) {
            box = ticketBoxUseCase.getHomeBoxes(refresh, filterId, filterSubId,
                    Integer.parseInt(DateUtils.formatCalendar(getView().getDate().startCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                    Integer.parseInt(DateUtils.formatCalendar(getView().getDate().endCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                    getView().getDate().getDateType(), isSpecialArea, cinemaLevel, viewType);

        } else if (getView().getDate().dateType == 27) {
            box = ticketBoxUseCase.getHomeBoxes(true, filterId, filterSubId,
                    Integer.parseInt(DateUtils.formatCalendar(getView().getDate().startCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                    Integer.parseInt(DateUtils.formatCalendar(getView().getDate().endCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                    getView().getDate().getDateType(), isSpecialArea, cinemaLevel, viewType);
        } else {
            box = ticketBoxUseCase.getHomeBoxes(refresh, filterId, filterSubId,
                    Integer.parseInt(com.sankuai.moviepro.utils.DateUtils.toRequestDate(getView().getDate()).replaceAll("-", "")),
                    null, getView().getDate().getDateType(), isSpecialArea, cinemaLevel, viewType);
        }
        subscribeDefault(box);

    }

    public void loadHolidays() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15784193)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15784193);
        } else {
            // Flattens each Holiday's holidayInfo into the shared static list; clearing first
            // keeps repeated loads from piling up entries.
            subscribeTo(newHostUseCase.requestHolidays(true), (Action1<List<Holiday>>) (List<Holiday> list) -> {
                holidayInfos.clear();
                for (int i = 0; i < list.size(); i++) {
                    holidayInfos.addAll(list.get(i).holidayInfo);
                }
            }, createErrorAction());
        }
    }


    /**
     * When isBeforeStartDate(false) is false, the clock and countdown are stopped and a single
     * refreshed request is made, but only for dateType 0; otherwise the polling path
     * requestBoxForDate takes over.
     */
    public final void requestBoxOnce(int dateType) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(dateType)}, this, changeQuickRedirect, 2438198)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(dateType)}, this, changeQuickRedirect, 2438198);
            return;
        }
        if (!isBeforeStartDate(false)) {
            isTicking = false;
            isRetrying = false;
            stopTicker();
            if (dateType == 0) {
                subscribeDefault(ticketBoxUseCase.getHomeBoxes(true, filterId, filterSubId,
                        Integer.parseInt(com.sankuai.moviepro.utils.DateUtils.toRequestDate(getView().getDate()).replaceAll("-", "")),
                        null, getView().getDate().getDateType(), isSpecialArea, cinemaLevel, viewType));
            }
        } else {
            requestBoxForDate();
        }
    }

    /**
     * Returns -1 when nothing applies, 0 the first time a milestone is within 3 h (10800000 ms)
     * after its dateTime (marking it shown), 1 for under an hour (3600000 ms) after it was first
     * shown, and 2 after that. Example: dateTime 2 h ago and not shown gives 0; 30 min later gives
     * 1; 70 min after showing gives 2. An unshown entry outside the window, or one shown exactly
     * 3600000 ms ago, lets the search continue.
     */
    public int getMilestoneState(long movieId) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(movieId)}, this, changeQuickRedirect, 15979563)) {
            return (int) PatchProxy.accessDispatch(new Object[]{Long.valueOf(movieId)}, this, changeQuickRedirect, 15979563);
        }
        if (milestones == null) {
            return -1;
        }
        Iterator<MilestoneInfo> it = milestones.iterator();
        while (it.hasNext()) {
            MilestoneInfo next = it.next();
            // Entries whose milestone is more than 24 h old are removed, and the lookup continues
            // with the next entry.
            if (System.currentTimeMillis() - next.dateTime > 86400000) {
                it.remove();
                continue;
            }
            if (next.movieId == movieId) {
                if (!next.isShow) {
                    // dateTime must lie strictly in the past; a future dateTime does not trigger
                    // display.
                    if (System.currentTimeMillis() - next.dateTime > 0 && System.currentTimeMillis() - next.dateTime < 10800000) {
                        next.isShow = true;
                        next.showTime = System.currentTimeMillis();
                        return 0;
                    }
                } else if (System.currentTimeMillis() - next.showTime < 3600000) {
                    return 1;
                } else {
                    if (System.currentTimeMillis() - next.showTime > 3600000) {
                        return 2;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * True only when onDestroy recorded a time, at least 30 min (1800000 ms) have passed since
     * then, and the view is in day mode. Calendar field 5 is DAY_OF_MONTH: if the saved date's day
     * differs from today's, the view shows its loading state first.
     */
    public boolean shouldRefresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2327372)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2327372);
        }
        long currentMillis = DateUtils.getCurrentMillis();
        if (lastRefreshMillis <= 0 || currentMillis - lastRefreshMillis < 1800000 || getView().getDate().dateType != 0) {
            return false;
        }
        Calendar nowCalendar = DateUtils.getNowCalendar();
        nowCalendar.setTimeInMillis(selectedDateMillis);
        Calendar nowCalendar2 = DateUtils.getNowCalendar();
        if (nowCalendar.get(5) != nowCalendar2.get(5)) {
            getView().showBoxLoading();
        }
        return true;
    }

    public final void handleBoxData(Box data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 8429833)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 8429833);
            return;
        }

        Box box = data;
        if (serverTime == 0) {
            serverTime = box.serverTimestamp == null ? 0 : box.serverTimestamp;
            localSyncTime = DateUtils.getCurrentMillis();
            serverTime = serverTime == 0 ? localSyncTime : serverTime;
            startTimeTicker();
        }
        List<MovieBox> list = (List<MovieBox>) transformData(box);
        if (!ListUtils.isEmpty(list)) {
            Iterator<MovieBox> it = list.iterator();
            while (it.hasNext()) {
                MovieBox next = it.next();
                // Each movie's milestone is recorded before display, so getMilestoneState sees
                // this response's dates.
                if (next.milestone != null) {
                    this.updateMilestone(next.movieId, next.milestone);
                }
            }
        }
        this.movieChanged = false;
        int moviesId = -1;
        // Per-day lists are used only for offsets 0 to 6; other offsets, including -1000 for
        // non-day views, skip change detection and always use setData.
        if (hasValidDayIndex()) {
            int daysOffset = getDayOffset();
            List<MovieBox> cacheBoxes = boxesByDay[daysOffset];
            if (cacheBoxes == null) {
                cacheBoxes = new ArrayList<>();
                boxesByDay[daysOffset] = cacheBoxes;
            }
            // Switching area or cinema filters empties every day's cache, so the first-movie
            // comparison never spans two filters.
            if (lastFilterId != filterId || lastFilterSubId != filterSubId) {
                lastFilterId = filterId;
                lastFilterSubId = filterSubId;
                for (List<MovieBox> dayBoxes : boxesByDay) {
                    if (dayBoxes != null) {
                        dayBoxes.clear();
                    }
                }
            }
            // Detects a new leader: if the stored list for this day had a different first movie
            // and the new first movie was at position i > 0 in it, the view gets showBoxPage(i,
            // list). Example: stored [A, B, C] and new [B, A, C] give i = 1. A new leader absent
            // from the stored list leaves moviesId at -1 and uses setData.
            if (!cacheBoxes.isEmpty() && !ListUtils.isEmpty(list)) {
                if (cacheBoxes.get(0).movieId != list.get(0).movieId) {
                    long newFirstMovieId = list.get(0).movieId;
                    for (int i = 1; i < cacheBoxes.size(); i++) {
                        if (cacheBoxes.get(i).movieId == newFirstMovieId) {
                            moviesId = i;
                            break;
                        }
                    }
                    if (moviesId != -1) {
                        movieChanged = true;
                    }
                }
            }
            // An empty response keeps the stored list for that day.
            if (!ListUtils.isEmpty(list)) {
                cacheBoxes.clear();
                cacheBoxes.addAll(list);
            }
        }
        if (movieChanged) {
            getView().showBoxPage(moviesId, list);
        } else {
            getView().setData(list);
        }
        // The countdown starts only for today while isTicking holds; otherwise any running
        // countdown is removed.
        if (!isToday() || !isTicking) {
            removeSubscription(countdownSubscription);
        } else {
            startCountdown();
        }
        isDataStale = false;
    }

    /**
     * Shows tab steps for 50 ticks, 18 ms apart. Each tick shows step tick + 1. Tick 48 shows step
     * 49, and tick 49 makes isTicking false and removes the subscription, so steps 1 to 49 appear
     * when ticks start at 0. Later responses do not restart it until onRestoreState sets isTicking
     * true.
     */
    public final void startCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15144252)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15144252);
            return;
        }
        Action1<Long> action1 = tick -> {
            isTicking = tick + 1 < 50;
            if (isViewAttached() && isTicking) {
                getView().showBoxTab(tick.intValue() + 1);
                return;
            }
            cancelSubscription(BoxOfficePresenter.this, getCountdownSubscription(BoxOfficePresenter.this));
        };
        countdownSubscription = RxTimerUtils.subscribeCounted(50, 18, TimeUnit.MILLISECONDS, action1);
        addSubscription(countdownSubscription);
    }

    /**
     * Splits the current poll interval into count equal ticks and reports each tick index to the
     * view. Example: 300000 ms over 10 ticks is 30000 ms per tick. Integer division truncates, and
     * count 0 throws ArithmeticException.
     */
    public void startPolling(int count) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, 4353658)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(count)}, this, changeQuickRedirect, 4353658);
            return;
        }
        int pollInterval = getPollInterval() / count;
        Action1<Long> action1 = new Action1<Long>() {
            @Override
            public void call(Long tick) {
                if (isViewAttached()) {
                    getView().showBoxCount(tick.intValue());
                }
            }
        };
        pollSubscription = RxTimerUtils.subscribeCounted(count, pollInterval, TimeUnit.MILLISECONDS, action1);
        addSubscription(pollSubscription);
    }

    /**
     * Shows the reset prompt at most once a day, once the time of day reaches
     * MainPresenter.mainRefresh. The stored value is the date and a flag joined by '_'. A new day
     * stores flag 0, and the first check at or past the threshold with flag 0 calls showBoxReset
     * and stores flag 1. Dates and times are compared as strings, and an empty mainRefresh
     * disables the check.
     */
    public final void checkRefreshDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9460199)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9460199);
            return;
        }
        if (!TextUtils.isEmpty(MainPresenter.mainRefresh)) {
            String lastRefresh = SharedPrefUtils.getString("status", "last_refresh_date", "");
            // The formatted current time splits at the space into a date part [0] and a
            // time-of-day part [1].
            String[] nowParts = DateUtils.formatMillis(DateUtils.getCurrentMillis(), DateUtils.DATE_TIME_SECOND_FORMAT).split(" ");
            if (!TextUtils.isEmpty(lastRefresh)) {
                String[] lastParts = lastRefresh.split("_");
                if (nowParts[0].compareTo(lastParts[0]) > 0) {
                    SharedPrefUtils.putString("status", "last_refresh_date", nowParts[0] + "_0");
                } else if (nowParts[1].compareTo(MainPresenter.mainRefresh) >= 0 && "0".equals(lastParts[1])) {
                    getView().showBoxReset();
                    SharedPrefUtils.putString("status", "last_refresh_date", nowParts[0] + "_1");
                }
            } else {
                SharedPrefUtils.putString("status", "last_refresh_date", nowParts[0] + "_0");
            }
        }
    }

    /**
     * Every second rebuilds updateInfo: its last space-separated token is replaced by the
     * estimated server time, serverTime + (now minus localSyncTime), and a value without a space
     * becomes that time alone. Example: synced at server time T, the label shows T plus 90 s after
     * 90 s of local time.
     */
    public final void startTimeTicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9211983)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9211983);
            return;
        }
        removeSubscription(clockSubscription);
        Action1<Object> action1 = new Action1<Object>() {
            @Override
            public void call(Object obj) {
                if (BoxOfficePresenter.getServerTime(BoxOfficePresenter.this) > 0 && BoxOfficePresenter.getLocalSyncTime(BoxOfficePresenter.this) > 0) {
                    if (updateInfo != null && updateInfo.contains(" ")) {
                        String[] parts = updateInfo.split(" ");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < parts.length - 1; i++) {
                            sb.append(parts[i]).append(' ');
                        }
                        sb.append(DateUtils.TIME_FORMAT.get().format(Long.valueOf(serverTime + (DateUtils.getCurrentMillis() - localSyncTime))));
                        updateInfo = sb.toString();
                    } else {
                        updateInfo = DateUtils.TIME_FORMAT.get().format(Long.valueOf(serverTime + (DateUtils.getCurrentMillis() - localSyncTime)));
                    }
                }
                if (isViewAttached()) {
                    getView().showBoxDate(updateInfo);
                }
            }
        };
        Action1<Throwable> action12 = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        };
        // The interval ends on the first tick where serverTime is 0 or none of the live-date
        // checks holds; with takeUntil(predicate) that tick is still delivered to the label
        // update.
        clockSubscription = Observable.interval(1, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).onBackpressureDrop().observeOn(AndroidSchedulers.mainThread()).takeUntil(new Func1<Long, Boolean>() {
            @Override
            public Boolean call(Long tick) {
                boolean active = false;
                if (isBeforeStartDate(false) || isThisWeek() || isThisMonth() || isThisYear() || isRangeOngoing() || isInCustomPeriod()) {
                    active = true;
                }
                if (BoxOfficePresenter.getServerTime(BoxOfficePresenter.this) == 0 || !active) {
                    return Boolean.valueOf(true);
                }
                return false;
            }
        }).subscribe(action1, action12);
    }

    /**
     * Replaces the milestone list with the JSON list written by saveMilestones, clearing the
     * current contents first.
     */
    public final void restoreMilestones() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15507792)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15507792);
            return;
        }
        String savedData = SharedPrefUtils.getString("save_data", "poyi_data", "");
        if (savedData != null) {
            if (!ListUtils.isEmpty(milestones)) {
                milestones.clear();
            }
            milestones = (List) new Gson().fromJson(savedData, new TypeToken<List<MilestoneInfo>>() {
            }.getType());
            return;
        }
        milestones = null;
    }

    public void loadTopButtons() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15398199)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15398199);
        } else if (!isViewAttached()) {
        } else {
            // Skipped until MainPresenter.xuanfaConfigLoaded is set; the isXuanfaMode flag and a
            // fixed 8 are passed through, buttons that arrive are shown and saved, and errors are
            // ignored.
            if (!MainPresenter.xuanfaConfigLoaded) {
                return;
            }
            subscribeTo(newHostUseCase.requestTopIcon(MainPresenter.isXuanfaMode, 8), (Action1<List<MovieHeaderBoxText>>) new Action1<List<MovieHeaderBoxText>>() {
                @Override
                public void call(List<MovieHeaderBoxText> list) {
                    getView().showHeaderTexts(list);
                    BoxOfficePresenter.this.saveTopButtons(list);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                }
            });
        }
    }

    public void cancelBoxRequest() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12356239)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12356239);
            return;
        }
        // Clearing isRetrying lets the next polling stream start without the retry delay.
        isRetrying = false;
        removeSubscription(boxSubscription);
    }

    public void onRefreshed(boolean refreshed) {
    }

    public final void stopTicker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7895976)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7895976);
            return;
        }
        // Zeroing serverTime ends the clock at its next takeUntil check and lets the next response
        // resync it.
        serverTime = 0;
        localSyncTime = 0;
        removeSubscription(clockSubscription);
    }

    /**
     * Polling request for periods that include now; successes go to applyBoxData (resetting
     * retryCount) and failures to onBoxError.
     */
    public final void loadBox() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5547499)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5547499);
            return;
        }
        removeSubscription(boxSubscription);
        removeSubscription(pollSubscription);
        Integer startDate = null;
        Integer endDate = null;
        // Week, range and custom periods send start and end dates; other types send only the
        // request date, and both dates stay null when toRequestDate is empty.
        if (isThisWeek() || isRangeOngoing() || isInCustomPeriod()) {
            startDate = Integer.parseInt(DateUtils.formatCalendar(getView().getDate().startCalendar, DateUtils.DATE_COMPACT_FORMAT));
            endDate = Integer.parseInt(DateUtils.formatCalendar(getView().getDate().endCalendar, DateUtils.DATE_COMPACT_FORMAT));
        } else if (!TextUtils.isEmpty(com.sankuai.moviepro.utils.DateUtils.toRequestDate(getView().getDate()))) {
            startDate = Integer.parseInt(com.sankuai.moviepro.utils.DateUtils.toRequestDate(getView().getDate()).replaceAll("-", ""));
        }
        Action1<Box> action1 = new Action1<Box>() {
            @Override
            public void call(Box box) {
                retryCount = 1;
                applyBoxData(box);
            }
        };
        Action1<Throwable> action12 = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onBoxError(throwable);
            }
        };
        // dateType falls back to 0 when the view or its date is missing.
        int dateType = 0;
        if (!(getView() == null || getView().getDate() == null)) {
            dateType = getView().getDate().getDateType();
        }
        // repeatWhen subscribes to getHomeBoxes again after each completion, one poll interval
        // later. The interval is read once when the stream is built, so a new period applies only
        // after a new loadBox call. takeUntil never returns true, so only removal or an error ends
        // the stream, and an error reaches onBoxError, which builds a new one.
        boxSubscription = subscribeWithDefaults(ticketBoxUseCase.getHomeBoxes(true, filterId, filterSubId, startDate, endDate, dateType, isSpecialArea, cinemaLevel, viewType).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Void> observable) {
                return observable.delay((long) getPollInterval(), TimeUnit.MILLISECONDS);
            }
        }).takeUntil(new Func1<Box, Boolean>() {
            @Override
            public Boolean call(Box box) {
                return Boolean.FALSE;
            }
        }).delaySubscription((long) (isRetrying ? getPollInterval() : 0), TimeUnit.MILLISECONDS), action1, action12);
        addSubscription(boxSubscription);
    }

    public void saveMilestones() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10080466)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10080466);
        } else if (milestones != null) {
            // Written only when a list exists, so a null list keeps the last saved copy.
            SharedPrefUtils.putString("save_data", "poyi_data", new Gson().toJson(milestones));
        }
    }

    /**
     * Polling path for dates where isBeforeStartDate(false) holds, with the same repeat and retry
     * delay as loadBox. Successes go through cacheAndShowBox instead of applyBoxData, so today's
     * box is cached and milestones and per-day lists are updated.
     */
    public final void requestBoxForDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11925199)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11925199);
            return;
        }
        removeSubscription(boxSubscription);
        removeSubscription(pollSubscription);
        Observable<Box> observable;
        if (getView().getDate().dateType == 0) {
            observable = ticketBoxUseCase.getHomeBoxes(true, filterId, filterSubId,
                    Integer.parseInt(com.sankuai.moviepro.utils.DateUtils.toRequestDate(getView().getDate()).replaceAll("-", "")),
                    null, getView().getDate().getDateType(), isSpecialArea, cinemaLevel, viewType)
                    .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                        @Override
                        public Observable<?> call(Observable<? extends Void> observable) {
                            return observable.delay((long) getPollInterval(), TimeUnit.MILLISECONDS);
                        }
                    })
                    .takeUntil(new Func1<Box, Boolean>() {
                        @Override
                        public Boolean call(Box box1) {
                            return Boolean.FALSE;
                        }
                    }).delaySubscription((long) (isRetrying ? getPollInterval() : 0), TimeUnit.MILLISECONDS);
        } else {
            // A non-day date without a start calendar builds no new stream.
            if (getView().getDate().startCalendar == null) {
                return;
            }
            observable = ticketBoxUseCase.getHomeBoxes(true, filterId, filterSubId,
                    Integer.parseInt(DateUtils.formatCalendar(getView().getDate().startCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                    Integer.parseInt(DateUtils.formatCalendar(getView().getDate().endCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                    getView().getDate().getDateType(), isSpecialArea, cinemaLevel, viewType).repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                @Override
                public Observable<?> call(Observable<? extends Void> observable) {
                    return observable.delay((long) getPollInterval(), TimeUnit.MILLISECONDS);
                }
            }).takeUntil(new Func1<Box, Boolean>() {
                @Override
                public Boolean call(Box box) {
                    return Boolean.FALSE;
                }
            }).delaySubscription((long) (isRetrying ? getPollInterval() : 0), TimeUnit.MILLISECONDS);
        }

        Action1<Throwable> action12 = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onBoxError(throwable);
            }
        };


        boxSubscription = subscribeWithErrorHandling(observable,
                (Action1<Box>) box -> {
                    // A fresh response ends cache use and the failure count before it is cached
                    // and shown.
                    dayInfo = box.dayInfo;
                    isUsingCache = false;
                    retryCount = 1;
                    cacheAndShowBox(box);
                }, action12, true);
        addSubscription(boxSubscription);
    }

    public void saveTopButtons(List<MovieHeaderBoxText> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 11257671)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 11257671);
        } else if (!ListUtils.isEmpty(list)) {
            // An empty or null list leaves the saved configuration as it was.
            SharedPrefUtils.putString("gray_control_file", "top_buttons_config_v4", new Gson().toJson(list));
        }
    }

    public void trackDateChange(boolean isCustom, CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf((byte) (isCustom ? 1 : 0)), customDate}, this, changeQuickRedirect, 13568287)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf((byte) (isCustom ? 1 : 0)), customDate}, this, changeQuickRedirect, 13568287);
        } else if (customDate != null) {
            // Nothing is logged when customDate is null.
            EventTracker.writeClickWithArgs("c_fyauv9b", "b_tn8W4", "change_date", AnalyseUtils.getDateType(isCustom, customDate));
        }
    }

    /**
     * Only stores the filter; nothing is reloaded here, so a data request must follow for it to
     * take effect.
     */
    public void setFilter(String areaName, int filterId, int filterSubId, int viewType, int cinemaLevel) {
        if (PatchProxy.isSupport(new Object[]{areaName, Integer.valueOf(filterId), Integer.valueOf(filterSubId), Integer.valueOf(viewType), Integer.valueOf(cinemaLevel)}, this, changeQuickRedirect, 3201627)) {
            PatchProxy.accessDispatch(new Object[]{areaName, Integer.valueOf(filterId), Integer.valueOf(filterSubId), Integer.valueOf(viewType), Integer.valueOf(cinemaLevel)}, this, changeQuickRedirect, 3201627);
            return;
        }
        // 两个筛选条件都为 0 时视为未筛选，使用 -1
        if (filterId == 0 && filterSubId == 0) {
            this.filterId = -1;
            this.filterSubId = -1;
        } else {
            this.filterId = filterId;
            this.filterSubId = filterSubId;
        }
        this.areaName = areaName;
        this.viewType = viewType;
        this.cinemaLevel = cinemaLevel;
    }

    /**
     * Shared by applyBoxData and handleBoxData: it keeps the response, pushes header parts to the
     * view, and returns the movie list for display.
     */
    @Override
    public Object transformData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 1695066)) {
            return PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 1695066);
        }
        this.box = (Box) data;
        dayInfo = this.box.dayInfo;
        boxOfficeType = this.box.boxOfficeType;
        // indexItems and defaultIndicators are reset on every response, so a response without
        // indicators leaves both empty. defaultIndicators is cleared in place, which also empties
        // displayIndicators when getIndicators made it the same list.
        indexItems = new ArrayList<>();
        defaultIndicators.clear();
        if (!ListUtils.isEmpty(this.box.indexItems)) {
            indexItems = this.box.indexItems;
            for (Indicator indicator : indexItems) {
                if (indicator.isDefault == 1) {
                    defaultIndicators.add(indicator);
                }
            }
        }
        updateInfo = this.box.updateInfo;
        updateInfoTip = this.box.updateInfoTip;
        getView().showBox(this.box);

        if (ListUtils.isEmpty(this.box.warReports)) {
            getView().showBoxRetry();
        } else {
            getView().showWarReports(this.box.warReports);
            // Only the first war report of type 1 triggers loadWarReport, once per response.
            Iterator<WarReport> it = this.box.warReports.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().type == 1) {
                    loadWarReport();
                    break;
                }
            }
        }
        // Either the operator slot or the load-done state is shown, never both.
        if (this.box.operatorPosition == null) {
            getView().showBoxLoadDone();
        } else {
            getView().showOperator(this.box.operatorPosition);
        }

        return this.box.list;
    }

    public final void startCheckRefreshTimer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1653329)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1653329);
            return;
        }
        removeSubscription(timerSubscription);
        // Runs checkRefreshDate every 5 s, with results observed on the main thread because the
        // check may call the view.
        timerSubscription = Observable.interval(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<Long>() {
            @Override
            public void onNext(@NonNull Long tick) {
                checkRefreshDate();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(@NonNull Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        addSubscription(timerSubscription);
    }

    public void saveIndexes(SparseIntArray sparseIntArray) {
        if (PatchProxy.isSupport(new Object[]{sparseIntArray}, this, changeQuickRedirect, 1491647)) {
            PatchProxy.accessDispatch(new Object[]{sparseIntArray}, this, changeQuickRedirect, 1491647);
            return;
        }
        // The order is cached in memory only for a non-empty key, but it is written to storage
        // under that key either way.
        String statisticKey = getStatisticKey();
        indexOrder = sparseIntArray;
        if (!TextUtils.isEmpty(statisticKey)) {
            indexCache.put(statisticKey, sparseIntArray);
        }

        // 持久化保存指标顺序
        MovieProUtils.saveSparseIntArrayWithVersion("browse_index", statisticKey, sparseIntArray);
    }


    public void trackDateSelected(CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{customDate}, this, changeQuickRedirect, 16670398)) {
            PatchProxy.accessDispatch(new Object[]{customDate}, this, changeQuickRedirect, 16670398);
            return;
        }
        Calendar startCalendar = customDate.startCalendar;
        if (startCalendar != null) {
            Calendar endCalendar = customDate.endCalendar;

            int week = customDate.week;
            JsonParamBuilder jsonParamBuilder = new JsonParamBuilder();
            // The reported type is dateType + 1; week selections add the week number and ranges
            // add the day count from daysBetween(start, end).
            jsonParamBuilder.addInt("type", customDate.dateType + 1);
            StringBuilder sb = new StringBuilder();
            switch (customDate.dateType) {
                case 0:
                    sb.append(DateUtils.formatDateDay(startCalendar.getTimeInMillis()));
                    break;
                case 1:
                    sb.append(DateUtils.formatDateDay(startCalendar.getTimeInMillis()));
                    sb.append("——");
                    sb.append(DateUtils.formatDateDay(endCalendar.getTimeInMillis()));
                    jsonParamBuilder.addString("days", "第" + week + "周");
                    break;
                case 2:
                    sb.append(DateUtils.formatCalendar(startCalendar, DateUtils.YEAR_MONTH_FORMAT));
                    break;
                case 3:
                    sb.append(startCalendar.get(1));
                    break;
                case 4:
                    sb.append(DateUtils.formatDateDay(startCalendar.getTimeInMillis()));
                    sb.append("——");
                    sb.append(DateUtils.formatDateDay(endCalendar.getTimeInMillis()));
                    jsonParamBuilder.addString("days", DateUtils.daysBetween(startCalendar, endCalendar) + "天");
                    break;
            }
            jsonParamBuilder.addString("date", sb.toString());
        }
    }

    /**
     * Keeps one MilestoneInfo per movie id, creating the list on first use and appending an entry
     * for a movie not yet listed.
     */
    public void updateMilestone(long movieId, BoxMilestone boxMilestone) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(movieId), boxMilestone}, this, changeQuickRedirect, 2163302)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(movieId), boxMilestone}, this, changeQuickRedirect, 2163302);
            return;
        }
        if (milestones != null) {
            Iterator<MilestoneInfo> it = milestones.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                MilestoneInfo next = it.next();
                if (next.movieId == movieId) {
                    // A changed dateTime re-arms the entry (isShow false) so getMilestoneState can
                    // show it again; the same dateTime leaves it untouched.
                    if (next.dateTime != boxMilestone.dateTime) {
                        next.isShow = false;
                        next.dateTime = boxMilestone.dateTime;
                        next.boxCopy = boxMilestone.boxCopy;
                        return;
                    }
                    return;
                }
            }
        } else {
            milestones = new ArrayList();
        }
        MilestoneInfo milestoneInfo = new MilestoneInfo();
        milestoneInfo.movieId = movieId;
        milestoneInfo.dateTime = boxMilestone.dateTime;
        milestoneInfo.boxCopy = boxMilestone.boxCopy;
        milestones.add(milestoneInfo);
    }

    // 创建各统计类型的指标缓存
    public final Map<String, SparseIntArray> createIndexCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3196094)) {
            return (Map<String, SparseIntArray>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3196094);
        }
        // The three fields are still unset when the constructor calls this, so each key starts
        // mapped to null, which getIndicators treats as no cached order.
        Map<String, SparseIntArray> map = new HashMap<>();
        map.put("statistic_type_day_nation", nationDayIndexes);
        map.put("statistic_type_day_new", newDayIndexes);
        map.put("statistic_type_other_new", otherNewIndexes);
        return map;
    }

    //获取统计类型
    public final String getStatisticKey() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16351762)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16351762);
        }
        CinemaBoxView view = getView();
        if (view == null) {
            return "";
        }
        CustomDate date = view.getDate();
        if (date == null) {
            return "";
        }
        // Every non-day view shares one key; day views split into national (area "全国") and other
        // areas.
        int dateType = date.dateType;
        if (dateType != 0) {
            return "statistic_type_other_new";
        }
        return "全国".equals(areaName) ? "statistic_type_day_nation" : "statistic_type_day_new";
    }

    // 日维度下选中日期的毫秒数，否则为 0
    public long getSelectedDateMillis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14223724)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14223724);
        }
        // Returns 0 outside day view or without an attached view; a day view needs a non-null
        // start calendar.
        if (isViewAttached()) {
            CustomDate customDate = getView().getDate();
            if (customDate.dateType == 0) {
                return customDate.startCalendar.getTimeInMillis();
            }
        }
        return 0;
    }

    public final int getPollInterval() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7783542)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7783542);
        }
        // National view: the presell period when isBeforeStartDate(true) holds, otherwise the
        // country period; any other area uses areaPollInterval. With the loadPollSettings
        // fallbacks that is 3000, 3000 or 10000 ms.
        if ("全国".equals(areaName)) {
            return isBeforeStartDate(true) ? presellPollInterval : countryPollInterval;
        }
        return areaPollInterval;
    }

    public boolean isCacheAllowed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2955599)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2955599);
        }
        // The same conditions gate both writing (cacheAndShowBox) and reading (onBoxError) the
        // persisted box.
        return "全国".equals(areaName) && !isSpecialArea && isToday();
    }

    public boolean hasValidDayIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8868182)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8868182);
        }
        // The -1000 from non-day views fails the first test, and offsets 7 and above fail the
        // bound of boxesByDay.
        return getDayOffset() >= 0 && getDayOffset() < boxesByDay.length;
    }

    public boolean hasMovieChanged() {
        return movieChanged;
    }

    public void cancelPollSubscription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12355596)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12355596);
            return;
        }
        // Stops the tick reporter started by startPolling.
        removeSubscription(pollSubscription);
    }

    public final void cancelCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14709797)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14709797);
            return;
        }
        removeSubscription(countdownSubscription);
    }

    public void trackMovieClick(long movieId, String movieName) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(movieId), movieName}, this, changeQuickRedirect, 14448128)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(movieId), movieName}, this, changeQuickRedirect, 14448128);
        } else {
            // Logs a movie click with its name and id.
            EventTracker.writeClickWithArgs("c_fyauv9b", "b_4WUVi", "movie_name", movieName, "movie_id", movieId);
        }
    }

    /**
     * Static accessors used by the anonymous callbacks in startTimeTicker to read the enclosing
     * presenter's clock fields.
     */
    public static long getServerTime(BoxOfficePresenter boxOfficePresenter) {
        return boxOfficePresenter.serverTime;
    }

    public static long getLocalSyncTime(BoxOfficePresenter boxOfficePresenter) {
        return boxOfficePresenter.localSyncTime;
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.BOX_OFFICE;
    }

    public RecordDataEvent createFilterEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13957175)) {
            return (RecordDataEvent) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13957175);
        }
        // Packs the current filter id, area, view type and cinema level into an event; the other
        // arguments are fixed.
        return new RecordDataEvent(0, filterId, areaName, 17, viewType, cinemaLevel, "");
    }

    public static void tickRefreshCheck(BoxOfficePresenter boxOfficePresenter) {
        boxOfficePresenter.checkRefreshDate();
    }

    public static void applyBoxStatic(BoxOfficePresenter boxOfficePresenter, Box box) {
        boxOfficePresenter.applyBoxData(box);
    }

    public static void handleBoxErrorStatic(BoxOfficePresenter boxOfficePresenter, Throwable throwable) {
        boxOfficePresenter.onBoxError(throwable);
    }

    public static int pollIntervalOf(BoxOfficePresenter boxOfficePresenter) {
        return boxOfficePresenter.getPollInterval();
    }

    public static void cacheBoxStatic(BoxOfficePresenter boxOfficePresenter, Box box) {
        boxOfficePresenter.cacheAndShowBox(box);
    }

    /**
     * Used by the startCountdown callback to reach its own subscription and remove it.
     */
    public static Subscription getCountdownSubscription(BoxOfficePresenter boxOfficePresenter) {
        return boxOfficePresenter.countdownSubscription;
    }

    public static void cancelSubscription(BoxOfficePresenter boxOfficePresenter, Subscription subscription) {
        boxOfficePresenter.removeSubscription(subscription);
    }

    /**
     * Requests war reports for the selected day and preloads the image of the first report, sized
     * from the screen width. getSelectedDateMillis is 0 outside day view, and errors are printed
     * only while the view is attached.
     */
    public final void loadWarReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8984724)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8984724);
        } else {
            this.subscribeTo(newHostUseCase.requestMoviesWarReport(true, DateUtils.formatMillis(getSelectedDateMillis(), DateUtils.DATE_FORMAT), 0, 0), new Action1<MoviesWarReport>() {
                @Override
                public void call(MoviesWarReport moviesWarReport) {
                    if (moviesWarReport != null && !ListUtils.isEmpty(moviesWarReport.list)) {
                        String warReportUrl = moviesWarReport.list.get(0).warReportUrl;
                        ImageLoader imageLoader = ProviderLoader.getProvider(MovieProApplication.getAppContext(), ImageLoader.class);
                        imageLoader.preLoad(ImageUrlBuilder.buildHeightUrl(warReportUrl, DensityUtils.toImageSize(DensityUtils.getScreenWidth())), Integer.MIN_VALUE, Integer.MIN_VALUE, null);
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    if (isViewAttached()) {
                        throwable.printStackTrace();
                    }
                }
            });
        }
    }
}
