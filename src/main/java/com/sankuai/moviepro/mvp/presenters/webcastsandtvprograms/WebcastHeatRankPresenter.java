/*
 * Drives a screen of series heat rankings. It loads either a one-time history list or a realtime
 * list that is fetched again 4.2 seconds after each response until stopped. Date-range data from
 * setLoading fills seriesRangeMap, keyed by series type. Through applySeriesRanges and
 * requestSpecialCalendar it also fills specialCalendarMap, keyed by seriesType plus rankType, plus
 * 10 more when rankType is 1; refreshCalendarData, openDateChooser and the lookups below read both
 * maps. Realtime results go through handleHeatRankResult, which compares them with rankList to
 * choose an animated or a plain view update. For the default query only, ranges and lists are
 * saved in shared preferences and replayed after a failure if they are under 24 hours old.
 */
package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.drarevel.android.image.service.ImageLoader;
import com.drarevel.android.image.service.quality.ImageUrlBuilder;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.drarevel.android.serviceloader.ProviderLoader;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.datechoose.CalendarBundles;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.MovieAchieve;
import com.sankuai.moviepro.model.entities.cinemabox.ScheduleVO;
import com.sankuai.moviepro.model.entities.netcasting.ColumnTitle;
import com.sankuai.moviepro.model.entities.netcasting.MyHeatRank;
import com.sankuai.moviepro.model.entities.netcasting.MyHeatRankV0;
import com.sankuai.moviepro.model.entities.netcasting.SeriesRangList;
import com.sankuai.moviepro.model.entities.netcasting.SeriesTopRankDateRange;
import com.sankuai.moviepro.model.entities.netcasting.wb.CalendarObject;
import com.sankuai.moviepro.model.entities.netcasting.wb.CalendarQuery;
import com.sankuai.moviepro.model.entities.netcasting.wb.SpecailCalendarData;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.SeriesRankDetailList;
import com.sankuai.moviepro.model.entities.warreport.MoviesWarReport;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.jsbrige.data.CalendarDateV1;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.netcasitng.MyHeatRankView;
import com.sankuai.moviepro.utils.RxTimerUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WebcastHeatRankPresenter extends DateChoosePresenter<MyHeatRankView> {
    /**
     * Cleared at the start of each history or realtime load and then set from the response; a
     * non-empty value triggers loadWarReportImage.
     */
    public String warReportDesc;
    public Subscription heatRankSubscription; // 定时拉取数据的订阅
    public Subscription dataSubscription; // 获取基础数据的订阅
    /**
     * Keyed by seriesType; each value holds one entry per rankType, and each entry holds the date
     * ranges for every date type.
     */
    public HashMap<Integer, List<SeriesRankDetailList>> seriesRangeMap = new HashMap<>(); // 能请求的日期范围
    /**
     * Set by refreshCalendarData to the range whose dateType matches the query; openDateChooser
     * does nothing while it is null.
     */
    public SeriesTopRankDateRange currentRange; // 当前日期对应的日期范围信息
    public boolean loaded; // 是否已加载
    public boolean loadFailed; // 是否加载失败
    public boolean delayFirstRequest; // 是否延时第一次请求轮询时间
    public List<ColumnTitle> columnTitles; // 列标题列表
    public String typeFilter = ""; // 节目类型过滤关键词
    public Subscription timerSubscription;//周期定时器，每秒一次
    /**
     * True while the realtime list on screen was replayed from the "wb_cache_list" preference
     * after a failed request; handleHeatRankResult then skips writing the cache.
     */
    public boolean fromCache;
    /**
     * Number of successful default-query realtime responses per cache write. refreshRetryCount
     * starts at this value, so the first success writes at once.
     */
    private static final int LIMIT_REFRESH = 5;
    public int refreshRetryCount = LIMIT_REFRESH;
    /**
     * The list shown by the previous realtime response; handleHeatRankResult compares each new
     * list against it to find a change at the top.
     */
    public List<MyHeatRank> rankList = new ArrayList<>();
    public boolean rankChanged = false;
    public Subscription countdownSubscription;
    public Subscription refreshSubscription;
    /**
     * Holds the server timestamp from the first realtime response, or the local time if it was
     * missing or 0. It is compared with System.currentTimeMillis values elsewhere, so it is in
     * milliseconds. 0 means the clock is not running, and setting it to 0 also ends a running
     * clock through its takeUntil.
     */
    public long elapsedSeconds;
    /**
     * Local time when elapsedSeconds was captured; the clock adds the local time passed since then
     * to the server timestamp.
     */
    public long pollStartTime;
    /**
     * lastBoardType, lastDateType and lastRankType record seriesType, platformId and rankType of
     * the last realtime result. A change in any of them clears rankList, so no rank animation runs
     * across different boards.
     */
    public int lastBoardType;
    public int lastDateType;
    public int lastRankType;
    /**
     * Read by the polling chain's takeUntil and by the clock-start check; while true, a realtime
     * result ends polling after being delivered and does not start the clock.
     */
    public boolean stopped = false;
    /**
     * Special-date (dateType above 30) schedule data per board key, filled asynchronously by
     * requestSpecialCalendar; an empty response keeps the previous entry.
     */
    public HashMap<Integer, List<SpecailCalendarData>> specialCalendarMap = new HashMap<>();

    public WebcastHeatRankPresenter(Context context) {
        // The date control starts from the fixed start date below and the default date supplied by
        // the parent presenter.
        dateView = new CalendarDateController(getStartDate(), getDefaultDate(), true);
        enabled = false;
    }

    /**
     * Query fields read throughout: seriesType, platformId, networkHotValue, rankType, dateType
     * and queryDate.
     */
    public CalendarQuery2 queryParams = new CalendarQuery2();
    /**
     * True until one scheduleRefresh run reaches a tick value of 19. After that,
     * handleHeatRankResult stops scheduling new runs.
     */
    public boolean firstPage = true;

    /**
     * Requests the war report for the current date and series type, then preloads the first
     * entry's image at a height derived from the screen width. The image is only warmed in the
     * loader; failures are ignored.
     */
    public final void loadWarReportImage() {
        subscribeTo(newHostUseCase.requestMoviesWarReport(true,
                        com.sankuai.moviepro.utils.DateUtils.toRequestDate(dateView.getCurrentDate()), 1,
                        queryParams.seriesType),
                new Action1<MoviesWarReport>() {
                    public void call(MoviesWarReport resp) {
                        if (resp != null && !ListUtils.isEmpty(resp.list)) {
                            String warReportUrl = resp.list.get(0).warReportUrl;
                            ImageLoader loader = ProviderLoader.getProvider(MovieProApplication.getAppContext(),
                                    ImageLoader.class);
                            int width = DensityUtils.getScreenWidth();
                            int height = DensityUtils.toImageHeight(width);
                            loader.preLoad(ImageUrlBuilder.buildHeightUrl(warReportUrl, height), Integer.MIN_VALUE,
                                    Integer.MIN_VALUE, null);
                        }

                    }
                }, new Action1<Throwable>() {
                    public void call(Throwable throwable) {
                    }
                });
    }

    /**
     * Starts a counted timer (20 ticks, 25 ms). Each tick value n below 19 shows rank index n + 1,
     * giving 1 to 19. Tick 19 sets firstPage to false and cancels the timer, and a detached view
     * also cancels it.
     */
    public final void scheduleRefresh() {
        Action1 action1 = new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                firstPage = aLong + 1 < 20;
                if (isViewAttached() && firstPage) {
                    getView().showRankIndex(aLong.intValue() + 1);
                } else {
                    removeSubscription(refreshSubscription);
                }
            }
        };

        refreshSubscription = RxTimerUtils.subscribeCounted(20, 25, TimeUnit.MILLISECONDS, action1);
        addSubscription(refreshSubscription);
    }

    // 请求榜单条件
    @Override
    public void setLoading(boolean realtime) {
        // Fetches the date ranges for the current networkHotValue. applySeriesRanges runs first so
        // that the special-calendar requests start before the maps are read.
        subscribeTo(newHostUseCase.requestMyHeatRankDateRange(realtime, queryParams.networkHotValue),
                new Action1<List<SeriesRangList>>() {
                    public void call(List<SeriesRangList> entityList) {
                        if (isViewAttached() && !ListUtils.isEmpty(entityList)) {
                            applySeriesRanges(entityList);

                            // cacheTime is stamped before the list is serialised below, so the
                            // cached JSON carries it for the 24-hour check on the error path.
                            long currentTime = System.currentTimeMillis();
                            for (SeriesRangList item : entityList) {
                                item.cacheTime = currentTime;
                                seriesRangeMap.put(item.seriesType, item.list);
                            }
                            refreshCalendarData();
                            getView().onDateRangeLoaded();
                            // Only the default query (seriesType, platformId and rankType 0,
                            // networkHotValue 1) is cached, because the "wb_cache_range" key
                            // carries no query fields.
                            if (queryParams.seriesType == 0 && queryParams.platformId == 0 && queryParams.networkHotValue == 1 && queryParams.rankType == 0){
                                String json = new Gson().toJson(entityList);
                                SharedPrefUtils.putString("dataStore","wb_cache_range", json);
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            // On failure with the default query, the cached ranges are used if
                            // present. The first entry's cacheTime must be within 24 * 60 * 60 *
                            // 1000 = 86,400,000 ms; otherwise the error is shown. The cached path
                            // fills seriesRangeMap but does not call applySeriesRanges, so no
                            // special-calendar requests go out.
                            loadFailed = true;
                            if (queryParams.seriesType == 0 && queryParams.platformId == 0 && queryParams.networkHotValue == 1 && queryParams.rankType == 0) {
                                String json = SharedPrefUtils.getString("dataStore", "wb_cache_range", "");
                                if (TextUtils.isEmpty(json)) {
                                    getView().onHeatRankError(throwable);
                                } else {
                                    Gson gson = new Gson();
                                    List<SeriesRangList> list = gson.fromJson(json, new TypeToken<List<SeriesRangList>>() {
                                    }.getType());
                                    if (!ListUtils.isEmpty(list)) {
                                        SeriesRangList item = list.get(0);
                                        long current = System.currentTimeMillis();
                                        if (current - item.cacheTime > 24 * 60 * 60 * 1000) {
                                            getView().onHeatRankError(throwable);
                                        } else {
                                            for (SeriesRangList item1 : list) {
                                                seriesRangeMap.put(item1.seriesType, item1.list);
                                            }
                                            refreshCalendarData();
                                            getView().onDateRangeLoaded();
                                        }
                                    }

                                }

                            } else {
                                getView().onHeatRankError(throwable);
                            }
                        }
                    }
                });

    }

    /**
     * Emits total ticks, one every 200 ms, each passed to the view as a page index while the view
     * is attached.
     */
    public void scheduleCountdownTick(int total) {
        Action1<Long> action1 = new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (isViewAttached()) {
                    getView().showHeatPage(aLong.intValue());
                }
            }
        };

        countdownSubscription = RxTimerUtils.subscribeCounted(total, 200, TimeUnit.MILLISECONDS, action1);

        addSubscription(countdownSubscription);
    }

    /**
     * The previous clock is removed first so that repeated calls never run two clocks at once.
     */
    public final void startCountdownTimer() {
        removeSubscription(timerSubscription);
        Action1<Object> updateAction = new Action1<Object>() {
            @Override
            public void call(Object aLong) {
                if (isViewAttached()) {
                    // Estimated current server time: the server timestamp captured at the first
                    // response plus the local milliseconds since pollStartTime.
                    long duration = elapsedSeconds + (DateUtils.getCurrentMillis() - pollStartTime);
                    getView().showHeatMovieId(duration);
                }
            }
        };

        // The ticker starts at once and repeats every second; backpressure drops ticks rather than
        // queueing them, and the view updates on the main thread.
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // Ends the clock when resetCountdown zeroes elapsedSeconds or when the
                        // selected board is no longer daily (dateType 0). takeUntil still delivers
                        // the tick that matched before completing.
                        return elapsedSeconds == 0 || dateView.getCurrentDate().dateType != 0;
                    }
                })
                .subscribe(updateAction, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
        addSubscription(timerSubscription);
    }

    /**
     * For each series and each rankType entry, sends that entry's special date ranges to
     * requestCalendarQueries under a board key. For example, seriesType 1 with rankType 0 uses key
     * 1.
     */
    public final void applySeriesRanges(List<SeriesRangList> list) {
        if (!ListUtils.isEmpty(list)) {
            for (int i = 0; i < list.size(); i++) {
                SeriesRangList item = list.get(i);
                int seriesType = item.seriesType;
                List<SeriesRankDetailList> listItems = item.list;

                if (!ListUtils.isEmpty(listItems)) {
                    for (int j = 0; j < listItems.size(); j++) {
                        SeriesRankDetailList listItem = listItems.get(j);
                        int type = listItem.rankType;

                        // rankType 为 1 时 key 额外加 10
                        if (type == 1) {
                            type += 10;
                        }
                        requestCalendarQueries(listItem.list, type + seriesType);
                    }
                }
            }
        }
    }

    // 历史榜单，数据请求
    public final void loadHeatRankHistory() {
        // History mode shows no live clock, so the clock state is reset before the request.
        warReportDesc = "";
        resetCountdown();
        // 基础数据
        addSubscription(dataSubscription = subscribeWithDefaults(newHostUseCase.requestMyHeatRankHistoryList(true, queryParams.seriesType, queryParams.platformId, formatDateParam(true), formatDateParam(false), queryParams.networkHotValue, queryParams.dateType, typeFilter, queryParams.rankType), new Action1<MyHeatRankV0>() {
            @Override
            public void call(MyHeatRankV0 result) {
                if (isViewAttached() && result != null) {
                    loaded = true;
                    loadFailed = false;
                    columnTitles = result.columnTitleList;
                    warReportDesc = result.warReportDesc;
                    if (!TextUtils.isEmpty(warReportDesc)) {
                        loadWarReportImage();
                    }
                    // An empty list clears both rankList and items before showing the empty state,
                    // so stale rows are not kept.
                    if (ListUtils.isEmpty(result.list)) {
                        if (rankList != null) {
                            rankList.clear();
                        }
                        if (items != null) {
                            items.clear();
                        }
                        getView().showError(new EmptyDataException());
                    } else {
                        // extractHeatRankList also updates the operator slot, columnTitles and
                        // typeFilter before the rows are shown.
                        getView().setData(extractHeatRankList(result));
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    loaded = true;
                    loadFailed = true;

                    if (rankList != null) {
                        rankList.clear();
                    }

                    if (items != null) {
                        items.clear();
                    }

                    getView().onHeatRankError(throwable);
                }
            }
        }));
    }

    // 重新加载榜单，realtime 为 true 时轮询实时数据
    public void reload(boolean realtime) {
        // Cancels the polling, page-tick and history subscriptions before starting the chosen
        // mode; the one-second clock is left to the mode itself.
        loaded = false;
        loadFailed = false;
        if (heatRankSubscription != null) {
            removeSubscription(heatRankSubscription);
        }
        if (countdownSubscription != null) {
            removeSubscription(countdownSubscription);
        }
        if (dataSubscription != null) {
            removeSubscription(dataSubscription);
        }

        if (realtime) {
            loadRealtimeHeatRank();
        } else {
            loadHeatRankHistory();
        }
    }

    // 实时榜单，数据请求
    public final void loadRealtimeHeatRank() {
        warReportDesc = "";
        // Any earlier polling chain is removed so that only one poll loop runs.
        removeSubscription(heatRankSubscription);
        Action1<MyHeatRankV0> realtimeHeatRankAction = new Action1<MyHeatRankV0>() {
            @Override
            public void call(MyHeatRankV0 result) {
                if (isViewAttached()) {
                    delayFirstRequest = false;
                    fromCache = false;
                    rankChanged = false;
                    loaded = true;
                    loadFailed = false;

                    // The clock starts once per polling session, at the first success after
                    // elapsedSeconds was zeroed. A null or zero server timestamp falls back to the
                    // local time taken at that moment.
                    if (elapsedSeconds == 0 && !stopped) {
                        elapsedSeconds = result.serverTimestamp == null ? 0 : result.serverTimestamp;
                        pollStartTime = DateUtils.getCurrentMillis();
                        elapsedSeconds = (elapsedSeconds == 0 ? pollStartTime : elapsedSeconds);
                        startCountdownTimer();
                    }

                    columnTitles = result.columnTitleList;
                    warReportDesc = result.warReportDesc;

                    handleHeatRankResult(result);
                }
            }
        };

        Action1<Throwable> onErrorAction = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    loaded = true;
                    loadFailed = true;
                    // The retry is set up with delayFirstRequest true, so the new chain waits 4200
                    // ms before its first request. Meanwhile the code below can show cached data.
                    // Zeroing the clock fields lets the next success restart the clock. Resetting
                    // refreshRetryCount to LIMIT_REFRESH makes that success write the cache at
                    // once.
                    delayFirstRequest = true;
                    elapsedSeconds = 0;
                    pollStartTime = 0;
                    refreshRetryCount = LIMIT_REFRESH;
                    loadRealtimeHeatRank();
                    if (items != null) {
                        items.clear();
                    }
                    if (rankList != null) {
                        rankList.clear();
                    }
                    // For the default query, a cached list is replayed only if its serverTimestamp
                    // exists and is under 86,400,000 ms old. A RetrofitException of kind 1 shows
                    // the server-problem message, and any other error shows the
                    // network-unavailable message.
                    if (queryParams.seriesType == 0 && queryParams.platformId == 0 && queryParams.networkHotValue == 1 && queryParams.rankType == 0) {
                        String json = SharedPrefUtils.getString("dataStore", "wb_cache_list", "");
                        if (TextUtils.isEmpty(json)) {
                            getView().showError(throwable);
                        } else {
                            Gson gson = new Gson();
                            MyHeatRankV0 result = gson.fromJson(json, MyHeatRankV0.class);
                            long current = System.currentTimeMillis();
                            if (result.serverTimestamp == null || current - result.serverTimestamp > 24 * 60 * 60 * 1000) {
                                fromCache = false;
                                getView().showError(throwable);
                            } else {
                                fromCache = true;
                                columnTitles = result.columnTitleList;
                                warReportDesc = result.warReportDesc;
                                handleHeatRankResult(result);
                                if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
                                    getView().showHeatMessage("服务器出了点小问题，获取实时数据失败");
                                } else {
                                    getView().showHeatMessage("当前网络不可用，获取实时数据失败");
                                }

                            }

                        }

                    } else {
                        // For a non-default query there is no cache. A kind 1 error adds the
                        // server-problem message, and every error then shows the error state.
                        fromCache = false;
                        if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
                            getView().showHeatMessage("服务器出了点小问题，获取实时数据失败");
                            getView().showError(throwable);
                        } else {
                            getView().showError(throwable);
                        }
                    }

                }
            }
        };

        // repeatWhen subscribes again 4200 ms after each completed request. takeUntil ends the
        // loop after delivering a result that arrives while stopped is true. delayFirstRequest is
        // read only here, when the chain is built.
        addSubscription(heatRankSubscription = subscribeWithErrorHandling(newHostUseCase.requestMyHeatRankHistoryList(true, queryParams.seriesType, queryParams.platformId, formatDateParam(true), formatDateParam(false), queryParams.networkHotValue, queryParams.dateType, typeFilter, queryParams.rankType)
                        .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                            @Override
                            public Observable<?> call(Observable<? extends Void> observable) {
                                return observable.delay(4200, TimeUnit.MILLISECONDS);
                            }
                        })
                        .takeUntil(new Func1<MyHeatRankV0, Boolean>() {
                            @Override
                            public Boolean call(MyHeatRankV0 myHeatRankV0) {
                                return stopped;
                            }
                        })
                        .delaySubscription(delayFirstRequest ? 4200 : 0, TimeUnit.MILLISECONDS),
                realtimeHeatRankAction, onErrorAction, true));
    }

    /**
     * Clears the clock state and stops the clock. The next realtime success sees elapsedSeconds 0
     * and starts it again.
     */
    public void resetCountdown() {
        elapsedSeconds = 0;
        pollStartTime = 0;
        removeSubscription(timerSubscription);
    }

    public void refreshCalendarData() {
        // Same key rule as applySeriesRanges. Example: seriesType 2 and rankType 1 give 13.
        int boardType = queryParams.seriesType + queryParams.rankType;
        if (queryParams.rankType == 1) {
            boardType = boardType + 10;
        }
        List<SpecailCalendarData> list = specialCalendarMap.get(boardType);
        // The special date lists are also pushed to the date control as schedules, one board entry
        // per special dateType.
        List<CalendarDateV1.BoardData> boardList = new ArrayList<>();
        if (!ListUtils.isEmpty(list)) {
            CalendarDateV1.BoardData boardData;
            for (SpecailCalendarData item : list) {
                boardData = new CalendarDateV1.BoardData();
                boardData.type = item.dateType;
                boardData.list = item.dates;
                boardList.add (boardData);
            }

            dateView.setSchedules(boardList);

        }

        List<SeriesTopRankDateRange> ranges = getSeriesRanges(queryParams.seriesType);
        if (ListUtils.isEmpty(ranges)) {
            return;
        }

        // currentRange changes only on a match, so with no matching dateType it keeps its previous
        // value.
        for (int i = 0; i < ranges.size(); i++) {
            SeriesTopRankDateRange item = ranges.get(i);
            if (item.dateType == queryParams.dateType) {
                currentRange = item;
                break;
            }
        }

        // The date control's limitDate is updated in place with the matched range's date type and
        // bounds. A bound that fails to parse leaves the old calendar.
        if (dateView.limitDate != null) {
            CustomDate previousDate = dateView.limitDate;

            if (currentRange != null) {
                previousDate.dateType = currentRange.dateType;
                Calendar temp = DateUtils.parseCalendar(currentRange.startDate, DateUtils.DATE_FORMAT);
                if (temp != null) {
                    previousDate.startCalendar = temp;
                }
                temp = DateUtils.parseCalendar(currentRange.endDate, DateUtils.DATE_FORMAT);
                if (temp != null) {
                    previousDate.endCalendar = temp;
                }
            }
        }
    }

    // 是否有多个系列
    public boolean hasMultipleSeries(int type) {
        // True only when this series has two or more rankType entries; a missing, empty or
        // single-entry list gives false.
        if (seriesRangeMap.isEmpty()) {
            return false;
        }
        List<SeriesRankDetailList> list = seriesRangeMap.get(type);
        if (ListUtils.isEmpty(list)) {
            return false;
        }
        return list.size() != 1;
    }

    @Override
    public CustomDate getStartDate() {
        // The fixed earliest date for the date control. It uses only constants, so it can be
        // called from the constructor.
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("2017-03-25", 0);
    }

    /**
     * Clears delayFirstRequest so that the next realtime load requests at once, and stops polling
     * and page ticks; the clock keeps running.
     */
    public void cancelHeatRankRequests() {
        delayFirstRequest = false;
        if (heatRankSubscription != null) {
            removeSubscription(heatRankSubscription);
        }
        if (countdownSubscription != null) {
            removeSubscription(countdownSubscription);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The page-tick and rank-index timers are removed explicitly after the parent's cleanup.
        removeSubscription(countdownSubscription);
        removeSubscription(refreshSubscription);
    }

    /**
     * A null response gives an empty list and leaves the operator slot unchanged. Otherwise the
     * operator slot is shown or hidden. The first column title becomes typeFilter, which is sent
     * with the next request and read by isAllTypes. The response list itself is returned.
     */
    public List<MyHeatRank> extractHeatRankList(MyHeatRankV0 data) {
        if (data == null) {
            return new ArrayList<>();
        }
        if (data.operatorPosition == null) {
            getView().hideOperator();
        } else {
            getView().showOperator(data.operatorPosition);
        }
        columnTitles = data.columnTitleList;
        if (!ListUtils.isEmpty(columnTitles)) {
            typeFilter = columnTitles.get(0).text;
        }
        return data.list;
    }

    // 返回当前 rankType 对应的日期范围
    public List<SeriesTopRankDateRange> getSeriesRanges(int boardType) {
        // Looks up the entries for this key and returns the ranges of the entry whose rankType
        // equals queryParams.rankType; a missing key or no match gives an empty list.
        List<SeriesRankDetailList> list = seriesRangeMap.get(boardType);
        if (ListUtils.isEmpty(list)) {
            return new ArrayList<>();
        }
        List<SeriesTopRankDateRange> ranges = new ArrayList<>();
        for (SeriesRankDetailList item : list) {
            int type = item.rankType;
            if (type == queryParams.rankType) {
                ranges = item.list;
                break;
            }
        }
        return ranges;
    }

    // 返回当前选择的日期的排期数据
    public ScheduleVO getScheduleForDate() {
        // Finds the special-date schedule whose id equals the selected date's state, within the
        // board and dateType of the current query; any missing piece gives null.
        CustomDate currentDate = dateView.getCurrentDate();
        if (specialCalendarMap.isEmpty() || currentDate == null) {
            return null;
        }
        int boardType = queryParams.seriesType + queryParams.rankType;
        if (queryParams.rankType == 1) {
            boardType = boardType + 10;
        }

        List<SpecailCalendarData> list = specialCalendarMap.get(boardType);
        if (ListUtils.isEmpty(list)) {
            return null;
        }

        SpecailCalendarData targetData = null;
        for (SpecailCalendarData item : list) {
            if (item.dateType == queryParams.dateType) {
                targetData = item;
                break;
            }
        }

        if (targetData != null && !ListUtils.isEmpty(targetData.dates)) {
            for (ScheduleVO schedule : targetData.dates) {
                if (schedule.id == currentDate.state) {
                    return schedule;
                }
            }
        }

        return null;
    }

    // 季度、暑期、半年榜使用日期控件中的起止时间，其他类型只返回开始时间
    public final String formatDateParam(boolean isStart) {
        // For example, dateType 1 with isStart false returns an empty end date.
        int sortType = queryParams.dateType;
        // Quarter, summer and half-year boards (31, 32, 33) send both ends from the date control.
        // Other types send queryParams.queryDate as the start and an empty end. A null current date
        // gives an empty string.
        if (sortType == 31 || sortType == 32 || sortType == 33) {
            CustomDate currentDate = dateView.getCurrentDate();
            if (currentDate == null) {
                return "";
            } else {
                if (isStart) {
                    return DateUtils.formatCalendar(currentDate.startCalendar, DateUtils.DATE_FORMAT);
                } else {
                    return DateUtils.formatCalendar(currentDate.endCalendar, DateUtils.DATE_FORMAT);
                }
            }
        } else {
            if (isStart) {
                return queryParams.queryDate;
            }
        }
        return "";
    }

    public void openDateChooser(Activity context) {
        // Does nothing until refreshCalendarData has found a range for the current query.
        if (currentRange == null) {
            return;
        }
        // The page id is 390 plus networkHotValue.
        int pageName = 390 + queryParams.networkHotValue;
        CustomDate customDate = dateView.getCurrentDate();

        // The click event is tagged with the board period of the selected date; date types without
        // a label here send no event.
        String entranceType = queryParams.rankType == 0 ? "猫眼热度" : "有效播放";
        if (customDate.dateType == 0) {
            EventTracker.writeClickWithArgs("c_hp4bxju4", "b_akkjgotb","type", "日榜单", "entrance_type", entranceType);
        } else if (customDate.dateType == 1) {
            EventTracker.writeClickWithArgs("c_hp4bxju4", "b_akkjgotb","type", "周榜单", "entrance_type", entranceType);
        } else if (customDate.dateType == 2) {
            EventTracker.writeClickWithArgs("c_hp4bxju4", "b_akkjgotb","type", "月榜单", "entrance_type", entranceType);
        } else if (customDate.dateType == 3) {
            EventTracker.writeClickWithArgs("c_hp4bxju4", "b_akkjgotb","type", "年榜单", "entrance_type", entranceType);
        } else if (customDate.dateType == 31) {
            EventTracker.writeClickWithArgs("c_hp4bxju4", "b_akkjgotb","type", "季度榜单", "entrance_type", entranceType);
        } else if (customDate.dateType == 32) {
            EventTracker.writeClickWithArgs("c_hp4bxju4", "b_akkjgotb","type", "暑期榜单", "entrance_type", entranceType);
        } else if (customDate.dateType == 33) {
            EventTracker.writeClickWithArgs("c_hp4bxju4", "b_akkjgotb","type", "半年榜单", "entrance_type", entranceType);
        }
        List<SeriesTopRankDateRange> ranges = getSeriesRanges(queryParams.seriesType);
        if (ListUtils.isEmpty(ranges)) {
            return;
        }

        CalendarDateV1 param = new CalendarDateV1();
        param.pageName = pageName;
        param.backToToday = true;
        param.combinedCalendar = new CalendarDateV1.CombinedCalendar();
        param.combinedCalendar.calendarTypeList = new ArrayList<>();
        // The picker opens on the selected date's type, start day and schedule id; with no
        // selected date it falls back to currentRange's type and current day.
        if (dateView.getCurrentDate() != null) {
            CustomDate target = dateView.getCurrentDate();
            param.combinedCalendar.defaultCalendarType = target.dateType;
            param.combinedCalendar.selectedDate = DateUtils.formatCalendar(target.startCalendar, DateUtils.DATE_FORMAT);
            param.combinedCalendar.selectedScheduleId = target.state;
        } else {
            param.combinedCalendar.defaultCalendarType = currentRange.dateType;
            param.combinedCalendar.selectedDate = currentRange.curDate;
        }
        int currentBoardType = queryParams.seriesType + queryParams.rankType;
        if (queryParams.rankType == 1) {
            currentBoardType = currentBoardType + 10;
        }
        List<SpecailCalendarData> list = specialCalendarMap.get(currentBoardType);
        List<CalendarDateV1.BoardData> boardList = new ArrayList<>();
        List<Integer> availableList = new ArrayList<>();

        // 同步更新日历控件上的日期
        if (!ListUtils.isEmpty(list)) {
            CalendarDateV1.BoardData boardData;
            for (SpecailCalendarData item : list) {
                boardData = new CalendarDateV1.BoardData();
                boardData.type = item.dateType;
                boardData.list = item.dates;
                boardList.add(boardData);

                availableList.add(item.dateType);
            }
            dateView.setSchedules(boardList);

            param.combinedCalendar.calendarData = boardList;
        }

        // Regular date types (30 or below) are always offered. A special type is offered only if
        // special calendar data exists for it. For example, ranges for types 0, 1 and 31, with
        // data only for 32, offer 0 and 1.
        for (int i = 0; i < ranges.size(); i++) {
            SeriesTopRankDateRange range = ranges.get(i);
            CalendarDateV1.CalendarType type = new CalendarDateV1.CalendarType();
            type.minDate = range.startDate;
            type.maxDate = range.endDate;
            // 0：日，1：周，2：月
            type.type = range.dateType;
            type.startDate = range.curDate;
            type.title = getDateTypeTitle(type.type);
            if (range.dateType > 30) {
                if (!ListUtils.isEmpty(availableList) && availableList.contains(range.dateType)) {
                    param.combinedCalendar.calendarTypeList.add(type);
                }
            } else {
                param.combinedCalendar.calendarTypeList.add(type);
            }
        }

        // The picker opens only when CalendarBundles produced a bundle.
        Bundle bundle = CalendarBundles.buildBundle(param);
        if (bundle != null) {
            moduleRegistry.openDateChoiceForResult(context, bundle);
        }
    }

    /**
     * Display title per date type; unknown types give an empty title, which openDateChooser uses
     * as the tab title.
     */
    public final String getDateTypeTitle(int dateType) {
        String typeTitle;
        switch (dateType) {
            case 0:
                typeTitle = "日榜单";
                break;
            case 1:
                typeTitle = "周榜单";
                break;
            case 2:
                typeTitle = "月榜单";
                break;
            case 3:
                typeTitle = "年榜单";
                break;
            case 31:
                typeTitle = "季度榜";
                break;
            case 32:
                typeTitle = "暑期榜";
                break;
            case 33:
                typeTitle = "半年榜";
                break;
            default:
                typeTitle = "";
                break;
        }
        return typeTitle;
    }

    /**
     * Only ranges with dateType above 30 become calendar queries, each carrying its own start and
     * end. If none qualify, no request is sent; for example, ranges of types 0, 1 and 2 send
     * nothing.
     */
    public final void requestCalendarQueries(List<SeriesTopRankDateRange> list, int boardType) {
        if (!ListUtils.isEmpty(list)) {
            List<CalendarQuery> queries = new ArrayList<>();
            for (SeriesTopRankDateRange item : list) {
                if (item.dateType > 30) {
                    CalendarQuery query = new CalendarQuery();
                    query.dateType = item.dateType;
                    query.startDate = item.startDate;
                    query.endDate = item.endDate;
                    queries.add(query);
                }
            }
            if (!ListUtils.isEmpty(queries)) {
                requestSpecialCalendar(queries, boardType);
            }
        }
    }

    @SuppressFBWarnings("NP_NULL_PARAM_DEREF")
    public final void handleHeatRankResult(MyHeatRankV0 result) {
        // Realtime data applies only while the queried day is today. For any other day the view is
        // told that realtime has ended, and nothing else is updated.
        if (!DateUtils.getTodayDate().equals(queryParams.queryDate)) {
            getView().onRealTimeEnd();
            return;
        }
        if (!TextUtils.isEmpty(warReportDesc)) {
            loadWarReportImage();
        }
        // && binds tighter than ||, so an empty list counts as empty only when rankList is also
        // empty. This branch does not return, so the code below still runs with whatever list the
        // response holds.
        if (result == null || ListUtils.isEmpty(result.list) && ListUtils.isEmpty(rankList)) {
            getView().showError(new EmptyDataException());
        } else if (!fromCache) {
            // Only the default query (all four fields zero and networkHotValue 1) is cached, because the
            // cache key "wb_cache_list" carries no query parameters.
            if (queryParams.seriesType == 0 && queryParams.platformId == 0 && queryParams.networkHotValue == 1 && queryParams.rankType == 0) {
                // Writes the cache on every LIMIT_REFRESH-th success: the counter resets to 0
                // after a write and reaches 5 again on the fifth later success.
                refreshRetryCount++;
                if (refreshRetryCount >= LIMIT_REFRESH) {
                    refreshRetryCount = 0;
                    String json = new Gson().toJson(result);
                    SharedPrefUtils.putString("dataStore", "wb_cache_list", json);
                }
            }
        } else {
            // For a cached replay, the cached timestamp is shown. A daily board's selected day is
            // moved to the cached result's date when they differ.
            getView().showHeatMovieId(result.serverTimestamp);
            CustomDate state = dateView.getCurrentDate();
            if (state.dateType == 0 && !TextUtils.isEmpty(result.date) && !state.startCalendar.equals(DateUtils.parseCalendar(result.date, DateUtils.DATE_FORMAT))) {
                dateView.getCurrentDate().startCalendar = DateUtils.parseCalendar(result.date, DateUtils.DATE_FORMAT);
                dateView.refresh();

            }
        }

        List<MyHeatRank> list = extractHeatRankList(result);
        rankChanged = false;
        if (queryParams.seriesType != lastBoardType || queryParams.platformId != lastDateType || queryParams.rankType != lastRankType) {
            rankList.clear();
            lastBoardType = queryParams.seriesType;
            lastDateType = queryParams.platformId;
            lastRankType = queryParams.rankType;
        }
        int startRefreshIndex = -1;
        if (!ListUtils.isEmpty(rankList) && !ListUtils.isEmpty(list)) {
            // When the top entry changed, the new top's id is looked for in the old list from
            // index 1. For example, old A, B, C and new B, A, C find B at index 1, so the
            // animation starts at 1. A new top that was not in the old list gives -1 and a plain
            // update.
            if (rankList.get(0).seriesId != list.get(0).seriesId) {
                long oldId = list.get(0).seriesId;
                int newIndex = -1;
                int i;
                for (i = 1; i < rankList.size(); i++) {
                    if (rankList.get(i).seriesId == oldId) {
                        newIndex = i;
                        break;
                    }
                }
                startRefreshIndex = newIndex;
                if (startRefreshIndex != -1) {
                    rankChanged = true;
                }
            }
        }
        // An empty response keeps the previous rankList, so the next comparison is still made
        // against the last shown list.
        if (!ListUtils.isEmpty(list)) {
            rankList.clear();
            rankList.addAll(list);
        }
        if (rankChanged) {
            // With networkHotValue 1 the animated update is sent only for rankType 0 with an
            // all-types filter; other networkHotValue values always animate.
            if (queryParams.networkHotValue == 1) {
                if (queryParams.rankType == 0 && isAllTypes()) {
                    getView().showHeatRanks(startRefreshIndex, list);
                }
            } else {
                getView().showHeatRanks(startRefreshIndex, list);
            }
        } else {
            getView().setData(list);
        }
        // While firstPage is true, each poll starts another rank-index run.
        if (firstPage) {
            scheduleRefresh();
        } else {
            removeSubscription(refreshSubscription);
        }
        // items is assigned after the view is updated, so it always holds the list that
        // was just shown.
        items = list;
    }


    /**
     * True when the entry has awards and the selected date is today on a daily board, or when
     * DateUtils.daysBetween(now, selected start) returns -1.
     */
    public boolean hasAward(MyHeatRank entity) {
        MovieAchieve achievements = entity.achievements;
        return achievements != null && !ListUtils.isEmpty(achievements.awardList) && (isToday() || DateUtils.daysBetween(DateUtils.getNowCalendar(), dateView.getCurrentDate().startCalendar) == -1);
    }

    public boolean isAllTypes() {
        // An empty filter and the all-types label both count as no type filter.
        if (TextUtils.isEmpty(typeFilter)) {
            return true;
        } else if ("全部类型".equals(typeFilter)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only series with two or more rankType entries are checked, against the second entry's
     * ranges. Type 4 checks for overlap with the selected span. Type 3 compares January 1 of the
     * selected year. Other types test the selected start day. No matching dateType gives false.
     */
    public boolean isDateInRange(int seriesType, CustomDate selectedDate) {
        if (hasMultipleSeries(seriesType)) {
            List<SeriesRankDetailList> rangeItem = seriesRangeMap.get(seriesType);
            // 使用第二个 rankType 的日期范围
            List<SeriesTopRankDateRange> targetRanges = rangeItem.get(1).list;
            for (SeriesTopRankDateRange range : targetRanges) {
                if (selectedDate.dateType == range.dateType) {
                    Calendar startDate = DateUtils.parseCalendar(range.startDate, DateUtils.DATE_FORMAT);
                    Calendar endDate = DateUtils.parseCalendar(range.endDate, DateUtils.DATE_FORMAT);

                    if (selectedDate.dateType == 4) {
                        return DateUtils.isRangeOverlap(selectedDate.startCalendar, selectedDate.endCalendar, startDate, endDate);
                    } else if (selectedDate.dateType == 3) {
                        Calendar inputYear = DateUtils.parseCalendar(selectedDate.startCalendar.get(Calendar.YEAR)+ "-01-01", DateUtils.DATE_FORMAT);
                        return DateUtils.isBetween(inputYear, startDate, endDate);
                    }
                    return DateUtils.isBetween(selectedDate.startCalendar, startDate, endDate);
                }
            }
        }
        return false;
    }

    /**
     * True only for a daily board whose selected start falls on the current day and year; a
     * detached view gives false.
     */
    public boolean isToday() {
        if (isViewAttached()) {
            Calendar today = DateUtils.getNowCalendar();
            Calendar dateSelected = dateView.getCurrentDate().startCalendar;
            if (dateView.getCurrentDate().dateType == 0 && today.get(Calendar.DAY_OF_YEAR) == dateSelected.get(Calendar.DAY_OF_YEAR) && today.get(Calendar.YEAR) == dateSelected.get(Calendar.YEAR)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Results arrive asynchronously, so refreshCalendarData and openDateChooser see the board data
     * only once this response has been stored; errors are ignored.
     */
    public final void requestSpecialCalendar(List<CalendarQuery> params, final int boardType) {
        CalendarObject object = new CalendarObject();
        object.params = params;
        subscribeTo(newHostUseCase.requestSpecialCalendar(object), new Action1<List<SpecailCalendarData>>() {
            @Override
            public void call(List<SpecailCalendarData> list) {
                if (isViewAttached()) {
                    if (!ListUtils.isEmpty(list)) {
                        specialCalendarMap.put(boardType, list);
                    }


                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
    }

    /**
     * Scene tag for code logs on this list page.
     */
    public String getCodeLogScene() {
        return CodeLogScene.MoviePro.WB_LIST;
    }

}
