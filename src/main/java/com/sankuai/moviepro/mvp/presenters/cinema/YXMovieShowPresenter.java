/*
 * Presents cinema screening-share data for a chosen date and selected index, and turns it into
 * chart and table inputs. setLoading combines the current date from the date chooser with
 * selectedIndex to request the summary list. buildRatePieData turns each movie's show rate into a
 * pie slice normalized to 100, and getShowRows flattens one movie's show, prime-show, seat and
 * prime-seat figures into eight strings. A browse-index mapping is saved and restored under one
 * fixed key pair.
 */
package com.sankuai.moviepro.mvp.presenters.cinema;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseIntArray;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShow;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShowList;
import com.sankuai.moviepro.mvp.presenters.DateChoosePresenter;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.fragments.cinema.YXMovieShowView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class YXMovieShowPresenter extends DateChoosePresenter<YXMovieShowView> {

    /**
     * Sent with every request in setLoading, so setSelectedIndex must run before a load for the
     * new index to take effect.
     */
    public int selectedIndex;
    /**
     * Uses US symbols so the formatted text always has a dot decimal separator, which
     * Float.parseFloat in buildRatePieData needs.
     */
    public DecimalFormat rateFormat;

    public YXMovieShowPresenter(Context context) {
        super();
        rateFormat = new DecimalFormat("##0.00", DecimalFormatSymbols.getInstance(Locale.US));
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public CustomDate getStartDate() {
        return DateUtils.createDateFromSimpleString("2015-04-01", 15);
    }

    @Override
    public void setLoading(boolean isRequesting) {
        // Strips the dashes from the request-date string and parses what remains as an int.
        int date = Integer.parseInt(DateUtils.toRequestDate(dateView.currentDate).replace("-", ""));
        subscribeDefault(cinemaUseCase.fetchMovieCommonShowListSummary(isRequesting, selectedIndex, date));
    }

    public void saveBrowseIndexes(SparseIntArray browseIndexes) {
        MovieProUtils.saveSparseIntArray("browse_index", "yx_movie_show_index", browseIndexes);
    }

    /**
     * Reads the mapping stored by saveBrowseIndexes under the same two keys; with nothing stored
     * it falls back to the identity mapping 0→0 through 7→7.
     */
    public SparseIntArray getBrowseIndexes() {
        SparseIntArray array = MovieProUtils.getSparseIntArray("browse_index", "yx_movie_show_index");
        if (array == null) {
            array = new SparseIntArray();
            for (int i = 0; i < 8; i++) {
                array.put(i, i);
            }
        }
        return array;
    }

    /**
     * Returns null when the list wrapper is null.
     */
    public PieData buildRatePieData(MovieCommonShowList cinemaShowList, int[] colors, Context context) {
        if (cinemaShowList == null) {
            return null;
        }
        List<MovieCommonShow> list = cinemaShowList.list;
        List<PieEntry> data = new ArrayList<>();
        float total = 0;
        // The total spans every row, including those beyond the first ten, so the shown slices
        // plus the merged remainder come to 100.
        int count = list.size();
        for (int i = 0; i < count; i++) {
            total += ChartUtils.parsePercent(list.get(i).showRate);
        }
        float totalPercentage = 0;
        for (int i = 0; i < count; i++) {
            if (i == 10) {
                break;
            }
            MovieCommonShow show = list.get(i);
            // Normalizing makes the result independent of the scale parsePercent returns: parsed
            // values 0.2 of a 0.8 total give 25. If every rate parses to zero, 0/0 is NaN, which
            // fails the test below, so that row gets no slice.
            float showPercent = ChartUtils.parsePercent(show.showRate) / total * 100;
            if (Math.abs(showPercent) > 0) {
                PieEntry entry = new PieEntry(showPercent, i);
                entry.setLabel(show.movieName + "-" + show.showRate.replace("%", ""));
                data.add(entry);
                totalPercentage += showPercent;
            }
        }

        //展映次数过多数据过于分散时，合并后面的数据
        if (count > 10) {
            // Example: 12 rows whose first ten normalize to 92.5 give an "other" slice of 7.50.
            // The value is rounded to two decimals through rateFormat and parsed back to a float.
            PieEntry entry = new PieEntry(Float.parseFloat(rateFormat.format(100 - totalPercentage)),
                    10);
            entry.setLabel("其它-" + Float.parseFloat(rateFormat.format(100 - totalPercentage)));
            data.add(entry);
        }

        PieDataSet pieDataSet = new PieDataSet(data, "RateData");
        pieDataSet.setSliceSpace(5);
        pieDataSet.setColors(colors, context);
        pieDataSet.setDrawValues(false);
        PieData data2 = new PieData(pieDataSet);
        data2.setValueFormatter(new PercentFormatter());
        data2.setValueTextSize(11f);
        data2.setValueTextColor(Color.WHITE);
        return data2;
    }

    /**
     * The index order pairs each count with its rate: show, prime show, seat, prime seat.
     */
    public String[] getShowRows(MovieCommonShow block) {
        String[] strings = new String[8];
        strings[0] = block.showInfo;
        strings[1] = block.showRate;
        strings[2] = block.primeShowInfo;
        strings[3] = block.primeShowRate;
        strings[4] = block.seatInfo;
        strings[5] = block.seatRate;
        strings[6] = block.primeSeatInfo;
        strings[7] = block.primeSeatRate;
        return strings;
    }
}
