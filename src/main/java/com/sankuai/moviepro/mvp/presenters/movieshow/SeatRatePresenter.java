/*
 * Drives a seat-rate comparison screen. loadBoardConfig fetches a board configuration, and only
 * when it arrives with a seatTrendConfig does onBoardConfigLoaded show that config and call
 * loadTrendMovies with the shared queryParams. loadTrendMovies clears dataLoaded, fills movieIds
 * from a stored preference, then requests compare data; either compare callback sets dataLoaded
 * back to true while the view is attached. applyDefaultPeriod writes the default query type and
 * period into the same queryParams object, so it must run before the load it should affect.
 * openDateChooser and getStartDate set up a date-picker screen from dateView's current date.
 */
package com.sankuai.moviepro.mvp.presenters.movieshow;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.board.config.BoardConfig;
import com.sankuai.moviepro.model.entities.board.config.PeriodType;
import com.sankuai.moviepro.model.entities.board.config.TotalBoardConfig;
import com.sankuai.moviepro.model.entities.movie.MovieCompareData;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.showrate.ShowRateCompareView;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.Iterator;

import rx.functions.Action1;

public class SeatRatePresenter extends DateChoosePresenter<ShowRateCompareView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One query object is reused across loads: applyDefaultPeriod mutates it, onBoardConfigLoaded
     * passes it to loadTrendMovies, and loadTrendMovies also overwrites its movieIds.
     */
    public TrendQuery queryParams;
    /**
     * Set false at the start of each loadTrendMovies and true by either compare callback, but only
     * while a view is attached; a null success payload leaves it false.
     */
    public boolean dataLoaded; //是否已经加载完必要数据

    public SeatRatePresenter(Context context) {
        // When PatchProxy.isSupport reports a redirect for this method, accessDispatch handles the
        // call and the constructor returns before creating queryParams; the same guard opens most
        // methods below.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5839937)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5839937);
            return;
        }
        this.queryParams = new TrendQuery();
    }

    private void onBoardConfigLoaded(TotalBoardConfig totalBoardConfig) {
        if (PatchProxy.isSupport(new Object[]{totalBoardConfig}, this, changeQuickRedirect, 12238330)) {
            PatchProxy.accessDispatch(new Object[]{totalBoardConfig}, this, changeQuickRedirect, 12238330);
            return;
        }
        // Results that arrive after the view detached are dropped, and the trend load is not
        // started.
        if (isViewAttached()) {
            // A missing config, or one without seatTrendConfig, is reported as an
            // EmptyDataException and no trend request is made.
            if (totalBoardConfig == null || totalBoardConfig.seatTrendConfig == null) {
                getView().showError(new EmptyDataException());
                return;
            }
            getView().showBoardConfig(totalBoardConfig.seatTrendConfig);
            // The trend load is chained here, so movie data is requested only after a usable board
            // config has been shown.
            loadTrendMovies(queryParams);
        }
    }

    private void onBoardConfigError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 15532554)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 15532554);
            return;
        }
        if (isViewAttached()) {
            getView().showError(e);
        }
    }

    private void onCompareDataLoaded(MovieCompareData movieCompareData) {
        if (PatchProxy.isSupport(new Object[]{movieCompareData}, this, changeQuickRedirect, 6449189)) {
            PatchProxy.accessDispatch(new Object[]{movieCompareData}, this, changeQuickRedirect, 6449189);
            return;
        }
        // A null payload is ignored entirely: dataLoaded stays false and the view gets neither
        // data nor an error.
        if (isViewAttached() && movieCompareData != null) {
            getView().setData(movieCompareData);
            this.dataLoaded = true;
        }
    }

    private void onCompareDataError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 11996407)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 11996407);
            return;
        }
        if (isViewAttached()) {
            getView().showError(e);
            // Failure also counts as loaded, so dataLoaded tells only that the request finished,
            // not that it succeeded.
            this.dataLoaded = true;
        }
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.SEAT_RATE;
    }

    /**
     * No-op; requests here are started through loadBoardConfig and loadTrendMovies instead.
     */
    @Override
    public void setLoading(boolean active) {

    }

    /**
     * Copies the type of the first default entry in queryTypeList into queryParams.queryType.
     * Then, if queryType is 4, it copies start and end from the first default entry in
     * periodTypeList. Example: queryTypeList [{type 2}, {type 4, isDefault}] sets queryType 4, and
     * periodTypeList [{start 1, end 7, isDefault}] then sets periodStart 1 and periodEnd 7. If
     * queryTypeList has no default, the earlier queryType is kept and still decides whether
     * periods are applied.
     */
    public void applyDefaultPeriod(BoardConfig boardConfig) {
        if (PatchProxy.isSupport(new Object[]{boardConfig}, this, changeQuickRedirect, 11775959)) {
            PatchProxy.accessDispatch(new Object[]{boardConfig}, this, changeQuickRedirect, 11775959);
            return;
        }
        // A null config leaves queryParams unchanged.
        if (boardConfig == null) {
            return;
        }
        if (!ListUtils.isEmpty(boardConfig.queryTypeList)) {
            Iterator it = boardConfig.queryTypeList.iterator();
            while (it.hasNext()) {
                PeriodType next = (PeriodType) it.next();
                if (next.isDefault) {
                    this.queryParams.queryType = next.type;
                    break;
                }
            }
        }
        // the default period only applies to query type 4
        if (this.queryParams.queryType != 4 || ListUtils.isEmpty(boardConfig.periodTypeList)) {
            return;
        }
        Iterator it2 = boardConfig.periodTypeList.iterator();
        // Stops at the first default period; a list with no default leaves periodStart and
        // periodEnd as they were.
        while (true) {
            if (it2.hasNext()) {
                PeriodType next2 = (PeriodType) it2.next();
                if (next2.isDefault) {
                    this.queryParams.periodStart = next2.start;
                    this.queryParams.periodEnd = next2.end;
                    break;
                }
            } else {
                break;
            }
        }
    }

    public void loadBoardConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2644723)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2644723);
        } else {
            // Success goes to onBoardConfigLoaded and errors to onBoardConfigError.
            subscribeTo(movieShowUseCase.getBoardConfig(true, 3), (Action1<TotalBoardConfig>) config -> onBoardConfigLoaded(config), (Action1<Throwable>) e -> onBoardConfigError(e));
        }
    }

    /**
     * Writes movieIds into the trendQuery passed in, so the caller's object is changed as well as
     * used.
     */
    public void loadTrendMovies(TrendQuery trendQuery) {
        if (PatchProxy.isSupport(new Object[]{trendQuery}, this, changeQuickRedirect, 13387236)) {
            PatchProxy.accessDispatch(new Object[]{trendQuery}, this, changeQuickRedirect, 13387236);
            return;
        }
        // Cleared before the request, so the flag reads false while this load is pending.
        this.dataLoaded = false;
        // stored as "<movie ids>-<timestamp>", dropped after 30 days
        String dataStore = SharedPrefUtils.getString("dataStore", "trend_movies", "");
        // With nothing stored, movieIds keeps whatever trendQuery already held, which is empty for
        // a fresh TrendQuery.
        if (!TextUtils.isEmpty(dataStore)) {
            String[] split = dataStore.split("-");
            // The text after the first '-' is parsed as a timestamp. An age of exactly 30 days
            // still reuses split[0], while 31 clears both the query's movieIds and the stored
            // entry, so the next call skips this branch.
            if (DateUtils.daysSince(Long.parseLong(split[1])) > 30) {
                trendQuery.movieIds = "";
                SharedPrefUtils.putString("dataStore", "trend_movies", "");
            } else {
                trendQuery.movieIds = split[0];
            }
        }
        // All query fields are passed positionally; results go to onCompareDataLoaded or
        // onCompareDataError.
        subscribeTo(movieShowUseCase.getMovieCompareData(trendQuery.date, trendQuery.cityId, trendQuery.cityTier, trendQuery.cinemaLine, trendQuery.queryType, trendQuery.periodStart, trendQuery.periodEnd, trendQuery.pageNum, trendQuery.movieIds), (Action1<MovieCompareData>) data -> onCompareDataLoaded(data), (Action1<Throwable>) e -> onCompareDataError(e));
    }

    /**
     * Builds the picker Intent from dateView.currentDate with a fixed earliest range and a
     * show-today option, then starts it through IntentUtils with animation.
     */
    public void openDateChooser(MovieProBaseActivity movieProBaseActivity) {
        if (PatchProxy.isSupport(new Object[]{movieProBaseActivity}, this, changeQuickRedirect, 10966827)) {
            PatchProxy.accessDispatch(new Object[]{movieProBaseActivity}, this, changeQuickRedirect, 10966827);
        } else {
            Intent intent = new Intent(movieProBaseActivity, ChoiceMutilTypeDateActivity.class);
            intent.putExtras(DateChooseBuilder.create(this.dateView.currentDate).setTheme(5).setAllFlags(true, false, false, false, false).setDefaultRange("2017-01-01", 0).setExtra(true, "回到今日").setShowToday(true).setShowLunar(false).toBundle());
            IntentUtils.startActivityWithAnim(movieProBaseActivity, intent);
        }
    }

    @Override
    public CustomDate getStartDate() {
        // Earliest selectable date, parsed from the same literal that openDateChooser uses as the
        // picker's default range start.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8000900) ? (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8000900) : com.sankuai.moviepro.utils.DateUtils.createDateFromSimpleString("2017-01-01", 0);
    }

    /**
     * Mutable set of request parameters. Fields the constructor does not set default to 0, so
     * cityId, cityTier, cinemaLine, queryType and the period bounds are 0 until assigned.
     */
    public static class TrendQuery {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String date;
        public int cityTier;
        public int cityId;
        public int cinemaLine;
        public int queryType;
        public int periodStart;
        public int periodEnd;
        public int pageNum;
        public String movieIds;

        public TrendQuery() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16523104)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16523104);
                return;
            }
            // A new query targets today, starts at page 1 and carries no movie ids.
            this.date = DateUtils.getTodayDate();
            this.pageNum = 1;
            this.movieIds = "";
        }
    }
}
