package com.sankuai.moviepro.mvp.presenters.movieboard;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.common.DateRangeView;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.customviews.dateview.DateController;

import java.util.Calendar;

import rx.functions.Action1;

/**
 * One net-celebrity rank (红人榜) of a platform (1 Douyin, 2 Kuaishou) and rank type: the days it can show are
 * loaded first; the view picks the day (the range's last one) and asks for the rank of that day.
 */
public class NetCelebrityRankPresenter extends AbstractListPresenter<DateRangeView> {
    public int rankType;
    public int platform;
    public DateRange dateRange;
    /** The day last asked for (yyyy-MM-dd); empty until the view has set up the first day. */
    public String dateText;
    public DateController dateController;

    public NetCelebrityRankPresenter(int rankType, int platform) {
        this.rankType = rankType;
        this.platform = platform;
        this.dateText = "";
        this.needLoad = false;
        this.dateController = new DateController(com.sankuai.moviepro.utils.DateUtils.createRangeWithOffsets(0, 0),
                com.sankuai.moviepro.utils.DateUtils.createRangeWithOffsets(0, 0));
    }

    /** First load and retry: the days first, then the rank of the day shown. */
    @Override
    public void setLoading(boolean refresh) {
        if (dateRange == null) {
            loadDateRange(refresh);
        } else {
            refresh(refresh);
        }
    }

    public void loadDateRange(boolean refresh) {
        addSubscription(subscribeWithDefaults(ticketBoxUseCase.getNetCelebrityRankRange(refresh, platform), new Action1<DateRange>() {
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
                CustomDate limit = new CustomDate();
                limit.dateType = 0;
                limit.startCalendar = DateUtils.parseCalendar(range.startDate, DateUtils.DATE_FORMAT);
                limit.endCalendar = DateUtils.parseCalendar(range.endDate, DateUtils.DATE_FORMAT);
                dateController.setLimitDate(limit);
                getView().onDateRangeLoaded(range);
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

    /** The rank of the day now selected. */
    public void refresh(boolean refresh) {
        dateText = getDateText();
        subscribeDefault(ticketBoxUseCase.getNetCelebrityRank(refresh, dateText.replaceAll("-", ""), platform, rankType));
    }

    /** The selected day: its startCalendar is the day. */
    public CustomDate getDateModel() {
        return dateController.currentDate;
    }

    /** After the day's calendar was set: the model becomes that one day. */
    public void syncDate() {
        CustomDate date = getDateModel();
        date.dateType = 0;
        date.endCalendar = (Calendar) date.startCalendar.clone();
    }

    /** The selected day as yyyy-MM-dd. */
    public String getDateText() {
        CustomDate date = getDateModel();
        if (date == null || date.startCalendar == null) {
            return dateRange == null ? "" : dateRange.endDate;
        }
        return DateUtils.formatCalendar(date.startCalendar, DateUtils.DATE_FORMAT);
    }

    /** The request code the day picker posts its choice under (DateCell.index). */
    public int getRequestCode() {
        return platform * 100 + rankType * 10 + 69;
    }

    /** The day picker over the range's days; its choice comes back on the event bus under getRequestCode(). */
    public void openDatePicker(Activity activity) {
        Intent intent = new Intent(activity, ChoiceMutilTypeDateActivity.class);
        intent.putExtras(DateChooseBuilder.create(dateController.currentDate).setTheme(getRequestCode())
                .setAllFlags(false, false, false, false, true)
                .setDateRange(dateRange == null ? "" : dateRange.startDate, dateRange == null ? "" : dateRange.endDate)
                .setAllowFuture(false).setShowToday(false).toBundle());
        IntentUtils.startActivityWithAnim(activity, intent);
    }
}
