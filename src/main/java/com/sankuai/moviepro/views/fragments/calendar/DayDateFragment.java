/*
 * Picks a single day. onCreate reads the arguments with parseArguments, builds a DayDatePresenter
 * for the page, turns on single choice with weeHours off, and copies the presenter's base time,
 * origin time, date limits and week count into inherited fields. onRangeSelected wraps only the
 * start time in a CustomDate of type 0, posts it on RxEventBus as a DateChangeEvent tagged with
 * the page, and finishes the host activity.
 */
package com.sankuai.moviepro.views.fragments.calendar;

import android.os.Bundle;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.DateChangeEvent;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.mvp.presenters.calendar.DayDatePresenter;

import java.util.Calendar;

public class DayDateFragment extends NormalCalendarFragment {
    private DayDatePresenter presenter;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static DayDateFragment newInstance(Bundle data) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, 10791)) {
            return (DayDateFragment) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, 10791);
        } else {
            DayDateFragment fragment = new DayDateFragment();
            fragment.setArguments(data);
            return fragment;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10792)) {
            PatchProxy.accessDispatchVoid(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10792);
        } else {
            super.onCreate(savedInstanceState);
            parseArguments(getArguments());
            // Created after parseArguments, since the presenter is given page.
            presenter = new DayDatePresenter(page);
            // Single choice means one day is picked, and weeHours is switched off for this picker.
            singleChoice = true;
            weeHours = false;
            baseTime = presenter.getBaseTime();
            referenceTime = presenter.getOriginTime();
            minDate = presenter.getMinDate();
            maxDate = presenter.getMaxDate();
            weekCount = presenter.getWeekCount();
        }
    }

    @Override
    protected void onRangeSelected(long startTime, long endTime) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{new Long(startTime), new Long(endTime)}, this, changeQuickRedirect, false, 10793)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Long(startTime), new Long(endTime)}, this, changeQuickRedirect, false, 10793);
        } else {
            // Only startTime is used: endTime is ignored, and the CustomDate's end calendar is
            // left unset.
            Calendar calendar = DateUtils.getCalendar();
            calendar.setTimeInMillis(startTime);
            CustomDate customDate = new CustomDate();
            customDate.dateType = 0;
            customDate.startCalendar = calendar;
            // Type 0 marks a single-day result for listeners. The event is posted before the
            // activity finishes.
            RxEventBus.getInstance().post(new DateChangeEvent(customDate.dateType, page, customDate));
            getActivity().finish();
        }
    }
}
