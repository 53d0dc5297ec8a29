/*
 * Implements TicketBoxDataSource by passing each call to the inherited service, typed by
 * TicketBoxAPI, and returning the service's Observable as it is. Most methods pass their arguments
 * straight through. getHomeBoxes alone picks one of three service calls, based on mode, cityId and
 * regionId. Methods that open with a PatchProxy guard first check the static changeQuickRedirect
 * field. When isSupport returns true, they return PatchProxy.accessDispatch's result instead of
 * calling the service. The actor, net-celebrity and heat-rank methods have no guard and always
 * call the service.
 */
package com.sankuai.moviepro.domain.ticketbox;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.domain.GenericApiDomain;
import com.sankuai.moviepro.model.entities.board.ActorBoard;
import com.sankuai.moviepro.model.entities.cinemabox.NetStartRankVO;
import com.sankuai.moviepro.model.entities.board.CurrentDayBoxList;
import com.sankuai.moviepro.model.entities.board.DyBoardData;
import com.sankuai.moviepro.model.entities.board.MoviePreSaleBoxList;
import com.sankuai.moviepro.model.entities.cinemabox.Box;
import com.sankuai.moviepro.model.entities.markinglist.DateRange;
import com.sankuai.moviepro.model.entities.markinglist.HeatRankList;
import com.sankuai.moviepro.model.entities.markinglist.HeatRankTabs;
import com.sankuai.moviepro.model.entities.movie.TicketBoxTrend;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ScheduleCalendarRange;
import com.sankuai.moviepro.model.restapi.api.TicketBoxAPI;

import java.util.List;

import rx.Observable;

/**
 * Declares no fields other than changeQuickRedirect; the service that every method calls is
 * inherited from GenericApiDomain.
 */
