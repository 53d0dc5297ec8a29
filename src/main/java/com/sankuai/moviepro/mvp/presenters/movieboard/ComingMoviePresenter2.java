/*
 * Loads a movie-selection list of released and coming films laid out around a calendar, in stages
 * that must run in order. The first call to setLoading fetches the selection init data, which sets
 * the anchor date and the allowed date range, and then fetches month counts. onCalendarLoaded then
 * calls loadCalendar on the first load. fetchCalendar requests pages of movies and passes each one
 * to handleMoviesResult, which filters it against the init range and against movies already held,
 * adds it to the front or back of the shared movies list by loadMode, and re-renders the list with
 * date header strings inserted. The first and last release dates kept from those pages go out as
 * the lastestDate parameter on the next backward or forward request.
 */
package com.sankuai.moviepro.mvp.presenters.movieboard;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.movie.MovieCalendar;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovie;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovieResult;
import com.sankuai.moviepro.model.entities.movieboard.MovieCalendarData;
import com.sankuai.moviepro.model.entities.movieboard.MovieSelectInit;
import com.sankuai.moviepro.model.entities.movieboard.MovieSelectParams;
import com.sankuai.moviepro.mvp.views.movieboard.MovieSelectView;
import com.sankuai.moviepro.views.activities.movieboard.MovieSelectionActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

public class ComingMoviePresenter2 extends MovieCalendarPresenter {
    /**
     * Set only by the init callback in setLoading; removeOutOfRange reads its calendarStartTime
     * and calendarEndTime, so no movie page may be handled before it is set.
     */
    public MovieSelectInit selectInit; // 从初始化接口来
    /**
     * Overwritten by every buildAroundUrl call with the edge date for that direction, or with an
     * empty string.
     */
    public String latestDate;
    /**
     * The rt values of the earliest and latest movies added; the first page sets both, and later
     * pages move only the edge that matches the load direction.
     */
    public String firstReleaseDate, lastReleaseDate;
    public List<MYComingMovie> movies = new ArrayList<>();
    /**
     * Parses rt or time in removeOutOfRange; a value that does not start with year-month-day
     * digits makes parse throw, and that movie is kept.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The type argument is not used.
     */
    public ComingMoviePresenter2(int type) {
    }

