/*
 * Forwards each MovieService request to the inherited service object and returns the Observable
 * that one service call builds. It does no mapping of results. Apart from getRecommendFeed and
 * getHeadLinePolymerize, each method first boxes its arguments into an Object array and asks
 * PatchProxy whether a redirect is registered under that method's fixed integer key; if so, the
 * dispatched value is returned and the service is not called. The only shared state is the static
 * changeQuickRedirect field that these checks read. A few methods reshape arguments on the way
 * through: they add fixed flags or a fixed cache type, reorder parameters, turn a negative
 * category id into null, or add a fixed endpoint and the device model.
 */
package com.sankuai.moviepro.domain.movie;

import android.os.Build;

import com.dianping.nvnetwork.cache.CacheType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.GenericApiDomain;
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
import com.sankuai.moviepro.model.entities.headline.publish.PublishAuthority;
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
import com.sankuai.moviepro.model.restapi.api.MovieAPI;

import java.util.List;

import rx.Observable;

/**
 * 电影API实现类
 *
 */
public class MovieDomainImpl extends GenericApiDomain<MovieAPI> implements MovieService {
    /**
     * Read by every patched method in this class. Each method copies it into a local first, so its
     * isSupport check and its accessDispatch call use the same reference even if the static field
     * is reassigned between the two calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Builds the advert request from the caller's nine values plus fixed values that the caller
     * cannot change: an endpoint string passed as the first argument, a platform string and a
     * fixed integer after url1, and the device model from Build.MODEL at the end. Only the nine
     * caller values go into the patch array.
     */
    @Override
    public Observable<List<AdvObject>> getAdvObjects(boolean url1, int tabType, String tabClientType, long categoryId, String channel, long navId, int siteId, int firstCutoff, int secondCutoff) {
        // The array keeps the parameter order. Each boolean is stored as a Byte of 1 or 0 and each
        // primitive is boxed, so a patch handler must unbox by position and type. For example,
        // url1=false sends Byte 0 first and secondCutoff sends an Integer last.
        Object[] objArr = {new Byte(url1 ? (byte) 1 : (byte) 0), new Integer(tabType), tabClientType, new Long(categoryId), channel, new Long(navId), new Integer(siteId), new Integer(firstCutoff), new Integer(secondCutoff)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        // When a redirect is registered for this key, its result is cast to Observable and
        // returned at once, and nothing below runs, including the Build.MODEL read.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6293804)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6293804);
        }

        // A negative categoryId is sent as null and any other value is boxed: -1 sends null, 0
        // sends 0L and 12 sends 12L. So a caller that wants no category filter passes any negative
        // number. The other caller values keep their relative order, with url1 moved to third
        // place after the endpoint.
        return this.service.getAdv("https://ad.cinema.example/api/position/detail", url1, tabType, "android", 40004, tabClientType, categoryId < 0 ? null : Long.valueOf(categoryId), channel, navId, siteId, firstCutoff, secondCutoff, Build.MODEL);
    }

