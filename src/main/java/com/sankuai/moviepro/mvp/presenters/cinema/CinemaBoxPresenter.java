/*
 * Drives a cinema's box-office screen: it loads a filtered business box list for the chosen date
 * range, the weekly-report entry and the portrait permission, and turns list rows into line-chart
 * data and labels. A live box figure is polled every few seconds through startPolling. Each poll
 * result stores the server timestamp against the local clock, so startElapsedTimer can show a
 * ticking server time once a second. Errors clear that time pair, stop the timer and restart
 * polling after a delay. attachView registers with TimeSyncRegistry and clearViewRef unregisters,
 * so onTimeSynced only restarts polling while a view is attached.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.time.TimeSyncListener;
import com.sankuai.moviepro.common.time.TimeSyncRegistry;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaWeekReportEntrance;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxResult;
import com.sankuai.moviepro.model.entities.portrait.PortraitPermission;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaBoxDataView;
import com.sankuai.moviepro.views.activities.cinema.CinemaDetailActivityOld;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * desc : 影院详情 -> 票房数据
 */
public class CinemaBoxPresenter extends DateChoosePresenter<CinemaBoxDataView> implements TimeSyncListener {

    /**
     * At most one polling loop is kept: startPolling removes the previous subscription before
     * storing the new one here.
     */
    public Subscription dataSubscription;//实时票房轮询
    public Subscription timerSubscription;
    public int boxType;
    public List<String> dateLabels;
    public String filter;
    public int dateType;

    /**
     * A zero value in this field or localTime means no sync is held; the elapsed timer both skips
     * formatting and stops when serverTime is zero.
     */
    public long serverTime;//服务器时间
    public long localTime;//本地时间
    public boolean hasLoaded;
    public boolean hasResult;

    public String elapsedTime;//当前服务器时间文本

    public int sortType = 0;


    public CinemaBoxPresenter() {

    }

    public boolean hasError;


    /**
     * Handles each live poll result; the server-minus-local offset recorded here is what the
     * elapsed timer adds to the current clock.
     */
    public Action1<RealCinemaBoxResult> boxDataCallback = new Action1<RealCinemaBoxResult>() {
        @Override
        public void call(RealCinemaBoxResult cinemaBoxResult) {
            if (!isViewAttached()) return;

            if (cinemaBoxResult != null) {
                hasResult = true;
                CinemaDetailActivityOld.sFlag = cinemaBoxResult.cityId;
                serverTime = cinemaBoxResult.timestamp;
                localTime = DateUtils.getCurrentMillis();
                // A missing timestamp (0) falls back to local time so the timer's positive-time
                // check still passes and its stop condition does not fire at once.
                serverTime = serverTime == 0 ? localTime : serverTime;
                startElapsedTimer();
                getView().setCinemaBoxData(cinemaBoxResult);
            } else {
                getView().setCinemaBoxData(null);
            }

        }

    };

