package com.sankuai.moviepro.mvp.presenters.boxoffice;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.date_choose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.DateChangeEvent;
import com.sankuai.moviepro.model.restapi.ApiServiceProvider;
import com.sankuai.moviepro.model.restapi.api.TicketBoxAPI;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.PresellBoxView;

import java.util.Calendar;

/**
 * The older presell box office page: one future day's presell boxes, from today up to PRESELL_DAYS
 * ahead. The day moves with the date bar's arrows or a calendar pick, which comes back as a
 * DateChangeEvent of type 1.
 */
public class PresellBoxPresenter extends BasePresenter<PresellBoxView> {
    /** How far ahead the presell days reach (the presell span the cinema list's date bar uses; guess). */
    public static final int PRESELL_DAYS = 15;
    /** The event type of a day picked for this page. */
    public static final int DATE_EVENT_TYPE = 1;

    public TicketBoxAPI service = ApiServiceProvider.create(TicketBoxAPI.class);
    private CustomDate criticalDate;
    private CustomDate currentDate;
    private boolean refreshing;

    public PresellBoxPresenter() {
        resetDate();
    }

    /** Back to today, the range running from today to PRESELL_DAYS ahead. */
    public void resetDate() {
        Calendar today = DateUtils.getCalendar();
        Calendar end = DateUtils.getCalendar();
        end.add(Calendar.DAY_OF_MONTH, PRESELL_DAYS);
        criticalDate = dayDate(today);
        criticalDate.endCalendar = end;
        currentDate = dayDate(DateUtils.getCalendar());
    }

    private static CustomDate dayDate(Calendar calendar) {
        CustomDate date = new CustomDate();
        date.type = 0;
        date.startCalendar = calendar;
        date.endCalendar = calendar;
        return date;
    }

    public CustomDate getCriticalDate() {
        return criticalDate;
    }

    public CustomDate getCurrentDate() {
        return currentDate;
    }

    public long getDateMillis() {
        return currentDate.startCalendar.getTimeInMillis();
    }

    /** Days from today to the day shown (0 for today). */
    public int getDateOffset() {
        return DateUtils.daysBetween(criticalDate.startCalendar, currentDate.startCalendar);
    }

    public void setDate(CustomDate date) {
        currentDate = date;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public void toPreviousDay() {
        moveDays(-1);
    }

    public void toNextDay() {
        moveDays(1);
    }

    private void moveDays(int days) {
        Calendar calendar = (Calendar) currentDate.startCalendar.clone();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        currentDate = dayDate(calendar);
        loadData(currentDate);
    }

    /** A calendar of the presell days; the day picked comes back as a DateChangeEvent of type 1. */
    public void selectDate(Context context) {
        Calendar shown = currentDate.startCalendar;
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = DateUtils.getCalendar();
                picked.set(year, month, dayOfMonth);
                RxEventBus.getInstance().post(new DateChangeEvent(DATE_EVENT_TYPE, dayDate(picked)));
            }
        }, shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), shown.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMinDate(criticalDate.startCalendar.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(criticalDate.endCalendar.getTimeInMillis());
        dialog.show();
    }

    public void loadData(CustomDate date) {
        String day = DateUtils.formatMillis(date.startCalendar.getTimeInMillis(), DateUtils.DATE_COMPACT_FORMAT);
        subscribeDefault(service.getPresellBoxes(refreshing, day, 1));
        refreshing = false;
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        refreshing = pullToRefresh;
        loadData(currentDate);
    }
}
