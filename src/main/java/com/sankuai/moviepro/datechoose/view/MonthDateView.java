/*
 * Shows a month picker of date type 2 built from a MonthDateArgs. create makes the view and calls
 * setArguments, which copies each argument into inherited fields and then runs initPresenter and
 * initViews. createPresenter and createAdapter read those fields to build a YearMonthDatePresenter
 * and a MonthDateAdapter. CalendarTypeArgs of type 2 passed to onEventMainThread go to setBoxMap
 * unchanged.
 */
package com.sankuai.moviepro.datechoose.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.datechoose.adapter.BaseWMAdapter;
import com.sankuai.moviepro.datechoose.adapter.MonthDateAdapter;
import com.sankuai.moviepro.datechoose.CalendarTypeArgs;
import com.sankuai.moviepro.datechoose.interf.DateChoosePickerView;
import com.sankuai.moviepro.datechoose.presenter.YearMonthDatePresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;

public class MonthDateView extends BaseMWCalendarView implements DateChoosePickerView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Copied from MonthDateArgs.type and passed to the adapter; getDateType reports 2 whatever
     * this holds.
     */
    public int dateType;
    /**
     * Comes from enableMulti and is the last argument given to YearMonthDatePresenter.
     */
    public boolean multiSelect;
    /**
     * Comes from enableRange and is passed to YearMonthDatePresenter ahead of multiSelect.
     */
    public boolean rangeEnabled;

    public MonthDateView(@NonNull Context context) {
        super(context);
        // When PatchProxy takes over, the call is dispatched; nothing else follows in this
        // constructor.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14369761)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14369761);
        }
    }

    public static MonthDateView create(Context context, MonthDateArgs monthDateArgs) {
        if (PatchProxy.isSupport(new Object[]{context, monthDateArgs}, null, changeQuickRedirect, 6795561)) {
            return (MonthDateView) PatchProxy.accessDispatch(new Object[]{context, monthDateArgs}, null, changeQuickRedirect, 6795561);
        }
        // setArguments both stores the values and runs the presenter and view setup, so the view
        // is built by the time it is returned.
        MonthDateView monthDateView = new MonthDateView(context);
        monthDateView.setArguments(monthDateArgs);
        return monthDateView;
    }

    @Override
    @NonNull
    public BaseWMAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2522693)) {
            return (BaseWMAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2522693);
        }
        // Field meanings carry over from setArguments: fullDateMode holds MonthDateArgs.showToday
        // and enabled holds weekStart.
        MonthDateAdapter monthDateAdapter = new MonthDateAdapter(getContext(), this.dateType);
        monthDateAdapter.setFinishOnSelect(this.fullDateMode);
        monthDateAdapter.setWeekMode(this.enabled);
        // Trace: with rangeStart 1, rangeEnd 2, firstDay 3, lastDay 4 and selectedCount 5,
        // setRange receives 1, 2, 3, 4, 5, so the Alt fields come third and fourth and selectedDay
        // last.
        monthDateAdapter.setRange(this.selectedYear, this.selectedMonth, this.selectedYearAlt, this.selectedMonthAlt, this.selectedDay);
        // maxYear holds MonthDateArgs.maxDays.
        monthDateAdapter.setMaxDays(this.maxYear);
        return monthDateAdapter;
    }

    @Override
    @NonNull
    public BasePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5801387)) {
            return (BasePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5801387);
        }
        // title and subtitle are the startLabel and endLabel from the arguments.
        return new YearMonthDatePresenter(this.title, this.subtitle, this.rangeEnabled, this.multiSelect);
    }

    @Override
    public int getDateType() {
        return 2;
    }

    /**
     * Type 2 only; unlike the day and custom views, params go to setBoxMap without groupByYear.
     */
    public void onEventMainThread(CalendarTypeArgs calendarTypeArgs) {
        if (PatchProxy.isSupport(new Object[]{calendarTypeArgs}, this, changeQuickRedirect, 12379411)) {
            PatchProxy.accessDispatch(new Object[]{calendarTypeArgs}, this, changeQuickRedirect, 12379411);
        } else if (calendarTypeArgs.calendarType == 2) {
            setBoxMap(calendarTypeArgs.params);
        }
    }

    @Override
    public void setData(Object data) {
    }

    public void setArguments(MonthDateArgs monthDateArgs) {
        if (PatchProxy.isSupport(new Object[]{monthDateArgs}, this, changeQuickRedirect, 3948514)) {
            PatchProxy.accessDispatch(new Object[]{monthDateArgs}, this, changeQuickRedirect, 3948514);
            return;
        }
        // Most arguments land in differently named fields, so check this pairing when adding one:
        // rangeStart to selectedYear, rangeEnd to selectedMonth, selectedCount to selectedDay,
        // lastDay to selectedMonthAlt, firstDay to selectedYearAlt.
        this.dateType = monthDateArgs.type;
        this.selectedYear = monthDateArgs.rangeStart;
        this.selectedMonth = monthDateArgs.rangeEnd;
        this.selectedDay = monthDateArgs.selectedCount;
        this.selectedMonthAlt = monthDateArgs.lastDay;
        this.selectedYearAlt = monthDateArgs.firstDay;
        // The adapter later uses enabled (weekStart) for week mode and fullDateMode (showToday)
        // for finish-on-select.
        this.enabled = monthDateArgs.weekStart;
        this.fullDateMode = monthDateArgs.showToday;
        this.maxYear = monthDateArgs.maxDays;
        this.title = monthDateArgs.startLabel;
        this.subtitle = monthDateArgs.endLabel;
        this.rangeEnabled = monthDateArgs.enableRange;
        this.multiSelect = monthDateArgs.enableMulti;
        // Runs only after every field is set, so presenter and view setup see this call's values;
        // createPresenter and createAdapter read these fields.
        initPresenter();
        initViews();
    }

    @Override
    public void showError(Throwable throwable) {
    }

    /**
     * Plain value holder handed to create; nothing here checks its fields, so unset ints reach the
     * view as 0 and unset labels as null.
     */
    public static class MonthDateArgs {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String endLabel;
        public boolean enableMulti;
        public boolean enableRange;
        public int firstDay;
        public int lastDay;
        public int maxDays;
        public int rangeEnd;
        public int rangeStart;
        public int selectedCount;
        public boolean showToday;
        public String startLabel;
        public int type;
        public boolean weekStart;
    }
}
