/*
 * Drives a date-chosen screen of movie show rates. setLoading fetches the show list for the chosen
 * date and the current browseIndex, and the view can first be cleared to its empty state.
 * hasRateData and buildPieData read the percentage strings in that list: the first checks whether
 * any rate is positive, and the second turns up to ten items plus an "other" remainder into pie
 * chart data. getBrowseIndex and saveBrowseIndex load and store an index mapping under a fixed
 * pair of keys.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShow;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShowList;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.MovieShowListView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CinemaRatePresenter extends DateChoosePresenter<MovieShowListView> {

    public int browseIndex;
    public boolean showLoading;
    /**
     * Uses two decimals and a dot separator whatever the device locale, so its output can be
     * parsed back with Float.parseFloat.
     */
    public DecimalFormat rateFormat;

    public CinemaRatePresenter(Context context) {
        rateFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    public void setLoading(boolean start) {
        // When no loading indicator is wanted, an attached view is put into its empty state before
        // the request goes out.
        if (isViewAttached() && !showLoading)
            getView().onShowListEmpty();
        // The request date has its dashes removed and the remaining digits parsed as an int, so
        // the date is sent as one number.
        int date = Integer.parseInt(DateUtils.toRequestDate(dateView.currentDate).replace("-", ""));
        subscribeDefault(cinemaUseCase.fetchMovieCommonShowList(start, browseIndex, date));
    }

    /**
     * Returns true only when the parseable showRate values sum above zero. A null or empty list,
     * or rates that are all blank, zero or unparseable, give false; for example "12.5%" and "bad"
     * add up to 12.5, so the result is true.
     */
    public static boolean hasRateData(MovieCommonShowList showList) {
        if (showList == null || ListUtils.isEmpty(showList.list)) {
            return false;
        } else {
            float rate = 0;
            for (int i = 0; i < showList.list.size(); i++) {
                if (!TextUtils.isEmpty(showList.list.get(i).showRate)) {
                    try {
                        // The percent sign is stripped before parsing, and a value that still
                        // fails is logged and skipped so the rest of the sum continues.
                        rate += (Float.parseFloat(showList.list.get(i).showRate.replace("%", "")));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return rate > 0;
        }
    }

    @Override
    public CustomDate getStartDate() {
        return DateUtils.createDateFromSimpleString("2015-04-01", 0x0000000f);
    }

    public void setBrowseIndex(int browseIndex) {
        this.browseIndex = browseIndex;
    }

    /**
     * Returns eight values in fixed pairs of info then rate: show, prime show, seat, prime seat.
     */
    public String[] getShowValues(MovieCommonShow item) {
        return new String[]{item.showInfo, item.showRate, item.primeShowInfo, item.primeShowRate,
                item.seatInfo, item.seatRate, item.primeSeatInfo, item.primeSeatRate};
    }

    /**
     * Each slice is an item's share of the summed rates, so the slices add up to about 100 even
     * when the raw percentages do not. The method returns null only for a null list.
     */
    public PieData buildPieData(MovieCommonShowList showList, int[] colors, Context context) {
        if (showList == null) {
            return null;
        }
        final List<MovieCommonShow> originList = showList.list;
        final List<PieEntry> entries = new ArrayList<>();
        int size = originList.size();
        float total = 0;
        for (int i = 0; i < size; i++) {
            // The total covers every item, including those past the tenth, so the first ten slices
            // are shares of the whole list.
            total += ChartUtils.parsePercent(originList.get(i).showRate);
        }
        float totalRate = 0;
        for (int i = 0; i < size; i++) {
            // At most the first ten items get their own slice, and each keeps its list position i
            // as the entry's data value.
            if (i == 10) {
                break;
            }
            final MovieCommonShow item = originList.get(i);
            float rate = ChartUtils.parsePercent(item.showRate);
            // For example, raw rates 15 and 5 give a total of 20 and shares of 75 and 25.
            rate = rate / total * 100;
            // Items with a zero share are left out of both the chart and totalRate.
            if (Math.abs(rate) > 0) {
                final PieEntry entry = new PieEntry(rate, i);
                entry.setLabel(item.movieName + "-" + item.showRate.replace("%", ""));
                entries.add(entry);
                totalRate += rate;
            }
        }
        // 超过10项时，其余部分合并为“其它”
        if (size > 10) {
            // The "other" slice is what the first ten slices leave of 100. For example, 100 -
            // 87.456 = 12.544, which is formatted to "12.54" and parsed back to 12.54 for both the
            // value and the label.
            double reult = 100f - totalRate;
            // Data value 10 follows the positions 0 to 9 used by the individual slices.
            PieEntry entry = new PieEntry(Float.parseFloat(rateFormat.format(reult)), 10);
            entry.setLabel("其它" + "-" + Float.parseFloat(rateFormat.format(reult)));
            entries.add(entry);
        }
        PieDataSet dataSet = new PieDataSet(entries, "RateData");
        dataSet.setSliceSpace(5f);
        dataSet.setColors(colors, context);
        // Values are not drawn on the slices; the labels set above carry the movie name and its
        // raw rate.
        dataSet.setDrawValues(false);

        final PieData pieChartData = new PieData(dataSet);
        pieChartData.setValueFormatter(new PercentFormatter());
        pieChartData.setValueTextSize(11f);
        pieChartData.setValueTextColor(Color.WHITE);

        return pieChartData;
    }

    public SparseIntArray getBrowseIndex() {
        // When nothing is stored, the method falls back to the identity mapping 0→0 through 7→7,
        // with one entry for each position of getShowValues.
        SparseIntArray browseIndex = MovieProUtils.loadSparseIntArray("browse_index", "shadow_movie_show_index");
        if (browseIndex == null) {
            browseIndex = new SparseIntArray();
            browseIndex.put(0, 0);
            browseIndex.put(1, 1);
            browseIndex.put(2, 2);
            browseIndex.put(3, 3);
            browseIndex.put(4, 4);
            browseIndex.put(5, 5);
            browseIndex.put(6, 6);
            browseIndex.put(7, 7);
        }
        return browseIndex;
    }

    public void saveBrowseIndex(SparseIntArray browseIndex) {
        // Saves under the same two keys that getBrowseIndex reads, so the saved mapping replaces
        // the identity default on the next load.
        MovieProUtils.saveSparseIntArrayWithVersion("browse_index", "shadow_movie_show_index", browseIndex);
    }
}
