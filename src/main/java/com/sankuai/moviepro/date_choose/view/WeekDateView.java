/*
 * Builds the week calendar page in the same way as the month view, but keyed by week numbers.
 * newInstance creates the view and applies a WeekArgs. setArguments copies the values into the
 * inherited fields plus startYear and weekLabel, then runs initPresenter, which caches the
 * EventCenter singleton, and initLayout. createPresenter passes weekLabel and startDateText to
 * WeekPresenter, and createAdapter passes the EventCenter and startYear to WeekAdapter with the
 * selection range and limit. A non-empty weekLabel turns on both current-week marking in the
 * adapter and isRangeSelection.
 */
package com.sankuai.moviepro.date_choose.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.c.EventCenter;
import com.sankuai.moviepro.date_choose.adapter.BaseCalendarAdapter;
import com.sankuai.moviepro.date_choose.adapter.WeekAdapter;
import com.sankuai.moviepro.date_choose.b.DateTypeView;
import com.sankuai.moviepro.date_choose.c.WeekPresenter;
import com.sankuai.moviepro.date_choose.mvp.BasePresenter;

public class WeekDateView extends BaseCalendarView implements DateTypeView {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int startYear;
    /**
     * Null and empty count as absent through TextUtils.isEmpty; for example "" makes
     * isRangeSelection return false and leaves the current week unmarked.
     */
    private String weekLabel;
    private EventCenter dataManager;

    public WeekDateView(@NonNull Context context) {
        super(context);
    }

    public static WeekDateView newInstance(Context context, WeekArgs args) {
        if (PatchProxy.isSupport(new Object[]{context, args}, null, changeQuickRedirect, true, 9572, new Class[]{Context.class, WeekArgs.class}, WeekDateView.class)) {
            return (WeekDateView) PatchProxy.accessDispatch(new Object[]{context, args}, null, changeQuickRedirect, true, 9572, new Class[]{Context.class, WeekArgs.class}, WeekDateView.class);
        } else {
            WeekDateView weekDateView = new WeekDateView(context);
            weekDateView.setArguments(args);
            return weekDateView;
        }

    }

    @Override
    public void initPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9573, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9573, new Class[0], Void.TYPE);
            return;
        }
        // Assigned here so createAdapter has an EventCenter to hand to WeekAdapter.
        dataManager = EventCenter.getInstance();
        super.initPresenter();
    }

    public void setArguments(WeekArgs args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, 9574, new Class[]{WeekArgs.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, 9574, new Class[]{WeekArgs.class}, Void.TYPE);
            return;
        }
        // Unlike MonthArgs, b here is the label and c the single-select flag: a goes to startYear,
        // b to weekLabel, c to isSingleSelect, d and e to the selected year and week, f and g to
        // the end year and week, h to unsetValue, i to startDateText.
        this.startYear = args.a;
        this.weekLabel = args.b;
        this.selectedYear = args.d;
        this.selectedWeek = args.e;
        this.endYear = args.f;
        this.endWeek = args.g;
        this.isSingleSelect = args.c;
        this.unsetValue = args.h;
        this.startDateText = args.i;
        // Must follow the copies above, since the presenter and adapter factories read those
        // fields.
        initPresenter();
        initLayout();
    }

    @Override
    public BasePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9575, new Class[0], BasePresenter.class)) {
            return (BasePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9575, new Class[0], BasePresenter.class);
        } else {
            WeekPresenter weekPresenter = new WeekPresenter(weekLabel, startDateText);
            return weekPresenter;
        }

    }

    @Override
    public BaseCalendarAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9576, new Class[0], BaseCalendarAdapter.class)) {
            return (BaseCalendarAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9576, new Class[0], BaseCalendarAdapter.class);
        } else {
            WeekAdapter adapter = new WeekAdapter(getContext(), dataManager, startYear);
            adapter.setCurrentWeekMarked(!TextUtils.isEmpty(weekLabel));
            adapter.setSingleMode(isSingleSelect);
            adapter.setSelectionRange(selectedYear, selectedWeek, endYear, endWeek);
            adapter.setMaxRange(unsetValue);
            return adapter;
        }

    }

    @Override
    public boolean isRangeSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9577, new Class[0], Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9577, new Class[0], Boolean.TYPE);
        } else {
            // Uses the same emptiness test that createAdapter passes to setCurrentWeekMarked, so
            // both agree for a given label.
            return !TextUtils.isEmpty(weekLabel);
        }

    }

    @Override
    public int getDateType() {
        // Fixed code 1 for the week page; the month view answers 2.
        return 1;
    }

    /**
     * Read once by setArguments; its primitives are copied there, so later edits to this object do
     * not reach the view.
     */
    public static class WeekArgs {
        public int a;
        public String b;
        public boolean c;
        public int d;
        public int e;
        public int f;
        public int g;
        public int h;
        public String i;
    }

}
