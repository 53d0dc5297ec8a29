/*
 * Shows a movie's want-to-see section: two gender bars, up to four city-tier bars, and a line
 * chart of want counts per day or per hour, with a date picker and a city picker. bindData stores
 * the host, handler and listener, fills the bars, builds the day and hour date ranges once, then
 * checks permission and release state before setWantChart draws the chart. Tab, date and city
 * changes do not redraw the chart here; they call WantViewListener.onDateChanged with the city,
 * start and end dates parsed as integers from the compact date format, and the mode. The date and
 * city pickers run as separate activities and report back through RxEventBus; the view registers
 * itself just before launching a picker and unregisters when the matching event arrives.
 */
package com.sankuai.moviepro.views.block.moviedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DateUtils;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.views.DrawableTextView;
import com.sankuai.moviepro.datechoose.ChoiceMutilTypeDateActivity;
import com.sankuai.moviepro.datechoose.DateCell;
import com.sankuai.moviepro.datechoose.DateChooseBuilder;
import com.sankuai.moviepro.datechoose.bean.CustomDate;
import com.sankuai.moviepro.datechoose.bean.DateOption2;
import com.sankuai.moviepro.eventbus.RxEventBus;
import com.sankuai.moviepro.eventbus.events.RecordDataEvent;
import com.sankuai.moviepro.model.entities.moviedetail.detail.BarInfoChart;
import com.sankuai.moviepro.model.entities.moviedetail.detail.LegendInfo;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MDPoint;
import com.sankuai.moviepro.model.entities.moviedetail.detail.MDSeries;
import com.sankuai.moviepro.model.entities.moviedetail.detail.ReferRange;
import com.sankuai.moviepro.model.entities.moviedetail.detail.WantChart;
import com.sankuai.moviepro.model.entities.moviedetail.detail.WantData;
import com.sankuai.moviepro.model.entities.moviedetail.detail.WishRange;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.utils.IntentUtils;
import com.sankuai.moviepro.utils.MovieDetailUtils;
import com.sankuai.moviepro.utils.MovieProUtils;
import com.sankuai.moviepro.utils.revert.MovieChartUtils;
import com.sankuai.moviepro.views.activities.common.CityListActivity;
import com.sankuai.moviepro.views.base.MovieProBaseActivity;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.HorizontalBarView;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.MDPointValueFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.VerticalBarView;
import com.sankuai.moviepro.views.customviews.dateview.CalendarDateController;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;
import com.sankuai.moviepro.views.customviews.dialog.MovieMarketingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieWantView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView maleLabel, areaLabel;
    public VerticalBarView maleBar, femaleBar;
    public ConstraintLayout ruleLayout;
    public ConstraintLayout chartContainer;
    public KnbNavigator knbHandler;
    public String movieId, ruleUrl;
    public HorizontalBarView cityBar1, cityBar2, cityBar3, cityBar4;
    /**
     * Holds cityBar1 to cityBar4 in display order so bindData can bind bars by index and hide the
     * trailing ones; filled at the end of initView.
     */
    public List<HorizontalBarView> areaBars;

    // 分日｜分时想看趋势图
    public TextView dayTab, hourTab, hourHint;
    public RelativeLayout wantLayout, chartLayout;
    public ImageView wantIcon;
    public DrawableTextView cityView;
    public LinearLayout contentLayout;// 全部内容
    public SimpleDateView dateView;
    public MovieLineChart lineChart;
    public WantViewListener listener;
    /**
     * Chart mode: 2 for per-day and 1 for per-hour, as the two tabs set it. bindData overwrites it
     * with WantData.type. setDateView, setWantChart, both pickers and the marker dialog all branch
     * on it.
     */
    public int dateType;
    /**
     * City sent with every onDateChanged call. It starts as the nationwide default, and only
     * setNewCityDate replaces it, in day mode.
     */
    public RecordDataEvent cityEvent;
    /**
     * X-axis labels of the per-day chart, cleared and rebuilt from the marketing series on each
     * draw; the axis formatter is given this same list.
     */
    public List<String> pointLabels;
    /**
     * Reference day in DATE_FORMAT; setWantChart converts it to pick the default highlighted day.
     */
    public String todayDate;
    public LinearLayout legendLayout;
    public TextView wantHint, releaseHint;
    public CalendarDateController dateHelper;
    /**
     * Event dates shown in the date picker, in DATE_FORMAT.
     */
    public ArrayList<DateOption2> markedDates;
    /**
     * Created by the first bindData call with data and kept afterwards, so picker choices stored
     * in defaultStartDate and defaultEndDate survive later rebinds. startDate and endDate bound
     * the picker. All dates are in the compact format.
     */
    public DateRange dayRange, hourRange;
    public MovieProBaseActivity host;
    /**
     * Last city chosen in CityListActivity, sent back as extras so the list opens on the current
     * choice.
     */
    public String selectedCityName;
    public int selectedProvince;
    public int selectedCityId;

    public MovieWantView(Context context) {
        super(context);
        // When PatchProxy reports a replacement for this method, the call is dispatched to it and
        // the body is skipped. Each method of the class opens with the same guard.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 11139646)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 11139646);
            return;
        }
        // These defaults are set before initView, which appends the city bars to areaBars.
        areaBars = new ArrayList<>();
        dateType = 2;
        cityEvent = new RecordDataEvent(0, 0, "全国", 56, 0, 3, "");
        pointLabels = new ArrayList<>();
        todayDate = "";
        markedDates = new ArrayList<>();
        selectedCityName = "全国";
        initView();
    }

    private void setAreaLayoutVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, 2712903)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, 2712903);
            return;
        }
        for (HorizontalBarView bar : areaBars) {
            bar.setVisibility(visibility);
        }
    }

    private void setDateView(DateRange range) {
        if (PatchProxy.isSupport(new Object[]{range}, this, changeQuickRedirect, 3437173)) {
            PatchProxy.accessDispatch(new Object[]{range}, this, changeQuickRedirect, 3437173);
            return;
        }
        // 不显示年份
        dateView.setCustomShowYear(false);
        // The limit range bounds what the date view allows, and the default range is what it shows
        // first. Both use CustomDate type 4 in day mode and 0 in hour mode.
        CustomDate limitedDate = new CustomDate();
        limitedDate.startCalendar = DateUtils.parseCalendar(range.startDate, DateUtils.DATE_COMPACT_FORMAT);
        limitedDate.endCalendar = DateUtils.parseCalendar(range.endDate, DateUtils.DATE_COMPACT_FORMAT);
        limitedDate.dateType = dateType == 2 ? 4 : 0;
        CustomDate defaultDate = new CustomDate();
        defaultDate.startCalendar = DateUtils.parseCalendar(range.defaultStartDate, DateUtils.DATE_COMPACT_FORMAT);
        defaultDate.endCalendar = DateUtils.parseCalendar(range.defaultEndDate, DateUtils.DATE_COMPACT_FORMAT);
        defaultDate.dateType = dateType == 2 ? 4 : 0;
        // A new controller replaces the previous one on every call. The date picker seed and the
        // city handler later read dateHelper.currentDate from it, so setDateView must have run
        // before either.
        dateHelper = new CalendarDateController(limitedDate, defaultDate);
        dateHelper.addDateView(dateView, null);
    }

    private void setGenderLayoutVisibility(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, 14541826)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, 14541826);
            return;
        }
        maleBar.setVisibility(visibility);
        femaleBar.setVisibility(visibility);
    }

    /**
     * Builds the styled set for the main marketing line. It uses the left axis and is filled with
     * a top-to-bottom gradient of the series color at 0.2 down to 0.0 opacity. Values are drawn
     * through MDPointValueFormatter, circles are off, and the horizontal highlight line is off.
     */
    public final com.github.mikephil.charting.data.LineDataSet buildLineDataSet(List<Entry> values, String legend, String colorString) {
        if (PatchProxy.isSupport(new Object[]{values, legend, colorString}, this, changeQuickRedirect, 381885)) {
            return (com.github.mikephil.charting.data.LineDataSet) PatchProxy.accessDispatch(new Object[]{values, legend, colorString}, this, changeQuickRedirect, 381885);
        }
        com.github.mikephil.charting.data.LineDataSet set;
        set = new com.github.mikephil.charting.data.LineDataSet(values, legend);
        set.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
        set.setColor(MovieChartUtils.parseColor(colorString));
        set.setLineWidth(1.5f);
        set.setDrawCircleHole(true);
        set.setCircleColor(MovieChartUtils.parseColor(colorString));
        set.setFillDrawable(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{MovieChartUtils.parseColor(colorString + " 0.2"), MovieChartUtils.parseColor(colorString + " 0.0")}));
        set.setFillAlpha(10);
        set.setDrawCircles(false);
        set.setDrawValues(true);
        set.setValueTextColor(Color.parseColor("#FF777777"));
        set.setValueTextSize(9f);
        set.setValueFormatter(new MDPointValueFormatter());
        set.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.MAINLINER);
        set.setDrawFilled(true);
        set.setCircleRadius(3f);
        set.setDrawHorizontalHighlightIndicator(false);
        set.setHighlightLineWidth(1.0f);
        return set;
    }

    /**
     * Inflates the layout into this view and caches its children. It runs once from the
     * constructor, and later methods use these fields without null checks.
     */
    public final void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5357219)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5357219);
            return;
        }
        inflate(getContext(), R.layout.xi, this);
        setBottomMargin(30);
        dayTab = findViewById(R.id.vd);
        hourTab = findViewById(R.id.bno);
        // The day tab starts selected, matching the initial dateType of 2.
        dayTab.setSelected(true);
        dayTab.setOnClickListener(this);
        hourTab.setOnClickListener(this);
        wantLayout = findViewById(R.id.aq9);
        wantIcon = findViewById(R.id.aq8);
        wantHint = findViewById(R.id.aq_);
        releaseHint = findViewById(R.id.ayy);
        cityView = findViewById(R.id.p3);
        dateView = findViewById(R.id.ux);
        dateView.setDateTextSize(12);
        dateView.setPadding(DensityUtils.dpToPx(10f), 0, DensityUtils.dpToPx(10f), 0);
        cityView.setOnClickListener(this);
        chartLayout = findViewById(R.id.bpa);
        ruleLayout = findViewById(R.id.bqu);
        ((TextView) ruleLayout.findViewById(R.id.c6m)).setText(R.string.ar2);
        ruleLayout.setOnClickListener(this);
        lineChart = findViewById(R.id.cdl);

        maleBar = findViewById(R.id.aqt);
        femaleBar = findViewById(R.id.a30);

        cityBar1 = findViewById(R.id.a3h);
        cityBar2 = findViewById(R.id.bfp);
        cityBar3 = findViewById(R.id.bn2);
        cityBar4 = findViewById(R.id.a5s);
        chartContainer = findViewById(R.id.a6b);
        maleLabel = findViewById(R.id.ayn);
        areaLabel = findViewById(R.id.ayj);
        legendLayout = findViewById(R.id.ajl);
        contentLayout = findViewById(R.id.ns);
        hourHint = findViewById(R.id.b0b);
        // This order defines the index bindData uses. Index 0 is the first tier bar, and index 3
        // is the last one and is hidden first when fewer points arrive.
        areaBars.add(cityBar1);
        areaBars.add(cityBar2);
        areaBars.add(cityBar3);
        areaBars.add(cityBar4);
    }

    /**
     * Sets the overlay state of wantLayout and returns whether the chart may be drawn. Without
     * userPermission it shows the locked overlay, whose click goes to onUnauthorizedClick. Before
     * release it shows the release hint on a white background. Otherwise it hides all three views
     * and returns true. It reads host, so bindData must set host first.
     */
    public final boolean checkWantPermission(WantData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 14754344)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 14754344);
        }
        if (!data.userPermission) {// 没有权限
            wantLayout.setVisibility(View.VISIBLE);
            wantLayout.setBackground(host.getDrawable(R.drawable.ajh));
            wantIcon.setImageResource(R.drawable.ad0);
            releaseHint.setVisibility(INVISIBLE);
            wantHint.setVisibility(View.VISIBLE);
            wantLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onUnauthorizedClick();
                    }
                }
            });
            return false;
        }
        // Both hints and the overlay are reset before the release check, so a rebind does not
        // leave the previous state showing.
        releaseHint.setVisibility(INVISIBLE);
        wantHint.setVisibility(INVISIBLE);
        wantLayout.setVisibility(INVISIBLE);
        if (!data.hasRelease) {// 专业版日期在发行日之前
            wantLayout.setVisibility(View.VISIBLE);
            releaseHint.setVisibility(View.VISIBLE);
            wantLayout.setBackground(new ColorDrawable(Color.parseColor("#FFFFFF")));
            wantIcon.setImageResource(R.drawable.ajj);
            wantHint.setVisibility(INVISIBLE);
            return false;
        } else {// 专业版日期在发行日
            wantLayout.setVisibility(INVISIBLE);
            releaseHint.setVisibility(INVISIBLE);
            wantHint.setVisibility(INVISIBLE);
            return true;
        }
    }

    /**
     * Takes all data for the section. The bars bind even when WantData is null; only the trend
     * part depends on it. host is stored first because checkWantPermission and the pickers use it.
     */
    public void bindData(WantData data, BarInfoChart genderChart, BarInfoChart areaChart, String id, KnbNavigator knbHandler,
                         String ruleUrl, MovieProBaseActivity host, WantViewListener listener) {
        if (PatchProxy.isSupport(new Object[]{data, genderChart, areaChart, id, knbHandler, ruleUrl, host, listener}, this, changeQuickRedirect, 6984267)) {
            PatchProxy.accessDispatch(new Object[]{data, genderChart, areaChart, id, knbHandler, ruleUrl, host, listener}, this, changeQuickRedirect, 6984267);
            return;
        }
        this.host = host;
        this.movieId = id;
        this.knbHandler = knbHandler;
        this.listener = listener;
        this.ruleUrl = ruleUrl;

        // 当前App性别图
        float genderChartAxisMax = 0, areaChartAxisMax = 0;
        // With no usable gender series, both bars are bound with empty text and zero values, and
        // their visibility is left as it was.
        if ((genderChart == null || ListUtils.isEmpty(genderChart.series) || genderChart.series.get(0) == null || ListUtils.isEmpty(genderChart.series.get(0).points))) {
            maleBar.bindData("", "男性", Color.parseColor("#0A56DD"), new int[]{Color.parseColor("#FF0A56DD"), Color.parseColor("#B30A56DD")}, 0, 0, true);
            femaleBar.bindData("", "女性", Color.parseColor("#EB0029"), new int[]{Color.parseColor("#FFEB0029"), Color.parseColor("#B3EB0029")}, 0, 0, false);
        } else {
            MDSeries genderSeries = genderChart.series.get(0);
            setGenderLayoutVisibility(View.VISIBLE);

            if (genderChart.yAxisMaxValue > 0) {
                genderChartAxisMax = (float) (genderChart.yAxisMaxValue / 1.1);
                maleLabel.setVisibility(INVISIBLE);
            } else {
                maleLabel.setVisibility(VISIBLE);
            }

            // With two points, the first goes to the male bar and the second to the female bar, by
            // position. A single point goes to the male bar only when its xValue equals the male
            // label exactly; otherwise it goes to the female bar. Any other count binds nothing.
            if (genderSeries.points.size() == 2) {
                MDPoint male = genderSeries.points.get(0);
                maleBar.bindData(male.yValue + male.yUnit, male.xValue, MovieChartUtils.parseColor(male.color), new int[]{Color.parseColor("#FF0A56DD"), Color.parseColor("#B30A56DD")}, male.yValue, genderChartAxisMax, true);
                MDPoint female = genderSeries.points.get(1);
                femaleBar.bindData(female.yValue + female.yUnit, female.xValue, MovieChartUtils.parseColor(female.color), new int[]{Color.parseColor("#FFEB0029"), Color.parseColor("#B3EB0029")}, female.yValue, genderChartAxisMax, false);
            } else if (genderSeries.points.size() == 1) {
                MDPoint point = genderSeries.points.get(0);
                if ("男".equals(point.xValue)) {
                    maleBar.bindData(point.yValue + point.yUnit, point.xValue, MovieChartUtils.parseColor(point.color), new int[]{Color.parseColor("#FF0A56DD"), Color.parseColor("#B30A56DD")}, point.yValue, genderChartAxisMax, true);
                } else {
                    femaleBar.bindData(point.yValue + point.yUnit, point.xValue, MovieChartUtils.parseColor(point.color), new int[]{Color.parseColor("#FFEB0029"), Color.parseColor("#B3EB0029")}, point.yValue, genderChartAxisMax, false);
                }
            }
        }

        if (areaChart == null || ListUtils.isEmpty(areaChart.series) || areaChart.series.get(0) == null || ListUtils.isEmpty(areaChart.series.get(0).points)) {
            cityBar1.bindData("一线城市", "", Color.parseColor("#FF222222"), Color.parseColor("#33000000"), 0, 0);
            cityBar2.bindData("二线城市", "", Color.parseColor("#FF222222"), Color.parseColor("#33000000"), 0, 0);
            cityBar3.bindData("三线城市", "", Color.parseColor("#FF222222"), Color.parseColor("#33000000"), 0, 0);
            cityBar4.bindData("四线城市", "", Color.parseColor("#FF222222"), Color.parseColor("#33000000"), 0, 0);

        } else {
            // 当前App城市图
            MDSeries areaSeries = areaChart.series.get(0);
            setAreaLayoutVisibility(VISIBLE);
            if (areaChart.yAxisMaxValue > 0) {
                areaChartAxisMax = (float) (areaChart.yAxisMaxValue / 1.1);
                areaLabel.setVisibility(INVISIBLE);
            } else {
                areaLabel.setVisibility(VISIBLE);
            }

            // At most four points are shown. With two points, bars 0 and 1 are bound and the loop
            // below hides index 3, then index 2.
            int size = areaSeries.points.size() > 4 ? 4 : areaSeries.points.size();
            MDPoint point;
            for (int i = 0; i < size; i++) {
                point = areaSeries.points.get(i);
                areaBars.get(i).bindData(point.xValue, point.yValue + point.yUnit, Color.parseColor("#FF222222"), MovieChartUtils.parseColor(point.color), point.yValue, areaChartAxisMax);
            }
            if (size < 4) {
                for (int i = 0; i < 4 - size; i++) {
                    areaBars.get(4 - i - 1).setVisibility(GONE);
                }
            }
        }

        // 两个图都没有数据时隐藏
        if ((genderChart == null || ListUtils.isEmpty(genderChart.series)) && (areaChart == null || ListUtils.isEmpty(areaChart.series))) {
            chartContainer.setVisibility(GONE);
            ruleLayout.setVisibility(GONE);
        }

        if (data == null) {// 都不显示
            contentLayout.setVisibility(GONE);
        } else {
            contentLayout.setVisibility(VISIBLE);
            // 存储展示状态
            dateType = data.type;

            // The ranges are built only once. The day range uses the wish range as limits and the
            // reference range as default. The hour range uses the same limits but defaults to the
            // single reference day, converted from DATE_FORMAT to the compact format.
            if (dayRange == null || hourRange == null) {
                //配置默认日期
                WishRange wishRange = data.wishRange;
                ReferRange referRange = data.referRange;
                todayDate = referRange.today;
                dayRange = new DateRange(wishRange.startDate, wishRange.endDate, referRange.startDate, referRange.endDate);
                hourRange = new DateRange(wishRange.startDate, wishRange.endDate, DateUtils.convertFormat(referRange.today, DateUtils.DATE_FORMAT, DateUtils.DATE_COMPACT_FORMAT), DateUtils.convertFormat(referRange.today, DateUtils.DATE_FORMAT, DateUtils.DATE_COMPACT_FORMAT));

                // markedDates is refilled from wishRange.markingDates. Each int date is converted
                // from the compact format to DATE_FORMAT and labeled with a dash.
                if (!ListUtils.isEmpty(markedDates)) {
                    markedDates.clear();
                }
                if (!ListUtils.isEmpty(wishRange.markingDates)) {
                    for (int markingDate : wishRange.markingDates) {
                        markedDates.add(new DateOption2(DateUtils.convertFormat(String.valueOf(markingDate), DateUtils.DATE_COMPACT_FORMAT, DateUtils.DATE_FORMAT), "-"));
                    }
                }
            }

            // Tab state, city visibility and the date view follow the stored mode. The city choice
            // shows only in day mode.
            if (dateType == 2) {
                cityView.setVisibility(VISIBLE);
                cityView.setText(cityEvent.name);
                hourHint.setVisibility(INVISIBLE);
                dayTab.setSelected(true);
                hourTab.setSelected(false);
                setDateView(dayRange);
            } else {// 分时
                cityView.setVisibility(INVISIBLE);
                hourHint.setVisibility(VISIBLE);
                dayTab.setSelected(false);
                hourTab.setSelected(true);
                setDateView(hourRange);
            }

            // Registering before launch lets onEventMainThread(DateCell) receive the choice. The
            // picker is seeded with the current date, theme 56 (the index that handler checks),
            // the limits of the current mode's range in DATE_FORMAT, and the marked dates.
            dateView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RxEventBus.getInstance().register(MovieWantView.this);
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_bycz4pwh_mc", "movie_id", id);
                    boolean isDayDate = dateType == 2;
                    DateRange dateRange = isDayDate ? dayRange : hourRange;
                    Intent intent = new Intent();
                    intent.setClass(getContext(), ChoiceMutilTypeDateActivity.class);
                    intent.putExtras(DateChooseBuilder.create(dateHelper.currentDate).setTheme(56).setDateRange(DateUtils.convertFormat(dateRange.startDate, DateUtils.DATE_COMPACT_FORMAT, DateUtils.DATE_FORMAT),
                            DateUtils.convertFormat(dateRange.endDate, DateUtils.DATE_COMPACT_FORMAT, DateUtils.DATE_FORMAT))
                            .setShowToday(false).setAllFlags(!isDayDate, false, false, false, isDayDate).setMinYear(60).setEvents(markedDates).toBundle());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    IntentUtils.startActivityWithAnim(host, intent);
                }
            });

            // 是否正常状态
            if (!checkWantPermission(data)) {
                return;
            }

            // 折线图有效
            if (MovieDetailUtils.isWantDataValid(data)) {
                chartLayout.setVisibility(VISIBLE);
                lineChart.setVisibility(View.VISIBLE);
                ChartUtils.styleLineChart(lineChart, getResources(), host);
                lineChart.setExtraTopOffset(72f);
                lineChart.setExtraLeftOffset(15f);
                lineChart.setExtraRightOffset(15f);
                lineChart.getAxisLeft().setXOffset(8f);
                lineChart.setMarkerLineOffsetY(DensityUtils.dpToPx(9.5f));
                lineChart.setMarkerViewOffsetX(DensityUtils.dpToPx(7.5f));
                lineChart.setMarkerViewOffsetY(DensityUtils.dpToPx(5f));

                com.github.mikephil.charting.components.Legend legend = lineChart.getLegend();
                legend.setEnabled(false);
                legend.setTextSize(11f);
                legend.setTextColor(Color.parseColor("#222222"));
                legend.setVerticalAlignment(com.github.mikephil.charting.components.Legend.LegendVerticalAlignment.BOTTOM);
                legend.setHorizontalAlignment(com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment.CENTER);
                legend.setOrientation(com.github.mikephil.charting.components.Legend.LegendOrientation.HORIZONTAL);
                legend.setXEntrySpace(10f);
                legend.setYEntrySpace(3f);
                legend.setForm(com.github.mikephil.charting.components.Legend.LegendForm.CIRCLE);
                legend.setFormSize(3f);
                legend.setFormToTextSpace(2f);

                setWantChart(data);
            } else {
                chartLayout.setVisibility(View.GONE);
                lineChart.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 15742563)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 15742563);
            return;
        }
        // Tab clicks switch the mode, swap the date view to that mode's range and ask the listener
        // to reload with the range's stored defaults. They rely on bindData having created
        // dayRange and hourRange.
        switch (v.getId()) {
            case R.id.vd:
                Map<String, Object> valLab = new HashMap<>();
                valLab.put("movie_id", movieId);
                valLab.put("item", "分日");
                EventTracker.writeClick("c_moviepro_x4p4flhs", "b_moviepro_2jj5p00k_mc", valLab);
                dateType = 2;
                cityView.setVisibility(VISIBLE);
                hourHint.setVisibility(INVISIBLE);
                dayTab.setSelected(true);
                hourTab.setSelected(false);
                setDateView(dayRange);
                if (listener != null) {
                    // The stored defaults are compact date strings parsed as ints, so they must be
                    // all digits or parseInt throws.
                    listener.onDateChanged(cityEvent, Integer.parseInt(dayRange.defaultStartDate), Integer.parseInt(dayRange.defaultEndDate), dateType);
                }
                break;
            case R.id.bno:
                Map<String, Object> valLab2 = new HashMap<>();
                valLab2.put("movie_id", movieId);
                valLab2.put("item", "分时");
                EventTracker.writeClick("c_moviepro_x4p4flhs", "b_moviepro_2jj5p00k_mc", valLab2);
                dateType = 1;
                cityView.setVisibility(INVISIBLE);
                hourHint.setVisibility(VISIBLE);
                dayTab.setSelected(false);
                hourTab.setSelected(true);
                setDateView(hourRange);
                if (listener != null) {
                    listener.onDateChanged(cityEvent, Integer.parseInt(hourRange.defaultStartDate), Integer.parseInt(hourRange.defaultEndDate), dateType);
                }
                break;
            // Registers for RecordDataEvent before opening the list. The page value 21 passed here
            // is what onEventMainThread(RecordDataEvent) matches on cityId.
            case R.id.p3:
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_h44m5idc_mc", "movie_id", movieId);
                RxEventBus.getInstance().register(this);
                if (host != null) {
                    Intent intent = new Intent();
                    intent.setClass(host, CityListActivity.class);
                    intent.putExtra("city_name", selectedCityName);
                    intent.putExtra("city_id", selectedCityId);
                    intent.putExtra("province_code", selectedProvince);
                    intent.putExtra("page", 21);
                    host.startActivity(intent);
                }
                break;
            case R.id.bqu:
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_btdcwn3h_mc", "movie_id", movieId);
                // The rule page opens only when both the handler and the URL are present.
                if (knbHandler != null && !TextUtils.isEmpty(ruleUrl)) {
                    knbHandler.openLink(host, ruleUrl);
                }
                break;
        }
    }

    /**
     * Handles the picker result when its index is 56, the theme given to the picker. In day mode
     * the stored defaults take the chosen start and end. In hour mode both take the start date,
     * because that mode covers a single day. The date view is then updated and the bus
     * registration dropped.
     */
    public void onEventMainThread(DateCell event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 1598129)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 1598129);
            return;
        }
        if (event.index == 56) {
            CustomDate newDate = event.date;
            if (dateType == 2) {
                dayRange.defaultStartDate = DateUtils.formatCalendar(newDate.startCalendar, DateUtils.DATE_COMPACT_FORMAT);
                dayRange.defaultEndDate = DateUtils.formatCalendar(newDate.endCalendar, DateUtils.DATE_COMPACT_FORMAT);
            } else {
                hourRange.defaultStartDate = DateUtils.formatCalendar(newDate.startCalendar, DateUtils.DATE_COMPACT_FORMAT);
                hourRange.defaultEndDate = DateUtils.formatCalendar(event.date.startCalendar, DateUtils.DATE_COMPACT_FORMAT);
            }
            if (listener != null) {
                if (dateType == 1) {
                    // In hour mode the event's end is forced to its start before reporting, so a
                    // pick spanning three days reports the first day as both start and end. This
                    // change happens only when a listener exists, and the same date object then
                    // goes to setSelectedDate.
                    event.date.endCalendar = event.date.startCalendar;
                }
                listener.onDateChanged(cityEvent, Integer.parseInt(DateUtils.formatCalendar(event.date.startCalendar, DateUtils.DATE_COMPACT_FORMAT)),
                        Integer.parseInt(DateUtils.formatCalendar(event.date.endCalendar, DateUtils.DATE_COMPACT_FORMAT)), dateType);
            }
            dateHelper.setSelectedDate(event.date);
            RxEventBus.getInstance().unregister(this);
        }
    }

    /**
     * Replaces this view's layout params with match-parent width, wrap-content height and the
     * given bottom margin converted from dp. initView calls it with 30, so any params set before
     * that are overwritten.
     */
    public void setBottomMargin(int dp) {
        if (PatchProxy.isSupport(new Object[]{dp}, this, changeQuickRedirect, 15729247)) {
            PatchProxy.accessDispatch(new Object[]{dp}, this, changeQuickRedirect, 15729247);
            return;
        }
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DensityUtils.dpToPx(dp);
        setLayoutParams(layoutParams);
    }

    /**
     * Shows a city chosen elsewhere. In day mode the event becomes cityEvent for later
     * onDateChanged calls. In hour mode the event is ignored and only the hint shows. Null does
     * nothing.
     */
    public void setNewCityDate(RecordDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 16276454)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 16276454);
            return;
        }
        if (event != null) {
            if (dateType == 2) {
                cityEvent = event;
                cityView.setText(event.name);
                cityView.setVisibility(VISIBLE);
                hourHint.setVisibility(INVISIBLE);
            } else {
                cityView.setVisibility(INVISIBLE);
                hourHint.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Draws the chart from WantData.data: legend views, axis range, data sets by series type,
     * marker, default highlight and event-point colors. Series are processed in list order. Event
     * points (type 6) match only a marketing series (type 4) that came earlier, through pointMap.
     */
    public void setWantChart(WantData data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, 2093414)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, 2093414);
            return;
        }
        if (!checkWantPermission(data)) {
            return;
        }
        WantChart wantChart = data.data;
        if (wantChart == null) {
            return;
        }
        // 添加图例
        legendLayout.removeAllViews();
        View legendItem;
        TextView text;
        View line;

        // 图例：线条
        if (!ListUtils.isEmpty(wantChart.lineTitles)) {
            // Each line legend item is an 11dp swatch drawn as a dashed stroke, 2dp dashes with
            // 2dp gaps, in the series color.
            for (LegendInfo legendInfo : wantChart.lineTitles) {
                legendItem = LayoutInflater.from(host).inflate(R.layout.ve, legendLayout, false);
                line = legendItem.findViewById(R.id.ajk);
                LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) line.getLayoutParams();
                lineParams.width = DensityUtils.dpToPx(11f);
                line.setLayoutParams(lineParams);
                line.setBackgroundResource(R.drawable.in);
                ((GradientDrawable) line.getBackground()).setStroke(DensityUtils.dpToPx(1f), MovieChartUtils.parseColor(legendInfo.color), DensityUtils.dpToPx(2f), DensityUtils.dpToPx(2f));

                text = legendItem.findViewById(R.id.ajm);
                text.setText(legendInfo.name);
                legendLayout.addView(legendItem);
            }
        }

        // With no titles of either kind, the legend is hidden and wantLayout is 240dp tall. With
        // any titles, it is 275dp.
        if (ListUtils.isEmpty(wantChart.pointTitles) && ListUtils.isEmpty(wantChart.lineTitles)) {
            legendLayout.removeAllViews();
            legendLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(240f));
            wantLayout.setLayoutParams(contentParams);

        } else {
            legendLayout.setVisibility(VISIBLE);
            FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(275f));
            wantLayout.setLayoutParams(contentParams);
            if (!ListUtils.isEmpty(wantChart.pointTitles)) {
                // A 1dp by 7dp grey divider separates the two groups only when both line titles
                // and point titles exist.
                if (!ListUtils.isEmpty(wantChart.lineTitles)) {
                    line = new View(host);
                    line.setBackgroundColor(Color.parseColor("#DDDDDD"));
                    LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(1f), DensityUtils.dpToPx(7f));
                    lineParams.rightMargin = DensityUtils.dpToPx(10f);
                    legendLayout.addView(line, lineParams);
                }
                // 事件点
                for (int i = 0; i < wantChart.pointTitles.size(); i++) {
                    LegendInfo legendInfo = wantChart.pointTitles.get(i);
                    legendItem = LayoutInflater.from(host).inflate(R.layout.ve, legendLayout, false);
                    line = legendItem.findViewById(R.id.ajk);
                    line.setBackgroundResource(R.drawable.h2);
                    ((GradientDrawable) line.getBackground()).setColor(MovieChartUtils.parseColor(legendInfo.color));
                    text = legendItem.findViewById(R.id.ajm);
                    text.setText(legendInfo.name);
                    // The last point item drops its right margin.
                    if (i == wantChart.pointTitles.size() - 1) {
                        LayoutParams params = (LayoutParams) legendItem.getLayoutParams();
                        params.rightMargin = 0;
                        legendLayout.addView(legendItem, params);
                    } else {
                        legendLayout.addView(legendItem);
                    }
                }
            }

            // 活动标识
            if (!ListUtils.isEmpty(wantChart.pointTitles)) {
                boolean hasActivityLegend = false;
                for (LegendInfo legendInfo : wantChart.pointTitles) {
                    if ("猫眼活动".equals(legendInfo.name)) {
                        hasActivityLegend = true;
                        break;
                    }
                }
                if (hasActivityLegend) {
                    ImageView iv = new ImageView(host);
                    iv.setImageResource(R.drawable.a1u);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(16f), DensityUtils.dpToPx(16f));
                    iv.setPadding(DensityUtils.dpToPx(3f), DensityUtils.dpToPx(4f), DensityUtils.dpToPx(3f), DensityUtils.dpToPx(2f));//外部热区扩大
                    iv.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Map<String, Object> valLab = new HashMap<>();
                            valLab.put("movie_id", movieId);
                            view.setTag("w:300:15");
                            EventTracker.writeClick("c_moviepro_x4p4flhs", "b_moviepro_jab5q2zd_mc", valLab);
                            MovieProUtils.showSimpleTextPopup(host, view, MovieWantView.this, "平台活动包含优选/好论电影频道、影帆App、微信钱包-电影演出赛事小程序等影帆主平台的活动");
                        }
                    });
                    legendLayout.addView(iv, layoutParams);
                }
            }
        }

        //  配置折线图
        lineChart.getAxisLeft().setAxisMinimum(wantChart.yAxisMinValue);
        lineChart.getAxisLeft().setAxisMaximum(wantChart.yAxisMaxValue);

        // 存储想看数据的点坐标
        Map<String, Pair<Integer, MDPoint>> pointMap = new HashMap<>();
        MDSeries mSeries;
        MDPoint mdPoint;
        List<Entry> wishValues = new ArrayList<>();
        ArrayList<Integer> pinkPoints = new ArrayList<>();// 存储想看数据的哪些点需要被高亮
        ArrayList<Integer> pinkPointColors = new ArrayList<>();// 存储每个点的颜色
        ArrayList<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> allDataSets = new ArrayList<>();
        // Fallback name and color, used when no marketing series supplies them.
        String entityName = "营销数据", entityColor = "#FC8200";
        // Index highlighted in day mode. It stays 0 when no marketing point falls on the reference
        // day.
        int defaultSelected = 0;
        List<String> xValues = null;
        // Day mode builds every label of the default range, so type 5 points can be placed at
        // their calendar positions.
        if (dateType == 2) {
            // 计算出默认日期范围内的所有label，保证x轴数据的正常显示
            CustomDate defaultDate = new CustomDate();
            defaultDate.startCalendar = DateUtils.parseCalendar(dayRange.defaultStartDate, DateUtils.DATE_COMPACT_FORMAT);
            defaultDate.endCalendar = DateUtils.parseCalendar(dayRange.defaultEndDate, DateUtils.DATE_COMPACT_FORMAT);
            defaultDate.dateType = 4;
            xValues = ChartUtils.buildDefaultRangeLabels(4, defaultDate);
        }

        // 折线图数据
        for (int i = 0; i < wantChart.series.size(); i++) {
            mSeries = wantChart.series.get(i);
            if (dateType == 2) {
                if (mSeries.serieType == 5) {
                    // Walks the labels with a pointer into the points, which must be in label
                    // order. Labels 0601, 0602 and 0603 with one point on 0602 give NaN, the
                    // value, then NaN. A point whose date is not among the labels stops every
                    // later point from matching.
                    if (!ListUtils.isEmpty(xValues) && !ListUtils.isEmpty(mSeries.points)) {
                        List<Entry> values03 = new ArrayList<>();
                        int valueIndex = 0;
                        for (int k = 0; k < xValues.size(); k++) {

                            if (valueIndex < mSeries.points.size()) {
                                MDPoint valuePoint = mSeries.points.get(valueIndex);
                                valuePoint.type = 1;
                                if (xValues.get(k).equals(valuePoint.xValue)) {
                                    valueIndex++;
                                    values03.add(new Entry(k, valuePoint.yValue, valuePoint));
                                } else {
                                    values03.add(new Entry(k, Float.NaN, null));
                                }
                            } else {
                                values03.add(new Entry(k, Float.NaN, null));
                            }
                        }

                        // NaN entries leave gaps. This series is a dashed line with no values,
                        // fill or circles.
                        com.github.mikephil.charting.data.LineDataSet ds_kong = new com.github.mikephil.charting.data.LineDataSet(values03, mSeries.name);
                        ds_kong.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
                        ds_kong.setColor(MovieChartUtils.parseColor(mSeries.color));
                        ds_kong.setLineWidth(1.5f);
                        ds_kong.setFillAlpha(10);
                        ds_kong.setDrawCircles(false);
                        ds_kong.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR_NO_CIRCLE);
                        ds_kong.setDrawFilled(false);
                        ds_kong.setDrawCircleHole(false);
                        ds_kong.setDrawValues(false);
                        ds_kong.enableDashedLine(6f, 8f, 0f);
                        ds_kong.setDrawHorizontalHighlightIndicator(false);
                        allDataSets.add(ds_kong);
                    }
                } else if (mSeries.serieType == 4) {// 营销数据
                    // pointMap and pointLabels are reset for this series. X positions are point
                    // indices, not calendar offsets.
                    pointMap.clear();
                    if (!ListUtils.isEmpty(mSeries.points)) {
                        pointLabels.clear();
                        for (int j = 0; j < mSeries.points.size(); j++) {
                            mdPoint = mSeries.points.get(j);
                            mdPoint.type = 2;
                            // todayDate is in DATE_FORMAT while xValue is compact, so todayDate is
                            // converted before the comparison.
                            if (mdPoint.xValue.equals(DateUtils.convertFormat(todayDate, DateUtils.DATE_FORMAT, DateUtils.DATE_COMPACT_FORMAT))) {
                                defaultSelected = j;
                            }
                            wishValues.add(new Entry(j, mdPoint.yValue, mdPoint));
                            pointMap.put(mdPoint.xValue, new Pair<>(j, mdPoint));
                            pointLabels.add(DateUtils.convertFormat(mdPoint.xValue, DateUtils.DATE_COMPACT_FORMAT, DateUtils.MONTH_DAY_SLASH_FORMAT));
                        }
                        lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(pointLabels));
                        // The label count comes from ChartUtils.findDivisor of the label total.
                        lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(pointLabels.size()), false);

                        entityName = mSeries.name;
                        entityColor = mSeries.color;

                    }
                } else if (mSeries.serieType == 6) {// 事件点
                    // An event point whose date exists in the marketing series replaces that entry
                    // at the same index and inherits its wish descriptions. Its index and color
                    // are stored for highlighting. Event points with no matching date are dropped.
                    if (!ListUtils.isEmpty(mSeries.points)) {
                        for (int j = 0; j < mSeries.points.size(); j++) {
                            mdPoint = mSeries.points.get(j);
                            mdPoint.type = 2;
                            if (pointMap.containsKey(mdPoint.xValue)) {
                                Pair<Integer, MDPoint> val = pointMap.get(mdPoint.xValue);
                                pinkPoints.add(val.first);
                                pinkPointColors.add(MovieChartUtils.parseColor(mdPoint.color));

                                MDPoint recorded = val.second;
                                if (recorded != null) {
                                    mdPoint.todayWishDesc = recorded.todayWishDesc;
                                    mdPoint.yesterdayWishDesc = recorded.yesterdayWishDesc;
                                }

                                if (val.first != null) {
                                    wishValues.set(val.first, new Entry(val.first, mdPoint.yValue, mdPoint));
                                }
                            }
                        }
                    }
                }
            } else {
                // 分时
                String today = hourRange.defaultEndDate;
                if (wantChart.series.get(i).serieType == 5) {
                    List<Entry> wantHourEntity = new ArrayList<>();
                    if (!ListUtils.isEmpty(mSeries.points)) {
                        int index = 0;
                        // Hours before the first point and after the last become NaN. Within that
                        // span, each hour takes the next point if its showHour matches. Points at
                        // hours 8, 9 and 11 give values at x 8, 9 and 11 and NaN everywhere else.
                        for (int j = 0; j < 24; j++) {
                            int start = mSeries.points.get(0).showHour;
                            int end = mSeries.points.get(mSeries.points.size() - 1).showHour;
                            if (j < start) {
                                wantHourEntity.add(new Entry(j, Float.NaN, null));
                            } else if (j > end) {
                                wantHourEntity.add(new Entry(j, Float.NaN, null));
                            } else {
                                if (index < mSeries.points.size()) {
                                    mdPoint = mSeries.points.get(index);
                                    mdPoint.type = 5;
                                    mdPoint.xValue = today;
                                    if (mdPoint.showHour == j) {
                                        index++;
                                        wantHourEntity.add(new Entry(j, mdPoint.yValue, mdPoint));
                                    } else {
                                        wantHourEntity.add(new Entry(j, Float.NaN, null));
                                    }
                                }
                            }
                        }
                        com.github.mikephil.charting.data.LineDataSet ds_kong2 = new com.github.mikephil.charting.data.LineDataSet(wantHourEntity, mSeries.name);
                        ds_kong2.setAxisDependency(com.github.mikephil.charting.components.YAxis.AxisDependency.LEFT);
                        ds_kong2.setColor(MovieChartUtils.parseColor(mSeries.color));
                        ds_kong2.setLineWidth(1.5f);
                        ds_kong2.setFillAlpha(10);
                        ds_kong2.setDrawCircles(false);
                        ds_kong2.setMode(com.github.mikephil.charting.data.LineDataSet.Mode.LINEAR);
                        ds_kong2.setDrawFilled(false);
                        ds_kong2.setDrawCircleHole(false);
                        ds_kong2.setDrawValues(false);
                        ds_kong2.enableDashedLine(6f, 8f, 0f);
                        ds_kong2.setDrawHorizontalHighlightIndicator(false);
                        allDataSets.add(ds_kong2);
                    }
                } else if (mSeries.serieType == 4) {// 营销数据
                    pointMap.clear();
                    if (!ListUtils.isEmpty(mSeries.points)) {
                        int index = 0;
                        // Entries are added only while points remain, so the list stops at the
                        // last point's hour. Points covering hours 0 to 14 give 15 entries, and
                        // any skipped hour before that becomes NaN.
                        for (int j = 0; j < 24; j++) {
                            if (index < mSeries.points.size()) {
                                mdPoint = mSeries.points.get(index);
                                mdPoint.type = 6;
                                mdPoint.xValue = today;
                                if (mdPoint.showHour == j) {
                                    index++;
                                    // Keyed by the hour as a string, so event points match on
                                    // showHour.
                                    pointMap.put(String.valueOf(mdPoint.showHour), new Pair<Integer, MDPoint>(j, mdPoint));
                                    wishValues.add(new Entry(j, mdPoint.yValue, mdPoint));
                                } else {
                                    wishValues.add(new Entry(j, Float.NaN, null));
                                }
                            }
                        }
                        // There are 24 hourly labels, and the axis asks for 6 of them.
                        lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(new String[]{"0点", "1点", "2点", "3点", "4点", "5点", "6点", "7点", "8点", "9点", "10点", "11点", "12点", "13点", "14点", "15点", "16点", "17点", "18点", "19点", "20点", "21点", "22点", "23点"}));
                        lineChart.getXAxis().setLabelCount(6, false);
                        entityName = mSeries.name;
                        entityColor = mSeries.color;
                    }
                } else if (mSeries.serieType == 6) {// 事件点
                    if (!ListUtils.isEmpty(mSeries.points)) {
                        for (int j = 0; j < mSeries.points.size(); j++) {
                            mdPoint = mSeries.points.get(j);
                            mdPoint.type = 6;
                            mdPoint.xValue = today;
                            // Same replacement as in day mode, matched by hour and skipped when
                            // any part of the pair is null.
                            if (pointMap.containsKey(String.valueOf(mdPoint.showHour))) {
                                Pair<Integer, MDPoint> val = pointMap.get(String.valueOf(mdPoint.showHour));
                                if (val != null && val.first != null && val.second != null) {
                                    pinkPoints.add(val.first);
                                    pinkPointColors.add(MovieChartUtils.parseColor(mdPoint.color));

                                    MDPoint recorded = val.second;
                                    mdPoint.todayWishDesc = recorded.todayWishDesc;
                                    mdPoint.yesterdayWishDesc = recorded.yesterdayWishDesc;

                                    wishValues.set(val.first, new Entry(val.first, mdPoint.yValue, mdPoint));
                                }
                            }
                        }
                    }
                }
            }
        }

        // The marketing set is inserted first because the highlightValue calls below address data
        // set 0.
        if (wishValues.size() > 0) {
            allDataSets.add(0, buildLineDataSet(wishValues, entityName, entityColor));
        }

        // The axis max and unit come from all sets, so a dashed series can raise the scale. The
        // cast requires the left axis formatter to be a UnitAxisFormatter.
        float v = ChartUtils.computeAxisMax(allDataSets);
        lineChart.getAxisLeft().setAxisMaximum(v);
        ((UnitAxisFormatter) lineChart.getAxisLeft().getValueFormatter()).setUnit(ChartUtils.getScaleLevel(v));
        MovieDetailMarkerView markerView = new MovieDetailMarkerView(getContext(), R.layout.xj, new MovieDetailMarkerView.PointActionListener() {
            @Override
            public void onEventsClick(int position, MDPoint point, String jumpUrl) {
                Map<String, Object> map = new HashMap<>();
                map.put("movie_id", movieId);
                EventTracker.writeClick("c_moviepro_x4p4flhs", "b_moviepro_qzz7b3lt_mc", map);
                // A configured link opens instead of the dialog. http and https links go through
                // the web handler; any other scheme opens as a VIEW intent on the parsed URI.
                if (!TextUtils.isEmpty(jumpUrl)) {//配置了jumpUrl，优先跳转，不弹框
                    if (jumpUrl.startsWith("http:") || jumpUrl.startsWith("https:")) {
                        knbHandler.openLink(getContext(), jumpUrl);
                    } else {
                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(jumpUrl)));
                    }
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_qzz7b3lt_mc", "movie_id", movieId);
                } else {
                    // 弹营销数据浮层
                    int cityId = cityEvent == null ? 0 : cityEvent.id;
                    int cityType = cityEvent == null ? 0 : cityEvent.type;
                    String start, end;
                    if (dateType == 2) {
                        start = end = DateUtils.convertFormat(point.xValue, DateUtils.DATE_COMPACT_FORMAT, DateUtils.DATE_TIME_SECOND_FORMAT);
                    } else if (dateType == 1) {
                        start = DateUtils.convertFormat(point.xValue, DateUtils.DATE_COMPACT_FORMAT, DateUtils.DATE_FORMAT);
                        end = start + " " + (point.showHour + 1) + ":00:00";
                        start += " " + point.showHour + ":00:00";
                    } else {
                        start = "";
                        end = "";
                    }
                    MovieMarketingDialog dialog = MovieMarketingDialog.newInstance(Long.parseLong(movieId), dateType, cityId, cityType, start, end);
                    dialog.setJsBridge(knbHandler);
                    dialog.show(host.getSupportFragmentManager(), "MovieMarketingDialog");
                    EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_ealu3cyx_mc", "movie_id", movieId);
                }
            }

            @Override
            public void onIdentifyClick() {//未购买
                if (listener != null) {
                    listener.onUnauthorizedClick();
                }
            }

            @Override
            public void onMarkerClick() {//弹出营销报告
                Map<String, Object> map = new HashMap<>();
                map.put("movie_id", movieId);
                EventTracker.writeClick("c_moviepro_x4p4flhs", "b_moviepro_ealu3cyx_mc", map);
            }
        });

        lineChart.setMarkerMode(MovieLineChart.MarkerMode.MUT_CIRCLETOP);
        com.github.mikephil.charting.data.LineData chartLineData = new com.github.mikephil.charting.data.LineData(allDataSets);

        MovieLineChart.MarkerData markerData = lineChart.getMarkerData();
        markerData.backgroundColor = Color.parseColor("#FFFC8B00");
        markerData.maxWidth = DensityUtils.screenWidth() - DensityUtils.dpToPx(15f);
        lineChart.setMarker(markerView);
        lineChart.setData(chartLineData);
        // Hour mode with data highlights the last entry, which is the latest hour with data.
        // Otherwise defaultSelected is used. Both calls target data set 0.
        if (ListUtils.isEmpty(wishValues) || dateType != 1) {
            lineChart.highlightValue(defaultSelected, 0);
        } else {
            lineChart.highlightValue(wishValues.size() - 1, 0);
        }

        // Event-point indices and colors are passed to the renderer only when some matched;
        // otherwise a separate renderer method is called.
        if (ListUtils.isEmpty(pinkPoints)) {
            ((LineChartRenderer) lineChart.getRenderer()).p();
        } else {
            ((LineChartRenderer) lineChart.getRenderer()).A(pinkPoints, pinkPointColors);
        }
        lineChart.invalidate();
        // Selecting a value only logs a click; nothing else changes.
        lineChart.setOnChartValueSelectedListener(new com.github.mikephil.charting.listener.OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, com.github.mikephil.charting.highlight.Highlight highlight) {
                EventTracker.writeClickWithArgs("c_moviepro_x4p4flhs", "b_moviepro_2vyxbmiv_mc", "movie_id", movieId);
            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Handles the city list result, which arrives with cityId 21, the page value set when the list
     * was opened. It reports the chosen city with the date view's current range and remembers the
     * choice for the next opening. It then drops the bus registration. It does not set cityEvent;
     * only setNewCityDate does that.
     */
    public void onEventMainThread(RecordDataEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, 15110774)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, 15110774);
            return;
        }
        if (event.cityId == 21) {
            if (listener != null) {
                listener.onDateChanged(event, Integer.parseInt(DateUtils.formatCalendar(dateHelper.currentDate.startCalendar, DateUtils.DATE_COMPACT_FORMAT)), Integer.parseInt(DateUtils.formatCalendar(dateHelper.currentDate.endCalendar, DateUtils.DATE_COMPACT_FORMAT)), dateType);
            }
            selectedCityName = event.name;
            selectedCityId = event.id;
            selectedProvince = event.provinceId;
            RxEventBus.getInstance().unregister(this);
        }
    }

    public void setChartParent(NestedScrollView nestedScrollView) {
        if (PatchProxy.isSupport(new Object[]{nestedScrollView}, this, changeQuickRedirect, 2338417)) {
            PatchProxy.accessDispatch(new Object[]{nestedScrollView}, this, changeQuickRedirect, 2338417);
            return;
        }
        lineChart.setParent(nestedScrollView);
    }

    /**
     * Callbacks to the host page. onUnauthorizedClick comes from the locked overlay and the
     * marker. onDateChanged fires on tab, date or city changes, with dates as compact-format ints
     * and dateType 2 or 1.
     */
    public interface WantViewListener {
        void onUnauthorizedClick();

        void onDateChanged(RecordDataEvent cityBean, int start, int end, int dateType);
    }
}
