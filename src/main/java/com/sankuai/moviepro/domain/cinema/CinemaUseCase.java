/*
 * Declares the cinema data operations, each returning an rx Observable: box-office figures, show
 * and box lists, comparisons, audience portraits, searches, rival and followed cinemas, monitors,
 * pinning and red packets. Most methods start with a boolean named needCache or refresh. The rest
 * take identifiers, dates, filters and page values, mixing plain int or long with boxed Integer.
 * Boxed values may be null and plain ones may not, and many neighbouring parameters share a type,
 * so arguments bind only by position.
 */
package com.sankuai.moviepro.domain.cinema;

import com.sankuai.moviepro.model.entities.bigsearch.BigSearchResult;
import com.sankuai.moviepro.model.entities.chart.ProChartPage;
import com.sankuai.moviepro.model.entities.cinema.AuthCinemaList;
import com.sankuai.moviepro.model.entities.cinema.CinemaBoxRate;
import com.sankuai.moviepro.model.entities.cinema.CinemaBusinessData;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfo;
import com.sankuai.moviepro.model.entities.cinema.CinemaInfoV1;
import com.sankuai.moviepro.model.entities.cinema.CinemaSearched;
import com.sankuai.moviepro.model.entities.cinema.CompetitiveInfo;
import com.sankuai.moviepro.model.entities.cinema.FavCinemaRealBoxList;
import com.sankuai.moviepro.model.entities.cinema.FocusCinema;
import com.sankuai.moviepro.model.entities.cinema.ModifyRivalCinemaBody;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBoxList;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShowList;
import com.sankuai.moviepro.model.entities.cinema.RivalCinemaInfo;
import com.sankuai.moviepro.model.entities.cinema.SearchCinemaInfoWrap;
import com.sankuai.moviepro.model.entities.cinemabox.AreaBox;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaWeekReportEntrance;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaYXInfo;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBox;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxDatesList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CustomerProfile;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxOffice;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalWeekDate;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxResult;
import com.sankuai.moviepro.model.entities.cinemabox.RedPacket;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowInfo;
import com.sankuai.moviepro.model.entities.cinemabox.ShadowYxResult;
import com.sankuai.moviepro.model.entities.common.Response;
import com.sankuai.moviepro.model.entities.common.ResponseResult;
import com.sankuai.moviepro.model.entities.compare.CinemaCompareMovieInfo;
import com.sankuai.moviepro.model.entities.compare.CinemaCompareShowInfo;
import com.sankuai.moviepro.model.entities.compare.CompareBusinessBoxList;
import com.sankuai.moviepro.model.entities.portrait.CinemaPersonaVO;
import com.sankuai.moviepro.model.entities.portrait.CinemaUserLocation;
import com.sankuai.moviepro.model.entities.portrait.PortraitPermission;
import com.sankuai.moviepro.model.enumtype.CustomerType;
import com.sankuai.moviepro.model.enumtype.DistanceRangeType;
import com.sankuai.moviepro.model.enumtype.DocumentType;
import com.sankuai.moviepro.model.enumtype.TimePeriodType;

import java.util.List;

import rx.Observable;

public interface CinemaUseCase {
    /**
     * fetchShadowYxResult and fetchShadowYxSummary have the same signature, so only the method
     * name the caller picks tells the two requests apart.
     */
    Observable<ShadowYxResult> fetchShadowYxResult(boolean needCache);

    Observable<ShadowYxResult> fetchShadowYxSummary(boolean needCache);

    /**
     * Takes no cache flag; cityId, districtId, cinemaLevel, onlineAt and power are boxed Integers
     * that a caller may pass as null, unlike the plain int type, page and pageSize.
     */
    Observable<AreaBox> fetchAreaBox(long date, long lastDate, Integer cityId, Integer districtId, Integer cinemaLevel, int type, Integer onlineAt, Integer power, int page, int pageSize);

    /**
     * showId and date travel as Strings here, whereas most date parameters in this interface are
     * int or long.
     */
    Observable<CinemaCompareShowInfo> fetchCompareShowInfo(boolean needCache, String showId, String date);

    /**
     * cinemaIds is a single String, unlike the int cinemaId taken by most other methods.
     */
    Observable<CinemaCompareMovieInfo> fetchCompareMovieInfo(boolean needCache, String movieId, String cinemaIds);

    Observable<CommonBox> fetchCommonBox(boolean needCache, int cinemaId, int duration);

    /**
     * The four movie-common fetches share the (needCache, cinemaId, duration) shape; show lists
     * and box lists each come as a Summary and a full variant with identical arguments.
     */
    Observable<MovieCommonShowList> fetchMovieCommonShowListSummary(boolean needCache, int cinemaId, int duration);