    @Override
    public void setLoading(boolean isLoading) {
        // After the init data has been fetched, a call only shows the spinner and passes the
        // negated flag to loadCalendar.
        if(!firstLoad){
            if (isViewAttached()) getView().showLoading();
            loadCalendar(!isLoading);
        }else{
            //初次加载，先请求初始化接口
            addSubscription(
                    subscribeWithDefaults(movieBoardUseCase.queryCompareMovie(true, MovieSelectionActivity.selectType, 0),
                            new Action1<MovieSelectInit>() {
                                @Override
                                public void call(MovieSelectInit calendar) {
                                    selectInit = calendar;
                                    ((MovieSelectView) getView()).showSelectInit(selectInit);
                                    // A non-empty calendarLocation becomes the anchor date instead
                                    // of today; baseDate and todayDate start at that same value.
                                    if (!TextUtils.isEmpty(selectInit.calendarLocation)) {
                                        currentDate = selectInit.calendarLocation;
                                    }else{
                                        currentDate = DateUtils.getTodayDate();
                                    }
                                    baseDate = currentDate;
                                    todayDate = currentDate;
                                    // The month counts are requested first; their callback,
                                    // onCalendarLoaded, is what calls loadCalendar.
                                    fetchMonth(loadMode,currentDate,false);// 先请求月份接口

                                }
                            },
                            new Action1<Throwable>() {
                                @Override
                                public void call(Throwable t) {
                                    // When the init request fails, no month or movie request
                                    // follows.
                                    if (isViewAttached()) ((MovieSelectView) getView()).onSelectInitError(t);
                                }
                            }));
        }
    }
    /**
     * isNext is the isLoadMore flag from fetchCalendar; it decides whether paging.hasMore updates
     * hasMore or loadEnabled.
     */
    public final void handleMoviesResult(MYComingMovieResult moviesResult, boolean isNext) {
        if (!isViewAttached()) return;
        // The range filter runs before the duplicate filter, and both prune data.movies in place.
        removeOutOfRange(moviesResult.data.movies);
        moviesResult.data.movies = removeDuplicates(movies, moviesResult.data.movies);
        // A page that the filters leave empty still re-renders the current list and updates the
        // paging flag, but adds nothing and leaves the edge dates unchanged.
        if (ListUtils.isEmpty(moviesResult.data.movies)) {
            if (isNext) this.hasMore = moviesResult.paging.hasMore;
            else loadEnabled = moviesResult.paging.hasMore;
            getView().setData(transformData(movies));
            if (!isNext) getView().showMessage(currentDate);
            return;
        }
        
        if (isNext) this.hasMore = moviesResult.paging.hasMore;
        else loadEnabled = moviesResult.paging.hasMore;
        
        // refresh is true when nothing was held before this page, so both edge dates come from it
        // whatever the direction. Example: a first page of 12 movies sets firstReleaseDate to the
        // first rt and lastReleaseDate to the twelfth; a later loadMode 2 page moves only
        // lastReleaseDate.
        boolean refresh = ListUtils.isEmpty(movies);
        if (!ListUtils.isEmpty(moviesResult.data.movies)) {
            if (refresh || loadMode == 1) firstReleaseDate = moviesResult.data.movies.get(0).rt;
            if (refresh || loadMode == 2) lastReleaseDate = moviesResult.data.movies.get(moviesResult.data.movies.size() - 1).rt;
        }
        // Example: with 12 movies held, a backward page of 5 sets prependCount to 5, adds 5 to
        // pageOffset and puts the new movies at indexes 0 to 4. Any loadMode other than 1 or 2
        // adds nothing, though the list is still rendered.
        if (loadMode == 1) {// 往前加载
            prependCount = moviesResult.data.movies.size();
            pageOffset += moviesResult.data.movies.size();
            movies.addAll(0, moviesResult.data.movies);
        } else if (loadMode == 2) {// 往后加载
            rangeOffset +=moviesResult.data.movies.size();
            movies.addAll(moviesResult.data.movies);
        }
        // items now refers to the same list object as movies, so later changes to movies,
        // including the clear in reset, also show in items.
        items = movies;
        getView().setData(transformData(movies));
        // The views' showEmpty scrolls the list back to its first row; only the first page does that.
        if (refresh) getView().showEmpty();

        // 比较日历头部，挂起的刷新操作
        if (pendingRefresh) {
            // requestMonth sets this flag, so showMessage runs once, after the first non-empty
            // page that follows.
            pendingRefresh = false;
            getView().showMessage(currentDate);
        }
    }
    /**
     * ori is put into the query unchanged; fetchMonth supplies it.
     */
    public final String buildCountUrl(String date, int ori) {
        return "https://api.movieboard.example/mmdb/movie/calendar/" + date + "/count/list.json?ori=" + ori;
    }

    public final String buildAroundUrl(String date, int ori, int offset, int limit) {
        StringBuilder sb = new StringBuilder();

        sb.append("https://api.movieboard.example/mmdb/");
        sb.append("movie/calendar/").append(date);
        sb.append("/around/list.json?");
        sb.append("ori=").append(ori);
        sb.append("&offset=").append(offset);
        sb.append("&filterNotFinalized=1");
        sb.append("&limit=").append(limit);
        // Besides building the URL, this stores in latestDate the edge for the direction: ori 1
        // sends firstReleaseDate, ori 2 sends lastReleaseDate, and other values send none. The
        // parameter is left out while that edge is null or empty. Example: ori 2, offset 12, limit
        // 12 and lastReleaseDate L give the query
        // ori=2&offset=12&filterNotFinalized=1&limit=12&lastestDate=L.
        if (ori == 1) latestDate = firstReleaseDate;
        else if (ori == 2) latestDate = lastReleaseDate;
        else latestDate = "";
        if (!TextUtils.isEmpty(latestDate)) {
            sb.append("&lastestDate=").append(latestDate);
        }
        return sb.toString();
    }
    /**
     * Keys each movie by the string concatenation of id, time and rt, so two entries match only
     * when all three match. newMovies is pruned in place and returned; a null newMovies comes back
     * null, and repeated entries within newMovies are not compared with each other.
     */
    public final List<MYComingMovie> removeDuplicates(List<MYComingMovie> originalMovies, List<MYComingMovie> newMovies) {
        SimpleArrayMap<String, MYComingMovie> existingMovies = new ArrayMap<>();
        if (!ListUtils.isEmpty(originalMovies)) {
            for (MYComingMovie movie : originalMovies) {
                existingMovies.put(movie.id+movie.time+movie.rt, movie);
            }
        }

        if (!ListUtils.isEmpty(newMovies)) {
            Iterator<MYComingMovie> iterator = newMovies.iterator();
            while (iterator.hasNext()) {
                MYComingMovie movie = iterator.next();
                MYComingMovie existingMovie = existingMovies.get(movie.id+movie.time+movie.rt);
                if (existingMovie != null) {
                    iterator.remove();
                }
            }
        }
        return newMovies;
    }

