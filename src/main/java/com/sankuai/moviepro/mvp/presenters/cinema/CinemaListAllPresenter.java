package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.mvp.presenters.PagePresenter;
import com.sankuai.moviepro.mvp.views.cinema.CinemaListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

/**
 * The older cinema ranking list (CinemaListAllFragment): one day's cinema box office for a city
 * and, optionally, one line (shadow) or cast (yx), a page at a time. Days run from the critical
 * start to today plus the presell days; a day after today is presell.
 */
public class CinemaListAllPresenter extends PagePresenter<CinemaListView> {
    /** Days after today the date view may move to. */
    private static final int PRESELL_DAYS = 15;

    private final Context context;
    private CustomDate currentDate;
    private int offset;
    private int cityType;
    private int cityId;
    private String cityName;
    private int lineId;
    private int castId;

    public CinemaListAllPresenter(Context context) {
        this.context = context;
        this.currentDate = dayDate(today());
    }

    private static Calendar today() {
        Calendar calendar = DateUtils.getCalendar();
        calendar.setTimeInMillis(DateUtils.getCurrentTime());
        return calendar;
    }

    /** A one-day date (type 0, the date view's day type). */
    private static CustomDate dayDate(Calendar calendar) {
        CustomDate date = new CustomDate();
        date.type = 0;
        date.startCalendar = (Calendar) calendar.clone();
        date.endCalendar = (Calendar) calendar.clone();
        date.startYear = date.endYear = calendar.get(Calendar.YEAR);
        date.startMonth = date.endMonth = calendar.get(Calendar.MONTH) + 1;
        date.startDay = date.endDay = calendar.get(Calendar.DAY_OF_MONTH);
        return date;
    }

    /** The range the date view may move in: from 2011-01-01 to today plus the presell days. */
    public CustomDate getCriticalDate() {
        CustomDate critical = dayDate(today());
        critical.startCalendar.set(2011, Calendar.JANUARY, 1);
        critical.endCalendar.add(Calendar.DAY_OF_MONTH, PRESELL_DAYS);
        return critical;
    }

    public CustomDate getCurrentDate() {
        return currentDate;
    }

    public void setSelectedDate(CustomDate date) {
        if (date != null && date.startCalendar != null) {
            this.currentDate = dayDate(date.startCalendar);
        }
    }

    /** Loads the first page again for the given date. */
    public void refreshDate(CustomDate date) {
        setSelectedDate(date);
        offset = 0;
        setLoading(true);
    }

    public void moveToNextDay() {
        Calendar calendar = (Calendar) currentDate.startCalendar.clone();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        currentDate = dayDate(calendar);
    }

    public void moveToPreviousDay() {
        Calendar calendar = (Calendar) currentDate.startCalendar.clone();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        currentDate = dayDate(calendar);
    }

    private int daysFromToday() {
        Calendar now = today();
        Calendar day = currentDate.startCalendar;
        if (now.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
            return day.get(Calendar.DAY_OF_YEAR) - now.get(Calendar.DAY_OF_YEAR);
        }
        return day.before(now) ? -1 : 1;
    }

    public boolean isToday() {
        return daysFromToday() == 0;
    }

    public boolean isPresell() {
        return daysFromToday() > 0;
    }

    /** 1 today, 2 presell, 3 a past day: the box columns differ for each. */
    public int getDateType() {
        return isPresell() ? 2 : isToday() ? 1 : 3;
    }

    public void setCity(int cityType, int cityId, String cityName) {
        this.cityType = cityType;
        this.cityId = cityId;
        this.cityName = cityName;
    }

    /** A line (shadow) filter; it replaces any cast filter. */
    public void setLineId(int lineId) {
        this.lineId = lineId;
        this.castId = 0;
    }

    /** A cast (yx) filter; it replaces any line filter. */
    public void setCastId(int castId) {
        this.castId = castId;
        this.lineId = 0;
    }

    public void resetPaging() {
        reset();
        offset = 0;
    }

    /** Loads the first page for the current day; next tells whether the day moved forward. */
    public void reload(boolean next) {
        offset = 0;
        setLoading(true);
    }

    public void loadData(boolean refresh) {
        setLoading(refresh);
    }

    @Override
    public void setLoading(boolean refresh) {
        Calendar day = currentDate.startCalendar;
        String date = String.format(Locale.US, "%04d%02d%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
        final int pageOffset = offset;
        subscribeTo(cinemaUseCase.fetchCommonBoxListWithFilters(refresh, 0, date,
                        cityId == 0 ? null : cityId, cityId == 0 ? null : cityType,
                        lineId == 0 ? null : lineId, castId == 0 ? null : castId, pageOffset,
                        null, null, null, null, null, 1, 0),
                (Action1<CommonBoxList>) result -> onPage(result, pageOffset),
                (Action1<Throwable>) error -> {
                    if (isViewAttached()) {
                        getView().showError(error);
                    }
                });
    }

    private void onPage(CommonBoxList result, int pageOffset) {
        List rows = result == null || result.list == null ? new ArrayList() : result.list;
        hasMore = result != null && result.hasMore;
        offset = pageOffset + rows.size();
        if (!isViewAttached()) {
            return;
        }
        getView().setUpdateTime(result == null ? null : result.updateInfo);
        if (pageOffset == 0) {
            items = new ArrayList(rows);
        } else {
            if (items == null) {
                items = new ArrayList();
            }
            items.addAll(rows);
        }
        getView().setData(new ArrayList(items));
    }

    @Override
    public void loadNextPage(boolean footerShowing) {
        setLoading(false);
    }
}
