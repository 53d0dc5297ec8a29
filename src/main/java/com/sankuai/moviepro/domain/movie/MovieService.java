/*
 * Declares the asynchronous movie, headline-feed, follow, search, push-setting, advert and city
 * queries, each answered through an RxJava Observable of a model entity. A caller passes ids,
 * paging and filter values by position and subscribes to receive the entity. The interface has no
 * fields, so any state sits in its implementations. Most methods lead with a needLogin flag.
 * Paging pairs appear under several names (offset/limit, start/limit, pageNum/pageSize,
 * pageIndex/pageSize, begin/count), so each value must go to the position its own method expects.
 */
package com.sankuai.moviepro.domain.movie;

import com.sankuai.moviepro.model.entities.actordetail.VideoScreenShot;
import com.sankuai.moviepro.model.entities.advert.AdvObject;
import com.sankuai.moviepro.model.entities.city.Cities;
import com.sankuai.moviepro.model.entities.city.CityList;
import com.sankuai.moviepro.model.entities.city.ProvinceList;
import com.sankuai.moviepro.model.entities.common.CalendarBox;
import com.sankuai.moviepro.model.entities.common.CalendarHistoryBox;
import com.sankuai.moviepro.model.entities.compare.MovieCompareWish;
import com.sankuai.moviepro.model.entities.headline.RecommendFeed;
import com.sankuai.moviepro.model.entities.headline.AllFollow;
import com.sankuai.moviepro.model.entities.headline.FeedDetail;
import com.sankuai.moviepro.model.entities.headline.FollowBean;
import com.sankuai.moviepro.model.entities.headline.FollowBody;
import com.sankuai.moviepro.model.entities.headline.HeadLineNewsCount;
import com.sankuai.moviepro.model.entities.headline.HeadLineTemplate;
import com.sankuai.moviepro.model.entities.headline.HonorMoment;
import com.sankuai.moviepro.model.entities.headline.MyFollow;
import com.sankuai.moviepro.model.entities.headline.NewsFeedData;
import com.sankuai.moviepro.model.entities.headline.PostHeadlineBody;
import com.sankuai.moviepro.model.entities.headline.RecommendFeedData;
import com.sankuai.moviepro.model.entities.headline.RecommendShare;
import com.sankuai.moviepro.model.entities.headline.SubmitResult;
import com.sankuai.moviepro.model.entities.headline.WbPolymerizeData;
import com.sankuai.moviepro.model.entities.headline.HeadLinePolymerize;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetailShare;
import com.sankuai.moviepro.model.entities.headline.publish.PublishState;
import com.sankuai.moviepro.model.entities.headline.publish.SelectMoviePublish;
import com.sankuai.moviepro.model.entities.movie.HotSearchTabList;
import com.sankuai.moviepro.model.entities.movie.MovieChampionReport;
import com.sankuai.moviepro.model.entities.movie.MovieHonoraryShareData;
import com.sankuai.moviepro.model.entities.movie.MoviePolymerizeVO;
import com.sankuai.moviepro.model.entities.movie.MovieSearchResult;
import com.sankuai.moviepro.model.entities.movie.MovieSearchResultWrap;
import com.sankuai.moviepro.model.entities.movie.MovieSessionDetailData;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieWrap;
import com.sankuai.moviepro.model.entities.movie.MovieVideoPlay;
import com.sankuai.moviepro.model.entities.movie.PolyHotSearchRealTimeData;
import com.sankuai.moviepro.model.entities.movie.PolyTabType;
import com.sankuai.moviepro.model.entities.movie.PolymerizeInfo;
import com.sankuai.moviepro.model.entities.movie.PostSuccessEntity;
import com.sankuai.moviepro.model.entities.movie.SchManagerDataBean;
import com.sankuai.moviepro.model.entities.movie.SeriesMovieData;
import com.sankuai.moviepro.model.entities.movie.SuggestResult;
import com.sankuai.moviepro.model.entities.movie.TopicSummaryData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.SituationSummaryItem;
import com.sankuai.moviepro.model.entities.notification.BaseResponse;
import com.sankuai.moviepro.model.entities.project.ResultEntity;
import com.sankuai.moviepro.model.entities.schedule.YearMovieData;
import com.sankuai.moviepro.model.entities.usercenter.PushInfo;
import com.sankuai.moviepro.model.entities.usercenter.SettingStatus;

