/*
 * Declares the box-office board, ranking, marketing-calendar, filing and movie-comparison queries,
 * each answered through an RxJava Observable of a model entity. A caller passes time-range,
 * paging, sort and filter values by position and subscribes for the entity. Most methods lead with
 * a needLogin flag. getBreakingNews, getMovieMilestone, getRecommendations and getMainBoard lead
 * with a refresh flag instead, and submitCompareMovie takes one parameter object. Many methods
 * take boxed Integer arguments, which admit null, while others take primitive int. Several take
 * neighbouring parameters of one type in differing orders, so a swapped call compiles unnoticed.
 */
package com.sankuai.moviepro.domain.movieboard;

import com.sankuai.moviepro.model.entities.board.BoardMarketList;
import com.sankuai.moviepro.model.entities.cinemabox.AllDateMarketingEvent;
import com.sankuai.moviepro.model.entities.cinemabox.BoxForecastDateRange;
import com.sankuai.moviepro.model.entities.cinemabox.HeadLineVO;
import com.sankuai.moviepro.model.entities.cinemabox.YearlyBoxList;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.compare.MovieComparisonVO;
import com.sankuai.moviepro.model.entities.movie.DailyBox;
import com.sankuai.moviepro.model.entities.movieboard.BABoxBoard;
import com.sankuai.moviepro.model.entities.movieboard.BANumBoard;
import com.sankuai.moviepro.model.entities.movieboard.Celebrity;
import com.sankuai.moviepro.model.entities.movieboard.Company;
import com.sankuai.moviepro.model.entities.movieboard.FilingBoard;
import com.sankuai.moviepro.model.entities.movieboard.FilingsUpdateCount;
import com.sankuai.moviepro.model.entities.movieboard.GameCardVO;
import com.sankuai.moviepro.model.entities.movieboard.IpCardVO;
import com.sankuai.moviepro.model.entities.movieboard.MYComingMovieResult;
import com.sankuai.moviepro.model.entities.movieboard.MYWbShowMovieResult;
import com.sankuai.moviepro.model.entities.movieboard.Movie;
import com.sankuai.moviepro.model.entities.movieboard.MovieCalendarData;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparePortrait;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonDetail;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparisonOverview;
import com.sankuai.moviepro.model.entities.movieboard.MovieLibraryResult;
import com.sankuai.moviepro.model.entities.movieboard.MoviePreSellVO;
import com.sankuai.moviepro.model.entities.movieboard.MovieProResult;
import com.sankuai.moviepro.model.entities.movieboard.MovieSchResult;
import com.sankuai.moviepro.model.entities.movieboard.MovieSelectInit;
import com.sankuai.moviepro.model.entities.movieboard.MovieSelectParams;
import com.sankuai.moviepro.model.entities.movieboard.QueryTag;
import com.sankuai.moviepro.model.entities.movieboard.ScheduleMarketingVO;
import com.sankuai.moviepro.model.entities.movieboard.SeriesNetMovieLibrary;
import com.sankuai.moviepro.model.entities.movieboard.WishNumVO;

import com.sankuai.moviepro.model.entities.board.BoardTop;
import com.sankuai.moviepro.model.entities.movieboard.Recommendation;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;

public interface MovieBoardService {
    /**
     * Paging comes as start then size, followed by category and sort. getCelebrities puts category
     * between start and size, so copying arguments between the two shifts them.
     */
    Observable<MovieProResult<Company>> getCompanies(boolean needLogin, Integer startTime, Integer endTime, Integer timeType, Integer type, Integer start, Integer size, Integer category, Integer sort);

    Observable<MovieProResult<SeriesNetMovieLibrary>> getSeriesNetLibrary(boolean needLogin, Integer startTime, Integer endTime, Integer timeType, Integer pageBegin, Integer pageSize, Integer movieOption, Integer orderOption, Integer category);

    Observable<ScheduleMarketingVO> getScheduleMarketingVO(boolean needLogin, int timeType);

    Observable<List<WishNumVO>> getWishNum(boolean needLogin, int timeType);

    Observable<AllDateMarketingEvent> getAllDateMarketingEvent(boolean needLogin, String startDate, String endDate);

    Observable<List<MoviePreSellVO>> getPresellList(boolean needLogin, int timeType);

    Observable<HeadLineVO> getHeadLine(boolean needLogin, int timeType);

    Observable<BoxForecastDateRange> getDateRange(boolean needLogin);

    /**
     * The movie id is a long here but an int in getMovieMilestone. The leading boolean is refresh,
     * not needLogin.
     */
    Observable<com.sankuai.moviepro.model.entities.cinemabox.BreakingNewsResult> getBreakingNews(boolean refresh, long movieId, int tagType);

    Observable<com.sankuai.moviepro.model.entities.cinemabox.MovieMilestone> getMovieMilestone(boolean refresh, int movieId);

    /**
     * selectType is a String here and in getMovieComparisonDetailsList, but an int in
     * getMovieComparisonDetails, which also takes a String dataId first.
     */
    Observable<List<MovieComparisonDetail>> getMovieComparisonDetailsOf(boolean needLogin, String selectType, Integer movieLength, Integer period);

    Observable<List<MovieComparePortrait>> getMovieComparePortraits(boolean needLogin, String selectType, int movieLen, int contenttype);

    Observable<List<MovieComparisonDetail>> getMovieComparisonDetails(boolean needLogin, String dataId, int selectType, Integer pageSize, Integer period);

    /**
     * pageSize is a String here, unlike the Integer page sizes of the other comparison queries.
     */
    Observable<List<MovieComparisonOverview>> getMovieComparisonOverviews(boolean needLogin, String pageSize);

