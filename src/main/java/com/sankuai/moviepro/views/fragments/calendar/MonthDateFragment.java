/*
 * Month picker built on BaseCalendarFragment. newInstance packs a MonthDateArgs into an arguments
 * bundle, and onCreate unpacks it into page, the start and end year and month, singleModel and
 * maxCount. createPresenter builds a MonthDatePresenter for the page, and createAdapter builds a
 * MonthCalendarAdapter seeded with the same selection, single-mode flag and limit.
 * getSelectionMode returns 2, so the base class matches the selected item by month.
 */
package com.sankuai.moviepro.views.fragments.calendar;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.presenters.calendar.MonthDatePresenter;
import com.sankuai.moviepro.mvp.views.calendar.CalendarView;
import com.sankuai.moviepro.views.adapters.calendar.CalendarAdapter;
import com.sankuai.moviepro.views.adapters.calendar.MonthCalendarAdapter;

public class MonthDateFragment extends BaseCalendarFragment implements CalendarView {
    private int page;
    /**
     * A separate static redirect field for this class, apart from the changeQuickRedirect it
     * inherits from the base.
     */
    public static ChangeQuickRedirect changeQuickRedirect2;

    public static MonthDateFragment newInstance(MonthDateArgs args) {
        if (changeQuickRedirect2 != null && PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect2, true, 10699)) {
            return (MonthDateFragment) PatchProxy.accessDispatch(new Object[]{args}, null, changeQuickRedirect2, true, 10699);
        } else {
            MonthDateFragment fragment = new MonthDateFragment();
            Bundle data = new Bundle();
            // These keys must match the ones onCreate reads back; a mismatch silently yields the
            // defaults.
            data.putInt("page", args.page);
            data.putInt("selected_startyear", args.selectedStartYear);
            data.putInt("selected_startmonth", args.selectedStartMonth);
            data.putInt("selected_endyear", args.selectedEndYear);
            data.putInt("selected_endmonth", args.selectedEndMonth);
            data.putBoolean("single_model", args.singleModel);
            data.putInt("selected_max_count", args.selectedMaxCount);

            fragment.setArguments(data);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect2 != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect2, false, 10700)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect2, false, 10700);
        } else {
            Bundle args = getArguments();
            // page is read before super.onCreate, so it is already set if the base class's
            // onCreate calls createPresenter. It is -1 when the argument is absent.
            page = args.getInt("page", -1);
            super.onCreate(savedInstanceState);
            selectedStartYear = args.getInt("selected_startyear", 0);
            selectedStartMonth = args.getInt("selected_startmonth", 0);
            selectedEndYear = args.getInt("selected_endyear", 0);
            selectedEndMonth = args.getInt("selected_endmonth");

            // The defaults equal the base field defaults, so a missing key leaves single mode on
            // and the limit at 9999.
            singleModel = args.getBoolean("single_model", true);
            maxCount = args.getInt("selected_max_count", 9999);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return (changeQuickRedirect2 != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 10701)) ? (BasePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 10701) : new MonthDatePresenter(page);
    }

    @Override
    protected CalendarAdapter createAdapter() {
        if (changeQuickRedirect2 != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, 10702)) {
            return (CalendarAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, 10702);
        } else {
            // The adapter copies the selection once when it is created. Because createAdapter runs
            // from onActivityCreated, the fields read here were set by onCreate.
            MonthCalendarAdapter calendarAdapter = new MonthCalendarAdapter(getBaseActivity(), eventBus, page);
            calendarAdapter.setSingleModel(singleModel);
            calendarAdapter.setSelectedRange(selectedStartYear, selectedStartMonth, selectedEndYear, selectedEndMonth);
            calendarAdapter.setMaxCount(maxCount);
            return calendarAdapter;
        }
    }

    @Override
    protected int getSelectionMode() {
        // Any value other than 1 makes findSelectedPosition compare months; this one returns 2.
        return 2;
    }

    /**
     * Plain holder for newInstance. Its months are compared with Calendar.MONTH, which counts from
     * zero, so they need the same numbering for the initial scroll to find the selection.
     */
    public static class MonthDateArgs {
        public int page;
        public int selectedStartYear;
        public int selectedStartMonth;
        public int selectedEndYear;
        public int selectedEndMonth;
        public boolean singleModel;
        public int selectedMaxCount;
    }

    @Override
    public void setData(Object data) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
