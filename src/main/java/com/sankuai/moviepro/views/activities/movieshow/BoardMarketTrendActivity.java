/*
 * Draws a line chart of per-movie screening-share or seat-rate trends over a chosen date range,
 * with a legend of movies under it that toggles which lines are drawn. ShowRatePresenter loads the
 * data and answers through setData, showEmpty or showError. setData stores the response lists,
 * builds one LineDataSet per movie with addShowRateLines or addSeatRateLines and addLine, then
 * rebuilds the legend; styleDescItem narrows the chart to the selected lines. Touching the chart
 * records selectedIndex, and the values at that x position, sorted highest first, go to the
 * MultiLineMarkerView. Most methods first ask PatchProxy.isSupport and, when it returns true, hand
 * the call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.sankuai.moviepro.views.activities.movieshow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateFormatUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ToastUtils2;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.config.AppConfig;
import com.sankuai.moviepro.datechoose.DateChooseEvent;
import com.sankuai.moviepro.datechoose.DateChooserBuilder;
import com.sankuai.moviepro.datechoose.bean.ChooseDate;
import com.sankuai.moviepro.eventbus.events.AreaChangeEvent;
import com.sankuai.moviepro.model.entities.board.MovieShowSeatRate;
import com.sankuai.moviepro.model.entities.movie.SeatRateInfoTrend;
import com.sankuai.moviepro.model.entities.movie.SeatRateInfoTrendList;
import com.sankuai.moviepro.model.entities.movie.ShowRateInfoTrend;
import com.sankuai.moviepro.model.entities.movie.ShowRateInfoTrendList;
import com.sankuai.moviepro.model.restapi.RetrofitException;
import com.sankuai.moviepro.modules.analyse.AnalyticsTracker;
import com.sankuai.moviepro.mvp.presenters.movieshow.ShowRatePresenter;
import com.sankuai.moviepro.mvp.views.showrate.ShowRateView;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.customviews.BoardMarketChoiceView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.ChartXAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.MultiLineMarkerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Description ：排片大盘的趋势折线图页面
 */
public class BoardMarketTrendActivity extends BaseActivity implements View.OnClickListener, ShowRateView, BoardMarketChoiceView.ConditionSelectedListener{

    /**
     * Static and shared by every instance; each PatchProxy check in the outer class passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Movie list from the latest response; entry i names line i, and buildXValues turns it into
     * the legend names, so it must be at least as long as the trend list being drawn.
     */
    public List<MovieShowSeatRate> showRates;
    /**
     * Filled from a seat-rate response; entry i holds the daily rates for showRates entry i.
     */
    public List<SeatRateInfoTrendList> seatRateTrends;
    /**
     * Filled from a show-rate response; entry i holds the daily shares for showRates entry i.
     */
    public List<ShowRateInfoTrendList> showRateTrends;
    public MovieLineChart lineChart;
    public MultiLineMarkerView markerView;
    /**
     * Every line built by the last buildLineData, in legend order; refreshChartSelection picks
     * from it by legend child index, so its order must match descLayout's children.
     */
    public List<ILineDataSet> dataSets = new ArrayList<>();
    /**
     * Date labels for the x axis; addLine places entry i of each line at x = i, so this size fixes
     * how many entries each line gets.
     */
    public List<String> xValues;
    public LinearWrapLayout descLayout;
    public ShowRatePresenter presenter;
    public BoardMarketChoiceView choiceView;
    public TextView dateView, emptyView;
    /**
     * x index of the last highlighted point, or -1 when nothing is highlighted; setData and
     * onDescItemClick use it to refresh the marker after the data or selection changes.
     */
    public int selectedIndex = -1;
    // 影片名与影片ID的分隔符
    public String separator = "%";
    /**
     * Hidden together with the legend when there is nothing to draw, and shown again by setData.
     */
    public FrameLayout lineChartContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView so the window is full screen from its
        // first layout.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setTheme(R.style.LowerTheme);
        setContentView(R.layout.activity_largecap_trend);
        // Created before initViews, which reads the presenter's condition and mode to set up the
        // choice view.
        presenter = new ShowRatePresenter(this);
        initViews();
        initTitle();

