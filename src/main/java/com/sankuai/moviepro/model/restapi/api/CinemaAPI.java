/*
 * Declares the cinema, shadow and yx box-office, search, rival, persona and permission HTTP
 * endpoints as annotated methods that a Retrofit instance turns into calls, each returning an
 * RxJava Observable of the parsed entity. Nothing here holds state. Each method maps its arguments
 * onto a path, query string, headers or body, and the request runs only when a caller subscribes.
 * Many methods share two headers, refresh and cache_type, which pass a boolean and a CacheType
 * value to the networking layer. Several methods take boxed Integer filters that can be null to
 * leave them out of the URL.
 */
package com.sankuai.moviepro.model.restapi.api;

import com.dianping.nvnetwork.cache.CacheType;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.Header;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Path;
import com.sankuai.meituan.retrofit2.http.Query;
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
import com.sankuai.moviepro.model.entities.cinema.SearchCinemaInfo;
import com.sankuai.moviepro.model.entities.cinema.SearchCinemaInfoWrap;
import com.sankuai.moviepro.model.entities.cinemabox.AreaBox;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxResult;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaInitConfig;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaMovieShowList;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaWeekReportEntrance;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaYXInfo;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBox;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxDatesList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.CustomerProfile;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalBoxOffice;
import com.sankuai.moviepro.model.entities.cinemabox.GlobalWeekDate;
import com.sankuai.moviepro.model.entities.cinemabox.RealCinemaBoxList;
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

import java.util.List;

import rx.Observable;

/**
 * Has no implementation of its own; a Retrofit instance supplies one, and each path below is
 * resolved against that instance's base URL.
 */
public interface CinemaAPI {
    /**
     * The cinemaId is put into the {cinemaId} segment of the path rather than the query string;
     * refresh goes out as the text true or false and cache_type as the string form of the
     * CacheType value.
     */
    @GET("/api/cinema/cinema/{cinemaId}/info.json")
    Observable<CinemaInfo> getCinemaInfo(@Header("refresh") boolean isRefresh, @Header("cache_type") CacheType cType, @Path("cinemaId") int cinemaId);

    /**
     * The userId is a long, so its full 64-bit value is written into the query string.
     */
    @GET("/api/cinema/list/info.json")
    Observable<List<FocusCinema>> getCinemasAddress(@Header("refresh") boolean isRefresh, @Header("cache_type") CacheType cType, @Query("userId") long userId);

    /**
     * Both coordinates are Strings, so the caller's own formatting reaches the server unchanged;
     * the Java parameter maxNum is sent under the key size. Unlike the ncinema search below, this
     * call takes no cityTier or provinceCode.
     */
    @GET("/api/cinema/list/search.json")
    Observable<List<SearchCinemaInfo>> getDistanceCinemas(@Header("refresh") boolean isRefresh, @Query("query") String searchKey,
                                                          @Query("cityId") int cityId, @Query("latitude") String latitude,
                                                          @Query("longitude") String longitude, @Query("size") int maxNum);

    /**
     * Takes the same query, city and coordinate parameters as getDistanceCinemas plus cityTier and
     * provinceCode. All of these ints are primitives, so each is always sent, even as 0. The
     * result comes wrapped in SearchCinemaInfoWrap instead of a bare list.
     */
    @GET("/api/ncinema/list/v1/search.json")
    Observable<SearchCinemaInfoWrap> getDistanceNcinemas(@Header("refresh") boolean isRefresh, @Query("query") String searchKey,
                                                         @Query("cityId") int cityId, @Query("cityTier") int cityTier,
                                                         @Query("provinceCode") int provinceCode, @Query("latitude") String latitude,
                                                         @Query("longitude") String longitude, @Query("size") int maxNum);

    /**
     * This path has no leading slash, so Retrofit resolves it relative to the base URL's own path,
     * while paths starting with a slash replace that path from the host root. It takes no ids or
     * dates.
     */
    @GET("api/cinema/cinemaBox/favRealTime.json")
    Observable<FavCinemaRealBoxList> getFavCinemaRealBox(@Header("refresh") boolean isRefresh);

    /**
     * Shadow and yx endpoints take date as an int, while the cinema-level ones take it as a
     * String, so callers must convert between the two forms.
     */
    @GET("/api/cinema/shadowBox/shadow/date/box.json")
    Observable<CommonBox> getShadowComp(@Header("refresh") boolean isRefresh, @Query("shadowId") int shadowId, @Query("date") int date);

