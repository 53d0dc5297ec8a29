/*
 * Builds the month calendar page on top of BaseCalendarView. newInstance creates the view and
 * hands it a MonthArgs. setArguments copies those values into the inherited selection fields, then
 * runs initPresenter and initLayout. initPresenter caches the EventCenter singleton, which
 * createAdapter later passes to MonthAdapter along with startYear, the selection range and the
 * range limit. createPresenter builds a MonthPresenter from startYear and startDateText, so the
 * fields must be filled before either factory runs and setArguments is the required entry point.
 */
package com.sankuai.moviepro.date_choose.view;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.c.EventCenter;
import com.sankuai.moviepro.date_choose.adapter.BaseCalendarAdapter;
import com.sankuai.moviepro.date_choose.adapter.MonthAdapter;
import com.sankuai.moviepro.date_choose.b.DateTypeView;
import com.sankuai.moviepro.date_choose.c.MonthPresenter;
import com.sankuai.moviepro.date_choose.mvp.BasePresenter;

public class MonthDateView extends BaseCalendarView implements DateTypeView {
    /**
     * Checked by every PatchProxy guard in this class; when a guard reports support, the call goes
     * to accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private int startYear;
    /**
     * Null until initPresenter runs; createAdapter hands it to MonthAdapter.
     */
    private EventCenter dataManager;

    public MonthDateView(@NonNull Context context) {
        super(context);
    }

    public static MonthDateView newInstance(Context context, MonthArgs args) {
        if (PatchProxy.isSupport(new Object[]{context, args}, null, changeQuickRedirect, true, 9538, new Class[]{Context.class, MonthArgs.class}, MonthDateView.class)) {
            return (MonthDateView) PatchProxy.accessDispatch(new Object[]{context, args}, null, changeQuickRedirect, true, 9538, new Class[]{Context.class, MonthArgs.class}, MonthDateView.class);
        } else {
            MonthDateView monthDateView = new MonthDateView(context);
            monthDateView.setArguments(args);
            return monthDateView;
        }

    }

    @Override
    public void initPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9539, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9539, new Class[0], Void.TYPE);
            return;
        }
        dataManager = EventCenter.getInstance();
        super.initPresenter();
    }

    public void setArguments(MonthArgs args) {
        if (PatchProxy.isSupport(new Object[]{args}, this, changeQuickRedirect, false, 9540, new Class[]{MonthArgs.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{args}, this, changeQuickRedirect, false, 9540, new Class[]{MonthArgs.class}, Void.TYPE);
            return;
        }
        // MonthArgs fields map as a to startYear, b to isSingleSelect, c and d to the selected
        // year and month, e and f to the end year and month, g to unsetValue, h to startDateText.
        this.startYear = args.a;
        this.selectedYear = args.c;
        this.selectedMonth = args.d;
        this.endYear = args.e;
        this.endMonth = args.f;
        this.isSingleSelect = args.b;
        this.unsetValue = args.g;
        this.startDateText = args.h;
        // Runs after the copies above so the presenter and adapter factories see the new values.
        initPresenter();
        initLayout();
    }

    @Override
    public BasePresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9541, new Class[0], BasePresenter.class)) {
            return (BasePresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9541, new Class[0], BasePresenter.class);
        } else {
            return new MonthPresenter(startYear, startDateText);
        }

    }

    @Override
    public BaseCalendarAdapter createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 9542, new Class[0], BaseCalendarAdapter.class)) {
            return (BaseCalendarAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 9542, new Class[0], BaseCalendarAdapter.class);
        } else {
            MonthAdapter adapter = new MonthAdapter(getContext(), dataManager, startYear);
            adapter.setSingleMode(isSingleSelect);
            adapter.setSelectionRange(selectedYear, selectedMonth, endYear, endMonth);
            // unsetValue, taken from MonthArgs.g, becomes the adapter's maximum range.
            adapter.setMaxRange(unsetValue);
            return adapter;
        }

    }

    @Override
    public int getDateType() {
        // Fixed code 2 for the month page; WeekDateView answers 1.
        return 2;
    }

    public static class MonthArgs {
        public int a;
        public boolean b;
        public int c;
        public int d;
        public int e;
        public int f;
        public int g;
        public String h;
    }
}
