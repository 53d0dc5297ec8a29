/*
 * Presenter that publishes the list of selectable years to a YearDataView. The constructor takes
 * the year from a date string. setLoading reads the year list for that year from the base
 * presenter, drops its last entry on the first day of a year unless keepLastWeek is set, and hands
 * it to the view if one is attached. The first-day check uses DateUtils.getNowCalendar() as
 * returned, not getTodayMillis, so dateText does not affect it.
 */
package com.sankuai.moviepro.datechoose.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.interf.YearDataView;

import java.util.Calendar;
import java.util.List;

public class YearDatePresenter extends BaseDatePresenter<YearDataView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String dateText;

    /**
     * When false, the last year is removed on the first day of a year.
     */
    public boolean keepLastWeek;

    public YearDatePresenter(String date, String dateText, boolean keepLastWeek) {
        if (PatchProxy.isSupport(new Object[]{date, dateText, Byte.valueOf(keepLastWeek ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16451768)) {
            PatchProxy.accessDispatch(new Object[]{date, dateText, Byte.valueOf(keepLastWeek ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16451768);
            return;
        }
        parseYear(date);
        this.dateText = dateText;
        this.keepLastWeek = keepLastWeek;
    }

    /**
     * date must parse with DATE_FORMAT, because the resulting calendar is read without a null
     * check.
     */
    public void parseYear(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 7639821)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 7639821);
            return;
        }
        Calendar calendar = DateUtils.parseCalendar(date, DateUtils.DATE_FORMAT);
        year = calendar.get(Calendar.YEAR);
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6760126)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 6760126);
            return;
        }
        // A null list means nothing is published.
        final List<Integer> yearList = getYearList(year);

        Calendar calendar = DateUtils.getNowCalendar();
        //当天是一年的第一天时,去掉最后一年
        if (calendar.get(Calendar.DAY_OF_YEAR) == 1 && yearList != null && !keepLastWeek) {
            yearList.remove(yearList.size() - 1);
        }

        if (yearList != null) {
            if (isViewAttached()) {
                YearDataView view = getView();
                if (view != null) {
                    view.setYearData(yearList);
                }
            }
        }
    }

    @Override
    public long getTodayMillis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16224702)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16224702);
        }
        // A non-empty dateText must parse with DATE_FORMAT, as the calendar is used directly. Only
        // an empty value falls back to the base time.
        if (!TextUtils.isEmpty(dateText)) {
            Calendar calendar = DateUtils.parseCalendar(dateText, DateUtils.DATE_FORMAT);
            return calendar.getTimeInMillis();
        }
        return super.getTodayMillis();
    }
}
