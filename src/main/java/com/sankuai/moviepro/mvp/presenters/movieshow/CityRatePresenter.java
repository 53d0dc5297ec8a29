/*
 * Presents a ranking screen of show and seat rates by city or by cinema, and pushes all results to
 * a CityRankView only while it is attached. Loading usually starts with loadBoardConfig: its
 * success path shows the city board config and then calls setLoading to fetch the header movie
 * data. loadCityRank then picks one of four rank requests, depending on whether a selection exists
 * and whether box mode is on. Every request reads the shared filter state inherited from the base
 * presenter (date, period, day offset, type, city) plus selectedBoardId. The sort methods reorder
 * the list the view already holds, using the public direction flags and always keeping the summary
 * row at the top.
 */
package com.sankuai.moviepro.mvp.presenters.movieshow;

import android.content.Context;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.board.config.TotalBoardConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaShowRankList;
import com.sankuai.moviepro.model.entities.movie.CinemaSeatRankList;
import com.sankuai.moviepro.model.entities.movie.CinemaSeatRankListData;
import com.sankuai.moviepro.model.entities.movie.MPMovieData;
import com.sankuai.moviepro.model.entities.movie.MovieCityRank;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.AnalyseReporter;
import com.sankuai.moviepro.mvp.views.showrate.CityRankView;
import com.sankuai.moviepro.utils.DateUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class CityRatePresenter extends BaseShowPresenter<CityRankView> {

    /**
     * Direction flags for the two column sorts: true makes the comparator multiply differences by
     * -1, so larger values come first.
     */
    public boolean rateDescending = true;
    public boolean numDescending = true;

    public boolean cityIdSorted;

    /**
     * Set to true by loadCityRank and reset to false only in handleRankList, the shared callback
     * for the nationwide city lists.
     */
    public boolean loading;

    public long selectedBoardId;

    /**
     * One subscription field per request type, so that a new request of the same type can remove
     * the earlier one before subscribing again.
     */
    public Subscription boxOfficeSubscription;
    public Subscription seatRankSubscription, showRankSubscription;

    public boolean movieDataLoading;
    public Subscription cityBoardSubscription;

    public CityRatePresenter(Context context) {
        super(context);
        // Turns off the base class's own loading, leaving loading to the explicit calls below.
        needLoad = false;
    }

    @Override
    public void setLoading(boolean loading) {
        movieDataLoading = true;
        // Clears any pending requests so that late responses from an earlier filter cannot
        // overwrite the header.
        clearSubscriptions();
        //加载头部数据
        subscribeTo(movieShowUseCase.getTopMovieList(loading, DateUtils.toRequestDate(dateView.currentDate), periodType, periodStart, periodEnd, dayOffset, displayState, typeId, cityId),
                (Action1<MPMovieData>) (MPMovieData movieData) -> {
                    if (isViewAttached()) {
                        getView().showMovieData(movieData);
                    }
                }, errorAction(true));


    }


    @Override
    public void refresh() {
        setLoading(true);
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.CITY_RATE;
    }

    public void onEventStart(String eventName, String movieIds) {
    }

    public void onEventEnd(String eventName, String movieId) {
    }

    @Override
    public CustomDate getStartDate() {
        // Gives the earliest date the date picker offers, built by DateUtils from a fixed string
        // and a numeric argument.
        return DateUtils.createDateFromSimpleString("2017-01-01", 60);
    }


    public void loadBoardConfig() {
        // Requests the board configuration with the arguments true and 2; the success callback
        // runs handleBoardConfig and the failure callback runs handleBoardError.
        subscribeTo(movieShowUseCase.getBoardConfig(true, 2), (Action1<TotalBoardConfig>) this::handleBoardConfig,
                (Action1<Throwable>) this::handleBoardError);
    }

    public void loadCityRank(boolean loading) {
        this.loading = true;
        // Drops all current subscriptions, including the header request started by setLoading,
        // before one of the four rank loaders subscribes.
        clearSubscriptions();
        // With a selection, the list is per cinema, and a city summary row is added; without one,
        // the list is per city, nationwide.
        if (hasSelection()) {
            //展示具体城市信息，需要展示影院数据
            if (isBoxMode()) {
                loadCinemaShowRank(loading);
            } else {
                loadCinemaSeatRank(loading);
            }
        } else {
            //展示全国城市信息
            if (isBoxMode()) {
                loadBoxRank(loading);
            } else {
                loadCityBoard(loading);
            }
        }
    }

    /**
     * 加载影院院线数据,类似总票房/排片
     */
    public void loadCinemaSeatRank(boolean loading) {

        Action1<CinemaSeatRankListData> action = cinemaSeatRankListData -> {
            if (isViewAttached()) {
                // The list is shown only if every level down to movieCityRankList is non-null and
                // non-empty; otherwise setData(null) lets the view clear itself.
                if (cinemaSeatRankListData != null && cinemaSeatRankListData.cinemaSeatRankList != null && !ListUtils
                        .isEmpty(cinemaSeatRankListData.cinemaSeatRankList.movieCityRankList)) {
                    CinemaSeatRankList cinemaSeatRankList = cinemaSeatRankListData.cinemaSeatRankList;
                    // Builds a summary row from the city's totals, with the city name stored in
                    // cinemaName so it sits in the cinema-name column, then places it at index 0
                    // ahead of the cinema rows.
                    MovieCityRank movieCityRank = new MovieCityRank();
                    movieCityRank.cinemaName = cinemaSeatRankList.cityName;
                    movieCityRank.cityId = cinemaSeatRankList.cityId;
                    movieCityRank.seatRate = cinemaSeatRankList.citySeatRate;
                    movieCityRank.seatNum = cinemaSeatRankList.totalSeatNum;
                    // The large viewerNum is written into the summary row only; no other value is
                    // derived from it here.
                    movieCityRank.viewerNum = 999999;
                    cinemaSeatRankList.movieCityRankList.add(0, movieCityRank);
                    getView().setData(cinemaSeatRankList.movieCityRankList);
                } else {
                    getView().setData(null);
                }
            }
        };
        // Removes the previous seat-rank subscription before replacing it, so at most one
        // seat-rank request is tracked at a time.
        removeSubscription(seatRankSubscription);
        // This endpoint takes the date with dashes stripped, for example 2020-05-01 becomes
        // 20200501, while the city-level endpoints take the dashed form.
        seatRankSubscription = subscribeWithDefaults(movieShowUseCase.getCinemaSeatRankList(loading, typeId, selectedBoardId,
                        DateUtils.toRequestDate(dateView.currentDate).replaceAll("-", ""), periodType, periodStart, periodEnd, cityId, dayOffset, 1, 10000),
                action, errorAction(false));
        addSubscription(seatRankSubscription);


    }

    public void loadCinemaShowRank(boolean loading) {
        Action1<CinemaShowRankList> action = cinemaShowRankList -> {
            if (isViewAttached()) {
                if (cinemaShowRankList != null && !ListUtils.isEmpty(cinemaShowRankList.movieCityRankList)) {
                    MovieCityRank movieCityRank = new MovieCityRank();
                    movieCityRank.cinemaName = cinemaShowRankList.cityName;
                    movieCityRank.cityId = cinemaShowRankList.cityId;
                    // showRate is a String on MovieCityRank, so the numeric city rate is converted
                    // here; sortByRate later parses it back with Float.parseFloat.
                    movieCityRank.showRate = String.valueOf(cinemaShowRankList.cityShowRate);
                    movieCityRank.showNum = cinemaShowRankList.totalShowNum;
                    movieCityRank.viewerNum = 999999;
                    List<MovieCityRank> movieCityRankList = cinemaShowRankList.movieCityRankList;
                    movieCityRankList.add(0, movieCityRank);
                    getView().setData(movieCityRankList);
                } else {
                    getView().setData(null);
                }
            }
        };
        removeSubscription(showRankSubscription);
        showRankSubscription = subscribeWithDefaults(movieShowUseCase.getCinemaShowRankList(loading, typeId, selectedBoardId,
                        DateUtils.toRequestDate(dateView.currentDate).replaceAll("-", ""), periodType, periodStart, periodEnd, dayOffset, cityId, 1, 10000),
                action, errorAction(false));
        addSubscription(showRankSubscription);
    }


    public void loadCityBoard(boolean loading) {
        removeSubscription(cityBoardSubscription);
        // Seat-mode nationwide list; it shares rankListAction with loadBoxRank, so both show the
        // empty state in the same way.
        cityBoardSubscription = subscribeWithDefaults(movieShowUseCase.getSeatMovieCityRankList(loading, DateUtils.toRequestDate(dateView.currentDate), periodType,
                selectedBoardId, periodStart, periodEnd, dayOffset, cityId), rankListAction(), errorAction(false));
        addSubscription(cityBoardSubscription);
    }

    private void handleBoardConfig(TotalBoardConfig config) {
        if (isViewAttached()) {
            if (config != null && config.cityBoardConfig != null) {
                getView().showBoardConfig(config.cityBoardConfig);
                // Header loading starts only after a usable config has arrived, which ties the
                // order config, then header data.
                setLoading(true);
            } else {
                // A missing config or missing cityBoardConfig is reported as an EmptyDataException
                // rather than being silently ignored.
                getView().showError(new EmptyDataException());
            }
        }
    }

    private void handleBoardError(Throwable error) {
        if (isViewAttached()) {
            getView().showError(error);
        }
    }


    public void loadBoxRank(boolean loading) {
        removeSubscription(boxOfficeSubscription);
        boxOfficeSubscription = subscribeWithDefaults(movieShowUseCase.getShowMovieCityRankList(loading, DateUtils.toRequestDate(dateView.currentDate), periodType,
                selectedBoardId, periodStart, periodEnd, dayOffset, cityId), rankListAction(), errorAction(false));
        addSubscription(boxOfficeSubscription);
    }

    /**
     * A raw Action1 so that one callback can serve both nationwide rank endpoints whatever their
     * element type; the unchecked cast to List happens in the lambda.
     */
    public final Action1 rankListAction() {
        return rankList -> handleRankList((List) rankList);
    }

    public Action1<Throwable> errorAction(final boolean finish) {
        return (Throwable error) -> handleError(finish, error);
    }

    private void handleRankList(List rankList) {
        if (isViewAttached()) {
            loading = false;
            // A null or empty list shows the dedicated empty view instead of calling setData.
            if (ListUtils.isEmpty(rankList)) {
                getView().showRankEmpty();
            } else {
                getView().setData(rankList);
            }
        }
    }

    private void handleError(final boolean finish, Throwable error) {
        if (isViewAttached()) {
            getView().onCityRankError(error, finish);
        }
    }


    public void sortByNum(List<MovieCityRank> displayCityRankList) {
        // Example: with numDescending true, rows with showNum 5 and 3 give v = (5-3)*-1 = -2,
        // which returns -1, so the 5 row sorts first.
        final int descending = numDescending ? -1 : 1;
        Collections.sort(displayCityRankList, new Comparator<MovieCityRank>() {
            @Override
            public int compare(MovieCityRank cityRank, MovieCityRank anotherCityRank) {
                int result = compareSpecialCity(cityRank, anotherCityRank);
                if (result != 0) {
                    return result;
                }
                // Box mode compares showNum and other modes compare seatNum; differences smaller
                // than 0.001 count as equal, and Collections.sort keeps equal rows in their
                // current order.
                if (isBoxMode()){
                    float v = (cityRank.showNum - anotherCityRank.showNum) * (descending);
                    return (Float.compare(v, 0) > 0 ? 1 : (Float.compare(Math.abs(v - 0), 0.001f) < 0 ? 0 : -1));
                }
                float v = (cityRank.seatNum - anotherCityRank.seatNum) * (descending);
                return (Float.compare(v, 0) > 0 ? 1 : (Float.compare(Math.abs(v - 0), 0.001f) < 0 ? 0 : -1));
            }
        });
    }


    public void sortByRate(List<MovieCityRank> displayCityRankList) {
        final int descending = rateDescending ? -1 : 1;
        Collections.sort(displayCityRankList, new Comparator<MovieCityRank>() {
            @Override
            public int compare(MovieCityRank cityRank, MovieCityRank anotherCityRank) {
                int result = compareSpecialCity(cityRank, anotherCityRank);
                if (result != 0) {
                    return result;
                }
                if (boxMode) {
                    // Float.parseFloat throws on a null or non-numeric showRate, so every row in
                    // box mode must carry a parsable rate string.
                    float v = (Float.parseFloat(cityRank.showRate) - Float.parseFloat(anotherCityRank.showRate)) * (descending);
                    return v > 0 ? 1 : (Math.abs(v - 0) < 0.001 ? 0 : -1);
                }
                float v = (cityRank.seatRate - anotherCityRank.seatRate) * descending;
                return (Float.compare(v, 0) > 0 ? 1 : (Float.compare(Math.abs(v - 0), 0.001f) < 0 ? 0 : -1));
            }
        });
    }


    public void sortByCityId(List<MovieCityRank> cityRanks) {
        // Records that the list is now in city-id order, before the sort itself runs.
        cityIdSorted = true;
        Collections.sort(cityRanks, new Comparator<MovieCityRank>() {
            @Override
            public int compare(MovieCityRank cityRank, MovieCityRank anotherCityRank) {
                int result = compareSpecialCity(cityRank, anotherCityRank);
                if (result != 0) {
                    return result;
                }
                // The int difference of the two city ids is converted to float, so any nonzero
                // difference falls outside the 0.001 tolerance and only equal ids compare as 0.
                float v = cityRank.cityId - anotherCityRank.cityId;
                return Float.compare(v, 0f) > 0 ? 1 : (Float.compare(Math.abs(v - 0f), 0.001f) < 0 ? 0 : -1);
            }
        });
    }


    @Override
    public void onFilterChanged(String filter, int typeId, int periodType) {
        if (isViewAttached()) {
            getView().showRankByDate(filter, typeId, periodType);
        }
    }

    // the summary row (cityId -10000) always stays on top
    public final int compareSpecialCity(MovieCityRank cityRank1, MovieCityRank cityRank2) {
        // The first argument is checked first: if both rows carry -10000, the result is -1 rather
        // than 0.
        if (cityRank1.cityId == -10000) {
            return -1;
        } else if (cityRank2.cityId == -10000) {
            return 1;
        } else {
            return 0;
        }
    }

    public long getSelectedBoardId() {
        return selectedBoardId;
    }

    public void trackDateSelected(CustomDate customDate) {
        // Reports the start day of the chosen range, formatted by the common DateUtils, under
        // fixed click identifiers.
        AnalyseReporter.reportClick("c_240t9us", "b_MjcIU", "date", com.sankuai.moviepro.common.utils.DateUtils.formatDateDay(customDate.startCalendar.getTimeInMillis()));
    }

    public void setSelectedBoardId(long selectedBoardId) {
        this.selectedBoardId = selectedBoardId;
    }

    public void trackCityName(String cityName) {
        AnalyseReporter.reportClick("c_240t9us", "b_TTehp", "cityName", cityName);
    }
}
