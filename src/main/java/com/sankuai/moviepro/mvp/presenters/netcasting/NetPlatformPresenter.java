package com.sankuai.moviepro.mvp.presenters.netcasting;

import android.text.TextUtils;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.netcasting.SeriesTopRankFullList;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.netcasting.NetPlatformView;

import java.util.ArrayList;
import java.util.Calendar;

import rx.functions.Action1;

/**
 * Presenter of one video platform's play-count list of the old netcasting tab (platform 0 to 6, sortType the list's
 * order): loads the series ranking of the picked date and time type (0 day, 1 week, 2 month, 3 year, 4 total); today's
 * day list is the real-time one, and is reloaded when its page comes back into view.
 */
public class NetPlatformPresenter extends AbstractListPresenter<NetPlatformView> {

    public int platform;
    public int sortType;
    public int timeType;
    public String date;
    public boolean isRealTime = true;
    private final CustomDate dateRange = new CustomDate();

    public NetPlatformPresenter() {
        // One page per list: no load-more footer.
        this.needLoad = false;
        this.dateRange.endCalendar = Calendar.getInstance();
    }

    /** The pickable range: up to today. */
    public CustomDate getDateRange() {
        return dateRange;
    }

    /** The picked date and time type, for the date block to show. */
    public CustomDate getDateParams() {
        CustomDate params = new CustomDate();
        params.dateType = timeType;
        params.startCalendar = TextUtils.isEmpty(date) ? Calendar.getInstance() : DateUtils.parseCalendar(date, DateUtils.DATE_FORMAT);
        return params;
    }

    /** Loads the list of the given date, no later than the range's end date. */
    public void onDateChanged(String date, String endDate, boolean isRealTime) {
        this.date = (endDate != null && date.compareTo(endDate) > 0) ? endDate : date;
        this.isRealTime = isRealTime;
        setLoading(true);
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        if (isViewAttached()) {
            getView().onPreLoad();
            getView().showProgress(!pullToRefresh);
        }
        final String day = TextUtils.isEmpty(date) ? DateUtils.getTodayString() : date;
        isRealTime = timeType == 0 && day.equals(DateUtils.getTodayString());
        addSubscription(subscribeWithDefaults(netcastingUseCase.requestPlatformSeriesRank(pullToRefresh, platform, sortType, timeType, day),
                new Action1<SeriesTopRankFullList>() {
                    @Override
                    public void call(SeriesTopRankFullList result) {
                        if (!isViewAttached()) {
                            return;
                        }
                        NetPlatformView view = getView();
                        items = result.seriesDailyRankList == null ? new ArrayList() : new ArrayList(result.seriesDailyRankList);
                        view.refreshDateBlock(isRealTime);
                        view.setUpdateTime(result.updateTimeDesc);
                        view.showData(items);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        if (isViewAttached()) {
                            getView().showError(error, isRealTime);
                        }
                    }
                }));
    }

    /** The page came into view: today's real-time list is fetched afresh. */
    public void onVisible() {
        if (isRealTime && isViewAttached()) {
            setLoading(true);
        }
    }

    /** The page left the view: its pending request is dropped. */
    public void onInvisible() {
        clearSubscriptions();
    }
}
