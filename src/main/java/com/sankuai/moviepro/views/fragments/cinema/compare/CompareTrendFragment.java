/*
 * Shows a line chart that compares several cinemas' box figures over time, with a date selector
 * and a horizontal tab strip above it and coloured cinema tags and legend labels around it.
 * Incoming data goes to CompareBoxPresenter, which builds the LineData. renderChart then fits the
 * y-axis maximum and unit and the x-axis labels to it before drawing. Tab clicks change the
 * presenter's mode, and tag clicks flip a series' checked state; both rebuild the chart from the
 * presenter's stored list. CompareParams, read from the arguments in onCreate, is shared by all
 * callbacks. Its readOnly flag picks one of two setups: an interactive chart with a marker view,
 * or a touch-disabled chart with a tip that opens a detail screen.
 */
package com.sankuai.moviepro.views.fragments.cinema.compare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.BorderLinearLayout;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.components.ColorBorderText;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.model.entities.compare.CompareBusinessBox;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.mvp.presenters.cinema.compare.CompareBoxPresenter;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.views.activities.common.LandscapeChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.views.base.BaseDetailFragemnt;
import com.sankuai.moviepro.views.block.fliter.filterscroll.FilterScrollBase;
import com.sankuai.moviepro.views.customviews.chart.BaseTrendChart;
import com.sankuai.moviepro.views.customviews.chart.CinemaBoxHoverFormatter;
import com.sankuai.moviepro.views.customviews.chart.CinemaCompareMarkerView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.CompareDateAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.listener.DateSelectionListener;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CompareTrendFragment extends BaseDetailFragemnt<List<CompareBusinessBox>, CompareBoxPresenter> implements View.OnClickListener, HorizontalScrollComponent.ItemClickListener,
        DateSelectionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DateView dateView;
    public MovieLineChart lineChart;
    public LinearWrapLayout topTagsLayout;
    public LinearWrapLayout bottomTagsLayout;
    public HorizontalScrollComponent scrollComponent;
    /**
     * Date controller taken from presenter.dateView in onCreateView, so it and the presenter share
     * the same current date.
     */
    public CalendarDateController dateHelper;
    public CompareParams params;
    /**
     * Marker view created only by initMarker, which runs only when params.readOnly is false; in
     * read-only mode it stays null.
     */
    public BaseTrendChart trendChart;
    public BorderLinearLayout detailContainer;
    public TextView titleView;
    public Bundle arguments;
    public TrendFragmentListener listener;
    public View tagsSection;

    public static Bundle createArguments(CompareParams data) {
        // When PatchProxy.isSupport accepts the call, the arguments go boxed to
        // PatchProxy.accessDispatch, whose result is returned and this body is skipped. Every
        // method below that starts with this check works the same way.
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, 3453592)) {
            return (Bundle) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, 3453592);
        }

        // The params object is stored under the key "data", which onCreate reads back with
        // getSerializable.
        Bundle args = new Bundle();
        args.putSerializable("data", data);
        return args;
    }

    public static CompareTrendFragment newInstance(CompareParams params) {
        if (PatchProxy.isSupport(new Object[]{params}, null, changeQuickRedirect, 7211048)) {
            return (CompareTrendFragment) PatchProxy.accessDispatch(new Object[]{params}, null, changeQuickRedirect, 7211048);
        }
        // Arguments are attached before the fragment is shown, so onCreate can find params in
        // them.
        Bundle args = createArguments(params);
        CompareTrendFragment fragment = new CompareTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public final void renderChart(LineData dataSets) {
        if (PatchProxy.isSupport(new Object[]{dataSets}, this, changeQuickRedirect, 6741119)) {
            PatchProxy.accessDispatch(new Object[]{dataSets}, this, changeQuickRedirect, 6741119);
            return;
        }

        lineChart.setVisibility(View.VISIBLE);
        // The maximum is computed before the empty check so that the same value also drives the
        // unit level below.
        float max = computeAxisMaxValue(dataSets);
        // With no data sets the axis is capped at 0 rather than using whatever computeAxisMax
        // returns for an empty list.
        lineChart.getAxisLeft().setAxisMaximum(dataSets.getDataSetCount() == 0 ? 0f : max);
        // The cast assumes the left-axis formatter is a UnitAxisFormatter, as set up when the
        // chart was styled in onViewCreated.
        int level = ChartUtils.getScaleLevel(max);
        ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(level);
        // The first render installs a CompareDateAxisFormatter; later renders reuse it and only
        // update its labels and date type, so the x-axis always matches presenter.filterNames.
        if (!(lineChart.getXAxis().getValueFormatter() instanceof CompareDateAxisFormatter)) {
            CompareDateAxisFormatter formatter = new CompareDateAxisFormatter(presenter.filterNames);
            formatter.setDateType(dateHelper.currentDate.dateType);
            lineChart.getXAxis().setValueFormatter(formatter);
        } else {
            ((CompareDateAxisFormatter) lineChart.getXAxis().getValueFormatter()).setLabels(presenter.filterNames);
            ((CompareDateAxisFormatter) lineChart.getXAxis().getValueFormatter()).setDateType(dateHelper.currentDate.dateType);
        }
        if (trendChart != null) {
            trendChart.setXValueList(presenter.filterNames);
        }
        // The label count comes from ChartUtils.findDivisor of the number of x values, with force
        // set to false, so the chart may adjust the exact count.
        lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(presenter.filterNames.size()), false);
        lineChart.setData(dataSets);
        // Refreshes the marker with the presenter's list before the redraw; updateTrendData does
        // nothing when no marker is set.
        updateTrendData(presenter.getData());

        lineChart.invalidate();

    }

    public void setFilterData(final FilterData filterData) {
        if (PatchProxy.isSupport(new Object[]{filterData}, this, changeQuickRedirect, 12024861)) {
            PatchProxy.accessDispatch(new Object[]{filterData}, this, changeQuickRedirect, 12024861);
            return;
        }

        // A null filter leaves the tab strip unchanged.
        if (filterData == null) {
            return;
        }
        HorizontalScrollComponent.TabData data = new HorizontalScrollComponent.TabData();
        data.selectedIndex = filterData.defaultIndex;
        // When labels is null the TabData gets no items list at all, only the selected index.
        if (filterData.labels != null) {
            List<HorizontalScrollComponent.TabItem> items = new ArrayList<>();
            for (int i = 0; i < filterData.labels.length; i++) {
                HorizontalScrollComponent.TabItem item = new HorizontalScrollComponent.TabItem();
                item.text = filterData.labels[i];
                items.add(item);
            }
            data.items = items;
        }
        scrollComponent.setData(data);
    }

    @Override
    public void setData(List<CompareBusinessBox> data) {


        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 12632164)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 12632164);
            return;
        }

        // The click listener is registered again here and in showError, so the tab strip responds
        // once a load has finished, whether it succeeded or failed.
        hidePlaceholderView();
        scrollComponent.setItemClickListener(this);

        // The presenter must hold the new list before anything below runs, because
        // showCinemaLabels, showTagList, updateTrendData and renderChart all read it back from the
        // presenter.
        presenter.setCompareList(data);
        if (listener != null) {
            // The listener receives presenter.unit as its second argument, so it sees the unit
            // computed from this list.
            listener.onDataUpdated(data, presenter.unit);
        }
        super.setData(data);
        if (data != null) {
            LineData lineData = presenter.createChartData(data, getResources());
            // In read-only mode no marker, tags or legend are set up, and only the chart is drawn.
            if (!params.readOnly) {
                trendChart.setDataSets(lineData);
                updateTrendData(data);
                showCinemaLabels();
                showTagList();
            }
            renderChart(lineData);

        }
    }

    /**
     * Builds one coloured tag per cinema whose box has a non-empty list, using the presenter's
     * checked state for each.
     */
    public void showCinemaLabels() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14056342)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14056342);
            return;
        }

        topTagsLayout.setVisibility(View.VISIBLE);
        topTagsLayout.removeAllViews();
        List<CompareBusinessBox> compareBoxList = presenter.getData();
        SparseBooleanArray flags = presenter.getCheckedStates();
        // The loop stops at the shorter of the checked-state array and the data list. The position
        // i is kept as the tag index even when boxes are skipped, so colours stay tied to list
        // positions. For example, with three boxes where box 1 is empty, tags are added for 0 and
        // 2 with lineColors[0] and lineColors[2].
        for (int i = 0; i < flags.size() && i < compareBoxList.size(); i++) {
            if (!ListUtils.isEmpty(compareBoxList.get(i).list)) {
                addCinemaTag(i, flags.get(i), compareBoxList.get(i).cinemaName);
            }
        }
    }

    public void showTagList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8271569)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8271569);
            return;
        }

        List<String> labels = presenter.getLabels();
        // An empty or missing label list hides both the section and the layout, so no stale legend
        // remains.
        if (ListUtils.isEmpty(labels)) {
            tagsSection.setVisibility(View.GONE);
            bottomTagsLayout.setVisibility(View.GONE);
        } else {
            tagsSection.setVisibility(View.VISIBLE);
            bottomTagsLayout.setVisibility(View.VISIBLE);
            // Old legend views are cleared first so that repeated calls do not add duplicates.
            bottomTagsLayout.removeAllViews();
            int margin = DensityUtils.dp2px(10);
            for (int i = 0; i < labels.size(); i++) {
                TextView child = createLegendTextView(labels.get(i));
                bottomTagsLayout.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // After addView the child holds the wrap layout's own params type, which this cast
                // relies on; the margins are set on that object.
                LinearWrapLayout.WrapLayoutParams params = (LinearWrapLayout.WrapLayoutParams) child.getLayoutParams();
                params.rightMargin = margin;
                params.bottomMargin = margin;
            }
        }
    }

    /**
     * Pushes the given list and freshly built chart data into the marker view and clears any
     * highlight, so no stale selection is shown after the data changes.
     */
    public final void updateTrendData(List<CompareBusinessBox> data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 3034973)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 3034973);
            return;
        }

        // The marker check keeps this from reaching trendChart in read-only mode, where no marker
        // has been created by initMarker.
        if (lineChart.getMarker() != null) {
            // Chart data is rebuilt from the presenter's own list, not from the argument, which is
            // passed only as trend data.
            LineData lineData = presenter.createChartData(presenter.getData(), getResources());
            trendChart.setTrendData(data);
            trendChart.setDataSets(lineData);
            lineChart.highlightValues(null);
        }
    }

    @Override
    public void onReset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1166463)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1166463);
            return;
        }

        // The date picker starts from the current date and uses params.dateType as its theme; the
        // range and display values are passed through unchanged to DateChooseBuilder.
        final Bundle args = DateChooseBuilder.create(dateHelper.currentDate)
                .setTheme(params.dateType)
                .setDefaultRange("2012-01-01", 15)
                .setDisplayRange(31, 8, 12, 10)
                .setShowToday(true)
                .toBundle();
        Intent intent = new Intent();
        intent.setClass(getContext(), LandscapeChoiceMutilTypeDateActivity.class);
        intent.putExtras(args);
        // The picker runs as a separate activity; its result comes back through the DateCell event
        // handled in onEventMainThread.
        startActivity(intent);
        presenter.onStart2();
        EventTracker.writeClickWithArgs("c_28pul1h", "b_moviepro_lzra22f3_mc");
    }

    /**
     * Keeps the tab strip, the presenter's mode and, in interactive mode, the marker on the same
     * index.
     */
    public final void selectIndex(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, 415548)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, 415548);
            return;
        }

        scrollComponent.setSelectedIndex(index);
        presenter.setMode(index);
        // trendChart exists only in interactive mode, so the marker is updated only then.
        if (!params.readOnly) {
            trendChart.setSelectedIndex(index);
        }
    }

    @Override
    public void onItemClick(int position) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, 11278810)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, 11278810);
            return;
        }

        // Clicks before any data has loaded are ignored; the tab selection and mode then stay as
        // they were.
        if (ListUtils.isEmpty(presenter.getData())) {
            return;
        }

        // Stored on the shared params so the chosen tab survives with them; createPresenter reads
        // selectedIndex from the same object.
        params.selectedIndex = position;
        selectIndex(position);
        // The chart is rebuilt from the full list because the presenter's new mode changes which
        // values the data sets hold.
        LineData lineData = presenter.createChartData(presenter.getData(), getResources());
        renderChart(lineData);
        presenter.onEvent(scrollComponent.getSelectedName(), params.readOnly);
        // The tracking page id depends on params.dateType; the item name sent is the newly
        // selected tab's name.
        if (params.dateType == 25) {
            EventTracker.writeClickWithArgs("c_2ctnexo", "b_moviepro_x6avek1k_mc", "item", scrollComponent.getSelectedName());
        } else {
            EventTracker.writeClickWithArgs("c_28pul1h", "b_moviepro_x6avek1k_mc", "item", scrollComponent.getSelectedName());
        }
    }

    @Override
    public void showError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, 2743443)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, 2743443);
            return;
        }

        super.showError(throwable);
        // Re-registers the tab click listener so the strip stays usable after a failed load.
        scrollComponent.setItemClickListener(this);
        if (listener != null) {
            listener.showError(throwable);
        }
    }

    public final void addCinemaTag(int index, boolean isFlagged, String name) {
        // The boolean is boxed as a Byte, 1 or 0, for the dispatch call.
        if (PatchProxy.isSupport(new Object[]{new Integer(index), new Byte(isFlagged ? (byte) 1 : (byte) 0), name}, this, changeQuickRedirect, 12005158)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), new Byte(isFlagged ? (byte) 1 : (byte) 0), name}, this, changeQuickRedirect, 12005158);
            return;
        }

        int margin = DensityUtils.dp2px(10);
        // Colours cycle through ChartUtils.lineColors by index modulo its length, so with N
        // colours the tag at index N reuses the first colour.
        int color = getResources().getColor(ChartUtils.lineColors[index % ChartUtils.lineColors.length]);
        View child = createTagView(isFlagged, color, name);
        // Tags take their height from a dimension resource and their width from their text.
        topTagsLayout.addView(child, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, getResources().getDimensionPixelOffset(R.dimen.c4)));
        LinearWrapLayout.WrapLayoutParams params = (LinearWrapLayout.WrapLayoutParams) child.getLayoutParams();
        params.rightMargin = margin;
        params.bottomMargin = margin;
        child.setLayoutParams(params);
        // The index stored as the view's tag is read back in onTagClicked to tell the presenter
        // which series to toggle.
        child.setTag(index);
        // Clicks go to this fragment's onClick, which forwards only ColorBorderText views to
        // onTagClicked.
        child.setOnClickListener(this);
    }

    /**
     * Must run before anything touches the chart, tag layouts, detail container or title, which
     * onViewCreated does right after calling it.
     */
    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 2947119)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 2947119);
            return;
        }

        lineChart = (MovieLineChart) view.findViewById(R.id.akd);
        topTagsLayout = (LinearWrapLayout) view.findViewById(R.id.aic);
        bottomTagsLayout = (LinearWrapLayout) view.findViewById(R.id.aid);
        tagsSection = view.findViewById(R.id.ais);
        detailContainer = (BorderLinearLayout) view.findViewById(R.id.aig);
        titleView = (TextView) view.findViewById(R.id.c2d);
    }

    public void onCustomDateSelected(CustomDate customDate) {
        if (PatchProxy.isSupport(new Object[]{customDate}, this, changeQuickRedirect, 14574231)) {
            PatchProxy.accessDispatch(new Object[]{customDate}, this, changeQuickRedirect, 14574231);
            return;
        }

        params.customDate = customDate;
        // The new date is derived from the controller's current and limit dates, the chosen date
        // type and the start time in milliseconds, together with the presenter's date parameters.
        CustomDate date = DateUtils.updateDateRange(dateHelper.currentDate, dateHelper.limitDate, customDate.dateType, customDate.startCalendar.getTimeInMillis(), presenter.dateParams, false);
        presenter.currentDate = date;
        // The x-axis formatter is switched to the new date type only once renderChart or chart
        // styling has installed a CompareDateAxisFormatter.
        IAxisValueFormatter formatter = lineChart.getXAxis().getValueFormatter();
        if (formatter instanceof CompareDateAxisFormatter) {
            ((CompareDateAxisFormatter) formatter).setDateType(date.dateType);
        }
        presenter.setLoading(false);
    }

    @Override
    public CompareBoxPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 5584293)) {
            return (CompareBoxPresenter) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 5584293);
        }

        // Uses the date, ids, names and selected index from params, so params must already be set
        // by onCreate.
        return new CompareBoxPresenter(params.customDate, params.values, params.names, params.selectedIndex, getActivity());
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 2571184)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 2571184);
            return;
        }

        if (v instanceof ColorBorderText) {
            onTagClicked(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5118649)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, 5118649);
            return;
        }

        // params is assigned before super.onCreate runs; createPresenter and later callbacks use
        // it without null checks, so the fragment expects arguments from createArguments.
        arguments = getArguments();
        if (arguments != null) {
            params = (CompareParams) arguments.getSerializable("data");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 2216842)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, 2216842);
        }

        // The base content view is placed inside the inflated header layout, below the date view
        // and tab strip, and the header becomes the fragment's root view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.ih, container, false);
        dateView = (DateView) headerView.findViewById(R.id.vb);
        scrollComponent = (HorizontalScrollComponent) headerView.findViewById(R.id.bek);
        // Requires the presenter to exist already, since the date controller and current date come
        // from it.
        dateHelper = presenter.dateView;
        dateHelper.setSelectedDate(presenter.currentDate);
        dateHelper.addDateView(dateView, dateView);
        // Date picks from the controller come back through onDateSelected and onCustomDateSelected
        // on this fragment.
        dateHelper.setSelectListener(this);
        headerView.addView(view);
        return headerView;
    }

    @Override
    public void onDateSelected(CustomDate date, boolean force) {
        if (PatchProxy.isSupport(new Object[]{date, new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5379888)) {
            PatchProxy.accessDispatch(new Object[]{date, new Byte(force ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 5379888);
            return;
        }

        presenter.setLoading(false);
    }

    @Override
    public void onScrolled(int scrollX, View view) {
        if (PatchProxy.isSupport(new Object[]{new Integer(scrollX), view}, this, changeQuickRedirect, 4210595)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(scrollX), view}, this, changeQuickRedirect, 4210595);
            return;
        }

        // Mirrors a horizontal scroll position from another view onto the tab strip; the vertical
        // offset is always 0.
        scrollComponent.scrollTo(scrollX, 0);
    }

    public void onEventMainThread(DateCell ev) {
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, 9729771)) {
            PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, 9729771);
            return;
        }

        // Events for other date types are ignored. The date is stored on the presenter, and the
        // x-axis formatter and the marker, when present, are switched to the new date type.
        if (ev.index == params.dateType) {
            CustomDate date = presenter.currentDate = ev.date;
            dateHelper.setSelectedDate(date);
            IAxisValueFormatter formatter = lineChart.getXAxis().getValueFormatter();
            if (formatter instanceof CompareDateAxisFormatter) {
                ((CompareDateAxisFormatter) formatter).setDateType(dateHelper.currentDate.dateType);
            }
            if (trendChart != null) {
                ((CinemaCompareMarkerView) trendChart).setDateType(dateHelper.currentDate.dateType);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 172053)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, 172053);
            return;
        }

        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Runs after bindViews, since titleView is null until then.
        titleView.setText(getTitleText());
        if (params.readOnly) {
            // In read-only mode the empty-state view is switched to status 1 before any data
            // arrives.
            emptyStatus.setStatus(1);
        }
        scrollComponent.setItemClickListener(this);
        // The tabs are filled before scrolling to the presenter's mode, so the item to scroll to
        // exists.
        FilterData data = buildFilterData();
        setFilterData(data);
        scrollComponent.smoothScrollToItem(presenter.getMode());
        // Styling comes first; the marker mode, width and formatter checks below act on the chart
        // it configures.
        ChartUtils.styleLineChart(lineChart, getResources(), getActivity());
        lineChart.setMarkerMode(MovieLineChart.MarkerMode.MUT_TOP);
        // Caps the marker's width at 186dp, converted to pixels for the current density.
        lineChart.getMarkerData().maxWidth = DensityUtils.dp2px(186);
        IAxisValueFormatter formatter = lineChart.getXAxis().getValueFormatter();
        if (formatter instanceof CompareDateAxisFormatter) {
            ((CompareDateAxisFormatter) formatter).setDateType(dateHelper.currentDate.dateType);
        }
        adjustChartHeight();

        // Read-only mode gets a touch-disabled tip chart; otherwise the marker and value listener
        // are set up, which is where trendChart gets created.
        if (params.readOnly) {
            setupTipMode();
        } else {
            initChartListeners(view);
        }
        // Runs last, so in interactive mode trendChart already exists when selectIndex updates it.
        selectIndex(presenter.getMode());

    }

    public FilterData buildFilterData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 820989)) {
            return (FilterData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 820989);
        }

        FilterData data = new FilterData();
        data.labels = getResources().getStringArray(R.array.d);
        // The default index of 0 is overridden right after in onViewCreated, where selectIndex
        // applies the presenter's mode.
        data.defaultIndex = 0;
        return data;

    }

    /**
     * The item carries the checked state as colour and selection data, and the view itself is
     * marked selected to match it.
     */
    public View createTagView(boolean checked, int color, String name) {
        if (PatchProxy.isSupport(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0), new Integer(color), name}, this, changeQuickRedirect, 11117356)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0), new Integer(color), name}, this, changeQuickRedirect, 11117356);
        }

        ColorBorderText.ColorBorderItem item = new ColorBorderText.ColorBorderItem();
        item.color = color;
        item.name = name;
        item.selected = checked;
        ColorBorderText text = new ColorBorderText(getContext());
        text.setData(item);
        text.setSelected(checked);
        return text;
    }

    public final TextView createLegendTextView(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, 15626779)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, 15626779);
        }

        TextView textView = new TextView(getContext());
        // setTextSize with a single float uses scaled pixels, so the legend text is 10sp.
        textView.setTextSize(10);
        textView.setTextColor(getResources().getColor(R.color.j_));
        textView.setText(name);
        return textView;
    }

    public final void adjustChartHeight() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 937634)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 937634);
            return;
        }

        // chart height follows the shorter screen side at 16:9
        int width = (AppConfig.screenWidth <= AppConfig.screenHeight) ? AppConfig.screenWidth : AppConfig.screenHeight;
        // For a 1080 by 1920 screen the shorter side is 1080, giving 1080 * 9 / 16 = 607 after
        // integer division.
        int height = (width * 9) / 16;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lineChart.getLayoutParams();
        params.height = height;
        lineChart.setLayoutParams(params);
    }

    public void initMarker() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14914714)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14914714);
            return;
        }

        Context context = getContext();
        // Builds the marker from its layout and hands the same object to the chart, so trendChart
        // and the chart's marker are one view.
        trendChart = new CinemaCompareMarkerView(context, R.layout.ww);
        lineChart.setMarker((CinemaCompareMarkerView) trendChart);
        // When AppConfig.hasHeteromorphismScreen reports true, the chart gets 12dp side margins; a
        // null context skips this step.
        if (context != null && AppConfig.hasHeteromorphismScreen(context)) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lineChart.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(12.0f);
            layoutParams.rightMargin = DensityUtils.dp2px(12.0f);
            lineChart.setLayoutParams(layoutParams);
        }
        ((CinemaCompareMarkerView) trendChart).setDateType(dateHelper.currentDate.dateType);
    }

    public final void initChartListeners(final View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 7453656)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 7453656);
            return;
        }

        // The hover formatter is set before the marker is created and attached.
        lineChart.setMarkerConvert(new CinemaBoxHoverFormatter());
        initMarker();
        view.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                int[] ints = new int[2];
                scrollComponent.getLocationOnScreen(ints);
            }
        });
        // Selecting a value on the chart calls presenter.onStop2; clearing the selection does
        // nothing.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                presenter.onStop2();
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    public void setupTipMode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1044630)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1044630);
            return;
        }

        // Touch is off, so no value can be selected, and the container click below is the only
        // interaction.
        lineChart.setTouchEnabled(false);
        // The tip marker appears only until the presenter records that it has been shown.
        lineChart.setTipMarkerEnable(!presenter.isTipShown());
        lineChart.getTipMarkerData().text = getString(R.string.als);
        detailContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After opening the detail screen, the tip is marked as shown and hidden, so it
                // will not come back once the presenter has stored that.
                jumpToDetail();
                presenter.markTipShown();
                lineChart.setTipMarkerEnable(false);
                presenter.onDestroy2();
            }
        });
        // The date selector is hidden, so the read-only chart keeps the date given in params.
        dateView.setVisibility(View.GONE);
    }

    public void onTagClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 14108344)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 14108344);
            return;
        }

        // The new state is the inverse of the view's own selected flag, which createTagView
        // starts at the checked value passed to it.
        boolean isFlagged = !view.isSelected();
        view.setSelected(isFlagged);
        // The index was stored by addCinemaTag; the unboxing cast assumes the tag was always set
        // there.
        int index = (int) view.getTag();
        presenter.setChecked(index, isFlagged);
        // The whole chart is rebuilt, and renderChart refits the axis maximum to the series that
        // are still checked.
        LineData data = presenter.createChartData(presenter.getData(), getResources());
        renderChart(data);
    }

    public void reload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 14774115)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 14774115);
            return;
        }

        reloadData();
    }

    @Override
    public int getReportType() {
        return 1;
    }

    public void setListener(TrendFragmentListener listener) {
        this.listener = listener;
    }

    public void jumpToDetail() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7715633)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7715633);
            return;
        }

        // The detail screen receives the same ids and names this fragment was created with.
        moduleManager.openCompareDetail(getContext(), params.values, params.names);
    }

    @Override
    public View createContentView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2784616)) {
            return (View) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2784616);
        }

        // Inflated without a parent, so the layout's root params are applied only when the base
        // class adds the view.
        return getHostActivity().layoutInflater.inflate(R.layout.mi, null);
    }

    @Override
    public int getEmptyImageRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16283343)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16283343);
        }

        return R.drawable.zw;
    }

    @Override
    public int getImageMarginTop() {
        return 44;
    }

    /**
     * Lets a host follow loads. onDataUpdated receives each new list with presenter.unit as the
     * title argument, and showError receives each load failure after the fragment shows it.
     */
    public interface TrendFragmentListener {

        void onDataUpdated(List<CompareBusinessBox> data, String title);

        void showError(Throwable throwable);
    }

    /**
     * Tab labels and the initially selected index that setFilterData turns into the tab strip's
     * data.
     */
    public static class FilterData extends FilterScrollBase.FilterData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String[] labels;
        public int defaultIndex;
    }

    /**
     * Serializable so that it can travel in the fragment's arguments Bundle. customDate and
     * selectedIndex are also updated at runtime by the date and tab callbacks, and dateType drives
     * the date theme, which DateCell events are accepted and which tracking page is used.
     */
    public static class CompareParams implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public CustomDate customDate;
        public ArrayList<Integer> values;
        public ArrayList<String> names;
        public boolean readOnly;
        public int selectedIndex;
        public int dateType;
    }


    public float computeAxisMaxValue(LineData dataSets) {
        if (PatchProxy.isSupport(new Object[]{dataSets}, this, changeQuickRedirect, 6180724)) {
            return (float) PatchProxy.accessDispatch(new Object[]{dataSets}, this, changeQuickRedirect, 6180724);
        }

        // The maximum comes from ChartUtils over every data set in the LineData.
        return ChartUtils.computeAxisMax(dataSets.getDataSets());
    }

    public String getTitleText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7614199)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7614199);
        }

        return getString(R.string.ho);
    }
}