    Observable<MovieCommonShowList> fetchMovieCommonShowList(boolean needCache, int cinemaId, int duration);

    Observable<MovieCommonBoxList> fetchMovieCommonBoxListSummary(boolean needCache, int cinemaId, int duration);

    Observable<MovieCommonBoxList> fetchMovieCommonBoxList(boolean needCache, int cinemaId, int duration);

    /**
     * Emits a List of CinemaUserLocation; the three trailing ints carry the ENUM annotations of
     * CustomerType, TimePeriodType and DistanceRangeType, the same trio that fetchRelatedHotels,
     * fetchRelatedRestaurants and fetchCinemaPersona take.
     */
    Observable<List<CinemaUserLocation>> fetchCinemaHeat(boolean needCache, int cinemaId, @CustomerType.ENUM int customerType, @TimePeriodType.ENUM int timePeriodType, @DistanceRangeType.ENUM int distanceRangeType);

    Observable<RealCinemaBoxResult> fetchRealCinemaBox(boolean needCache, String date, int page, int type);

    /**
     * Takes no arguments and no cache flag.
     */
    Observable<FavCinemaRealBoxList> fetchFavCinemaRealBoxList();

    Observable<CinemaSearched> searchCinemas(boolean needCache, int duration, int keyword, int page, String page1, int order);

    Observable<CinemaInfo> fetchCinemaInfo(boolean needCache, int cinemaId);

    /**
     * updateMonitors and updateTop return a ResponseResult rather than a data entity, as
     * updateRivalCinema does, and take no cache flag; topId and staffId are longs.
     */
    Observable<ResponseResult> updateMonitors(int monitorId, String monitorType, int cinemaId);

    Observable<ResponseResult> updateTop(long topId, String topType, boolean isCancelTop, long staffId);

    /**
     * type, cinemaId and movieId are all plain ints, so swapping two of them still compiles and
     * goes unnoticed.
     */
    Observable<GlobalBoxOffice> fetchGlobalBoxOffice(boolean needCache, int type, int cinemaId, int movieId);

    Observable<GlobalWeekDate> fetchGlobalWeekDate(boolean needCache, int date);

    Observable<PortraitPermission> fetchPortraitPermission(boolean needCache, int duration);

    Observable<List<FocusCinema>> fetchCinemasAddress(boolean needCache, long date);

    /**
     * 关注影院列表
     */
    Observable<CinemaInfoV1> followCinemaList(int userId, Integer pageSize, Integer sortType, int polling, String page, String cinemaKey, String ssid);

    /**
     * 附近影院列表
     */
    Observable<CinemaInfoV1> getNearbyCinemaList(int timestamp, Integer version, Integer cookie, int sortType, String userId, String cinemaKey, int ssid, String ssid1);

    /**
     * Reads by a single int id, while updateRivalCinema below takes a whole ModifyRivalCinemaBody
     * as its only argument.
     */
    Observable<RivalCinemaInfo> fetchRivalCinemaInfo(boolean needCache, int id);

    Observable<ResponseResult> updateRivalCinema(ModifyRivalCinemaBody modifyRivalCinemaBody);

    Observable<BigSearchResult> searchBigCinema(boolean needCache, String cinemaId, Boolean isVideo, @DocumentType.Enum Integer sort, Integer page, Integer pageSize, String keyword, String city, String district);

    /**
     * Returns the same PortraitPermission type as fetchPortraitPermission but takes a cinemaId and
     * no cache flag.
     */
    Observable<PortraitPermission> getCinemaDetailStatus(int cinemaId);

    Observable<ProChartPage> fetchRelatedHotels(boolean needCache, int cinemaId, @CustomerType.ENUM int customerType, @TimePeriodType.ENUM int timePeriodType, @DistanceRangeType.ENUM int distanceRangeType, int page);

    Observable<CustomerProfile> requestCinemaCustomerProfile(int cinemaId);

    Observable<CinemaWeekReportEntrance> fetchWeekReportEntrance(int cinemaId);

    /**
     * cinemaId and cinemaId1 are separate int parameters, so a caller supplies two values;
     * duration and i are boxed and may be null.
     */
    Observable<CompetitiveInfo> getCompetitiveInfo(int cinemaId, int date, Integer duration, Integer i, int cinemaId1);

    Observable<CinemaBusinessData> getCinemaHostDetailBusinessData(int employeeId, int date);

    /**
     * Unlike getCompetitiveInfo, the result is a Response around the nested
     * CompetitiveInfo.TableInfo type, and movieReleaseDate is a long.
     */
    Observable<Response<CompetitiveInfo.TableInfo>> getCompetitiveInfoMovieSchedule(int movieId, long movieReleaseDate, int cinemaId, Integer duration, Integer i, int cinemaId1);

