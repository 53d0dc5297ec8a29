/*
 * Single-day calendar built on NormalCalendarView. A factory method binds the view to either a
 * dialog host or a DayDateListener. initViews reads unprefixed bundle keys into a DayDateHelper
 * and copies its bounds into the parent's fields before the parent builds the calendar. A chosen
 * day is posted on the event bus as a type 0 CalendarConfig holding only a start calendar. The
 * host is then finished, or the listener gets the start millis.
 */
package com.sankuai.moviepro.date_choose.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.date_choose.listener.DateChooseHost;
import com.sankuai.moviepro.date_choose.listener.DayDateListener;
import com.sankuai.moviepro.date_choose.model.CalendarConfig;
import com.sankuai.moviepro.date_choose.presenter.DayDateHelper;

import java.util.Calendar;

public class DayDateView extends NormalCalendarView {
    public static ChangeQuickRedirect patchRedirect8;
    public DateChooseHost dialogHost;
    public DayDateListener listener;
    private DayDateHelper dateHelper;
    private Bundle arguments;

    public DayDateView(@NonNull Context context) {
        super(context);
    }

    public static DayDateView create(Bundle bundle, DateChooseHost dialogHost) {
        if (PatchProxy.isSupport(new Object[]{bundle, dialogHost}, null, patchRedirect8, true, 9534, new Class[]{Bundle.class, DateChooseHost.class}, DayDateView.class)) {
            return (DayDateView)PatchProxy.accessDispatch(new Object[]{bundle, dialogHost}, null, patchRedirect8, true, 9534, new Class[]{Bundle.class, DateChooseHost.class}, DayDateView.class);
        }
        // The host's context builds the view, and the host is set before initViews runs.
        DayDateView dateView = new DayDateView(dialogHost.getContext());
        dateView.dialogHost = dialogHost;
        dateView.initViews(bundle);
        return dateView;
    }

    public static DayDateView create(Bundle bundle, DayDateListener listener) {
        if (PatchProxy.isSupport(new Object[]{bundle, listener}, null, patchRedirect8, true, 9535, new Class[]{Bundle.class, DayDateListener.class}, DayDateView.class)) {
            return (DayDateView)PatchProxy.accessDispatch(new Object[]{bundle, listener}, null, patchRedirect8, true, 9535, new Class[]{Bundle.class, DayDateListener.class}, DayDateView.class);
        }
        // The listener variant leaves dialogHost null, so onRangeSelected reports to the listener.
        DayDateView dateView = new DayDateView(listener.getContext());
        dateView.listener = listener;
        dateView.initViews(bundle);
        return dateView;
    }

    /**
     * Only stores the bundle; initViews uses its parameter instead.
     */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    @Override
    public void initViews(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect8, false, 9536, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect8, false, 9536, new Class[]{Bundle.class}, void.class);
            return;
        }
        readArguments(bundle);
        String criticalStartDate = bundle.getString("criticalStartDate");
        String criticalEndDate = bundle.getString("criticalEndDate");
        int criticalEndDay = bundle.getInt("criticalEndDay", 0);
        boolean isDay = bundle.getBoolean("is_day", true);
        // The end-day helper is used unless is_day is false and criticalEndDate is non-empty. For
        // example, is_day false with an empty end date still uses criticalEndDay (default 0).
        if (TextUtils.isEmpty(criticalEndDate) || isDay) {
            dateHelper = new DayDateHelper(page, criticalStartDate, criticalEndDay);
        } else {
            dateHelper = new DayDateHelper(page, criticalStartDate, criticalEndDate);
        }
        // singleChoice true makes the parent pick one day, and weeHours is turned off. All of
        // these are set before super.initViews.
        singleChoice = true;
        weeHours = false;
        monthStart = dateHelper.getMonthStart();
        bufferTime = dateHelper.getBufferTime();
        minTime = dateHelper.getMinTime();
        maxTime = dateHelper.getMaxTime();
        weekCount = dateHelper.getWeekCount();

        super.initViews(bundle);
    }

    @Override
    public void onRangeSelected(long startDate, long endDate) {
        if (PatchProxy.isSupport(new Object[]{new Long(startDate), new Long(endDate)}, this, patchRedirect8, false, 9537, new Class[]{Long.TYPE, Long.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startDate), new Long(endDate)}, this, patchRedirect8, false, 9537, new Class[]{Long.TYPE, Long.TYPE}, void.class);
            return;
        }
        Calendar startCalendar = DateUtils.getCalendar();
        startCalendar.setTimeInMillis(startDate);
        // endDate is ignored. Only the start calendar goes into the config, and only startDate
        // reaches the listener.
        CalendarConfig config = new CalendarConfig();
        config.setType(0);
        config.setStartCalendar(startCalendar);
        eventBus.post(new DateChooseEvent(page, config));

        // A dialog host takes precedence over a listener. With neither set, only the event is
        // posted.
        if (dialogHost != null) {
            dialogHost.finish();
        } else if (listener != null) {
            listener.onDaySelected(startDate);
        }
    }
}
