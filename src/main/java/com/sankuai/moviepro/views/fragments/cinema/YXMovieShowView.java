/*
 * Shows movie show figures for a chosen date as an optional pie chart plus a horizontally
 * scrolling table, with one header row and one row per movie. YXMovieShowPresenter owns the
 * loading, the CalendarDateController and the set of visible columns (browse indexes). Results
 * come back through setData or showError, which hide the loading view, choose between the empty
 * state and the content, and notify LoadFinishCallback. The constructor runs initView, which binds
 * every child view and must finish before any other method is used. host must be set through
 * setContext before the filter dialog, the date chooser or a row click is used, and each method
 * first hands the call to PatchProxy whenever it reports support.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShow;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonShowList;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaRatePresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.YXMovieShowPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.ResultCallback;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FixedTableSource;
import com.sankuai.moviepro.views.customviews.BaseLinearLayout;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.LoadFinishCallback;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Implements DataView so the presenter can push results or errors here, GridSelectionListener to
 * receive the column choice from the filter dialog, DateSelectionListener for date picks, and
 * FixedTableSource to supply column names, widths and the scroll layout to the table code.
 */
public class YXMovieShowView extends BaseLinearLayout implements DataView<MovieCommonShowList>, BoxofficeGridDialog.GridSelectionListener, DateSelectionListener, FixedTableSource {

    /**
     * Passed to every PatchProxy check together with that method's own number; the normal body
     * runs only when the check reports no support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public View loadingView;
    public HorizontalScrollLinearLayout scrollLayout;
    public DateView dateView;
    /**
     * Stays null until a response with a non-empty list arrives, so loadMovieData(false) keeps
     * fetching until real rows have been shown once.
     */
    public List<MovieCommonShow> movieList; //电影列表
    public YXMovieShowPresenter presenter;
    public MoviePieChart pieChart;
    public TextView infoText;
    public TextView subInfoText;
    public View emptyView;
    public LinearLayout contentLayout;
    /**
     * Set through setControlProgress. Only loadMovieData checks it for null; setData, showError
     * and onDateSelected call it directly, so it must be set before any of those can run.
     */
    public ResultCallback progressController;
    public CalendarDateController dateController;
    /**
     * The pattern "##0.00" always keeps one integer digit and two decimals, so 3.14159 formats as
     * "3.14" and 0.5 as "0.50".
     */
    public DecimalFormat decimalFormat;
    /**
     * Column widths, computed from the column descriptions on the first getWidthArray call and
     * reused afterwards, so the header and every row line up.
     */
    public SparseIntArray widthArray;
    public LoadFinishCallback loadFinishCallback;
    /**
     * False until the first loadMovieData request. It decides whether that method shows the full
     * loading view or only notifies progressController.
     */
    public boolean loaded;