    /**
     * getShadowList and getYxList return the same ShadowYxResult type from different paths, and
     * both send the cache_type header.
     */
    @GET("/api/cinema/shadow/list.json")
    Observable<ShadowYxResult> getShadowList(@Header("refresh") boolean isRefresh, @Header("cache_type") CacheType cType);

    @GET("/api/cinema/yx/list.json")
    Observable<ShadowYxResult> getYxList(@Header("refresh") boolean isRefresh, @Header("cache_type") CacheType cType);


    /**
     * Per-movie box list for one cinema on one String date; getCinemaMovieShow takes the same
     * parameters on the show path.
     */
    @GET("/api/cinema/cinemaBox/movie/box/list.json")
    Observable<MovieCommonBoxList> getCinemaMovie(@Header("refresh") boolean isRefresh, @Query("cinemaId") int cinemaId, @Query("date") String date);

    /**
     * Returns CinemaMovieShowList, while the shadow and yx show lists return MovieCommonShowList,
     * so results from the two are different types.
     */
    @GET("/api/cinema/cinemaBox/movie/show/list.json")
    Observable<CinemaMovieShowList> getCinemaMovieShow(@Header("refresh") boolean isRefresh, @Query("cinemaId") int cinemaId, @Query("date") String date);

    /**
     * The shadow and yx movie lists below mirror the cinema pair above but key on shadowId or yxId
     * and take an int date.
     */
    @GET("/api/cinema/shadowBox/movie/box/list.json")
    Observable<MovieCommonBoxList> getShadowMovie(@Header("refresh") boolean isRefresh, @Query("shadowId") int shadowId, @Query("date") int date);

    @GET("/api/cinema/shadowBox/movie/show/list.json")
    Observable<MovieCommonShowList> getShadowMovieShow(@Header("refresh") boolean isRefresh, @Query("shadowId") int shadowId, @Query("date") int date);

    /**
     * The yx counterpart of getShadowComp: it keys on yxId and returns the same CommonBox type.
     */
    @GET("/api/cinema/yxBox/yx/date/box.json")
    Observable<CommonBox> getYXCompBox(@Header("refresh") boolean isRefresh, @Query("yxId") int yxId, @Query("date") int date);

    /**
     * Puts yxId into the path, as getShadowInfo and getCinemaInfo do with their ids.
     */
    @GET("/api/cinema/yx/{yxId}/info.json")
    Observable<CinemaYXInfo> getYXInfo(@Header("refresh") boolean isRefresh, @Header("cache_type") CacheType cType, @Path("yxId") int yxId);

    @GET("/api/cinema/yxBox/movie/box/list.json")
    Observable<MovieCommonBoxList> getYXMovie(@Header("refresh") boolean isRefresh, @Query("yxId") int yxId, @Query("date") int date);

    @GET("/api/cinema/yxBox/movie/show/list.json")
    Observable<MovieCommonShowList> getYXMovieShow(@Header("refresh") boolean isRefresh, @Query("yxId") int yxId, @Query("date") int date);


    @GET("/api/cinema/shadow/{shadowId}/info.json")
    Observable<ShadowInfo> getShadowInfo(@Header("refresh") boolean isRefresh, @Header("cache_type") CacheType cType, @Path("shadowId") int shadowId);

    /**
     * The Java parameter businessID goes out as typeId and id as cinemaId; only the annotation
     * keys reach the server.
     */
    @GET("/api/cinema/cinemaBox/dates/list.json")
    Observable<CinemaBusinessBoxResult> getCinemaBusinessBoxList(@Header("refresh") boolean isRefresh, @Query("typeId") int businessID,
                                                                 @Query("date") String date, @Query("cinemaId") int id);

    @GET("/api/cinema/focus/list.json")
    Observable<List<FocusCinema>> getFocusList(@Header("refresh") boolean isRefresh);

    /**
     * A POST whose inputs all travel in headers and the query string, with no body. The token is
     * sent as a header named token, and cinemaIds is one String whose id format the caller builds.
     */
    @POST("/api/cinema/focus.json")
    Observable<ResponseResult> addFocus(@Header("refresh") boolean isRefresh, @Header("token") String token, @Query("type") int type, @Query("cinemaIds") String cinemaIds);

