package com.sankuai.moviepro.mvp.presenters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.views.ActorBoardView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.customviews.dateview.DateController;

import rx.functions.Action1;

/**
 * Celebrity boards: 霸屏榜 (listType 0) and 飙升榜 (listType 1), each by category (rankType 0 综合,
 * 1 电影, 2 剧集, 3 综艺) and day. The board's days are loaded first; the view then picks the day
 * (the range's last one) and asks for the board.
 */
public class ActorBoardPresenter extends AbstractListPresenter<ActorBoardView> {
    public int listType;
    public int rankType;
    public DateRange dateRange;
    public DateController dateViewManager;

    public ActorBoardPresenter(int listType, Context context) {
        this.listType = listType;
        this.needLoad = false;
        this.dateViewManager = new DateController(DateUtils.createRangeWithOffsets(0, 0), DateUtils.createRangeWithOffsets(0, 0));
    }

    /** First load and retry: the days first, then the board of the day last shown. */
    @Override
    public void setLoading(boolean refresh) {
        if (dateRange == null) {
            loadDateRange(refresh);
        } else {
            loadBoard(getDate(), rankType);
        }
    }

    public void loadDateRange(boolean refresh) {
        addSubscription(subscribeWithDefaults(ticketBoxUseCase.getActorBoardRange(refresh), new Action1<DateRange>() {
            @Override
            public void call(DateRange range) {
                if (!isViewAttached()) {
                    return;
                }
                if (range == null || TextUtils.isEmpty(range.startDate) || TextUtils.isEmpty(range.endDate)) {
                    getView().showError(new RetrofitException(new Throwable(), 1));
                    return;
                }
                dateRange = range;
                getView().showDateRange(range);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable th) {
                if (isViewAttached()) {
                    getView().showError(th);
                }
            }
        }));
    }

    /** The board of this presenter's list type. */
    public void loadBoard(String date, int rankType) {
        if (listType == 0) {
            loadScreenBoard(date, rankType);
        } else {
            loadRisingBoard(date, rankType);
        }
    }

    public void loadScreenBoard(String date, int rankType) {
        this.rankType = rankType;
        subscribeDefault(ticketBoxUseCase.getActorScreenBoard(true, toQueryDate(date), rankType));
    }

    public void loadRisingBoard(String date, int rankType) {
        this.rankType = rankType;
        subscribeDefault(ticketBoxUseCase.getActorRisingBoard(true, toQueryDate(date), rankType));
    }

    /** The selected day as the boards ask for it; before a day is picked, the range's last day. */
    public String getDate() {
        if (dateViewManager.currentDate != null && dateViewManager.currentDate.startCalendar != null) {
            return DateUtils.toRequestDate(dateViewManager.currentDate);
        }
        return dateRange == null ? "" : dateRange.endDate;
    }

    /** The day picker; its choice comes back on the event bus under boardType * 100 + 59. */
    public void jumpToDateChoose(Activity activity, int boardType) {
        Intent intent = new Intent(activity, ChoiceMutilTypeDateActivity.class);
        intent.putExtras(DateChooseBuilder.create(dateViewManager.currentDate).setTheme(boardType * 100 + 59)
                .setAllFlags(false, false, false, false, true)
                .setDateRange(dateRange == null ? "" : dateRange.startDate, dateRange == null ? "" : dateRange.endDate)
                .setAllowFuture(false).setShowToday(false).toBundle());
        IntentUtils.startActivityWithAnim(activity, intent);
    }

    private static String toQueryDate(String date) {
        return date == null ? "" : date.replaceAll("-", "");
    }
}
