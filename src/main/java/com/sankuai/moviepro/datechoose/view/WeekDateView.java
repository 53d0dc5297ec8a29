/*
 * A week-based calendar picker built on BaseMWCalendarView. newInstance creates the view and then
 * calls setArguments, which copies WeekDateArgs into fields, creates a GlobalDatePresenter from
 * offset, title, subtitle and keepSelection, and builds the views. createAdapter passes those same
 * fields into a WeekDateAdapter. CalendarTypeArgs events with calendarType 1 refresh the box map;
 * setData and showError do nothing.
 */
package com.sankuai.moviepro.datechoose.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sankuai.moviepro.datechoose.CalendarTypeArgs;
import com.sankuai.moviepro.datechoose.adapter.BaseWMAdapter;
import com.sankuai.moviepro.datechoose.adapter.WeekDateAdapter;
import com.sankuai.moviepro.datechoose.interf.DateChoosePickerView;
import com.sankuai.moviepro.datechoose.presenter.GlobalDatePresenter;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;

public class WeekDateView extends BaseMWCalendarView implements DateChoosePickerView {
    public int offset;
    public boolean enabled2;
    public int dateType;
    public boolean keepSelection;

    public WeekDateView(@NonNull Context context) {
        super(context);
        // Offset is -100 until setArguments overwrites it; both isValidIndex checks read this
        // value.
        offset = -100;
    }

    public static WeekDateView newInstance(Context context, WeekDateArgs args){
        WeekDateView view = new WeekDateView(context);
        view.setArguments(args);
        return view;
    }

    @Override
    public BaseWMAdapter createAdapter() {
        WeekDateAdapter adapter = new WeekDateAdapter(getContext(), dateType);
        // The first flag is true exactly when isLunarMode would return true.
        adapter.setDisplayFlags(GlobalDatePresenter.isValidIndex(offset), enabled2);
        adapter.setFinishOnSelect(fullDateMode);
        adapter.setWeekMode(enabled);
        adapter.setRange(selectedYear, selectedYearLunar, selectedYearAlt, selectedDayAlt);
        adapter.setMaxDays(maxYear);
        return adapter;
    }

    public void onEventMainThread(CalendarTypeArgs args) {
        // Events with any other calendarType are ignored.
        if (args.calendarType == 1) {
            setBoxMap(args.params);
        }
    }

    public static class WeekDateArgs {
        public int dateType;
        public int offset;
        public boolean enabled;
        public boolean dateListener;
        public boolean resultListener;
        public int selectedYear;
        public int selectedYearLunar;
        public int selectedYearAlt;
        public int selectedDayAlt;
        public int maxYear;
        public String startText;
        public String endText;
        public boolean keepSelection;
    }

    /**
     * Fields are renamed on the way in: args.enabled goes to enabled2, args.resultListener to
     * enabled (week mode), args.dateListener to fullDateMode, and startText and endText to title
     * and subtitle.
     */
    public void setArguments(WeekDateArgs args){
        this.dateType = args.dateType;
        this.offset = args.offset;
        enabled2 = args.enabled;
        selectedYear = args.selectedYear;
        selectedYearLunar = args.selectedYearLunar;
        selectedYearAlt = args.selectedYearAlt;
        selectedDayAlt = args.selectedDayAlt;
        fullDateMode = args.dateListener;
        enabled = args.resultListener;
        maxYear = args.maxYear;
        title = args.startText;
        subtitle = args.endText;
        keepSelection = args.keepSelection;
        // The presenter is built after the fields are assigned, because createPresenter reads
        // offset, title, subtitle and keepSelection; called any earlier, it would receive offset
        // -100.
        initPresenter();
        initViews();
    }

    @Override
    public BasePresenter createPresenter() {
        return new GlobalDatePresenter(offset, title, subtitle, keepSelection);
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public boolean isLunarMode() {
        // Derived from offset with the same check that sets the adapter's first display flag.
        return GlobalDatePresenter.isValidIndex(offset);
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public int getDateType() {
        // Returns 1 whatever the dateType field holds.
        return 1;
    }
}