    /**
     * cinemaIds is a single String holding every compared cinema. getCompareMovie and
     * getCompareShow take the same String and date, so the same values can drive all three
     * comparison requests.
     */
    @GET("/api/cinema/comparison/cinema/box.json")
    Observable<CompareBusinessBoxList> getCinemaComparisonBox(@Header("refresh") boolean isRefresh, @Query("cinemaIds") String cinemaIds, @Query("date") String date, @Query("typeId") int typeId);

    @GET("/api/cinema/comparison/movie/box.json")
    Observable<CinemaCompareMovieInfo> getCompareMovie(@Header("refresh") boolean isRefresh, @Query("cinemaIds") String cinemaIds, @Query("date") String date);

    @GET("/api/cinema/comparison/movie/show.json")
    Observable<CinemaCompareShowInfo> getCompareShow(@Header("refresh") boolean isRefresh, @Query("cinemaIds") String cinemaIds, @Query("date") String date);

    /**
     * 大盘
     */
    @GET("/api/movie/global/boxOfficeV3.json")
    Observable<GlobalBoxOffice> getForeignBox(@Header("refresh") boolean isRefresh, @Query("showDate") int date, @Query("periodType") int peridType, @Query("areaType") int area);

    /**
     * 大盘
     */
    @GET("/api/movie/global/weekendV3.json")
    Observable<GlobalWeekDate> getForeignDate(@Header("refresh") boolean isRefresh, @Query("areaType") int areaType);

    /**
     * The long shadowId and yxId and the int businessId, sortType, isSplit and sourceType are
     * always sent. The boxed city, tier, province and date filters are left off the URL when null.
     * This method sends no refresh header.
     */
    @GET("/api/ncinema/box/cinema/area.json")
    Observable<AreaBox> getCinemaBoxOfArea(@Query("shadowId") long shadowId,
                                           @Query("yxId") long yxId,
                                           @Query("cityId") Integer cityId,
                                           @Query("cityTier") Integer cityTier,
                                           @Query("provinceCode") Integer provinceCode,
                                           @Query("type") int businessId,
                                           @Query("beginDate") Integer beginDate,
                                           @Query("endDate") Integer endDate,
                                           @Query("sortType") int sortType,
                                           @Query("isSplit") int isSplit,
                                           @Query("sourceType") int sourceType);

    /**
     * Unlike getCinemaBusinessBoxListV1, this call sends no refresh header; isSplit is an int flag
     * that is always sent.
     */
    @GET("/api/ncinema/detail/business.json")
    Observable<CinemaBusinessData> getCinemaHostDetailBusinessData(@Query("cinemaId") int cinemaId, @Query("isSplit") int isSplit);

    /**
     * A date-range query: beginDate and endDate are boxed and dropped when null, while type,
     * cinemaId and isSplit always go out.
     */
    @GET("/api/ncinema/detail/date/box/list.json")
    Observable<CinemaBusinessBoxListV1> getCinemaBusinessBoxListV1(@Header("refresh") boolean isRefresh, @Query("type") int businessID, @Query("beginDate") Integer beginDate,
                                                                   @Query("endDate") Integer endDate, @Query("cinemaId") int id, @Query("isSplit") int isSplit);

    /**
     * getCinemaMovieV1 and getCinemaMovieShowV1 differ only in path. Both parse into
     * CinemaBusinessBoxListV1, the same type as the date list above.
     */
    @GET("/api/ncinema/detail/movie/box/list.json")
    Observable<CinemaBusinessBoxListV1> getCinemaMovieV1(@Query("cinemaId") int id, @Query("beginDate") Integer beginDate,
                                                         @Query("endDate") Integer endDate, @Query("isSplit") int isSplit);

    /**
     * 排片
     * <p/>
     * cinemaId	影院id
     * beginDate	筛选开始日期
     * endDate	筛选结束日期
     * isSplit	是否拆分
     *
     * @param cinemaId
     * @param beginDate
     * @param endDate
     * @param isSplit
     */
    @GET("/api/ncinema/detail/movie/show/list.json")
    Observable<CinemaBusinessBoxListV1> getCinemaMovieShowV1(@Query("cinemaId") int cinemaId, @Query("beginDate") Integer beginDate,
                                                             @Query("endDate") Integer endDate, @Query("isSplit") int isSplit);

    /**
     * Rival data for one cinema over a date range; the int type is always sent, and null dates are
     * left out.
     */
    @GET("/api/ncinema/rival/data.json")
    Observable<CompetitiveInfo> getCompetitiveInfo(@Query("cinemaId") int id, @Query("type") int type, @Query("beginDate") Integer beginDate,
                                                   @Query("endDate") Integer endDate, @Query("isSplit") int isSplit);

