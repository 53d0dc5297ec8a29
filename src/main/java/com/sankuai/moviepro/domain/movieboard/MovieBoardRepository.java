/*
 * Serves board, library, comparison and calendar queries by forwarding each call to the matching
 * method of the inherited service object and returning that rx Observable unchanged, with no
 * caching, mapping or threading added here. Most methods first put their arguments into an Object
 * array and read the static changeQuickRedirect once. They then ask PatchProxy.isSupport whether a
 * replacement exists under the integer constant belonging to that method. If one does,
 * PatchProxy.accessDispatch supplies the result and service is never called. Four methods skip
 * this check and call service directly; the static field is the only state shared between calls,
 * and no call order is required.
 */
package com.sankuai.moviepro.domain.movieboard;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.GenericApiDomain;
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
import com.sankuai.moviepro.model.restapi.api.MovieBoardAPI;

import com.sankuai.moviepro.model.entities.board.BoardTop;
import com.sankuai.moviepro.model.entities.movieboard.Recommendation;

import java.util.List;

import javax.annotation.Nullable;

import rx.Observable;

/**
 * service is not declared in this class, so it is inherited from GenericApiDomain, which is
 * parameterised here with MovieBoardAPI; every method below returns whatever that object produces.
 */
public class MovieBoardRepository extends GenericApiDomain<MovieBoardAPI> implements MovieBoardService {
    /**
     * Static, so one value covers every instance; it holds null until something assigns it. Each
     * guarded method passes it, with its argument array and its own constant, to both PatchProxy
     * calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Forwards to service.requestVarietyList, not a service method of the same name. All eleven
     * arguments keep their order, and the Integer ones may be null; nothing here checks or
     * defaults them before the request.
     */
    @Override
    public Observable<MovieProResult<SeriesNetMovieLibrary>> getSeriesNetMovies(boolean forceRefresh, Integer seriesNetType, Integer subPlatformId, Integer orderType,
                                                                                Integer startDate, Integer endDate, Integer timeType, Integer startYear, Integer endYear, Integer pageNum,
                                                                                Integer pageSize) {
        // The array lists the arguments in parameter order, boxing forceRefresh as a Byte. For
        // example, forceRefresh=true with seriesNetType=3 gives Byte 1 at index 0 and Integer 3 at
        // index 1, followed by the other nine values as given.
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), seriesNetType, subPlatformId, orderType, startDate, endDate, timeType, startYear, endYear, pageNum, pageSize};
        // The field is read once into a local so that isSupport and accessDispatch see the same
        // value, even if the static field is reassigned between the two calls.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The constant passed here is repeated in accessDispatch on the next line, and every
        // guarded method in this class uses a different one, so a method's two calls must keep the
        // same value.
        if (PatchProxy.isSupport(args, this, redirect, 4394624)) {
            // The cast only checks that the dispatched result is an Observable. Its element type
            // is unchecked, so a mismatch would show up only when a subscriber uses the emitted
            // item.
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 4394624);
        }
        return service.requestVarietyList(forceRefresh, seriesNetType, subPlatformId, orderType, startDate, endDate, timeType, startYear, endYear, pageNum, pageSize);
    }

    /**
     * Takes the same filters as getSeriesNetMovies minus startYear and endYear, and forwards the
     * nine arguments in order to service.requestNetMovieList.
     */
    @Override
    public Observable<MovieProResult<SeriesNetMovieLibrary>> getSeriesNetMovieLibrary(boolean forceRefresh, Integer seriesNetType, Integer subPlatformId, Integer orderType,
                                                                                      Integer startDate, Integer endDate, Integer timeType, Integer pageNum, Integer pageSize) {
        // Same layout as the previous method's array, with index 0 holding Byte 1 or 0 and the
        // eight Integers following in parameter order.
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), seriesNetType, subPlatformId, orderType, startDate, endDate, timeType, pageNum, pageSize};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16327458)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 16327458);
        }
        return service.requestNetMovieList(forceRefresh, seriesNetType, subPlatformId, orderType, startDate, endDate, timeType, pageNum, pageSize);
    }

    /**
     * Forwards all nine arguments in order to service.getCompanyList. pageNum and pageSize are
     * boxed Integers, so a null page is sent as null rather than replaced by a default.
     */
    @Override
    public Observable<MovieProResult<Company>> getCompanies(boolean forceRefresh, Integer companyType,
                                                            Integer orderType, Integer timeType,
                                                            Integer startYear, Integer endYear,
                                                            Integer regionType, Integer pageNum,
                                                            Integer pageSize) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), companyType, orderType, timeType, startYear, endYear, regionType, pageNum, pageSize};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14399072)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 14399072);
        }
        return service.getCompanyList(forceRefresh, companyType, orderType, timeType, startYear, endYear, regionType, pageNum, pageSize);
    }

    /**
     * Forwards to service.getPredictDailyBox. movieId is a primitive int, so callers cannot pass
     * null, and a value of 0 is sent as is.
     */
    @Override
    public Observable<DailyBox> getDailyBox(boolean forceRefresh, int movieId) {
        // The primitive movieId has to be boxed to fit the Object array, so movieId=42 lands at
        // index 1 as Integer 42.
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(movieId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6714881)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 6714881);
        }
        return service.getPredictDailyBox(forceRefresh, movieId);
    }

    /**
     * Forwards boardId unchanged to service.getBoardMarketBoxes; as a primitive int it is never
     * null.
     */
    @Override
    public Observable<BoardMarketList> getBoardMarketList(boolean forceRefresh, int boardId) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(boardId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4067990)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 4067990);
        }
        return service.getBoardMarketBoxes(forceRefresh, boardId);
    }

    /**
     * Forwards to service.getYearlyBoxes in the same order. shareBizType is boxed for the array,
     * networkPlatform is passed as any String including null, and the Integer page values may be
     * null.
     */
    @Override
    public Observable<YearlyBoxList> getYearlyBoxList(boolean forceRefresh, int shareBizType, String networkPlatform, Integer pageNum, Integer pageSize) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(shareBizType), networkPlatform, pageNum, pageSize};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8456181)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 8456181);
        }
        return service.getYearlyBoxes(forceRefresh, shareBizType, networkPlatform, pageNum, pageSize);
    }

    /**
     * pageSize is a String here rather than a number, and it goes to service.getComingMovieList
     * without any parsing or validation.
     */
    @Override
    public Observable<MYComingMovieResult> getMYComingMovies(boolean forceRefresh, String pageSize) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), pageSize};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15412322)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 15412322);
        }
        return service.getComingMovieList(forceRefresh, pageSize);
    }

    /**
     * movieIds travels as one String, however many ids it holds. A fixed third argument of 2 is
     * added that callers cannot change; it is not part of the args array given to PatchProxy.
     */
    @Override
    public Observable<List<MovieComparisonOverview>> getMovieComparisonOverviews(boolean
                                                                                         forceRefresh, String movieIds) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), movieIds};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3158173)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 3158173);
        }
        return service.getMovieComparisonOverviews(forceRefresh, movieIds, 2);
    }

    /**
     * Forwards eleven arguments in order to service.getMovieList. Unlike the other list methods
     * here, it takes no pageSize, so only pageNum controls paging from this side.
     */
    @Override
    public Observable<MovieLibraryResult<Movie>> getMovieLibrary(boolean forceRefresh, Integer displayStatus,
                                                                 Integer state, Integer showStatus,
                                                                 Integer type, Integer orderType,
                                                                 Integer areaName, Integer feature,
                                                                 Integer begin, Integer end,
                                                                 Integer pageNum) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), displayStatus, state, showStatus, type, orderType, areaName, feature, begin, end, pageNum};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8801140)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 8801140);
        }
        return service.getMovieList(forceRefresh, displayStatus, state, showStatus, type, orderType, areaName, feature, begin, end, pageNum);
    }

    /**
     * Takes exactly the same parameters as getSeriesNetMovieLibrary but calls
     * service.getShortPlayList. Choosing between the two methods therefore chooses which service
     * request runs.
     */
    @Override
    public Observable<MovieProResult<SeriesNetMovieLibrary>> getSeriesNetLibrary(boolean forceRefresh,
                                                                                 Integer seriesNetType,
                                                                                 Integer subPlatformId,
                                                                                 Integer orderType,
                                                                                 Integer startDate,
                                                                                 Integer endDate,
                                                                                 Integer timeType,
                                                                                 Integer pageNum,
                                                                                 Integer pageSize) {
        Object[] args = new Object[]{
                new Byte(forceRefresh ? (byte) 1 : (byte) 0), seriesNetType, subPlatformId, orderType,
                startDate, endDate, timeType, pageNum, pageSize
        };
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8335822)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 8335822);
        }
        return service.getShortPlayList(forceRefresh, seriesNetType, subPlatformId, orderType,
                startDate, endDate, timeType, pageNum, pageSize);
    }

    /**
     * Forwards twelve arguments in order to service.getIpList. startDate and endDate are Long
     * here, while the other list methods use Integer dates.
     */
    @Override
    public Observable<MovieProResult<IpCardVO>> getIpCards(boolean forceRefresh,
                                                           Integer ipType, Integer timeType,
                                                           Integer orderType, Integer pageNum,
                                                           Integer pageSize, Integer sortType,
                                                           Long startDate, Long endDate,
                                                           Integer filterType, Integer isSeries,
                                                           Integer id) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), ipType, timeType, orderType, pageNum, pageSize, sortType, startDate, endDate, filterType, isSeries, id};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3267065)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 3267065);
        }
        return service.getIpList(forceRefresh, ipType, timeType, orderType, pageNum, pageSize, sortType, startDate, endDate, filterType, isSeries, id);
    }

    /**
     * Forwards to service.getMovieCompareDetailShadow. This method takes moviesId before
     * movieType, but the service call receives them the other way round.
     */
    @Override
    public Observable<List<MovieComparisonDetail>> getMovieComparisonDetails(boolean forceRefresh,
                                                                             String moviesId, int movieType,
                                                                             Integer begin, Integer end) {
        // The array follows this method's own parameter order, with moviesId before the boxed
        // movieType, not the order used in the service call below.
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), moviesId, new Integer(movieType), begin, end};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10782174)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 10782174);
        }
        // movieType goes first and moviesId second here. Swapping them back would not compile,
        // because one is an int and the other a String.
        return service.getMovieCompareDetailShadow(forceRefresh, movieType, moviesId, begin, end);
    }

    /**
     * Same inputs and the same argument swap as getMovieComparisonDetails, but the request goes to
     * service.getMovieCompareDetailYX instead.
     */
    @Override
    public Observable<List<MovieComparisonDetail>> getMovieComparisonDetailsList(boolean forceRefresh, String moviesId, int movieType, Integer begin, Integer end) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), moviesId, new Integer(movieType), begin, end};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8457744)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 8457744);
        }
        return service.getMovieCompareDetailYX(forceRefresh, movieType, moviesId, begin, end);
    }

    /**
     * Both filter Strings go through to service.getAllDateMarketingEvent unparsed; null or empty
     * values reach the service as given.
     */
    @Override
    public Observable<AllDateMarketingEvent> getAllDateMarketingEvent(boolean forceRefresh, String movies, String markets) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), movies, markets};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8146702)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 8146702);
        }
        return service.getAllDateMarketingEvent(forceRefresh, movies, markets);
    }

    /**
     * Has only the refresh flag, so the array holds a single Byte.
     */
    @Override
    public Observable<BoxForecastDateRange> getDateRange(boolean forceRefresh) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7530904)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 7530904);
        }
        return service.getDateRange(forceRefresh);
    }

    /**
     * Calls service directly with no PatchProxy check, so changeQuickRedirect has no effect on
     * this method. movieId is a long here.
     */
    @Override
    public Observable<com.sankuai.moviepro.model.entities.cinemabox.BreakingNewsResult> getBreakingNews(boolean refresh, long movieId, int tagType) {
        return service.getBreakingNews(refresh, movieId, tagType);
    }

    /**
     * Also unguarded and forwarded directly. movieId is an int here, unlike the long taken by
     * getBreakingNews.
     */
    @Override
    public Observable<com.sankuai.moviepro.model.entities.cinemabox.MovieMilestone> getMovieMilestone(boolean refresh, int movieId) {
        return service.getMovieMilestone(refresh, movieId);
    }

    /**
     * Boxes type for the array and forwards it unchanged to service.getHeadLine.
     */
    @Override
    public Observable<HeadLineVO> getHeadLine(boolean forceRefresh, int type) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11249656)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 11249656);
        }
        return service.getHeadLine(forceRefresh, type);
    }

    /**
     * Forwards to service.getPresellList; the result is a list of presale entries for the given
     * type.
     */
    @Override
    public Observable<List<MoviePreSellVO>> getPresellList(boolean forceRefresh, int type) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15142973)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 15142973);
        }
        return service.getPresellList(forceRefresh, type);
    }

    /**
     * Has only the refresh flag and forwards to service.getQueryTag.
     */
    @Override
    public Observable<QueryTag> getQueryTag(boolean forceRefresh) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14323896)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 14323896);
        }
        return service.getQueryTag(forceRefresh);
    }

    /**
     * Returns the same AllDateMarketingEvent type as getAllDateMarketingEvent but takes no
     * filters, calling service.getScheduleMarketingEvent.
     */
    @Override
    public Observable<AllDateMarketingEvent> getScheduleMarketingEvent(boolean forceRefresh) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11723689)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 11723689);
        }
        return service.getScheduleMarketingEvent(forceRefresh);
    }

    /**
     * Forwards type unchanged to service.getScheduleMarketingVO.
     */
    @Override
    public Observable<ScheduleMarketingVO> getScheduleMarketingVO(boolean forceRefresh, int type) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13577653)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 13577653);
        }
        return service.getScheduleMarketingVO(forceRefresh, type);
    }

    /**
     * Forwards type unchanged to service.getWishNum; the result is a list.
     */
    @Override
    public Observable<List<WishNumVO>> getWishNum(boolean forceRefresh, int type) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4613174)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 4613174);
        }
        return service.getWishNum(forceRefresh, type);
    }

    /**
     * Calls service.getScheduleBox, not a service method of the same name. All four filters are
     * primitive ints, boxed into the array, and forwarded in order.
     */
    @Override
    public Observable<AllDateMarketingEvent> getMarketingEvents(boolean forceRefresh, int type, int moviesId, int markets, int begin) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(type), new Integer(moviesId), new Integer(markets), new Integer(begin)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11370808)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 11370808);
        }
        return service.getScheduleBox(forceRefresh, type, moviesId, markets, begin);
    }

    /**
     * Forwards to service.getMovieCompareDetail. Unlike the two other detail methods it takes no
     * movieType, and its Integer dates may be null.
     */
    @Override
    public Observable<List<MovieComparisonDetail>> getMovieComparisonDetailsOf(boolean forceRefresh, String moviesId, Integer startDate, Integer endDate) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), moviesId, startDate, endDate};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7490848)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 7490848);
        }
        return service.getMovieCompareDetail(forceRefresh, moviesId, startDate, endDate);
    }

    /**
     * pageNum is a primitive int while pageSize is an Integer, so a page number is always sent but
     * the page size can be null.
     */
    @Override
    public Observable<MovieProResult<Celebrity>> getCelebrities(boolean forceRefresh, Integer startDate,
                                                                Integer endDate, Integer typeList,
                                                                Integer groupList, Integer orderType,
                                                                int pageNum, Integer pageSize, Integer roleType) {
        // Mixes a boxed new Integer(pageNum) with the pageSize reference passed as is, which may
        // be null.
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), startDate, endDate, typeList, groupList, orderType, new Integer(pageNum), pageSize, roleType};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13574844)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 13574844);
        }
        return service.getCelebrityList(forceRefresh, startDate, endDate, typeList, groupList, orderType, pageNum, pageSize, roleType);
    }

    /**
     * Forwards to service.getMovieComparePortrait with the arguments in the same order, movieIds
     * as a single String.
     */
    @Override
    public Observable<List<MovieComparePortrait>> getMovieComparePortraits(boolean forceRefresh, String movieIds, int startDate, int endDate) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), movieIds, new Integer(startDate), new Integer(endDate)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12021299)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 12021299);
        }
        // As in getMovieComparisonOverviews, the trailing 2 is fixed. startDate and endDate are
        // primitive ints, so null is never forwarded for them.
        return service.getMovieComparePortrait(forceRefresh, movieIds, startDate, endDate, 2);
    }

    /**
     * The raw Observable return type means callers get no element type. The date String goes to
     * service.getMonthMovieCalendarList unchanged.
     */
    @Override
    public Observable getMovieCalendar(boolean forceRefresh, String date) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), date};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11394673)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 11394673);
        }
        return service.getMonthMovieCalendarList(forceRefresh, date);
    }

    /**
     * Keeps the order movieId, userMovieId. getComparisonVOs takes the same two ids the other way
     * round, so check the order when moving calls between them.
     */
    @Override
    public Observable<MovieSelectInit> queryCompareMovie(boolean forceRefresh, int movieId, int userMovieId) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(movieId), new Integer(userMovieId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15942600)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 15942600);
        }
        return service.queryCompareMovie(forceRefresh, movieId, userMovieId);
    }

    /**
     * Has the same six parameters as requestBANum; the two methods differ only in the service
     * method called and the result type.
     */
    @Override
    public Observable<BABoxBoard> requestBABox(boolean forceRefresh, int type, int movieId, int beginDate, int endDate, int platform) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(type), new Integer(movieId), new Integer(beginDate), new Integer(endDate), new Integer(platform)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 3246682)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 3246682);
        }
        return service.requestBABox(forceRefresh, type, movieId, beginDate, endDate, platform);
    }

    /**
     * Forwards the same primitives as requestBABox, in the same order, to service.requestBANum.
     */
    @Override
    public Observable<BANumBoard> requestBANum(boolean forceRefresh, int type, int movieId, int beginDate, int endDate, int platform) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(type), new Integer(movieId), new Integer(beginDate), new Integer(endDate), new Integer(platform)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 557680)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 557680);
        }
        return service.requestBANum(forceRefresh, type, movieId, beginDate, endDate, platform);
    }

    /**
     * All six filters are primitive ints, so none can be null. Each is boxed into the array and
     * forwarded in order.
     */
    @Override
    public Observable<FilingBoard> requestFilingList(boolean forceRefresh, int showStatus,
                                                     int filingType, int orderType,
                                                     int tabType, int areaNames,
                                                     int pageNum) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(showStatus), new Integer(filingType), new Integer(orderType), new Integer(tabType), new Integer(areaNames), new Integer(pageNum)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11207182)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 11207182);
        }
        return service.requestFilingList(forceRefresh, showStatus, filingType, orderType, tabType, areaNames, pageNum);
    }

    @Override
    public Observable<FilingsUpdateCount> requestFilingsUpdateCount(boolean forceRefresh, @Nullable Long updateTime) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), updateTime};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15135753)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 15135753);
        }
        return service.requestFilingsUpdateCount(forceRefresh, updateTime);
    }

    /**
     * Takes the same eleven parameters as getSeriesNetMovies but calls service.requestSeriesList
     * rather than requestVarietyList.
     */
    @Override
    public Observable<MovieProResult<SeriesNetMovieLibrary>> requestSeriesList(boolean forceRefresh, Integer seriesNetType, Integer subPlatformId, Integer orderType, Integer startDate, Integer endDate, Integer timeType, Integer startYear, Integer endYear, Integer pageNum, Integer pageSize) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), seriesNetType, subPlatformId, orderType, startDate, endDate, timeType, startYear, endYear, pageNum, pageSize};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 6622331)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 6622331);
        }
        return service.requestSeriesList(forceRefresh, seriesNetType, subPlatformId, orderType, startDate, endDate, timeType, startYear, endYear, pageNum, pageSize);
    }

    /**
     * Forwards the movie id, platform String and two int dates in order to
     * service.requestWbCalendarCount.
     */
    @Override
    public Observable<MovieCalendarData> requestWbCalendarCount(boolean forceRefresh, int movieId, String networkPlatform, int beginDate, int endDate) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(movieId), networkPlatform, new Integer(beginDate), new Integer(endDate)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 15210925)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 15210925);
        }
        return service.requestWbCalendarCount(forceRefresh, movieId, networkPlatform, beginDate, endDate);
    }

    /**
     * pageNum comes before networkPlatform and pageSize comes last. That order is kept in both the
     * array and the service call.
     */
    @Override
    public Observable<MYWbShowMovieResult> requestWbCalendarList(boolean forceRefresh, int pageNum, String networkPlatform, int movieId, int startDate, int endDate, int pageSize) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(pageNum), networkPlatform, new Integer(movieId), new Integer(startDate), new Integer(endDate), new Integer(pageSize)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 14076276)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 14076276);
        }
        return service.requestWbCalendarList(forceRefresh, pageNum, networkPlatform, movieId, startDate, endDate, pageSize);
    }

    /**
     * keyword is forwarded without trimming or checks, so a null or empty keyword reaches
     * service.searchMovie as is.
     */
    @Override
    public Observable<MovieSchResult> searchMovie(boolean forceRefresh, String keyword, int movieId,
                                                  int beginDate, int endDate) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), keyword, new Integer(movieId), new Integer(beginDate), new Integer(endDate)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 13510557)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 13510557);
        }
        return service.searchMovie(forceRefresh, keyword, movieId, beginDate, endDate);
    }

    /**
     * This is the only guarded method without a refresh flag, so its array holds just the params
     * object and no Byte.
     */
    @Override
    public Observable<ResponseResult> submitCompareMovie(MovieSelectParams movieSelectParams) {
        Object[] args = new Object[]{movieSelectParams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 12770063)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 12770063);
        }
        return service.submitCompareMovie(movieSelectParams);
    }

    /**
     * Forwards eight arguments in order to service.getGameList. Like getMovieLibrary it takes no
     * pageSize.
     */
    @Override
    public Observable<MovieProResult<GameCardVO>> getGameCards(boolean forceRefresh, Integer gameList, Integer releaseStartDate, Integer releaseEndDate, Integer isDomestic, Integer isTop, Integer orderType, Integer pageNum) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), gameList, releaseStartDate, releaseEndDate, isDomestic, isTop, orderType, pageNum};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1050046)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 1050046);
        }
        return service.getGameList(forceRefresh, gameList, releaseStartDate, releaseEndDate, isDomestic, isTop, orderType, pageNum);
    }

    /**
     * Takes userMovieId before movieId, the reverse of queryCompareMovie, and forwards them in
     * that order to service.getMovieCompare.
     */
    @Override
    public Observable<List<MovieComparisonVO>> getComparisonVOs(boolean forceRefresh, int userMovieId, int movieId) {
        Object[] args = new Object[]{new Byte(forceRefresh ? (byte) 1 : (byte) 0), new Integer(userMovieId), new Integer(movieId)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1542891)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, 1542891);
        }
        return service.getMovieCompare(forceRefresh, userMovieId, movieId);
    }

    /**
     * Unguarded, like getMainBoard: it calls service.getRecommend directly, so changeQuickRedirect
     * cannot redirect it.
     */
    @Override
    public Observable<List<Recommendation>> getRecommendations(boolean refresh) {
        return service.getRecommend(refresh);
    }

    /**
     * Unguarded; forwards the refresh flag straight to service.getMainBoard.
     */
    @Override
    public Observable<BoardTop> getMainBoard(boolean refresh) {
        return service.getMainBoard(refresh);
    }
}
