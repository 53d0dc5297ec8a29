/*
 * Supplies the date-driven movie box-office list screen. setLoading turns the date picker's
 * current date and timeType into a fetchMovieCommonBoxList request, and the other methods serve
 * the view directly. buildPieChartData turns box-office shares into pie slices, and getBoxFields
 * lists the 14 values shown for one movie. getBrowseIndex and saveBrowseIndex read and write a
 * persisted index map in shared preferences under the same key pair.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.SharedPrefUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBox;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBoxList;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.fragments.cinema.YXMovieView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MovieBoxPresenter extends DateChoosePresenter<YXMovieView> {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent with every request; setTimeType must be called before setLoading for a change to apply.
     */
    public int timeType;
    public DecimalFormat rateFormat;

    public MovieBoxPresenter(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 5617074)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 5617074);
            return;
        }
        // US symbols force '.' as the decimal separator, so the formatted text can be read back by
        // Float.parseFloat in buildPieChartData; the pattern keeps two decimals, e.g. 7.456
        // becomes 7.46.
        rateFormat = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16067380)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16067380);
            return;
        }
        // Removing the hyphens leaves the request date as a run of digits, which parseInt reads as
        // one int; any other non-digit character would make it throw.
        int date = Integer.parseInt(DateUtils.toRequestDate(dateView.currentDate).replaceAll("-", ""));
        subscribeDefault(cinemaUseCase.fetchMovieCommonBoxList(isLoading, timeType, date));
    }

    public SparseIntArray getBrowseIndex() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7147310)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7147310);
        }
        SparseIntArray array = MovieProUtils.loadSparseIntArray("browse_index", "yx_movie_index");
        boolean firstOpenDate = SharedPrefUtils.getBoolean("browse_index", "yx_movie_date_first", true);
        // With nothing stored, or on the first open, the map is reset to the identity 0 to 13, 14
        // entries, the same count getBoxFields returns, and the first-open flag is cleared so
        // later calls use the stored map.
        if (array == null || firstOpenDate) {
            array = new SparseIntArray();
            array.put(0, 0);
            array.put(1, 1);
            array.put(2, 2);
            array.put(3, 3);
            array.put(4, 4);
            array.put(5, 5);
            array.put(6, 6);
            array.put(7, 7);
            array.put(8, 8);
            array.put(9, 9);
            array.put(10, 10);
            array.put(11, 11);
            array.put(12, 12);
            array.put(13, 13);
            SharedPrefUtils.putBoolean("browse_index", "yx_movie_date_first", false);
        }
        return array;
    }

    public PieData buildPieChartData(MovieCommonBoxList data, int[] colors, Context mContext) {
        if (PatchProxy.isSupport(new Object[]{data, colors, mContext}, this, changeQuickRedirect, 14516438)) {
            return (PieData) PatchProxy.accessDispatch(new Object[]{data, colors, mContext}, this, changeQuickRedirect, 14516438);
        }
        // A null list object yields no pie data at all.
        if (data == null) {
            return null;
        }
        List<MovieCommonBox> movies = data.list;
        List<PieEntry> entries = new ArrayList<>();
        int size = movies.size();
        float sum = 0;
        // The share of every movie, not just the first ten, forms the base for normalising.
        for (int i = 0; i < size; i++) {
            float v = ChartUtils.parsePercent(movies.get(i).boxRate);
            sum += v;
        }
        float sum2 = 0;
        int i = 0;
        // Only the first ten movies get their own slice, each share rescaled to a percent of the
        // total, e.g. shares of 50%, 30% and 20% sum to 100 and give 50, 30 and 20. Zero shares
        // are skipped, and the label keeps the raw rate without its % sign.
        while (i < size && i != 10) {
            MovieCommonBox box = movies.get(i);
            float rate = ChartUtils.parsePercent(box.boxRate) / sum * 100;
            if (Math.abs(rate) > 0) {
                PieEntry entry = new PieEntry(rate, i);
                entry.setLabel(box.movieName + "-" + box.boxRate.replace("%", ""));
                entries.add(entry);
                sum2 += rate;
            }
            i++;
        }
        // With more than ten movies one extra slice holds 100 minus the first ten's total, rounded
        // to two decimals; e.g. a total of 91.234 leaves 8.77.
        if (size > 10) {
            double otherRate = 100 - sum2;
            PieEntry entry = new PieEntry(Float.parseFloat(rateFormat.format(otherRate)), 10);
            entry.setLabel("其它" + "-" + Float.parseFloat(rateFormat.format(otherRate)));
            entries.add(entry);
        }
        PieDataSet set = new PieDataSet(entries, "RateData");
        set.setSliceSpace(5);
        set.setColors(colors, mContext);
        set.setDrawValues(false);
        PieData pieData = new PieData(set);
        pieData.setValueFormatter(new PercentFormatter());
        pieData.setValueTextSize(11);
        pieData.setValueTextColor(Color.WHITE);
        return pieData;
    }

    @Override
    public CustomDate getStartDate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7791007)) {
            return (CustomDate) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7791007);
        }
        // Returns a fixed start date parsed from a constant rather than one derived from the
        // current date.
        return DateUtils.createDateFromSimpleString("2015-04-01", 15);
    }

    public String[] getBoxFields(MovieCommonBox box) {
        if (PatchProxy.isSupport(new Object[]{box}, this, changeQuickRedirect, 11076257)) {
            return (String[]) PatchProxy.accessDispatch(new Object[]{box}, this, changeQuickRedirect, 11076257);
        }
        // The order of these 14 values is fixed; the identity map from getBrowseIndex covers
        // indexes 0 to 13.
        return new String[]{box.boxInfo, box.viewInfo, box.showInfo, box.avgShowView, box.avgViewBox, box.avgSeatView,
                box.boxRate, box.showRate, box.seatRate, box.onlineBoxInfo, box.onlineBoxRate, box.onlineViewInfo,
                box.onlineViewRate, box.sumBoxInfo};
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void saveBrowseIndex(SparseIntArray browseIndex) {
        if (PatchProxy.isSupport(new Object[]{browseIndex}, this, changeQuickRedirect, 6198867)) {
            PatchProxy.accessDispatch(new Object[]{browseIndex}, this, changeQuickRedirect, 6198867);
            return;
        }
        // Writes under the same key pair that getBrowseIndex reads back.
        MovieProUtils.saveSparseIntArrayWithVersion("browse_index", "yx_movie_index", browseIndex);
    }
}
