/*
 * Builds a week-based calendar screen whose settings travel through fragment arguments.
 * newInstance packs a WeekDateArgs into a Bundle, and onCreate reads it back into page, weekModel
 * and the inherited selection fields before the base onCreate runs. Those values then configure
 * the WeekCalendarPresenter and the WeekCalendarAdapter built over the inherited dataList,
 * including the preselected start and end year-week pair and the selection limit. Data and errors
 * arriving through the view interface are ignored here.
 */
package com.sankuai.moviepro.views.fragments.calendar;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenter.BasePresenter;
import com.sankuai.moviepro.mvp.presenter.calendar.WeekCalendarPresenter;
import com.sankuai.moviepro.mvp.views.calendar.CalendarView2;
import com.sankuai.moviepro.views.adapter.calendar.BaseCalendarAdapter;
import com.sankuai.moviepro.views.adapter.calendar.WeekCalendarAdapter;

public class WeekDateFragment extends BaseCalendarFragment implements CalendarView2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int page;
    private boolean weekModel;

    /**
     * A plain holder for newInstance; each field maps to one argument key.
     */
    public static class WeekDateArgs {
        public int page;
        public boolean weekModel;
        public boolean singleModel;
        public int selectedStartYear;
        public int selectedStartWeek;
        public int selectedEndYear;
        public int selectedEndWeek;
        public int selectedMaxCount;
    }

    public static WeekDateFragment newInstance(WeekDateArgs args) {
        WeekDateFragment weekDateFragment;
        Bundle bundle;
        // When a redirect is installed, the fragment comes from it and no arguments are set here.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, 10733)) {
            weekDateFragment = (WeekDateFragment) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect, true, 10733);
        } else {
            weekDateFragment = new WeekDateFragment();
            bundle = new Bundle();
            bundle.putInt("page", args.page);
            bundle.putBoolean("week_model", args.weekModel);
            bundle.putInt("selected_startyear", args.selectedStartYear);
            bundle.putInt("selected_startweek", args.selectedStartWeek);
            bundle.putInt("selected_endyear", args.selectedEndYear);
            bundle.putInt("selected_endweek", args.selectedEndWeek);
            bundle.putBoolean("single_model", args.singleModel);
            bundle.putInt("selected_max_count", args.selectedMaxCount);
            weekDateFragment.setArguments(bundle);
        }
        return weekDateFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, 10734)) {
            PatchProxy.accessDispatchVoid(new Object[]{bundle}, this, changeQuickRedirect, false, 10734);
            return;
        }
        // Defaults apply only when a key is absent, which newInstance never allows: page -1,
        // weekModel false, singleModel true, maxCount 9999.
        Bundle args = getArguments();
        page = args.getInt("page", -1);
        weekModel = args.getBoolean("week_model", false);
        selectedStartYear = args.getInt("selected_startyear");
        selectedStartWeek = args.getInt("selected_startweek");
        selectedEndYear = args.getInt("selected_endyear");
        selectedEndWeek = args.getInt("selected_endweek");
        singleModel = args.getBoolean("single_model", true);
        maxCount = args.getInt("selected_max_count", 9999);
        // The fields are filled before super.onCreate, so they already hold their values for
        // anything the base class does in its own onCreate.
        super.onCreate(bundle);
    }

    @Override
    public void setData(Object obj) {
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public BasePresenter createPresenter() {
        // The presenter gets page and weekModel as read in onCreate.
        return changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10735) ? (BasePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10735) : new WeekCalendarPresenter(page, weekModel);
    }

    @Override
    protected BaseCalendarAdapter createAdapter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 10736)) {
            return (BaseCalendarAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 10736);
        }
        WeekCalendarAdapter adapter = new WeekCalendarAdapter(getSafeActivity(), dataList, page);
        // Passes every selection setting from onCreate to the adapter, including the year-week
        // pairs that mark the preselected range.
        adapter.setWeekModel(weekModel);
        adapter.setSingleModel(singleModel);
        adapter.setSelectedRange(selectedStartYear, selectedStartWeek, selectedEndYear, selectedEndWeek);
        adapter.setMaxCount(maxCount);
        return adapter;
    }

    @Override
    public boolean isYearBased() {
        return weekModel;
    }

    @Override
    protected int getSelectionMode() {
        return 1;
    }
}
