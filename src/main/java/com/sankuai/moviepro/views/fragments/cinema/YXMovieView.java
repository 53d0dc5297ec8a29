/*
 * Shows a box-office panel made of a pie chart of box-office share and a horizontally scrolling
 * table with one fixed header column followed by one column per movie. Construction inflates the
 * layout, creates a MovieBoxPresenter, attaches this view to it and hooks the presenter's date
 * controller to the date view, so a picked date comes back through onDateSelected and starts a
 * forced presenter load. The presenter answers through setData or showError, which hide the
 * loading view, notify the progress and load-finish callbacks and hand the list to setYXMovieList.
 * setYXMovieList then chooses between the empty layout, chart plus table, and table only. Column
 * choices from the grid dialog flow back through onSelected into the presenter and the scroll
 * layout. Most methods first ask PatchProxy whether a redirect is registered for their numeric id,
 * and if so pass the call there instead of running their own body.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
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
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBox;
import com.sankuai.moviepro.model.entities.cinema.MovieCommonBoxList;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.mvp.presenters.cinema.BoxRatePresenter2;
import com.sankuai.moviepro.mvp.presenters.cinema.MovieBoxPresenter;
import com.sankuai.moviepro.mvp.views.DataView;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.ResultCallback;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FixedTableSource;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateRangeListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;
import com.sankuai.moviepro.views.customviews.BaseLinearLayout;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.LoadFinishCallback;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

/**
 * Plays four roles: result sink for the presenter (DataView), listener for the grid dialog and the
 * date controller, and FixedTableSource that supplies column names, widths and selections to the
 * table views.
 */
public class YXMovieView extends BaseLinearLayout implements DataView<MovieCommonBoxList>, BoxofficeGridDialog.GridSelectionListener, DateSelectionListener, FixedTableSource{
    /**
     * Static redirect holder passed to every PatchProxy check; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public MovieBoxPresenter presenter;
    public CalendarDateController dateSelector;
    public DateView dateView;
    public TextView titleText;
    public HorizontalScrollLinearLayout scrollLayout;
    /**
     * Set to true by loadData before a request and never cleared in this class, so every loadData
     * after the first takes the progressController branch instead of showing loadingView.
     */
    public boolean loading;

    public View loadingView, emptyView;
    public LinearLayout contentLayout;
    public MoviePieChart pieChart;
    public TextView boxInfoText, updateInfoText;
    /**
     * Holds the last non-empty list shown. It stays null until the first non-empty result, which
     * is what lets loadData(false) skip reloading once data exists; an empty result leaves the
     * previous list in place.
     */
    public List<MovieCommonBox> movieList;
    /**
     * Column widths, computed once by getWidthArray and shared by every column so that the header
     * and the movie columns line up.
     */
    public SparseIntArray widthArray;
    /**
     * Two-decimal pattern, so for example 0.5 formats as "0.50" and 12.345 as "12.35" under the
     * default half-even rounding.
     */
    public DecimalFormat decimalFormat;

    /**
     * Optional; each use is null-checked and fires after both successful and failed loads.
     */
    public LoadFinishCallback loadFinishListener;
    /**
     * Supplied through setControlProgress. Some paths null-check it and others call it directly,
     * so it must be set before a date pick or a presenter result arrives.
     */
    public ResultCallback progressController;

