/*
 * Builds the year and month picker list for a DateChoosePickerView. The constructor records the
 * selected year and month from a date string. setLoading takes the years from getYearList, builds
 * a flat list of year headers and month entries on the io scheduler, and delivers it to the view
 * on the main thread. Today can be pinned through todayStr, which getTodayMillis parses, and
 * months after today's month in today's year are left out. The indexes array is filled by
 * buildDateList and read in onNext, so it is created before the Observable and shared by both.
 */
package com.sankuai.moviepro.datechoose.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.interf.DateChoosePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YearMonthDatePresenter extends BaseDatePresenter<DateChoosePickerView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean showAllMonths;  // 当天为年初或月初时，是否仍显示当年或当月
    public String todayStr;
    /**
     * When true, each year header is followed by an extra entry dated the last day of that year.
     */
    public boolean showDayItems;

    public YearMonthDatePresenter(String year2MonthDate, String todayStr, boolean showAllMonths, boolean showDayItems) {
        if (PatchProxy.isSupport(new Object[]{year2MonthDate, todayStr, new Byte(showAllMonths ? (byte) 1 : (byte) 0), new Byte(showDayItems ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9136385)) {
            PatchProxy.accessDispatch(new Object[]{year2MonthDate, todayStr, new Byte(showAllMonths ? (byte) 1 : (byte) 0), new Byte(showDayItems ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 9136385);
            return;
        }
        Calendar selectedCalenar = DateUtils.parseCalendar(year2MonthDate, DateUtils.DATE_FORMAT);
        this.showAllMonths = showAllMonths;
        // When parsing yields null, the fixed default year and month below are used instead.
        if (selectedCalenar != null) {
            year = selectedCalenar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added to keep month in the 1-12 range.
            month = selectedCalenar.get(Calendar.MONTH) + 1;
        } else {
            year = 2015;
            month = 4;
        }
        this.todayStr = todayStr;
        this.showDayItems = showDayItems;
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1724413)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1724413);
            return;
        }
        List<Integer> yearList = getYearList(year);
        Calendar todayCalendar = DateUtils.getNowCalendar();
        todayCalendar.setTimeInMillis(getTodayMillis());
        // On the first day of today's year the last, and so latest, year in the ascending list is
        // removed unless showAllMonths is set.
        if (todayCalendar.get(Calendar.DAY_OF_YEAR) == 1 && yearList != null && !showAllMonths) {
            yearList.remove(yearList.size() - 1);
        }
        if (yearList == null) {
            return;
        }
        // One slot per year; each slot receives the position of that year's header in the built
        // list.
        final int[] indexes = new int[yearList.size()];
        Observable.create(new Observable.OnSubscribe<List<Object>>() {
            @Override
            public void call(Subscriber<? super List<Object>> subscriber) {
                subscriber.onNext(buildDateList(yearList, indexes));
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(List<Object> objects) {
                // The view may have been detached while the list was built in the background; the
                // result is dropped in that case.
                if (!isViewAttached()) {
                    return;
                }
                if (!ListUtils.isEmpty(objects)) {
                    // Removes month - 1 entries from the tail of the list. The list runs from the
                    // newest year to the oldest, and each year lists its months from 12 down to 1,
                    // so the tail holds the oldest year's earliest months. For example, month 4
                    // drops three entries (that year's months 1 to 3), and month 1 drops none.
                    if (month > 1 && month <= 12) {
                        for (int i = 0; i < month - 1; i++) {
                            objects.remove(objects.size() - 1);
                        }
                    }
                }
                DateChoosePickerView v = getView();
                if (v != null) {
                    v.setYearData(yearList);
                    v.setSelection(objects, indexes);
                }
            }
        });
    }

    /**
     * 当前日期，可设置日期会根据这个时间生成
     */
    @Override
    public long getTodayMillis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9293647)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9293647);
        }
        if (!TextUtils.isEmpty(todayStr)) {
            return DateUtils.parseCalendar(todayStr, DateUtils.DATE_FORMAT).getTimeInMillis();
        } else {
            return super.getTodayMillis();
        }
    }

    /**
     * Walks the years from the newest (the end of yearList) to the oldest, adding the year, an
     * optional year-end entry, then the months from December down to January. In today's year only
     * months up to today's month are added. For example, with today in month 3 of year Y, years
     * [Y-1, Y] and no day items, the list is Y, months 3, 2, 1, then Y-1, months 12 to 1, and
     * indexes becomes [0, 4].
     */
    public final List<Object> buildDateList(List<Integer> yearList, int[] indexes) {
        if (PatchProxy.isSupport(new Object[]{yearList, indexes}, this, changeQuickRedirect, 4899128)) {
            return (List<Object>) PatchProxy.accessDispatch(new Object[]{yearList, indexes}, this, changeQuickRedirect, 4899128);
        }
        List<Object> objects = new ArrayList<>();
        Calendar todayCalendar = DateUtils.getNowCalendar();
        // This reads the real current date rather than getTodayMillis to decide whether today is
        // the first day of a month.
        Calendar isFirstDayOfMonth = DateUtils.getNowCalendar();
        boolean flag = false;
        if (isFirstDayOfMonth.get(Calendar.DAY_OF_MONTH) == 1) {
            flag = true;
        }
        todayCalendar.setTimeInMillis(getTodayMillis());
        int thisYear = todayCalendar.get(Calendar.YEAR);
        int thisMonth = todayCalendar.get(Calendar.MONTH) + 1;
        for (int i = yearList.size() - 1; i >= 0; i--) {
            Integer year = yearList.get(i);
            // Slots in indexes are filled newest-first, in the same order the years are added.
            indexes[yearList.size() - i - 1] = objects.size();
            objects.add(year);
            if (showDayItems) {
                CustomDate customDate = new CustomDate();
                Calendar todayCal = DateUtils.getNowCalendar();
                // The Calendar fields are resolved together on the next read, so this entry ends
                // up on December 31 of the given year.
                todayCal.set(Calendar.DAY_OF_MONTH, 31);
                todayCal.set(Calendar.YEAR, year.intValue());
                todayCal.set(Calendar.MONTH, 11);
                customDate.startCalendar = todayCal;
                objects.add(customDate);
            }
            for (int j = 12; j >= 1; j--) {
                // Skips the months of today's year that come after today's month; the Integer year
                // is unboxed for the comparison.
                if (year != thisYear || j <= thisMonth) {
                    CustomDate customDate = new CustomDate();
                    Calendar todayCal = DateUtils.getNowCalendar();
                    todayCal.set(Calendar.DAY_OF_MONTH, 1);
                    todayCal.set(Calendar.YEAR, year.intValue());
                    todayCal.set(Calendar.MONTH, j - 1);
                    customDate.startCalendar = todayCal;
                    // A month entry that falls on the same day as the real first of the current
                    // month is kept only when showAllMonths is set.
                    if (flag && DateUtils.daysBetween(isFirstDayOfMonth, todayCal) == 0) {
                        if (showAllMonths) {
                            objects.add(customDate);
                        }
                    } else {
                        objects.add(customDate);
                    }
                }
            }
        }
        return objects;
    }

}
