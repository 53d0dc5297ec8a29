/*
 * Android vertical layout that shows per-movie show data for a cinema as a pie chart with a
 * summary line above a horizontally scrolling table with one row per movie. The constructor
 * inflates the layout, binds the child views and styles the chart. setPresenter must run before
 * any data, dialog or date callback, because the date controller, column selection, pie data and
 * row values all come from the presenter. setShadowMovieList is the data entry point: it switches
 * between the empty view and the content, fills the chart when summary and rate data exist, and
 * rebuilds the table. The chosen columns live in the presenter's browse index, while column widths
 * are cached in this view.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShow;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShowList;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaRatePresenter;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FixedTableSource;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the grid dialog's selection callback, the date controller's select listener and the
 * table source that supplies column titles, widths and header position.
 */
public class ShadowMovieShowView extends LinearLayout implements BoxofficeGridDialog.GridSelectionListener, DateSelectionListener, FixedTableSource {
    public TextView infoText;
    public TextView subInfoText;
    public TextView headerText;
    public MoviePieChart pieChart;
    public View emptyView;
    public LinearLayout contentLayout;

    public HorizontalScrollLinearLayout tableLayout;
    /**
     * Set only by setShadowMovieList, and only with a non-empty list; fillMovieRows reads it.
     */
    public List<MovieCommonShow> movieList;
    public DateView dateView;

    public CinemaRatePresenter presenter;
    public CalendarDateController dateManager;
    public KnbNavigator movieNavigator;
    /**
     * Created lazily by getWidthArray and then reused for the life of the view.
     */
    public SparseIntArray widthArray;
    public DecimalFormat decimalFormat = new DecimalFormat("##0.00");

    public ShadowMovieShowView(Context context, AttributeSet attset) {
        super(context, attset);
        init();
    }

    /**
     * bindViews must follow the inflate, and setupChart must follow bindViews, because both read
     * the fields that bindViews assigns.
     */
    public final void init() {
        setBackgroundColor(getResources().getColor(R.color.kw));
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        View view = inflate(getContext(), R.layout.hq, this);
        bindViews(view);

        dateView.showPrefix = false;

        tableLayout.setAllowStartX((int) getResources().getDimension(R.dimen.ok));
        headerText.setText(getResources().getString(R.string.yy));

        setupChart();
        movieNavigator = KnbNavigator.getInstance();
    }