import java.util.List;

import rx.Observable;

public interface MovieService {
    /**
     * Same parameter list and return type as getTvVarietyPolymerize, so a call that picks the
     * wrong one of the two still compiles and gets the same entity type back.
     */
    Observable<MoviePolymerizeVO> getMoviePolymerize(boolean needLogin, long movieId, int type, int mode, int pageNum, int pageSize);

    Observable<List<PolyTabType>> getPolyTabs(long movieId, int type);

    Observable<RecommendFeed> getRecommendFeed(boolean needLogin, long feedId, int feedType);

    Observable<HeadLinePolymerize> getHeadLinePolymerize(boolean needLogin, long publisherId, int publisherType, int offset, int limit);

    Observable<HotSearchTabList> getHotSearchTabList(long movieId, int type, int pageIndex, int pageSize);

    Observable<PolyHotSearchRealTimeData> getSearchRealTimeData(long movieId);

    Observable<PolymerizeInfo> getHotSearchHeaderInfo(long movieId);

    /**
     * Returns the PushInfo nested in PolyHotSearchRealTimeData, not the usercenter PushInfo that
     * setHotSearchPush returns. The two types share a simple name, so the import or qualifier
     * decides which one a caller holds.
     */
    Observable<PolyHotSearchRealTimeData.PushInfo> getHotSearchPush(long movieId);

    /**
     * The push flag is an int rather than a boolean, and it comes before movieId.
     */
    Observable<PushInfo> setHotSearchPush(int isPush, long movieId);

    Observable<WbPolymerizeData> getWbPolymerizeData(long movieId, int platform);

    /**
     * movieId is an int here and in getCalendarHistoryBox, while most other methods take a long;
     * a long id must be narrowed to call these.
     */
    Observable<CalendarBox> getCalendarBox(boolean needLogin, int movieId, int startTime, int endTime, int timeType);

    Observable<CalendarHistoryBox> getCalendarHistoryBox(boolean needLogin, int movieId, int startTime, int endTime, int timeType, int dateType);

    /**
     * Takes all movie ids packed into one String, as getCompareWishes does, while suggestMovies
     * takes a List<Long>.
     */
    Observable<PostSuccessEntity> manageScheduleMovies(boolean needLogin, String movieIdsStr);

    /**
     * movieId is an int here and comes after timeType, the reverse of getCalendarBox. Both are
     * int, so a swapped call compiles without error.
     */
    Observable<SchManagerDataBean> getScheduleManagerData(boolean needLogin, int timeType, int movieId);

    Observable<SeriesMovieData> getSeriesMovieData(long movieId);

    Observable<ProvinceList> getProvinces(boolean needLogin);

    Observable<List<Cities>> getCities(boolean needLogin);

    Observable<CityList> getCityList(boolean needLogin, int provinceId);

    Observable<HonorMoment> getHonorMoment(long moviePlusId);

    Observable<PostSuccessEntity> setFollowStatus(int collectType, int rankId, int status);

    /**
     * Pages with start/limit, while searchMovieResult pages with offset/limit plus a refresh flag
     * and takes no query string.
     */
    Observable<MovieSearchResultWrap> searchMovieWrap(boolean needLogin, String q, int start, int limit);

    Observable<MovieSearchResult> searchMovieResult(boolean needLogin, int offset, int limit, boolean refresh);

    Observable<MovieSessionMovieWrap> getMovieSessionMovies(String sessionId);

