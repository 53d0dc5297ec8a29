package com.sankuai.moviepro.mvp.presenters.markinglist;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.moviepro.common.utils.CollectionUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.DateChangeEvent;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.model.entities.markinglist.HeatRankList;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.marketlist.MarketListView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.customviews.dateview.DateController;

import java.util.List;

import rx.functions.Action1;

/**
 * One marketing list (a movie type, category, release type and rank type): first the dates the
 * list has (day, week, month or year ranges), then the ranked rows of the newest date, or of the
 * date the header's arrows or the date picker choose.
 */
public class MarketListPresenter extends AbstractListPresenter<MarketListView> {
    public Activity activity;
    /** The header's date bar; its current date is the list's date. */
    public DateController dateChooser;
    /** True until the first date ranges of a load have set the header's date type. */
    public boolean firstLoad = true;
    public int movieType;
    public int releaseType;
    public int rankType;
    public String startDate;
    public String endDate;
    public int dateType;
    /** The page whose date picker is open, or -1. */
    private int pickingPage = -1;

    public MarketListPresenter(Activity activity) {
        this.activity = activity;
        this.needLoad = false;
        this.dateChooser = new DateController(DateUtils.createRangeWithOffsets(0, 0), DateUtils.createRangeWithOffsets(0, 0));
    }

    /** A pull or a retry reloads the rows of the date shown. */
    @Override
    public void setLoading(boolean refresh) {
        if (TextUtils.isEmpty(endDate)) {
            return;
        }
        String date = formatDate(dateChooser.currentDate);
        loadList(true, TextUtils.isEmpty(date) ? endDate : date, dateType);
    }

    /** A new list (first show, or another release or rank type): its dates, then the newest date's rows. */
    public void loadData(int movieType, int releaseType, int rankType) {
        this.movieType = movieType;
        this.releaseType = releaseType;
        this.rankType = rankType;
        this.firstLoad = true;
        addSubscription(subscribeWithDefaults(ticketBoxUseCase.getHeatRankDateRanges(true, movieType, releaseType, rankType), new Action1<List<DateRange>>() {
            @Override
            public void call(List<DateRange> ranges) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showDateRanges(ranges);
                if (!CollectionUtils.isEmpty(ranges)) {
                    DateRange newest = ranges.get(0);
                    loadList(true, newest.endDate, newest.dateType);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().showError(e);
                }
            }
        }));
    }

    /** The rows of the given list on the given date (the header passes movie, release and rank type). */
    public void loadData(int movieType, int releaseType, int rankType, String date, int dateType) {
        loadDataForDate(movieType, releaseType, rankType, date, dateType);
    }

    public void loadDataForDate(int movieType, int releaseType, int rankType, String date, int dateType) {
        this.movieType = movieType;
        this.releaseType = releaseType;
        this.rankType = rankType;
        loadList(true, date, dateType);
    }

    private void loadList(boolean refresh, String date, int dateType) {
        addSubscription(subscribeWithDefaults(ticketBoxUseCase.getHeatRankList(refresh, movieType, releaseType, rankType, date, dateType), new Action1<HeatRankList>() {
            @Override
            public void call(HeatRankList list) {
                if (!isViewAttached()) {
                    return;
                }
                // The list's columns come first, then its rows (the fragment adds their title row).
                getView().showHeatRankList(list);
                if (list != null && !CollectionUtils.isEmpty(list.list)) {
                    getView().setData(list.list);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                if (isViewAttached()) {
                    getView().showRankError(e);
                }
            }
        }));
    }

    /** The range of the date type shown: the header's date bar stays inside it. */
    public void setDateRange(String startDate, String endDate, int dateType) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.dateType = dateType;
        dateChooser.limitDate = DateUtils.createRangeDate(endDate, endDate, dateType);
    }

    /** The date as the list request takes it; "" while no date is chosen. */
    public String formatDate(CustomDate date) {
        if (date == null || date.startCalendar == null) {
            return "";
        }
        return DateUtils.toRequestDate(date);
    }

    public String getDateParam(CustomDate date) {
        return formatDate(date);
    }

    /**
     * Opens the date picker over the list's ranges; the picked date comes back to the page's
     * header as a DateChangeEvent for that page.
     */
    public void openDateChooser(Activity activity, int pageName, List<DateRange> ranges) {
        if (CollectionUtils.isEmpty(ranges)) {
            return;
        }
        String first = ranges.get(0).startDate;
        String last = ranges.get(0).endDate;
        for (DateRange range : ranges) {
            if (range.dateType == dateType) {
                first = range.startDate;
                last = range.endDate;
            }
        }
        pickingPage = pageName;
        RxEventBus.getInstance().register(this);
        Intent intent = new Intent(activity, ChoiceMutilTypeDateActivity.class);
        intent.putExtras(DateChooseBuilder.create(dateChooser.currentDate)
                .setDateRange(first, last)
                .setAllowFuture(false).setShowToday(false).toBundle());
        IntentUtils.startActivityWithAnim(activity, intent);
    }

    /** The picker's choice, handed on to the page that opened it. */
    public void onEventMainThread(DateCell cell) {
        if (pickingPage == -1 || cell == null || cell.date == null) {
            return;
        }
        int page = pickingPage;
        pickingPage = -1;
        RxEventBus.getInstance().unregister(this);
        RxEventBus.getInstance().post(new DateChangeEvent(cell.date.dateType, page, cell.date));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (RxEventBus.getInstance().isRegistered(this)) {
            RxEventBus.getInstance().unregister(this);
        }
    }
}
