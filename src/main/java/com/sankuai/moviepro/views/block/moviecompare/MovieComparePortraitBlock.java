/*
 * Shows one or more bar-chart groups with a row of selectable tags for switching between them.
 * When there are several ProCharts, setData makes one tag per chart, highlights defaultIndex and
 * draws that chart's series. With a single ProChart the tags are hidden and the chart is drawn
 * with the double bar type. Tapping a tag notifies the listener, restyles every tag and redraws
 * the chart area. Tag positions in tagContainer match chart positions in the data, and selectTag
 * relies on that.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.common.utils.ListUtils;
import com.sankuai.moviepro.common.utils.ViewUtils;
import com.sankuai.moviepro.common.views.LinearWrapLayout;
import com.sankuai.moviepro.model.entities.chart.ProChart;
import com.sankuai.moviepro.model.entities.chart.ProSerie;
import com.sankuai.moviepro.model.entities.movieboard.MovieComparePortrait;
import com.sankuai.moviepro.views.customviews.chart.MovieSingleBarChart;

public class MovieComparePortraitBlock extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    //标签容器
    public LinearWrapLayout tagContainer;
    //柱状图容器
    public LinearLayout chartContainer;
    //标签选中回调
    public OnSelectedIndexListener listener;

    public MovieComparePortraitBlock(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 4813362)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 4813362);
            return;
        }
        initView();
    }

    /**
     * Each call builds a new rounded, solid-filled drawable, so no two tags share one instance.
     */
    private Drawable getSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 14074787)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 14074787);
        }
        GradientDrawable selectedDrawable = new GradientDrawable();
        selectedDrawable.setCornerRadius(DensityUtils.dp2px(18.0F));
        selectedDrawable.setColor(Color.parseColor("#eb0029"));
        return selectedDrawable;
    }

    /**
     * Outline only: a 1 px light border with no fill, using the same 18dp corner radius as the
     * selected state.
     */
    private Drawable getUnSelectedDrawable() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11670590)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11670590);
        }
        GradientDrawable unSelectedDrawable = new GradientDrawable();
        unSelectedDrawable.setCornerRadius(DensityUtils.dp2px(18.0F));
        unSelectedDrawable.setStroke(1, Color.parseColor("#eeeeee"));
        return unSelectedDrawable;
    }

    public final void bindViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, 8669031)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, 8669031);
            return;
        }
        // Both lookups need the layout that initView inflates first.
        tagContainer = view.findViewById(R.id.gk);
        chartContainer = view.findViewById(R.id.amq);
    }

    //创建Tag
    public final TextView createTagView(final int index, final ProChart chart) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index), chart}, this, changeQuickRedirect, 16389195)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{new Integer(index), chart}, this, changeQuickRedirect, 16389195);
        }
        final TextView tagView = new TextView(getContext());
        tagView.setText(chart.title);
        tagView.setPadding(DensityUtils.dp2px(15.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(15.0F), DensityUtils.dp2px(5.0F));
        tagView.setTextColor(getResources().getColor(R.color.e1));
        tagView.setTextSize(13);
        // Records the chart position on the view; the click handler below uses the captured index
        // instead.
        tagView.setTag(index);
        tagView.setGravity(Gravity.CENTER);
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first, then the tags are restyled and the charts redrawn. A
                // tapped tag always uses the single bar type, since tags exist only when there are
                // several charts.
                if (listener != null) {
                    listener.onItemSelected(index, chart.title);
                }
                selectTag(index);
                showCharts(chart, false);
            }
        });
        return tagView;
    }

    //展示图表
    public void showCharts(ProChart chart, boolean hidePadding) {
        if (PatchProxy.isSupport(new Object[]{chart, new Byte(hidePadding ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13406993)) {
            PatchProxy.accessDispatch(new Object[]{chart, new Byte(hidePadding ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 13406993);
            return;
        }
        // A null chart or one without series returns before removeAllViews, leaving whatever was
        // drawn before.
        if (chart == null || ListUtils.isEmpty(chart.series)) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        chartContainer.removeAllViews();
        // The same yAxisMaxValue is passed to every series' bar view.
        int yAxisMaxValue = chart.yAxisMaxValue;
        for (ProSerie serie : chart.series) {
            MovieCompareBarItemView chartView = new MovieCompareBarItemView(getContext());
            // hidePadding only picks the bar type: true gives DOUBLE, false gives SINGLE.
            chartView.bind(serie, hidePadding ? MovieSingleBarChart.BarType.DOUBLE : MovieSingleBarChart.BarType.SINGLE, yAxisMaxValue);
            // Each series gets a divider from the shared layout, indented 15dp on the left and
            // added above its chart.
            View line = layoutInflater.inflate(R.layout.vl, chartContainer, false);
            chartContainer.addView(line);
            DensityUtils.setMargins(line, DensityUtils.dp2px(15.0F), 0, 0, 0);
            chartContainer.addView(chartView);
        }
    }

    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13926527)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13926527);
            return;
        }
        // View.inflate with a root attaches the layout to this view and returns this view, so
        // bindViews searches this block's own children.
        View rootView = inflate(getContext(), R.layout.ez, this);
        bindViews(rootView);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setData(MovieComparePortrait data, int defaultIndex) {
        if (PatchProxy.isSupport(new Object[]{data, new Integer(defaultIndex)}, this, changeQuickRedirect, 16621394)) {
            PatchProxy.accessDispatch(new Object[]{data, new Integer(defaultIndex)}, this, changeQuickRedirect, 16621394);
            return;
        }
        // With no data the whole block is hidden.
        if (data == null || ListUtils.isEmpty(data.value)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // The tags are rebuilt from scratch each time, so their child positions equal the chart
        // positions.
        if (data.value.size() > 1) {
            tagContainer.setVisibility(VISIBLE);
            tagContainer.removeAllViews();
            for (int i = 0; i < data.value.size(); i++) {
                TextView tagView = createTagView(i, data.value.get(i));
                ViewGroup.MarginLayoutParams params = new LinearWrapLayout.WrapLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params.rightMargin = DensityUtils.dp2px(15.0F);
                params.bottomMargin = DensityUtils.dp2px(5.0F);
                params.topMargin = DensityUtils.dp2px(5.0F);
                tagView.setLayoutParams(params);
                tagContainer.addView(tagView);
            }
            // A defaultIndex at or past the end leaves every tag unselected and the chart area
            // unchanged.
            if (defaultIndex < data.value.size()) {
                selectTag(defaultIndex);
                showCharts(data.value.get(defaultIndex), false);
            }
        } else if (data.value.size() == 1) {
            // With one chart there is nothing to switch, so the tag row is hidden and the chart is
            // drawn with the double bar type.
            tagContainer.setVisibility(GONE);
            showCharts(data.value.get(0), true);
        }
    }

    public void selectTag(int index) {
        if (PatchProxy.isSupport(new Object[]{new Integer(index)}, this, changeQuickRedirect, 15414809)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(index)}, this, changeQuickRedirect, 15414809);
            return;
        }
        // The selected tag uses the kw text color; the others return to e1, the same color
        // createTagView starts them with.
        int initTextColor = getResources().getColor(R.color.kw);
        int initClickColor = getResources().getColor(R.color.e1);
        TextView textView;
        // Every child is cast to TextView, so tagContainer must hold only tag views. An index
        // outside the children leaves all tags unselected.
        for (int i = 0; i < tagContainer.getChildCount(); i++) {
            textView = (TextView) tagContainer.getChildAt(i);
            if (i == index) {
                ViewUtils.setViewBackground(textView, getSelectedDrawable());
                textView.setTextColor(initTextColor);
            } else {
                // The unselected drawable is copied through its constant state, giving each tag
                // its own instance.
                ViewUtils.setViewBackground(textView, getUnSelectedDrawable().getConstantState().newDrawable());
                textView.setTextColor(initClickColor);
            }
        }
    }

    public String getBlockTitle() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 16301091)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 16301091);
        }
        return "";
    }


    /**************************** 事件 *************************/
    public void setOnSelectedIndexListener(OnSelectedIndexListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped tag's position and its chart title, before the block restyles the tags
     * and redraws.
     */
    public interface OnSelectedIndexListener {
        void onItemSelected(int index, String name);
    }

}
