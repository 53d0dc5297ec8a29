/*
 * Shows a day calendar that picks either one day or, when the Bundle sets isRangeModel, a start
 * and end day, then reports the choice. create builds it with the host as callback and runs
 * inflateViews. inflateViews loads the limits into a DateRangePresenter, fixes single or range
 * mode and copies the presenter's bounds into the inherited fields before the base inflate.
 * onDateRangeChanged logs the pick and wraps it in a CustomDate of type 0 whose end is filled only
 * in range mode. It returns that as the activity result and over RxEventBus, then closes the host.
 * Between ON_CREATE and ON_DESTROY it handles type-0 CalendarTypeArgs from the bus.
 */
package com.sankuai.moviepro.datechoose.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.CalendarTypeArgs;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.interf.ChooseActivityView;
import com.sankuai.moviepro.datechoose.presenter.DateRangePresenter;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.CalendarBoxPresenter;

import java.util.Calendar;

public class DayDateView extends DateChooseView implements LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Bundle arguments;
    public Context context;
    /**
     * Read once in inflateViews and reused in onDateRangeChanged, so the layout and the result
     * follow the same mode.
     */
    public boolean isRangeModel;
    public DateRangePresenter presenter;

    public DayDateView(@NonNull Context context) {
        super(context);
        // When PatchProxy reports a replacement, that runs and the rest of the body is skipped;
        // most methods here open with the same guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 15327893)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 15327893);
            return;
        }
        this.context = context;
        // Layout mode 0 is in place before create runs inflateViews.
        this.layoutMode = 0;
    }

    public static DayDateView create(Bundle bundle, ChooseActivityView chooseActivityView) {
        if (PatchProxy.isSupport(new Object[]{bundle, chooseActivityView}, null, changeQuickRedirect, 11210865)) {
            return (DayDateView) PatchProxy.accessDispatch(new Object[]{bundle, chooseActivityView}, null, changeQuickRedirect, 11210865);
        }
        DayDateView dayDateView = new DayDateView(chooseActivityView.getContext());
        // The callback is set before inflating; onDateRangeChanged relies on it to finish the
        // host.
        dayDateView.callback = chooseActivityView;
        dayDateView.inflateViews(bundle);
        return dayDateView;
    }

    @Override // com.sankuai.moviepro.datechoose.view.DateChooseView
    public void inflateViews(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 10994553)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 10994553);
            return;
        }
        readArguments(bundle);
        // Unprefixed keys, unlike the custom_ keys that CustomDateView reads.
        String criticalStartDate = bundle.getString("criticalStartDate");
        String criticalEndDate = bundle.getString("criticalEndDate");
        // A missing key reads as false, which gives single-day mode.
        this.isRangeModel = bundle.getBoolean("isRangeModel");
        this.presenter = new DateRangePresenter(criticalStartDate, criticalEndDate);
        // Range mode clears singleMode and single mode sets it; no other state decides it here.
        if (this.isRangeModel) {
            this.singleMode = false;
        } else {
            this.singleMode = true;
        }
        this.weeHours = false;
        // Bounds come from the presenter and are set before super.inflateViews runs; the
        // presenter's day count is stored in monthCount.
        this.calendarStart = this.presenter.getStartTimeMillis();
        this.calendarEnd = this.presenter.getEndTimeMillis();
        this.minSelectableTime = this.presenter.getUsableStartMillis();
        this.maxSelectableTime = this.presenter.getUsableEndMillis();
        this.monthCount = this.presenter.getDayCount();
        super.inflateViews(bundle);
        // Only range mode changes visibility after the base inflate, hiding the tip and showing
        // the bottom bar; in single mode both stay as the base left them.
        if (this.isRangeModel) {
            this.tipText.setVisibility(View.GONE);
            this.bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives the picked start and end in epoch milliseconds; in single mode endMillis goes
     * unused.
     */
    @Override // com.sankuai.moviepro.datechoose.view.DateChooseView
    public void onDateRangeChanged(long startMillis, long endMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(startMillis), new Long(endMillis)}, this, changeQuickRedirect, 1202026)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startMillis), new Long(endMillis)}, this, changeQuickRedirect, 1202026);
            return;
        }
        // The now-calendar supplies only its settings; setTimeInMillis replaces its time with
        // startMillis.
        Calendar calendar = DateUtils.getNowCalendar();
        String todayDate = DateUtils.getTodayDate();
        String formatDateDay = DateUtils.formatDateDay(startMillis);
        // page_date comes from the inherited startTime rather than the picked day, and only the
        // start is logged as chosen_date, even in range mode.
        EventTracker.writeClickWithArgs("c_moviepro_g63a04p1", "b_moviepro_7357ba3g_mc", "page_date", DateUtils.formatDateDay(this.startTime), "today", todayDate, "chosen_date", formatDateDay);
        calendar.setTimeInMillis(startMillis);
        CustomDate customDate = new CustomDate();
        customDate.dateType = 0;
        customDate.startCalendar = calendar;
        // In single mode endCalendar is never assigned, so receivers get whatever a new CustomDate
        // holds there.
        if (this.isRangeModel) {
            // A fresh Calendar for the end, so it is not the same object as startCalendar.
            Calendar nowCalendar = DateUtils.getNowCalendar();
            nowCalendar.setTimeInMillis(endMillis);
            customDate.endCalendar = nowCalendar;
        }
        // The result Intent is set only under ChoiceMutilTypeDateActivity; otherwise the bus post
        // is the only output.
        if (this.context instanceof ChoiceMutilTypeDateActivity) {
            Intent intent = new Intent();
            intent.putExtra("date", customDate);
            ((ChoiceMutilTypeDateActivity) this.context).setResult(Activity.RESULT_OK, intent);
        }
        RxEventBus.getInstance().post(new DateCell(this.pageType, customDate));
        // Null when the view was built without create, in which case the host is left open.
        ChooseActivityView chooseActivityView = this.callback;
        if (chooseActivityView != null) {
            chooseActivityView.finish();
        }
    }

    /**
     * Handles only type 0, matching dateType 0 above; params are grouped by year before setBoxMap.
     */
    public void onEventMainThread(CalendarTypeArgs calendarTypeArgs) {
        if (PatchProxy.isSupport(new Object[]{calendarTypeArgs}, this, changeQuickRedirect, 9091590)) {
            PatchProxy.accessDispatch(new Object[]{calendarTypeArgs}, this, changeQuickRedirect, 9091590);
        } else if (calendarTypeArgs.calendarType == 0) {
            setBoxMap(CalendarBoxPresenter.groupByYear(calendarTypeArgs.params));
        }
    }

    public Bundle getArguments() {
        return this.arguments;
    }

    /**
     * Runs only once this object is added as a Lifecycle observer; the bus registration lasts
     * until onDestroy removes it.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15440232)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15440232);
        } else {
            RxEventBus.getInstance().register(this);
        }
    }

    /**
     * Removes the onCreate registration, so bus events stop reaching this view at ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 393495)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 393495);
        } else {
            RxEventBus.getInstance().unregister(this);
        }
    }

    /**
     * Stores the Bundle for getArguments only; inflateViews receives its Bundle directly.
     */
    public void setArguments(Bundle bundle) {
        this.arguments = bundle;
    }
}
