/*
 * Drives a calendar screen of series releases on top of the movie calendar presenter, using
 * inherited paging state (loadMode, offsets, hasMore, loadEnabled, pendingRefresh, currentDate)
 * and view callbacks. fetchMonth loads per-month day counts and converts them with
 * buildCalendarData, which also picks the date to focus on through findNearestDate. fetchCalendar
 * loads a batch of series. applySeriesData removes series already shown, prepends or appends the
 * rest according to loadMode, and pushes transformData's date-headed list to the view.
 * requestMonth reacts to a picked date, either paging from the current edge of seriesList or
 * calling reset and reloading around that date.
 */
package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MonthMovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MovieCalendarData;
import com.sankuai.moviepro.model.entities.netcasting.calendar.MonthNetCastingCalendar;
import com.sankuai.moviepro.model.entities.netcasting.calendar.NetCastingCalendar;
import com.sankuai.moviepro.model.entities.netcasting.calendar.SeriesVO;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func1;

public class WebcastCalendarPresenter extends MovieCalendarPresenter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Series loaded so far, in display order; applySeriesData grows it at either end, reset
     * empties it, and requestMonth reads its first and last entries.
     */
    public List<SeriesVO> seriesList;

    public WebcastCalendarPresenter() {
        // When a patch redirect is registered for this constructor, the call is handed to it and
        // the list is not created here; the same guard opens every method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16473571)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16473571);
        } else {
            seriesList = new ArrayList<>();
        }
    }

    @Override
    public void fetchCalendar(String month, int cityId, boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{month, new Integer(cityId), new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1105072)) {
            PatchProxy.accessDispatch(new Object[]{month, new Integer(cityId), new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1105072);
            return;
        }

        // 非刷新时按倒序请求
        boolean reverse = !refresh;
        // Non-refresh loads send 1 as the direction argument and refresh loads send 0; the other
        // arguments pass through unchanged.
        subscribeTo(netcastingUseCase.requestCalendarSeries(true, reverse ? 1 : 0, month, 12, cityId),
                new Action1<List<SeriesVO>>() {
                    @Override
                    public void call(List<SeriesVO> list) {
                        // A non-refresh batch is reversed in place before merging, so
                        // applySeriesData sees it in the opposite of the received order.
                        if (!refresh) {
                            Collections.reverse(list);
                        }
                        applySeriesData(list, refresh);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // Errors are dropped if the view has detached in the meantime.
                        if (isViewAttached()) {
                            getView().showError(throwable);
                        }
                    }
                });
    }

    @Override
    public void fetchMonth(final int loadMode, final String location, final boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{new Integer(loadMode), location, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4763837)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(loadMode), location, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 4763837);
            return;
        }
        int mode;
        // Maps the caller's load mode to the request mode: 0 becomes 2, 1 stays 1, and any other
        // value becomes 0.
        switch (loadMode) {
            case 0:
                mode = 2;
                break;
            case 1:
                mode = 1;
                break;
            default:
                mode = 0;
                break;
        }
        // The conversion runs inside the stream, so the subscriber receives MovieCalendarData
        // rather than the raw month list.
        subscribeTo(netcastingUseCase.requestNetCastingCalendar(true, mode, location).map(new Func1<List<MonthNetCastingCalendar>, MovieCalendarData>() {
            @Override
            public MovieCalendarData call(List<MonthNetCastingCalendar> monthNetCastingCalendars) {
                return buildCalendarData(monthNetCastingCalendars);
            }
        }), new Action1<MovieCalendarData>() {
            @Override
            public void call(MovieCalendarData movieCalendarData) {
                onCalendarLoaded(refresh, movieCalendarData);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onLoadError(throwable, refresh, location);
            }
        });

    }

    @Override
    public void requestMonth(String location) {
        if (PatchProxy.isSupport(new Object[]{location}, this, changeQuickRedirect, 5656863)) {
            PatchProxy.accessDispatch(new Object[]{location}, this, changeQuickRedirect, 5656863);
            return;
        }
        if (TextUtils.isEmpty(location)) {
            return;
        }
        // With nothing loaded yet, the focus date falls back to the inherited base date and a
        // first load runs with false.
        if (ListUtils.isEmpty(seriesList)) {
            todayDate = baseDate;
            loadCalendar(false);
            return;
        }

        // Compares the currently selected date with the picked one; a result of zero falls through
        // both branches and does nothing.
        int dateSelect = DateUtils.daysBetweenStrings(currentDate, location);
        if (dateSelect < 0) {//只有点左边的日期 才会有dateSelect电影存在的情况
            SeriesVO series = seriesList.get(0);
            // If the picked date is the release date of the first loaded series, it sits at the
            // top edge of the list, so loading continues from there with false; otherwise the list
            // is discarded and rebuilt around the picked date.
            if (series != null && series.series != null && location.equals(series.series.releaseDate)) {
                // pendingRefresh makes applySeriesData show the selected date again once this
                // load's data arrives.
                pendingRefresh = true;
                loadCalendar(false);
            } else {
                reset();
                todayDate = location;
                pendingRefresh = true;
                loadCalendar(true);
            }
        } else if (dateSelect > 0) {//只有点右边边的日期 才会有dateSelect电影存在的情况
            SeriesVO series = seriesList.get(seriesList.size() - 1);
            // Same test against the last loaded series: a match keeps the list and loads onward
            // with true.
            if (series != null && series.series != null && location.equals(series.series.releaseDate)) {
                pendingRefresh = true;
                // 向下滑动
                loadCalendar(true);
            } else {
                reset();
                todayDate = location;
                pendingRefresh = true;
                loadCalendar(true);
            }
        }

    }

    @Override
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4624697)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4624697);
            return;
        }
        // Inherited state is cleared first, then the series list, so requestMonth's rebuild starts
        // from an empty list.
        super.reset();
        seriesList.clear();
    }

    public final void applySeriesData(List<SeriesVO> data, boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{data, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2957856)) {
            PatchProxy.accessDispatch(new Object[]{data, new Byte(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 2957856);
            return;
        }

        if (isViewAttached()) {
            // Strips series already shown; the incoming list is modified in place.
            data = removeDuplicateSeries(seriesList, data);
            if (ListUtils.isEmpty(data)) {
                // Empty batch: a refresh clears hasMore, other loads clear loadEnabled, the other
                // flag keeps its value, and the view is re-rendered from the unchanged list.
                hasMore = !refresh && hasMore;
                loadEnabled = refresh && loadEnabled;
                getView().setData(transformData(seriesList));
                return;
            } else {
                // Non-empty batch: a refresh sets hasMore and other loads set loadEnabled.
                hasMore = refresh || hasMore;
                loadEnabled = !refresh || loadEnabled;
            }

            // Captured before merging, so showEmpty below depends on whether the list held nothing
            // before this batch.
            boolean empty = ListUtils.isEmpty(seriesList);
            // loadMode 1 prepends and records the batch size in prependCount and pageOffset;
            // loadMode 2 appends and adds it to rangeOffset; with any other mode the batch is not
            // merged. Example: 3 new series in mode 1 go to indices 0 to 2 and pageOffset grows by
            // 3.
            if (loadMode == 1) {//滑动到上方尝试加载新数据 获取到的数据只能放在数据头部
                prependCount = data.size();
                pageOffset += data.size();
                seriesList.addAll(0, data);
            } else if (loadMode == 2) {
                rangeOffset += data.size();
                seriesList.addAll(data);
            }

            // items is pointed at the same list object, not a copy.
            items = seriesList;
            getView().setData(transformData(seriesList));

            if (empty) {
                getView().showEmpty();
            }

            // 选择某一日请求月份 同时新一月数据刷新 在此处补上选择
            if (pendingRefresh) {
                // The flag is cleared before notifying, so the selection is shown again only once
                // per requestMonth call.
                pendingRefresh = false;
                getView().showMessage(currentDate);
            }
        }
    }

    public final List<SeriesVO> removeDuplicateSeries(List<SeriesVO> seriesList, List<SeriesVO> newList) {
        if (PatchProxy.isSupport(new Object[]{seriesList, newList}, this, changeQuickRedirect, 1293268)) {
            return (List<SeriesVO>) PatchProxy.accessDispatch(new Object[]{seriesList, newList}, this, changeQuickRedirect, 1293268);
        }
        // Keys are the series id concatenated with the release date, so the same series on another
        // date is not a duplicate; id 42 with release date d gives the key 42 followed by d.
        SimpleArrayMap<String, SeriesVO> existEquipMap = new ArrayMap<>();
        // 加入现存item
        if (!ListUtils.isEmpty(seriesList)) {
            for (SeriesVO seriesVO : seriesList) {
                if (seriesVO.series != null) {
                    existEquipMap.put(seriesVO.series.id + seriesVO.series.releaseDate, seriesVO);
                }
            }
        }

        // Only entries already in seriesList are matched, so two identical entries inside newList
        // both survive.
        if (!ListUtils.isEmpty(newList)) {
            // 删除重复
            Iterator<SeriesVO> it = newList.iterator();
            while (it.hasNext()) {
                SeriesVO next = it.next();
                SeriesVO seriesVO = existEquipMap.get(next.series.id + next.series.releaseDate);
                if (seriesVO != null) {
                    // Removal goes through the iterator, which allows deleting during iteration
                    // without a ConcurrentModificationException.
                    it.remove();
                }
            }
        }
        return newList;
    }

    public final MovieCalendarData buildCalendarData(List<MonthNetCastingCalendar> monthNetCastingCalendars) {
        if (PatchProxy.isSupport(new Object[]{monthNetCastingCalendars}, this, changeQuickRedirect, 7878612)) {
            return (MovieCalendarData) PatchProxy.accessDispatch(new Object[]{monthNetCastingCalendars}, this, changeQuickRedirect, 7878612);
        }
        MovieCalendarData mc = new MovieCalendarData();
        // Empty input returns a MovieCalendarData with default field values and no location.
        if (ListUtils.isEmpty(monthNetCastingCalendars)) {
            return mc;
        }
        // The focus date is taken from the raw month list before conversion.
        mc.location = findNearestDate(monthNetCastingCalendars);
        mc.movieCalendars = new ArrayList<>();
        for (MonthNetCastingCalendar mnc : monthNetCastingCalendars) {
            MonthMovieCalendar monthCalendar = new MonthMovieCalendar();
            monthCalendar.month = mnc.month;
            monthCalendar.calendars = new ArrayList<>();
            // calendars
            if (!ListUtils.isEmpty(mnc.calendars)) {
                for (NetCastingCalendar nc : mnc.calendars) {
                    MovieCalendar calendar = new MovieCalendar();
                    calendar.count = nc.count;
                    calendar.date = nc.date;
                    monthCalendar.calendars.add(calendar);
                }
            }

            mc.movieCalendars.add(monthCalendar);
        }
        return mc;
    }

    public final String findNearestDate(List<MonthNetCastingCalendar> monthCalendars) {
        if (PatchProxy.isSupport(new Object[]{monthCalendars}, this, changeQuickRedirect, 13960712)) {
            return (String) PatchProxy.accessDispatch(new Object[]{monthCalendars}, this, changeQuickRedirect, 13960712);
        }
        // An empty list gives an empty string, while a list with no parsable dates ends in a
        // lookup of a null key, which returns null.
        if (ListUtils.isEmpty(monthCalendars)) {
            return "";
        }
        // 日期按插入顺序保存
        LinkedHashMap<Long, String> treeMap = new LinkedHashMap<>();
        // Each parsed date is keyed by its epoch millis; a repeated date overwrites its value but
        // keeps its first position.
        for (MonthNetCastingCalendar monthCalendar : monthCalendars) {
            if (monthCalendar != null && !ListUtils.isEmpty(monthCalendar.calendars)) {
                for (NetCastingCalendar calendar : monthCalendar.calendars) {
                    if (calendar != null && !TextUtils.isEmpty(calendar.date)) {
                        Calendar mc = DateUtils.parseCalendar(calendar.date, DateUtils.DATE_FORMAT);
                        if (mc != null) {
                            treeMap.put(mc.getTimeInMillis(), calendar.date);
                        }
                    }
                }
            }
        }
        long curMillis = DateUtils.getCurrentMillis();
        // Today's start is found by formatting the current time with the date-only format and
        // parsing it back, which drops the time of day.
        long todayStartMillis = DateUtils.parseCalendar(DateUtils.formatMillis(curMillis, DateUtils.DATE_FORMAT), DateUtils.DATE_FORMAT).getTimeInMillis();
        Long lastValid = null;
        // Returns the first date, in the order the months and days arrived, that falls on or after
        // today; if none does, lastValid ends on the final entry and that date is returned.
        // Example: with entries for yesterday, tomorrow and next week, tomorrow is returned; with
        // only past days, the last one listed is.
        for (Map.Entry<Long, String> entry : treeMap.entrySet()) {
            if (entry.getKey() >= todayStartMillis) {
                return entry.getValue();
            }
            lastValid = entry.getKey();
        }
        return treeMap.get(lastValid);
    }

    /**
     * 转换日历
     */
    @Override
    public Object transformData(Object data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 8627381)) {
            return PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 8627381);
        }
        List<SeriesVO> list = (List<SeriesVO>) data;
        // Works on a copy, so the header strings never enter seriesList.
        List<Object> items = new ArrayList<>(list);
        // The map only records which formatted dates already have a header, with the header's
        // index as the value.
        SimpleArrayMap<String, Integer> map = new ArrayMap<>();
        for (int i = 0; i < items.size(); i++) {
            // 每个日期第一次出现时, 在该条目前插入日期标题
            String date = DateUtils.reformatWithWeekday(((SeriesVO) items.get(i)).series.releaseDate, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
            // Example: series A and B on day 1 and C on day 2 become header1, A, B, header2, C;
            // after inserting at i, the i++ plus the loop's own step move past both the header and
            // its series. A date that reappears after another date gets no second header.
            if (!map.containsKey(date)) {
                map.put(date, i);// 自然日期----> 座标
                items.add(i, date);// 将日期引入列表
                i++;
            }
        }
        return items;
    }
}
