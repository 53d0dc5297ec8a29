/*
 * Loads upcoming movies for a release calendar, merges them into one list and gives the view that
 * list with date headers. fetchMonth requests per-month counts and passes them to
 * onCalendarLoaded. fetchCalendar builds an "around" page URL, using loadMode as the direction,
 * and sends the response to handleResult. handleResult drops duplicates, prepends or appends into
 * movies, and renders the list from transformData. handleResult records the edge release dates of
 * each batch, and buildAroundUrl sends them with the next request for the same date. Each method
 * first asks PatchProxy whether to dispatch to a replacement registered for its id instead of
 * running its own body.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovieResult;
import com.sankuai.moviepro.model.entities.movieboard.MovieCalendarData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

/**
 * 待映影片Presenter
 * <p>
 * 数据主要分两部分加载：
 * 1. 通过mmdb接口加载每个月的电影总数
 * 2. 通过paging接口分别向上向下加载每个月中的电影
 */
public class ComingMoviePresenter extends MovieCalendarPresenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Release date (rt) of the first and last movie in the most recent non-empty batch, not of the
     * whole list. buildAroundUrl reads them.
     */
    public String firstReleaseDate;
    public String lastReleaseDate;
    /**
     * Date of the previous around request. buildAroundUrl uses it to tell a follow-up page for the
     * same date from a jump to a new date.
     */
    public String currentDate2;

    /**
     * The lastestDate value sent with the last around request, or empty when none was sent.
     */
    public String lastestDate;
    /**
     * Every movie loaded so far, in display order. Prepended batches go to the front and appended
     * ones to the end.
     */
    public List<MYComingMovie> movies;

    public ComingMoviePresenter() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10083135)) {
            movies = new ArrayList<>();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10083135);
    }

    public final void handleResult(MYComingMovieResult movieComingMovieResult, boolean forward) {
        if (!PatchProxy.isSupport(new Object[]{movieComingMovieResult, Byte.valueOf(forward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11765707)) {

            if (!isViewAttached()) {
                return;
            }

            // Drops incoming movies already held (matched on id+time+rt), so a page that overlaps
            // the list is not shown twice. The response list is changed in place.
            movieComingMovieResult.data.movies = removeDuplicates(movies, movieComingMovieResult.data.movies);
            // If a batch turns out to be all duplicates, the paging flag is still updated and the
            // view redrawn, so the request ends without changing the list.
            if (ListUtils.isEmpty(movieComingMovieResult.data.movies)) {
                // forward responses update hasMore; the others update loadEnabled. Each direction
                // keeps its own "more to load" flag.
                if (forward) {
                    hasMore = movieComingMovieResult.paging.hasMore;
                } else {
                    loadEnabled = movieComingMovieResult.paging.hasMore;
                }
                getView().setData(transformData(movies));
                return;
            }
            if (forward) {
                hasMore = movieComingMovieResult.paging.hasMore;
            } else {
                loadEnabled = movieComingMovieResult.paging.hasMore;
            }
            // Taken before the merge, so it reflects the list as it was before this batch arrived.
            boolean isEmpty = ListUtils.isEmpty(movies);
            if (!ListUtils.isEmpty(movieComingMovieResult.data.movies)) {
                // The new batch's first and last rt become lastestDate for the next request for
                // the same date.
                this.firstReleaseDate = movieComingMovieResult.data.movies.get(0).rt;
                List<MYComingMovie> list = movieComingMovieResult.data.movies;
                this.lastReleaseDate = list.get(list.size() - 1).rt;
            }
            // loadMode 1 prepends: prependCount and pageOffset grow by the batch size, e.g. 12 new
            // movies on pageOffset 24 make it 36. loadMode 2 appends and grows rangeOffset
            // instead.
            if (this.loadMode == 1) {
                prependCount = movieComingMovieResult.data.movies.size();
                pageOffset = movieComingMovieResult.data.movies.size() + pageOffset;
                movies.addAll(0, movieComingMovieResult.data.movies);
            } else if (this.loadMode == 2) {
                rangeOffset += movieComingMovieResult.data.movies.size();
                movies.addAll(movieComingMovieResult.data.movies);
            }
            items = movies;
            getView().setData(transformData(movies));
            if (isEmpty) {
                getView().showEmpty();
            }
            // Set by requestMonth when a jump needed a reload. The date message is shown once,
            // after the data lands, and then the flag is cleared.
            if (pendingRefresh) {
                pendingRefresh = false;
                getView().showMessage(currentDate);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{movieComingMovieResult, Byte.valueOf(forward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 11765707);
        }
    }

    /**
     * Builds the monthly count request from the month string and showType, which is passed as the
     * ori parameter.
     */
    public final String buildCountUrl(String date, int showType) {
        if (!PatchProxy.isSupport(new Object[]{date, Integer.valueOf(showType)}, this, changeQuickRedirect, 8420717)) {
            return "https://api.movies.example/mmdb/movie/calendar/" + date + "/count/list.json?ori=" + showType;
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{date, Integer.valueOf(showType)}, this, changeQuickRedirect, 8420717);
        }
    }

    /**
     * Builds the around-page URL with date, direction (area), offset and limit. A second call for
     * the same date adds lastestDate: firstReleaseDate for area 1, lastReleaseDate for area 2. A
     * call with a new date stores it and sends no lastestDate, so the first page for a date
     * carries only offset and limit.
     */
    public final String buildAroundUrl(String date, int area, int offset, int limit) {
        String str;
        if (PatchProxy.isSupport(new Object[]{date, Integer.valueOf(area), Integer.valueOf(offset), Integer.valueOf(limit)}, this, changeQuickRedirect, 2752474)) {
            return (String) PatchProxy.accessDispatch(new Object[]{date, Integer.valueOf(area), Integer.valueOf(offset), Integer.valueOf(limit)}, this, changeQuickRedirect, 2752474);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("https://api.movies.example/");
        sb.append("mmdb/");
        sb.append("movie/calendar/");
        sb.append(date);
        sb.append("/around/list.json?ori=");
        sb.append(area);
        sb.append("&offset=");
        sb.append(offset);
        sb.append("&limit=");
        sb.append(limit);
        if (date.equals(currentDate2)) {
            if (area == 1) {
                str = firstReleaseDate;
            } else {
                str = area == 2 ? lastReleaseDate : "";
            }
            lastestDate = str;
        } else {
            currentDate2 = date;
            lastestDate = "";
        }
        if (!TextUtils.isEmpty(lastestDate)) {
            sb.append("&lastestDate=");
            sb.append(lastestDate);
        }
        return sb.toString();
    }

    /**
     * Removes from incoming each movie whose id, time and rt string matches one in existing, and
     * returns the same incoming list. Duplicates within incoming itself are kept.
     */
    public final List<MYComingMovie> removeDuplicates(List<MYComingMovie> existing, List<MYComingMovie> incoming) {
        if (PatchProxy.isSupport(new Object[]{existing, incoming}, this, changeQuickRedirect, 2203671)) {
            return (List<MYComingMovie>) PatchProxy.accessDispatch(new Object[]{existing, incoming}, this, changeQuickRedirect, 2203671);
        }
        SimpleArrayMap<String, MYComingMovie> movieMap = new ArrayMap<>();
        if (!ListUtils.isEmpty(existing)) {
            for (MYComingMovie movie : existing) {
                movieMap.put(movie.id + movie.time + movie.rt, movie);
            }
        }
        if (!ListUtils.isEmpty(incoming)) {
            Iterator<MYComingMovie> iterator = incoming.iterator();
            while (iterator.hasNext()) {
                MYComingMovie movie = iterator.next();
                if (movieMap.get(movie.id + movie.time + movie.rt) != null) {
                    iterator.remove();
                }
            }
        }
        return incoming;
    }

    /**
     * Splits rt on "-" and picks the title by the number of parts. Two parts give a year-month
     * string from a resource, with the leading zeros stripped from the month ("03" becomes "3").
     * Three parts are reformatted to a Chinese date with the weekday. One part uses a year-only
     * resource. released chooses between two resources in each case. Any other count, or an
     * exception such as a null rt, gives an empty title.
     */
    public final String formatDateTitle(boolean released, String rt) {
        if (!PatchProxy.isSupport(new Object[]{Byte.valueOf(released ? (byte) 1 : (byte) 0), rt}, this, changeQuickRedirect, 1686951)) {
            int pattern;
            String title = "";
            try {
                String[] split = rt.split("-");
                switch (split.length) {
                    case 2:
                        split[1] = split[1].replaceAll("^0*", "");
                        pattern = released ? R.string.ajf : R.string.aje;
                        return MovieProApplication.getAppContext().getString(pattern, split[0], split[1]);
                    case 3:
                        title = DateUtils.reformatWithWeekday(rt, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
                        break;
                    case 1:
                        pattern = released ? R.string.ajh : R.string.ajg;
                        return MovieProApplication.getAppContext().getString(pattern, split[0]);
                }
            } catch (Exception e) {
            }
            return title;
        } else {
            return (String) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(released ? (byte) 1 : (byte) 0), rt}, this, changeQuickRedirect, 1686951);
        }
    }

    /**
     * Clears the loaded movies as well as the base paging state, so a reload starts from an empty
     * list.
     */
    @Override
    public void reset() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10276438)) {
            super.reset();
            this.movies.clear();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10276438);
    }

    /**
     * Jumps the list to date. An empty list loads around baseDate. Otherwise the sign of
     * daysBetweenStrings(currentDate, date) picks a side. If date matches the rt of the loaded
     * edge movie on that side, loading continues from there without a reset. Any other date resets
     * and reloads around it. A zero difference does nothing.
     */
    @Override
    public void requestMonth(String date) {
        if (!PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 14269049)) {
            if (TextUtils.isEmpty(date)) {
                return;
            }
            if (ListUtils.isEmpty(movies)) {
                todayDate = baseDate;
                loadCalendar(false);
                return;
            }
            // diff is negative or positive depending on which side of currentDate the target
            // falls; zero means it is the current date.
            int diff = DateUtils.daysBetweenStrings(currentDate, date);
            if (diff < 0) {
                if (date.equals(movies.get(0).rt)) {
                    pendingRefresh = true;
                    loadCalendar(false);
                    return;
                } else {
                    reset();
                    todayDate = date;
                    pendingRefresh = true;
                    loadCalendar(true);
                    return;
                }
            } else if (diff > 0) {
                List<MYComingMovie> movieList = movies;
                if (date.equals(movieList.get(movieList.size() - 1).rt)) {
                    pendingRefresh = true;
                    loadCalendar(true);
                    return;
                } else {
                    reset();
                    todayDate = date;
                    pendingRefresh = true;
                    loadCalendar(true);
                    return;
                }
            } else {
                return;
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 14269049);
        }
    }

    /**
     * Requests one page of 12 movies around date, in the direction given by loadMode. The result
     * is passed to handleResult with forward, and errors are shown only while a view is attached.
     */
    @Override
    public void fetchCalendar(final String date, final int offset, final boolean forward) {
        if (!PatchProxy.isSupport(new Object[]{date, Integer.valueOf(offset), Byte.valueOf(forward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10726002)) {
            Action1<MYComingMovieResult> onResult = new Action1<MYComingMovieResult>() {
                @Override
                public void call(MYComingMovieResult movieComingMovieResult) {
                    ComingMoviePresenter.this.handleResult(movieComingMovieResult, forward);
                }
            };
            Action1<Throwable> onError = new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    if (ComingMoviePresenter.this.isViewAttached()) {
                        ComingMoviePresenter.this.getView().showError(th);
                    }
                }
            };
            String arroundUrl = buildAroundUrl(date, loadMode, offset, 12);
            addSubscription(subscribeWithDefaults(this.movieBoardUseCase.getMYComingMovies(true, arroundUrl), onResult, onError));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{date, Integer.valueOf(offset), Byte.valueOf(forward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 10726002);
    }

    @Override
    public Object transformData(Object paramObject) {
        if (PatchProxy.isSupport(new Object[]{paramObject}, this, changeQuickRedirect, 15273883)) {
            return PatchProxy.accessDispatch(new Object[]{paramObject}, this, changeQuickRedirect, 15273883);
        }
        List<? extends Object> list = (List) paramObject;
        ArrayList arrayList = new ArrayList(list);
        SimpleArrayMap<String, Integer> titleIndexes = new ArrayMap<>();
        for (int index = 0; index < arrayList.size(); index++) {
            MYComingMovie movie = (MYComingMovie) arrayList.get(index);
            String str = movie.rt;
            // Movies without rt fall back to time for their title.
            if (TextUtils.isEmpty(str)) {
                str = ((MYComingMovie) arrayList.get(index)).time;
            }
            String formatDateTitle = formatDateTitle(movie.isReleased, str);
            // 每个日期标题只在该组第一部影片前插入一次
            if (!titleIndexes.containsKey(formatDateTitle)) {
                titleIndexes.put(formatDateTitle, Integer.valueOf(index));
                arrayList.add(index, formatDateTitle);
                // Inserting the header moves the current movie to index+1. This extra increment,
                // together with the loop's own, moves past that movie so it is not processed
                // twice.
                index++;
            }
        }
        return arrayList;
    }

    /**
     * Requests the per-month counts for month and showType. Success goes to onCalendarLoaded and
     * failure to onLoadError, both with forward, and failure also gets the month.
     */
    @Override
    public void fetchMonth(int showType, final String month, final boolean forward) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(showType), month, Byte.valueOf(forward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 963766)) {
            Action1<MovieCalendarData> action1 = new Action1<MovieCalendarData>() {
                @Override
                public void call(MovieCalendarData movieCalendarData) {
                    onCalendarLoaded(forward, movieCalendarData);
                }
            };
            Action1<Throwable> action12 = new Action1<Throwable>() {
                @Override
                public void call(Throwable th) {
                    onLoadError(th, forward, month);
                }
            };
            String buildCountUrl = buildCountUrl(month, showType);
            addSubscription(subscribeWithDefaults(this.movieBoardUseCase.getMovieCalendar(true, buildCountUrl), action1, action12));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(showType), month, Byte.valueOf(forward ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 963766);
    }
}
