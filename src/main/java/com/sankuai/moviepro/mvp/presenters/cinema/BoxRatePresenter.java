/*
 * Turns a cinema's per-movie box-office rates into pie chart data. setLoading takes the date
 * picked in the date view and the caller-set dateType and rangeType, and requests the paged
 * business box list from cinemaUseCase. Callers use hasBoxRate to decide whether a loaded list has
 * anything to draw. They then use buildPieChartData to turn it into slices. The DecimalFormat
 * built in the constructor rounds the merged slice that holds every movie past the tenth.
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
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.CinemaBoxView2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BoxRatePresenter extends DateChoosePresenter<CinemaBoxView2> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * dateType and rangeType are passed unchanged to the request on every setLoading. dateType has
     * a setter, rangeType is assigned directly, and both start at 0.
     */
    public int dateType;
    public int rangeType;
    /**
     * Uses US symbols so the formatted text always has a dot as its decimal separator, and
     * Float.parseFloat can read it back whatever the device locale.
     */
    public DecimalFormat decimalFormat;

    public static boolean hasBoxRate(CinemaBusinessBoxListV1 cinemaBoxList) {
        Object[] args = {cinemaBoxList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a redirect is installed and PatchProxy.isSupport accepts this call, the dispatched
        // result is returned and the body below does not run. Every method in this class opens
        // this way.
        if (PatchProxy.isSupport(args, null, redirect, 16432361)) {
            return ((Boolean) PatchProxy.accessDispatch(args, null, redirect, 16432361)).booleanValue();
        } else if (cinemaBoxList == null || ListUtils.isEmpty(cinemaBoxList.list)) {
            return false;
        } else {
            float num = 0.0f;
            for (int i = 0; i < cinemaBoxList.list.size(); i++) {
                String boxRate = cinemaBoxList.list.get(i).boxRate;
                if (!TextUtils.isEmpty(boxRate)) {
                    try {
                        // Strips "%" before parsing and sums every value. A value that fails to
                        // parse is logged and skipped, so ["12.5%", "", "n/a"] sums to 12.5 and
                        // gives true.
                        num += Float.parseFloat(boxRate.replace("%", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // True only when the rates add up to more than zero, so a list of "0%" entries reports
            // no data.
            return num > 0.0f;
        }
    }

    public BoxRatePresenter(Context context) {
        Object[] args = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1850169)) {
            PatchProxy.accessDispatch(args, this, redirect, 1850169);
            return;
        }
        this.decimalFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    }

    @Override
    public void setLoading(boolean pullToRefresh) {
        Object[] args = {Byte.valueOf(pullToRefresh ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 16136197)) {
            PatchProxy.accessDispatch(args, this, redirect, 16136197);
        } else {
            // When toDatePair returns null, both date arguments are sent as null.
            Pair pair = DateUtils.toDatePair(this.dateView.currentDate);
            subscribeDefault(this.cinemaUseCase.fetchBusinessBoxListPaged(this.dateType, pair == null ? null : (Integer) pair.first, pair != null ? (Integer) pair.second : null, this.rangeType));
        }
    }

    @Override
    public CustomDate getStartDate() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 1792033)) {
            return (CustomDate) PatchProxy.accessDispatch(args, this, redirect, 1792033);
        }
        return DateUtils.createDateFromSimpleString("2012-01-01", 15);
    }

    public void setDateType(int dateType) {
        this.dateType = dateType;
    }

    public PieData buildPieChartData(CinemaBusinessBoxListV1 cinemaBoxList, int[] colors, Context context) {
        Object[] args = {cinemaBoxList, colors, context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 11324558)) {
            return (PieData) PatchProxy.accessDispatch(args, this, redirect, 11324558);
        } else if (cinemaBoxList == null || TextUtils.isEmpty(cinemaBoxList.summary)) {
            return null;
        } else {
            List<CinemaBusinessBoxListV1.MovieList> list = cinemaBoxList.list;
            List<PieEntry> entries = new ArrayList<>();
            int size = list.size();
            // The first pass sums every movie's rate, including those past the tenth, so each
            // share below is relative to the whole list.
            float f = 0.0f;
            for (int i = 0; i < size; i++) {
                f += ChartUtils.parsePercent(list.get(i).boxRate);
            }
            float f2 = 0.0f;
            int i2 = 0;
            // Only indexes 0 to 9 become their own slices. Each share is rate / total * 100: rates
            // "30%" and "10%" give a total of 40, so the first movie's slice is 75 and its label
            // is the name plus "-30".
            while (i2 < size && i2 != 10) {
                CinemaBusinessBoxListV1.MovieList movieList = list.get(i2);
                float parsePercent = (ChartUtils.parsePercent(movieList.boxRate) / f) * 100.0f;
                // Shares under 0.001 are dropped. When the total is 0, every share is NaN, fails
                // the > 0 test and is dropped too.
                if (!(Math.abs(parsePercent - 0.0f) < 0.001) && Math.abs(parsePercent) > 0.0f) {
                    // The list index is attached as the entry's data; the merged slice gets 10.
                    PieEntry pieEntry = new PieEntry(parsePercent, i2);
                    StringBuilder sb = new StringBuilder();
                    sb.append(movieList.movieName);
                    sb.append("-");
                    sb.append(movieList.boxRate.replace("%", ""));
                    pieEntry.setLabel(sb.toString());
                    entries.add(pieEntry);
                    // f2 adds only the kept slices, so shares dropped from the top ten are counted
                    // in the remainder below.
                    f2 += parsePercent;
                }
                i2++;
            }
            // Movies beyond the first ten are merged into one "other" slice
            if (size > 10) {
                // The remainder is 100 minus the kept shares. If the kept top ten add up to 92.5,
                // the extra slice is 7.5, formatted to "7.50" and parsed back to 7.5 for both
                // value and label. With ten movies or fewer, dropped tiny shares appear nowhere.
                double d = 100.0f - f2;
                PieEntry pieEntry2 = new PieEntry(Float.parseFloat(this.decimalFormat.format(d)), 10);
                pieEntry2.setLabel("其它-" + Float.parseFloat(this.decimalFormat.format(d)));
                entries.add(pieEntry2);
            }
            PieDataSet dataSet = new PieDataSet(entries, "RateData");
            dataSet.setSliceSpace(5.0f);
            dataSet.setColors(colors, context);
            // Values are not drawn on the slices; the entry labels carry the name and the raw
            // rate.
            dataSet.setDrawValues(false);
            PieData pieChartData = new PieData(dataSet);
            pieChartData.setValueFormatter(new PercentFormatter());
            pieChartData.setValueTextSize(11.0f);
            // -1 is 0xFFFFFFFF, opaque white as an Android color int.
            pieChartData.setValueTextColor(-1);
            return pieChartData;
        }
    }
}
