/*
 * Turns a cinema's per-movie show rates into pie chart data. setLoading sends the date picked in
 * the date view, plus the caller-set dateType and rangeType, to cinemaUseCase to fetch the cinema
 * movie show list. hasShowRate tells whether a loaded list has any nonzero rate. buildPieChartData
 * makes a slice for each of the first ten movies and merges the rest into one slice, rounding that
 * remainder with the DecimalFormat built in the constructor.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaBoxView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ShowRatePresenter extends DateChoosePresenter<CinemaBoxView> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int dateType;
    /**
     * US symbols keep the decimal separator a dot, so Float.parseFloat can read the formatted text
     * back under any locale.
     */
    public DecimalFormat decimalFormat;
    /**
     * dateType and rangeType are read on every setLoading. rangeType has no setter and is assigned
     * directly; both default to 0.
     */
    public int rangeType;

    public static boolean hasShowRate(CinemaBusinessBoxListV1 cinemaBoxList) {
        Object[] args = {cinemaBoxList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy.isSupport accepts the call through an installed redirect, its dispatched
        // result replaces the body below, as in every method of this class.
        if (PatchProxy.isSupport(args, null, redirect, 2005892)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, 2005892)).booleanValue();
        } else if (cinemaBoxList == null || ListUtils.isEmpty(cinemaBoxList.list)) {
            return false;
        } else {
            float num = 0.0f;
            for (int i = 0; i < cinemaBoxList.list.size(); i++) {
                String showRate = cinemaBoxList.list.get(i).showRate;
                if (!TextUtils.isEmpty(showRate)) {
                    try {
                        // Each non-empty rate has "%" stripped and is added. Unparsable rates are
                        // logged and skipped, so ["0%", "bad"] sums to 0 and gives false.
                        num += Float.parseFloat(showRate.replace("%", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return num > 0.0f;
        }
    }

    public ShowRatePresenter(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5888565)) {
            PatchProxy.accessDispatch(args, this, redirect, 5888565);
            return;
        }
        this.decimalFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] args = {Byte.valueOf(pullToRefresh ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 2768100)) {
            PatchProxy.accessDispatch(args, this, redirect, 2768100);
        } else {
            // When toDatePair returns null, both date arguments go out as null.
            Pair pair = DateUtils.toDatePair(this.dateView.currentDate);
            subscribeDefault(this.cinemaUseCase.fetchCinemaMovieShowList(this.dateType, pair == null ? null : (Integer) pair.first, pair != null ? (Integer) pair.second : null, this.rangeType));
        }
    }

    @Override
    public CustomDate getStartDate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 8821965)) {
            return (CustomDate) PatchProxy.accessDispatch(args, this, redirect, 8821965);
        }
        return DateUtils.createDateFromSimpleString("2012-01-01", 15);
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public PieData buildPieChartData(CinemaBusinessBoxListV1 cinemaBoxList, int[] colors, Context context) {
        Object[] args = {cinemaBoxList, colors, context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 4094740)) {
            return (PieData) PatchProxy.accessDispatch(args, this, redirect, 4094740);
        } else if (cinemaBoxList == null || ListUtils.isEmpty(cinemaBoxList.list)) {
            return null;
        } else {
            List<CinemaBusinessBoxListV1.MovieList> list = cinemaBoxList.list;
            List<PieEntry> entries = new ArrayList<>();
            int size = list.size();
            float f = 0.0f;
            // The total covers every movie, so each slice is a share of the whole list, not of the
            // top ten.
            for (int i = 0; i < size; i++) {
                f += ChartUtils.parsePercent(list.get(i).showRate);
            }
            float f2 = 0.0f;
            // The loop stops at index 10, so at most ten movies get their own slice. A rate of
            // "20%" out of a total of 80 gives a slice of 25, labelled with the name and "-20".
            for (int i2 = 0; i2 < size && i2 != 10; i2++) {
                CinemaBusinessBoxListV1.MovieList movieList = list.get(i2);
                float parsePercent = (ChartUtils.parsePercent(movieList.showRate) / f) * 100.0f;
                // Any nonzero share is kept. Zero shares are dropped, and so are the NaN shares
                // produced when the total is 0.
                if (Math.abs(parsePercent) > 0.0f) {
                    PieEntry pieEntry = new PieEntry(parsePercent, i2);
                    pieEntry.setLabel(movieList.movieName + "-" + movieList.showRate.replace("%", ""));
                    entries.add(pieEntry);
                    // Only kept shares are summed, so dropped shares among the top ten end up in
                    // the remainder.
                    f2 += parsePercent;
                }
            }
            // Movies beyond the first ten are merged into one "other" slice
            if (size > 10) {
                // The remainder is 100 minus the kept shares. Kept shares of 88.333 give 11.667,
                // formatted to "11.67" and parsed back to 11.67 for both value and label. With ten
                // movies or fewer, no remainder slice is added.
                double d = 100.0f - f2;
                PieEntry pieEntry2 = new PieEntry(Float.parseFloat(this.decimalFormat.format(d)), 10);
                pieEntry2.setLabel("其它-" + Float.valueOf(this.decimalFormat.format(d)));
                entries.add(pieEntry2);
            }
            PieDataSet dataSet = new PieDataSet(entries, "RateData");
            dataSet.setSliceSpace(5.0f);
            dataSet.setColors(colors, context);
            // Slice values are hidden; each label carries the movie name and the raw rate.
            dataSet.setDrawValues(false);
            PieData pieChartData = new PieData(dataSet);
            pieChartData.setValueFormatter(new PercentFormatter());
            pieChartData.setValueTextSize(11.0f);
            // -1 is opaque white, 0xFFFFFFFF, as an Android color int.
            pieChartData.setValueTextColor(-1);
            return pieChartData;
        }
    }
}
