/*
 * Runs the global box-office screen in two steps. setLoading fetches the available date ranges for
 * selectedIndex, and weekDateCallback stores them in weekDate and pairs, limits the calendar to
 * the default period, and then either reloads data or seeds the calendar's selected date.
 * loadDateData turns the calendar's current date into an integer date key and fetches the
 * box-office list, and createDataAction passes that list to the view. firstLoad links the two
 * steps: it decides which error view is shown and whether a refresh reloads data. dateView must be
 * set before these callbacks run, because they write into it.
 */
package com.sankuai.moviepro.mvp.presenters.boxoffice;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxOffice;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxVO;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalWeekDate;
import com.sankuai.moviepro.model.entities.cinemabox.MonthDateVo;
import com.sankuai.moviepro.model.entities.cinemabox.YearWeekDateVo;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.mvp.presenters.BasePresenter;
import com.sankuai.moviepro.mvp.views.boxoffice.GlobalBoxView;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

// 全球票房
public class GlobalBoxOfficePresenter extends BasePresenter<GlobalBoxView> {

    /**
     * Robust patch hook; a supported patch replaces the body through accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raised by setLoading and cleared by either callback of the date-range request.
     */
    public boolean loading;
    /**
     * Sent with every fetch and every week-selector call; it also shifts the share theme and sets
     * the picker's max count.
     */
    public int selectedIndex;

    /**
     * 1-日票房 2-周票房 3-月票房 4-年票房
     */
    public int dateType;
    /**
     * Stays true until the first box-office result arrives. While it is true, date-range errors go
     * to showGlobalError and a refresh resets the calendar instead of reloading data.
     */
    public boolean firstLoad;
    public boolean dayRequested;
    /**
     * Copied from the latest box-office result; it picks the share unit label and the picker's max
     * count.
     */
    public boolean weekendMode;
    /**
     * startDate and endDate hold the range of the server's default period type, set in
     * weekDateCallback.
     */
    public String startDate;
    public String endDate;
    public GlobalWeekDate weekDate;
    public CalendarDateController dateView;
    /**
     * Keys use setDateRange's 0-3 numbering (0 day, 1 week, 2 month, 3 year); a key is added only
     * when the response has a start date for that period.
     */
    public Map<Integer, Pair<String, String>> pairs;
    /**
     * Replaced only by a non-empty year list; otherwise the previous list is kept.
     */
    public List<YearWeekDateVo> yearList;

