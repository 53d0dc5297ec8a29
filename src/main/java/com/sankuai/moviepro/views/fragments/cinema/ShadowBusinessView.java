/*
 * Shows a cinema box-office trend panel: a date picker, a city button, a comparison summary, a
 * scrollable column table and a line chart. The constructor inflates and styles the views, but
 * bindPresenter must supply a CinemaBoxTrendPresenter2 before any table, date or filter method
 * runs, because those read presenter and dateHelper. Results come in through setBoxData and
 * setCompData, which switch between emptyView and contentLayout and rebuild the table rows and
 * chart from presenter-derived values. Column choices are saved in the presenter with
 * saveBrowseIndex and read back with loadBrowseIndex whenever rows or the filter dialog are built.
 * City picks arrive as RecordDataEvent and reset the presenter's range and city name.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.app.Activity;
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
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBox;
import com.sankuai.moviepro.model.entities.cinemabox.CommonBoxModel;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxPresenter;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxTrendPresenter2;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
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

import java.util.Arrays;
import java.util.List;

/**
 * Acts as the listener for the column grid dialog (onSelected) and the date controller
 * (onDateSelected), and as the FixedTableSource that supplies column labels, widths and the saved
 * column choice to the scrolling table.
 */
public class ShadowBusinessView extends LinearLayout
        implements BoxofficeGridDialog.GridSelectionListener, DateSelectionListener, FixedTableSource {
    public LinearLayout boxInfoLayout;
    public LinearLayout compInfoLayout;
    public HorizontalScrollLinearLayout scrollTable;
    public MovieLineChart lineChart;
    public BoxMarkerView markerView;
    public TextView hintView;
    public View emptyView;
    public LinearLayout contentLayout;
    public DrawableTextView cityButton;
    public SimpleDateView dateView;

    public CalendarDateController dateHelper;
    public CinemaBoxTrendPresenter2 presenter;
    public List<CommonBoxModel> boxModels;
    /**
     * Built lazily by getWidthArray and never cleared here, so widths computed from the first
     * call's column labels are reused for every later row.
     */
    public SparseIntArray widthArray;

    public ShadowBusinessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * A city name equal to the R.string.uc label (the same label setCityArgs shows for an empty
     * city) clears all three range arguments. Any other name passes event.id through
     * Integer.valueOf only when event.type is 0, and null otherwise. Loading is then switched off
     * and the button shows the new name.
     */
    public void onEventMainThread(RecordDataEvent event) {
        if (!getContext().getResources().getString(R.string.uc).equals(event.name)) {
            presenter.setDateRange(event.type == 0 ? Integer.valueOf(event.id) : null, event.type, event.provinceId);
        } else {
            presenter.setDateRange(null, null, null);
        }
        presenter.cityName = event.name;
        presenter.setLoading(false);
        cityButton.setText(event.name);
    }

    /* related methods for Table. */
    @Override
    public String[] getColumnDescs() {
        // The same label array feeds the header row, the width computation, the filter dialog and
        // the analytics item names, so these all share one column order.
        return getContext().getResources().getStringArray(R.array.u);
    }

    @Override
    public String getFixationTableName() {
        return getResources().getString(R.string.n0);
    }

    @Override
    public int getListHeaderPos() {
        // Returns the table's top edge as an absolute screen Y coordinate, the second slot filled
        // by getLocationOnScreen.
        int[] location = new int[2];
        scrollTable.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    public HorizontalScrollLinearLayout getScrollLayout() {
        return scrollTable;
    }

    @Override
    public SparseIntArray getSelectedArray() {
        return presenter.loadBrowseIndex();
    }

    @Override
    public SparseIntArray getWidthArray() {
        String[] columnDescs = getColumnDescs();
        if (widthArray == null) {
            widthArray = new SparseIntArray();
            FilterColumnHeader.computeWidths(widthArray, columnDescs);
        }
        return widthArray;
    }

    /* creates a filter row, with header pos */

    public final FilterColumnHeader createRow(int index, String[] values, String timeInfo, String tableName) {
        // Row index -1 marks the header row. Only data rows get optionIndexes set to [0]. This
        // reads dateHelper.currentDate, so it fails before bindPresenter has run.
        BaseFilterScrollView.FilterConfig config =
                FilterColumnHeader.createDataSplit(values, dateHelper.currentDate.dateType, timeInfo, tableName);
        if (index != -1) {
            config.optionIndexes = Arrays.asList(0);
        }
        return FilterColumnHeader.create(getContext(), config, index, presenter.loadBrowseIndex(), getWidthArray());
    }
    /* END : related methods for Table. END  */

    public final void initView() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOrientation(VERTICAL);
        // Inflating with this as the root attaches the layout directly, and bindViews must follow
        // so that lineChart, dateView and the other fields are non-null before they are styled
        // below.
        final View contentView = LinearLayout.inflate(getContext(), R.layout.a84, this);
        bindViews(contentView);
        markerView = new BoxMarkerView(getContext(), R.layout.hm);
        ChartUtils.styleLineChart(lineChart, getResources(), getContext());
        // Adds 62 units of extra space above the chart content and removes the extra left space,
        // on top of the shared ChartUtils styling.
        lineChart.setExtraTopOffset(62f);
        lineChart.setExtraLeftOffset(0f);
        lineChart.setMarker(markerView);
        lineChart.setMarkerLineOffsetY(DensityUtils.dp2px(8.0F));
        lineChart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);
        dateView.showLabel = true;
        scrollTable.setAllowStartX((int) getResources().getDimension(R.dimen.ok));
        hintView.setVisibility(VISIBLE);
    }

    /**
     * Must run before dates, rows or the filter dialog are used. It shares the presenter's date
     * controller rather than creating one, sets a range size of 15, attaches dateView and
     * registers this view so that date picks reach onDateSelected.
     */
    public void bindPresenter(CinemaBoxTrendPresenter2 presenter) {
        this.presenter = presenter;
        dateHelper = presenter.dateView;
        dateHelper.rangeSize = 15;
        dateHelper.addDateView(dateView, null);
        dateHelper.setSelectListener(this);
    }

    public final void bindViews(View contentView) {
        boxInfoLayout = (LinearLayout) contentView.findViewById(R.id.ka);
        compInfoLayout = (LinearLayout) contentView.findViewById(R.id.apj);
        scrollTable = (HorizontalScrollLinearLayout) contentView.findViewById(R.id.uz);
        emptyView = contentView.findViewById(R.id.a0v);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.st);
        dateView = (SimpleDateView) contentView.findViewById(R.id.vb);
        lineChart = (MovieLineChart) contentView.findViewById(R.id.akd);
        cityButton = (DrawableTextView) contentView.findViewById(R.id.bvz);
        hintView = (TextView) contentView.findViewById(R.id.c3v);

        // R.id.bvz is the same view stored in cityButton, so the city button opens the city list.
        contentView.findViewById(R.id.c16).setOnClickListener(this::onFilterClick);
        contentView.findViewById(R.id.bvz).setOnClickListener(this::onCityClick);
    }

    @Override
    public void onReset() {
        // Opens the multi-type date chooser seeded with the current date. The activity starts only
        // when the context is an Activity, but the click is tracked in every case.
        final CustomDate defaultDate = dateHelper.currentDate;
        Intent intent = new Intent();
        intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
        intent.putExtras(DateChooseBuilder.create(defaultDate).setTheme(12)
                .setDisplayRange(31, 8, 12, 10).setDefaultRange("2015-04-01", 15).setShowToday(true).toBundle());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (getContext() instanceof Activity) {
            IntentUtils.startActivityWithAnim((Activity) getContext(), intent);
        }
        EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_lzra22f3_mc");
    }

    /**
     * The empty, error and no-data states (see setBoxData) share emptyView and differ only in the
     * image and text they set.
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

    public void setCompData(CommonBox commonBox) {
        // A null summary hides compInfoLayout. Otherwise the text views are filled inside
        // boxInfoLayout.
        if (commonBox == null) {
            compInfoLayout.setVisibility(GONE);
        } else {
            compInfoLayout.setVisibility(VISIBLE);
            ((TextView) boxInfoLayout.findViewById(R.id.op)).setText(getContext().getString(R.string.ap5));
            ((TextView) boxInfoLayout.findViewById(R.id.c_1)).setText(commonBox.updateInfo);
            ((TextView) boxInfoLayout.findViewById(R.id.b90)).setText(getContext()
                    .getResources().getString(R.string.a0h));

            // Each summary value falls back to the R.string.apv text when empty. For box and view
            // values, an empty value also hides the unit label and uses color iz instead of b4 or
            // km.
            if (TextUtils.isEmpty(commonBox.cityRankInfo)) {
                ((TextView) boxInfoLayout.findViewById(R.id.ou)).setText(getContext()
                        .getResources().getString(R.string.apv));
            } else {
                ((TextView) boxInfoLayout.findViewById(R.id.ou)).setText(commonBox.cityRankInfo);
            }

            if (TextUtils.isEmpty(commonBox.boxDesc)) {
                ((TextView) boxInfoLayout.findViewById(R.id.buw)).setText(getContext()
                        .getResources().getString(R.string.apv));
                ((TextView) boxInfoLayout.findViewById(R.id.kl)).setVisibility(GONE);
                ((TextView) boxInfoLayout.findViewById(R.id.buw)).setTextColor(getResources().getColor(R.color.iz));
            } else {
                ((TextView) boxInfoLayout.findViewById(R.id.buw)).setText(commonBox.boxDesc);
                ((TextView) boxInfoLayout.findViewById(R.id.kl)).setVisibility(VISIBLE);
                ((TextView) boxInfoLayout.findViewById(R.id.kl)).setText(commonBox.boxUnit);
                ((TextView) boxInfoLayout.findViewById(R.id.buw)).setTextColor(getResources().getColor(R.color.b4));

            }

            if (TextUtils.isEmpty(commonBox.viewDesc)) {
                ((TextView) boxInfoLayout.findViewById(R.id.c2m)).setText(getContext()
                        .getResources().getString(R.string.apv));
                ((TextView) boxInfoLayout.findViewById(R.id.b49)).setVisibility(GONE);
                ((TextView) boxInfoLayout.findViewById(R.id.c2m)).setTextColor(getResources().getColor(R.color.iz));
            } else {
                ((TextView) boxInfoLayout.findViewById(R.id.c2m)).setText(commonBox.viewDesc);
                ((TextView) boxInfoLayout.findViewById(R.id.b49)).setVisibility(VISIBLE);
                ((TextView) boxInfoLayout.findViewById(R.id.b49)).setText(commonBox.viewUnit);
                ((TextView) boxInfoLayout.findViewById(R.id.c2m)).setTextColor(getResources().getColor(R.color.km));

            }
        }

    }

    public void setBoxData(List<CommonBoxModel> data) {
        // Null or empty data shows the third empty-state variant and hides the content.
        if (data == null || ListUtils.isEmpty(data)) {
            emptyView.setVisibility(VISIBLE);
            ((ImageView) emptyView.findViewById(R.id.a0t)).setImageResource(R.drawable.zw);
            ((TextView) emptyView.findViewById(R.id.a0u)).setText(getResources().getString(R.string.p1));
            contentLayout.setVisibility(GONE);
        } else {
            emptyView.setVisibility(GONE);
            contentLayout.setVisibility(VISIBLE);
            // Stored before refreshTable because refreshTable rebuilds the rows from boxModels.
            boxModels = data;
            // refresh header
            refreshTable();
            // A single entry cannot form a trend line, so only the table is shown; two or more
            // entries record a view event and draw the chart.
            if (data.size() == 1) {
                lineChart.setVisibility(GONE);
            } else {
                EventTracker.writeViewWithArgs("c_lupnrmz", "b_moviepro_bvkh75zq_mv");
                // refresh chart
                lineChart.setVisibility(VISIBLE);
                LineData lineData = presenter.buildTrendChart(data, this.getResources());
                // The axis maximum is computed from all datasets and also chooses the unit scale
                // for the left-axis labels. The cast requires the left axis to already carry a
                // UnitAxisFormatter.
                float minViewport = ChartUtils.computeAxisMax(lineData.getDataSets());
                lineChart.setVisibility(VISIBLE);
                lineChart.getAxisLeft().setAxisMaximum(minViewport);
                ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(ChartUtils.getScaleLevel(minViewport));
                // The dash index comes from the presenter's date lookup over the same data used
                // for the chart.
                lineChart.setDashIndex(presenter.findDateIndex(data));

                lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(presenter.dateLabels));
                // The label count is a divisor of the number of date labels, and false lets the
                // chart space labels without forcing that exact count.
                lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(presenter.dateLabels.size()), false);
                lineChart.setData(lineData);
                // A negative index means no today label exists, so nothing is highlighted.
                // Otherwise the matching point of dataset 0 is highlighted before the chart
                // redraws.
                int todayIndex = CinemaBoxPresenter.indexOfTodayLabel(lineData, presenter.dateLabels);
                if (todayIndex >= 0) {
                    lineChart.highlightValue(todayIndex, 0);
                }
                lineChart.invalidate();
            }
        }
    }

    // table header section
    public void refreshTable() {
        // Does nothing with no data. Otherwise it clears every row, scrolls the header back to
        // x=0, and then adds the header (index -1) followed by rows 0 to n-1. For example, 3
        // models give 4 child views.
        if (ListUtils.isEmpty(boxModels)) return;
        scrollTable.removeAllViews();
        scrollTable.scrollHeaderTo(0);
        scrollTable.addView(createRow(-1, getColumnDescs(), null, getFixationTableName()));
        for (int i = 0; i < boxModels.size(); i++) {
            CommonBoxModel model = boxModels.get(i);
            final String[] values = presenter.getDisplayValues(model);
            scrollTable.addView(createRow(i, values, model.timeInfo, null));
        }
    }

    @Override
    public void onSelected(SparseIntArray selectedIndexes) {
        // The choice is saved in the presenter first, so later createRow and dialog calls reading
        // loadBrowseIndex get the same indexes used to update the current rows.
        presenter.saveBrowseIndex(selectedIndexes);
        scrollTable.updateAll(selectedIndexes);
    }

    /**
     * A null or empty city shows the R.string.uc label, which onEventMainThread treats as clearing
     * the range.
     */
    public void setCityArgs(String city) {
        if (TextUtils.isEmpty(city)) {
            cityButton.setText(getContext().getResources().getString(R.string.uc));
        } else {
            cityButton.setText(city);
        }
    }

    private void onFilterClick(View view) {
        showFilterDialog();
    }

    public final void showFilterDialog() {
        // The dialog receives the saved column choice and the column labels, and uses this view as
        // its listener so that confirming calls onSelected. The analytics event records the chosen
        // column names.
        BoxofficeGridDialog dialog =
                new BoxofficeGridDialog(getContext(), presenter.loadBrowseIndex(), getColumnDescs(), this, 2);
        dialog.refreshAdapter();
        dialog.show();
        EventTracker.writeClickWithArgs("c_lupnrmz", "b_moviepro_gbribj25_mc",
                "item", AnalyseUtils.joinNames(presenter.loadBrowseIndex(), getColumnDescs()),
                "tab_id", 0);
    }

    private void onCityClick(View view) {
        openCityList(view);
    }

    //城市选择
    public final void openCityList(View v) {
        Intent intent = new Intent();
        intent.setClass(getContext(), CityListActivity.class);
        // city_type is 1 only when a presenter exists and its startDay is non-null and non-zero. A
        // null presenter, a null startDay or a startDay of 0 gives 3.
        if (presenter != null && presenter.startDay != null && presenter.startDay != 0) {
            intent.putExtra("city_type", 1);
        } else {
            intent.putExtra("city_type", 3);
        }

        // The extras copy presenter fields as they stand: city_id comes from startYear and
        // province_code from startDay. With no presenter, only city_type and page are sent.
        if (presenter != null) {
            intent.putExtra("city_name", presenter.cityName);
            intent.putExtra("city_id", presenter.startYear);
            intent.putExtra("province_code", presenter.startDay);
        }
        intent.putExtra("page", 7);
        getContext().startActivity(intent);
    }

    public void setChartParent(FrameLayout parent) {
        // Passes the container to the chart's own setParent.
        lineChart.setParent(parent);
    }

    public void setSelectedDate(CustomDate date) {
        // Delegates to the shared date controller, so this needs bindPresenter to have run.
        dateHelper.setSelectedDate(date);
    }

    @Override
    public void onDateSelected(CustomDate currentDate, boolean isAdd) {
        presenter.setLoading(true);
    }
}