public class TicketBoxDataSourceImpl extends GenericApiDomain<TicketBoxAPI> implements TicketBoxDataSource {
    /**
     * Shared by every guard in this class and passed as the third argument to both isSupport and
     * accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Observable<Box> getHomeBoxes(boolean overSea, int cityId, int regionId, Integer sdate, Integer edate, int orderBy, boolean asc, int mode, int pageSize) {
        // Booleans are boxed as Byte 1 or 0 and ints as Integer, while the nullable sdate and
        // edate go in unchanged. Both arrays list the arguments in declaration order and use the
        // same constant, so changing the signature means editing both arrays alike.
        if (PatchProxy.isSupport(new Object[]{new Byte(overSea ? (byte) 1 : (byte) 0), new Integer(cityId), new Integer(regionId), sdate, edate, new Integer(orderBy), new Byte(asc ? (byte) 1 : (byte) 0), new Integer(mode), new Integer(pageSize)}, this, changeQuickRedirect, 1121310)) {
            // The cast is unchecked; whatever accessDispatch returns is treated as an Observable
            // of Box.
            return (Observable<Box>) PatchProxy.accessDispatch(new Object[]{new Byte(overSea ? (byte) 1 : (byte) 0), new Integer(cityId), new Integer(regionId), sdate, edate, new Integer(orderBy), new Byte(asc ? (byte) 1 : (byte) 0), new Integer(mode), new Integer(pageSize)}, this, changeQuickRedirect, 1121310);
        }
        // mode 1 uses the city list with the page size; cityId and regionId of -1 fall back to the plain home box
        if (mode == 1) {
            // In mode 1, cityId and regionId are ignored and 0, 0 are sent instead. For example,
            // mode 1, cityId 10, pageSize 20 becomes getHomeBoxCity(overSea, 0, 0, sdate, edate,
            // orderBy, asc, 20).
            return service.getHomeBoxCity(overSea, 0, 0, sdate, edate, orderBy, asc, pageSize);
        }
        // Both ids must be -1 to take the plain path. With cityId -1 and regionId 3, the else
        // branch runs and sends -1 as the city.
        if (cityId == -1 && regionId == -1) {
            // This call carries no city, region or page size, only the date range and ordering.
            return service.getHomeBox(overSea, sdate, edate, orderBy, asc);
        } else {
            // The page size sent here is 0, so the pageSize argument reaches the service only in
            // mode 1.
            return service.getHomeBoxCity(overSea, cityId, regionId, sdate, edate, orderBy, asc, 0);
        }
    }

    /**
     * 获取预售界面快照
     */
    @Override
    public Observable<MoviePreSaleBoxList> getPreSaleBoxes(boolean isRoutineRefresh) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isRoutineRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7858360)) {
            return (Observable<MoviePreSaleBoxList>) PatchProxy.accessDispatch(new Object[]{new Byte(isRoutineRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 7858360);
        }
        // The refresh flag is the only argument and is passed to getPreSaleDailyBox unchanged.
        return service.getPreSaleDailyBox(isRoutineRefresh);
    }

    @Override
    public Observable<List<ScheduleCalendarRange>> getCurrentCalendarRanges(long movieId, int cityId) {
        if (PatchProxy.isSupport(new Object[]{new Long(movieId), new Integer(cityId)}, this, changeQuickRedirect, 920007)) {
            return (Observable<List<ScheduleCalendarRange>>) PatchProxy.accessDispatch(new Object[]{new Long(movieId), new Integer(cityId)}, this, changeQuickRedirect, 920007);
        }
        // movieId stays a long here; the guard above boxes it as Long rather than Integer.
        return service.getCurrentCalendarRange(movieId, cityId);
    }

    /**
     * 获取实时票房列表页-今日票房
     *
     * @param offSea    是否为海外
     * @param showToday 是否显示今日票房
     */
    @Override
    public Observable<CurrentDayBoxList> getCurrentDayBoxes(boolean offSea, int showToday) {
        if (PatchProxy.isSupport(new Object[]{new Byte(offSea ? (byte) 1 : (byte) 0), new Integer(showToday)}, this, changeQuickRedirect, 5299175)) {
            return (Observable<CurrentDayBoxList>) PatchProxy.accessDispatch(new Object[]{new Byte(offSea ? (byte) 1 : (byte) 0), new Integer(showToday)}, this, changeQuickRedirect, 5299175);
        }
        // showToday is an int, not a boolean, and is forwarded as it is, together with the
        // overseas flag.
        return service.getCurrentDayBoxes(offSea, showToday);
    }

    /**
     * 获取点映-票房
     *
     * @param date        特色点映日期
     * @param orderType   排序类型
     */
    @Override
    public Observable<DyBoardData> getDyBoards(boolean offSea, int date, int orderType) {
        if (PatchProxy.isSupport(new Object[]{new Byte(offSea ? (byte) 1 : (byte) 0), new Integer(date), new Integer(orderType)}, this, changeQuickRedirect, 5031539)) {
            return (Observable<DyBoardData>) PatchProxy.accessDispatch(new Object[]{new Byte(offSea ? (byte) 1 : (byte) 0), new Integer(date), new Integer(orderType)}, this, changeQuickRedirect, 5031539);
        }
        // date is an int in this call, whereas the trend, actor and net-celebrity calls take their
        // dates as Strings.
        return service.getDyBoards(offSea, date, orderType);
    }

    /**
     * 获取当前可选的特色点映日期列表
     *
     * @param offSea    是否为海外
     * @param showToday 是否显示今日票房
     */
    @Override
    public Observable<DateRange> getDyRange(boolean offSea, int showToday) {
        if (PatchProxy.isSupport(new Object[]{new Byte(offSea ? (byte) 1 : (byte) 0), new Integer(showToday)}, this, changeQuickRedirect, 16516215)) {
            return (Observable<DateRange>) PatchProxy.accessDispatch(new Object[]{new Byte(offSea ? (byte) 1 : (byte) 0), new Integer(showToday)}, this, changeQuickRedirect, 16516215);
        }
        // Uses the same two arguments as getCurrentDayBoxes but returns the selectable date range
        // for the 点映 board.
        return service.getDyRange(offSea, showToday);
    }

    @Override
    public Observable<List<ActorBoard>> getActorScreenBoard(boolean refresh, String date, int rankType) {
        // Has no PatchProxy guard; refresh, the date string and rankType go to the service
        // unchanged.
        return service.getActorScreenBoard(refresh, date, rankType);
    }

    @Override
    public Observable<List<ActorBoard>> getActorRisingBoard(boolean refresh, String date, int rankType) {
        // Takes the same arguments as the screen board but calls the rising-board endpoint.
        return service.getActorRisingBoard(refresh, date, rankType);
    }

    @Override
    public Observable<DateRange> getActorBoardRange(boolean refresh) {
        // The refresh flag is the only input; the service returns one DateRange shared by both
        // actor boards.
        return service.getActorBoardRange(refresh);
    }

    @Override
    public Observable<DateRange> getNetCelebrityRankRange(boolean refresh, int platform) {
        // The range is requested per platform, so the same platform value should be used with
        // getNetCelebrityRank.
        return service.getNetCelebrityRankRange(refresh, platform);
    }

    @Override
    public Observable<List<NetStartRankVO>> getNetCelebrityRank(boolean refresh, String date, int platform, int rankType) {
        // Arguments are passed in the order refresh, date, platform, rankType, matching the
        // interface declaration.
        return service.getNetCelebrityRank(refresh, date, platform, rankType);
    }

    /**
     * 实时票房页-票房趋势（本周票房）
     *
     * @param overSea   是否为海外
     * @param movieId   影片id
     * @param date      上映日期
     * @param pageIndex 分页
     */
    @Override
    public Observable<List<TicketBoxTrend>> getTicketBoxTrend(boolean overSea, int movieId, String date, int pageIndex) {
        if (PatchProxy.isSupport(new Object[]{new Byte(overSea ? (byte) 1 : (byte) 0), new Integer(movieId), date, new Integer(pageIndex)}, this, changeQuickRedirect, 8742773)) {
            return (Observable<List<TicketBoxTrend>>) PatchProxy.accessDispatch(new Object[]{new Byte(overSea ? (byte) 1 : (byte) 0), new Integer(movieId), date, new Integer(pageIndex)}, this, changeQuickRedirect, 8742773);
        }
        // The String date is put into the guard's array without boxing, and pageIndex is passed
        // straight through to the service.
        return service.getTicketBoxTrend(overSea, movieId, date, pageIndex);
    }

    @Override
    public Observable<HeatRankTabs> getHeatRankTabs(boolean refresh) {
        // Has no guard; it only forwards the refresh flag.
        return service.getHeatRankTabs(refresh);
    }

    @Override
    public Observable<List<DateRange>> getHeatRankDateRanges(boolean refresh, int movieType, int releaseType, int rankType) {
        // movieType, releaseType and rankType are forwarded in the same order that getHeatRankList
        // uses.
        return service.getHeatRankDateRanges(refresh, movieType, releaseType, rankType);
    }

    @Override
    public Observable<HeatRankList> getHeatRankList(boolean refresh, int movieType, int releaseType, int rankType, String queryDate, int dateType) {
        // Takes the same three type arguments as the date-range call, plus queryDate and dateType.
        return service.getHeatRankList(refresh, movieType, releaseType, rankType, queryDate, dateType);
    }
}