    /**
     * Obtained through the same getInstance call that DateRangeUpdater uses.
     */
    public BoxOfficeWeekSelector dataManager;

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.GLOBAL;
    }

    public GlobalBoxOfficePresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16338639)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16338639);
            return;
        }
        this.pairs = new HashMap<>();
        this.selectedIndex = 0;
        // Uses the 1-4 numbering, so it starts as day box office until defaultDateType from the
        // server replaces it.
        this.dateType = 1;
        this.yearList = new ArrayList<>();
        this.dataManager = BoxOfficeWeekSelector.getInstance();
        this.firstLoad = true;
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12896732)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12896732);
            return;
        }
        // The argument is passed on as the refresh flag, both to the fetch and to
        // weekDateCallback.
        this.loading = true;
        subscribeTo(cinemaUseCase.fetchGlobalWeekDate(loading, selectedIndex), weekDateCallback(loading),
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (isViewAttached()) {
                            GlobalBoxOfficePresenter.this.loading = false;
                            // Before any box-office data has loaded, a failure replaces the whole
                            // screen with showGlobalError; after that it uses the lighter
                            // showError.
                            if (firstLoad) {
                                getView().showGlobalError(throwable);
                            } else {
                                getView().showError(throwable);
                            }
                        }
                    }
                });
    }

    public void shareBoxOffice(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, 10795620)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, 10795620);
            return;
        }
        // Without a successful date-range response there are no ranges to offer, so no picker is
        // opened.
        if (weekDate == null) {
            return;
        }
        DateChooseBuilder dateChooseBuilder = DateChooseBuilder.create(dateView.currentDate);
        boolean isFlagYear = false;
        // The theme is offset by selectedIndex, so each index gets its own theme value.
        dateChooseBuilder.setTheme(70 + selectedIndex);
        boolean isFlagMonth = false;
        boolean isFlagWeek = false;
        boolean isFlagDate = false;

        if (!ListUtils.isEmpty(weekDate.yearList)) {
            dateChooseBuilder.setHints(weekDate.yearlyStartDate, weekDate.yearlyEndDate);
            isFlagYear = true;
        }

        // Month and week ranges both go through setTitles, and the week call comes second.
        if (!ListUtils.isEmpty(weekDate.monthList)) {
            dateChooseBuilder.setTitles(weekDate.monthlyStartDate, weekDate.monthlyEndData);
            isFlagMonth = true;
        }

        if (!ListUtils.isEmpty(weekDate.weekList)) {
            dateChooseBuilder.setTitles(weekDate.weeklyStartDate, weekDate.weeklyEndDate);
            isFlagWeek = true;
        }

        // The day range is applied when endDay is non-empty; startDay is not checked.
        if (!TextUtils.isEmpty(weekDate.endDay)) {
            dateChooseBuilder.setSubtitles(weekDate.startDay, weekDate.endDay);
            isFlagDate = true;
        }

        // setAllFlags takes its flags in the order date, week, month, year, then a fixed false.
        dateChooseBuilder.setAllFlags(isFlagDate, isFlagWeek, isFlagMonth, isFlagYear, false)
                .setUnit(weekendMode ? "周末票房" : "周票房")
                .setAllowFuture(true)
                .setShowToday(false)
                .setMaxCount(selectedIndex, weekendMode);
        moduleRegistry.openDateChoiceForResult(activity, dateChooseBuilder.toBundle());
    }

    public void loadDateData(boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10302954)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10302954);
            return;
        }
        dayRequested = true;
        CustomDate date = dateView.currentDate;
        int tempDate = 0;
        // date.dateType uses the 0-3 numbering, while the request uses 1-4, which is why dateType
        // + 1 is sent below.
        switch (date.dateType) {
            case 0:
                String dateStr = DateUtils.formatCalendar(date.startCalendar, DateUtils.DATE_COMPACT_FORMAT);
                // An empty or unparsable day string leaves tempDate at 0; the exception is only
                // printed.
                if (!TextUtils.isEmpty(dateStr)) {
                    try {
                        tempDate = Integer.parseInt(dateStr);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                // The year case builds January 1 as an integer; for example, 2019 gives 2019 *
                // 10000 + 101 = 20190101.
                tempDate = date.startCalendar.get(Calendar.YEAR) * 10000 + 101;
                break;
            default:
                // Week and month dates are parsed without a guard, so a non-numeric formatted
                // string throws NumberFormatException here.
                tempDate = Integer.parseInt(DateUtils.formatCalendar(date.startCalendar, DateUtils.DATE_COMPACT_FORMAT));
                break;
        }
        subscribeDefault(cinemaUseCase.fetchGlobalBoxOffice(isRefresh, tempDate, date.dateType + 1, selectedIndex));
    }

    public void selectDate(int currentIndex) {
        if (PatchProxy.isSupport(new Object[]{new Integer(currentIndex)}, this, changeQuickRedirect, 15861179)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(currentIndex)}, this, changeQuickRedirect, 15861179);
            return;
        }
        // If the response had no range for this index, pairs.get returns null and pair.first
        // throws NullPointerException.
        Pair<String, String> pair = pairs.get(currentIndex);
        setDateRange(currentIndex, pair.first, pair.second);
    }

    /**
     * @param type 0-日票房 1-周票房 2-月票房 3-年票房
     * @param s    所选周期的开始日期
     * @param s1   所选周期的结束日期
     */
    public void setDateRange(int type, String s, String s1) throws IllegalArgumentException {
        if (PatchProxy.isSupport(new Object[]{new Integer(type), s, s1}, this, changeQuickRedirect, 542088)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(type), s, s1}, this, changeQuickRedirect, 542088);
            return;
        }
        // An empty bound leaves the calendar's current limits unchanged.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1)) {
            return;
        }

        Calendar office = DateUtils.parseCalendar(s, DateUtils.DATE_FORMAT);
        Calendar count = DateUtils.parseCalendar(s1, DateUtils.DATE_FORMAT);

        // An unparsable date throws here; weekDateCallback catches it and shows it with
        // showGlobalError.
        if (office == null || count == null) {
            throw new IllegalArgumentException("The date time is not legal ！！！");
        }
        // A new CustomDate from createRangeWithOffsets(0, 0) is then given the type and both
        // bounds, and becomes the calendar's limit.
        CustomDate date = com.sankuai.moviepro.utils.DateUtils.createRangeWithOffsets(0, 0);
        date.dateType = type;
        date.startCalendar = office;
        date.endCalendar = count;
        if (isViewAttached()) {
            dateView.setLimitDate(date);
        }
    }

    public Action1<GlobalWeekDate> weekDateCallback(final boolean isRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2880306)) {
            return (Action1<GlobalWeekDate>) PatchProxy.accessDispatch(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2880306);
        }
        return new Action1<GlobalWeekDate>() {
            @Override
            public void call(GlobalWeekDate globalWeekDate) {
                // A result that arrives after the view is detached is dropped, and loading stays
                // true.
                if (!isViewAttached()) {
                    return;
                }
                loading = false;
                try {
                    weekDate = globalWeekDate;
                    dateType = globalWeekDate.defaultDateType;
                    // defaultDateType uses 1-4, so subtracting 1 matches the 0-3 cases. For
                    // example, 2 gives case 1 and the weekly range; any value outside 2-4 falls
                    // back to the day range.
                    switch (dateType - 1) {
                        case 1:
                            startDate = globalWeekDate.weeklyStartDate;
                            endDate = globalWeekDate.weeklyEndDate;
                            break;
                        case 2:
                            startDate = globalWeekDate.monthlyStartDate;
                            endDate = globalWeekDate.monthlyEndData;
                            break;
                        case 3:
                            startDate = globalWeekDate.yearlyStartDate;
                            endDate = globalWeekDate.yearlyEndDate;
                            break;
                        default:
                            startDate = globalWeekDate.startDay;
                            endDate = globalWeekDate.endDay;
                            break;
                    }
                    // Every period that has data is recorded, not only the default one, so
                    // selectDate can switch to it later.
                    if (!TextUtils.isEmpty(globalWeekDate.weeklyStartDate)) {
                        pairs.put(1, new Pair<>(globalWeekDate.weeklyStartDate, globalWeekDate.weeklyEndDate));
                    }
                    if (!TextUtils.isEmpty(globalWeekDate.monthlyStartDate)) {
                        pairs.put(2, new Pair<>(globalWeekDate.monthlyStartDate, globalWeekDate.monthlyEndData));
                    }
                    if (!TextUtils.isEmpty(globalWeekDate.yearlyStartDate)) {
                        pairs.put(3, new Pair<>(globalWeekDate.yearlyStartDate, globalWeekDate.yearlyEndDate));
                    }
                    if (!TextUtils.isEmpty(globalWeekDate.startDay)) {
                        pairs.put(0, new Pair<>(globalWeekDate.startDay, globalWeekDate.endDay));
                    }
                    // If a date fails to parse, the exception ends the callback before the year
                    // list, week list and calendar are updated.
                    setDateRange(dateType - 1, startDate, endDate);
                } catch (IllegalArgumentException e) {
                    getView().showGlobalError(e);
                    return;
                }
                if (!ListUtils.isEmpty(globalWeekDate.yearList)) {
                    yearList = globalWeekDate.yearList;

                }

                if (!ListUtils.isEmpty(globalWeekDate.weekList)) {
                    // An empty week list leaves the selector's weeks unchanged for this index.
                    dataManager.setWeeks(globalWeekDate.weekList, selectedIndex);
                }

                // After the first data load, a refresh fetches box office for the calendar's
                // current date. Otherwise the calendar is reset to the first entry of the default
                // period and the view shows its empty state.
                if (isRefresh && !firstLoad) {
                    loadDateData(isRefresh);
                } else {
                    CustomDate date = com.sankuai.moviepro.utils.DateUtils.createRangeWithOffsets(0, 0);
                    // Converts 1-4 to 0-3; zero or a negative value is treated as day.
                    date.dateType = globalWeekDate.defaultDateType > 0 ? globalWeekDate.defaultDateType - 1 : 0;
                    if (date.dateType == 0) {
                        // The day case sets only the start, using endDay, the end of the available
                        // day range.
                        date.startCalendar = DateUtils.parseCalendar(globalWeekDate.endDay, DateUtils.DATE_FORMAT);
                    } else if (date.dateType == 1) {
                        String weekString = dataManager.getSelectedWeek(selectedIndex).week.weekly;
                        // An empty week string returns early, skipping both showGlobalEmpty and
                        // setSelectedDate.
                        if (TextUtils.isEmpty(weekString)) {
                            return;
                        }
                        String[] strings = weekString.split(":");
                        date.startCalendar = DateUtils.parseCalendar(strings[0], DateUtils.DATE_FORMAT);
                        date.endCalendar = DateUtils.parseCalendar(strings[1], DateUtils.DATE_FORMAT);
                        date.title = DateUtils.formatCalendar(date.startCalendar, DateUtils.MONTH_DAY_DASH_FORMAT);
                        date.subtitle = DateUtils.formatCalendar(date.endCalendar, DateUtils.MONTH_DAY_DASH_FORMAT);
                        // Index 0 marks the first week in the selector's list as selected.
                        date.selectedIndex = 0;
                        date.partDays = dataManager.getWeekCount(selectedIndex);
                        date.week = dataManager.getSelectedWeek(selectedIndex).week.weekNum;
                    } else if (date.dateType == 3) {
                        // The year case takes the first year entry and the month case takes the
                        // first day range of the first month; an empty list throws
                        // IndexOutOfBoundsException.
                        YearWeekDateVo vo = globalWeekDate.yearList.get(0);
                        date.startCalendar = DateUtils.parseCalendar(vo.startDate, DateUtils.DATE_FORMAT);
                        date.endCalendar = DateUtils.parseCalendar(vo.endDate, DateUtils.DATE_FORMAT);
                    } else if (date.dateType == 2) {
                        MonthDateVo vo = globalWeekDate.monthList.get(0).monthDateList.get(0);
                        date.startCalendar = DateUtils.parseCalendar(vo.startDate, DateUtils.DATE_FORMAT);
                        date.endCalendar = DateUtils.parseCalendar(vo.endDate, DateUtils.DATE_FORMAT);
                    }
                    getView().showGlobalEmpty();
                    dateView.setSelectedDate(date);
                }
            }
        };
    }

    @Override
    public Action1<GlobalBoxOffice> createDataAction() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3458796)) {
            return (Action1<GlobalBoxOffice>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3458796);
        }
        return new Action1<GlobalBoxOffice>() {
            @Override
            public void call(GlobalBoxOffice globalBoxOffice) {
                if (!isViewAttached()) {
                    return;
                }
                // Cleared on any result, even an empty one, so later errors use showError.
                firstLoad = false;
                // Updated before the empty check, so the share label follows the latest response
                // even when it has no rows.
                weekendMode = globalBoxOffice.marketBoxInfo.weekEnd;
                if (ListUtils.isEmpty(globalBoxOffice.list)) {
                    getView().showError(new EmptyDataException(globalBoxOffice));
                    return;
                }
                // Adds a header row at the front of the response's own list, built from
                // marketUnitDesc and weekEnd, so the view gets one more item than the server sent.
                globalBoxOffice.list.add(0, new GlobalBoxVO(globalBoxOffice.marketBoxInfo.marketUnitDesc, globalBoxOffice.marketBoxInfo.weekEnd));
                getView().showGlobalLoading();
                getView().setData(globalBoxOffice.list);
                getView().showGlobalBox(globalBoxOffice);
            }
        };
    }
}
