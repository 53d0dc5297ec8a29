/*
 * Shows an episode-by-episode line chart with two tabs that switch the performance type, a
 * tappable container that opens a link, and a status view with retry on failure. The constructor
 * inflates the layout and styles the chart once. Callers assign the public fields that loadData,
 * buildChart and onClick read (usecase, movieId, ranges, activity, bridge, linkUrl). loadData
 * fetches on the io scheduler and hands the result on the main thread to buildChart, which turns
 * each trend into one LineDataSet and labels the x axis with the first trend's episode
 * descriptions.
 */
package com.sankuai.moviepro.views.block.wbdetail;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.domain.newhost.NewHostUsecase;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.EpisodeInfo;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.EpisodeTrend;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.PerformanceForGraph;
import com.sankuai.moviepro.modules.analyse.EventTracker;
import com.sankuai.moviepro.modules.knb.KnbNavigator;
import com.sankuai.moviepro.views.customviews.StatusView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.EpisodeMarkerView;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class WbPerformanceBlock extends LinearLayout implements View.OnClickListener {
    /**
     * Robust patch hook: in each method, when PatchProxy reports a redirect for that method's id,
     * the call is dispatched there and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public MovieLineChart chart;
    public EpisodeMarkerView marker;
    public HorizontalScrollComponent scrollComponent;
    public StatusView statusView;
    public LinearLayout chartLayout;
    public LinearLayout legendLayout;
    public ConstraintLayout containerLayout;

    public TextView firstTab;
    public TextView secondTab;
    public TextView label;
    public NewHostUsecase usecase;
    public long movieId;
    public String linkUrl;
    public Activity activity;
    /**
     * Sent with each request and set to 1 or 2 by the tabs; buildChart overwrites it with the
     * value the server echoes back in the graph.
     */
    public int performanceType;
    /**
     * Copied from the graph in buildChart; only the value 3 makes chartLayout visible.
     */
    public int showFlag;
    public int rangeStart;
    public int rangeEnd;
    /**
     * X-axis labels, one per episode of the first trend, rebuilt on every buildChart call and also
     * used to place the dash and the default highlight.
     */
    public List<String> episodeDescs;
    public KnbNavigator bridge;
    private Subscription subscription;

    public WbPerformanceBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] args = {context, attrs};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9207461)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9207461);
            return;
        }
        // The list is created before initViews, so it exists before any data arrives.
        episodeDescs = new ArrayList<>();
        initViews();
    }

    private Drawable getSelectedDrawable() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9588609)) {
            return (Drawable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9588609);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(4f));
        gradientDrawable.setColor(Color.parseColor("#FFE8E9"));
        return gradientDrawable;
    }

    private Drawable getUnSelectedDrawable() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 15770831)) {
            return (Drawable) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 15770831);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(4f));
        gradientDrawable.setColor(Color.parseColor("#F6F6F6"));
        return gradientDrawable;
    }

    /**
     * Returns null without touching the chart when the graph has no trends, so the previous chart
     * stays on screen; otherwise it returns the same LineData it installs.
     */
    public final LineData buildChart(PerformanceForGraph graph) {
        Object[] args = {graph};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9849129)) {
            return (LineData) PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9849129);
        }
        if (ListUtils.isEmpty(graph.episodeTrendList)) {
            return null;
        }
        showFlag = graph.showFlag;
        episodeDescs.clear();
        performanceType = graph.performanceType;
        List<EpisodeTrend> episodeTrends = graph.episodeTrendList;
        List<Entry> valuesList;
        List<EpisodeInfo> episodeInfos;
        List<ILineDataSet> barDataSets = new ArrayList<>();
        // The legend/chart container is kept INVISIBLE rather than GONE, so it still takes space
        // when the flag is not 3.
        if (showFlag != 3) {
            chartLayout.setVisibility(View.INVISIBLE);
        } else {
            chartLayout.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < episodeTrends.size(); i++) {
            EpisodeTrend episodeTrend = episodeTrends.get(i);
            episodeInfos = episodeTrend.episodeInfoList;
            valuesList = new ArrayList<>();
            for (int j = 0; j < episodeInfos.size(); j++) {
                EpisodeInfo episodeInfo = episodeInfos.get(j);
                // Only the first trend supplies labels, so all trends are assumed to share its
                // episode order and length.
                if (i == 0) {
                    episodeDescs.add(episodeInfo.curEpisodeDesc);
                }
                // Values of zero or less become NaN entries without data, which leave a gap in the
                // line. For example, values [5, 0, 3] give entries (0,5), (1,NaN), (2,3).
                if (episodeInfo.value > 0) {
                    valuesList.add(new Entry(j, episodeInfo.value, episodeInfos.get(j)));
                } else {
                    valuesList.add(new Entry(j, Float.NaN, null));
                }
            }
            // Each trend's type becomes the data set label, and the loop index i selects its style
            // in ChartUtils.
            LineDataSet barDataSet = new LineDataSet(valuesList, String.valueOf(episodeTrend.type));
            ChartUtils.styleBarDataSet(barDataSet, activity.getResources(), i);
            barDataSets.add(barDataSet);
        }

        LineData data = new LineData(barDataSets);
        // With a single trend, the line also gets the gradient style; with several trends, each
        // keeps its indexed style.
        if (barDataSets.size() == 1)
            ChartUtils.styleGradientLineDataSet((LineDataSet) barDataSets.get(0), getResources());
        data.setValueTextSize(12);
        float max = ChartUtils.computeAxisMax(data.getDataSets());
        chart.getAxisLeft().setAxisMaximum(max);
        // The left axis formatter must be a UnitAxisFormatter, as set up in initChart styling, or
        // this cast throws. Its unit follows the scale level of the computed maximum.
        int scaleLv = ChartUtils.getScaleLevel(max);
        ((UnitAxisFormatter) chart.getAxisLeft().getValueFormatter()).setUnit(scaleLv);
        chart.getXAxis().setValueFormatter(new LabelAxisFormatter(episodeDescs));
        // The label count is a divisor of the episode count, and true forces labels onto evenly
        // spaced positions.
        chart.getXAxis().setLabelCount(ChartUtils.findDivisor(episodeDescs.size()), true);
        chart.setData(data);
        // The dash and the highlight both sit on the last episode. With 10 descriptions that is x
        // = 9 in data set 0. An empty first trend would give -1.
        chart.setDashIndex(episodeDescs.size() - 1);
        chart.highlightValue(episodeDescs.size() - 1, 0);
        // The marker receives the full data and the platform list so it can describe every line at
        // the highlighted x.
        marker.setData(data, graph.platformList);
        chart.invalidate();
        return data;
    }

    /**
     * Runs once from initViews after chart is bound; it sets axis styling, the custom marker and a
     * value-selected listener that logs a click event.
     */
    public final void initChart() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2414543)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2414543);
            return;
        }
        ChartUtils.styleLineChart(chart, getResources(), getContext());
        chart.getXAxis().setLabelCount(6, true);
        marker = new EpisodeMarkerView(getContext(), R.layout.aca);
        chart.setMarker(marker);
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_ewcrnbrk_mc");
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // The extra top offset and marker offsets reserve room above the plot for the marker drawn
        // in CUSTOMTOP mode.
        chart.setExtraTopOffset(70);
        chart.setMarkerViewOffsetX(DensityUtils.dpToPx(8.5F));
        chart.setMarkerViewOffsetY(DensityUtils.dpToPx(9.0F));
        chart.setMarker(marker);
        chart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);
        // Logs the selection together with movieId, so movieId should be assigned before the user
        // taps the chart.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_bx3l6l8a_mc", "movie_id", movieId);
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }


    /**
     * Inflation must come first, since every findViewById below searches the inflated layout.
     * initChart needs chart bound, so it runs after the lookups.
     */
    public final void initViews() {//对页面控件进行初始化
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 14858171)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 14858171);
            return;
        }
        inflate(getContext(), R.layout.acb, this);
        firstTab = findViewById(R.id.c_w);
        secondTab = findViewById(R.id.c_v);
        chart = findViewById(R.id.b4y);
        ((TextView) findViewById(R.id.c6m)).setText(R.string.n2);
        label = findViewById(R.id.fs);
        scrollComponent = findViewById(R.id.azh);
        chartLayout = findViewById(R.id.b0k);
        legendLayout = findViewById(R.id.b3z);
        statusView = findViewById(R.id.nr);
        containerLayout = findViewById(R.id.bqs);
        initChart();

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        containerLayout.setOnClickListener(this);
        // The first tab starts selected, which matches the default performance type 1 only if the
        // caller sets performanceType accordingly.
        firstTab.setSelected(true);
        secondTab.setSelected(false);
    }

    /**
     * Re-entrant: tab clicks and the error retry both call it again with the current field values.
     */
    public final void loadData() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 7683794)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 7683794);
            return;
        }
        // Unsubscribing the previous request drops any response still in flight, so a slow earlier
        // reply cannot overwrite the chart for a newly chosen tab.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // The request runs on the io scheduler and delivers on the main thread, because both
        // callbacks change views.
        subscription = usecase.requestPerformanceForGraph(movieId, performanceType, rangeStart, rangeEnd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PerformanceForGraph>() {
                    @Override
                    public void call(final PerformanceForGraph performanceForGraph) {
                        // On success the status view is hidden and the chart and scroll component
                        // are shown again, in case an earlier error had hidden them.
                        statusView.setVisibility(View.INVISIBLE);
                        // buildChart runs after the views are shown again, so the chart is visible
                        // while it calls setData.
                        chart.setVisibility(VISIBLE);
                        scrollComponent.setVisibility(VISIBLE);
                        buildChart(performanceForGraph);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // On failure the chart is hidden, the scroll component is removed from
                        // layout with GONE, and the status view shows the error.
                        chart.setVisibility(View.INVISIBLE);
                        statusView.setVisibility(VISIBLE);
                        scrollComponent.setVisibility(View.GONE);
                        statusView.showError(throwable, new StatusView.RetryListener() {
                            @Override
                            public void onRetry() {
                                // Retry reuses the same movieId, performanceType and range fields
                                // that were set when the retry button is tapped.
                                loadData();
                            }
                        });
                    }
                });
    }

    @Override
    public void onClick(View v) {
        Object[] args = {v};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 9256792)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 9256792);
            return;
        }
        // Dispatches on the view id. The two tabs set the type, swap the selected state and
        // reload; the container logs the tap and opens linkUrl.
        switch (v.getId()) {
            case R.id.c_w:
                performanceType = 1;
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_6gmayt9i_mc", "movie_id", movieId);
                firstTab.setSelected(true);
                secondTab.setSelected(false);
                loadData();
                break;
            case R.id.c_v:
                performanceType = 2;
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_9mf63err_mc", "movie_id", movieId);
                firstTab.setSelected(false);
                secondTab.setSelected(true);
                loadData();
                break;
            case R.id.bqs:
                EventTracker.writeClickWithArgs("c_moviepro_wqcrnnzl", "b_moviepro_gfpfrpbb_mc", "movie_id", movieId);
                // Opens linkUrl through bridge with the host activity, so both must be assigned
                // before the container can be tapped.
                bridge.openUrl(this.activity, linkUrl);
                break;
            default:
                break;
        }
    }

    /**
     * Hands the enclosing NestedScrollView to the chart. chart exists only after the constructor's
     * initViews, so this is called after construction.
     */
    public void setChartParent(NestedScrollView nestedScrollView) {
        Object[] args = {nestedScrollView};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 6721102)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 6721102);
            return;
        }
        chart.setParent(nestedScrollView);
    }
}