    public YXMovieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When a redirect is registered, neither the formatter nor the views are set up here.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 11378003)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 11378003);
        } else {
            decimalFormat = new DecimalFormat("##0.00");
            initView();
        }
    }

    /**
     * Order matters: bindViews has to fill the view fields before the presenter and date wiring
     * read dateView, scrollLayout and titleText, and initChart runs last because it needs
     * pieChart.
     */
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4199665)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4199665);
            return;
        }
        this.setBackgroundColor(getResources().getColor(R.color.kw));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        // Passing this as the root attaches the inflated children to this layout, so the lookups
        // in bindViews find them.
        View view = inflate(getContext(), R.layout.hq, this);
        bindViews(view);
        presenter = new MovieBoxPresenter(getContext());
        presenter.attachView(this);
        // The controller belongs to the presenter, so the date this view shows and the date the
        // presenter loads with are the same state.
        dateSelector = presenter.dateView;
        // This listener only records analytics. The reload itself comes through onDateSelected,
        // registered below; the start change passes false and the end change passes true to
        // getDateType.
        dateSelector.setDateChangeListener(new DateRangeListener() {
            @Override
            public void onStartChanged(CustomDate startDate, boolean self) {
                EventTracker.writeClickWithArgs("c_yxuc23i", "b_moviepro_676q07yv_mc", "tab_id", 1,
                        "change_date", AnalyseUtils.getDateType(false, dateSelector.currentDate));
            }

            @Override
            public void onEndChanged(CustomDate endDate, boolean self) {
                EventTracker.writeClickWithArgs("c_yxuc23i", "b_moviepro_676q07yv_mc", "tab_id", 1,
                        "change_date", AnalyseUtils.getDateType(true, dateSelector.currentDate));
            }
        });
        dateView.showPrefix = false;
        dateSelector.addDateView(dateView, dateView);
        // Routes date picks to onDateSelected, which forces a reload.
        dateSelector.setSelectListener(this);
        scrollLayout.setAllowStartX((int) getResources().getDimension(R.dimen.ok));

        titleText.setText(getResources().getString(R.string.y6));
        initChart();
    }

    /**
     * Sizes the chart, applies the shared pie style and installs a selection listener that keeps
     * the center label in step with the tapped slice.
     */
    public final void initChart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1110100)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1110100);
            return;
        }
        setChartSize(pieChart);
        ChartUtils.stylePieChart(pieChart);
        pieChart.settings.valuePrefix = getContext().getString(R.string.dv);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight highlight) {
                // The highlight's x value is used as the slice index. Tapping the slice at
                // position 2 gives x 2.0, which is cast to 2, and the center label is rebuilt for
                // entry 2; invalidate then redraws it.
                int index = (int) highlight.getX();
                pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, index));
                pieChart.invalidate();
            }

            // Left empty, so clearing the selection keeps the last center label.
            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Looks up every view by id in the inflated root. It must run before any method that touches
     * these fields.
     */
    public final void bindViews(View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, this, changeQuickRedirect, 7473517)) {
            PatchProxy.accessDispatch(new Object[]{rootView}, this, changeQuickRedirect, 7473517);
            return;
        }
        loadingView = findViewById(R.id.b6p);
        pieChart = (MoviePieChart) rootView.findViewById(R.id.b4k);
        boxInfoText = (TextView) rootView.findViewById(R.id.c73);
        updateInfoText = (TextView) rootView.findViewById(R.id.c7h);
        emptyView = rootView.findViewById(R.id.a0v);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.st);
        scrollLayout = (HorizontalScrollLinearLayout) rootView.findViewById(R.id.k3);
        dateView = (DateView) rootView.findViewById(R.id.vb);
        titleText = (TextView) rootView.findViewById(R.id.bz2);
        // The filter control opens the column-choice grid dialog.
        rootView.findViewById(R.id.c16).setOnClickListener(view -> onFilterClicked(view));
    }

    private void onFilterClicked(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 14726970)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 14726970);
            return;
        }
        showFilterDialog();
    }

    /**
     * Skips the request only when forced is false and a list is already shown. Otherwise it shows
     * loadingView on the first load, or notifies progressController if a load has happened before,
     * marks loading and passes forced on. For example, a first loadData(false) with movieList
     * still null shows the spinner and requests data.
     */
    public void loadData(boolean forced) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forced ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5093048)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forced ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5093048);
            return;
        }
        if (!forced && movieList != null) {
            return;
        } else {
            if (!loading)
                loadingView.setVisibility(View.VISIBLE);
            else if (progressController != null) progressController.onResultSuccess();
            loading = true;
            refreshData(forced);
        }
    }

    /**
     * The presenter starts the load; its result returns through setData or showError.
     */
    public void refreshData(boolean forced) {
        if (PatchProxy.isSupport(new Object[]{new Byte(forced ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12748624)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(forced ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12748624);
            return;
        }
        presenter.setLoading(forced);
    }

    /**
     * Forwards the time-type index to the presenter; no load is started here.
     */
    public void setSelectedIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{index}, this, changeQuickRedirect, 4986923)) {
            PatchProxy.accessDispatch(new Object[]{index}, this, changeQuickRedirect, 4986923);
            return;
        }
        presenter.setTimeType(index);
    }

    /**
     * Picks one of three layouts. A null or empty list shows the no-data image and text, hides the
     * content and keeps the old movieList. A non-empty list that has both boxInfo text and box
     * rates shows the chart and its two info lines. Any other non-empty list hides the chart. The
     * table is rebuilt in both non-empty cases.
     */
    public void setYXMovieList(MovieCommonBoxList movieCommonBoxList) {
        if (PatchProxy.isSupport(new Object[]{movieCommonBoxList}, this, changeQuickRedirect, 8796453)) {
            PatchProxy.accessDispatch(new Object[]{movieCommonBoxList}, this, changeQuickRedirect, 8796453);
            return;
        }
        if (movieCommonBoxList == null || ListUtils.isEmpty(movieCommonBoxList.list)) {
            emptyView.setVisibility(View.VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getContext().getString(R.string.om));
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            this.movieList = movieCommonBoxList.list;
            // Both conditions are needed: the box rates feed the pie, and boxInfo feeds the
            // caption under it.
            if (!TextUtils.isEmpty(movieCommonBoxList.boxInfo) && BoxRatePresenter2.hasBoxRate(movieCommonBoxList)) {
                showChartViews();
                setPieChartData(movieCommonBoxList);
                // The caption is the realtime label of the current date plus a resource suffix,
                // then ": " and boxInfo.
                String timeType = DateUtils.realtimeLabel(dateSelector.currentDate) + getContext().getString(R.string.bs);
                boxInfoText.setText(timeType + ":" + " " + movieCommonBoxList.boxInfo);
                updateInfoText.setText(movieCommonBoxList.updateInfo);
            } else {
                hideChartViews();
            }
            refreshTable();
        }
    }

    /**
     * The presenter builds PieData using the shared pie colors. The center label and the highlight
     * are both preset to index 0, so the first slice shows as selected, which matches what
     * onValueSelected would produce for a tap on that slice.
     */
    private void setPieChartData(MovieCommonBoxList movieCommonBoxList) {
        if (PatchProxy.isSupport(new Object[]{movieCommonBoxList}, this, changeQuickRedirect, 10277912)) {
            PatchProxy.accessDispatch(new Object[]{movieCommonBoxList}, this, changeQuickRedirect, 10277912);
            return;
        }
        PieData pieChartData = presenter.buildPieChartData(movieCommonBoxList, ChartUtils.pieColors, getContext());
        pieChart.getLegend().setEnabled(false);
        pieChart.setData(pieChartData);
        pieChart.setCenterText(ChartUtils.buildPieLabel(getContext(), pieChart, 0));
        // x 0 with dataset index 0 selects the first slice.
        Highlight highLight = new Highlight(0f, 0, 0);
        pieChart.highlightValue(highLight);
        pieChart.invalidate();
    }

    /**
     * Rebuilds every table column from scratch: the header column first with index -1, then one
     * column per movie with indexes 0, 1 and so on in list order.
     */
    public void refreshTable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4023595)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4023595);
            return;
        }
        // With no list, the existing columns are left as they are.
        if (ListUtils.isEmpty(movieList)) return;
        // Clearing and scrolling back to 0 keeps old columns and an old horizontal offset from
        // carrying over.
        scrollLayout.removeAllViews();
        scrollLayout.scrollHeaderTo(0);
        scrollLayout.addView(createColumnView(-1, getColumnDescs(), null, "", getFixationTableName(), 0));
        for (int i = 0; i < movieList.size(); i++) {
            MovieCommonBox box = movieList.get(i);
            String[] contents = presenter.getBoxFields(box);
            // The parsed release-info color is passed on; a result of 0 is replaced with a default
            // color in createColumnView.
            FrameLayout movieView = createColumnView(i, contents, box.movieName, box.releaseInfo, null, MovieChartUtils.parseColor(box.releaseInfoColor));
            movieView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The box is captured per iteration, so each column opens its own movie.
                    KnbNavigator.getInstance().openMovie(host, box.movieId);
                    EventTracker.writeClickWithArgs("c_yxuc23i", "b_moviepro_o3942seh_mc", "movie_id", box.movieId, "tab_id", 1);

                }
            });
            scrollLayout.addView(movieView);
        }
    }

    /**
     * Builds one column. Index -1 marks the header, which gets no option indexes, while movie
     * columns get option index 0. Each column receives the current browse selection and the shared
     * width array so that all columns align. A color of 0 falls back to a resource color.
     */
    public final FilterColumnHeader createColumnView(int index, String[] datas, String displayName, String releaseInfo, String note, int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), datas, displayName, releaseInfo, note, new Integer(color)}, this, changeQuickRedirect, 315634)) {
            return (FilterColumnHeader) PatchProxy.accessDispatch(new Object[]{new Integer(index), datas, displayName, releaseInfo, note, new Integer(color)}, this, changeQuickRedirect, 315634);
        }
        BaseFilterScrollView.FilterConfig config = FilterColumnHeader.createDataColored(datas, displayName, releaseInfo, note, color == 0 ? getResources().getColor(R.color.hl) : color);
        if (index != -1)
            config.optionIndexes = Arrays.asList(0);
        return FilterColumnHeader.create(getContext(), config, index, presenter.getBrowseIndex(), getWidthArray());
    }

    /**
     * The dialog gets the current browse selection and the column names, with this view as
     * listener, so the user's choice returns through onSelected. The analytics event records the
     * names of the columns selected when the dialog opened.
     */
    public final void showFilterDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7613359)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7613359);
            return;
        }
        BoxofficeGridDialog dialog = new BoxofficeGridDialog(host, presenter.getBrowseIndex(), getColumnDescs(), this);
        dialog.refreshAdapter();
        dialog.show();
        EventTracker.writeClickWithArgs("c_yxuc23i", "b_moviepro_gbribj25_mc", "item", AnalyseUtils.joinNames(presenter.getBrowseIndex(), getColumnDescs()), "tab_id", 1);
    }

    /**
     * The picked date is not read here. The presenter loads with the shared controller's state
     * through a forced setLoading.
     */
    @Override
    public void onDateSelected(CustomDate date, boolean self) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(self ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12080773)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(self ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 12080773);
            return;
        }
        progressController.onResultSuccess();
        presenter.setLoading(true);
    }

    /**
     * Makes the chart as wide as the screen and 240dp tall, converted to pixels. The cast requires
     * the chart's parent to be a LinearLayout.
     */
    public final void setChartSize(MoviePieChart chart) {
        if (PatchProxy.isSupport(new Object[]{chart}, this, changeQuickRedirect, 6586820)) {
            PatchProxy.accessDispatch(new Object[]{chart}, this, changeQuickRedirect, 6586820);
            return;
        }
        LinearLayout.LayoutParams params = (LayoutParams) chart.getLayoutParams();
        params.width = DensityUtils.getScreenWidth();
        params.height = DensityUtils.dp2px(240.0F);
        chart.setLayoutParams(params);
    }

    @Override
    public String[] getColumnDescs() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5868057)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5868057);
        }
        // Read fresh from resources on every call. Array position is the column index used by the
        // width and selection arrays.
        return getContext().getResources().getStringArray(R.array.q);
    }

    @Override
    public String getFixationTableName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15801827)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15801827);
        }
        return getResources().getString(R.string.yr);
    }

    /**
     * Returns the screen Y of the table's top edge; getLocationOnScreen fills x into loc[0] and y
     * into loc[1].
     */
    @Override
    public int getListHeaderPos() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10603330)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10603330);
        }
        int[] loc = new int[2];
        scrollLayout.getLocationOnScreen(loc);
        return loc[1];

    }

    @Override
    public void setContext(MovieProBaseActivity host) {
        this.host = host;
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return scrollLayout;
    }

    /**
     * Same browse-index array that createColumnView and the dialog use.
     */
    @Override
    public SparseIntArray getSelectedArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2299493)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2299493);
        }
        return presenter.getBrowseIndex();
    }

    /**
     * Computed on the first call only. The column names are read on every call but used only that
     * first time, so later changes to the column set do not resize the columns.
     */
    @Override
    public SparseIntArray getWidthArray() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12081784)) {
            return (SparseIntArray) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12081784);
        }
        final String[] columns = getColumnDescs();
        if (widthArray == null) {
            widthArray = new SparseIntArray();
            FilterColumnHeader.computeWidths(widthArray, columns);
        }
        return widthArray;
    }

    /**
     * Saves the new selection in the presenter first, so columns rebuilt later by refreshTable use
     * it, then updates the columns already shown.
     */
    @Override
    public void onSelected(SparseIntArray newArray) {
        if (PatchProxy.isSupport(new Object[]{newArray}, this, changeQuickRedirect, 1874205)) {
            PatchProxy.accessDispatch(new Object[]{newArray}, this, changeQuickRedirect, 1874205);
            return;
        }
        presenter.saveBrowseIndex(newArray);
        scrollLayout.updateAll(newArray);
    }

    public void setLoadFinishCallback(LoadFinishCallback loadFinishListener) {
        this.loadFinishListener = loadFinishListener;
    }

    public void setControlProgress(ResultCallback progressController) {
        this.progressController = progressController;
    }


    /**
     * A RetrofitException of kind 1 shows the error image and text; every other throwable shows
     * the empty state. The load-finish callback fires in both cases.
     */
    @Override
    public void showError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, 12643662)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, 12643662);
            return;
        }
        loadingView.setVisibility(View.GONE);
        progressController.onResultFailure();
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            showErrorState();
        } else {
            showEmptyState();
        }
        if (loadFinishListener != null) loadFinishListener.onLoadFinished();
    }

    /**
     * Hides the spinner and renders the list before notifying loadFinishListener, so the callback
     * sees the populated views.
     */
    @Override
    public void setData(MovieCommonBoxList data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 9453270)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 9453270);
            return;
        }
        progressController.onResultFailure();
        loadingView.setVisibility(View.GONE);
        setYXMovieList(data);

        if (loadFinishListener != null) loadFinishListener.onLoadFinished();
    }

    /**
     * Differs from showErrorState only in drawable and string; both hide the content.
     */
    public final void showEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14617528)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14617528);
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pg));
        contentLayout.setVisibility(View.GONE);
    }

    public final void showErrorState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7517857)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7517857);
            return;
        }
        emptyView.setVisibility(View.VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * The caption, update line and chart are always shown or hidden together.
     */
    public final void showChartViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6252040)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6252040);
            return;
        }
        boxInfoText.setVisibility(View.VISIBLE);
        updateInfoText.setVisibility(View.VISIBLE);
        pieChart.setVisibility(View.VISIBLE);
    }

    public final void hideChartViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2846673)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2846673);
            return;
        }
        boxInfoText.setVisibility(View.GONE);
        updateInfoText.setVisibility(View.GONE);
        pieChart.setVisibility(View.GONE);
    }

    // Opens the date picker screen for the current date
    @Override
    public void onReset() {
        // The date picker is started with host as the launching activity; nothing here waits for
        // its result.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16294575)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16294575);
            return;
        }
        Bundle bundle = DateChooseBuilder.create(dateSelector.currentDate).setTheme(17).setDefaultRange("2015-04-01", 15).setExtra(true, "\u56de\u5230\u4eca\u65e5").setLabelFlags(false, false, false, false).setShowToday(true).toBundle();
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(bundle);
        IntentUtils.startActivityWithAnim(host, intent);
        EventTracker.writeClickWithArgs("c_yxuc23i", "b_8UOuq", "tab_id", 1);
    }

    /**
     * Writes into the shared controller, which the presenter also reads.
     */
    public void setSelectedDate(CustomDate startDate) {
        if (PatchProxy.isSupport(new Object[]{startDate}, this, changeQuickRedirect, 1931607)) {
            PatchProxy.accessDispatch(new Object[]{startDate}, this, changeQuickRedirect, 1931607);
            return;
        }
        dateSelector.setSelectedDate(startDate);
    }

    /**
     * Clears the presenter's reference to this view, the counterpart of attachView in initView.
     */
    public void release() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10717251)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10717251);
            return;
        }
        presenter.clearViewRef();
    }
}