    /**
     * Narrows the rival query to one movie through the long movieId. The table comes inside the
     * shared Response wrapper rather than as a bare entity.
     */
    @GET("/api/ncinema/rival/schedule.json")
    Observable<Response<CompetitiveInfo.TableInfo>> getCompetitiveInfoMovieSchedule(@Query("cinemaId") int id, @Query("movieId") long movieId, @Query("type") int type, @Query("beginDate") Integer beginDate, @Query("endDate") Integer endDate, @Query("isSplit") int isSplit);


    /**
     * 竞争影院
     */
    @POST("/api/ncinema/rival/cinema/modify.json")
    Observable<ResponseResult> modifyRivalCinema(@Header("refresh") boolean isRefresh, @Body ModifyRivalCinemaBody body);


    /**
     * Of the rival methods, this is the one that sends the cache_type header.
     */
    @GET("/api/ncinema/rival/cinema/list.json")
    Observable<RivalCinemaInfo> getRivalCinemaInfo(@Header("refresh") boolean isRefresh, @Header("cache_type") CacheType cType, @Query("cinemaId") int cinemaId);

    /**
     * ncinemabox*********************************************************************************
     */
    @GET("/api/ncinema/cinemaBox/getOrSearchCinemas.json")
    Observable<CinemaSearched> getCinemaSearch(@Header("refresh") boolean isRefresh, @Query("cityId") int cityId, @Query("type") int type, @Query("provinceCode") int provinceCode, @Query("searchKey") String searchKey,
                                               @Query("single") int singleCity);

    /**
     * Nearly every filter is a boxed Integer or a String, so callers pass null to leave it off;
     * only isAll and sourceType are primitives and always sent. The method accepts both a single
     * date String and a beginDate/endDate range.
     */
    @GET("/api/ncinema/cinemaBox/filter/listV4.json")
    Observable<CommonBoxList> getFilterCinemaBox(@Header("refresh") boolean isRefresh, @Query("type") Integer type, @Query("date") String date,
                                                 @Query("cityId") Integer cityId, @Query("cityTier") Integer cityTier, @Query("shadowId") Integer shadowId,
                                                 @Query("yxId") Integer yxId, @Query("offset") Integer offset, @Query("provinceCode") Integer provinceCode,
                                                 @Query("beginDate") Integer beginDate, @Query("endDate") Integer endDate, @Query("sortType") Integer sortType,
                                                 @Query("isSplit") Integer isSplit, @Query("isAll") int isAll, @Query("sourceType") int sourceType);

    /**
     * getShadowFilterList and getYxFilterList take identical parameters and return CommonBoxList,
     * the same type as getFilterCinemaBox. They have no shadow or yx id, offset or isAll.
     */
    @GET("/api/ncinema/shadowBox/filter/listV4.json")
    Observable<CommonBoxList> getShadowFilterList(@Header("refresh") boolean isRefresh, @Query("type") int businessId,
                                                  @Query("cityId") Integer cityId, @Query("cityTier") Integer cityTier, @Query("provinceCode") Integer provinceCode,
                                                  @Query("beginDate") Integer beginDate, @Query("endDate") Integer endDate, @Query("sortType") int sortType,
                                                  @Query("isSplit") int isSplit);

    @GET("/api/ncinema/yxBox/filter/listV4.json")
    Observable<CommonBoxList> getYxFilterList(@Header("refresh") boolean isRefresh, @Query("type") int businessId,
                                              @Query("cityId") Integer cityId, @Query("cityTier") Integer cityTier, @Query("provinceCode") Integer provinceCode,
                                              @Query("beginDate") Integer beginDate, @Query("endDate") Integer endDate, @Query("sortType") int sortType,
                                              @Query("isSplit") int isSplit);

    /**
     * The Java parameter businessID goes out as typeId and id as yxId; the city, tier and province
     * filters are boxed and dropped when null.
     */
    @GET(" /api/ncinema/yxBox/dates/list.json")
    Observable<CommonBoxDatesList> getYxDateList(@Header("refresh") boolean isRefresh, @Query("typeId") int businessID,
                                                 @Query("yxId") int id, @Query("date") String date, @Query("cityId") Integer cityId, @Query("cityTier") Integer cityTier,
                                                 @Query("provinceCode") Integer provinceCode);