    // 对于返回的电影，验证其日期是否在后端返回的范围内，不是，则移除
    public final void removeOutOfRange(List<MYComingMovie> items) {
        if (items == null) {
            return;
        }
        Iterator<MYComingMovie> iterator = items.iterator();
        while (iterator.hasNext()) {
            MYComingMovie movie = iterator.next();
            // rt is preferred; time is used only when rt is null or empty.
            String date = movie.rt;
            if (TextUtils.isEmpty(date)) {
                date = movie.time;
            }
            // A movie with neither date, or with a date that fails to parse, is kept. Both bounds
            // are inclusive and are compared directly with getTime() in milliseconds, so they must
            // use the same unit.
            if (date != null) {
                try {
                    long timeAsDate = dateFormat.parse(date).getTime();
                    if (timeAsDate < selectInit.calendarStartTime || timeAsDate > selectInit.calendarEndTime) {
                        iterator.remove();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * selected is sent unchanged as movieIds, with the type read from the static selectType on
     * MovieSelectionActivity; the reply or error reaches the view only if it is still attached.
     */
    public void submitCompare(String selected) {
        MovieSelectParams params = new MovieSelectParams();
        params.type = MovieSelectionActivity.selectType;
        params.movieIds = selected;
        addSubscription(subscribeWithDefaults(movieBoardUseCase.submitCompareMovie(params),
                new Action1<ResponseResult>() {
                    @Override
                    public void call(ResponseResult result) {
                        if (isViewAttached()) ((MovieSelectView) getView()).showResponse(result);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        if (isViewAttached()) ((MovieSelectView) getView()).onResponseError(error);
                    }
                }));
    } 
    
    /**
     * The number of dash-separated parts picks the form: one part gives a year title, two give a
     * month title, and three give the full date with its weekday. isBefore chooses released or
     * coming wording for the first two forms. Any other count, or an exception such as a null
     * date, gives an empty title.
     */
    public final String formatDateTitle(boolean isBefore, String date) {
        String title = "";
        try {
            String[] dataSplit = date.split("-");
            switch (dataSplit.length) {
                case 1:
                    title = MovieProApplication.getAppContext().getString(isBefore ? R.string.calendar_year_released : R.string.calendar_year_coming, dataSplit[0]);
                    break;
                case 2:
                    // Leading zeros are stripped, so a month part 05 shows as 5.
                    dataSplit[1] = dataSplit[1].replaceAll("^0*", "");
                    title = MovieProApplication.getAppContext().getString(isBefore ? R.string.calendar_month_released : R.string.calendar_month_coming, dataSplit[0], dataSplit[1]);
                    break;
                case 3:
                    title = DateUtils.reformatWithWeekday(date, DateUtils.DATE_FORMAT, DateUtils.DATE_CHINESE_FORMAT);
                    break;
            }
        } catch (Exception e) {
            title = "";
        }
        return title;
    }
    
    @Override
    public void reset() {
        super.reset();
        // This also empties items, which has shared this list since handleMoviesResult.
        movies.clear();
    }

    @Override
    public Object transformData(Object data) {
        // Headers are plain String entries mixed in with the movie objects. Each distinct title is
        // inserted once, before the first movie that produces it, and i is then stepped past the
        // shifted movie. Example: movies A and B on one day and C on the next give [t1, A, B, t2,
        // C]. A title that comes back later in the list gets no second header, and an empty title
        // is also inserted once.
        List<MYComingMovie> moviesTmp = (List<MYComingMovie>) data;
        List<Object> items = new ArrayList<>(moviesTmp);
        SimpleArrayMap<String, Integer> titleCache = new ArrayMap<>();
        // 在每组同一日期标题的电影前插入标题
        for (int i = 0; i < items.size(); i++) {
            MYComingMovie movie = (MYComingMovie) items.get(i);
            String date = movie.rt;
            if (TextUtils.isEmpty(date)) date = ((MYComingMovie) items.get(i)).time;
            String title = formatDateTitle(movie.isReleased, date);
            if (!titleCache.containsKey(title)) {
                titleCache.put(title, i);
                items.add(i, title);
                i++;
            }
        }
        return items;
    }

    @Override
    public void onCalendarLoaded(boolean isLoadMore, MovieCalendarData body) {
        if (!isViewAttached()) return;
        List<MovieCalendar> updates = cacheCalendarData(body);
        // An empty update list turns off the load-more indicator and returns before firstLoad is
        // cleared.
        if (ListUtils.isEmpty(updates)) {
            getView().setLoadMore(false);
            return;
        }
        if (isLoadMore) {
            // With no pendingDate the method returns here, which also leaves firstLoad unchanged.
            if(TextUtils.isEmpty(pendingDate))return;
            String nextMonth=getNextMonth(false,pendingDate);
            updateCalendarMap(pendingDate,nextMonth);

            getView().setLoadMore(false);
        } else {
            // On the first load the server's location becomes the anchor and also todayDate; later
            // loads keep baseDate. Only the first load goes on to call loadCalendar(true).
            currentDate = firstLoad?body.location:baseDate;
            List<MovieCalendar> calendars = getCalendarsForDate(currentDate);
            if (firstLoad)todayDate=currentDate;
            baseDate=currentDate;
            getView().showCalendar(calendars);
            if (firstLoad) {
                loadCalendar(true);
            }
        }
        firstLoad = false;
    }

    @Override
    public void requestMonth(String month) {
        if (TextUtils.isEmpty(month)) return;
        // With no movies held, the list is reloaded from baseDate and the month is not compared.
        if (ListUtils.isEmpty(movies)) {
            todayDate=baseDate;
            loadCalendar(false);
            return;
        }
        // If month equals the rt of the head movie (diff below zero) or the tail movie (diff above
        // zero), the list is kept and loadCalendar(false) or loadCalendar(true) is called.
        // Otherwise the list is reset and reloaded from month. A diff of zero does nothing.
        int diff = DateUtils.daysBetweenStrings(currentDate,month);
        if (diff < 0) { // calendar head is before
            if ( month.equals(movies.get(0).rt)) { // is head available, use
                pendingRefresh = true;
                loadCalendar(false);
            } else { // reset movies
                reset();
                todayDate=month;
                pendingRefresh = true;
                loadCalendar(true);
            }
        } else if (diff > 0) { // calendar head is after
            if (month.equals(movies.get(movies.size()-1).rt)) {
                pendingRefresh = true;
                loadCalendar(true);
            } else {
                reset();
                todayDate=month;
                pendingRefresh = true;
                loadCalendar(true);
            }
        }
    }
    
    @Override
    public void fetchCalendar(String anchorDate,int idx, boolean isLoadMore) {
        // Requests 12 movies around anchorDate, with loadMode as the direction and idx as the
        // offset; building the URL also updates latestDate.
        addSubscription(subscribeWithDefaults(movieBoardUseCase.getMYComingMovies(true, buildAroundUrl(anchorDate,loadMode,idx, 12)),
                new Action1<MYComingMovieResult>() {
                    @Override
                    public void call(MYComingMovieResult result) {
                        handleMoviesResult(result, isLoadMore);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        if (isViewAttached()) getView().showError(t);
                    }
                }));
    }
    @Override
    public void fetchMonth(int ori, String anchorDate, boolean isLoadMore) {
        // Month counts go to onCalendarLoaded; on failure, onLoadError gets the error, the flag
        // and the anchor date.
        addSubscription(subscribeWithDefaults(movieBoardUseCase.getMovieCalendar(true, buildCountUrl(anchorDate,ori)),
                new Action1<MovieCalendarData>() {
                    @Override
                    public void call(MovieCalendarData calendar) {
                        onCalendarLoaded(isLoadMore, calendar);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable t) {
                        onLoadError(t, isLoadMore, anchorDate);
                    }
                }));

    }
}
