/*
 * Shows per-movie rate trends over a date range as a line chart, with a selectable legend and a
 * detail panel for one date. MarketTrendPresenter loads the data and calls back into setData,
 * showEmpty or showError. setData makes buildChartData create one data set per movie and store all
 * of them in lineDataSets. populateDescItems then adds one legend item per movie, with the first
 * three selected, and refreshChartData puts only the selected items' sets on the chart, matched by
 * child index. Legend taps, the date picker and event-bus region and date changes all flow back
 * through the presenter or this same rebuild.
 */
package com.sankuai.moviepro.views.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.charts.LineChart;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.eventbus.events.CityChangeEvent;
import com.sankuai.moviepro.eventbus.events.DateSelectEvent;
import com.sankuai.moviepro.model.ServerInnerErrorException;
import com.sankuai.moviepro.model.entities.CustomDate;
import com.sankuai.moviepro.model.entities.MovieShowSeatRate;
import com.sankuai.moviepro.model.entities.SeatRateInfoTrend;
import com.sankuai.moviepro.model.entities.SeatRateInfoTrendList;
import com.sankuai.moviepro.model.entities.ShowRateInfoTrend;
import com.sankuai.moviepro.model.entities.ShowRateInfoTrendList;
import com.sankuai.moviepro.mvp.presenters.board.MarketTrendPresenter;
import com.sankuai.moviepro.mvp.views.board.MarketTrendView;
import com.sankuai.moviepro.utils.DateUtils;
import com.sankuai.moviepro.utils.DisplayUtils;
import com.sankuai.moviepro.utils.ToastUtils;
import com.sankuai.moviepro.utils.analytics.Analytics;
import com.sankuai.moviepro.utils.analytics.AnalyticsParams;
import com.sankuai.moviepro.views.base.BaseActivity;
import com.sankuai.moviepro.views.custom_views.BoardMarketChoiceView;
import com.sankuai.moviepro.views.custom_views.ConditionSelectedListener;
import com.sankuai.moviepro.views.custom_views.LinearWrapLayout;
import com.sankuai.moviepro.views.custom_views.WrapLayoutParams;
import com.sankuai.moviepro.views.custom_views.chart.TrendMarkerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BoardMarketTrendActivity extends BaseActivity implements View.OnClickListener, MarketTrendView, ConditionSelectedListener {

    LineChart lineChart;
    private TextView dateView;
    LinearLayout resultLayout;
    private BoardMarketChoiceView choiceView;
    private LinearWrapLayout descLayout;
    private FrameLayout chartContainer;
    private TextView emptyView;
    private MarketTrendPresenter presenter;
    /**
     * Movies in the order the presenter gave them. Index i here pairs with trend list i, data set
     * i and legend child i.
     */
    private List<MovieShowSeatRate> movieList;
    /**
     * 座位分析结果
     */
    private List<SeatRateInfoTrendList> seatRateTrends;
    /**
     * 场次分析结果
     */
    private List<ShowRateInfoTrendList> showRateTrends;
    /**
     * Holds 11 color resource ids. Line i and legend item i both use lineColors[i % 11], so the
     * twelfth movie (index 11) reuses the first color.
     */
    private int[] lineColors;
    /**
     * A copy of the presenter's date list, made in buildChartData. The x value i of every Entry
     * refers to dates.get(i).
     */
    private List<String> dates;
    /**
     * Read when a legend item is toggled, so the detail panel is redrawn for that x index. As an
     * int field it starts at 0.
     */
    int currentIndex;
    /**
     * Joins a movie name and its id in legend tags, for example "name%id". split then uses it, and
     * % is not special in a regex.
     */
    private String SEPARATOR = "%";
    /**
     * Every data set from the last buildChartData call, selected or not, in movieList order.
     * refreshChartData picks from it by legend child index.
     */
    private List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> lineDataSets = new ArrayList<>();

    // 供图表监听器调用
    static void invokeSetupMarkerView(BoardMarketTrendActivity activity, int width, int chartHeight) {
        activity.setupMarkerView(width, chartHeight);
    }

    static void invokeShowTrendDetail(BoardMarketTrendActivity activity, int index, boolean log) {
        activity.showTrendDetail(index, log);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView, so the layout is inflated with LowerTheme.
        setTheme(R.style.LowerTheme);
        setContentView(R.layout.activity_largecap_trend);
        // 用于按原序填充颜色
        lineColors = new int[]{
                R.color.hex_7ab4ee,
                R.color.hex_8dee77,
                R.color.hex_f9a353,
                R.color.hex_7f82ec,
                R.color.hex_f45a80,
                R.color.hex_e5d347,
                R.color.hex_7f82eb,
                R.color.hex_8d4553,
                R.color.hex_8de8e2,
                R.color.hex_aa5af4,
                R.color.hex_f25af4};

        // The presenter must exist before bindViews, because bindViews reads its region name and
        // rate mode. The view is attached before loadData is called.
        presenter = new MarketTrendPresenter();
        bindViews();
        setActionBarTitle();
        presenter.attachView(this);
        presenter.loadData(false);

    }

    @Override
    protected boolean isBackEnabled() {
        return true;
    }

    private void setActionBarTitle() {
        getSupportActionBar().a("大盘排片趋势");
    }

    private void bindViews() {
        lineChart = (LineChart) findViewById(R.id.linechart);
        dateView = (TextView) findViewById(R.id.tv_date);
        resultLayout = (LinearLayout) findViewById(R.id.ll_trend_result);
        choiceView = (BoardMarketChoiceView) findViewById(R.id.choice_view);
        choiceView.setRegionText(getString(R.string.label_country));
        // The second argument is true when the presenter is in seat-rate mode rather than
        // show-rate mode.
        choiceView.setCondition(presenter.getRegionName(), !presenter.isShowRate());
        descLayout = (LinearWrapLayout) findViewById(R.id.lwl_desc);
        emptyView = (TextView) findViewById(R.id.tv_empty);
        chartContainer = (FrameLayout) findViewById(R.id.fl_linechart);
        setupChart();

        // The height is fixed before the global layout listener is added in setupChartListeners.
        adjustChartHeight();
        setupChartListeners();

        dateView.setOnClickListener(this);
        choiceView.setConditionSelectedListener(this);
        // Page 3 is the value that onEventMainThread(CityChangeEvent) accepts; city events with
        // any other page are ignored here.
        choiceView.setPage(3);
        choiceView.setChoiceCityFullScreen(true);

    }

    private void setupChart() {

        int axisBorderColor = getResources().getColor(R.color.hex_cccccc);
        int textColor = getResources().getColor(R.color.hex_666666);

        // Empty description and no-data strings keep the chart blank instead of showing the
        // library's default texts.
        lineChart.setDescription("");
        lineChart.setNoDataText("");
        lineChart.getLegend().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.b(12f);
        xAxis.b(textColor);
        xAxis.a(true);
        xAxis.b(false);
        xAxis.c(true);
        xAxis.a(axisBorderColor);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.a(new TrendXAxisValueFormatter());
        xAxis.d(true);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.b(textColor);
        leftAxis.a(true);
        leftAxis.a(axisBorderColor);
        leftAxis.a(new TrendYAxisValueFormatter());

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.c(false);

        lineChart.setDrawBorders(true);
        lineChart.setBorderColor(axisBorderColor);
        lineChart.setDrawGridBackground(false);

        lineChart.setScaleEnabled(false);//关闭缩放
        lineChart.setDoubleTapToZoomEnabled(false);
    }

    private void setupChartListeners() {

        lineChart.setOnChartValueSelectedListener(new TrendValueSelectedListener(this));

        lineChart.getViewTreeObserver().addOnGlobalLayoutListener(new TrendChartLayoutListener(this));
    }


    /**
     * These four request callbacks only forward to the presenter and change no state in the
     * activity.
     */
    @Override
    public void requestMovieRates() {
        presenter.requestMovieRates();
    }

    @Override
    public void requestSeatRates() {
        presenter.requestSeatRates();
    }

    @Override
    public void requestShowRates() {
        presenter.requestShowRates();
    }

    @Override
    public void requestBoxRates() {
        presenter.requestBoxRates();
    }

    /**
     * Builds one RateEntry for each data set currently on the chart, which after refreshChartData
     * means only the selected movies. It takes the float from h(index) as the rate and the line
     * color for the text.
     */
    private void showTrendDetail(int index, boolean log) {
        List<RateEntry> dataList = new ArrayList<>();
        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = lineChart.getLineData().getDataSets();
        int len = dataSets.size();
        for (int i = 0; i < len; i++) {
            com.github.mikephil.charting.interfaces.datasets.ILineDataSet dataSet = dataSets.get(i);
            int clr = dataSet.getColor();
            float rate = dataSet.h(index);
            // A value of 0 or below becomes an empty string, and showLegendList skips that entry.
            // For example, 12.5 shows as "12.5%", while 0.0 is left out.
            String rateStr = rate > 0 ? "" + rate : "";
            // buildLineDataSet labels each set with the bare movie name, so this split keeps the
            // whole name unless the name contains %.
            dataList.add(new RateEntry(dataSet.getLabel().split(SEPARATOR)[0], rateStr, clr));
        }
        // index must be a valid position in dates; the same index is used for every data set.
        String date = dates.get(index);
        date = DateUtils.formatDate(date);
        showLegendList(date, dataList);
        // onDescItemClick passes false, so toggling a legend item redraws the panel without
        // logging.
        if (log) {
            Analytics.log(date, "排片_大盘_排片趋势页", "点击趋势图中某日查看排片数据详情");
        }
    }


    /**
     * description: 展示图表列表
     */
    private void showLegendList(String date, List<RateEntry> dataList) {
        // Rows from an earlier date are removed, so only the chosen date's list remains.
        resultLayout.removeAllViews();
        TextView dateText = new TextView(this);
        dateText.setTextColor(Color.WHITE);
        // The date was already run through formatDate in showTrendDetail and is formatted again
        // here for display.
        dateText.setText(DateUtils.formatDetailDate(date));
        resultLayout.addView(dateText);
        for (RateEntry entry : dataList) {
            if (!TextUtils.isEmpty(entry.rate)) {
                View item = inflater.inflate(R.layout.item_boardmarket_trend_result, null);
                TextView nameView = ((TextView) item.findViewById(R.id.tv_movie_name));
                TextView rateView = ((TextView) item.findViewById(R.id.tv_rate));
                nameView.setText(entry.name);
                // The "%" sign is added here; the rate string itself holds only the number.
                rateView.setText(entry.rate + "%");
                rateView.setTextColor(entry.color);
                resultLayout.addView(item);
            }
        }
    }


    // 设置图表的marker
    private void setupMarkerView(int width, int chartHeight) {
        // xCount is the size of the list returned by the x axis's v() method.
        final int xCount = lineChart.getXAxis().v().size();
        float markerHeight = chartHeight -
                lineChart.getXAxis().n() -
                lineChart.getXAxis().getYOffset() -
                lineChart.getLegend().n();
        // The plot width is split evenly into one slot per x value. For example, a width of 1080
        // minus offsets totalling 100, spread over 30 slots, gives about 32.7, which the cast at
        // setSize turns into 32.
        float markerWidth = (width - lineChart.getAxisLeft().getXOffset() - lineChart.getXAxis().getXOffset() - lineChart.getAxisLeft().n()) / xCount;
        // Only an exact zero is replaced, and it becomes 1 pixel.
        if (markerWidth == 0) {
            markerWidth = 1;
        }
        // A new marker is made on every call and sized to one x slot wide and the marker height
        // computed above.
        TrendMarkerView mv = new TrendMarkerView(this, R.layout.view_markerview);
        lineChart.setMarkerView(mv);
        mv.setSize((int) markerWidth, (int) markerHeight);
    }

    // 调整图表高度
    private void adjustChartHeight() {
        int w = DisplayUtils.getScreenWidth();
        // Integer math: a screen 1080 wide gives 1080*9 = 9720, and 9720/16 = 607.5, which
        // truncates to 607.
        int h = (w * 9) / 16;
        // The cast requires the chart's parent to be a FrameLayout.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) lineChart.getLayoutParams();
        params.height = h;
        lineChart.setLayoutParams(params);
    }

    @Override
    public void showEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        descLayout.setVisibility(View.GONE);
        chartContainer.setVisibility(View.GONE);
    }

    /**
     * Starts from the empty state, then shows the server-error image and text for
     * ServerInnerErrorException, or the network-error ones for any other Throwable.
     */
    @Override
    public void showError(Throwable e) {
        showEmpty();
        if (e instanceof ServerInnerErrorException) {
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.error_server, 0, 0);
            emptyView.setText(getString(R.string.error_server));
        } else {
            emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.error_net, 0, 0);
            emptyView.setText(getString(R.string.error_net));
        }
    }

    @Override
    public void setData(Object data) {
        emptyView.setVisibility(View.GONE);
        descLayout.setVisibility(View.VISIBLE);
        chartContainer.setVisibility(View.VISIBLE);
        lineChart.setVisibility(View.VISIBLE);
        // 座位
        if (data instanceof SeatRateInfoTrend) {
            seatRateTrends = null;
            SeatRateInfoTrend trend = (SeatRateInfoTrend) data;
            // new ArrayList copies the trend's lists, so later changes here do not touch the trend
            // object.
            movieList = new ArrayList<>(trend.getMovieShowRateBoxes());
            seatRateTrends = new ArrayList<>(trend.getMovieSeatShowRateVOs());
            // The value from getSeatRateAxisMax is cast to float before c(); the show-rate branch
            // passes getShowRateAxisMax as it is.
            lineChart.getAxisLeft().c((float)presenter.getSeatRateAxisMax(seatRateTrends));
        } else if (data instanceof ShowRateInfoTrend) { // 场次
            showRateTrends = null;
            ShowRateInfoTrend trend = (ShowRateInfoTrend) data;
            movieList = new ArrayList<>(trend.getMovieShowRateBoxes());
            showRateTrends = new ArrayList<>(trend.getMovieRateInfoVOs());
            lineChart.getAxisLeft().c(presenter.getShowRateAxisMax(showRateTrends));
        }
        // The detail panel from the previous data is emptied and hidden.
        resultLayout.removeAllViews();
        resultLayout.setVisibility(View.GONE);
        // buildChartData must run before populateDescItems. It fills dates and lineDataSets, which
        // refreshChartData reads by index. It then replaces this full data with only the selected
        // sets.
        lineChart.setData(buildChartData());
        populateDescItems(buildMovieNameList());
        lineChart.invalidate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_date:
                Intent intent = new Intent();
                intent.setClass(this, ChoiceCustomDateActivity.class);
                // Sends the current range as epoch millis. Page 5 is the value the DateSelectEvent
                // handler below accepts. The 30-day limit overrides ChoiceCustomDateActivity's
                // default of 90.
                CustomDate date = presenter.getCustomDate();

                long startTime = date.getStartCalendar().getTimeInMillis();
                long endTime = date.getEndCalendar().getTimeInMillis();
                intent.putExtra("start", startTime);
                intent.putExtra("end", endTime);
                intent.putExtra("page", 5);
                intent.putExtra("max_choice_days", 30);
                startActivity(intent);
                Analytics.log(null, "排片_大盘页_排片趋势页", "点击日期控件");
                break;
            // Legend items registered in populateDescItems arrive here through this id.
            case R.id.ll_desc_root:
                onDescItemClick(v);
                break;

            default:
                break;
        }

    }

    /**
     * Counts the selected legend children; at most 10 can be reached through onDescItemClick.
     */
    private int countSelectedDescItems() {
        int selected = 0;
        int len = descLayout.getChildCount();
        for (int i = 0; i < len; i++) {
            View view = descLayout.getChildAt(i);
            selected += view.isSelected() ? 1 : 0;
        }
        return selected;
    }


    private void onDescItemClick(View view) {
        // tag_first holds the Integer index set in populateDescItems, and it is unboxed here.
        int index = (int) view.getTag(R.id.tag_first);
        // 判断选中数目，超过10则不允许
        int selectCount = countSelectedDescItems();
        // Only a tap that would add an eleventh selection is refused. With 10 selected, tapping an
        // unselected item shows the toast, while tapping a selected one goes through and leaves 9.
        if (selectCount == 10 && !view.isSelected()) {
            ToastUtils.makeText(this, "最多可同时选中10部影片", Toast.LENGTH_SHORT).show();
        } else {
            // Order matters here. The toggle comes first. Then updateDescItemStyle restyles the
            // item and swaps the chart data to the selected sets. The redraw follows, and
            // showTrendDetail last reads the new sets.
            view.setSelected(!view.isSelected());
            updateDescItemStyle(view, index);
            lineChart.invalidate();
            showTrendDetail(currentIndex, false);

            // tag_second holds "name%id", so temp[0] is the name and temp[1] is the id. If there
            // are fewer than two parts, logging is skipped.
            String[] temp = view.getTag(R.id.tag_second).toString().split(SEPARATOR);
            if (temp.length >= 2) {
                AnalyticsParams params = new AnalyticsParams();
                params.put("id", temp[1]);
                params.put("name", temp[0]);
                // The last argument is "1" when the item is now selected and "2" when it is now
                // deselected.
                Analytics.log(params.toString(), "排片_大盘_排片趋势页", "点击影片",
                        String.valueOf(view.isSelected() ? 1 : 2));
            }
        }
    }

    /**
     * A selected item's bar uses the same lineColors[index % 11] as its chart line, so the legend
     * matches the chart. An unselected item turns both the bar and the name grey.
     */
    private void updateDescItemStyle(View view, int index) {
        View flag = view.findViewById(R.id.line);
        TextView nameText = (TextView) view.findViewById(R.id.tv_name);
        if (view.isSelected()) {
            flag.setBackgroundColor(getResources().getColor(lineColors[index % lineColors.length]));
            nameText.setTextColor(getResources().getColor(R.color.hex_222222));
        } else {
            int unselectColor = getResources().getColor(R.color.hex_e5e5e5);
            flag.setBackgroundColor(unselectColor);
            nameText.setTextColor(unselectColor);
        }
        // Each restyle rebuilds the chart data. During populateDescItems the item is not yet added
        // to descLayout, so that rebuild covers only earlier children, and the call after the loop
        // covers all of them.
        refreshChartData();
    }

    private void refreshChartData() {
        // descLayout is still null before bindViews runs.
        if (descLayout != null) {
            int total = descLayout.getChildCount();
            List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();
            for (int i = 0; i < total; i++) {
                View cur = descLayout.getChildAt(i);
                if (cur.isSelected()) {
                    // Child i maps to lineDataSets[i]. This holds only while both come from the
                    // same movieList order and descLayout has no other children. For example, with
                    // children 0, 2 and 4 selected out of 5, the chart gets those three sets on
                    // the full dates axis.
                    dataSets.add(lineDataSets.get(i));
                }
            }
            com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(dates, dataSets);
            lineChart.setData(data);
        }
    }

    private void populateDescItems(List<String> names) {
        descLayout.removeAllViews();
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height. One params
        // object is shared by every item.
        WrapLayoutParams params = new WrapLayoutParams(-2, -2);
        for (int i = 0, len = names.size(); i < len; i++) {
            View view = inflater.inflate(R.layout.item_boardmarket_trend_desc, descLayout, false);
            TextView nameText = (TextView) view.findViewById(R.id.tv_name);
            String content = names.get(i);
            String str = content.split(SEPARATOR)[0];
            nameText.setText(str);
            view.setTag(R.id.tag_first, i);
            view.setTag(R.id.tag_second, content);
            // Items 0, 1 and 2 start selected, so the first chart shows at most three lines.
            view.setSelected(i + 1 <= 3);
            view.setOnClickListener(this);
            updateDescItemStyle(view, i);
            descLayout.addView(view, params);
        }
        refreshChartData();
        lineChart.invalidate();
    }

    /**
     * Builds "name%id" strings in movieList order; for example, a movie named X with id 42 gives
     * "X%42".
     */
    private List<String> buildMovieNameList() {
        List<String> names = new ArrayList<>();
        for (int i = 0, len = movieList.size(); i < len; i++) {
            MovieShowSeatRate item = movieList.get(i);
            names.add(item.getMovieName() + SEPARATOR + item.getMovieId());
        }
        return names;
    }


    private com.github.mikephil.charting.data.LineData buildChartData() {
        List<String> temp = presenter.getDateList();
        dates = new ArrayList<>();
        // The presenter's list is copied, so dates stays fixed until the next build.
        for (int i = 0, len = temp.size(); i < len; i++) {
            dates.add(temp.get(i));
        }
        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets = new ArrayList<>();

        // The presenter's current mode decides whether show-rate or seat-rate trends are drawn.
        if (presenter.isShowRate()) {
            buildShowRateLines(dataSets);
        } else {
            buildSeatRateLines(dataSets);
        }

        com.github.mikephil.charting.data.LineData data = new com.github.mikephil.charting.data.LineData(dates, dataSets);
        data.setDrawValues(true);
        // All sets are kept, selected or not, so a later legend toggle can add any of them back.
        lineDataSets.clear();
        lineDataSets.addAll(dataSets);
        return data;
    }

    private void buildSeatRateLines(List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets) {

        // 不同影片不同折线
        for (int i = 0; i < seatRateTrends.size(); i++) {
            MovieShowSeatRate item = movieList.get(i);
            List<MovieShowSeatRate> rates = seatRateTrends.get(i).getRateList();
            buildLineDataSet(i, item.getMovieName(), dataSets, rates);
        }
    }

    private void buildShowRateLines(List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets) {
        // 场次
        for (int i = 0; i < showRateTrends.size(); i++) {
            MovieShowSeatRate item = movieList.get(i);
            List<MovieShowSeatRate> rates = showRateTrends.get(i).getRateList();
            buildLineDataSet(i, item.getMovieName(), dataSets, rates);
        }
    }


    private void buildLineDataSet(int index, String name, List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSets, List<MovieShowSeatRate> rates) {
        List<com.github.mikephil.charting.data.Entry> entries = new ArrayList<>();
        // For each date index i, scans rates for a record whose getShowDate equals the date with
        // its dashes removed, and adds one Entry at x = i. The first match wins because of the
        // break. A date with no match gets no entry, which leaves a gap in that line.
        for (int i = 0, len = dates.size(); i < len; i++) {
            String date = dates.get(i).replaceAll("-", "");
            for (int ii = 0; ii < rates.size(); ii++) {
                MovieShowSeatRate item = rates.get(ii);
                if (date.equals(item.getShowDate())) {
                    if (presenter.isShowRate()) {
                        entries.add(new com.github.mikephil.charting.data.Entry(item.getShowRate(), i));
                    } else {
                        // Seat mode strips "%" and parses the rest, so "35.2%" becomes 35.2. A
                        // string that is not numeric after stripping throws NumberFormatException
                        // out of setData.
                        entries.add(new com.github.mikephil.charting.data.Entry(Float.parseFloat(item.getRate().replace("%", "")), i));
                    }
                    break;
                }
            }
        }
        com.github.mikephil.charting.data.LineDataSet lineDataSet = new com.github.mikephil.charting.data.LineDataSet(entries, name);
        styleLineDataSet(lineDataSet, index);
        dataSets.add(lineDataSet);
    }

    private void styleLineDataSet(com.github.mikephil.charting.data.LineDataSet lineDataSet, int index) {
        lineDataSet.setColor(getResources().getColor(lineColors[index % lineColors.length]));
        lineDataSet.setLineWidth(2f);
        // The circle radius is 2 when s() returns 1, and 0 otherwise.
        if (lineDataSet.s()==1){
            lineDataSet.setCircleRadius(2f);
        }else {
            lineDataSet.setCircleRadius(0f);
        }
        lineDataSet.c(true);
        lineDataSet.setDrawValues(false);
        lineDataSet.setCircleColor(getResources().getColor(lineColors[index % lineColors.length]));

        lineDataSet.setHighLightColor(getResources().getColor(R.color.hex_f34d41));
        lineDataSet.setHighlightEnabled(true);
        lineDataSet.setCubicIntensity(0.1f);
    }


    @Override
    public void showDateRange(String dateRangeString) {
        dateView.setText(dateRangeString);
    }

    /**
     * The summary replaces the label_country text set in bindViews.
     */
    @Override
    public void showChoiceSummary(String summary) {
        choiceView.setRegionText(summary);
    }

    @Override
    protected int getPageType() {
        return 1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar's home button closes this screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void onEventMainThread(CityChangeEvent event) {
        int type = event.getPage();
        // Only events for page 3, the page given to choiceView in bindViews, are handled.
        if (type == 3) {
            presenter.setRegion(event.getRegionId(), event.getRegionType(), event.getRegionName());
            // The region id goes into trackRegionSelect's first parameter. When it is positive,
            // the id is logged instead of the name: for example, id 10 logs "10", and id 0 logs
            // the city name.
            trackRegionSelect(event.getRegionId(), event.getRegionType(), event.getRegionName());
        }
    }

    public void onEventMainThread(DateSelectEvent event) {
        // Only events for page 5, the page sent to the date picker in onClick, are handled. The
        // date is stored before the reload, so loadData uses the new range.
        if (event.getPage() == 5) {
            CustomDate date = event.getCustomDate();
            presenter.setCustomDate(date);
            presenter.loadData(false);
            trackDateSelect(date);
        }
    }

    private void trackRegionSelect(int type, int index, String cityName) {
        String paramName = cityName;
        if (type > 0) {
            paramName = String.valueOf(type);
        }
        Analytics.log(paramName, "排片_大盘_排片趋势页_地区控件页", "点击地区项");
    }

    private void trackDateSelect(CustomDate customDate) {
        AnalyticsParams params = new AnalyticsParams();
        Calendar st = customDate.getStartCalendar();
        Calendar et = customDate.getEndCalendar();
        // The range is logged as two formatted dates joined by "——", along with the day count from
        // daysBetween.
        String time = DateUtils.formatDate(st.getTimeInMillis()) + "——" + DateUtils.formatDate(et.getTimeInMillis());
        String days = String.valueOf(DateUtils.daysBetween(st, et));
        params.put("date", time);
        params.put("days", days);
        Analytics.log(params.toString(), "排片_大盘_排片趋势页_日期控件页", "选择日期项");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in onCreate.
        presenter.detachView();
    }
}