        // The view is attached before the first load so the presenter has somewhere to deliver
        // results; the loading dialog shown here is dismissed by setData, showEmpty or showError.
        presenter.attachView(this);
        LoadingHelper.show(getSupportFragmentManager());
        presenter.loadData(false);
    }

    private void initTitle() {
        setToolbarTitle(getString(R.string.market_paipian_trend));
    }

    private void initViews() {
        lineChart = (MovieLineChart) findViewById(R.id.linechart);
        // On large screens the chart gets 24dp margins on both sides.
        if (AppConfig.isLargeScreen(this)) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lineChart.getLayoutParams();
            params.leftMargin = DensityUtils.dp2px(24f);
            params.rightMargin = DensityUtils.dp2px(24f);
            lineChart.setLayoutParams(params);
        }
        markerView = new MultiLineMarkerView(this, R.layout.markerview_mutil_line);
        lineChart.setMarker(markerView);
        lineChart.setMarkerMode(MovieLineChart.MarkerMode.MUT_TOP);
        dateView = (TextView) findViewById(R.id.tv_date);
        choiceView = (BoardMarketChoiceView) findViewById(R.id.choice_view);
        choiceView.setAreaText(getString(R.string.label_country));
        choiceView.setCondition(presenter.getCondition(), !presenter.isShowRate());
        descLayout = (LinearWrapLayout) findViewById(R.id.lwl_desc);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        lineChartContainer = (FrameLayout) findViewById(R.id.fl_linechart);
        ChartUtils.initLineChart(lineChart, getResources(), this);
        resizeChart();
        initChartTouch();
        dateView.setOnClickListener(this);
        choiceView.setConditionSelectedListener(this);
        // Page 3 is the same value the AreaChangeEvent handler accepts, so area events from other
        // pages are ignored here.
        choiceView.setPage(3);
        choiceView.setChoiceCityFullScreen(true);
    }

    private void initChartTouch() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9e0d1032a0088eda1317c56337835e36", 4611686018427387904L)) {
            // On each touch event the point under the finger becomes a Highlight for
            // onChartHighlight; returning false lets the chart still handle the touch itself.
            lineChart.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Highlight hl = lineChart.getHighlightByTouchPoint(event.getX(), event.getY());
                    onChartHighlight(hl);
                    return false;
                }
            });
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9e0d1032a0088eda1317c56337835e36");
        }
    }

    /**
     * A null highlight, such as a touch away from any point, resets selectedIndex to -1 and leaves
     * the marker as it was. Otherwise the x value is cast to an index, for example 4.0 to 4, which
     * works because addLine places entry i at x = i.
     */
    private void onChartHighlight(Highlight hl) {
        if (!PatchProxy.isSupport(new Object[]{hl}, this, changeQuickRedirect, false, "2faf7390a9ddbdb61e0ebc0848e7945e", 4611686018427387904L)) {
            if (hl != null) {
                selectedIndex = (int) hl.getX();
                showValuesAt(selectedIndex, true);
            } else {
                selectedIndex = -1;
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{hl}, this, changeQuickRedirect, false, "2faf7390a9ddbdb61e0ebc0848e7945e");
        }
    }


    /**
     * Each of the four reload callbacks shows the loading dialog and delegates to the presenter;
     * setData, showEmpty or showError later dismiss the dialog.
     */
    @Override
    public void reloadData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b7ac0cf8c4dbcf1e6b09f8236d53b80", 4611686018427387904L)) {
            LoadingHelper.show(getSupportFragmentManager());
            presenter.reloadData();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b7ac0cf8c4dbcf1e6b09f8236d53b80");
        }
    }

    @Override
    public void refreshBoard() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7685bcbd0f4c0c7bab6f4045e8dbf097", 4611686018427387904L)) {
            LoadingHelper.show(getSupportFragmentManager());
            presenter.refreshBoard();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7685bcbd0f4c0c7bab6f4045e8dbf097");
        }
    }

    @Override
    public void refreshShowRate() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4c73f9f52b254d8bfd738295d84845e4", 4611686018427387904L)) {
            LoadingHelper.show(getSupportFragmentManager());
            presenter.refreshShowRate();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4c73f9f52b254d8bfd738295d84845e4");
        }
    }

    @Override
    public void refreshAll() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94d506cae9e8fe612538caf945a68444", 4611686018427387904L)) {
            LoadingHelper.show(getSupportFragmentManager());
            presenter.refreshAll();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94d506cae9e8fe612538caf945a68444");
        }
    }


    /**
     * Builds one TrendItem for each line currently on the chart, which after refreshChartSelection
     * means only the selected lines, reading each line's entry at index. The list is sorted by
     * value and handed to the marker together with the current x labels and line data.
     */
    private void showValuesAt(int index, boolean fromUser) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(index), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6a184d484e741f4d8c793f526a8cb726", 4611686018427387904L)) {
            List<TrendItem> list = new ArrayList<>();
            List<ILineDataSet> sets = lineChart.getLineData().getDataSets();
            for (int i = 0; i < sets.size(); i++) {
                ILineDataSet set = sets.get(i);
                // If any line has no entry at this index, the method returns without updating the
                // marker, so a stale index leaves the previous marker contents in place.
                if (set.getEntryCount() > index) {
                    int lineIndex = set.j();
                    float value = set.getEntryForIndex(index).b();
                    // NaN compares false here, so a day with no data gets an empty label, as does
                    // a zero; for example 12.5 becomes "12.5" and NaN becomes "".
                    String valueStr = value > 0 ? Float.toString(value) : "";
                    // Only the part before the separator is used as the display name.
                    String name = set.getLabel().split(separator)[0];
                    list.add(new TrendItem(name, valueStr, value, lineIndex));
                } else {
                    return;
                }
            }
            // Descending by value. Float.compare ranks NaN above every number, so values 3.0, NaN
            // and 7.5 end up ordered NaN, 7.5, 3.0.
            Collections.sort(list, new ValueComparator());
            bindChartData(xValues, lineChart.getLineData(), list);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), new Byte(fromUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6a184d484e741f4d8c793f526a8cb726");
        }
    }

    /**
     * Hands the labels, the sorted items and the line data to the marker; it does not invalidate
     * the chart itself.
     */
    private void bindChartData(List<String> xValueList, LineData data, List<TrendItem> dataList) {
        if (!PatchProxy.isSupport(new Object[]{xValueList, data, dataList}, this, changeQuickRedirect, false, "8672a9d1eee7cb1d386595a1c655b5ec", 4611686018427387904L)) {
            markerView.setXValueList(xValueList);
            markerView.setTrendData(dataList);
            markerView.setDataSets(data);
        } else {
            PatchProxy.accessDispatch(new Object[]{xValueList, data, dataList}, this, changeQuickRedirect, false, "8672a9d1eee7cb1d386595a1c655b5ec");
        }
    }

    /**
     * 重设图表高度为屏幕短边的 9/16
     */
    private void resizeChart() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) lineChart.getLayoutParams();
        // The short side of the screen is used, multiplying before dividing; for a 1080x1920
        // screen the height is 1080 * 9 / 16 = 607, with the integer division dropping the .5.
        layoutParams.height = (AppConfig.screenWidth > AppConfig.screenHeight ? AppConfig.screenHeight : AppConfig.screenWidth) * 9 / 16;
        lineChart.setLayoutParams(layoutParams);
    }

    /**
     * Hides the legend and the chart area; the empty view keeps whatever icon and text were last
     * set, which showError sets right after calling this.
     */
    @Override
    public void showEmpty() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "416d3e0c2bb54eaa3148f18ccef0f52a", 4611686018427387904L)) {
            LoadingHelper.dismiss(getSupportFragmentManager());
            emptyView.setVisibility(View.VISIBLE);
            descLayout.setVisibility(View.GONE);
            lineChartContainer.setVisibility(View.GONE);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "416d3e0c2bb54eaa3148f18ccef0f52a");
        }
    }

    @Override
    public void showError(Throwable e) {
        LoadingHelper.dismiss(getSupportFragmentManager());
        showEmpty();
        // Only a RetrofitException whose kind is 1 gets the server-error icon and text; any other
        // throwable, including non-Retrofit ones, gets the network-error pair.
        if (e instanceof RetrofitException && ((RetrofitException) e).kind == 1) {
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.component_get_lost_new, 0, 0);
            emptyView.setText(getString(R.string.error_server));
        } else {
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.component_network_error_new, 0, 0);
            emptyView.setText(getString(R.string.error_net));
        }
    }

    @Override
    public void setData(Object data) {
        // For an object of neither response type, the stored lists are left as they were and the
        // chart is rebuilt from them.
        if (!PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "a811f4961d9f4e352ae32de74fa280c3", 4611686018427387904L)) {
            LoadingHelper.dismiss(getSupportFragmentManager());
            emptyView.setVisibility(View.GONE);
            descLayout.setVisibility(View.VISIBLE);
            lineChartContainer.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.VISIBLE);
            if (data instanceof SeatRateInfoTrend) {
                seatRateTrends = null;
                SeatRateInfoTrend trend = (SeatRateInfoTrend) data;
                showRates = trend.movieShowRateBoxes;
                seatRateTrends = ((SeatRateInfoTrend) data).movieSeatShowRateVOs;
                lineChart.getAxisLeft().e((float) presenter.getMaxSeatRate(seatRateTrends));
            } else if (data instanceof ShowRateInfoTrend) {
                showRateTrends = null;
                ShowRateInfoTrend trend = (ShowRateInfoTrend) data;
                showRates = trend.movieShowRateBoxes;
                showRateTrends = ((ShowRateInfoTrend) data).movieRateInfoVOs;
                lineChart.getAxisLeft().e(presenter.getMaxShowRate(showRateTrends));
            }
            // buildLineData has to run before the two axis calls that follow, because it replaces
            // xValues, which they read.
            lineChart.setData(buildLineData());
            lineChart.getXAxis().a(new ChartXAxisFormatter(xValues));
            lineChart.getXAxis().a(ChartUtils.getLabelCount(xValues.size()), false);
            // Legend names come from showRates in the same order as the lines, so legend child i
            // matches dataSets entry i. Building the legend selects the first three items and,
            // through styleDescItem, replaces the full LineData set above with only the selected
            // lines.
            final List<String> names = buildXValues();
            buildDescItems(names);
            lineChart.invalidate();
            // A point highlighted before the reload is shown again at the same x index in the new
            // data.
            if (selectedIndex != -1) {
                showValuesAt(selectedIndex, false);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "a811f4961d9f4e352ae32de74fa280c3");
        }
    }

    @Override
    public void onClick(View v) {
        // Legend items and the date text share this listener and are told apart by view id.
        switch (v.getId()) {
            case R.id.ll_desc_root:
                onDescItemClick(v);
                break;
            case R.id.tv_date:
                // Request code 5 is the same code the DateChooseEvent handler checks, so only
                // answers to this request reload the chart.
                Bundle bundle = DateChooserBuilder.create(presenter.dateHelper.currentDate)
                        .setRequestCode(5)
                        .setMinDate("2015-04-01", 60)
                        .setRealTimeEnabled(false)
                        .setLimits(30, 0, 0, 0)
                        .setTabsEnabled(false, false, false, false, true)
                        .setCompareEnabled(false)
                        .build();
                navigator.open(this, bundle);
                // Logged under this page's cid from getPageCid.
                AnalyticsTracker.logClick(getPageCid(), "b_ZTX9m");
                break;
            default:
                break;
        }
    }

    /**
     * Counts legend children with the selected flag set; that flag alone decides which lines
     * refreshChartSelection keeps, so a freshly built legend counts 3 when it has at least three
     * movies.
     */
    private int countSelectedItems() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ca2591f1a18eb5e2254945e9a9a61b67", 4611686018427387904L)) {
            final int descChildCount = descLayout.getChildCount();
            int count = 0;
            for (int i = 0; i < descChildCount; i++) {
                count += descLayout.getChildAt(i).isSelected() ? 1 : 0;
            }
            return count;
        } else {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ca2591f1a18eb5e2254945e9a9a61b67");
        }
    }

    private void onDescItemClick(View v) {
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "9b1ef3d36a502cb8c7cdac4aa7aa0f0c", 4611686018427387904L)) {
            // At most 10 lines can be selected: with 10 selected, selecting another only shows a
            // toast, while deselecting is still allowed.
            if (countSelectedItems() == 10 && !v.isSelected()) {
                ToastUtils2.show(this, getString(R.string.tip_movie_choose_num), 0);
                return;
            }
            // Position tag set in buildDescItems; it picks the line colour in styleDescItem.
            int position = (int) v.getTag(R.id.tag_first);
            // The flag is flipped before styleDescItem because that method reads it to choose
            // colours and to rebuild the chart data.
            v.setSelected(!v.isSelected());
            styleDescItem(v, position);
            lineChart.invalidate();
            // With no highlighted point yet, the marker is filled for index 0 so it reflects the
            // new selection.
            if (selectedIndex == -1) {
                selectedIndex = 0;
            }
            showValuesAt(selectedIndex, false);
        } else {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "9b1ef3d36a502cb8c7cdac4aa7aa0f0c");
        }
    }

    /**
     * A selected item gets the line colour at position modulo the colour count, so with N colours
     * position N wraps back to the first; an unselected item is greyed out in both its swatch and
     * its name.
     */
    private void styleDescItem(View v, int position) {
        if (!PatchProxy.isSupport(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, "fb4c5e3664752b84f964e01f6028c454", 4611686018427387904L)) {
            View line = v.findViewById(R.id.line);
            TextView nameView = (TextView) v.findViewById(R.id.tv_name);
            if (v.isSelected()) {
                line.setBackgroundColor(getResources().getColor(ChartUtils.lineColors[position % ChartUtils.lineColors.length]));
                nameView.setTextColor(getResources().getColor(R.color.hex_222222));
            } else {
                int color = getResources().getColor(R.color.hex_eeeeee);
                line.setBackgroundColor(color);
                nameView.setTextColor(color);
            }
            // Each call rebuilds the chart data, so building a legend of n movies rebuilds it n
            // times, the last time with every item already styled.
            refreshChartSelection();
        } else {
            PatchProxy.accessDispatch(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, "fb4c5e3664752b84f964e01f6028c454");
        }
    }

    /**
     * Filters dataSets by the selected flag of the legend child at the same index and replaces the
     * chart data with the result; it does not invalidate, and its callers redraw afterwards. It
     * does nothing while descLayout is null.
     */
    private void refreshChartSelection() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1129059bc7176c68e3e4123a90416152", 4611686018427387904L)) {
            if (descLayout != null) {
                int len = descLayout.getChildCount();
                List<ILineDataSet> list = new ArrayList<>();
                for (int i = 0; i < len; i++) {
                    if (descLayout.getChildAt(i).isSelected()) {
                        list.add(dataSets.get(i));
                    }
                }
                LineData data = new LineData(list);
                lineChart.setData(data);
            }
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1129059bc7176c68e3e4123a90416152");
        }
    }

    private void buildDescItems(List<String> names) {
        if (!PatchProxy.isSupport(new Object[]{names}, this, changeQuickRedirect, false, "b5f9fc635ae29ecc05930b86709afd4a", 4611686018427387904L)) {
            // Old items are removed first so the legend holds exactly one item per name.
            descLayout.removeAllViews();
            LinearWrapLayout.LayoutParams params = new LinearWrapLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for (int i = 0; i < names.size(); i++) {
                View v = layoutInflater.inflate(R.layout.item_boardmarket_trend_desc, descLayout, false);
                TextView nameView = (TextView) v.findViewById(R.id.tv_name);
                String name = names.get(i);
                nameView.setText(name.split(separator)[0]);
                // The first tag holds the position used for colour and line matching; the second
                // holds the full name with its ID.
                v.setTag(R.id.tag_first, i);
                v.setTag(R.id.tag_second, name);
                // Only positions 0, 1 and 2 start selected, so at most three lines are drawn after
                // a reload.
                v.setSelected(i + 1 <= 3);
                v.setOnClickListener(this);
                descLayout.addView(v, params);
                styleDescItem(v, i);
            }
            lineChart.invalidate();
        } else {
            PatchProxy.accessDispatch(new Object[]{names}, this, changeQuickRedirect, false, "b5f9fc635ae29ecc05930b86709afd4a");
        }
    }

    /**
     * Returns one "movieName%movieId" string per showRates entry, in list order; for example a
     * movie named A with ID 42 gives "A%42".
     */
    private List<String> buildXValues() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1333d5cb4b3b6d169ce3516539e909e5", 4611686018427387904L)) {
            List<String> names = new ArrayList<>();
            for (int i = 0; i < showRates.size(); i++) {
                MovieShowSeatRate item = showRates.get(i);
                names.add(item.movieName + separator + item.movieId);
            }
            return names;
        } else {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1333d5cb4b3b6d169ce3516539e909e5");
        }
    }

    private LineData buildLineData() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b782762eaafe15f5d6425b138df78749", 4611686018427387904L)) {
            // The labels for the presenter's current date type and range are copied into a new
            // list, so the previous xValues is replaced rather than changed in place.
            List<String> rawXValues = ChartUtils.getDateLabels(presenter.dateHelper.currentDate.dateType, presenter.dateHelper.currentDate);
            xValues = new ArrayList<>();
            for (int i = 0; i < rawXValues.size(); i++) {
                xValues.add(rawXValues.get(i));
            }
            List<ILineDataSet> list = new ArrayList<>();
            // The presenter's mode decides which stored trend list supplies the lines.
            if (presenter.isShowRate()) {
                addShowRateLines(list);
            } else {
                addSeatRateLines(list);
            }
            LineData data = new LineData(list);
            data.setDrawValues(true);
            // dataSets is cleared and refilled with the same lines, in the same order, so legend
            // indexes keep matching.
            dataSets.clear();
            dataSets.addAll(list);
            return data;
        } else {
            return (LineData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b782762eaafe15f5d6425b138df78749");
        }
    }

    private void addSeatRateLines(List<ILineDataSet> list) {
        if (!PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "53a0cf220d71d419af142e9d133c6970", 4611686018427387904L)) {
            // The loop runs over the trend list but also reads showRates at the same index, so
            // showRates must be at least as long; i also serves as the line's style index.
            for (int i = 0; i < seatRateTrends.size(); i++) {
                MovieShowSeatRate show = showRates.get(i);
                List<MovieShowSeatRate> trendList = seatRateTrends.get(i).rateList;
                addLine(i, show.movieName, list, trendList);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "53a0cf220d71d419af142e9d133c6970");
        }
    }

    private void addShowRateLines(List<ILineDataSet> list) {
        if (!PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "dc1dc7172f247436a5b4f9083d9580a3", 4611686018427387904L)) {
            // Same pairing rule as the seat-rate lines: trend entry i is drawn under the name of
            // showRates entry i.
            for (int i = 0; i < showRateTrends.size(); i++) {
                MovieShowSeatRate show = showRates.get(i);
                List<MovieShowSeatRate> trendList = showRateTrends.get(i).rateList;
                addLine(i, show.movieName, list, trendList);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "dc1dc7172f247436a5b4f9083d9580a3");
        }
    }

    /**
     * Aligns trendList with xValues by date while building one entry per label. The dashes are
     * stripped from each label before it is compared with item.showDate. When they differ, a
     * placeholder for that date is inserted at i, shifting later items right; past the end, a
     * placeholder is appended. In both cases the entry is NaN, so after the loop trendList holds
     * at least one item per label, aligned by position.
     */
    private void addLine(int index, String name, List<ILineDataSet> list, List<MovieShowSeatRate> trendList) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(index), name, list, trendList}, this, changeQuickRedirect, false, "25908e368ad68879aac32ecd53358c62", 4611686018427387904L)) {
            List<Entry> entries = new ArrayList<>();
            for (int i = 0, len = xValues.size(); i < len; i++) {
                String date = xValues.get(i).replaceAll("-", "");
                if (i >= trendList.size()) {
                    trendList.add(new MovieShowSeatRate(date));
                    entries.add(new Entry(i, Float.NaN));
                } else {
                    MovieShowSeatRate item = trendList.get(i);
                    if (date.equals(item.showDate)) {
                        // Show-rate mode uses showRate as is; seat-rate mode parses the rate
                        // string after removing "%", so "35.2%" becomes 35.2, while an empty rate
                        // gives NaN and a non-numeric one makes Float.parseFloat throw.
                        if (presenter.isShowRate()) {
                            entries.add(new Entry(i, item.showRate));
                        } else if (!TextUtils.isEmpty(item.rate)) {
                            entries.add(new Entry(i, Float.parseFloat((item.rate).replace("%", ""))));
                        } else {
                            entries.add(new Entry(i, Float.NaN));
                        }
                    } else {
                        trendList.add(i, new MovieShowSeatRate(date));
                        entries.add(new Entry(i, Float.NaN));
                    }
                }
            }
            // The label is the plain movie name; showValuesAt still splits it on the separator,
            // which leaves it unchanged.
            LineDataSet set = new LineDataSet(entries, name);
            ChartUtils.styleLineDataSet(set, getResources(), index);
            list.add(set);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(index), name, list, trendList}, this, changeQuickRedirect, false, "25908e368ad68879aac32ecd53358c62");
        }
    }

    @Override
    public void setDateText(String text) {
        if (!PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "42d74175d4f3291d665f94addfb2f7a6", 4611686018427387904L)) {
            dateView.setText(text);
        } else {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "42d74175d4f3291d665f94addfb2f7a6");
        }
    }

    @Override
    public void setChoiceText(String text) {
        if (!PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "fef7b13e51c240ccb643a208710ea6a7", 4611686018427387904L)) {
            choiceView.setAreaText(text);
        } else {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "fef7b13e51c240ccb643a208710ea6a7");
        }
    }

    /**
     * The toolbar's up button closes the page; other menu items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only events for page 3 apply here; the area change goes to the presenter and is logged.
     */
    public void onEventMainThread(AreaChangeEvent event) {
        if (event.page == 3) {
            LoadingHelper.show(getSupportFragmentManager());
            presenter.changeArea(event.cityId, event.cityLevel, event.cityName);
            trackCityClick(event.cityId, event.cityLevel, event.cityName);
        }
    }

    public void onEventMainThread(DateChooseEvent event) {
        // Only answers to the request opened from onClick with code 5 are handled; the new date is
        // stored before loading, so buildLineData later builds labels for the new range.
        if (event.requestCode == 5) {
            ChooseDate date = event.chooseDate;
            presenter.dateHelper.setDate(date);
            LoadingHelper.show(getSupportFragmentManager());
            presenter.loadData(false);
            trackDateRange(date);

            // Clearing the highlight and the index keeps setData from applying an x index from the
            // old range to the new one.
            lineChart.highlightValue((Highlight) null);
            selectedIndex = -1;                     //时间更改的时候重置当前的高亮
        }
    }

    private void trackCityClick(int cityId, int cityLevel, String cityName) {
        if (!PatchProxy.isSupport(new Object[]{new Integer(cityId), new Integer(cityLevel), cityName}, this, changeQuickRedirect, false, "c38d011703aaa13a4af8a7819b03005f", 4611686018427387904L)) {
            // A positive cityId replaces the logged name with its digits, so cityId 110 logs
            // "110"; zero or a negative ID logs cityName.
            if (cityId > 0) {
                cityName = String.valueOf(cityId);
            }
            AnalyticsTracker.logClick(getPageCid(), "b_m1uxN", new Object[]{"cityName", cityName});
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(cityId), new Integer(cityLevel), cityName}, this, changeQuickRedirect, false, "c38d011703aaa13a4af8a7819b03005f");
        }
    }

    /**
     * Formats the start and end of the chosen range through DateFormatUtils and logs both values
     * under the startdate and enddate keys.
     */
    private void trackDateRange(ChooseDate date) {
        if (!PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "e495cc715f38b4cc0a756e2436e6b1f8", 4611686018427387904L)) {
            Calendar start = date.startDate;
            Calendar end = date.endDate;
            androidx.collection.a<String, Object> valLab = new androidx.collection.a<>();
            valLab.put("startdate", DateFormatUtils.format(start.getTimeInMillis()));
            valLab.put("enddate", DateFormatUtils.format(end.getTimeInMillis()));
            AnalyticsTracker.logClick(getPageCid(), "b_Rr1IF", valLab);
        } else {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "e495cc715f38b4cc0a756e2436e6b1f8");
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed after the base class has finished its own teardown.
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public int getPageType() {
        return 1;
    }

    @Override
    public boolean isLoginRequired() {
        return false;
    }

    @Override
    public boolean isStatisticsEnabled() {
        return true;
    }

    /**
     * Also tags every click logged by this page.
     */
    @Override
    public String getPageCid() {
        return "c_urlib99";
    }

    /**
     * Sorts TrendItems highest value first; compare casts both arguments to TrendItem before
     * comparing them.
     */
    private static class ValueComparator implements Serializable, Comparator{
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int compare(Object o1, Object o2) {
            return compareByValue((TrendItem) o1, (TrendItem) o2);
        }

        public int compareByValue(TrendItem o1, TrendItem o2) {
            if (!PatchProxy.isSupport(new Object[]{o1, o2}, this, changeQuickRedirect, false, "23328bfd4243db0592200b88303a67fe", 4611686018427387904L)) {
                try {
                    // The arguments are swapped to make the order descending, and NaN sorts ahead
                    // of every number.
                    return Float.compare(o2.value, o1.value);
                } catch (Exception e) {
                    return -1;
                }
            } else return (Integer) PatchProxy.accessDispatch(new Object[]{o1, o2}, this, changeQuickRedirect, false, "23328bfd4243db0592200b88303a67fe");
        }
    }

    /**
     * 数据条目包装, 供marker显示用
     */
    public static class TrendItem {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Movie name without the ID part.
         */
        public String name;
        // marker显示的内容
        public String label;
        /**
         * Raw value used for sorting; NaN when the day has no data.
         */
        public float value;
        /**
         * Line index given by the caller for this line.
         */
        public int index;

        public TrendItem(String name, String label, float value, int lineIndex) {
            if (!PatchProxy.isSupport(new Object[]{name, label, new Float(value), new Integer(lineIndex)}, this, changeQuickRedirect, false, "6e4b9b8bc054a4a9e3ed81d53d717f35", 4611686018427387904L)) {
                this.name = name;
                this.label = label;
                this.value = value;
                this.index = lineIndex;
            } else {
                PatchProxy.accessDispatch(new Object[]{name, label, new Float(value), new Integer(lineIndex)}, this, changeQuickRedirect, false, "6e4b9b8bc054a4a9e3ed81d53d717f35");
            }
        }

    }
}
