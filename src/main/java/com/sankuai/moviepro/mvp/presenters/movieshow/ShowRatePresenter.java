/*
 * Drives the show-rate and seat-rate share screen. It loads the board config, then fetches either
 * box-mode show data or seat-mode seat data for the current date, period and city filters, and
 * hands the result to ShowRateView. setLoading is the single switch point: the base class reaches
 * it through setFilter and refresh, and handleBoardConfig reaches it once the config arrives.
 * transformData pushes each response to the view and returns its rate list, which buildPieData can
 * turn into chart slices. The class also opens the date picker and sends click events.
 */
package com.sankuai.moviepro.mvp.presenters.movieshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.drarevel.android.monitor.codelog.CodeLogScene;
import com.sankuai.moviepro.MovieProApplication;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;
import com.sankuai.moviepro.model.entities.board.config.TotalBoardConfig;
import com.sankuai.moviepro.model.entities.movie.MovieSeatRateData;
import com.sankuai.moviepro.model.entities.movie.MovieSessionMovieVO;
import com.sankuai.moviepro.model.entities.movie.MovieShowRateData;
import com.sankuai.moviepro.model.exception.EmptyDataException;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.views.showrate.ShowRateView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/*
 * 排片/座位占比 presenter
 */
public class ShowRatePresenter extends BaseShowPresenter<ShowRateView> {

    /**
     * Set to true on every setLoading call, whatever mode is active.
     */
    public boolean loaded;

    public ShowRatePresenter(android.content.Context context) {
        super(context);
        // Replaces the base defaults with a fixed starting city and turns off automatic location.
        cityId = 5;
        cityName = MovieProApplication.getAppContext().getString(R.string.uc);
        autoLocate = false;
    }

    /** 加载排片/票房配置 */
    public void loadBoardConfig() {
        subscribeTo(movieShowUseCase.getBoardConfig(true, 1),
                (Action1<TotalBoardConfig>) this::handleBoardConfig,
                (Action1<Throwable>) this::handleError);
    }

    private void handleBoardConfig(TotalBoardConfig config) {
        if (isViewAttached()) {
            // A missing config or a missing main board config is reported as an EmptyDataException
            // instead of loading data.
            if (config != null && config.mainBoardConfig != null) {
                getView().showBoardConfig(config.mainBoardConfig);
                // Data is requested only after the config has been shown, so the first load always
                // follows the config.
                setLoading(true);  // 配置加载完成后，数据加载
            } else {
                getView().showError(new EmptyDataException());
            }
        }
    }

    private void handleError(Throwable e) {
        if (isViewAttached()) {
            getView().showError(e);
        }
    }

    @Override
    public void setLoading(boolean load) {
        loaded = true;
        // boxMode picks the request, and the load flag is passed unchanged to whichever loader
        // runs.
        if (boxMode) {
            loadBoxData(load);
        } else {
            loadSeatData(load);
        }
    }

    @Override
    public void onFilterChanged(String cityName, int typeId, int dayOffset) {
        if (isViewAttached()) {
            getView().showRateByDate(cityName, typeId, dayOffset);
        }
    }

    public void trackCityClick(int cityId, int position, String cityName) {
        // Sends the city id as text when it is positive, and otherwise the city name.
        EventTracker.trackClick("c_rzmk57f", "b_FlU4i", "cityName", cityId > 0 ?
                String.valueOf(cityId) : cityName);
    }

    public void trackDateClick(CustomDate date) {
        EventTracker.trackClick("c_rzmk57f", "b_ELGdW", "date", com.sankuai.moviepro.common.utils.DateUtils.formatDateDay(date.startCalendar.getTimeInMillis()));
    }

