/*
 * Picks a date range. onCreate reads the arguments with parseArguments, builds a
 * CustomDatePresenter for the page, switches off single choice, and copies the presenter's base
 * time, origin time, date limits and week count into inherited fields. When a range is chosen,
 * onRangeSelected packs the start and end times into a CustomDate of type 4, posts it on
 * RxEventBus as a DateChangeEvent tagged with the page, and finishes the host activity.
 */
package com.sankuai.moviepro.views.fragments.calendar;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.DateChangeEvent;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.mvp.presenters.calendar.CustomDatePresenter;

import java.util.Calendar;

public class CustomDateFragment extends NormalCalendarFragment {
    /**
     * In this class the presenter is read only in onCreate, to fill the inherited calendar bounds.
     */
    private CustomDatePresenter presenter;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static CustomDateFragment newInstance(Bundle data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 10721)) {
            return (CustomDateFragment) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 10721);
        } else {
            CustomDateFragment fragment = new CustomDateFragment();
            fragment.setArguments(data);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10722)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10722);
        } else {
            super.onCreate(savedInstanceState);
            parseArguments(getArguments());
            // Created after parseArguments, since the presenter is given page.
            presenter = new CustomDatePresenter(page);
            // Turned off here, unlike DayDateFragment, so that a start and an end time are
            // selected.
            singleChoice = false;
            baseTime = presenter.getBaseTime();
            referenceTime = presenter.getOriginTime();
            minDate = presenter.getMinDate();
            maxDate = presenter.getMaxDate();
            weekCount = presenter.getWeekCount();
        }
    }

    @Override
    protected void onRangeSelected(long startTime, long endTime) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime)}, this, changeQuickRedirect, false, 10723)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(startTime), new Long(endTime)}, this, changeQuickRedirect, false, 10723);
        } else {
            // Start and end get separate Calendar instances so the two bounds never share one
            // mutable object.
            Calendar startCalendar = DateUtils.getCalendar();
            startCalendar.setTimeInMillis(startTime);
            CustomDate customDate = new CustomDate();
            customDate.dateType = 4;
            customDate.startCalendar = startCalendar;

            Calendar endCalendar = DateUtils.getCalendar();
            endCalendar.setTimeInMillis(endTime);
            customDate.endCalendar = endCalendar;

            // The event carries the page so listeners can tell which screen the range belongs to.
            // It is posted before finish, so it is sent as the picker closes.
            RxEventBus.getInstance().post(new DateChangeEvent(customDate.dateType, page, customDate));
            getActivity().finish();
        }
    }
}
