/*
 * Shows a calendar for choosing a start and end date within fixed limits, then reports the choice.
 * create builds the view, makes the host its callback and runs inflateViews. inflateViews reads
 * the limits from the Bundle into a FixedRangeDatePresenter and copies its times into the
 * inherited calendar fields before the base inflate. When a range is picked, onDateRangeChanged
 * logs it and packs it into a CustomDate of type 4. It then returns that as the activity result
 * and over RxEventBus, and closes the host. Between ON_CREATE and ON_DESTROY the view is on the
 * bus and handles only type-4 CalendarTypeArgs.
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
import com.sankuai.moviepro.datechoose.presenter.FixedRangeDatePresenter;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.CalendarBoxPresenter;

import java.util.Calendar;

public class CustomDateView extends DateChooseView implements LifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only by getArguments and setArguments; inflateViews reads the Bundle passed to it, not
     * this field.
     */
    public Bundle arguments;
    public Context context;
    /**
     * Created anew on each inflateViews call from the Bundle's limits, and the only source of the
     * calendar bounds set there.
     */
    public FixedRangeDatePresenter presenter;

    public CustomDateView(@NonNull Context context) {
        super(context);
        // When PatchProxy reports a replacement for this constructor, that runs instead and the
        // rest of the body is skipped; most methods below open with the same guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11869824)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11869824);
            return;
        }
        this.context = context;
        // Set in the constructor, before create calls inflateViews, so the layout mode is already
        // 4 when the base view inflates.
        this.layoutMode = 4;
    }

    public static CustomDateView create(Bundle bundle, ChooseActivityView chooseActivityView) {
        if (PatchProxy.isSupport(new Object[]{bundle, chooseActivityView}, null, changeQuickRedirect, 10767712)) {
            return (CustomDateView) PatchProxy.accessDispatch(new Object[]{bundle, chooseActivityView}, null, changeQuickRedirect, 10767712);
        }
        // The view takes its Context from the host, so the instanceof check in onDateRangeChanged
        // sees whatever that host returns.
        CustomDateView customDateView = new CustomDateView(chooseActivityView.getContext());
        // Set before inflating; onDateRangeChanged uses it to close the host once a range is
        // chosen.
        customDateView.callback = chooseActivityView;
        customDateView.inflateViews(bundle);
        return customDateView;
    }

    @Override // com.sankuai.moviepro.datechoose.view.DateChooseView
    public void inflateViews(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, 8739982)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, 8739982);
            return;
        }
        readArguments(bundle);
        // Keys here carry a custom_ prefix, while DayDateView reads unprefixed keys for its own
        // limits.
        String criticalStartDate = bundle.getString("custom_criticalStartDate");
        String criticalEndDate = bundle.getString("custom_criticalEndDate");
        // page and presale_count read as 0 when missing, as Bundle.getInt does by default.
        this.presenter = new FixedRangeDatePresenter(criticalStartDate, criticalEndDate, bundle.getInt("page"), bundle.getInt("presale_count"));
        // Two-ended selection: onDateRangeChanged always fills both the start and the end of the
        // result.
        this.singleMode = false;
        // All bounds are copied before super.inflateViews so they are already set when it runs;
        // the presenter's day count goes into monthCount.
        this.calendarStart = this.presenter.getStartTimeMillis();
        this.calendarEnd = this.presenter.getEndTimeMillis();
        this.minSelectableTime = this.presenter.getUsableStartMillis();
        this.maxSelectableTime = this.presenter.getUsableEndMillis();
        this.monthCount = this.presenter.getDayCount();
        super.inflateViews(bundle);
        // These visibility changes come after super.inflateViews so they override whatever it
        // left: the bottom bar shows and the tip is hidden.
        this.bottomLayout.setVisibility(View.VISIBLE);
        this.tipText.setVisibility(View.GONE);
    }

    /**
     * Receives the picked range in epoch milliseconds and completes the screen, finishing the host
     * when a callback is set.
     */
    @Override // com.sankuai.moviepro.datechoose.view.DateChooseView
    public void onDateRangeChanged(long startMillis, long endMillis) {
        if (PatchProxy.isSupport(new Object[]{new Long(startMillis), new Long(endMillis)}, this, changeQuickRedirect, 9948245)) {
            PatchProxy.accessDispatch(new Object[]{new Long(startMillis), new Long(endMillis)}, this, changeQuickRedirect, 9948245);
            return;
        }
        // Only the calendar's settings are kept; setTimeInMillis replaces its time with
        // startMillis two steps later.
        Calendar calendar = DateUtils.getNowCalendar();
        // Logged before the result is built, with today's date plus the start and end, each
        // formatted as a day.
        EventTracker.writeClickWithArgs("c_moviepro_g63a04p1", "b_moviepro_rsdysv3w_mc", "today", DateUtils.getTodayDate(), "begin_date", DateUtils.formatDateDay(startMillis), "end_date", DateUtils.formatDateDay(endMillis));
        calendar.setTimeInMillis(startMillis);
        CustomDate customDate = new CustomDate();
        customDate.dateType = 4;
        customDate.startCalendar = calendar;
        // A second Calendar, so start and end are separate objects rather than one instance
        // overwritten twice.
        Calendar nowCalendar = DateUtils.getNowCalendar();
        nowCalendar.setTimeInMillis(endMillis);
        customDate.endCalendar = nowCalendar;
        // The Intent result is set only under ChoiceMutilTypeDateActivity; in any other host the
        // bus post below is the only way the choice leaves this view.
        if (this.context instanceof ChoiceMutilTypeDateActivity) {
            Intent intent = new Intent();
            intent.putExtra("date", customDate);
            ((ChoiceMutilTypeDateActivity) this.context).setResult(Activity.RESULT_OK, intent);
        }
        // The posted DateCell carries this view's inherited pageType alongside the chosen dates.
        RxEventBus.getInstance().post(new DateCell(this.pageType, customDate));
        // create always sets callback, but a view made with the constructor alone has none, hence
        // the null check.
        ChooseActivityView chooseActivityView = this.callback;
        if (chooseActivityView != null) {
            chooseActivityView.finish();
        }
    }

    /**
     * Only type 4 is handled here; its params are grouped by year before they reach setBoxMap, and
     * other types are left to the views that match them.
     */
    public void onEventMainThread(CalendarTypeArgs calendarTypeArgs) {
        if (PatchProxy.isSupport(new Object[]{calendarTypeArgs}, this, changeQuickRedirect, 10533759)) {
            PatchProxy.accessDispatch(new Object[]{calendarTypeArgs}, this, changeQuickRedirect, 10533759);
        } else if (calendarTypeArgs.calendarType == 4) {
            setBoxMap(CalendarBoxPresenter.groupByYear(calendarTypeArgs.params));
        }
    }

    public Bundle getArguments() {
        return this.arguments;
    }

    /**
     * These two handlers run only once this object is added as an observer to a Lifecycle;
     * registering here limits bus delivery to the span up to onDestroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16007922)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16007922);
        } else {
            RxEventBus.getInstance().register(this);
        }
    }

    /**
     * Undoes the onCreate registration, so CalendarTypeArgs stop reaching this view after
     * ON_DESTROY.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1971453)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1971453);
        } else {
            RxEventBus.getInstance().unregister(this);
        }
    }

    public void setArguments(Bundle bundle) {
        this.arguments = bundle;
    }
}
