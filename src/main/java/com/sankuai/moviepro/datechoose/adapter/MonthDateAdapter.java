/*
 * Decides how each month cell of a date picker is drawn and labelled, and whether a chosen span of
 * months is too long. The constructor records the current month and year. setRange stores the
 * selected start and end in inherited fields, and getDateState, isOverRange and getDateLabels then
 * read those fields for each CustomDate cell. Every method except getSelectionType and
 * getSelectionMode first asks PatchProxy whether a redirect exists for it; if one does, the method
 * returns that dispatch's result without running its own body.
 */
package com.sankuai.moviepro.datechoose.adapter;

import android.content.Context;
import android.util.Pair;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;

import java.util.Calendar;

public class MonthDateAdapter extends BaseWMAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mode;
    public int currentYear;
    public int currentMonth;

    public MonthDateAdapter(Context context, int mode) {
        super(context);
        Object[] objArr = {context, new Integer(mode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16077962)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16077962);
            return;
        }
        // The current month and year are read once here, so the 本月 sublabel follows the date when
        // the adapter was built, not when a label is requested.
        this.mode = mode;
        this.currentMonth = DateUtils.getMonth();
        this.currentYear = DateUtils.getYear();
    }

    @Override
    public int getSelectionType() {
        return this.mode;
    }

    // True when the given month lies strictly between the start and end months.
    public final boolean isBetweenMonths(int year, int month, int startYear, int startMonth, int endYear, int endMonth) {
        Object[] objArr = {new Integer(year), new Integer(month), new Integer(startYear), new Integer(startMonth), new Integer(endYear), new Integer(endMonth)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 503233)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 503233)).booleanValue();
        }
        // Only YEAR and MONTH are overwritten on each calendar, and the other fields come from
        // DateUtils.getNowCalendar. getDateState tests the start and end months before calling
        // this, so here it only has to tell months strictly inside from those outside. A start
        // that follows the end makes the result false for every month.
        Calendar currentMonthCalendar = DateUtils.getNowCalendar();
        currentMonthCalendar.set(1, year);
        currentMonthCalendar.set(2, month);
        Calendar startCalendar = DateUtils.getNowCalendar();
        startCalendar.set(1, startYear);
        startCalendar.set(2, startMonth);
        Calendar endCalendar = DateUtils.getNowCalendar();
        endCalendar.set(1, endYear);
        endCalendar.set(2, endMonth);
        if (!currentMonthCalendar.after(startCalendar) || !currentMonthCalendar.before(endCalendar)) {
            return false;
        }
        return true;
    }

    public void setRange(int startYear, int startMonth, int endYear, int endMonth, int startDay) {
        Object[] objArr = {new Integer(startYear), new Integer(startMonth), new Integer(endYear), new Integer(endMonth), new Integer(startDay)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3694128)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3694128);
            return;
        }
        // Values are stored unchecked. Months must use the zero-based numbering of Calendar.MONTH,
        // because getDateState compares them directly with startCalendar.get(MONTH). startDay is
        // only read in the finishOnSelect path.
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.endYear = endYear;
        this.endMonth = endMonth;
        this.startDay = startDay;
    }

    @Override
    public int getSelectionMode() {
        if (this.weekModeEnabled) {
            return 2;
        }
        if (this.finishOnSelect) {
            return 2;
        }
        return 6;
    }

    @Override
    public int getDateState(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        boolean matches = true;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15183153)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15183153)).intValue();
        }
        // Calendar field 1 is YEAR, 2 is MONTH (zero-based) and 5 is DAY_OF_MONTH. A cell is
        // identified by its start calendar alone; its end calendar is not read.
        Calendar startCalendar = customDate.startCalendar;
        int year = startCalendar.get(1);
        int month = startCalendar.get(2);
        int day = startCalendar.get(5);
        // In finishOnSelect mode only the start point counts. Cells of dateType 2 match on year
        // and month, all other cells on year, month and day. A match returns 1 and anything else
        // returns 0.
        if (this.finishOnSelect) {
            if (customDate.dateType == 2) {
                if (year != this.startYear || month != this.startMonth) {
                    matches = false;
                }
                return !matches ? 0 : 1;
            }
            if (year != this.startYear || month != this.startMonth || day != this.startDay) {
                matches = false;
            }
            return !matches ? 0 : 1;
        }
        // With a range, a cell in the start or end month returns 2, one strictly between returns
        // 3, and the rest return 0. For example, with start month index 0 and end month index 3 of
        // one year, index 0 gives 2, index 2 gives 3 and index 5 gives 0.
        if (!((year == this.startYear && month == this.startMonth) || (year == this.endYear && month == this.endMonth))) {
            matches = false;
        }
        if (matches) {
            return 2;
        }
        if (isBetweenMonths(year, month, this.startYear, this.startMonth, this.endYear, this.endMonth)) {
            return 3;
        }
        return 0;
    }

    @Override
    public boolean isOverRange(CustomDate start, CustomDate end) {
        Object[] objArr = {start, end};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3260594)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3260594)).booleanValue();
        }
        // Months are counted from calendar year and month, counting both ends, and abs makes the
        // order of the two dates irrelevant. For example, February and May give 4 months.
        // maxDays holds a month count in this adapter.
        int months = (end.startCalendar.get(1) - start.startCalendar.get(1)) * 12 + end.startCalendar.get(2) - start.startCalendar.get(2);
        return Math.abs(months) + 1 > this.maxDays;
    }

    @Override
    public Pair<String, String> getDateLabels(CustomDate customDate) {
        Object[] objArr = {customDate};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3752578)) {
            return (Pair) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3752578);
        }
        // Calendar months are zero-based, so one is added both for the label text and for the
        // comparison with currentMonth.
        int year = customDate.startCalendar.get(1);
        int month = customDate.startCalendar.get(2) + 1;
        // A start calendar on day 31 is treated as the whole-year cell and gets the 全年 label with
        // no second label. This check runs before the current-month test, so it wins even in the
        // current month.
        if (customDate.startCalendar.get(5) == 31) {
            return new Pair<>("全年", null);
        }
        if (year == this.currentYear && month == this.currentMonth) {
            return new Pair<>(month + "月", "本月");
        }
        return new Pair<>(month + "月", null);
    }

    @Override
    public String getHintText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14860075)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14860075);
        }
        // The hint resource is formatted with maxDays followed by the month unit, so a maxDays of
        // 12 is passed as 12个月.
        return this.context.getString(R.string.aoz, new Object[]{this.maxDays + "个月"});
    }
}
