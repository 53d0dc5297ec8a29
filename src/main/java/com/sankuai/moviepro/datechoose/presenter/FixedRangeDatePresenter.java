/*
 * Parses a start date and an end date; for certain dateType values it moves the last selectable
 * day dateCount days past the parsed end. In every branch the displayed end is the last day of the
 * month that holds the usable end, and dayCount counts inclusively from the start to that month
 * end. Unlike DateRangePresenter, there is no fallback for empty or unparsable strings, so both
 * strings must parse under DateUtils.DATE_FORMAT.
 */
package com.sankuai.moviepro.datechoose.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;

import java.util.Calendar;

/**
 * 固定长度Presenter
 */
public class FixedRangeDatePresenter extends BaseDatePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FixedRangeDatePresenter(String startDate, String endDate, int dateType, int dateCount) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate, new Integer(dateType), new Integer(dateCount)}, this, changeQuickRedirect, 1440687)) {
            PatchProxy.accessDispatch(new Object[]{startDate, endDate, new Integer(dateType), new Integer(dateCount)}, this, changeQuickRedirect, 1440687);
            return;
        }
        initDates(startDate, endDate, dateType, dateCount);
    }

    public final void initDates(String startDateStr, String endDateStr, int dateType, int dateCount) {
        if (PatchProxy.isSupport(new Object[]{startDateStr, endDateStr, new Integer(dateType), new Integer(dateCount)}, this, changeQuickRedirect, 4782608)) {
            PatchProxy.accessDispatch(new Object[]{startDateStr, endDateStr, new Integer(dateType), new Integer(dateCount)}, this, changeQuickRedirect, 4782608);
            return;
        }
        startCalendar = DateUtils.parseCalendar(startDateStr, DateUtils.DATE_FORMAT);
        // The selectable start is the same Calendar object as the displayed start, not a copy.
        usableStartCalendar = startCalendar;
        switch (dateType) {
            case 0:
            case 8:
            case 11:
            case 15:
            case 34:
                // 可用结束日期向后延长dateCount天，为-1时延长60天
                usableEndCalendar = DateUtils.parseCalendar(endDateStr, DateUtils.DATE_FORMAT);
                // A dateCount of -1 becomes 60; for example, an end on the 1st with -1 gives a
                // usable end 60 days later. Any other value, including 0 or a negative one, is
                // added as given.
                dateCount = dateCount == -1 ? 60 : dateCount;
                usableEndCalendar.add(Calendar.DAY_OF_YEAR, dateCount);
                // The month end is taken from the extended date, so the extension can push the
                // displayed range into a later month.
                endCalendar = DateUtils.lastDayOfMonth(usableEndCalendar.getTimeInMillis());
                dayCount = DateUtils.daysBetween(startCalendar, endCalendar) + 1;
                break;
            default:
                // Other types keep the parsed end as the last selectable day, with no extension.
                usableEndCalendar = DateUtils.parseCalendar(endDateStr, DateUtils.DATE_FORMAT);
                endCalendar = DateUtils.lastDayOfMonth(usableEndCalendar.getTimeInMillis());
                // 需要加1，以实际包括头尾
                dayCount = DateUtils.daysBetween(startCalendar, endCalendar) + 1;
                break;
        }
    }

    @Override
    public void setLoading(boolean loading) {

    }
}
