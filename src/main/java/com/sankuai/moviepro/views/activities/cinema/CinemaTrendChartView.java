/*
 * Builds a cinema box-office trend panel made of a date selector, a title, a line chart with a box
 * marker, a bottom bar and a "more" row. The constructor inflates the layout and styles the chart
 * through initView. Callers then supply data with setChartData and can register an
 * OnMoreClickListener for the more row. The trackEnabled flag is shared by setChartData and the
 * chart's selection listener, so only selections after the programmatic highlight of today's point
 * reach EventTracker.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.github.mikephil.charting.charts.MovieLineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.model.entities.cinemabox.CinemaBusinessBoxListV1;
import com.sankuai.moviepro.modules.analyse.AnalyseUtils;
import com.sankuai.moviepro.mvp.presenters.cinema.CinemaBoxPresenter;
import com.sankuai.moviepro.views.block.cinema.BoxMarkerView;
import com.sankuai.moviepro.views.customviews.chart.ChartUtils;
import com.sankuai.moviepro.views.customviews.chart.UnitAxisFormatter;
import com.sankuai.moviepro.views.customviews.chart.LabelAxisFormatter;
import com.sankuai.moviepro.views.customviews.dateview.view.ScheduleDateItem;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleDateView;

import java.util.List;

public class CinemaTrendChartView extends LinearLayout implements View.OnClickListener {
    /**
     * Static hook read by every PatchProxy.isSupport check below; when a check returns true, the
     * call goes to accessDispatch and the rest of that body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public SimpleDateView dateView;
    public View titleView;
    public MovieLineChart lineChart;
    public View bottomView;
    public LinearLayout moreLayout;
    public RelativeLayout chartContainer;
    public OnMoreClickListener moreClickListener;
    public BoxMarkerView marker;

    /**
     * Starts true, so the first value selection after construction is not logged. onValueSelected
     * clears it, so later selections are logged until it is set again. The constructor sets it to
     * true, and setChartData sets it to true before highlighting today's value.
     */
    public boolean trackEnabled;//点击图表后，页面展示marker，非主动触发的日期tab图表change不能视为点击事件

    /**
     * Chains to the two-argument constructor, which chains to the three-argument one, so
     * trackEnabled and initView are already set up before the PatchProxy check here runs.
     */
    public CinemaTrendChartView(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 6093313)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 6093313);
        }
    }

    public CinemaTrendChartView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 16292790)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 16292790);
        }
    }

    /**
     * When PatchProxy dispatches here, trackEnabled stays false and initView is not called, so
     * none of the child view fields are assigned.
     */
    public CinemaTrendChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 8348478)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 8348478);
            return;
        }
        trackEnabled = true;

        initView(context);
    }

    /**
     * Inflates the layout into this LinearLayout and looks up every child view field; setChartData
     * and onClick read these fields, so they only work after this has run.
     */
    public final void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4498276)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4498276);
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.h8, this);

        dateView = findViewById(R.id.vb);
        titleView = findViewById(R.id.bpv);
        bottomView = findViewById(R.id.yi);
        lineChart = findViewById(R.id.akd);
        chartContainer = findViewById(R.id.cqg);
        moreLayout = findViewById(R.id.c16);
        moreLayout.setOnClickListener(this);

        dateView.showLabel = true;
        // The marker has its own layout and is attached to the chart below, so a selected point is
        // drawn with a BoxMarkerView.
        marker = new BoxMarkerView(getContext(), R.layout.hm);

        ChartUtils.styleLineChart(lineChart, getResources(), getContext());
        // dp2px turns the dp offsets into pixels for the device, e.g. 8 dp becomes 16 px at
        // density 2.
        lineChart.setMarkerLineOffsetY(DensityUtils.dp2px(8f));
        lineChart.setMarkerViewOffsetY(DensityUtils.dp2px(6f));
        // Adds extra space above the plot area on top of the offsets from the shared styling.
        lineChart.setExtraTopOffset(57f);
        lineChart.setMarker(marker);
        lineChart.setMarkerMode(MovieLineChart.MarkerMode.CUSTOMTOP);
        lineChart.setParent((ViewGroup) lineChart.getParent());
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                // Logs only when the flag is already false and then clears it, so a selection made
                // while the flag is true is swallowed once and each later tap is logged.
                if (!trackEnabled) {
                    com.sankuai.moviepro.modules.analyse.EventTracker.writeClickWithArgs("c_moviepro_a9k9e47j", "b_moviepro_8u0p4dxk_mc");
                }
                trackEnabled = false;
            }

            // Clearing the selection is neither logged nor changes the flag.
            @Override
            public void onNothingSelected() {

            }
        });
    }

    public ScheduleDateItem getDateView() {
        return dateView;
    }

    /**
     * movieLists and labels must be non-null, since size() is called on both.
     */
    public void setChartData(List<CinemaBusinessBoxListV1.MovieList> movieLists, LineData chartData, int dashpos, List<String> labels) {
        if (PatchProxy.isSupport(new Object[]{movieLists, chartData, dashpos, labels}, this, changeQuickRedirect, 4004648)) {
            PatchProxy.accessDispatch(new Object[]{movieLists, chartData, dashpos, labels}, this, changeQuickRedirect, 4004648);
            return;
        }
        // Exactly one movie hides the title, chart and bottom bar; zero, two or more movies show
        // them and rebuild the chart.
        if (movieLists.size() == 1) {
            titleView.setVisibility(View.GONE);
            lineChart.setVisibility(View.GONE);
            bottomView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.VISIBLE);

            float axisMax = ChartUtils.computeAxisMax(chartData.getDataSets());
            lineChart.getAxisLeft().setAxisMaximum(axisMax);
            ((UnitAxisFormatter)lineChart.getAxisLeft().getValueFormatter()).setUnit(ChartUtils.getScaleLevel(axisMax));
            lineChart.setDashIndex(dashpos);

            lineChart.getXAxis().setValueFormatter(new LabelAxisFormatter(labels));
            // The label count comes from findDivisor of the label count, and false lets the chart
            // space labels without forcing exactly that many.
            lineChart.getXAxis().setLabelCount(ChartUtils.findDivisor(labels.size()), false);
            // Data is set before highlightValue, because a highlight refers to entries in the
            // current data.
            lineChart.setData(chartData);

            // A negative index means no label for today, and then nothing is highlighted.
            int todayIndex = CinemaBoxPresenter.indexOfTodayLabel(chartData, labels);
            if (todayIndex >= 0) {
                // Set just before the programmatic highlight, so the selection callback it may
                // fire is not logged as a user click.
                trackEnabled = true;
                lineChart.highlightValue(todayIndex, 0);
            }

            // Redraws the chart with the new data, axis settings and highlight.
            lineChart.invalidate();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, 3056258)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, 3056258);
            return;
        }
        // Only the more row is registered with this listener; the listener is optional, and when
        // it is null the tap does nothing.
        if (R.id.c16 == v.getId()) {
            if (moreClickListener != null) {
                moreClickListener.onMoreClick();
            }
        }
    }

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        moreClickListener = onMoreClickListener;
    }

    /**
     * Callback for taps on the more row, set through setOnMoreClickListener.
     */
    public interface OnMoreClickListener {
        void onMoreClick();
    }
}