    /**
     * Takes the date controller from the presenter, logs start and end date changes, registers
     * dateView with the controller and makes this view its select listener. The two log calls
     * differ only in the first getDateType argument (false for start, true for end).
     */
    public void setPresenter(CinemaRatePresenter p) {
        presenter = p;
        dateManager = p.dateView;
        dateManager.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate startDate, boolean isStart) {
                EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_676q07yv_mc", "tab_id", 2, "change_date",
                        AnalyseUtils.getDateType(false, dateManager.currentDate));
            }

            @Override
            public void onEndChanged(CustomDate endDate, boolean isStart) {
                EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_676q07yv_mc", "tab_id", 2, "change_date",
                        AnalyseUtils.getDateType(true, dateManager.currentDate));
            }
        });
        dateManager.addDateView(dateView, dateView);
        dateManager.setSelectListener(this);
    }

    public final void bindViews(View v) {
        pieChart = (MoviePieChart) v.findViewById(R.id.b4k);
        infoText = (TextView) v.findViewById(R.id.c73);
        subInfoText = (TextView) v.findViewById(R.id.c7h);

        emptyView = v.findViewById(R.id.a0v);
        contentLayout = (LinearLayout) v.findViewById(R.id.st);
        tableLayout = (HorizontalScrollLinearLayout) v.findViewById(R.id.k3);
        dateView = (DateView) v.findViewById(R.id.vb);
        headerText = (TextView) v.findViewById(R.id.bz2);

        v.findViewById(R.id.c16).setOnClickListener(v1 -> onFilterClick(v1));
    }

    private void onFilterClick(View view) {
        showColumnDialog();
    }

    /**
     * LayoutParams here is LinearLayout.LayoutParams, so the cast holds only while the chart's
     * parent is a LinearLayout; the chart is sized to the full screen width and 240dp high.
     */
    public final void adjustChartSize(MoviePieChart chart) {
        LayoutParams params = (LayoutParams) chart.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        params.height = DensityUtils.dp2px(240f);
        chart.setLayoutParams(params);
    }

    public final void showInfo() {
        infoText.setVisibility(VISIBLE);
        subInfoText.setVisibility(VISIBLE);
        pieChart.setVisibility(VISIBLE);
    }

    public final void hideInfo() {
        infoText.setVisibility(GONE);
        subInfoText.setVisibility(GONE);
        pieChart.setVisibility(GONE);
    }

    /**
     * The empty and error states share emptyView and differ only in image and text;
     * setShadowMovieList hides emptyView again once data arrives.
     */
    public void showEmptyState() {
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));

        contentLayout.setVisibility(GONE);
    }

    public void showErrorState() {
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pg));

        contentLayout.setVisibility(GONE);
    }

    /**
     * Tapping a slice replaces the center text with the label of that slice, using the highlight's
     * x value as the slice index.
     */
    public final void setupChart() {
        adjustChartSize(pieChart);
        ChartUtils.stylePieChart(pieChart);
        pieChart.settings.valuePrefix = getContext().getString(R.string.yz);

        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                int index = (int) h.getX();
                pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, index));
                pieChart.invalidate();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Builds slice data through the presenter with the shared chart colors and turns the legend
     * off. It labels and highlights slice 0 (x 0 of data set 0), so a fresh chart opens with its
     * first slice selected.
     */
    private void setPieChartData(MovieCommonShowList data) {
        PieData pieData = presenter.buildPieData(data, ChartUtils.pieColors, getContext());

        pieChart.getLegend().setEnabled(false);
        pieChart.setData(pieData);
        pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, 0));

        Highlight highlight = new Highlight(0f, 0, 0);
        pieChart.highlightValue(highlight);
        pieChart.invalidate();
    }


    @Override
    public void onReset() {
        // Opens the date chooser, starting from the controller's current date.
        Bundle bundle = DateChooseBuilder.create(dateManager.currentDate)
                .setTheme(23)
                .setExtra(true, "回到今日")
                .setDefaultRange("2015-04-01", 15)
                .setLabelFlags(false, false, false, false)
                .setShowToday(true)
                .toBundle();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        // Without an Activity context no screen opens, but the click is still logged below.
        if (getContext() instanceof Activity) {
            IntentUtils.startActivityWithAnim((Activity) getContext(), intent);
        }
        EventTracker.writeClickWithArgs("c_lupnrmz", "b_8UOuq", "tab_id", 2);
    }

    @Override
    public String[] getColumnDescs() {
        return getContext().getResources().getStringArray(R.array.o);
    }

    @Override
    public SparseIntArray getSelectedArray() {
        // The presenter owns the column selection, so the dialog, the header and every row read
        // the same array.
        return presenter.getBrowseIndex();
    }

    @Override
    public String getFixationTableName() {
        return getResources().getString(R.string.yr);
    }

    @Override
    public void onSelected(SparseIntArray selectedIndex) {
        // Saves the new selection, then updates the existing rows in place instead of rebuilding
        // them.
        presenter.saveBrowseIndex(selectedIndex);
        tableLayout.updateAll(selectedIndex);
    }

    @Override
    public void onDateSelected(CustomDate date, boolean highLight) {
        // Turns the loading indicator off before starting the load.
        presenter.setShowLoading(false);
        presenter.setLoading(true);
    }

    public void setSelectedDate(CustomDate date) {
        dateManager.setSelectedDate(date);
    }

    @Override
    public int getListHeaderPos() {
        // Returns the screen y of the table's top edge.
        int[] pos = new int[2];
        tableLayout.getLocationOnScreen(pos);
        return pos[1];
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return tableLayout;
    }

    @Override
    public SparseIntArray getWidthArray() {
        // Widths are computed from the full column list, not only the selected columns, so one
        // cached array serves every selection.
        String[] columnDescs = getColumnDescs();
        // column widths are computed once and cached
        if (widthArray == null) {
            FilterColumnHeader.computeWidths(widthArray = new SparseIntArray(), columnDescs);
        }
        return widthArray;
    }

    /**
     * An id of -1 builds the header row. Any other id is a movie row, which gets option index 0. A
     * color of 0 falls back to the default color: the header passes 0, and a movie whose parsed
     * release color is 0 also gets the default.
     */
    public final FilterColumnHeader createRowLayout(int id, String[] cols, String col1, String col2, String col3, int color) {
        BaseFilterScrollView.FilterConfig config = FilterColumnHeader.createDataColored(cols, col1, col2, col3, color == 0 ? getResources().getColor(R.color.hl) : color);
        if (id != -1) {
            config.optionIndexes = Arrays.asList(0);
        }
        return FilterColumnHeader.create(getContext(), config, id, presenter.getBrowseIndex(), getWidthArray());
    }

    public final void showColumnDialog() {
        BoxofficeGridDialog dialog = new BoxofficeGridDialog(getContext(), presenter.getBrowseIndex(), getColumnDescs(), this);
        dialog.refreshAdapter();
        dialog.show();
        EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_gbribj25_mc", "item",
                AnalyseUtils.joinNames(presenter.getBrowseIndex(), getColumnDescs()), "tab_id", 2);
    }

    public void fillMovieRows() {
        // With no movies the method returns before clearing, so any earlier rows stay.
        if (ListUtils.isEmpty(movieList)) {
            return;
        }
        // Clears the table and scrolls it back to x 0, so the header lands at child 0 and movie i
        // lands at child i + 1.
        tableLayout.removeAllViews();
        tableLayout.scrollHeaderTo(0);

        FilterColumnHeader headerLayout = createRowLayout(-1, getColumnDescs(), null, "", getFixationTableName(), 0);
        tableLayout.addView(headerLayout);

        for (int i = 0; i < movieList.size(); i++) {
            final MovieCommonShow movie = movieList.get(i);
            // The row's id is its list index, and its cells come from the presenter for the
            // current selection.
            FilterColumnHeader rowl = createRowLayout(i, presenter.getShowValues(movie), movie.movieName, movie.releaseInfo, null, MovieChartUtils.parseColor(movie.releaseInfoColor));
            // Each row opens that movie's page and logs the movie id.
            rowl.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    movieNavigator.openMovieWithParams(getContext(), movie.movieId, movie.movieName);
                    EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_o3942seh_mc", "movie_id", movie.movieId, "tab_id", 2);

                }
            });
            tableLayout.addView(rowl);
        }
    }

    public void setShadowMovieList(MovieCommonShowList data) {
        // A null or empty list shows a third empty image and text, distinct from showEmptyState,
        // and keeps the previous movieList.
        if (data == null || ListUtils.isEmpty(data.list)) {
            emptyView.setVisibility(VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(R.string.om);
            contentLayout.setVisibility(GONE);
            return;
        }
        emptyView.setVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);
        movieList = data.list;

        // The chart and summary appear only when showInfo is non-empty and the presenter reports
        // rate data; the table is filled either way.
        if (!TextUtils.isEmpty(data.showInfo)
                && CinemaRatePresenter.hasRateData(data)) {
            showInfo();
            setPieChartData(data);

            // The summary is a format string filled with showInfo, and the sub-line is cleared.
            String finalCount = getContext().getString(R.string.aph, data.showInfo);
            infoText.setText(finalCount);
            subInfoText.setText("");
        } else {
            hideInfo();
        }
        fillMovieRows();
    }
}