    /**
     * The shadow counterpart of getYxDateList, with the same parameter shape, keyed by shadowId.
     */
    @GET("/api/ncinema/shadowBox/dates/list.json")
    Observable<CommonBoxDatesList> getShadowDateList(@Header("refresh") boolean isRefresh, @Query("typeId") int businessID,
                                                     @Query("shadowId") int id, @Query("date") String date, @Query("cityId") Integer cityId, @Query("cityTier") Integer cityTier,
                                                     @Query("provinceCode") Integer provinceCode);


    /**
     * Real-time box for one cinema on one String date; the int cinemaId and isSplit are always
     * sent, and a null date is left off.
     */
    @GET("/api/ncinema/cinemaBox/cinema/date/boxV2.json")
    Observable<RealCinemaBoxResult> getRealCinemaBox(@Header("refresh") boolean isRefresh, @Query("date") String date, @Query("cinemaId") int cinemaID, @Query("isSplit") int isSplit);

    /**
     * Every query value here is boxed or a String, so any of keyword, isCorrect, queryType,
     * offset, limit, the coordinates and ctid can be null and is then left off the URL. When set,
     * isCorrect goes out as true or false.
     */
    @GET("/api/vista/search/result.json")
    Observable<BigSearchResult> getBigSearch(@Header("refresh") boolean isRefresh,
                                             @Query("keyword") String mNameQuery,
                                             @Query("isCorrect") Boolean isCorrect,
                                             @Query("queryType") Integer queryType,
                                             @Query("offset") Integer offset,
                                             @Query("limit") Integer limit,
                                             @Query("latitude") String latitude,
                                             @Query("longitude") String longitude,
                                             @Query("ctid") String ctid);

    /**
     * 历史实时接口
     * <p/>
     * Integer   type,   影院实时票房历史类型
     * Integer   beginDate,    筛选开始日期
     * Integer   endDate   筛选结束日期
     * String  cinemaIds  影院id，用逗号","分割
     */
    @GET("/api/ncinema/cinemaBox/realTimeV2.json")
    Observable<RealCinemaBoxList> getRealTimeCinemaBox(@Header("refresh") boolean isRefresh, @Query("cinemaIds") String cinemaIds, @Query("date") String date,
                                                       @Query("type") Integer type,
                                                       @Query("beginDate") Integer beginDate,
                                                       @Query("endDate") Integer endDate,
                                                       @Query("sortJson") String sortJson);

    /**
     * Checks persona access for one cinema; getCinemaDetailStatus returns the same
     * PortraitPermission type from an auth path.
     */
    @GET("/api/ncinema/persona/checkPermission.json")
    Observable<PortraitPermission> getHasPermission(@Header("refresh") boolean isRefresh, @Query("cinemaId") int cinemaId);

    /**
     * getCinemaPortrait and getCinemaHeat take the same four ints (cinemaId, customerType,
     * timePeriodType, distanceRangeType), so the same values can be passed to both.
     */
    @GET("/api/ncinema/persona/persona.json")
    Observable<CinemaPersonaVO> getCinemaPortrait(@Header("refresh") boolean isRefresh, @Query("cinemaId") int cinemaId, @Query("customerType") int customerType, @Query("timePeriodType") int timePeriodType,
                                                  @Query("distanceRangeType") int distanceRangeType);

    @GET("/api/ncinema/persona/cinemaUserLocations.json")
    Observable<List<CinemaUserLocation>> getCinemaHeat(@Header("refresh") boolean isRefresh, @Query("cinemaId") int cinemaId, @Query("customerType") int customerType, @Query("timePeriodType") int timePeriodType,
                                                       @Query("distanceRangeType") int distanceRangeType);

    /**
     * getRelatedHotels and getRelatedRestaurants call the same path with identical parameters and
     * both parse into ProChartPage. The requests differ only by the poiType the caller passes.
     */
    @GET("/api/ncinema/persona/poi.json")
    Observable<ProChartPage> getRelatedHotels(@Header("refresh") boolean isRefresh, @Header("cache_type") CacheType cType, @Query("cinemaId") int cinemaId, @Query("customerType") int customerType, @Query("timePeriodType") int timePeriodType,
                                              @Query("distanceRangeType") int distanceRangeType, @Query("poiType") int poiType);

    @GET("/api/ncinema/persona/poi.json")
    Observable<ProChartPage> getRelatedRestaurants(@Header("refresh") boolean isRefresh, @Header("cache_type") CacheType cType, @Query("cinemaId") int cinemaId, @Query("customerType") int customerType, @Query("timePeriodType") int timePeriodType,
                                                   @Query("distanceRangeType") int distanceRangeType, @Query("poiType") int poiType);


