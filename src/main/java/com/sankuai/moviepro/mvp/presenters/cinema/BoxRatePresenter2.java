/*
 * Serves box-office share data for one date: setLoading asks the use case for the movie summary
 * list for the current date and period, and the static and instance helpers turn that list into a
 * share check, a pie chart and per-row field arrays. period and loadingShown are caller-set state
 * that setLoading reads on every request. The date comes from dateView, held by
 * DateChoosePresenter. The browse index is a 14-entry position map kept in shared preferences, the
 * same count as the fields getBoxFields returns.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBox;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBoxList;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.mvp.views.cinema.MovieCommonBoxView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BoxRatePresenter2 extends DateChoosePresenter<MovieCommonBoxView> {
    /**
     * Passed unchanged to the summary request; stays 0 until setPeriod is called.
     */
    public int period;

    /**
     * While false, each setLoading call first tells an attached view the list is empty, before the
     * request starts.
     */
    public boolean loadingShown;

    /**
     * At least one integer digit and exactly two decimals, so 3.456 formats as "3.46" and 5 as
     * "5.00".
     */
    public DecimalFormat rateFormat = new DecimalFormat("##0.00");

    /**
     * The context argument is not stored.
     */
    public BoxRatePresenter2(Context context) {

    }

    public void setLoadingShown(boolean loadingShown) {
        this.loadingShown = loadingShown;
    }

    public SparseIntArray getBrowseIndex() {
        // Returns the saved map unless nothing is saved or the first-time flag is still set; in
        // either case it builds an identity map of positions 0 to 13.
        SparseIntArray filmIds = MovieProUtils.loadSparseIntArray(
                "browse_index", "shadow_movie_index");
        boolean firstTime = SharedPrefUtils.getBoolean(
                "browse_index", "shadow_movie_date_first", true);
        if (filmIds == null || firstTime) {
            filmIds = new SparseIntArray();
            filmIds.put(0, 0);
            filmIds.put(1, 1);
            filmIds.put(2, 2);
            filmIds.put(3, 3);
            filmIds.put(4, 4);
            filmIds.put(5, 5);
            filmIds.put(6, 6);
            filmIds.put(7, 7);
            filmIds.put(8, 8);
            filmIds.put(9, 9);
            filmIds.put(10, 10);
            filmIds.put(11, 11);
            filmIds.put(12, 12);
            filmIds.put(13, 13);
            // Only the flag is written here, not the default map, so later calls return the
            // identity map again until saveBrowseIndex stores one.
            SharedPrefUtils.putBoolean(
                    "browse_index", "shadow_movie_date_first", false);
        }
        return filmIds;
    }

    /**
     * 保存影片索引
     *
     * @param newIndex newIndex
     */
    public void saveBrowseIndex(SparseIntArray newIndex) {
        // Writes under the same preference file and key that getBrowseIndex reads.
        MovieProUtils.saveSparseIntArrayWithVersion(
                "browse_index", "shadow_movie_index", newIndex);
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    @Override
    public void setLoading(boolean isMore) {
        if (isViewAttached()) {
            if (!loadingShown) {
                getView().onMovieListEmpty();
            }
        }
        // Strips the dashes from the request date string and parses the digits, so a yyyy-MM-dd
        // value becomes a yyyyMMdd int; any other non-digit left in the string makes parseInt
        // throw.
        int dateInt = Integer.parseInt(DateUtils.toRequestDate(dateView.currentDate).replace("-", ""));
        subscribeDefault(cinemaUseCase.fetchMovieCommonBoxListSummary(isMore, period, dateInt));
    }

    /**
     * 创建饼图数据
     *
     * @param commonBoxList movieCommonBoxList
     */
    public PieData buildRatePie(MovieCommonBoxList commonBoxList, int[] colors, Context context) {
        if (commonBoxList == null) {
            return null;
        }
        List<MovieCommonBox> movieCommonBoxList = commonBoxList.list;
        List<PieEntry> entries = new ArrayList<>();
        int size = movieCommonBoxList.size();
        // Sum of every movie's share, not just the ten drawn, so each slice is rescaled against
        // the whole list.
        float totalRate = 0;
        for (int i = 0; i < size; i++) {
            totalRate += ChartUtils.parsePercent(movieCommonBoxList.get(i).boxRate);
        }
        float sum = 0;
        for (int i = 0; i < size; i++) {
            // At most the first ten movies get their own slice.
            if (i == 10) {
                break;
            }
            MovieCommonBox box = movieCommonBoxList.get(i);
            Float rate = ChartUtils.parsePercent(box.boxRate);
            // Normalises against the list total: raw shares of 30, 20 and 10 (total 60) become 50,
            // 33.3 and 16.7.
            rate = rate / totalRate * 100;
            // Zero shares get no slice; a zero total gives NaN, which also fails this test.
            if (Math.abs(rate) > 0) {
                PieEntry entry = new PieEntry(rate, i);
                // Label is the movie name and its raw share without the percent sign, e.g.
                // "Name-30.5".
                entry.setLabel(box.movieName + "-" + box.boxRate.replace("%", ""));
                entries.add(entry);
                sum += rate;
            }
        }
        // The remainder slice appears only when the list has more than ten movies, and it uses id
        // 10.
        if (size > 10) {
            double remind = 100 - sum;
            // Rounded to two decimals, half-even: drawn slices summing to 87.456 leave 12.544,
            // stored as 12.54.
            float remindRate = BigDecimal.valueOf(remind).setScale(2, RoundingMode.HALF_EVEN).floatValue();
            PieEntry entry = new PieEntry(remindRate, 10);
            entry.setLabel("其它-" + remindRate);
            entries.add(entry);
        }
        PieDataSet pieDataSet = new PieDataSet(entries, "RateData");
        pieDataSet.setSliceSpace(5);
        pieDataSet.setColors(colors, context);
        // Slice values are not drawn.
        pieDataSet.setDrawValues(false);

        PieData pieChartData = new PieData(pieDataSet);
        pieChartData.setValueFormatter(new PercentFormatter());
        pieChartData.setValueTextSize(11);
        // -1 is the ARGB int 0xFFFFFFFF, i.e. white.
        pieChartData.setValueTextColor(-1);
        return pieChartData;
    }

    /**
     * 判断是否有票房占比
     *
     * @param movieCommonBoxList movieCommonBoxList
     * @return boolean boolean
     */
    public static boolean hasBoxRate(MovieCommonBoxList movieCommonBoxList) {
        // A null or empty list counts as having no share.
        if (movieCommonBoxList == null || ListUtils.isEmpty(movieCommonBoxList.list)) {
            return false;
        } else {
            float rate = 0;
            for (int i = 0; i < movieCommonBoxList.list.size(); i++) {
                String boxRate = movieCommonBoxList.list.get(i).boxRate;
                if (!TextUtils.isEmpty(boxRate)) {
                    try {
                        // Strips "%" before parsing; unparseable entries are logged and skipped,
                        // so a list made only of those, or only of zeros, returns false.
                        rate += Float.parseFloat(boxRate.replace("%", ""));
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
        // Earliest date the date chooser offers for this screen.
        return DateUtils.createDateFromSimpleString("2015-04-01", 15);
    }

    /**
     * 获取List item field
     *
     * @param commonBox commonBox
     * @return String[] string[]
     */
    public String[] getBoxFields(MovieCommonBox commonBox) {
        // Fourteen values in a fixed order; callers index into it by position, so reordering
        // changes what each column shows.
        return new String[]{commonBox.boxInfo, commonBox.viewInfo, commonBox.showInfo,
                commonBox.avgShowView, commonBox.avgViewBox,
                commonBox.avgSeatView, commonBox.boxRate, commonBox.showRate,
                commonBox.seatRate, commonBox.onlineBoxInfo, commonBox.onlineBoxRate,
                commonBox.onlineViewInfo, commonBox.onlineViewRate,
                commonBox.sumBoxInfo};
    }

}