    public void showDatePicker(MovieProBaseActivity activity) {
        // Starts the picker at the currently chosen date, with the same default range string and
        // count that getStartDate uses, so both must be kept in step.
        Bundle bundle = DateChooseBuilder.create(dateView.currentDate)
                .setTheme(3)
                .setAllFlags(true, false, false, false, false)
                .setDefaultRange("2017-01-01", 60)
                .setExtra(true, "回到今日")
                .setShowToday(true).setShowLunar(false).toBundle();
        Intent intent = new Intent(activity, ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        IntentUtils.startActivityWithAnim(activity, intent);
    }

    @Override
    public CustomDate getStartDate() {
        return DateUtils.createDateFromSimpleString("2017-01-01", 60);
    }

    @Override
    public Object transformData(Object data) {
        List<MovieShowSeatRate> movieShowSeatRates = null;
        // The response type decides the mode flag and the total. Show-rate data passes true with
        // the total show count, and seat-rate data passes false with the total seat count. Any
        // other object reaches neither branch, so the view is not called and null is returned.
        if (data instanceof MovieShowRateData) {
            MovieShowRateData rateData = (MovieShowRateData) data;
            movieShowSeatRates = rateData.movieShowSeatRateList;
            String date = rateData.showDate;
            int totalCount = rateData.totalShowNum;
            getView().showSeatRates(rateData.updateInfo, true, date, totalCount, movieShowSeatRates);
        } else if (data instanceof MovieSeatRateData) {
            MovieSeatRateData seatRateData = (MovieSeatRateData) data;
            movieShowSeatRates = seatRateData.movieShowSeatRateList;
            String date = seatRateData.showDate;
            int totalCount = seatRateData.totalSeatNum;
            getView().showSeatRates(seatRateData.updateInfo, false, date, totalCount, movieShowSeatRates);
        }
        return movieShowSeatRates;
    }

    public final void loadSeatData(boolean load) {
        // Both loaders send the same date, period and city arguments; only the use-case method
        // differs.
        subscribeDefault(movieShowUseCase.getMovieSeatNumInfoList(load
                , DateUtils.toRequestDate(dateView.currentDate)
                , periodType, periodStart, periodEnd, cityId, cityName, dayOffset));
    }

    public final void loadBoxData(boolean load) {
        subscribeDefault(movieShowUseCase.getMovieShowRate(load
                , DateUtils.toRequestDate(dateView.currentDate)
                , periodType, periodStart, periodEnd, cityId, cityName, dayOffset));
    }

    public PieData buildPieData(boolean box, int startIndex, List<MovieShowSeatRate> moveShowSeatRates, int[] colors, Context context){
        List<PieEntry> tmps = new ArrayList<>();
        int size = moveShowSeatRates.size();
        // Builds one slice per entry from startIndex to the end of the list; a startIndex at or
        // past the list size yields an empty data set.
        for(int i = startIndex; i < size; i++){
            MovieShowSeatRate msr = moveShowSeatRates.get(i);
            // Box mode reads the numeric showRate. Seat mode strips the percent sign from the rate
            // text and parses it, so "12.5%" becomes 12.5f, and text that is still not a number
            // after stripping throws NumberFormatException.
            float shRate = box ? msr.showRate : Float.parseFloat(msr.rate.replace("%", ""));
            PieEntry entry = new PieEntry(
                    shRate,
                    i - startIndex);
            entry.setLabel(msr.movieName);
            tmps.add(entry);
        }
        PieDataSet p_dataSet = new PieDataSet(tmps, "RateData");
        p_dataSet.setSliceSpace(5f);
        p_dataSet.setColors(colors, context);
        p_dataSet.setDrawValues(false);
        PieData p_data = new PieData(p_dataSet);
        p_data.setValueFormatter(new PercentFormatter());
        p_data.setValueTextSize(11f);
        p_data.setValueTextColor(Color.WHITE);
        return p_data;
    }

    /** 加载影片列表 */
    public void loadMovieList(Action1<List<MovieSessionMovieVO>> success, Action1<Throwable> error) {
        // The caller's callbacks receive the movie list or the error directly.
        subscribeTo(movieShowUseCase.getMonitorMovies(true), success, error);
    }

    @Override
    public String getLogTag() {
        return CodeLogScene.MoviePro.BOARD_BOX;
    }

}
