/*
 * Range calendar built on NormalCalendarView. A factory method binds the view to either a dialog
 * host or a listener. initViews turns the bundle's custom_* keys into a CustomDateHelper and
 * copies its month start, buffer, min, max and week count into the parent's fields before the
 * parent builds the calendar. A chosen range is posted on the event bus as a type 4 CalendarConfig
 * with start and end calendars. The dialog host is then finished, or the listener is told.
 */
package com.sankuai.moviepro.date_choose.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.date_choose.DateChooseEvent;
import com.sankuai.moviepro.date_choose.listener.CustomDateListener;
import com.sankuai.moviepro.date_choose.listener.DateChooseHost;
import com.sankuai.moviepro.date_choose.model.CalendarConfig;
import com.sankuai.moviepro.date_choose.presenter.CustomDateHelper;

import java.util.Calendar;

public class CustomDateView extends NormalCalendarView {
    public static ChangeQuickRedirect patchRedirect7;
    private CustomDateHelper dateHelper;
    private Bundle arguments;
    public DateChooseHost dialogHost;
    public CustomDateListener listener;

    public CustomDateView(@NonNull Context context) {
        super(context);
    }

    public static CustomDateView create(Bundle bundle, DateChooseHost dialogHost) {
        if (PatchProxy.isSupport(new Object[]{bundle, dialogHost}, null, patchRedirect7, true, 9530, new Class[]{Bundle.class, DateChooseHost.class}, CustomDateView.class)) {
            return (CustomDateView)PatchProxy.accessDispatch(new Object[]{bundle, dialogHost}, null, patchRedirect7, true, 9530, new Class[]{Bundle.class, DateChooseHost.class}, CustomDateView.class);
        }
        // The view is built with the host's context. listener stays null, so a selection finishes
        // the host.
        CustomDateView dateView = new CustomDateView(dialogHost.getContext());
        dateView.dialogHost = dialogHost;
        // The host is assigned before initViews, so it is already in place while the calendar is
        // built.
        dateView.initViews(bundle);
        return dateView;
    }

    public static CustomDateView create(Bundle bundle, CustomDateListener listener) {
        if (PatchProxy.isSupport(new Object[]{bundle, listener}, null, patchRedirect7, true, 9531, new Class[]{Bundle.class, CustomDateListener.class}, CustomDateView.class)) {
            return (CustomDateView)PatchProxy.accessDispatch(new Object[]{bundle, listener}, null, patchRedirect7, true, 9531, new Class[]{Bundle.class, CustomDateListener.class}, CustomDateView.class);
        }
        // The listener variant leaves dialogHost null, so a selection reaches the listener.
        CustomDateView dateView = new CustomDateView(listener.getContext());
        dateView.listener = listener;
        dateView.initViews(bundle);
        return dateView;
    }

    /**
     * Only stores the bundle; initViews reads its own parameter, not this field.
     */
    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    @Override
    public void initViews(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, patchRedirect7, false, 9532, new Class[]{Bundle.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, patchRedirect7, false, 9532, new Class[]{Bundle.class}, void.class);
            return;
        }
        readArguments(bundle);
        String criticalStartDate = bundle.getString("custom_criticalStartDate");
        String criticalEndDate = bundle.getString("custom_criticalEndDate");
        int criticalEndDay = bundle.getInt("custom_criticalEndDay", 0);
        // custom_is_day defaults to true, which builds the helper from the end-day count (default
        // 0). false builds it from the custom_criticalEndDate string instead.
        if(bundle.getBoolean("custom_is_day",true)){
            dateHelper = new CustomDateHelper(page, criticalStartDate, criticalEndDay);
        }else {
            dateHelper = new CustomDateHelper(page, criticalStartDate, criticalEndDate);
        }
        // singleChoice false selects range picking. These fields are set ahead of super.initViews
        // so they already hold the helper's values when the parent's initialisation runs.
        singleChoice = false;
        monthStart = dateHelper.getMonthStart();
        bufferTime = dateHelper.getBufferTime();
        minTime = dateHelper.getMinTime();
        maxTime = dateHelper.getMaxTime();
        weekCount = dateHelper.getWeekCount();

        super.initViews(bundle);
    }

    @Override
    public void onRangeSelected(long startDate, long endDate) {
        if (PatchProxy.isSupport(new Object[]{new Long(startDate), new Long(endDate)}, this, patchRedirect7, false, 9533, new Class[]{Long.TYPE, Long.TYPE}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startDate), new Long(endDate)}, this, patchRedirect7, false, 9533, new Class[]{Long.TYPE, Long.TYPE}, void.class);
            return;
        }
        // DateUtils.getCalendar supplies the Calendar, which then gets the start millis; the end
        // calendar below is built the same way.
        Calendar startCalendar = DateUtils.getCalendar();
        startCalendar.setTimeInMillis(startDate);

        // 事件驱动
        CalendarConfig config = new CalendarConfig();
        config.setType(4);
        config.setStartCalendar(startCalendar);

        Calendar endCalendar = DateUtils.getCalendar();
        endCalendar.setTimeInMillis(endDate);
        config.setEndCalendar(endCalendar);
        // The event is posted before the host or listener is notified.
        eventBus.post(new DateChooseEvent(page, config));

        // A dialog host takes precedence over a listener. With neither set, only the event is
        // posted.
        if (dialogHost != null) {
            dialogHost.finish();
        } else if (listener != null) {
            listener.onRangeSelected(startDate, endDate);
        }
    }
}