    @Override
    public void setLoading(boolean startDate) {
        // Runs first because the request below reads the dateType it sets.
        updateDateType();
        String dateText = com.sankuai.moviepro.utils.DateUtils.toRequestDate(dateView.currentDate);
        if (!TextUtils.isEmpty(dateText)) {
            // 形如 "a-b" 的日期文本拆成两个整数
            String[] dateParts = dateText.split("-");
            Pair<Integer, Integer> date;
            if (dateParts != null && dateParts.length > 0) {
                if (dateParts.length < 2) {
                    // A text with no '-' yields a pair whose second value is null, which is passed
                    // through to the request as is.
                    date = new Pair<>(Integer.parseInt(dateParts[0]), null);
                } else {
                    date = new Pair<>(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]));
                }
            } else {
                date = null;
            }
            addSubscription(subscribeWithDefaults(cinemaUseCase.fetchBusinessBoxListFiltered(startDate, dateType, date == null ? null : date.first, date == null ? null : date.second, boxType, sortType), callback, createErrorAction()));
        }
        // Runs even when the date text is empty and no list request is made.
        loadWeekReportEntrance();
    }

    //加载影院周报入口
    public final void loadWeekReportEntrance() {
        addSubscription(subscribeWithDefaults(cinemaUseCase.fetchWeekReportEntrance(boxType), new Action1<CinemaWeekReportEntrance>() {
            @Override
            public void call(CinemaWeekReportEntrance cinemaWeekReportEntrance) {
                if (isViewAttached())
                    getView().setCinemaWeekReportEntrance(cinemaWeekReportEntrance);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
            }
        }));

    }

    /**
     * Shared error path for polling: it drops the time sync, decides which prompt to show, then
     * always resubscribes; because hasError is now true, that new poll waits 3 seconds.
     */
    public Action1<Throwable> errorCallback = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            hasError = true;
            serverTime = 0;
            localTime = 0;
            if (timerSubscription != null) {
                removeSubscription(timerSubscription);
            }
            if (!isViewAttached()) return;

            // With no successful poll yet the load error is shown; after that only a refresh or
            // done prompt can appear.
            if (!hasResult) {
                getView().showBoxLoadError(throwable);
            } else {
                if (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 1) {
                    // movieCount comes from the business list callback, so the refresh prompt
                    // needs a non-empty list, and retryShown limits it to one showing.
                    if (movieCount > 0 && !retryShown) {
                        retryShown = true;
                        getView().showBoxRefresh();
                    }
                } else if (throwable instanceof IOException || (throwable instanceof RetrofitException && ((RetrofitException) throwable).kind == 2)) {
                    if (!hasLoaded) {
                        getView().showBoxDone();
                    }
                }
            }
            startPolling(true);
        }
    };

    //每秒刷新服务器时间的定时器
    public final void startElapsedTimer() {
        removeSubscription(timerSubscription);
        Action1<Object> callback = new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (serverTime > 0 && localTime > 0) {
                    elapsedTime = DateUtils.TIME_FORMAT.get().format(serverTime + (DateUtils.getCurrentMillis() - localTime));
                }
                // The text is pushed even when elapsedTime was not updated, so the previous value
                // (or null before any sync) is shown.
                if (isViewAttached())
                    getView().showBoxQuery(MovieProApplication.getInstance().getString(R.string.e2) + elapsedTime);
            }
        };

        Observable<Long> observable = Observable
                .interval(1, 1, TimeUnit.SECONDS);

        addSubscription(timerSubscription = subscribeWithDefaults(observable
                        .subscribeOn(Schedulers.io())
                        .onBackpressureDrop()
                        .observeOn(AndroidSchedulers.mainThread())
                        .takeUntil(new Func1<Long, Boolean>() {
                            @Override
                            public Boolean call(Long aLong) {
                                // Stops the timer once serverTime is zeroed by errorCallback or
                                // resetRequests. takeUntil still delivers that last tick, but elapsedTime
                                // keeps its previous text because the positive-time check fails.
                                return serverTime == 0;
                            }
                        }),
                callback, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                }));
    }

    /**
     * Updates the view and records the row count; a null or empty list sets movieCount to the -1
     * sentinel, which blocks the refresh prompt in errorCallback.
     */
    private Action1<CinemaBusinessBoxListV1> callback = new Action1<CinemaBusinessBoxListV1>() {
        @Override
        public void call(CinemaBusinessBoxListV1 result) {
            if (result != null) {
                if (isViewAttached())
                    getView().setData(result);
                if (result.list != null && !ListUtils.isEmpty(result.list)) {
                    movieCount = result.list.size();
                } else {
                    movieCount = -1;
                }
            } else {
                movieCount = -1;
            }
        }
    };

    private void handleError(Throwable e) {
        if (isViewAttached()) {
            getView().showBoxFailure(e);
        }
    }

    /**
     * 重置以前请求
     */
    public void resetRequests() {
        if (dataSubscription != null) {
            removeSubscription(dataSubscription);
        }
        if (timerSubscription != null) {
            removeSubscription(timerSubscription);
        }
        // Zeroing serverTime also makes a running timer's takeUntil condition true on its next
        // tick.
        serverTime = 0;
        localTime = 0;
    }

    //日期类型转换为接口的dateType
    public final void updateDateType() {
        // Types 4 to 7 map to request values 0 to 3; any other type leaves the previous dateType
        // in place.
        switch (dateView.currentDate.dateType) {
            case 4:
                dateType = 0;
                break;
            case 5:
                dateType = 1;
                break;
            case 6:
                dateType = 2;
                break;
            case 7:
                dateType = 3;
                break;

        }
    }


    public void setBoxType(int boxType) {
        this.boxType = boxType;
    }


    public void setFilter(String filter) {
        this.filter = filter;
    }


    /**
     * Builds one chart entry per row with x as the row index, y as the box value and the row
     * itself as entry data, and fills dateLabels in the same order so label i matches entry i.
     */
    public LineData buildChartData(@NotNull List<CinemaBusinessBoxListV1.MovieList> lists, Resources resources) {
        final int MAX_DATA_COUNT = 90;
        //最多展示90条
        List<CinemaBusinessBoxListV1.MovieList> sourceList = new ArrayList<>();

        // Caps the input: a list of 120 rows keeps only its first 90.
        int count = lists.size() > MAX_DATA_COUNT ? MAX_DATA_COUNT : lists.size();
        for (int i = 0; i < count; i++) {
            sourceList.add(lists.get(i));
        }

        dateLabels = new ArrayList<>();
        List<Entry> files = new ArrayList<>();
        for (int i = 0; i < sourceList.size(); i++) {
            final CinemaBusinessBoxListV1.MovieList movieList = sourceList.get(i);
            String[] timeDate = movieList.timeInfo.split(" ");
            if (dateView.currentDate.dateType == 6) {
                String monthData = DateUtils.convertFormat(movieList.timeInfo, DateUtils.YEAR_MONTH_FORMAT, DateUtils.MONTH_CHINESE_FORMAT);
                dateLabels.add(monthData);
            } else if (dateView.currentDate.dateType == 7) {
                dateLabels.add(timeDate[0]);
            } else {
                //含“第”时取其后的部分，否则转换日期格式
                String weekWithYear = movieList.timeInfo;
                boolean needTransfer = weekWithYear.contains("第");
                if (needTransfer) {
                    // Keeps the text after the first '第', so a week label like "2024第12周" becomes
                    // "12周".
                    String week = weekWithYear.substring(weekWithYear.indexOf('第') + 1, weekWithYear.length());
                    dateLabels.add(week);
                } else {
                    String date = DateUtils.convertFormat(timeDate[0], DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT);
                    dateLabels.add(date);
                }
            }
            files.add(new Entry(i, movieList.box, movieList));
        }
        LineDataSet dataSet = new LineDataSet(files, "trendData");
        ChartUtils.styleGradientLineDataSet(dataSet, resources);
        LineData chartSeats = new LineData(dataSet);
        chartSeats.setValueTextSize(12.0F);
        return chartSeats;
    }


    /**
     * Today is formatted the same way as the day labels in buildChartData, so a match gives its
     * index; -1 means no label is today.
     */
    public static int indexOfTodayLabel(LineData chartData, List<String> labels) {
        String today = DateUtils.convertFormat(DateUtils.formatCalendar(DateUtils.getNowCalendar(), DateUtils.DATE_FORMAT), DateUtils.DATE_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT);
        for (int i = 0; i < labels.size(); i++) {
            if (today.equals(labels.get(i))) {
                return i;
            }
        }
        return -1;
    }


    /**
     * SparseIntArray.get looks up by key, so position i reads the value stored under key i (0 if
     * none); keys 0 and 1 holding 3 and 5 give labels[3] + "," + labels[5].
     */
    public static String joinSelectedLabels(String[] labels, SparseIntArray selectedIndexes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedIndexes.size(); i++) {
            if (i == 0) {
                sb.append(labels[selectedIndexes.get(i)]);
            } else {
                sb.append(',');
                sb.append(labels[selectedIndexes.get(i)]);
            }
        }
        return sb.toString();
    }

    /**
     * Failures go to handleError, which shows the box failure state.
     */
    public void loadPermission() {
        addSubscription(subscribeWithDefaults(cinemaUseCase.fetchPortraitPermission(true, boxType), (Action1<PortraitPermission>) this::handlePermission,
                (Action1<Throwable>) this::handleError));
    }

    private void handlePermission(PortraitPermission portraitPermission) {
        if (isViewAttached())
            getView().showBoxStatus(portraitPermission.permission, !TextUtils.isEmpty(portraitPermission.jumpUrl) ? portraitPermission.jumpUrl : "");
    }

    /**
     * -1 marks no list loaded or an empty list; otherwise it holds the latest row count.
     */
    public int movieCount = -1;
    public boolean retryShown;

    //每3秒轮询实时票房，出错后延迟3秒再开始
    public void startPolling(boolean always) {
        boolean callImmediately = always;
        if (dataSubscription != null) {
            removeSubscription(dataSubscription);
        }
        // repeatWhen resubscribes 3 seconds after each successful completion, so a poll runs every
        // few seconds; an error ends the loop and errorCallback starts a new one.
        addSubscription(dataSubscription = subscribeWithDefaults(cinemaUseCase.fetchRealCinemaBox(callImmediately, com.sankuai.moviepro.utils.DateUtils.todayCompact(), boxType, sortType)
                        .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                            @Override
                            public Observable<?> call(Observable<? extends Void> observable) {
                                return observable.delay(3L, TimeUnit.SECONDS);
                            }
                        })
                        .takeUntil(new Func1<RealCinemaBoxResult, Boolean>() {
                            @Override
                            public Boolean call(RealCinemaBoxResult seatInfoResult) {
                                return false;
                            }
                        })
                        .delaySubscription(hasError ? 3L : 0L, TimeUnit.SECONDS),
                boxDataCallback, errorCallback));
    }


    /**
     * A clock sync restarts polling so the next result refreshes serverTime and localTime.
     */
    @Override
    public void onTimeSynced() {
        startPolling(true);
    }

    //从今天往前2周
    @Override
    public CustomDate getStartDate() {
        CustomDate startDate = com.sankuai.moviepro.utils.DateUtils.createRangeWithOffsets(-14, 2);
        // Type 4 is the type updateDateType maps to request value 0 and the only type for which
        // indexOfTodayInList searches.
        startDate.dateType = 4;
        return startDate;
    }


    @Override
    public CustomDate getDefaultDate() {
        return com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("2012-01-01", 15);
    }

    @Override
    public void clearViewRef() {
        super.clearViewRef();
        TimeSyncRegistry.getInstance().removeListener(this);
    }

    @Override
    public void attachView(CinemaBoxDataView view) {
        super.attachView(view);
        TimeSyncRegistry.getInstance().addListener(this);
    }

    public int getBoxType() {
        return boxType;
    }

    public String getFilter() {
        return filter;
    }

    /**
     * Compares the date part of each row's timeInfo with today. It returns 0 when the helper
     * reports a positive day count from today to the first row. It returns -1 when the count to
     * the last row is negative. Otherwise it returns the first exact match, or -1.
     */
    public int indexOfTodayInList(List<CinemaBusinessBoxListV1.MovieList> list) {
        if (dateView.currentDate.dateType != 4) {
            return -1;
        }
        String today = DateUtils.getTodayDate();
        try {
            if (DateUtils.daysBetweenStrings(today, list.get(0).timeInfo.split(" ")[0]) > 0) {
                return 0;
            }
            if (DateUtils.daysBetweenStrings(today, list.get(list.size() - 1).timeInfo.split(" ")[0]) < 0) {
                return -1;
            }
            for (int i = 0; i < list.size(); i++) {
                if (today.equals(list.get(i).timeInfo.split(" ")[0])) {
                    return i;
                }
            }
            return -1;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.CINEMA_DETAIL;
    }

}
