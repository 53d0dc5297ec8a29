/*
 * Builds one month's list of coming movies for the calendar screen on top of
 * MovieCalendarPresenter's paging state. The first setLoading fetches the month's calendar counts
 * through fetchMonth, and later loads go through the inherited loadCalendar. fetchCalendar
 * requests pages of 30, and applyPage drops duplicates and merges each page into movies: it
 * prepends when loadMode is 1 and appends when it is 2. transformData puts date header strings in
 * front of each run of movies. When the user jumps to a date, requestMonth decides whether the
 * cached list can be reused or must be reset.
 */
package com.sankuai.moviepro.mvp.presenters.webcastsandtvprograms;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.MYWbShowMovieResult;
import com.sankuai.moviepro.model.entities.movieboard.MovieCalendarData;
import com.sankuai.moviepro.mvp.presenters.movieboard.MovieCalendarPresenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class ComingMoviePagePresenter extends MovieCalendarPresenter {
    public int year;
    public int month;
    /**
     * Holds the movies of all loaded pages in display order, with duplicates removed. It is
     * emptied by reset and when fetchMonth gets no calendars for a day-list load.
     */
    public List<MYComingMovie> movies = new ArrayList<>();

    public ComingMoviePagePresenter(int year, int month) {
        super();
        this.year = year;
        this.month = month;
        fallbackToDefault = true;
    }

    /**
     * 下拉刷新数据
     */
    @Override
    public void setLoading(boolean refresh) {
        // On the first load, an empty currentDate is set to today and copied into baseDate and
        // todayDate. requestMonth later falls back to baseDate when nothing is cached.
        if (firstLoad) {
            if (TextUtils.isEmpty(currentDate)) {
                currentDate = DateUtils.getTodayDate();
                baseDate = currentDate;
                todayDate = currentDate;
            }
            // Fetches calendar counts instead of a list page. Because isMonth is false, a response
            // without calendars also clears the list.
            fetchMonth(loadMode, currentDate, false);
        } else {
            if (isViewAttached()) {
                getView().setRefreshing(true);
            }
            loadCalendar(!refresh);
        }
    }

    public final void applyPage(MYWbShowMovieResult response, boolean append) {
        if (!isViewAttached()) {
            return;
        }
        // Removes incoming movies that are already held, changing response.data in place, so a
        // page that overlaps the cache adds only new entries.
        response.data = removeDuplicates(movies, response.data);
        // When nothing new arrived and the server reports more, the offset still moves on by one
        // page of 30, so the next request asks for the following page. In append mode this updates
        // hasMore and rangeOffset; otherwise it updates loadEnabled and pageOffset.
        if (ListUtils.isEmpty(response.data)) {
            if (append) {
                hasMore = response.paging.hasMore;
                if (hasMore) {
                    rangeOffset += 30;
                }
            } else {
                loadEnabled = response.paging.hasMore;
                if (loadEnabled) {
                    pageOffset += 30;
                }
            }
            getView().setData(transformData(movies));
            return;
        }

        if (append) {
            hasMore = response.paging.hasMore;
        } else {
            loadEnabled = response.paging.hasMore;
        }

        // Taken before the merge, so it tells whether the list was empty before this page arrived.
        boolean isEmpty = ListUtils.isEmpty(movies);

        // With loadMode 1 the page goes to the front and prependCount records its size; with
        // loadMode 2 it goes to the end. Any other mode merges nothing, even though the paging
        // flags were already updated above.
        if (loadMode == 1) {
            prependCount = response.data.size();
            pageOffset += 30;
            movies.addAll(0, response.data);
        } else if (loadMode == 2) {
            rangeOffset += 30;
            movies.addAll(response.data);
        }

        items = movies;
        getView().setData(transformData(items));

        if (isEmpty) {
            getView().showEmpty();
        }

        // Set by requestMonth before a jump. The first page that follows shows currentDate once
        // and then clears the flag.
        if (pendingRefresh) {
            pendingRefresh = false;
            getView().showMessage(currentDate);
        }
    }

    /**
     * Keys each held movie by id, time and rt joined into one string, then removes matching
     * entries from newData through its iterator. It returns the same list object, and a null or
     * empty newData comes back unchanged. Repeats inside newData itself stay, because only oldData
     * fills the map.
     */
    public final List<MYComingMovie> removeDuplicates(List<MYComingMovie> oldData, List<MYComingMovie> newData) {
        ArrayMap<String, MYComingMovie> movieArrayMap = new ArrayMap<>();

        if (!ListUtils.isEmpty(oldData)) {
            for (MYComingMovie movie : oldData) {
                movieArrayMap.put(movie.id + movie.time + movie.rt, movie);
            }
        }

        if (!ListUtils.isEmpty(newData)) {
            Iterator<MYComingMovie> iterator = newData.iterator();
            while (iterator.hasNext()) {
                MYComingMovie movie = iterator.next();
                if (movieArrayMap.get(movie.id + movie.time + movie.rt) != null) {
                    iterator.remove();
                }
            }
        }
        return newData;
    }

    public void setMonth(int month) {
        this.month = month;
        // Sets loadMode back to 0 and clears the cache. While loadMode stays 0, applyPage merges
        // no pages.
        loadMode = 0;
        clearCache();
    }

    @Override
    public void reset() {
        super.reset();
        movies.clear();
    }

    @Override
    public void requestMonth(String date) {
        if (TextUtils.isEmpty(date)) {
            return;
        }
        // With nothing cached there is no direction to compare against, so the list reloads from
        // baseDate.
        if (ListUtils.isEmpty(movies)) {
            todayDate = baseDate;
            loadCalendar(false);
            return;
        }

        // 判断翻页方向
        int diff = DateUtils.daysBetweenStrings(currentDate, date);
        // A negative diff means going backward and a positive one forward; a diff of 0 changes
        // nothing. If the target date matches the first cached rt (backward) or the last cached rt
        // (forward), the cache is kept. Otherwise the cache is reset and todayDate becomes the
        // target.
        if (diff < 0) {
            // 往前翻
            if (date.equals(movies.get(0).rt)) {
                // 翻页后列表第一个就是该日期
                pendingRefresh = true;
                loadCalendar(false);
            } else {
                // 无缓存，需要拉数据
                reset();
                todayDate = date;
                pendingRefresh = true;
                loadCalendar(true);
            }
        } else if (diff > 0) {
            // 往后翻
            if (date.equals(movies.get(movies.size() - 1).rt)) {
                // 翻页后列表最后一个就是该日期
                pendingRefresh = true;
                loadCalendar(true);
            } else {
                // 无缓存，需要拉数据
                reset();
                todayDate = date;
                pendingRefresh = true;
                loadCalendar(true);
            }
        }
    }

    @Override
    public void fetchCalendar(final String date, final int offset, final boolean append) {
        final Action1<MYWbShowMovieResult> success = new Action1<MYWbShowMovieResult>() {
            @Override
            public void call(MYWbShowMovieResult response) {
                applyPage(response, append);
            }
        };

        Action1<Throwable> error = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (isViewAttached()) {
                    getView().showError(throwable);
                }
            }
        };

        // Asks for 30 items at the given offset for this presenter's year and month, which matches
        // the 30-step offset advance in applyPage.
        addSubscription(subscribeWithDefaults(this.movieBoardUseCase.requestWbCalendarList(true, loadMode, date, year, month, offset, 30), success, error));
    }

    /**
     * Splits the date on "-". One part fills a one-argument string resource and two parts fill a
     * two-argument one; in both cases isReleased picks which resource is used. Three parts are
     * reformatted with the weekday. More parts, or any exception such as a null date, give an
     * empty string.
     */
    public final String formatDateTitle(boolean isReleased, String date) {
        String formatDate = "";
        try {
            String[] split = date.split("-");
            if (split.length == 1) {
                formatDate = MovieProApplication.getAppContext()
                        .getString(isReleased ? R.string.ajh : R.string.ajg, split[0]);
            } else if (split.length == 2) {
                // Strips leading zeros, so a second part of "05" becomes "5" and "00" becomes
                // empty.
                split[1] = split[1].replaceAll("^0*", "");
                formatDate = MovieProApplication.getAppContext()
                        .getString(isReleased ? R.string.ajf : R.string.aje, split[0], split[1]);
            } else if (split.length == 3) {
                formatDate = DateUtils.reformatWithWeekday(date, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
            }
        } catch (Exception ignored) {

        }
        return formatDate;
    }

    @Override
    public Object transformData(Object data) {
        // Puts a title string before the first movie of each distinct title, using time when rt is
        // empty. For example, movies A and B on day 1 and C on day 2 become [title1, A, B, title2,
        // C]. Because isReleased is part of the title, one date can produce two headers.
        List<MYComingMovie> list = (List<MYComingMovie>) data;
        List<Object> result = new ArrayList<>(list);
        Map<String, Integer> indexMap = new ArrayMap<>();

        MYComingMovie movie;
        for (int i = 0; i < result.size(); i++) {
            movie = (MYComingMovie) result.get(i);
            String rt = movie.rt;
            if (TextUtils.isEmpty(rt)) {
                rt = ((MYComingMovie) result.get(i)).time;
            }
            String date = formatDateTitle(movie.isReleased, rt);
            if (!indexMap.containsKey(date)) {
                indexMap.put(date, i);
                // Inserting at i shifts the movie to i+1. Adding one to i here, plus the loop's
                // own step, reaches the next unchecked movie.
                result.add(i, date);
                i++;
            }
        }
        return result;
    }

    /**
     * 拉取日历数据
     */
    @Override
    public void fetchMonth(final int loadMode, final String date, final boolean isMonth) {
        // Gets calendar counts for the mode, date, year and month. Non-null calendars go to
        // onCalendarLoaded. Otherwise, only a day-list load (isMonth false) empties movies, shows
        // the default calendars and renders the empty list.
        Action1<MovieCalendarData> success = movieCalendarData -> {
            if (!isViewAttached()) {
                return;
            }
            // 不为空时更新日历数据
            if (movieCalendarData.movieCalendars != null) {
                onCalendarLoaded(isMonth, movieCalendarData);
            } else {
                // 为空时清除列表数据
                if (!isMonth) {
                    movies.clear();
                    getView().showCalendar(getDefaultCalendars());
                    getView().setData(movies);
                }
            }
        };

        // Failures are passed on with isMonth and the date to the inherited onLoadError.
        Action1<Throwable> error = throwable -> onLoadError(throwable, isMonth, date);

        addSubscription(subscribeWithDefaults(this.movieBoardUseCase.requestWbCalendarCount(true, loadMode, date, year, month), success, error));
    }
}
