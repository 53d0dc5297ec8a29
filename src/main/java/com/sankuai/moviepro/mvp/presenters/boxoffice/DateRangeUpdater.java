/*
 * Moves the week selection of a shared week selector one step forward or back, then copies the new
 * week into the calendar controller's current date. The constructor only stores the controller and
 * position and gets the selector from BoxOfficeWeekSelector.getInstance(). applyWeekSelection must
 * move the selector before it reads the index and week, so every field it writes describes the new
 * week.
 */
package com.sankuai.moviepro.mvp.presenters.boxoffice;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.Calendar;

//更新时间选择器的范围
public class DateRangeUpdater {
    /**
     * Robust patch hook: when PatchProxy.isSupport is true for a method, accessDispatch runs the
     * patch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public CalendarDateController dateView;
    public BoxOfficeWeekSelector manager;
    /**
     * Selector slot that this updater moves and reads; it is passed unchanged to every selector
     * call.
     */
    public int position;

    public DateRangeUpdater(CalendarDateController dateView, int position) {
        if (PatchProxy.isSupport(new Object[]{dateView, new Integer(position)}, this, changeQuickRedirect, 5999140)) {
            PatchProxy.accessDispatch(new Object[]{dateView, new Integer(position)}, this, changeQuickRedirect, 5999140);
            return;
        }
        manager = BoxOfficeWeekSelector.getInstance();
        this.dateView = dateView;
        this.position = position;
    }

    public void applyWeekSelection(boolean increase) {
        if (PatchProxy.isSupport(new Object[]{new Byte(increase ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2832105)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(increase ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2832105);
            return;
        }
        if (increase) {
            manager.selectNext(position);
        } else {
            manager.selectPrevious(position);
        }

        // The index is copied so the controller's current date follows the selector after the
        // move.
        dateView.currentDate.selectedIndex = manager.getSelectedIndex(position);

        BoxOfficeWeekSelector.WeekDateItem item = manager.getSelectedWeek(position);
        // weekly is split into a start and an end date, both in DATE_FORMAT; a value with no colon
        // makes dates[1] throw ArrayIndexOutOfBoundsException.
        String[] dates = item.week.weekly.split(":");
        Calendar start = DateUtils.parseCalendar(dates[0], DateUtils.DATE_FORMAT);
        Calendar end = DateUtils.parseCalendar(dates[1], DateUtils.DATE_FORMAT);
        String title = DateUtils.formatCalendar(start, DateUtils.MONTH_DAY_DASH_FORMAT);
        String subTitle = DateUtils.formatCalendar(end, DateUtils.MONTH_DAY_DASH_FORMAT);
        CustomDate currentDate = dateView.currentDate;
        currentDate.title = title;
        currentDate.subtitle = subTitle;
        currentDate.startCalendar = start;
        currentDate.endCalendar = end;
        // The year comes from the start date, so a week that begins in late December is filed
        // under that December's year.
        currentDate.year = start.get(Calendar.YEAR);
        currentDate.week = item.week.weekNum;
        // partDays receives the selector's week count for this position.
        currentDate.partDays = manager.getWeekCount(position);
    }
}
