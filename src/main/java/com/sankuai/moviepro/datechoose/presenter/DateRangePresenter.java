/*
 * Builds the range from two date strings. The constructor parses them through initDates and
 * rejects the object if any of the four calendars is still null. The parsed start is both the
 * displayed and the selectable start, and the parsed end is the last selectable day. The displayed
 * range runs on to the last day of that end's month, and dayCount counts its days inclusively.
 */
package com.sankuai.moviepro.datechoose.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;

import java.text.DateFormat;
import java.util.Calendar;

/**
 * 根据日期范围创建Presenter
 */
public class DateRangePresenter extends BaseDatePresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DateRangePresenter(String startDate, String endDate) {
        if (PatchProxy.isSupport(new Object[]{startDate, endDate}, this, changeQuickRedirect, 3101275)) {
            PatchProxy.accessDispatch(new Object[]{startDate, endDate}, this, changeQuickRedirect, 3101275);
            return;
        }
        initDates(startDate, DateUtils.DATE_FORMAT, endDate, DateUtils.DATE_FORMAT);
        // initDates replaces empty or unparsable strings with the current date, so this check
        // mainly guards the remaining DateUtils results, such as the month-end calendar.
        if (startCalendar == null || endCalendar == null || usableStartCalendar == null || usableEndCalendar == null) {
            throw new RuntimeException("You must initialize startDate、endDate、useableStart and useableEnd!");
        }
    }

    public final void initDates(String startDateStr, ThreadLocal<DateFormat> startFormat, String endDateStr, ThreadLocal<DateFormat> endFormat) {
        if (PatchProxy.isSupport(new Object[]{startDateStr, startFormat, endDateStr, endFormat}, this, changeQuickRedirect, 2020958)) {
            PatchProxy.accessDispatch(new Object[]{startDateStr, startFormat, endDateStr, endFormat}, this, changeQuickRedirect, 2020958);
            return;
        }
        // The string is parsed twice: once to test for null and once more for the value that is
        // kept.
        if (TextUtils.isEmpty(startDateStr) || DateUtils.parseCalendar(startDateStr, startFormat) == null) {
            startCalendar = DateUtils.getNowCalendar();
        } else {
            startCalendar = DateUtils.parseCalendar(startDateStr, startFormat);
        }
        // Plain reference assignment: both fields point at the same Calendar object, so changing
        // one changes the other.
        usableStartCalendar = startCalendar;
        if (TextUtils.isEmpty(endDateStr) || DateUtils.parseCalendar(endDateStr, endFormat) == null) {
            usableEndCalendar = DateUtils.getNowCalendar();
        } else {
            usableEndCalendar = DateUtils.parseCalendar(endDateStr, endFormat);
        }
        usableEndCalendar.add(Calendar.DAY_OF_MONTH, 0);
        // Extends the displayed range to the end of the month. For example, a usable end on the
        // 10th of a month gives endCalendar on that month's last day, so dayCount includes the
        // trailing days that cannot be chosen.
        endCalendar = DateUtils.lastDayOfMonth(usableEndCalendar.getTimeInMillis());
        // The +1 counts both ends, so a start and end on the same day give 1.
        dayCount = DateUtils.daysBetween(startCalendar, endCalendar) + 1;
    }

    @Override
    public void setLoading(boolean loading) {

    }
}