    Observable<AllDateMarketingEvent> getScheduleMarketingEvent(boolean needLogin);

    Observable<List<MovieComparisonDetail>> getMovieComparisonDetailsList(boolean needLogin, String selectType, int movieLen, Integer pageSize, Integer period);

    Observable<QueryTag> getQueryTag(boolean needLogin);

    /**
     * Takes the same compareType and resultType pair as getComparisonVOs but yields a
     * MovieSelectInit rather than a list.
     */
    Observable<MovieSelectInit> queryCompareMovie(boolean needLogin, int compareType, int resultType);

    Observable<MovieProResult<SeriesNetMovieLibrary>> getSeriesNetMovies(boolean needLogin, Integer startTime, Integer endTime, Integer timeType, Integer type, Integer pageBegin, Integer pageSize, Integer movieOption, Integer orderOption, Integer minBox, Integer maxBox);

    /**
     * The date range is named dateshort/dateend here and in requestSeriesList and getMovieLibrary,
     * in the same slots where other queries use startTime/endTime.
     */
    Observable<MovieProResult<SeriesNetMovieLibrary>> getSeriesNetMovieLibrary(boolean needLogin, Integer dateshort, Integer dateend, Integer timeType, Integer offset, Integer limit, Integer sorttype, Integer pagesort, Integer region);

    Observable<MovieProResult<SeriesNetMovieLibrary>> requestSeriesList(boolean needLogin, Integer dateshort, Integer dateend, Integer timeType, Integer pageBegin, Integer pageSize, Integer sorttype, Integer pagesort, Integer prodtype, Integer min_box, Integer max_box);

    Observable<DailyBox> getDailyBox(boolean needLogin, int showDate);

    Observable<MYComingMovieResult> getMYComingMovies(boolean needLogin, String requestMoreCount);

    Observable<YearlyBoxList> getYearlyBoxList(boolean needLogin, int showDate, String rankType, Integer scope, Integer offset);

    /**
     * category is a primitive int among boxed Integers, so it is the one filter here that cannot
     * be null. It sits between start and size.
     */
    Observable<MovieProResult<Celebrity>> getCelebrities(boolean needLogin, Integer startTime, Integer endTime, Integer timeType, Integer type, Integer start, int category, Integer size, Integer sort);

    /**
     * The only filters typed as Long, minVidnum and maxVidnum, where box filters elsewhere are
     * Integer or int.
     */
    Observable<MovieProResult<IpCardVO>> getIpCards(boolean needLogin, Integer startTime, Integer endTime, Integer timeType, Integer type, Integer pageBegin, Integer pageSize, Long minVidnum, Long maxVidnum, Integer movieOption, Integer orderOption, Integer sorttype);

    /**
     * startTime is an int but endTime is a String, here and in requestWbCalendarList.
     */
    Observable<MovieCalendarData> requestWbCalendarCount(boolean needLogin, int startTime, String endTime, int timeType, int movieRank);

    Observable<BoardMarketList> getBoardMarketList(boolean needLogin, int type);

    /**
     * Takes maxBox before minBox, the reverse of getSeriesNetMovies and getMovieLibrary. All of
     * them are int, so copying an argument list across swaps the bounds silently.
     */
    Observable<FilingBoard> requestFilingList(boolean needLogin, int type, int pageSize, int pageNum, int maxBox, int minBox, int minRank);

    Observable<BABoxBoard> requestBABox(boolean needLogin, int startTime, int endTime, int timeType, int pageSize, int pageNum);

    /**
     * Paging comes before startTime here, while requestBABox puts the time range first. This
     * method also takes an offset alongside pageNum.
     */
    Observable<BANumBoard> requestBANum(boolean needLogin, int pageSize, int pageNum, int startTime, int movieRank, int offset);

    Observable<MovieCalendarData> getMovieCalendar(boolean needLogin, String seriesId);

    Observable<FilingsUpdateCount> requestFilingsUpdateCount(boolean needLogin, @Nullable Long timestamp);

    Observable<MovieSchResult> searchMovie(boolean needLogin, String keyword, int type, int offset, int limit);

    Observable<MYWbShowMovieResult> requestWbCalendarList(boolean needLogin, int startTime, String endTime, int timeType, int movieRank, int pageSize, int pageNum);

    /**
     * One of three queries yielding AllDateMarketingEvent, with getAllDateMarketingEvent and
     * getScheduleMarketingEvent. Each selects by different parameters.
     */
    Observable<AllDateMarketingEvent> getMarketingEvents(boolean needLogin, int timeType, int pageNum, int startTime, int sessionType);

    Observable<MovieLibraryResult<Movie>> getMovieLibrary(boolean needLogin, Integer dateshort, Integer dateend, Integer timeType, Integer offset, Integer limit, Integer sorttype, Integer pagesort, Integer prodtype, Integer minBox, Integer maxBox);

    Observable<ResponseResult> submitCompareMovie(MovieSelectParams paramsObject);

    /**
     * Paging comes before type and the sort values, and there is no timeType, unlike the other
     * card queries.
     */
    Observable<MovieProResult<GameCardVO>> getGameCards(boolean needLogin, Integer startTime, Integer endTime, Integer pageSize, Integer pageNum, Integer type, Integer sortType, Integer sortTypeInfo);

    Observable<List<MovieComparisonVO>> getComparisonVOs(boolean needLogin, int compareType, int resultType);

    Observable<List<Recommendation>> getRecommendations(boolean refresh);

    Observable<BoardTop> getMainBoard(boolean refresh);
}