    /**
     * The patch array holds only needCache, so a redirect handler never sees the fixed cache type.
     * That value is added after the patch check and only on the service path.
     */
    @Override
    public Observable<MyFollow> getMyFollows(boolean needCache) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16616249)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16616249);
        }
        // The caller only chooses needCache; the second argument is always CacheType.HOURLY, whatever
        // the caller wants.
        return this.service.getMyFollow(needCache, CacheType.HOURLY);
    }

    /**
     * Example of the mapping: isContain=true, channelId=3, isLogin=false, pageTimeLine=0 becomes
     * service(true, HOURLY, false, 3, 0). The patch array still lists the four caller values in
     * the declared order: true, 3, false, 0.
     */
    @Override
    public Observable<RecommendFeedData> getRecommendFeeds(boolean isContain, int channelId, boolean isLogin, long pageTimeLine) {
        Object[] objArr = {new Byte(isContain ? (byte) 1 : (byte) 0), new Integer(channelId), new Byte(isLogin ? (byte) 1 : (byte) 0), new Long(pageTimeLine)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12559552)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12559552);
        }
        // The service takes its arguments in a different order from this method. CacheType.HOURLY is
        // inserted second and channelId moves after isLogin. Any change to either signature must
        // keep this mapping, since isContain/isLogin and channelId/pageTimeLine are easy to swap
        // by type.
        return this.service.getTimeLineList(isContain, CacheType.HOURLY, isLogin, channelId, pageTimeLine);
    }

    /**
     * needCache is the only input and reaches the service unchanged. Unlike getMyFollows, no fixed
     * cache type is added, even though both return follow data.
     */
    @Override
    public Observable<AllFollow> getAllFollows(boolean needCache) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16550327)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16550327);
        }
        return this.service.getAllFollowrecommend(needCache);
    }

    /**
     * The date string is not parsed, formatted or checked here. Whatever the caller passes, null
     * included, goes into both the patch array and the service call as is.
     */
    @Override
    public Observable<MovieChampionReport> getMovieChampionReport(String date, int type) {
        Object[] objArr = {date, new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3843885)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3843885);
        }
        // Passes date and type straight through to getMovieChampionReport.
        return this.service.getMovieChampionReport(date, type);
    }

    /**
     * The service takes one more leading boolean than this method, and it is fixed to true.
     * isUseCache moves to second place. For example, isUseCache=false, month=5, type=1, limit=10
     * becomes service(true, false, year, 5, 1, 10).
     */
    @Override
    public Observable<CalendarBox> getCalendarBox(boolean isUseCache, int year, int month, int type, int limit) {
        Object[] objArr = {new Byte(isUseCache ? (byte) 1 : (byte) 0), new Integer(year), new Integer(month), new Integer(type), new Integer(limit)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9014408)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9014408);
        }
        return this.service.getCalendarBox(true, isUseCache, year, month, type, limit);
    }

    /**
     * Backed by the service's getAllRegion. filter is the only input, and it is passed as the raw
     * boolean after the patch array gets its Byte form.
     */
    @Override
    public Observable<List<Cities>> getCities(boolean filter) {
        Object[] objArr = {new Byte(filter ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7215220)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7215220);
        }
        return this.service.getAllRegion(filter);
    }

    /**
     * Uses the service's TV and variety honor-moment endpoint, although the method name says
     * nothing about TV, so callers with other ids reach that same endpoint.
     */
    @Override
    public Observable<HonorMoment> getHonorMoment(long movieId) {
        Object[] objArr = {new Long(movieId)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16402878)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16402878);
        }
        return this.service.getTvVarietyHonorMomentData(movieId);
    }

    /**
     * A fixed true is put in front of sessionId. The session id string is forwarded without a null
     * or empty check.
     */
    @Override
    public Observable<MovieSessionMovieWrap> getMovieSessionMovies(String sessionId) {
        Object[] objArr = {sessionId};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16177574)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16177574);
        }
        return this.service.getComingSearchMovies(true, sessionId);
    }

    /**
     * Despite its name, no search text is involved. The request is the service's hot-movie
     * listing, paged by offset and limit and narrowed by filterNoBox, with all four values in the
     * same order as here.
     */
    @Override
    public Observable<MovieSearchResult> searchMovieResult(boolean needCache, int offset, int limit, boolean filterNoBox) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(offset), new Integer(limit), new Byte(filterNoBox ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 9127997)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 9127997);
        }
        return this.service.getHotMovie(needCache, offset, limit, filterNoBox);
    }

    /**
     * Backed by the service's getSeriesMovies. movieId is boxed for the patch check and passed as
     * a primitive long to the service.
     */
    @Override
    public Observable<SeriesMovieData> getSeriesMovieData(long movieId) {
        Object[] objArr = {new Long(movieId)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8646090)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8646090);
        }
        return this.service.getSeriesMovies(movieId);
    }

    /**
     * Uses the same filter flag convention as getCities and getCityList: the caller's boolean
     * passes straight through, and only the patch array holds its Byte form.
     */
    @Override
    public Observable<ProvinceList> getProvinces(boolean filter) {
        Object[] objArr = {new Byte(filter ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15421360)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15421360);
        }
        return this.service.getAllProvince(filter);
    }

    /**
     * provinceId is an int here and is sent after filter. It is not checked for range, so zero or
     * negative values reach the service as given.
     */
    @Override
    public Observable<CityList> getCityList(boolean filter, int provinceId) {
        Object[] objArr = {new Byte(filter ? (byte) 1 : (byte) 0), new Integer(provinceId)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11841986)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11841986);
        }
        return this.service.getAllCityList(filter, provinceId);
    }

    /**
     * The caller's list object itself goes into the patch array and the service call, and this
     * method does not copy it. Changing the list after the call can therefore affect what a
     * deferred request sends.
     */
    @Override
    public Observable<SuggestResult> suggestMovies(boolean needCache, List<Long> term) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), term};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8938283)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8938283);
        }
        return this.service.getSuggestMovie(needCache, term);
    }

    /**
     * Backed by the service's getSchFocus. Paging uses offset and limit in that order, the same
     * pair that searchMovieResult and getYearMovieData use.
     */
    @Override
    public Observable<SchManagerDataBean> getScheduleManagerData(boolean needCache, int offset, int limit) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(offset), new Integer(limit)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6555270)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6555270);
        }
        return this.service.getSchFocus(needCache, offset, limit);
    }

    /**
     * All six values keep their order into getMovieDayWish: needCache, channel, cityId, tagId,
     * year, month. Four of them are ints, so mixing up their positions would still compile.
     */
    @Override
    public Observable<List<MovieCompareWish>> getCompareWishes(boolean needCache, String channel, int cityId, int tagId, int year, int month) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), channel, new Integer(cityId), new Integer(tagId), new Integer(year), new Integer(month)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4127239)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4127239);
        }
        return this.service.getMovieDayWish(needCache, channel, cityId, tagId, year, month);
    }

    /**
     * Follows the same check-then-delegate pattern as the other methods. needCache and movieId go
     * to the service's publish-authority call in the same order.
     */
    public Observable<PublishAuthority> getPublishAuthority(boolean needCache, long movieId) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Long(movieId)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14057482)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14057482);
        }
        return this.service.getPublishAuthority(needCache, movieId);
    }

    /**
     * Backed by the service's getComingMovie rather than a method named after the year data.
     * needCache, offset and limit are passed in order.
     */
    @Override
    public Observable<YearMovieData> getYearMovieData(boolean needCache, int offset, int limit) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(offset), new Integer(limit)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6971101)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6971101);
        }
        return this.service.getComingMovie(needCache, offset, limit);
    }

    /**
     * Has the same arguments as getMovieShareDetail (needCache, id, channelType) but uses a
     * different patch key and service endpoint and returns AwardDetail rather than
     * AwardDetailShare.
     */
    @Override
    public Observable<AwardDetail> getAchievementDetail(boolean needCache, long id, int channelType) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Long(id), new Integer(channelType)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3763717)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3763717);
        }
        return this.service.getAchievementDetail(needCache, id, channelType);
    }

    /**
     * The version, token and device values are forwarded exactly as given. sdkVersion is a long
     * and is boxed as Long in the patch array, while appVersion stays a String.
     */
    @Override
    public Observable<SettingStatus> getAllPushStatus(boolean needCache, String appVersion, long sdkVersion, String token, String device) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), appVersion, new Long(sdkVersion), token, device};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5965519)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5965519);
        }
        return this.service.getAllPushStatus(needCache, appVersion, sdkVersion, token, device);
    }

    /**
     * Paging here uses pageNo and pageSize rather than offset and limit. The four values reach the
     * service in the declared order with nothing added.
     */
    @Override
    public Observable<RecommendFeedData> getChannelList(boolean isContain, int channelId, int pageNo, int pageSize) {
        Object[] objArr = {new Byte(isContain ? (byte) 1 : (byte) 0), new Integer(channelId), new Integer(pageNo), new Integer(pageSize)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4260133)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4260133);
        }
        return this.service.getChannelList(isContain, channelId, pageNo, pageSize);
    }

    /**
     * Takes only the cache flag. The template list comes back in whatever form the service's
     * Observable emits, since no mapping is applied here.
     */
    @Override
    public Observable<List<HeadLineTemplate>> getFeedTemplates(boolean needCache) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 5288370)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 5288370);
        }
        return this.service.getFeedTemplates(needCache);
    }

    /**
     * needCache comes before id, both here and in the service call. The id is a long and is boxed
     * as Long for the patch array.
     */
    @Override
    public Observable<FeedDetail> getHeadlineDetail(boolean needCache, long id) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4096618)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4096618);
        }
        return this.service.getHeadlineDetail(needCache, id);
    }

    /**
     * Methods that take only an id, like this one, pass no cache flag at all. The service call
     * gets the bare id.
     */
    @Override
    public Observable<PolymerizeInfo> getHotSearchHeaderInfo(long id) {
        Object[] objArr = {new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13936614)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13936614);
        }
        return this.service.getHotSearchHeaderInfo(id);
    }

    /**
     * The element type is the PushInfo nested in PolyHotSearchRealTimeData, not the usercenter
     * PushInfo that setHotSearchPush and setPushStatus return, so the two cannot be swapped.
     */
    @Override
    public Observable<PolyHotSearchRealTimeData.PushInfo> getHotSearchPush(long id) {
        Object[] objArr = {new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6398672)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6398672);
        }
        return this.service.getHotSearchPush(id);
    }

    /**
     * dataId comes first, then the tab type and then offset and limit. The last three are ints, so
     * their positions must match the service signature exactly.
     */
    @Override
    public Observable<HotSearchTabList> getHotSearchTabList(long dataId, int hotSearchTabType, int offset, int limit) {
        Object[] objArr = {new Long(dataId), new Integer(hotSearchTabType), new Integer(offset), new Integer(limit)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12450077)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12450077);
        }
        return this.service.getHotSearchTabList(dataId, hotSearchTabType, offset, limit);
    }

    /**
     * Takes one long id and has its own patch key. The share data comes straight from the
     * service's Observable.
     */
    @Override
    public Observable<MovieHonoraryShareData> getMovieHonoraryShareData(long id) {
        Object[] objArr = {new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6330474)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6330474);
        }
        return this.service.getMovieHonoraryShareData(id);
    }

    /**
     * Unlike the other methods, this one has no PatchProxy check, so a registered redirect has no
     * effect on it and the call always goes to the service.
     */
    @Override
    public Observable<RecommendFeed> getRecommendFeed(boolean needCache, long feedId, int feedType) {
        return this.service.getRecommendFeed(needCache, feedId, feedType);
    }

    /**
     * Also skips the PatchProxy check. The publisher id and type are followed by offset and limit,
     * all passed in the declared order.
     */
    @Override
    public Observable<HeadLinePolymerize> getHeadLinePolymerize(boolean needCache, long publisherId, int publisherType, int offset, int limit) {
        return this.service.getHeadLinePolymerize(needCache, publisherId, publisherType, offset, limit);
    }

    /**
     * Has the same parameters and return type as getTvVarietyPolymerize. The two differ only in
     * their patch key and the service endpoint they call, so choosing between them picks the
     * backend route.
     */
    @Override
    public Observable<MoviePolymerizeVO> getMoviePolymerize(boolean needCache, long id, int boxType, int offset, int limit, int type) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Long(id), new Integer(boxType), new Integer(offset), new Integer(limit), new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15183601)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15183601);
        }
        return this.service.getMoviePolymerize(needCache, id, boxType, offset, limit, type);
    }

    /**
     * Shares its argument list with getAchievementDetail. It returns the share form of the award
     * detail from a separate service endpoint.
     */
    @Override
    public Observable<AwardDetailShare> getMovieShareDetail(boolean needCache, long id, int channelType) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Long(id), new Integer(channelType)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12911129)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12911129);
        }
        return this.service.getMovieShareDetail(needCache, id, channelType);
    }

    /**
     * timeRule is a free-form string passed through unchecked, after the pageNo and pageSize pair.
     */
    @Override
    public Observable<NewsFeedData> getNewsList(boolean needCache, int pageNo, int pageSize, String timeRule) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(pageNo), new Integer(pageSize), timeRule};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7401801)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7401801);
        }
        return this.service.getNewsList(needCache, pageNo, pageSize, timeRule);
    }

    /**
     * No cache flag. dataId and type pass through in that order to the service's tab-list call.
     */
    @Override
    public Observable<List<PolyTabType>> getPolyTabs(long dataId, int type) {
        Object[] objArr = {new Long(dataId), new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 331942)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 331942);
        }
        return this.service.getPolyTabs(dataId, type);
    }

    /**
     * needCache is the only input. The Byte form is used for the patch lookup and the raw boolean
     * for the service.
     */
    @Override
    public Observable<PublishState> getPublishState(boolean needCache) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14233706)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14233706);
        }
        return this.service.getPublishState(needCache);
    }

    /**
     * Returns a plain list of FollowBean. It differs from getAllFollows and getMyFollows, which
     * return wrapper types from other endpoints.
     */
    @Override
    public Observable<List<FollowBean>> getRecommendFollow(boolean needCache) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14345931)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14345931);
        }
        return this.service.getRecommendFollow(needCache);
    }

    /**
     * The time argument is a String forwarded as is. Any required format is set by the service,
     * not checked here.
     */
    @Override
    public Observable<HeadLineNewsCount> getRecommendNewsCount(boolean needCache, String time) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), time};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10616005)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10616005);
        }
        return this.service.getRecommendNewsCount(needCache, time);
    }

    /**
     * page and size follow the time string. The same four values appear in the patch array in
     * declared order.
     */
    @Override
    public Observable<RecommendShare> getRecommendShare(boolean needCache, String time, int page, int size) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), time, new Integer(page), new Integer(size)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 680718)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 680718);
        }
        return this.service.getRecommendShare(needCache, time, page, size);
    }

    /**
     * The result stays wrapped in BaseResponse, so callers must unwrap SituationSummaryItem
     * themselves. No cache flag is sent.
     */
    @Override
    public Observable<BaseResponse<SituationSummaryItem>> getReleaseSituationSummary(long movieId, int channelType) {
        Object[] objArr = {new Long(movieId), new Integer(channelType)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15802114)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15802114);
        }
        return this.service.getReleaseSituationSummary(movieId, channelType);
    }

    /**
     * Takes a single long id. The Observable gives the whole PolyHotSearchRealTimeData, whose
     * nested PushInfo type is also what getHotSearchPush returns.
     */
    @Override
    public Observable<PolyHotSearchRealTimeData> getSearchRealTimeData(long id) {
        Object[] objArr = {new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4263429)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4263429);
        }
        return this.service.getSearchRealTimeData(id);
    }

    /**
     * publishTaskId and refreshIndex are both longs, so swapping them would compile. They must
     * stay in this order to match the service.
     */
    @Override
    public Observable<SelectMoviePublish> getSelectMoviePublishList(boolean needCache, long publishTaskId, long refreshIndex) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Long(publishTaskId), new Long(refreshIndex)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2226019)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2226019);
        }
        return this.service.getSelectMoviePublishList(needCache, publishTaskId, refreshIndex);
    }

    /**
     * Here the id comes last, after the paging pair, which is the reverse of most id-taking
     * methods in this class.
     */
    @Override
    public Observable<MovieSessionDetailData> getSubset(boolean needCache, int pageNo, int pageSize, long id) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(pageNo), new Integer(pageSize), new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11140226)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11140226);
        }
        return this.service.getSubset(needCache, pageNo, pageSize, id);
    }

    /**
     * Mirrors getMoviePolymerize argument for argument. Only the patch key and the service
     * endpoint differ.
     */
    @Override
    public Observable<MoviePolymerizeVO> getTvVarietyPolymerize(boolean needCache, long id, int boxType, int offset, int limit, int type) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Long(id), new Integer(boxType), new Integer(offset), new Integer(limit), new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14808500)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14808500);
        }
        return this.service.getTvVarietyPolymerize(needCache, id, boxType, offset, limit, type);
    }

    /**
     * The id here is a String, not a long as elsewhere. imageSize sits between the id and
     * movieNames and passes through unchanged.
     */
    @Override
    public Observable<VideoScreenShot> getVideoScreenshot(String id, int imageSize, String movieNames) {
        Object[] objArr = {id, new Integer(imageSize), movieNames};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8726865)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8726865);
        }
        return this.service.getVideoScreenshot(id, imageSize, movieNames);
    }

    /**
     * No cache flag. dataId and type go directly to the service.
     */
    @Override
    public Observable<WbPolymerizeData> getWbPolymerizeData(long dataId, int type) {
        Object[] objArr = {new Long(dataId), new Integer(type)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15960831)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15960831);
        }
        return this.service.getWbPolymerizeData(dataId, type);
    }

    /**
     * Several movie ids travel as one String in mvIds. Any joining or splitting belongs to the
     * caller and the service, since this method only forwards it.
     */
    @Override
    public Observable<PostSuccessEntity> manageScheduleMovies(boolean needCache, String mvIds) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), mvIds};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1822400)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1822400);
        }
        return this.service.manageScheduleMovies(needCache, mvIds);
    }

    /**
     * Backed by the service method spelled getSeachMovie. The search text comes right after
     * needCache and before offset and limit.
     */
    @Override
    public Observable<MovieSearchResultWrap> searchMovieWrap(boolean needCache, String searchInfo, int offset, int limit) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), searchInfo, new Integer(offset), new Integer(limit)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3304708)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3304708);
        }
        return this.service.getSeachMovie(needCache, searchInfo, offset, limit);
    }

    /**
     * Takes no arguments, so the patch array is empty, and the service gets a fixed true as its
     * only argument.
     */
    @Override
    public Observable<SuggestResult> getDefaultSuggest() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6031735)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6031735);
        }
        return this.service.getHeadlineSuggestMovies(true);
    }

    /**
     * The body object is passed by reference into both the patch array and the service call, and
     * is not copied or checked here.
     */
    @Override
    public Observable<ResultEntity> postBatchFollow(FollowBody body) {
        Object[] objArr = {body};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 15345504)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 15345504);
        }
        return this.service.postBatchFollow(body);
    }

    /**
     * Same delegation as postBatchFollow: one body object, forwarded as given, with the result
     * type set by the service.
     */
    @Override
    public Observable<SubmitResult> postHeadline(PostHeadlineBody body) {
        Object[] objArr = {body};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6194557)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6194557);
        }
        return this.service.postHeadline(body);
    }

    /**
     * targetId is a long here, while setFollowStatus takes its entity id as an int. Callers with
     * ids above the int range can use only this method.
     */
    @Override
    public Observable<ResultEntity> postSingleFollow(int type, long targetId, int followFlag) {
        Object[] objArr = {new Integer(type), new Long(targetId), new Integer(followFlag)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6114984)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6114984);
        }
        return this.service.postSingleFollow(type, targetId, followFlag);
    }

    /**
     * All three arguments are ints and keep the order followFlag, followEntityId, entityType. A
     * type mismatch would not catch a swap.
     */
    @Override
    public Observable<PostSuccessEntity> setFollowStatus(int followFlag, int followEntityId, int entityType) {
        Object[] objArr = {new Integer(followFlag), new Integer(followEntityId), new Integer(entityType)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6336531)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6336531);
        }
        return this.service.setFollowStatus(followFlag, followEntityId, entityType);
    }

    /**
     * Note the order: type first, then dataId. This is the reverse of getPolyTabs and
     * getWbPolymerizeData, which take the id first.
     */
    @Override
    public Observable<PushInfo> setHotSearchPush(int type, long dataId) {
        Object[] objArr = {new Integer(type), new Long(dataId)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 809273)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 809273);
        }
        return this.service.setHotSearchPush(type, dataId);
    }

    /**
     * Six values pass through in order. The date and timing strings are forwarded without parsing,
     * and the two int flags sit between them.
     */
    @Override
    public Observable<PushInfo> setPushStatus(long movieId, String notificationId, String date, int notificationOpen, int notificationOpenSet, String timing) {
        Object[] objArr = {new Long(movieId), notificationId, date, new Integer(notificationOpen), new Integer(notificationOpenSet), timing};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4550972)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4550972);
        }
        return this.service.setPushStatus(movieId, notificationId, date, notificationOpen, notificationOpenSet, timing);
    }

    /**
     * Example: needCache=true, month=3, observeType=2, type=1, limit=20 becomes service(true,
     * true, year, 3, 2, 1, 20). The patch array still holds only the caller's six values.
     */
    @Override
    public Observable<CalendarHistoryBox> getCalendarHistoryBox(boolean needCache, int year, int month, int observeType, int type, int limit) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Integer(year), new Integer(month), new Integer(observeType), new Integer(type), new Integer(limit)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12147717)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12147717);
        }
        // Like getCalendarBox, the service's first flag is always true and the caller's needCache
        // goes second. observeType is sent before type.
        return this.service.getCalendarHistoryBox(true, needCache, year, month, observeType, type, limit);
    }

    /**
     * needCache and the long id pass through unchanged to the service's videoPlay call.
     */
    @Override
    public Observable<MovieVideoPlay> videoPlay(boolean needCache, long id) {
        Object[] objArr = {new Byte(needCache ? (byte) 1 : (byte) 0), new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 949155)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 949155);
        }
        return this.service.videoPlay(needCache, id);
    }

    /**
     * The fixed true is added as the last argument, after the id. In getCalendarBox and
     * getMovieSessionMovies the fixed flag goes first.
     */
    @Override
    public Observable<TopicSummaryData> getTopicSummary(long id) {
        Object[] objArr = {new Long(id)};
        ChangeQuickRedirect changeQuickRedirect = MovieDomainImpl.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3577731)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3577731);
        }
        return this.service.getTopicSummaryRankTabInfo(id, true);
    }
}
