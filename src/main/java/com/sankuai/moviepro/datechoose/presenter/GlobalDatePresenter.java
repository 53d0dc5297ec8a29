/*
 * Presenter behind a week picker that fills a view with a list of years and a flat list mixing
 * year headers with week entries. setLoading picks one of two paths. With an index of -1 or more,
 * it takes weeks for that index from the shared BoxOfficeWeekSelector cache, fetching and caching
 * them first if needed, and fillWeeks flattens them. Otherwise loadYearData builds the weeks from
 * the calendar on an io thread, keeping only those that start on or after the parsed date, and
 * posts them on the main thread. The constructor's date sets the inherited year and month plus
 * startDay, and a non-empty dateText replaces the current time wherever getTodayMillis is read.
 */
package com.sankuai.moviepro.datechoose.presenter;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.interf.DateChoosePickerView;
import com.sankuai.moviepro.domain.cinema.CinemaDataRepository;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxDate;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalWeekDate;
import com.sankuai.moviepro.model.entities.cinemabox.WeekDateVo;
import com.sankuai.moviepro.mvp.presenters.boxoffice.BoxOfficeWeekSelector;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Stack;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class GlobalDatePresenter extends BaseDatePresenter<DateChoosePickerView> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * When non-empty and parsable with DateUtils.DATE_FORMAT, this is read as the "today" instant
     * by getTodayMillis.
     */
    public String dateText;

    /**
     * Day of month of the constructor's date; stays 0 if that date cannot be parsed.
     */
    public int startDay = 0;

    /**
     * When false, the last week of the year is dropped on a Monday, and the last year is dropped
     * on the first day of a year.
     */
    public boolean keepLastWeek;

    /**
     * Values of -1 or more send setLoading to the cached or server week path; anything lower
     * builds weeks locally.
     */
    public int selectedIndex;

    public GlobalDatePresenter(int selectedIndex, String date, String dateText, boolean keepLastWeek) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectedIndex), date, dateText, Byte.valueOf(keepLastWeek ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3334913)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(selectedIndex), date, dateText, Byte.valueOf(keepLastWeek ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 3334913);
            return;
        }
        this.selectedIndex = selectedIndex;
        parseDate(date);
        this.dateText = dateText;
        this.keepLastWeek = keepLastWeek;
    }

    /**
     * Calendar.MONTH is 0-based, so March is stored as 2. If parsing yields null, year and month
     * keep their inherited values and startDay stays 0.
     */
    public final void parseDate(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 15470974)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 15470974);
            return;
        }
        Calendar calendar = DateUtils.parseCalendar(date, DateUtils.DATE_FORMAT);
        if (calendar != null) {
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            startDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13901547)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(loading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13901547);
            return;
        }
        if (isValidIndex(selectedIndex)) {
            loadYear(selectedIndex);
        } else {
            loadYearData();
        }
    }

    /**
     * True for -1 and above, so -1 goes to loadYear(-1) while -2 goes to loadYearData.
     */
    public static boolean isValidIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, null, changeQuickRedirect, 46106)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(index)}, null, changeQuickRedirect, 46106);
        }
        return !(index < -1);
    }

    @Override
    public long getTodayMillis() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14007493)) {
            return (long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14007493);
        }
        // Falls back to the base implementation when dateText is empty or does not parse.
        if (!TextUtils.isEmpty(dateText)) {
            Calendar calendar = DateUtils.parseCalendar(dateText, DateUtils.DATE_FORMAT);
            if (calendar != null) {
                return calendar.getTimeInMillis();
            }
        }
        return super.getTodayMillis();
    }

    /**
     * weekly must have the form "start:end", with both halves in DATE_FORMAT, or a ParseException
     * is thrown. Both title and subtitle are cut at the position after the first '-' of the start
     * string. For example, "2023-01-02:2023-01-08" gives title "01-02" and subtitle "01-08".
     */
    public final CustomDate toCustomDate(GlobalBoxDate date) throws ParseException {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 204288)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 204288);
        }
        CustomDate mCustomDate = new CustomDate();
        String[] dateStr = date.weekly.split(":");
        Date startDAte = DateUtils.DATE_FORMAT.get().parse(dateStr[0]);
        Date endDate = DateUtils.DATE_FORMAT.get().parse(dateStr[1]);
        Calendar startCal = DateUtils.getNowCalendar();
        startCal.setTime(startDAte);
        Calendar endCal = DateUtils.getNowCalendar();
        endCal.setTime(endDate);

        mCustomDate.year = startCal.get(Calendar.YEAR);
        mCustomDate.title = dateStr[0].substring(dateStr[0].indexOf('-') + 1);
        mCustomDate.subtitle = dateStr[1].substring(dateStr[0].indexOf('-') + 1);
        mCustomDate.startCalendar = startCal;
        mCustomDate.endCalendar = endCal;
        mCustomDate.week = date.weekNum;
        return mCustomDate;
    }

    /**
     * Walks years from last to first and puts each year's weeks latest first. indexList[k] records
     * where the k-th processed year's header starts in fullList. It is recorded even when that
     * year adds nothing. For example, with years [2022, 2023] and 52 weeks kept for 2023:
     * indexList[0]=0, 2023 plus its weeks fill positions 0–52, then indexList[1]=53.
     */
    public final List<Object> buildWeekList(List<Integer> years, int[] indexList, int year, int month, int day) {
        if (PatchProxy.isSupport(new Object[]{years, indexList, new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, 1794829)) {
            return (List<Object>) PatchProxy.accessDispatch(new Object[]{years, indexList, new Integer(year), new Integer(month), new Integer(day)}, this, changeQuickRedirect, 1794829);
        }
        List<Object> fullList = new ArrayList<>();
        for (int i = years.size() - 1; i >= 0; i--) {
            int dateYear = years.get(i);
            indexList[years.size() - i - 1] = fullList.size();
            List<CustomDate> dateList = buildDatesOfYear(dateYear, year, month, day);
            if (dateList.size() > 0) {
                fullList.add(years.get(i));
                Collections.reverse(dateList);
                fullList.addAll(dateList);
            }
        }
        return fullList;
    }

    /**
     * Tries weeks 1 to count+1 and stops at the first null from createCustomDate. When year equals
     * year1, weeks starting before month1/day1 are skipped. For example, with month1=2 and
     * day1=10, a week starting March 6 is dropped and one starting March 13 is kept. Weeks of
     * other years are all kept.
     */
    public List<CustomDate> buildDatesOfYear(int year, int year1, int month1, int
            day1) {
        if (PatchProxy.isSupport(new Object[]{new Integer(year), new Integer(year1), new Integer(month1), new Integer(day1)}, this, changeQuickRedirect, 1608326)) {
            return (List<CustomDate>) PatchProxy.accessDispatch(new Object[]{new Integer(year), new Integer(year1), new Integer(month1), new Integer(day1)}, this, changeQuickRedirect, 1608326);
        }
        List<CustomDate> dates = new ArrayList<>();
        long todayMillis = getTodayMillis();
        int count = DateUtils.getWeekOfYear(year);
        for (int week = 1; week <= count + 1; week++) {
            CustomDate customDate = createCustomDate(year, week, todayMillis);
            if (customDate == null) {
                break;
            }
            if (!(year1 == year && customDate.startCalendar.get(Calendar.MONTH) < month1)
                    && !(year1 == year && month1 == customDate.startCalendar.get(Calendar.MONTH)
                    && customDate.startCalendar.get(Calendar.DAY_OF_MONTH) < day1)) {
                customDate.week = week;
                customDate.year = year;
                customDate.dayOfMonth = count + 1;//用dayOfMonth记录该年的周数
                dates.add(customDate);
            }
        }
        //排除掉靠后的一周
        Calendar calendar = DateUtils.getNowCalendar();

        // The weekday is taken from getTodayMillis, which may be dateText, while the year is
        // compared against DateUtils.getYear().
        calendar.setTimeInMillis(getTodayMillis());
        //当天是周一时,去掉本年最后一周
        if (!keepLastWeek && year == DateUtils.getYear()
                && calendar.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY) {
            dates.remove(dates.size() - 1);
        }
        return dates;
    }

    /**
     * 从接口获取日期列表
     */
    public void loadYear(final int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, 6296882)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, 6296882);
            return;
        }
        // The selector is a shared singleton caching weeks per index, so a cache hit skips the
        // network call entirely.
        final BoxOfficeWeekSelector selector = BoxOfficeWeekSelector.getInstance();
        if (selector.hasWeeks(index)) {
            fillWeeks(selector, index);
        } else {
            subscribeTo(new CinemaDataRepository().fetchGlobalWeekDate(true, index), new Action1<GlobalWeekDate>() {
                @Override
                public void call(GlobalWeekDate weekDate) {
                    // Caching before fillWeeks matters because fillWeeks reads back through the
                    // selector and returns early when it has no weeks for the index.
                    selector.setWeeks(weekDate.weekList, index);
                    fillWeeks(selector, index);
                }
            }, createErrorAction());
        }
    }

    /**
     * 加载年列表与周列表数据
     */
    public final void loadYearData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15790129)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15790129);
            return;
        }
        // getYearList may return null, in which case nothing is built or published.
        final List<Integer> yearList = getYearList(year);

        Calendar calendar = DateUtils.getNowCalendar();
        calendar.setTimeInMillis(getTodayMillis());
        //当天是一年的第一天时,去掉最后一年
        if (calendar.get(Calendar.DAY_OF_YEAR) == 1 && yearList != null && !keepLastWeek) {
            yearList.remove(yearList.size() - 1);
        }

        if (yearList != null) {
            // Sized after the possible removal so it matches yearList. buildWeekList fills it on
            // the io thread, and onNext reads it on the main thread afterwards.
            final int[] indexList = new int[yearList.size()];
            Observable.create(new Observable.OnSubscribe<List<Object>>() {
                @Override
                public void call(Subscriber<? super List<Object>> subscriber) {
                    //构建以当前选中日期为基准的week列表
                    List<Object> weekList = buildWeekList(
                            yearList
                            , indexList
                            , year
                            , month
                            , startDay);
                    subscriber.onNext(weekList);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<List<Object>>() {
                        @Override
                        public void onCompleted() {
                        }

                        // Errors are dropped, so the view simply receives no data.
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(List<Object> weekList) {
                            //发布数据
                            DateChoosePickerView view = getView();
                            // The view may have detached while the list was being built in the
                            // background.
                            if (isViewAttached() && view != null) {
                                view.setYearData(yearList);
                                view.setSelection(weekList, indexList);
                            }
                        }
                    });
        }
    }

    /**
     * Expects weeks grouped by year. Each change of year adds the year as a header to weekList and
     * records the week count seen so far. Each CustomDate carries its position among weeks,
     * ignoring headers, and partDays is the total number of weeks. A week that fails to parse is
     * skipped but still advances the counter.
     */
    public final void fillWeeks(BoxOfficeWeekSelector selector, int index) {
        if (PatchProxy.isSupport(new Object[]{selector, new Integer(index)}, this, changeQuickRedirect, 11873452)) {
            PatchProxy.accessDispatch(new Object[]{selector, new Integer(index)}, this, changeQuickRedirect, 11873452);
            return;
        }
        if (!selector.hasWeeks(index)) {
            return;
        }
        List<BoxOfficeWeekSelector.WeekDateItem> weeks = selector.getWeeks(index);
        List<Integer> yearList = new ArrayList<>();
        List<Object> weekList = new ArrayList<>();
        List<Integer> yearPositionList = new ArrayList<>();
        Stack<Integer> yearStack = new Stack<>();
        // The local selectedIndex hides the field. lastYear starts at 0 so the first item always
        // opens a header.
        int selectedIndex = 0, lastYear = 0;
        for (BoxOfficeWeekSelector.WeekDateItem item : weeks) {
            if (item.year != lastYear) {
                yearStack.push(item.year);
                lastYear = item.year;
                weekList.add(item.year);
                yearPositionList.add(selectedIndex);
            }
            try {
                WeekDateVo week = item.week;
                CustomDate customDate = toCustomDate(new GlobalBoxDate(week.weekNum, week.weekly));
                customDate.selectedIndex = selectedIndex;
                customDate.partDays = weeks.size();
                weekList.add(customDate);

            } catch (ParseException e) {
                e.printStackTrace();
            }
            selectedIndex++;
        }
        int yearIndex = 0;
        while (yearStack.size() > 0) {
            // Popping reverses encounter order: weeks of 2024 then 2023 give yearList [2023,
            // 2024].
            yearList.add(yearIndex++, yearStack.pop());
        }
        int yearPositionArr[] = new int[yearPositionList.size()];
        for (int i = 0; i < yearPositionArr.length; i++) {
            // Adding i counts the headers already inserted before this one. For example, 3 weeks
            // of 2024 then 2 of 2023 give yearPositionList [0, 3] and headers at [0, 4] in
            // weekList [2024, w, w, w, 2023, w, w].
            yearPositionArr[i] = yearPositionList.get(i) + i;
        }
        publishData(yearList, weekList, yearPositionArr);
    }

    public void publishData(List<Integer> yearList, List<Object> weekList, int[] yearPositionArr) {
        if (PatchProxy.isSupport(new Object[]{yearList, weekList, yearPositionArr}, this, changeQuickRedirect, 5852683)) {
            PatchProxy.accessDispatch(new Object[]{yearList, weekList, yearPositionArr}, this, changeQuickRedirect, 5852683);
            return;
        }
        //发布数据
        DateChoosePickerView view = getView();
        if (isViewAttached() && view != null) {
            view.setYearData(yearList);
            view.setSelection(weekList, yearPositionArr);
        }
    }
}