    /**
     * 获取影院筛选条件列表接口
     *
     * @param userId
     * @param cinemaIds
     */
    @GET("/api/ncinema/filtSort/initConfig.json")
    Observable<List<CinemaInitConfig>> getCinemaInitConfig(@Query("sourceType") int sourceType, @Query("userId") long userId, @Query("cinemaIds") String cinemaIds);

    /**
     * A POST with only query parameters: commonIdStr carries the ids as one String, and
     * monitorLevel and businessType are always sent.
     */
    @POST("/api/cinema/session/monitor/update.json")
    Observable<ResponseResult> updateMonitors(@Query("monitorLevel") int monitorLevel, @Query("commonIdStr") String commonIdStr, @Query("businessType") int businessType);

    /**
     * The user key is spelled userid here, and query keys go out exactly as written. The isTop
     * value is sent as true or false, and timeStamp is sent as a long.
     */
    @POST("/api/ncinema/list/updateTop.json")
    Observable<ResponseResult> updateTop(@Query("userid") long userid, @Query("cinemaId") String cinemaId, @Query("isTop") boolean isTop, @Query("timeStamp") long timeStamp);

    /**
     * The Java names aBoolean and beginData do not reach the server: the int is sent as type, and
     * the Integer is sent as beginDate, which is dropped when null. Here cityId is a String,
     * unlike the int cityId of getNearbyCinemaList, and filterJson and sortKey are passed through
     * as given.
     */
    @GET("/api/ncinema/box/cinema/follow.json")
    Observable<CinemaInfoV1> followCinemaList(@Query("type") int aBoolean, @Query("beginDate") Integer beginData,
                                              @Query("endDate") Integer endDate, @Query("isSplit") int isSplit, @Query("sortKey") String sortKey, @Query("cityId") String cityId,
                                              @Query("filterJson") String filterJson);

    /**
     * Location goes out as lat and lng Strings, not under the latitude and longitude keys the
     * search calls use. The other keys match followCinemaList without filterJson, and cityId is an
     * int that is always sent.
     */
    @GET("/api/ncinema/box/cinema/nearby.json")
    Observable<CinemaInfoV1> getNearbyCinemaList(@Query("type") int aBoolean, @Query("beginDate") Integer beginData,
                                                 @Query("endDate") Integer endDate, @Query("isSplit") int isSplit, @Query("lat") String lat, @Query("lng") String lng, @Query("cityId") int cityId
            , @Query("sortKey") String sortKey);

    /**
     * 周报入口
     *
     * @param cinemaId
     */
    @GET("/api/ncinema/weeklyReport/entrance.json")
    Observable<CinemaWeekReportEntrance> getCinemaWeekReportEntrance(@Query("cinemaId") int cinemaId);

    /**
     * 同影片影院票房对比
     */
    @GET("/api/ncinema/forecast/nationalMovies.json")
    Observable<CinemaBoxRate> getCinemaBoxRate(@Query("cinemaId") int cinemaId, @Query("sortKey") String sortKey);

    /**
     * 未全国发行影院
     */
    @GET("/api/ncinema/auth/list.json")
    Observable<AuthCinemaList> getAuthCinemaList(@Query("cinemaId") int cinemaId);

    /**
     * Unlike getHasPermission, this call sends no refresh header.
     */
    @GET("/api/ncinema/auth/permission.json")
    Observable<PortraitPermission> getCinemaDetailStatus(@Query("cinemaId") int cinemaId);


    /**
     * A POST with cinemaId in the query string. The reply parses into the nested
     * RedPacket.ApplyRedResp, while getRedPacketStatus returns the outer RedPacket.
     */
    @POST("/api/user/auth/redPacketSubmit.json")
    Observable<RedPacket.ApplyRedResp> applyRedPer(@Query("cinemaId") int cinemaId);

    @GET("/api/user/auth/redPacketPermission.json")
    Observable<RedPacket> getRedPacketStatus(@Query("cinemaId") int cinemaId);

    /**
     * Customer profile for one cinema, requested with no refresh or cache_type header.
     */
    @GET("/api/ncinema/persona/customer/profile.json")
    Observable<CustomerProfile> requestCinemaCustomerProfile(@Query("cinemaId") int cinemaId);

}
