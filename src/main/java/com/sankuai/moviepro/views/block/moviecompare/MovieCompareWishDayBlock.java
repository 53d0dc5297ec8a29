/*
 * Shows a line chart of per-day values for several movies over days -90 to 20 relative to release,
 * with a tappable legend and a row naming movies without data. setMovies drives the flow:
 * sortWishes aligns each list to that day range, updateNullList and updateLegend rebuild the two
 * label rows, adjustChartHeight sizes the chart for its marker, and buildChartData and
 * setChartData feed the chart. A legend tap flips selectedMap for that movie's position and
 * rebuilds the chart. The fields movies, xLabels and nullDataCount are written by earlier steps
 * and read by later ones, so that call order matters. Every method first offers its call to
 * PatchProxy.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.components.ColorBorderText;
import com.sankuai.moviepro.model.entities.compare.MovieCompareDayWish;
import com.sankuai.moviepro.model.entities.compare.MovieCompareWish;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.views.customviews.chart.BaseTrendChart;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.CompareWishChart;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MovieCompareWishDayBlock extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LinearWrapLayout legendLayout;

    public MovieLineChart lineChart;

    public LinearLayout nullMovieContainer;

    public LinearWrapLayout nullMovieLayout;

    public TextView nullMovieTitle;
    /**
     * Marker drawn above highlighted points. setupChart creates it as a CompareWishChart, and
     * setMovies and updateTrend later hand it the labels, the movie list and the data sets.
     */
    public BaseTrendChart markerView;

    /**
     * Number of movies whose day list is empty. getCinemasNullDataList recomputes it, and
     * adjustChartHeight reads it to size the marker.
     */
    public int nullDataCount = 0;
    /**
     * Movies as aligned by sortWishes. The list index is the position stored in legend tags and
     * used as the key in selectedMap.
     */
    public List<MovieCompareWish> movies;
    /**
     * Selection per movie position. A key that was never put reads as false, so buildChartData
     * skips that movie.
     */
    public SparseBooleanArray selectedMap;
    /**
     * Day labels set by buildChartData. Label j names the x value j of every entry, and the same
     * list goes to the marker and to the x-axis formatter.
     */
    public List<String> xLabels;

    public MovieCompareWishDayBlock(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 8754026)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 8754026);
        } else {
            init();
        }
    }

    /**
     * Builds the x-axis texts for days minX to maxX, skipping day 0. For example, -2..2 gives four
     * labels: 2 days before release, 1 day before, release day and day 2. It returns an empty list
     * when minX is greater than maxX.
     */
    public static List<String> buildDayLabels(int minX, int maxX) {
        if (PatchProxy.isSupport(new Object[]{new Integer(minX), new Integer(maxX)}, null, changeQuickRedirect, 6344967)) {
            return (List) PatchProxy.accessDispatch(new Object[]{new Integer(minX), new Integer(maxX)}, null, changeQuickRedirect, 6344967);
        }
        if (minX > maxX) {
            return new ArrayList();
        }
        int size = minX;
        List<String> dayLabels = new ArrayList();
        // Day 0 has no label: days before release are negative, release day is 1
        while (size <= maxX) {
            String label = "";
            if (size != 0) {
                if (size < 0) {
                    label = "上映前" + Math.abs(size) + "日";
                } else {
                    if (size == 1) {
                        label = "上映首日";
                    } else {
                        label = "上映" + size + "日";
                    }
                }
                dayLabels.add(label);
            }
            size++;
        }
        return dayLabels;
    }

    /**
     * Collects the names of movies whose day list is empty and stores their count in nullDataCount
     * as a side effect. It runs after sortWishes, so a movie whose keys all fall before day -90
     * also counts as empty.
     */
    private List<String> getCinemasNullDataList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11292839)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11292839);
        }
        this.nullDataCount = 0;
        List<String> cinemas = new ArrayList();
        for (MovieCompareWish data : this.movies) {
            if (ListUtils.isEmpty(data.list)) {
                cinemas.add(data.movieName);
            }
        }
        this.nullDataCount = cinemas.size();
        return cinemas;
    }

    /**
     * Puts data into the chart and sets up the axes from it. The left axis top comes from
     * getMaxValue, but is forced to 0 when no data set exists. The x-axis reads xLabels, so
     * buildChartData must have run first.
     */
    private void setChartData(LineData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 15419213)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 15419213);
            return;
        }
        this.lineChart.setVisibility(View.VISIBLE);
        float maxYLeftAxis = getMaxValue(data);
        this.lineChart.getAxisLeft().setAxisMaximum(data.getDataSetCount() == 0 ? 0.0f : maxYLeftAxis);
        int scale = ChartUtils.getScaleLevel(maxYLeftAxis);
        ((UnitAxisFormatter) this.lineChart.getAxisLeft().getValueFormatter()).setUnit(scale);
        LabelAxisFormatter formatter = new LabelAxisFormatter(this.xLabels);
        this.lineChart.getXAxis().setValueFormatter(formatter);
        // The count is computed by ChartUtils.findDivisor from the label total, which is 110 for
        // days -90..20. Passing false leaves the axis free not to force that exact count.
        this.lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(this.xLabels.size()), false);
        this.lineChart.setData(data);
        // Highlights x 0 of data set 0, the first day of the first selected movie, so a marker is
        // shown without a tap.
        this.lineChart.highlightValue(0.0f, 0);
        this.lineChart.invalidate();
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 1386970)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 1386970);
            return;
        }
        this.lineChart = (MovieLineChart) view.findViewById(R.id.akd);
        this.legendLayout = (LinearWrapLayout) view.findViewById(R.id.aic);
        this.nullMovieLayout = (LinearWrapLayout) view.findViewById(R.id.aid);
        this.nullMovieContainer = (LinearLayout) view.findViewById(R.id.ais);
        this.nullMovieTitle = (TextView) view.findViewById(R.id.c2d);
    }

    /**
     * Sorts each movie's day list by key, then replaces it in place with one entry per day from
     * -90 to 20, skipping day 0. The same list object is returned. With keys -3, -1 and 2: days
     * -90..-4 get NaN, -3 is kept, -2 gets NaN, -1 is kept, 1 gets NaN, 2 is kept, and days 3..20
     * are left out. The list therefore ends at the last real day. Keys outside the range are
     * dropped.
     */
    public List<MovieCompareWish> sortWishes(List<MovieCompareWish> originData) {
        if (PatchProxy.isSupport(new Object[]{originData}, this, changeQuickRedirect, 1938189)) {
            return (List) PatchProxy.accessDispatch(new Object[]{originData}, this, changeQuickRedirect, 1938189);
        }
        if (ListUtils.isEmpty(originData)) {
            return originData;
        }
        for (MovieCompareWish data : originData) {
            Collections.sort(data.list, new Comparator<MovieCompareDayWish>() {
                @Override
                public int compare(MovieCompareDayWish o1, MovieCompareDayWish o2) {
                    return Float.compare(o1.key, o2.key);
                }
            });
            List<MovieCompareDayWish> dayList = new ArrayList();
            if (!ListUtils.isEmpty(data.list)) {
                int index = 0;
                // Fill the days -90..20 (without day 0), missing days get a NaN value
                for (int i = -90; i <= 20; i++) {
                    if (i != 0) {
                        // Moves past entries for days already passed. This drops keys below -90
                        // and any second entry with a key that was already taken.
                        while (index < data.list.size() && data.list.get(index).key < i) {
                            index++;
                        }
                        // Once every entry is used, no more days are added. That is why the
                        // aligned list stops at the last real day.
                        if (index < data.list.size()) {
                            // The next entry belongs to a later day, so this day is a gap and gets
                            // a NaN value.
                            if (data.list.get(index).key > i) {
                                MovieCompareDayWish emptyDay = new MovieCompareDayWish(i, Float.NaN);
                                dayList.add(emptyDay);
                            } else {
                                if (i == data.list.get(index).key) {
                                    dayList.add(data.list.get(index));
                                    index++;
                                }
                            }
                        }
                    }
                }
            }
            data.list = dayList;
        }
        return originData;
    }

    /**
     * Builds one legend chip with the movie's color and name. The flag is copied into the item's
     * selected field, but the view itself is set selected, and onLegendClick later toggles that
     * view state.
     */
    public View createLegendItem(boolean flag, int color, String name) {
        if (PatchProxy.isSupport(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0), new Integer(color), name}, this, changeQuickRedirect, 8674056)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0), new Integer(color), name}, this, changeQuickRedirect, 8674056);
        }
        ColorBorderText.ColorBorderItem item = new ColorBorderText.ColorBorderItem();
        item.color = color;
        item.name = name;
        item.selected = flag;
        ColorBorderText legend = new ColorBorderText(getContext());
        legend.setData(item);
        legend.setSelected(true);
        return legend;
    }

    /**
     * Builds one data set per movie that is selected and has a non-empty list, in movie order, and
     * refreshes xLabels to the 110 labels for days -90..20. Entry j takes the value of list
     * element j. That matches label j because sortWishes filled the list from day -90 with no
     * gaps.
     */
    public LineData buildChartData(List<MovieCompareWish> movies) {
        LineData lineData;
        if (PatchProxy.isSupport(new Object[]{movies}, this, changeQuickRedirect, 6858198)) {
            return (LineData) PatchProxy.accessDispatch(new Object[]{movies}, this, changeQuickRedirect, 6858198);
        }
        List<ILineDataSet> dataSets = new ArrayList();
        this.xLabels = buildDayLabels(-90, 20);
        for (int i = 0; i < movies.size(); i++) {
            if (this.selectedMap.get(i) && !ListUtils.isEmpty(movies.get(i).list)) {
                MovieCompareWish movie = movies.get(i);
                // Sorting by key keeps the elements in day order. After sortWishes they are
                // already in that order.
                Collections.sort(movie.list, new Comparator<MovieCompareDayWish>() {
                    @Override
                    public int compare(MovieCompareDayWish o1, MovieCompareDayWish o2) {
                        return Float.compare(o1.key, o2.key);
                    }
                });
                List<Entry> entries = new ArrayList();
                if (!ListUtils.isEmpty(this.xLabels)) {
                    int index = 0;
                    for (int j = 0; j < this.xLabels.size(); j++) {
                        if (index < this.xLabels.size()) {
                            float value = Float.NaN;
                            // For a list shorter than 110 elements, get throws past its end and
                            // the caught exception leaves the value NaN. Each drawn movie
                            // therefore gets exactly 110 entries.
                            try {
                                value = movie.list.get(index).value;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            entries.add(new Entry(j, value));
                            index++;
                        }
                    }
                }
                LineDataSet set = new LineDataSet(entries, movie.movieName);
                // The style is chosen by the movie's position i, not by the number of data sets.
                // It therefore follows the movie even when earlier movies are deselected.
                // updateLegend picks its color by the same position.
                ChartUtils.styleBarDataSet(set, getResources(), i);
                dataSets.add(set);
            }
        }
        lineData = new LineData(dataSets);
        lineData.setDrawValues(true);
        return lineData;
    }

    /**
     * Makes a single-line, 10sp, centered label for a movie without data. Names longer than 12
     * characters are cut to their first 12 plus "...", so a 15-character name shows 12 characters
     * and the dots.
     */
    public final TextView createNullLabel(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, 2896224)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, 2896224);
        }
        TextView legend = new TextView(getContext());
        legend.setTextSize(10.0f);
        legend.setGravity(Gravity.CENTER);
        legend.setSingleLine(true);
        legend.setTextColor(getResources().getColor(R.color.j_));
        if (text.length() > 12) {
            legend.setText(text.substring(0, 12) + "...");
        } else {
            legend.setText(text);
        }
        return legend;
    }

    /**
     * Inflates the block layout, caches its views, styles the chart and creates an empty
     * selectedMap. setupChart uses lineChart from bindViews, so bindViews must run first.
     */
    public final void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5786177)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5786177);
            return;
        }
        View.inflate(getContext(), R.layout.mi, this);
        bindViews(this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setupChart();
        this.selectedMap = new SparseBooleanArray();
    }

    /**
     * Applies the shared chart style, then installs the marker with its vertical offset, top
     * multi-marker mode and a width limit of screen width minus 15dp. It also logs a click event
     * whenever a value is selected.
     */
    public final void setupChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9099453)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9099453);
            return;
        }
        ChartUtils.styleLineChart(this.lineChart, getResources(), getContext());
        this.markerView = new CompareWishChart(getContext(), R.layout.ww);
        this.lineChart.setMarkerLineOffsetY(DensityUtils.dp2px(8.0f));
        this.lineChart.setExtraLeftOffset(0.0f);
        this.lineChart.setMarker(this.markerView);
        this.lineChart.setMarkerMode(MovieLineChart.MarkerMode.MUT_TOP);
        this.lineChart.getMarkerData().maxWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(15.0f);
        this.lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                EventTracker.writeClickWithArgs("c_4u10cm0c", "b_c8zavqx7");
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // Grid lines along x are turned off after the shared style is applied, so they stay off
        // whatever styleLineChart set.
        this.lineChart.getXAxis().setDrawGridLines(false);
        this.lineChart.getRendererXAxis().q(28.0d);
        this.lineChart.getRendererLeftYAxis().p(true);
    }

    /**
     * Reads nullDataCount, so updateNullList must have run first. It also uses markerView from
     * setupChart.
     */
    public final void adjustChartHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5281051)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5281051);
            return;
        }
        // Marker rows: two movies per row plus one extra row, 14dp each with 5dp gaps and padding
        int size = this.movies.size() - this.nullDataCount;
        if (size % 2 != 0) {
            size = (size / 2) + 1;
        } else {
            size /= 2;
        }
        size++;
        // Worked case: 5 movies with 1 empty give 4, which makes 2 rows, plus 1 makes 3. The
        // height is 3*14 + 2*5 + 16 + 10 = 78dp. The chart's top offset becomes 83, and its height
        // is 78dp in pixels plus a dimension resource.
        int markViewHeight = (((size * 14) + ((size - 1) * 5)) + 16) + 10;
        this.markerView.setMinimumHeight(DensityUtils.dp2px((float) markViewHeight));
        this.lineChart.setExtraTopOffset(markViewHeight + 5);
        LayoutParams params = (LayoutParams) this.lineChart.getLayoutParams();
        params.height = (int) (DensityUtils.dp2px((float) markViewHeight) + getResources().getDimension(R.dimen.c5));
        this.lineChart.setLayoutParams(params);
    }

    /**
     * Flips the tapped chip's selected state and stores it under the position saved in its tag. It
     * then rebuilds chart and marker data from all movies, so only selected ones are drawn. Last,
     * it logs the change, adding the movie id when the position is in range.
     */
    public void onLegendClick(View legendItem) {
        if (PatchProxy.isSupport(new Object[]{legendItem}, this, changeQuickRedirect, 6644922)) {
            PatchProxy.accessDispatch(new Object[]{legendItem}, this, changeQuickRedirect, 6644922);
            return;
        }
        boolean flag = !legendItem.isSelected();
        legendItem.setSelected(flag);
        // The chip must carry the Integer tag set in updateLegend for this unboxing to work.
        int position = (Integer) legendItem.getTag();
        this.selectedMap.put(position, flag);
        if (!ListUtils.isEmpty(this.movies)) {
            LineData data = buildChartData(this.movies);
            updateTrend(this.movies, data);
            setChartData(data);
        }
        ArrayMap<String, Object> args = new ArrayMap<>();
        args.put("selected", flag ? 1 : 0);
        if (this.movies != null && position >= 0 && position < this.movies.size()) {
            args.put("movieid", this.movies.get(position).movieId);
        }
        EventTracker.writeClick("c_4u10cm0c", "b_q5pcenvu", args);
    }

    /**
     * Entry point for new data. A null or empty list changes nothing and leaves the previous chart
     * as it was. Otherwise every position is selected and the steps run in dependency order:
     * updateNullList sets nullDataCount for adjustChartHeight, and buildChartData sets xLabels for
     * the marker and for setChartData.
     */
    public void setMovies(List<MovieCompareWish> movies, NestedScrollView parent) {
        if (PatchProxy.isSupport(new Object[]{movies, parent}, this, changeQuickRedirect, 10414733)) {
            PatchProxy.accessDispatch(new Object[]{movies, parent}, this, changeQuickRedirect, 10414733);
            return;
        }
        // sortWishes rewrites each movie's list in place, so the caller's objects change too.
        this.movies = sortWishes(movies);
        if (!ListUtils.isEmpty(this.movies)) {
            // Selection is reset on every call, so a deselection made on earlier data does not
            // carry over to the new movies.
            this.selectedMap.clear();
            for (int i = 0; i < this.movies.size(); i++) {
                this.selectedMap.put(i, true);
            }
            updateNullList();
            updateLegend(this.movies);
            adjustChartHeight();
            LineData data = buildChartData(this.movies);
            if (this.markerView != null) {
                this.markerView.setXValueList(this.xLabels);
            }
            updateTrend(this.movies, data);
            setChartData(data);
            this.lineChart.setParent(parent);
        }
    }

    /**
     * Hides the no-data section when every movie has data. Otherwise it fills the section with one
     * label per such movie, each with a 10dp right margin and a height taken from a dimension
     * resource.
     */
    public final void updateNullList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1278133)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1278133);
            return;
        }
        List<String> nullCinemaList = getCinemasNullDataList();
        if (ListUtils.isEmpty(nullCinemaList)) {
            this.nullMovieContainer.setVisibility(View.GONE);
            return;
        }
        this.nullMovieTitle.setText(R.string.al3);
        this.nullMovieContainer.setVisibility(View.VISIBLE);
        // Old labels are cleared first, so repeated calls do not pile up labels.
        this.nullMovieLayout.removeAllViews();
        this.nullMovieLayout.setVisibility(View.VISIBLE);
        int leftSpace = DensityUtils.dp2px(10.0f);
        for (int i = 0; i < nullCinemaList.size(); i++) {
            TextView text = createNullLabel(nullCinemaList.get(i));
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.c4));
            this.nullMovieLayout.addView(text, params);
            ((LinearWrapLayout.WrapLayoutParams) text.getLayoutParams()).rightMargin = leftSpace;
        }
    }

    /**
     * Hands the movie list and the current chart data to the marker. This only happens when the
     * chart has a marker and markerView exists.
     */
    public final void updateTrend(List<MovieCompareWish> list, LineData data) {
        if (PatchProxy.isSupport(new Object[]{list, data}, this, changeQuickRedirect, 6892915)) {
            PatchProxy.accessDispatch(new Object[]{list, data}, this, changeQuickRedirect, 6892915);
        } else if (this.lineChart.getMarker() != null && this.markerView != null) {
            this.markerView.setTrendData(list);
            this.markerView.setDataSets(data);
        }
    }

    /**
     * Rebuilds the legend with one clickable chip per movie that has data. Empty movies are
     * skipped, but each chip keeps its position i in the tag, so taps map back to the full movie
     * list.
     */
    public void updateLegend(List<MovieCompareWish> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, 16725115)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, 16725115);
            return;
        }
        this.legendLayout.setVisibility(View.VISIBLE);
        this.legendLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            MovieCompareWish movie = list.get(i);
            if (!ListUtils.isEmpty(movie.list)) {
                int leftSpace = DensityUtils.dp2px(10.0f);
                Resources resources = getResources();
                int[] iArr = ChartUtils.lineColors;
                // The color cycles through ChartUtils.lineColors by position. If the array held 4
                // colors, position 5 would use index 1.
                View legend = createLegendItem(true, resources.getColor(iArr[i % iArr.length]), movie.movieName);
                LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.c4));
                this.legendLayout.addView(legend, params);
                LinearWrapLayout.WrapLayoutParams layoutParams = (LinearWrapLayout.WrapLayoutParams) legend.getLayoutParams();
                layoutParams.rightMargin = leftSpace;
                legend.setLayoutParams(layoutParams);
                legend.setTag(Integer.valueOf(i));
                legend.setOnClickListener(this);
            }
        }
    }

    /**
     * Returns ChartUtils.alignLabelCount over the data sets, with 6 as its second argument.
     * setChartData uses the result both as the left axis top and as the source of the unit scale.
     */
    public float getMaxValue(LineData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 14141733)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 14141733)).floatValue();
        }
        return ChartUtils.alignLabelCount(data.getDataSets(), 6);
    }

    /**
     * In this class only legend chips register this listener, so each click here is a legend
     * toggle.
     */
    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 680194)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 680194);
        } else {
            onLegendClick(v);
        }
    }
}