    Observable<NewsFeedData> getNewsList(boolean needLogin, int begin, int count, String keyword);

    Observable<RecommendFeedData> getChannelList(boolean needLogin, int channelId, int offset, int limit);

    Observable<TopicSummaryData> getTopicSummary(long movieId);

    /**
     * Nine positional parameters, with four ints, two longs and two Strings among them, so
     * same-typed neighbours such as page_size and limit_id can be swapped without a compile error.
     */
    Observable<List<AdvObject>> getAdvObjects(boolean needLogin, int mov_scene, String mov_page, long mov_id, String mov_key, long mov_shareUserId, int page_size, int limit_id, int start_time);

    /**
     * pushType is a String here but an int in setPushStatus. swUid comes before userId here and
     * after it in setPushStatus.
     */
    Observable<SettingStatus> getAllPushStatus(boolean needLogin, String swUid, long userId, String version, String pushType);

    Observable<PushInfo> setPushStatus(long userId, String swUid, String version, int pushType, int pushStatus, String pushToken);

    Observable<MovieVideoPlay> videoPlay(boolean needLogin, long movieId);

    Observable<MyFollow> getMyFollows(boolean needLogin);

    Observable<AllFollow> getAllFollows(boolean needLogin);

    Observable<List<FollowBean>> getRecommendFollow(boolean needLogin);

    Observable<ResultEntity> postBatchFollow(FollowBody body);

    Observable<ResultEntity> postSingleFollow(int type, long id, int status);

    /**
     * Takes an offset and a lastId but no page size, unlike getChannelList, which takes offset and
     * limit.
     */
    Observable<RecommendFeedData> getRecommendFeeds(boolean needLogin, int offset, boolean refresh, long lastId);

    Observable<HeadLineNewsCount> getRecommendNewsCount(boolean needLogin, String lastTime);

    Observable<RecommendShare> getRecommendShare(boolean needLogin, String feedIds, int offset, int limit);

    Observable<List<HeadLineTemplate>> getFeedTemplates(boolean needLogin);

    Observable<FeedDetail> getHeadlineDetail(boolean needLogin, long feedId);

    Observable<SubmitResult> postHeadline(PostHeadlineBody body);

    Observable<PublishState> getPublishState(boolean needLogin);

    Observable<SelectMoviePublish> getSelectMoviePublishList(boolean needLogin, long movieId, long feedId);

    Observable<AwardDetail> getAchievementDetail(boolean needLogin, long id, int type);

    Observable<AwardDetailShare> getMovieShareDetail(boolean needLogin, long movieId, int type);

    Observable<MovieHonoraryShareData> getMovieHonoraryShareData(long movieId);

    Observable<MovieChampionReport> getMovieChampionReport(String date, int type);

    /**
     * The only method in this interface whose entity is wrapped in BaseResponse.
     */
    Observable<BaseResponse<SituationSummaryItem>> getReleaseSituationSummary(long movieId, int type);

    Observable<MovieSessionDetailData> getSubset(boolean needLogin, int offset, int limit, long sessionId);

    Observable<MoviePolymerizeVO> getTvVarietyPolymerize(boolean needLogin, long movieId, int type, int mode, int pageNum, int pageSize);

    Observable<VideoScreenShot> getVideoScreenshot(String url, int position, String size);

    /**
     * Takes ids as a List<Long>. getDefaultSuggest yields the same SuggestResult type with no
     * arguments.
     */
    Observable<SuggestResult> suggestMovies(boolean needLogin, List<Long> movieIds);

    Observable<SuggestResult> getDefaultSuggest();

    /**
     * The time parameters follow the order of getCalendarHistoryBox: startTime, endTime, timeType,
     * dateType.
     */
    Observable<List<MovieCompareWish>> getCompareWishes(boolean needLogin, String movieIds, int startTime, int endTime, int timeType, int dateType);

    Observable<YearMovieData> getYearMovieData(boolean needLogin, int year, int type);
}