    /**
     * decimalFormat is assigned before initView, so it already exists when views and the presenter
     * are wired up.
     */
    public YXMovieShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 10424198)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 10424198);
            return;
        }
        decimalFormat = new DecimalFormat("##0.00");
        initView();
    }

    /**
     * Has the presenter turn the response into PieData using the shared pie colors, hides the
     * legend, and makes slice 0 the selected slice with a matching center label before redrawing.
     */
    private void setPieChartData(MovieCommonShowList info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, changeQuickRedirect, 6044676)) {
            PatchProxy.accessDispatch(new Object[]{info}, this, changeQuickRedirect, 6044676);
            return;
        }
        PieData data = presenter.buildRatePieData(info, ChartUtils.pieColors, getContext());
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(data);
        pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, 0));
        // Selects x 0 in data set 0, matching the label built for index 0 above; the listener set
        // in initPieChart reads getX() the same way when the user taps another slice.
        Highlight h = new Highlight(0f, 0, 0);
        pieChart.highlightValue(h);
        pieChart.invalidate();
    }

    /**
     * Lazily fills widthArray from the column descriptions on the first call only. Later calls
     * fetch the descriptions but return the cached widths, so a change to the column set would not
     * be picked up here.
     */
    @Override
    public SparseIntArray getWidthArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7232137)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7232137);
        }
        String[] cityNameArr = getColumnDescs();
        if (null == widthArray) {
            widthArray = new SparseIntArray();
            FilterColumnHeader.computeWidths(widthArray, cityNameArr);
        }
        return widthArray;
    }

    /**
     * create a item for either header (index -1) or row (variable cells)
     */
    public final FilterColumnHeader createColumnItem(int index, String[] brs, String title, String subtitle, String extra, int color) {
        if (PatchProxy.isSupport(new Object[]{index, brs, title, subtitle, extra, color}, this, changeQuickRedirect, 15425903)) {
            return (FilterColumnHeader) PatchProxy.accessDispatch(new Object[]{index, brs, title, subtitle, extra, color}, this, changeQuickRedirect, 15425903);
        }
        // A color of 0 falls back to R.color.hl. For example, when MovieChartUtils.parseColor
        // yields 0 for a movie, its row uses the default highlight color.
        BaseFilterScrollView.FilterConfig config = FilterColumnHeader.createDataColored(brs, title, subtitle, extra, color == 0 ? getResources().getColor(R.color.hl) : color);
        // Only data rows get optionIndexes [0]; the header item (index -1) leaves the field unset.
        if (index != -1) {
            config.optionIndexes = Arrays.asList(0);
        }
        return FilterColumnHeader.create(getContext(), config, index, presenter.getBrowseIndexes(), getWidthArray());
    }

    /**
     * Hides the chart together with both info texts so no caption is left without its chart;
     * showChart reverses all three.
     */
    public final void hidePieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11690725)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11690725);
            return;
        }
        infoText.setVisibility(GONE);
        subInfoText.setVisibility(GONE);
        pieChart.setVisibility(GONE);
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2003171)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2003171);
            return;
        }
        Bundle dateBundle = DateChooseBuilder.create(dateController.currentDate)
                .setTheme(24)
                .setDefaultRange("2015-04-01", 15)
                .setExtra(true, "回到今日")
                .setLabelFlags(false, false, false, false)
                .setShowToday(true)
                .toBundle();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(dateBundle);
        IntentUtils.startActivityWithAnim(host, intent);
        EventTracker.writeClickWithArgs("c_yxuc23i", "b_8UOuq", "tab_id", 2);
    }

    /**
     * Order matters here: the layout is inflated into this view, bindViews fills the fields, and
     * only then are the presenter, the date controller, the scroll layout, the title and the chart
     * touched. Running these steps before bindViews would dereference null views.
     */
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13774600)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13774600);
            return;
        }
        setBackgroundColor(getResources().getColor(R.color.kw));
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // Inflating with this as the root attaches the children to this view and returns it, so
        // bindViews can look up views either on this or on loadView.
        View loadView = LinearLayout.inflate(getContext(), R.layout.hq, this);
        bindViews(loadView);
        presenter = new YXMovieShowPresenter(getContext());
        presenter.attachView(this);
        // The date controller belongs to the presenter and is shared, so date changes made through
        // dateView are seen by the presenter's loads.
        dateController = presenter.dateView;
        dateController.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate customDate, boolean isSet) {
                // The start change passes false and the end change passes true to getDateType, so
                // the log records which edge of the range changed.
                EventTracker.writeClickWithArgs("c_yxuc23i", "b_moviepro_676q07yv_mc", "tab_id", 2, "change_date", AnalyseUtils.getDateType(false, dateController.currentDate));
            }

            @Override
            public void onEndChanged(CustomDate customDate, boolean isSet) {
                EventTracker.writeClickWithArgs("c_yxuc23i", "b_moviepro_676q07yv_mc", "tab_id", 2, "change_date", AnalyseUtils.getDateType(true, dateController.currentDate));
            }
        });
        dateView.showPrefix = false;
        // The same DateView is registered for both roles the controller accepts.
        dateController.addDateView(dateView, dateView);
        dateController.setSelectListener(this);
        // The dimension resource is converted to pixels and cast to int before it reaches the
        // scroll layout.
        scrollLayout.setAllowStartX((int) getResources().getDimension(R.dimen.ok));
        titleText.setText(getResources().getString(R.string.yy));
        initPieChart();
    }

    /**
     * Bound in bindViews and given its text at the end of initView.
     */
    public TextView titleText;

    /**
     * Sizes the chart before styling it, sets the value prefix string, and installs a listener
     * that rebuilds the center label for whichever slice the user selects.
     */
    public final void initPieChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10747410)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10747410);
            return;
        }
        adjustChartSize(pieChart);
        ChartUtils.stylePieChart(pieChart);
        pieChart.settings.valuePrefix = getContext().getString(R.string.yz);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight dataSetIndex) {
                // The highlight's x value is the slice index; it is truncated to int and passed to
                // buildPieLabel.
                int index = (int) dataSetIndex.getX();
                pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, index));
                pieChart.invalidate();
            }

            // With no selection the center text keeps the last label that was built.
            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Shows the empty view with the error image and text and hides the content; showNoDataEmpty
     * uses the same child ids with a different image and text.
     */
    public final void showErrorEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7602932)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7602932);
            return;
        }
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        contentLayout.setVisibility(GONE);
    }

    /**
     * Used by showError for every error except a RetrofitException of kind 1.
     */
    public final void showNoDataEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1621616)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1621616);
            return;
        }
        emptyView.setVisibility(VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pg));
        contentLayout.setVisibility(GONE);
    }

    /**
     * Makes the chart and both info texts visible; called only when the response has show info and
     * rate data.
     */
    public final void showChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13199272)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13199272);
            return;
        }
        infoText.setVisibility(VISIBLE);
        subInfoText.setVisibility(VISIBLE);
        pieChart.setVisibility(VISIBLE);
    }

    /**
     * The clicked view is not read; any click on the filter trigger opens the dialog.
     */
    private void onFilterClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 15170739)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 15170739);
            return;
        }
        showFilterDialog();
    }

    /**
     * Fetches only when refresh is true or no list has been stored yet. The first call shows the
     * loading view; later calls notify progressController if one is set. Example:
     * loadMovieData(false) with movieList null shows loading, sets loaded, and calls
     * requestData(false). A second loadMovieData(false) after rows arrive does nothing, while
     * loadMovieData(true) calls onResultSuccess and requests again.
     */
    public void loadMovieData(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1746723)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1746723);
            return;
        } else if (refresh || null == movieList) {
            if (!loaded) {
                loadingView.setVisibility(VISIBLE);
            } else if (null != progressController) {
                progressController.onResultSuccess();
            }
            // loaded is set before the request, so every later call takes the progressController
            // branch even if this request fails.
            loaded = true;
            requestData(refresh);
        }
    }

    public void setControlProgress(ResultCallback controlProgress) {
        progressController = controlProgress;
    }

    public void setLoadFinishCallback(LoadFinishCallback callback) {
        loadFinishCallback = callback;
    }

    /**
     * The dialog receives the current browse indexes and column names, and this view as the
     * listener, so the user's choice comes back through onSelected. The click log joins the names
     * of the columns visible before any change.
     */
    public final void showFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2041778)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2041778);
            return;
        }
        BoxofficeGridDialog dialog = new BoxofficeGridDialog(host,
                presenter.getBrowseIndexes(),
                getColumnDescs(),
                this);
        dialog.refreshAdapter();
        dialog.show();
        EventTracker.writeClickWithArgs("c_yxuc23i", "b_moviepro_gbribj25_mc", "item", AnalyseUtils.joinNames(presenter.getBrowseIndexes(), getColumnDescs()), "tab_id", 2);
    }

    /**
     * Rebuilds the table from movieList. An empty or null list returns before anything is cleared.
     * Otherwise it clears the old items, scrolls the header to the left edge, and adds the header
     * item followed by one clickable row per movie.
     */
    public void renderMovieList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2991394)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2991394);
            return;
        }
        if (ListUtils.isEmpty(movieList)) {
            return;
        }
        scrollLayout.removeAllViews();

        scrollLayout.scrollHeaderTo(0);
        String[] columnDescs = getColumnDescs();
        // Index -1 marks the header item: column descriptions as cells, no title, an empty
        // subtitle, the fixed table name as extra, and color 0 for the default color.
        scrollLayout.addView(createColumnItem(-1, columnDescs, null, "", getFixationTableName(), 0));
        for (int i = 0; i < movieList.size(); i++) {
            // Held in a final local so each row's click listener opens and logs its own movie
            // rather than the last one in the loop.
            final MovieCommonShow movie = movieList.get(i);
            FrameLayout view = createColumnItem(i, presenter.getShowRows(movie), movie.movieName, movie.releaseInfo, null, MovieChartUtils.parseColor(movie.releaseInfoColor));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    KnbNavigator.getInstance().openMovieWithParams(host, movie.movieId, movie.movieName);
                    EventTracker.writeClickWithArgs("c_yxuc23i", "b_moviepro_o3942seh_mc", "movie_id", movie.movieId, "tab_id", 2);
                }
            });
            scrollLayout.addView(view);
        }
    }

    /**
     * Notifies progressController and then asks the presenter to load with refresh true. newDate
     * and isSet are not read in this body.
     */
    @Override
    public void onDateSelected(CustomDate newDate, boolean isSet) {
        if (PatchProxy.isSupport(new Object[]{newDate, Byte.valueOf(isSet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15418239)) {
            PatchProxy.accessDispatch(new Object[]{newDate, Byte.valueOf(isSet ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 15418239);
            return;
        }
        progressController.onResultSuccess();
        presenter.setLoading(true);
    }

    /**
     * Stores the new column choice in the presenter first, so items created later use it, then
     * updates the existing rows in place without rebuilding them.
     */
    @Override
    public void onSelected(SparseIntArray selected) {
        if (PatchProxy.isSupport(new Object[]{selected}, this, changeQuickRedirect, 9277182)) {
            PatchProxy.accessDispatch(new Object[]{selected}, this, changeQuickRedirect, 9277182);
            return;
        }
        presenter.saveBrowseIndexes(selected);
        scrollLayout.updateAll(selected);
    }

    /**
     * Casts the chart's layout params to LinearLayout.LayoutParams, so the chart must sit directly
     * inside a LinearLayout. It then sets the width to the full screen and the height to 240dp
     * converted to pixels.
     */
    public final void adjustChartSize(MoviePieChart mPieChart) {
        if (PatchProxy.isSupport(new Object[]{mPieChart}, this, changeQuickRedirect, 2661346)) {
            PatchProxy.accessDispatch(new Object[]{mPieChart}, this, changeQuickRedirect, 2661346);
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mPieChart.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        params.height = DensityUtils.dp2px(240.0F);
        mPieChart.setLayoutParams(params);
    }

    /**
     * Hides the loading view, renders either the content or the empty state, and only then
     * notifies loadFinishCallback, so the callback sees the final layout.
     */
    @Override
    public void setData(MovieCommonShowList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 4579695)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 4579695);
            return;
        }
        progressController.onResultFailure();
        loadingView.setVisibility(GONE);
        setShadowMovieList(data);
        if (loadFinishCallback != null) {
            loadFinishCallback.onLoadFinished();
        }
    }

    /**
     * A null response or an empty list shows the empty view with its own image and text, hides the
     * content, and returns without touching movieList. Otherwise the list is stored, the chart is
     * shown only when showInfo is non-empty and hasRateData passes, and the rows are rendered.
     */
    public void setShadowMovieList(MovieCommonShowList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 10570385)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 10570385);
            return;
        }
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
        if (!TextUtils.isEmpty(data.showInfo) && CinemaRatePresenter.hasRateData(data)) {
            showChart();
            setPieChartData(data);
            // showInfo is substituted into a formatted string resource; subInfoText is cleared so
            // text from an earlier response does not remain.
            String info = getContext().getString(R.string.aph, data.showInfo);
            infoText.setText(info);
            subInfoText.setText("");
        } else {
            hidePieChart();
        }
        renderMovieList();
    }

    /**
     * Reads the string array resource on each call. Its order defines the column indexes used by
     * the widths, the browse indexes, the dialog and the row cells.
     */
    @Override
    public String[] getColumnDescs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 585499)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 585499);
        }
        return getContext().getResources().getStringArray(R.array.o);
    }

    @Override
    public String getFixationTableName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 115493)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 115493);
        }
        return getResources().getString(R.string.yr);
    }

    /**
     * Returns the scroll layout's y position on screen in pixels, from the second slot of
     * getLocationOnScreen.
     */
    @Override
    public int getListHeaderPos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 460291)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 460291);
        }
        int[] loc = new int[2];
        scrollLayout.getLocationOnScreen(loc);
        return loc[1];
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return scrollLayout;
    }

    @Override
    public SparseIntArray getSelectedArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 11478058)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 11478058);
        }
        return presenter.getBrowseIndexes();
    }

    /**
     * host is the activity used to show the filter dialog, start the date chooser and open movie
     * pages, so it must be set before any of those actions.
     */
    @Override
    public void setContext(MovieProBaseActivity activity) {
        host = activity;
    }


    /**
     * Delegates to the shared date controller, so the presenter's date changes along with the
     * picker's.
     */
    public void setSelectedDate(CustomDate date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, 1059169)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, 1059169);
            return;
        }
        dateController.setSelectedDate(date);
    }

    /**
     * Hides loading, then shows the error image for a RetrofitException whose kind is 1 and the
     * no-data image for any other throwable. loadFinishCallback is notified on both paths, just as
     * in setData.
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 5687563)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 5687563);
            return;
        }
        progressController.onResultFailure();
        loadingView.setVisibility(GONE);
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            showErrorEmpty();
        } else {
            showNoDataEmpty();
        }
        if (loadFinishCallback != null) {
            loadFinishCallback.onLoadFinished();
        }
    }

    /**
     * Forwards the column index to the presenter's setSelectedIndex; nothing in this view is
     * redrawn here.
     */
    public void setSortColumn(int col) {
        if (PatchProxy.isSupport(new Object[]{col}, this, changeQuickRedirect, 1951829)) {
            PatchProxy.accessDispatch(new Object[]{col}, this, changeQuickRedirect, 1951829);
            return;
        }
        presenter.setSelectedIndex(col);
    }

    /**
     * The only step is presenter.clearViewRef(); no new request is started here.
     */
    public void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12204941)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12204941);
            return;
        }
        presenter.clearViewRef();
    }

    /**
     * Passes the refresh flag straight to presenter.setLoading, the same call onDateSelected makes
     * with true. Results return through setData or showError.
     */
    public void requestData(boolean refresh) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12144229)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(refresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12144229);
            return;
        }
        presenter.setLoading(refresh);
    }

    /**
     * loadingView is found on this view and the rest on parentView; after initView these are the
     * same view, because inflating into a root returns that root. The filter trigger's click
     * handler routes to onFilterClick.
     */
    public final void bindViews(View parentView) {
        if (PatchProxy.isSupport(new Object[]{parentView}, this, changeQuickRedirect, 15626250)) {
            PatchProxy.accessDispatch(new Object[]{parentView}, this, changeQuickRedirect, 15626250);
            return;
        }
        loadingView = findViewById(R.id.b6p);
        pieChart = (MoviePieChart) parentView.findViewById(R.id.b4k);
        infoText = (TextView) parentView.findViewById(R.id.c73);
        subInfoText = (TextView) parentView.findViewById(R.id.c7h);
        emptyView = parentView.findViewById(R.id.a0v);
        contentLayout = (LinearLayout) parentView.findViewById(R.id.st);
        scrollLayout = (HorizontalScrollLinearLayout) parentView.findViewById(R.id.k3);
        dateView = (DateView) parentView.findViewById(R.id.vb);
        titleText = (TextView) parentView.findViewById(R.id.bz2);
        parentView.findViewById(R.id.c16).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onFilterClick(view);
                    }
                });
    }

}
