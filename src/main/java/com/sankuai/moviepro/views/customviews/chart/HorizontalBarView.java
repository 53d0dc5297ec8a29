/*
 * Shows one labelled horizontal bar built from an inflated layout with a label, a value text and a
 * MovieSingleBarChart. The constructor inflates the layout and finds the three children. bindData
 * then fills the texts and colors and sets the bar's filled share to rate divided by width, so it
 * must only run after construction has finished.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.FontUtils;

public class HorizontalBarView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView labelView;
    public TextView valueView;
    public MovieSingleBarChart barChart;

    public HorizontalBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy reports support for this call, the call is handed to accessDispatch and
        // the local body, including initViews, is skipped; the same guard opens every method in
        // this class.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 12725413)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 12725413);
            return;
        }
        initViews();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13421782)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13421782);
            return;
        }
        // The child lookups below only work because this inflate attaches the layout to this view
        // first.
        inflate(getContext(), R.layout.ps, this);
        labelView = findViewById(R.id.aj6);
        valueView = findViewById(R.id.bb1);
        barChart = findViewById(R.id.hc);
    }

    public void bindData(String label, String value, int textColor, int barColor, float rate, float width) {
        if (PatchProxy.isSupport(new Object[]{label, value, new Integer(textColor), new Integer(barColor), new Float(rate), new Float(width)}, this, changeQuickRedirect, 8973675)) {
            PatchProxy.accessDispatch(new Object[]{label, value, new Integer(textColor), new Integer(barColor), new Float(rate), new Float(width)}, this, changeQuickRedirect, 8973675);
            return;
        }
        labelView.setText(label);
        valueView.setText(value);
        labelView.setTextColor(textColor);
        valueView.setTextColor(textColor);
        valueView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        barChart.setType(MovieSingleBarChart.BarType.SINGLE);
        barChart.setLeftColor(barColor);
        barChart.setRightColor(Color.parseColor("#f4f4f4"));
        // A zero, negative or NaN rate or width takes the else branch, which also avoids dividing
        // by zero. Example: rate 30 and width 120 give a left percent of 0.25 with the value
        // shown, while rate 0 hides the value and passes 1.0.
        if (rate > 0 && width > 0) {
            valueView.setVisibility(VISIBLE);
            barChart.setLeftPercent(rate / width);
        } else {
            valueView.setVisibility(INVISIBLE);
            barChart.setLeftPercent(1.0f);
        }
    }
}
