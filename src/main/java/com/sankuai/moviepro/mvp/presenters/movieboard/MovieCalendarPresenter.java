/*
 * Keeps per-month day counts and builds the 15-day strip the calendar view shows around a date.
 * Subclasses implement fetchMonth and fetchCalendar and report back through onCalendarLoaded or
 * onLoadError. These fill monthCache with months padded to one entry per day and record in
 * monthLoaded which months must be fetched again. The first setLoading fetches today's month, and
 * its result fixes todayDate and chains a range load from today, while later date picks reuse
 * cached months.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MonthMovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MovieCalendarData;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.mvp.presenters.AbstractListPresenter;
import com.sankuai.moviepro.mvp.views.movieboard.MovieCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public abstract class MovieCalendarPresenter extends AbstractListPresenter<MovieCalendarView> {
    /**
     * Offset given to fetchCalendar for loads that go back from previousDate; rangeOffset below is
     * the offset for loads from todayDate. reset sets both to 0.
     */
    public int pageOffset = 0;
    public int rangeOffset = 0;
    public boolean pendingRefresh;
    public String pendingDate; // 预加载月份
    public String baseDate;
    public String todayDate; //初始日期
    public String currentDate; //当前日期
    public String previousDate; //之前最近的日期
    /**
     * Set by loadCalendar to 2 for loads from todayDate and 1 for loads going back;
     * cacheCalendarData reads it to decide month order.
     */
    public int loadMode;
    // Rows the last prepended page added at the top.
    public int prependCount;
    /**
     * Cleared only at the end of onCalendarLoaded, so an empty result or a preload with no
     * pendingDate leaves it true.
     */
    public boolean firstLoad = true;
    public boolean loadEnabled = true;
    public boolean fallbackToDefault;
    public int lastMode = 0;
    public ArrayMap<String, MonthMovieCalendar> monthCache;
    /**
     * True once a month is cached and false after a RetrofitException for it; isMonthLoaded also
     * writes false for any month absent from monthCache.
     */
    public ArrayMap<String, Boolean> monthLoaded;

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.COME_CALENDAR;
    }

    public MovieCalendarPresenter() {
        this.hasMore = true;
        this.monthCache = new ArrayMap<>();
        this.monthLoaded = new ArrayMap<>();
    }

    /**
     * The first call sets todayDate, baseDate and currentDate to today and fetches that month;
     * later calls load a day range, going back for a pull to refresh and from todayDate otherwise.
     */
    @Override
    public void setLoading(boolean pullToRefresh) {
        if (firstLoad) {
            todayDate = baseDate = currentDate = DateUtils.getTodayDate();
            fetchMonth(loadMode, currentDate, false);
        } else {
            if (isViewAttached()) {
                getView().setRefreshing(true);
            }
            loadCalendar(!pullToRefresh);
        }
    }

    /**
     * firstLoad, monthCache and monthLoaded are kept, so cached months survive a reset while
     * paging starts over.
     */
    @Override
    public void reset() {
        super.reset();
        pageOffset = 0;
        rangeOffset = 0;
        previousDate = "";
        items = null;
    }

    public abstract void fetchMonth(int mode, String date, boolean countOnly);

    public abstract void fetchCalendar(String date, int offset, boolean down);

    public abstract void requestMonth(String date);

    public void onCalendarLoaded(boolean pre, MovieCalendarData data) {
        if (!isViewAttached()) {
            return;
        }
        // Every month in data is cached before anything is shown; an empty result ends the
        // load-more state and leaves firstLoad unchanged.
        List<MovieCalendar> dates = cacheCalendarData(data);
        if (ListUtils.isEmpty(dates)) {
            getView().hideLoading();
            getView().setLoadMore(false);
            return;
        }
        // A preload only redraws counts for pendingDate's month and the month after it; the
        // centred strip stays as it is.
        if (pre) {
            if (TextUtils.isEmpty(pendingDate)) {
                return;
            }
            String nextDate = getNextMonth(false, pendingDate);
            updateCalendarMap(pendingDate, nextDate);
            getView().setLoadMore(false);
        } else {
            // On the first result the server's location becomes the centre date and todayDate;
            // afterwards the strip is rebuilt around baseDate.
            currentDate = firstLoad ? data.location : baseDate;
            List<MovieCalendar> calendars = getCalendarsForDate(currentDate);
            if (firstLoad) {
                todayDate = currentDate;
            }
            baseDate = currentDate;
            getView().showCalendar(calendars);
            if (firstLoad) {
                loadCalendar(true);
            }
        }
        firstLoad = false;
    }

    public void clearCache() {
        if (monthCache != null) {
            monthCache.clear();
        }
        if (monthLoaded != null) {
            monthLoaded.clear();
        }
    }

    public void onLoadError(Throwable throwable, boolean fromToday, String date) {
        if (!isViewAttached()) {
            return;
        }
        if (fromToday) {
            getView().setLoadMore(false);
        }
        if (throwable instanceof RetrofitException) {
            // Marking the month not loaded lets isMonthLoaded trigger a fetch for it later; date
            // needs at least seven characters here.
            monthLoaded.put(date.substring(0, 7), false);
            // After the first load, a failed load from today shows the loading view, and other
            // failures show placeholders around baseDate.
            if (!firstLoad) {
                if (fromToday) {
                    getView().showLoading();
                } else {
                    List<MovieCalendar> cal = getDefaultCalendars();
                    if (cal != null) {
                        getView().showCalendar(cal);
                    }
                }
            } else {
                //第一次加载
                getView().onLoadResult(firstLoad == false, throwable);
            }
        } else {
            //显示普通错误界面
            getView().showError(throwable);
        }
    }

    public boolean isLoadEnabled() {
        return loadEnabled;
    }

    /**
     * Fifteen zero-count days starting seven days before baseDate, so baseDate sits at index 7; a
     * base on the 10th gives days 3 through 17.
     */
    public List<MovieCalendar> getDefaultCalendars() {
        return createEmptyCalendars(baseDate, 15, -7, 0);
    }

    /**
     * Caches each month padded to every day and marks it loaded; with loadMode 1 months are
     * prepended, which reverses their order. An exception, such as null movieCalendars, returns
     * what was gathered so far.
     */
    public List<MovieCalendar> cacheCalendarData(MovieCalendarData data) {
        List<MovieCalendar> result = new ArrayList<>();
        try {
            for (MonthMovieCalendar movieCalendar : data.movieCalendars) {
                monthLoaded.put(movieCalendar.month, true);
                boolean isEmpty = ListUtils.isEmpty(movieCalendar.calendars);
                List<MovieCalendar> calendars = fillMonthCalendars(movieCalendar.month, isEmpty ? null : movieCalendar.calendars);
                movieCalendar.calendars = calendars;
                monthCache.put(movieCalendar.month, movieCalendar);
                if (loadMode == 1) {
                    result.addAll(0, movieCalendar.calendars);
                } else {
                    result.addAll(movieCalendar.calendars);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds size consecutive days beginning offset days from start, each with the given count; an
     * unparseable start gives an empty list.
     */
    public final List<MovieCalendar> createEmptyCalendars(String start, int size, int offset, int count) {
        Calendar startCa = DateUtils.parseCalendar(start, DateUtils.DATE_FORMAT);
        if (startCa == null) {
            return new ArrayList<>();
        }
        startCa.add(Calendar.DAY_OF_MONTH, offset);
        List<MovieCalendar> result = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            MovieCalendar movieCalendar = new MovieCalendar();
            movieCalendar.count = count;
            movieCalendar.date = DateUtils.formatDateDay(startCa.getTimeInMillis());
            startCa.add(Calendar.DAY_OF_MONTH, 1);
            result.add(movieCalendar);
        }
        return result;
    }

    /**
     * Returns one entry per day of month, copying the count of any entry in data with the same
     * date string; days absent from data keep MovieCalendar's default count, and data entries
     * outside the month are dropped.
     */
    public final List<MovieCalendar> fillMonthCalendars(String month, List<MovieCalendar> data) {
        SimpleArrayMap<String, Integer> calMap = new ArrayMap<>();
        if (data != null) {
            for (MovieCalendar movieCalendar : data) {
                calMap.put(movieCalendar.date, movieCalendar.count);
            }
        }

        int days = DateUtils.getMonthMaxDay(month);
        if (days <= 0) {
            return new ArrayList<>();
        }
        List<MovieCalendar> result = new ArrayList<>();
        Calendar cal = DateUtils.parseCalendar(month, DateUtils.YEAR_MONTH_FORMAT);
        for (int i = 1; i <= days; i++) {
            cal.set(Calendar.DAY_OF_MONTH, i);
            MovieCalendar movieCalendar = new MovieCalendar();
            movieCalendar.date = DateUtils.formatDateDay(cal.getTimeInMillis());
            if (calMap.containsKey(movieCalendar.date)) {
                Integer count = calMap.get(movieCalendar.date);
                movieCalendar.count = count == null ? 0 : count;
            }
            result.add(movieCalendar);
        }
        return result;
    }

    /**
     * Combines both months' counts into one date-to-count map for the view; a month missing from
     * monthCache adds nothing, so the map may be partial or empty.
     */
    public void updateCalendarMap(String month, String nextMonth) {
        Map<String, Integer> calendarMap = new ArrayMap<>();
        MonthMovieCalendar current = monthCache.get(month);
        if (current != null) {
            for (MovieCalendar movieCalendar : current.calendars) {
                calendarMap.put(movieCalendar.date, movieCalendar.count);
            }
        }
        MonthMovieCalendar next = monthCache.get(nextMonth);
        if (next != null) {
            for (MovieCalendar movieCalendar : next.calendars) {
                calendarMap.put(movieCalendar.date, movieCalendar.count);
            }
        }
        if (isViewAttached()) {
            getView().showCounts(calendarMap);
        }
    }

    /**
     * Checks month before nextMonth and fetches at most one of them, as its first day with
     * countOnly set; returns true only when a fetch was started.
     */
    public final boolean tryLoadMissingMonth(String month, String nextMonth, boolean isFuture) {
        String targetMonth = "";
        if (!isMonthLoaded(month)) {
            targetMonth = month + "-01";
        } else if (!isMonthLoaded(nextMonth)) {
            targetMonth = nextMonth + "-01";
        }
        if (!TextUtils.isEmpty(targetMonth)) {
            fetchMonth(isFuture ? 2 : 1, targetMonth, true);
            getView().setLoadMore(true);
            return true;
        }
        return false;
    }


    /**
     * Returns 15 days with date at index 7, borrowing from a neighbouring month near month edges;
     * near the lower limit it is the month's first 15 days, and near the upper limit it ends at
     * that limit.
     */
    public List<MovieCalendar> getCalendarsForDate(String date) {
        List<MovieCalendar> result = new ArrayList<>();
        try {
            Calendar baseCal = DateUtils.getWeekStartCalendar();
            baseCal.add(Calendar.YEAR, 1);
            String month = date.substring(0, 7);
            MonthMovieCalendar movieCalendar = monthCache.get(month);
            if (movieCalendar == null) {
                return fallbackToDefault ? getDefaultCalendars() : result;
            }
            List<MovieCalendar> calendars = movieCalendar.calendars;
            Calendar startCal = DateUtils.parseCalendar("20130101", DateUtils.DATE_COMPACT_FORMAT);
            Calendar targetCa = DateUtils.parseCalendar(date, DateUtils.DATE_FORMAT);
            int sDays = DateUtils.daysBetween(startCal, targetCa);
            // 距 2013.1.1 不足 7 天
            if (sDays < 7) {
                result.addAll(calendars.subList(0, 15));
                return result;
            }
            // 距一年后的日期不足 7 天
            int eDays = DateUtils.daysBetween(targetCa, baseCal);
            // Within a week of the upper limit the strip ends on the limit's day: a limit on day
            // 20 gives start 5, so indices 5 to 19.
            if (eDays < 7) {
                int start = baseCal.get(Calendar.DAY_OF_MONTH);
                if (baseCal.get(Calendar.MONTH) != targetCa.get(Calendar.MONTH)) {
                    int monthDays = DateUtils.getMonthMaxDay(month);
                    // This currentDay makes the merge's diff equal the limit's day: a limit on day
                    // 3 after a 31-day month yields days 20 to 31 and then 1 to 3.
                    result = mergeWithNextMonth(monthDays + start - 8, monthDays, targetCa, calendars);
                    return ListUtils.isEmpty(result) ? getDefaultCalendars() : result;
                }
                start = start - 14 - 1;
                if (start < 0) {
                    start = 0;
                }
                result.addAll(calendars.subList(start, baseCal.get(Calendar.DAY_OF_MONTH)));
                return result;
            }
            // 跨月
            int maxDay = DateUtils.getMonthMaxDay(month);
            int currentDay = targetCa.get(Calendar.DAY_OF_MONTH) - 1;
            // 向上跨月
            if (currentDay < 7) {
                result = mergeWithPreviousMonth(currentDay, targetCa, calendars);
            } else {
                //向下跨月
                int lastDay = 7 + currentDay + 1;
                if (lastDay > maxDay) {
                    result = mergeWithNextMonth(currentDay, maxDay, targetCa, calendars);
                } else {
                    result.addAll(calendars.subList(currentDay - 7, currentDay + 7 + 1));
                }
            }
            if (ListUtils.isEmpty(result)) {
                result = getDefaultCalendars();
            }
        } catch (Exception e) {
            // Any failure, such as a short day list, falls back to placeholders centred on
            // baseDate rather than on date.
            result = getDefaultCalendars();
        }
        return result;
    }

    //合并下个月的数据
    public final List<MovieCalendar> mergeWithNextMonth(int currentDay, int maxDay, Calendar target, List<MovieCalendar> current) {
        try {
            List<MovieCalendar> calendars = new ArrayList<>();
            //补充和当前月份的差异数量
            int diff = currentDay + 7 + 1 - maxDay;
            target.add(Calendar.MONTH, 1);
            target.set(Calendar.DAY_OF_MONTH, 1);
            String month = DateUtils.formatCalendar(target, DateUtils.YEAR_MONTH_FORMAT);
            MonthMovieCalendar movieCalendar = monthCache.get(month);
            int result = maxDay - (15 - diff);

            if (movieCalendar == null) {
                String date = DateUtils.formatCalendar(target, DateUtils.DATE_FORMAT);
                calendars.addAll(current.subList(result, current.size()));
                calendars.addAll(createEmptyCalendars(date, diff, 0, 0));
                return calendars;
            }
            List<MovieCalendar> nextCal = movieCalendar.calendars;
            calendars.addAll(current.subList(result, current.size()));
            calendars.addAll(nextCal.subList(0, diff));
            return calendars;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    //合并上个月的数据
    public final List<MovieCalendar> mergeWithPreviousMonth(int currentDay, Calendar target, List<MovieCalendar> current) {
        try {
            List<MovieCalendar> calendars = new ArrayList<>();
            target.add(Calendar.MONTH, -1);
            target.set(Calendar.DAY_OF_MONTH, 1);
            String month = DateUtils.formatCalendar(target, DateUtils.YEAR_MONTH_FORMAT);
            MonthMovieCalendar movieCalendar = monthCache.get(month);
            if (movieCalendar == null) {
                String date = DateUtils.formatCalendar(target, DateUtils.DATE_FORMAT);
                int missing = 7 - currentDay;
                calendars.addAll(createEmptyCalendars(date, missing, DateUtils.getMonthMaxDay(month) - missing, 0));
                calendars.addAll(current.subList(0, 15 - missing));
                return calendars;
            }
            List<MovieCalendar> pCal = movieCalendar.calendars;

            int diff = 7 - currentDay;
            int start = pCal.size() - diff;
            calendars.addAll(pCal.subList(start, pCal.size()));
            calendars.addAll(current.subList(0, 15 - diff));
            return calendars;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public String getNextMonth(boolean next, String date) {
        Calendar calendar = DateUtils.parseCalendar(date, DateUtils.YEAR_MONTH_FORMAT);
        Calendar c2 = DateUtils.getNowCalendar();
        c2.setTimeInMillis(calendar.getTimeInMillis());
        int factor = 1;
        c2.add(Calendar.MONTH, factor);
        return DateUtils.formatCalendar(c2, DateUtils.YEAR_MONTH_FORMAT);
    }

    public final String toMonthString(String date) {
        return DateUtils.formatCalendar(DateUtils.parseCalendar(date, DateUtils.DATE_FORMAT), DateUtils.YEAR_MONTH_FORMAT);
    }

    /**
     * True only when the flag is true and the month is cached; a month absent from monthCache also
     * has its flag reset to false.
     */
    public final boolean isMonthLoaded(String month) {
        Boolean result = false;
        if (monthLoaded.containsKey(month) && monthLoaded.get(month) != null) {
            result = monthLoaded.get(month);
        }
        if (!monthCache.containsKey(month)) {
            monthLoaded.put(month, false);
            result = false;
        }
        return result;
    }

    /**
     * The first backward page (pageOffset 0) starts from the day before currentDate, which is kept
     * in previousDate for later pages.
     */
    public void loadCalendar(boolean fromToday) {
        loadMode = fromToday ? 2 : 1;
        int offset = fromToday ? rangeOffset : pageOffset;
        if (!fromToday && pageOffset == 0) {
            Calendar calendar = DateUtils.parseCalendar(currentDate, DateUtils.DATE_FORMAT);
            calendar.add(Calendar.DATE, -1);
            previousDate = DateUtils.formatCalendar(calendar, DateUtils.DATE_FORMAT);
        }
        fetchCalendar(fromToday ? todayDate : previousDate, offset, fromToday);
    }

    /**
     * A preload that starts a fetch returns at once; otherwise the counts of whatever months are
     * cached are shown.
     */
    public void loadMonth(final boolean pre, String date, boolean count) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        String nextDate = getNextMonth(count, date);
        boolean tryLoadMissing = tryLoadMissingMonth(date, nextDate, count);
        if (pre && tryLoadMissing) {
            return;
        }
        updateCalendarMap(date, nextDate);
    }

    /**
     * Input under ten trimmed characters only stops refreshing; an uncached month is fetched, with
     * mode 2 if it lies after currentDate, and currentDate changes only once the month is cached.
     */
    public void onDateSelected(String date) {
        if (!isViewAttached()) {
            return;
        }
        if (TextUtils.isEmpty(date) || date.trim().length() < 10) {
            getView().setRefreshing(false);
            return;
        }
        int delta = DateUtils.daysBetweenStrings(currentDate, date);
        String month = date.substring(0, 7); // 年月
        if (!isMonthLoaded(month)) {
            fetchMonth(delta > 0 ? 2 : 1, month + "-01", false);
            return;
        }
        currentDate = date;
        String ymd = toMonthString(date);
        if (isMonthLoaded(ymd)) {
            List<MovieCalendar> calendars = getCalendarsForDate(currentDate);
            getView().showCalendar(calendars);
        } else {
            fetchMonth(delta > 0 ? 2 : 1, ymd + "-01", false);
        }
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public void setPendingDate(String pendingDate) {
        this.pendingDate = pendingDate;
    }

    public void setBaseDate(String baseDate) {
        this.baseDate = baseDate;
    }
}
