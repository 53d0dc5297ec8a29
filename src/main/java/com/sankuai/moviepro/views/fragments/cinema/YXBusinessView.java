/*
 * A vertical layout that shows one cinema's box-office figures for a chosen date range: a summary
 * block, a horizontally scrolling table with one column per date, and a line chart, with separate
 * empty and error states. initView creates a CinemaBoxTrendPresenter3 and attaches this view to
 * it. loadData and setDateOption ask the presenter to fetch, and results come back through
 * setData, setComp, showError and showDatesFailure. The presenter's browse index, a SparseIntArray
 * of chosen columns, is shared by the table, the filter dialog and onSelected. setControl must be
 * called before any result arrives, because setData and showError call control without a null
 * check.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.LineData;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBox;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxDatesList;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxPresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxTrendPresenter3;
import com.sankuai.moviepro.mvp.views.cinema.CommonBoxDatesAltView;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.activities.ResultCallback;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.block.cinema.BoxMarkerView;
import com.sankuai.moviepro.views.block.fliter.filterscroll.BaseFilterScrollView;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterColumnHeader;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FixedTableSource;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.customviews.dialog.BoxofficeGridDialog;
import com.sankuai.moviepro.views.customviews.horizontal.HorizontalScrollLinearLayout;
import com.sankuai.moviepro.views.customviews.BaseLinearLayout;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.LoadFinishCallback;

import java.util.Arrays;
import java.util.List;

/**
 * Acts as the presenter's view, the grid dialog's selection listener, the date controller's
 * listener and the table's column source all at once, so each callback below is driven from
 * outside this class.
 */
public class YXBusinessView extends BaseLinearLayout implements CommonBoxDatesAltView, BoxofficeGridDialog.GridSelectionListener, DateSelectionListener, FixedTableSource {
    public MovieLineChart lineChart;
    public BoxMarkerView chartMarker;

    public ResultCallback control;

    public View loadingView;
    public LinearLayout boxInfoLayout;
    public HorizontalScrollLinearLayout tableScrollLayout;
    public LinearLayout contentLayout;
    public View emptyView;
    public SimpleDateView dateView;

    /**
     * Column widths, computed once on first use and then shared by every column built in
     * refreshTable.
     */
    public SparseIntArray widthArray;

    /**
     * Null until the first non-empty result; loadData treats null as "nothing loaded yet" and
     * fetches.
     */
    public List<CommonBoxModel> boxModels;

    public CinemaBoxTrendPresenter3 presenter;
    public CalendarDateController dateController;
    public LoadFinishCallback loadFinishListener;
    public TextView cityText;
    public TextView hintText;

    public YXBusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Order matters: bindViews must run before the chart and date view are configured, and the
     * presenter must exist before its dateView is taken as the controller.
     */
    public final void initView() {
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);
        View view = LinearLayout.inflate(getContext(), R.layout.a84, this);
        bindViews(view);

        presenter = new CinemaBoxTrendPresenter3(getContext());
        presenter.attachView(this);

