/*
 * Implements the netcasting repository as a thin pass-through over the NetCastingAPI service that
 * it inherits from GenericApiDomain. Each method hands its arguments, pForceNetwork first, to one
 * service call and returns that call's Observable untouched, with no caching, mapping or error
 * handling of its own. The only state the class holds is a PublishSubject, and no method shown
 * reads or emits on it. requestNetCastingCalendar is the one method that adds an argument of its
 * own.
 */
package com.sankuai.moviepro.domain.netcasting;

import com.sankuai.moviepro.domain.GenericApiDomain;
import com.sankuai.moviepro.model.entities.SeriesTopRankFullList;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieData;
import com.sankuai.moviepro.model.entities.netcasting.NetMovieRangType;
import com.sankuai.moviepro.model.entities.netcasting.ProgramsCategoryInfo;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsRankFullList;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsTimeRange;
import com.sankuai.moviepro.model.entities.netcasting.TvProgramsTitleCategory;
import com.sankuai.moviepro.model.entities.netcasting.WbTopTabConfig;
import com.sankuai.moviepro.model.entities.netcasting.calendar.MonthNetCastingCalendar;
import com.sankuai.moviepro.model.entities.netcasting.calendar.SeriesVO;
import com.sankuai.moviepro.model.restapi.api.NetCastingAPI;

import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NetCastingRepositoryImpl extends GenericApiDomain<NetCastingAPI> implements NetCastingRepository {
    /**
     * This field is public and mutable, so any holder of the repository can replace it or emit on
     * it. A PublishSubject delivers only items emitted after a subscriber attaches and does not
     * replay earlier ones.
     */
    public PublishSubject<Boolean> subject;

    /**
     * The subject is created here, so it is non-null from construction and each repository
     * instance has its own subject.
     */
    public NetCastingRepositoryImpl() {
        subject = PublishSubject.create();
    }

    @Override
    public Observable<TvProgramsRankFullList> requestTvProgramsRank(boolean pForceNetwork, Integer tvType) {
        // tvType is a boxed Integer and is passed as is, so a null from the caller reaches the
        // service unchanged.
        return service.getTvProgramsRank(pForceNetwork, tvType);
    }

    @Override
    public Observable<SeriesTopRankFullList> requestSeriesTopRank(boolean pForceNetwork, int seriesType, int dateType, String date) {
        return service.getSeriesTopRank(pForceNetwork, seriesType, dateType, date);
    }

    @Override
    public Observable<com.sankuai.moviepro.model.entities.netcasting.SeriesTopRankFullList> requestPlatformSeriesRank(boolean pForceNetwork, int platform, int sortType, int dateType, String date) {
        return service.getPlatformSeriesRank(pForceNetwork, platform, sortType, dateType, date);
    }

    @Override
    public Observable<List<SeriesVO>> requestCalendarSeries(boolean pForceNetwork, int pTabType, String date, int page, int pageSize) {
        // The service method name is spelled getNetCastingCalenderList. Tab type, date, page and
        // pageSize are forwarded in the same order they arrive.
        return service.getNetCastingCalenderList(pForceNetwork, pTabType, date, page, pageSize);
    }

    @Override
    public Observable<WbTopTabConfig> getNetCastingHotTitleList(boolean pForceNetwork){
        return service.getNetCastingHotTitleList(pForceNetwork);
    }

    @Override
    public Observable<NetMovieData> requestNetData(boolean pForceNetwork, int movieId, int tvType, String date, int dateType,
                                                   String searchStartDate, boolean firstLoad) {
        // The order of the seven arguments must match getNetData exactly, because the date strings
        // and the two ints sit next to each other and the compiler cannot catch a swap between
        // same-typed neighbours.
        return service.getNetData(pForceNetwork, movieId, tvType,date,dateType,searchStartDate, firstLoad);
    }

    /**
     * These parameter names differ from the interface. The caller's channel arrives as sortType,
     * type arrives as order and schKeyword arrives as channel, and all three reach
     * getHistoryPrograms by position.
     */
    @Override
    public Observable<TvProgramsRankFullList> requestHistoryPrograms(boolean pForceNetwork, String searchStartDate, String searchEndDate,
                                                           String sortType, Integer order, String channel) {
        return service.getHistoryPrograms(pForceNetwork, searchStartDate, searchEndDate, sortType, order, channel);
    }

    @Override
    public Observable<List<MonthNetCastingCalendar>> requestNetCastingCalendar(boolean pForceNetwork, int type, String searchDate) {
        // This appends the constant 3 as a fourth service argument. Callers of
        // requestNetCastingCalendar have no way to change it.
        return service.getNetCastingCalender(pForceNetwork, type, searchDate, 3);
    }

    @Override
    public Observable<TvProgramsRankFullList> requestJapanOrKoreaList(boolean pForceNetwork, int tvType, String releaseDate, int page){
        // releaseDate stays a String here, so its format is whatever the caller and the service
        // agree on.
        return service.requestJapanOrKoreaList(pForceNetwork, tvType,releaseDate, page);
    }

    @Override
    public Observable<TvProgramsTimeRange> requestJapanOrKoreaTimeRange(boolean pForceNetwork, int tvType){
        return service.requestJapanOrKoreaTimeRange(pForceNetwork, tvType);
    }

    @Override
    public Observable<ProgramsCategoryInfo> requestProgramsCategories(boolean pForceNetwork){
        return service.requestProgramsCategories(pForceNetwork);
    }

    @Override
    public Observable<List<TvProgramsTitleCategory>> requestProgramsTitleCategories(boolean pForceNetwork){
        return service.requestProgramsTitleCategories(pForceNetwork);
    }

    @Override
    public Observable<List<NetMovieRangType>> requestNetRange(boolean pForceNetwork, int tvType){
        return service.getNetRange(pForceNetwork, tvType);
    }
}