    Observable<CinemaBoxRate> getCinemaBoxRate(int productId, String source);


    /**
     * productId is a long here but an int in getCinemaBoxRate; both calls also take a String
     * source.
     */
    Observable<List<CinemaInitConfig>> fetchCinemaInitConfigs(int type, long productId, String source);


    /**
     * cinemaId1 and cinemaId2 are Strings while date is an int.
     */
    Observable<CompareBusinessBoxList> fetchCompareBusinessBoxList(boolean needCache, String cinemaId1, String cinemaId2, int date);

    /**
     * fetchCinemaMovieShowList and fetchBusinessBoxListPaged have identical parameter lists and
     * return type, so only the method name distinguishes the two calls.
     */
    Observable<CinemaBusinessBoxListV1> fetchCinemaMovieShowList(int page, Integer pageSize, Integer cinemaId, int date);

    /**
     * filter1 and filter2 are boxed and may be null, while page and pageSize are plain ints.
     */
    Observable<CinemaBusinessBoxListV1> fetchBusinessBoxListFiltered(boolean needCache, int cinemaId, Integer filter1, Integer filter2, int page, int pageSize);

    Observable<CinemaBusinessBoxListV1> fetchBusinessBoxListPaged(int page, Integer pageSize, Integer cinemaId, int date);


    /**
     * Two page pairs appear: page with a boxed pageSize near the front, and page1 with pageSize1
     * at the end, each bound by position.
     */
    Observable<CommonBoxList> fetchCommonBoxList(boolean needCache, int page, Integer pageSize, Integer cinemaId, Integer filter1, Integer filter2, Integer filter3, int page1, int pageSize1);

    /**
     * cinemaId is a String here, while fetchCommonBoxList takes a boxed Integer.
     */
    Observable<CommonBoxDatesList> fetchCommonBoxDates(boolean needCache, int page, int page1, String cinemaId, Integer filter1, Integer filter2, Integer filter3);

    Observable<CommonBox> fetchCommonBoxDetail(boolean needCache, int date, int cinemaId);

    /**
     * Its leading flag is named refresh rather than needCache; sort is an int and order a String.
     */
    Observable<SearchCinemaInfoWrap> searchCinemaInfo(boolean refresh,String cinemaId, int page, int pageSize, int sort, String keyword, String order);

    Observable<ProChartPage> fetchRelatedRestaurants(boolean needCache, int cinemaId, @CustomerType.ENUM int customerType, @TimePeriodType.ENUM int timePeriodType, @DistanceRangeType.ENUM int distanceRangeType, int page);

    /**
     * Takes the same three ENUM-annotated ints as fetchCinemaHeat but returns one CinemaPersonaVO
     * and has no page argument.
     */
    Observable<CinemaPersonaVO> fetchCinemaPersona(boolean needCache, int cinemaId, @CustomerType.ENUM int customerType, @TimePeriodType.ENUM int timePeriodType, @DistanceRangeType.ENUM int distanceRangeType);

    Observable<CommonBoxList> fetchCommonBoxListByQuery(boolean needCache, int cinemaId, Integer filter1, Integer filter2, Integer filter3, Integer filter4, Integer filter5, int page, int pageSize);

    /**
     * Ten boxed filters sit between a nullable Integer cinemaId with a String date and the plain
     * page and pageSize; a swapped pair of filters still compiles, so argument order must follow
     * this declaration exactly.
     */
    Observable<CommonBoxList> fetchCommonBoxListWithFilters(boolean needCache, Integer cinemaId, String date, Integer filter1, Integer filter2, Integer filter3, Integer filter4, Integer filter5, Integer filter6, Integer filter7, Integer filter8, Integer filter9, Integer filter10, int page, int pageSize);

    /**
     * Like fetchCommonBoxDates, but with an int cinemaId, a type and a String date in place of the
     * two leading page ints.
     */
    Observable<CommonBoxDatesList> fetchCommonBoxDatesList(boolean needCache, int cinemaId, int type, String date, Integer filter1, Integer filter2, Integer filter3);

    /**
     * fetchShadowInfo and fetchCinemaYxInfo both take only the flag and cinemaId.
     */
    Observable<ShadowInfo> fetchShadowInfo(boolean needCache, int cinemaId);

    Observable<CinemaYXInfo> fetchCinemaYxInfo(boolean needCache, int cinemaId);

    /**
     * Returns the nested RedPacket.ApplyRedResp, whereas getRedPacketStatus returns RedPacket
     * itself; both are keyed by an int cinemaId.
     */
    Observable<RedPacket.ApplyRedResp> applyRedPer(int cinemaId);

    Observable<AuthCinemaList> getAuthCinemaList(int type);

    Observable<RedPacket> getRedPacketStatus(int cinemaId);

}
