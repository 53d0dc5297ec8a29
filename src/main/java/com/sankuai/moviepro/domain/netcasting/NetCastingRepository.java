/*
 * Declares the data-access contract for series rankings, broadcast calendars, program categories,
 * Japanese or Korean lists and date ranges. Each operation returns an rx Observable of one result
 * type and takes a boolean pForceNetwork as its first argument. The implementation in this package
 * passes every argument straight to a NetCastingAPI service call, so the parameter order here is
 * the order that service receives.
 */
package com.sankuai.moviepro.domain.netcasting;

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

import java.util.List;

import rx.Observable;

public interface NetCastingRepository {
    Observable<TvProgramsRankFullList> requestTvProgramsRank(boolean pForceNetwork, Integer type);

    Observable<SeriesTopRankFullList> requestSeriesTopRank(boolean pForceNetwork, int seriesType, int dateType, String date);

    /**
     * This returns the netcasting package's SeriesTopRankFullList, written fully qualified because
     * the import already binds the simple name to the model.entities class that
     * requestSeriesTopRank returns.
     */
    Observable<com.sankuai.moviepro.model.entities.netcasting.SeriesTopRankFullList> requestPlatformSeriesRank(boolean pForceNetwork, int platform, int sortType, int dateType, String date);

    /**
     * page and pageSize reach the service unchanged, so the paging scheme and any limits are
     * decided there.
     */
    Observable<List<SeriesVO>> requestCalendarSeries(boolean pForceNetwork, int pTabType, String date, int page, int pageSize);

    Observable<WbTopTabConfig> getNetCastingHotTitleList(boolean pForceNetwork);

    Observable<NetMovieData> requestNetData(boolean pForceNetwork, int movieId, int tvType, String date, int dateType, String searchStartDate, boolean firstLoad);

    /**
     * Callers must give channel, type and schKeyword in this order, because the implementation
     * forwards them by position under different parameter names.
     */
    Observable<TvProgramsRankFullList> requestHistoryPrograms(boolean pForceNetwork, String searchStartDate, String searchEndDate, String channel, Integer type, String schKeyword);

    /**
     * The implementation adds a fixed extra argument to this call that callers cannot set.
     */
    Observable<List<MonthNetCastingCalendar>> requestNetCastingCalendar(boolean pForceNetwork, int type, String date);

    Observable<TvProgramsRankFullList> requestJapanOrKoreaList(boolean pForceNetwork, int type, String releaseDate, int page);

    Observable<TvProgramsTimeRange> requestJapanOrKoreaTimeRange(boolean pForceNetwork, int type);

    Observable<ProgramsCategoryInfo> requestProgramsCategories(boolean pForceNetwork);

    Observable<List<TvProgramsTitleCategory>> requestProgramsTitleCategories(boolean pForceNetwork);

    Observable<List<NetMovieRangType>> requestNetRange(boolean pForceNetwork, int type);
}