        // The marker draws above the highlighted point; the extra top offset and marker line
        // offset leave room for it.
        chartMarker = new BoxMarkerView(getContext(), R.layout.hm);
        ChartUtils.styleLineChart(lineChart, getResources(), host);
        lineChart.setExtraTopOffset(62);
        lineChart.setExtraLeftOffset(0);
        lineChart.setMarkerLineOffsetY(DensityUtils.dp2px(8));
        lineChart.setMarker(chartMarker);
        lineChart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);

        // The controller belongs to the presenter, so date picks change presenter state directly;
        // rangeSize sets the range to 15.
        dateController = presenter.dateView;
        dateController.rangeSize = 15;
        dateView.showLabel = true;
        dateController.addDateView(dateView, null);
        dateController.setSelectListener(this);

        tableScrollLayout.setAllowStartX((int) getResources().getDimension(R.dimen.ok));

        hintText.setVisibility(View.VISIBLE);
    }

    /**
     * A null box ends with the summary block hidden.
     */
    @Override
    public void setComp(CommonBox box) {
        if (box == null) {
            setCompData(null);
        }
        setCompData(box);
    }

    /**
     * A null or empty list swaps the content for the empty view with its own image and text;
     * otherwise the table is rebuilt and the chart is drawn.
     */
    public void setBoxData(CommonBoxDatesList data) {
        if (data == null || ListUtils.isEmpty(data.list)) {
            emptyView.setVisibility(View.VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.p1));
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            boxModels = data.list;
            refreshTable();

            // With only one date there is no line to draw, so just the table shows.
            if (boxModels.size() == 1) {
                lineChart.setVisibility(View.GONE);
            } else {
                EventTracker.trackView("c_yxuc23i", "b_moviepro_bvkh75zq_mv");
                lineChart.setVisibility(View.VISIBLE);
                LineData chartData = presenter.buildChartData(boxModels, getResources());
                // The left axis maximum comes from all the data sets, and the axis unit is picked
                // from that maximum's scale level.
                float max = ChartUtils.computeAxisMax(chartData.getDataSets());

                lineChart.setVisibility(View.VISIBLE);
                lineChart.getAxisLeft().setAxisMaximum(max);
                ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(ChartUtils.getScaleLevel(max));
                // The dash starts at today's index as the presenter finds it in the models.
                lineChart.setDashIndex(presenter.indexOfToday(boxModels));
                lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(presenter.dateLabels));
                // The label count is a divisor of the number of date labels; false leaves it
                // unforced, so the chart may adjust it.
                lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(presenter.dateLabels.size()), false);
                lineChart.setData(chartData);
                // Today's point is highlighted on the first data set only when its label is found,
                // that is when the index is 0 or more.
                int selectedIdx = CinemaBoxPresenter.indexOfTodayLabel(chartData, presenter.dateLabels);
                if (selectedIdx >= 0) {
                    lineChart.highlightValue(selectedIdx, 0);
                }
                lineChart.invalidate();
            }

        }
    }

    @Override
    public String[] getColumnDescs() {
        return getContext().getResources().getStringArray(R.array.u);
    }

    /**
     * Each of the three texts (rank, box office, views) falls back to the same placeholder string
     * when empty. For box office and views, the empty case also hides the unit label and switches
     * to the placeholder color.
     */
    public void setCompData(CommonBox box) {
        if (box == null) {
            boxInfoLayout.setVisibility(View.GONE);
        } else {
            boxInfoLayout.setVisibility(View.VISIBLE);
            ((TextView) boxInfoLayout.findViewById(R.id.op)).setText(host.getString(R.string.ap5));
            ((TextView) boxInfoLayout.findViewById(R.id.c_1)).setText(box.updateInfo);


            ((TextView) boxInfoLayout.findViewById(R.id.b90)).setText(host.getResources().getString(R.string.a0h));
            if (TextUtils.isEmpty(box.cityRankInfo)) {
                ((TextView) boxInfoLayout.findViewById(R.id.ou)).setText(host.getResources().getString(R.string.apv));
            } else {
                ((TextView) boxInfoLayout.findViewById(R.id.ou)).setText(box.cityRankInfo);
            }
            if (TextUtils.isEmpty(box.boxDesc)) {
                ((TextView) boxInfoLayout.findViewById(R.id.buw)).setText(host.getResources().getString(R.string.apv));
                ((TextView) boxInfoLayout.findViewById(R.id.kl)).setVisibility(GONE);
                ((TextView) boxInfoLayout.findViewById(R.id.buw)).setTextColor(getResources().getColor(R.color.iz));
            } else {
                ((TextView) boxInfoLayout.findViewById(R.id.buw)).setText(box.boxDesc);
                ((TextView) boxInfoLayout.findViewById(R.id.kl)).setVisibility(VISIBLE);
                ((TextView) boxInfoLayout.findViewById(R.id.kl)).setText(box.boxUnit);
                ((TextView) boxInfoLayout.findViewById(R.id.buw)).setTextColor(getResources().getColor(R.color.b4));
            }
            if (TextUtils.isEmpty(box.viewDesc)) {
                ((TextView) boxInfoLayout.findViewById(R.id.c2m)).setText(host.getResources().getString(R.string.apv));
                ((TextView) boxInfoLayout.findViewById(R.id.b49)).setVisibility(GONE);
                ((TextView) boxInfoLayout.findViewById(R.id.c2m)).setTextColor(getResources().getColor(R.color.iz));
            } else {
                ((TextView) boxInfoLayout.findViewById(R.id.c2m)).setText(box.viewDesc);
                ((TextView) boxInfoLayout.findViewById(R.id.b49)).setVisibility(VISIBLE);
                ((TextView) boxInfoLayout.findViewById(R.id.b49)).setText(box.viewUnit);
                ((TextView) boxInfoLayout.findViewById(R.id.c2m)).setTextColor(getResources().getColor(R.color.km));
            }
        }
    }

    @Override
    public String getFixationTableName() {
        return getResources().getString(R.string.n0);
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return tableScrollLayout;
    }

    @Override
    public SparseIntArray getSelectedArray() {
        return presenter.getBrowseIndex();
    }

    /**
     * Clears and rebuilds every column: first the fixed header column tagged -1, which holds the
     * column names, and then one column per model tagged with its list index and titled with its
     * timeInfo.
     */
    public void refreshTable() {
        if (ListUtils.isEmpty(boxModels)) return;
        tableScrollLayout.removeAllViews();
        // Resets the header scroll so the rebuilt columns start from the left edge.
        tableScrollLayout.scrollHeaderTo(0);
        tableScrollLayout.addView(createFilterView(-1, getColumnDescs(), null, getFixationTableName()));
        for (int i = 0; i < boxModels.size(); i++) {
            CommonBoxModel model = boxModels.get(i);
            String[] boxInfo = presenter.getBoxInfoValues(model);
            tableScrollLayout.addView(createFilterView(i, boxInfo, model.timeInfo, null));
        }
    }

    /**
     * Returns the table's top edge in screen coordinates, the y value from getLocationOnScreen.
     */
    @Override
    public int getListHeaderPos() {
        int[] p = new int[2];
        tableScrollLayout.getLocationOnScreen(p);
        return p[1];
    }

    /**
     * The split config depends on the current date type, so columns built after a date-type change
     * follow the new type. Data columns start with option 0 selected, and all columns share the
     * presenter's browse index and the cached widths.
     */
    public final FilterColumnHeader createFilterView(int tag, String[] vals, String title, String fixedHeaderTxt) {
        BaseFilterScrollView.FilterConfig config = FilterColumnHeader.createDataSplit(vals, dateController.currentDate.dateType, title, fixedHeaderTxt);
        // -1 marks the fixed header column; data rows start with the first option
        if (tag != -1) {
            config.optionIndexes = Arrays.asList(0);
        }
        return FilterColumnHeader.create(getContext(), config, tag, presenter.getBrowseIndex(), getWidthArray());
    }

    /**
     * Widths are computed only while widthArray is null, so later changes to the column
     * descriptions do not resize the columns.
     */
    @Override
    public SparseIntArray getWidthArray() {
        String[] tableDesc = getColumnDescs();
        if (widthArray == null) {
            widthArray = new SparseIntArray();
            FilterColumnHeader.computeWidths(widthArray, tableDesc);
        }
        return widthArray;
    }

    /**
     * A RetrofitException of kind 1 shows the error state; any other failure shows the empty
     * state. The loading view is hidden and the finish listener is told either way.
     */
    @Override
    public void showError(Throwable e) {
        control.onResultFailure();
        loadingView.setVisibility(GONE);
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            showErrorState();
        } else {
            showEmptyState();
        }
        if (loadFinishListener != null) {
            loadFinishListener.onLoadFinished();
        }
    }

    /**
     * Swaps the content for the empty view with the error image and text.
     */
    public final void showErrorState() {
        emptyView.setVisibility(View.VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zh);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pk));
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Swaps the content for the empty view with the no-data image and text.
     */
    public final void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zu);
        ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.pg));
        contentLayout.setVisibility(View.GONE);
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    /**
     * Opens the multi-type date chooser on the current date with today shown. It runs as a new
     * task, and the choice comes back through the date controller.
     */
    @Override
    public void onReset() {
        CustomDate date = dateController.currentDate;

        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(DateChooseBuilder.create(date)
                .setTheme(16)
                .setDefaultRange("2015-04-01", 15)
                .setDisplayRange(31, 8, 12, 10)
                .setShowToday(true)
                .toBundle());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IntentUtils.startActivityWithAnim(host, intent);

        EventTracker.trackClick("c_yxuc23i", "b_moviepro_lzra22f3_mc");
    }

    /**
     * The dialog starts from the current browse index and calls back onSelected on this view. The
     * click event records the names of the chosen columns, joined from the browse index and the
     * column names.
     */
    public final void showFilterDialog() {
        BoxofficeGridDialog dialog = new BoxofficeGridDialog(host, presenter.getBrowseIndex(), getColumnDescs(), YXBusinessView.this, 2);
        dialog.refreshAdapter();
        dialog.show();
        EventTracker.trackClickWithParams("c_yxuc23i", "b_moviepro_gbribj25_mc", "item",
                AnalyseUtils.joinNames(presenter.getBrowseIndex(), getColumnDescs()), "tab_id", 0);
    }

    /**
     * Saves the choice in the presenter first, so columns built later read the same index, then
     * updates the existing columns in place without a rebuild.
     */
    @Override
    public void onSelected(SparseIntArray selectBrowseIndex) {
        presenter.saveBrowseIndex(selectBrowseIndex);
        tableScrollLayout.updateAll(selectBrowseIndex);
    }

    /**
     * The cinema id must be set before the request, because the request reads it from the
     * presenter.
     */
    public void setDateOption(int cinemaId, boolean force) {
        presenter.setCinemaId(cinemaId);
        presenter.requestCinemaBox(force);
    }

    public void setChartParent(FrameLayout scrollLayout) {
        lineChart.setParent(scrollLayout);
    }

    @Override
    public void setContext(MovieProBaseActivity host) {
        this.host = host;
    }

    public void setControl(ResultCallback control) {
        this.control = control;
    }

    public void setLoadFinishCallBack(LoadFinishCallback loadFinishCallBack) {
        this.loadFinishListener = loadFinishCallBack;
    }

    public void setSelectedDate(CustomDate selectedDate) {
        dateController.setSelectedDate(selectedDate);
    }

    /**
     * Any date pick, cancelled or not, only puts the presenter into loading; the date itself is
     * not used here.
     */
    @Override
    public void onDateSelected(CustomDate date, boolean cancel) {
        presenter.setLoading(true);
    }

    public void refreshData() {
        presenter.clearViewRef();
    }

    @Override
    public void showDatesFailure(Throwable error) {
        setCompData(null);
    }

    /**
     * Hides the loading view and renders the list. An empty or null list ends in the empty state
     * through setBoxData.
     */
    @Override
    public void setData(CommonBoxDatesList data) {
        control.onResultFailure();
        loadingView.setVisibility(GONE);
        setBoxData(data);
        if (loadFinishListener != null) {
            loadFinishListener.onLoadFinished();
        }
    }

    /**
     * False until the first loadData fetch; only the first fetch shows the full loading view.
     */
    public boolean loaded = false;

    /**
     * Fetches only when forced or when no models are held yet. Example: the first loadData(42,
     * false) sees boxModels null and loaded false, so it shows the loading view, sets loaded and
     * requests. A later loadData(42, false) after data arrived does nothing. A later forced call
     * calls control.onResultSuccess instead of showing the loading view.
     */
    public void loadData(int cinemaId, boolean force) {
        if (force || boxModels == null) {
            if (!loaded) {
                loadingView.setVisibility(VISIBLE);
            } else {
                if (control != null) {
                    control.onResultSuccess();
                }
            }
            loaded = true;
            setDateOption(cinemaId, force);
        }
    }

    private void onCityClick(View view) {
        openCityList(view);
    }

    /**
     * city_type is 1 when presenter.selectedDay is set and non-zero, otherwise 3. region,
     * selectedYear and selectedDay are passed as city_name, city_id and province_code, and page is
     * always 11.
     */
    public final void openCityList(View view) {
        Intent intent = new Intent();
        intent.setClass(host, CityListActivity.class);
        if (presenter != null && presenter.selectedDay != null && presenter.selectedDay != 0) {
            intent.putExtra("city_type", 1);
        } else {
            intent.putExtra("city_type", 3);
        }
        if (presenter != null) {
            intent.putExtra("city_name", presenter.region);
            intent.putExtra("city_id", presenter.selectedYear);
            intent.putExtra("province_code", presenter.selectedDay);
        }

        intent.putExtra("page", 11);
        host.startActivity(intent);
    }

    /**
     * An empty name shows the default all-cities string, but the presenter still gets the given
     * id, type and province.
     */
    public void setCityInfo(int id, int type, String cityName, int provinceId) {
        if (TextUtils.isEmpty(cityName)) {
            cityText.setText(getContext().getResources().getString(R.string.uc));
        } else {
            cityText.setText(cityName);
        }
        presenter.setSelectedDate(id, type, provinceId);
    }

    /**
     * Choosing the default all-cities entry clears all three selection values. For any other
     * entry, the id is passed only when type is 0; for example type 2 sends a null id with the
     * type and province. The presenter region is then set and loading is turned off.
     */
    public void onCitySelected(RecordDataEvent recordDataEvent) {
        if (getContext().getResources().getString(R.string.uc).equals(recordDataEvent.name)) {
            presenter.setSelectedDate(null, null, null);
        } else {
            Integer id = recordDataEvent.type == 0 ? recordDataEvent.id : null;
            presenter.setSelectedDate(id, recordDataEvent.type, recordDataEvent.provinceId);
        }
        presenter.region = recordDataEvent.name;
        presenter.setLoading(false);
        cityText.setText(recordDataEvent.name);
    }

    /**
     * View.inflate with this as root returns this, so looking up loadingView on this and the rest
     * on view search the same tree.
     */
    public final void bindViews(View view) {
        loadingView = findViewById(R.id.b6p);
        boxInfoLayout = (LinearLayout) view.findViewById(R.id.ka);
        tableScrollLayout = (HorizontalScrollLinearLayout) view.findViewById(R.id.uz);
        emptyView = view.findViewById(R.id.a0v);
        contentLayout = (LinearLayout) view.findViewById(R.id.st);
        dateView = (SimpleDateView) view.findViewById(R.id.vb);
        lineChart = (MovieLineChart) view.findViewById(R.id.akd);
        cityText = (TextView) view.findViewById(R.id.bvz);
        hintText = (TextView) view.findViewById(R.id.c3v);
        // The filter button opens the column dialog, and the city text opens the city list.
        view.findViewById(R.id.c16).setOnClickListener(v -> onFilterClick(v));
        view.findViewById(R.id.bvz).setOnClickListener(v -> onCityClick(v));
    }
}
