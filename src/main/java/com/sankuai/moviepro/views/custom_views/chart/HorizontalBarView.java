/*
 * Shows a horizontal bar row: two text labels around a single-mode MovieSingleBarChart, inflated
 * from a layout by every constructor. Callers fill it through setData, which colours both labels,
 * puts a light gray track behind the bar and sizes the filled part as percent divided by max. When
 * either value is not positive, the right label is hidden and the bar is drawn full.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.movie.passport.utils.TypefaceUtils;

/**
 * 横向图布局
 */
public class HorizontalBarView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public TextView leftLabel, rightLabel;

    public MovieSingleBarChart barChart;

    public HorizontalBarView(Context context) {
        super(context);
        initView();
    }

    public HorizontalBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HorizontalBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Each constructor calls this, so the three public view fields are set before any setData
     * call; they depend on the inflated layout holding views with these ids.
     */
    private void initView() {
        inflate(getContext(), R.layout.horizontal_bar_view, this);
        leftLabel = (TextView) findViewById(R.id.left);
        rightLabel = (TextView) findViewById(R.id.right);
        barChart = (MovieSingleBarChart) findViewById(R.id.bar);
    }

    public void setData(String left, String right, int color, int barColor, float percent, float max) {
        // When the hook reports support, the call is handed to PatchProxy and the body below is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{left, right, new Integer(color), new Integer(barColor), new Float(percent), new Float(max)}, this, changeQuickRedirect, false, "891c77a6cfc82cfcaee22fb1ecc8e21e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{left, right, new Integer(color), new Integer(barColor), new Float(percent), new Float(max)}, this, changeQuickRedirect, false, "891c77a6cfc82cfcaee22fb1ecc8e21e");
            return;
        }

        leftLabel.setText(left);
        rightLabel.setText(right);
        leftLabel.setTextColor(color);
        rightLabel.setTextColor(color);
        // The right label gets a font loaded from the app's assets on every setData call.
        rightLabel.setTypeface(TypefaceUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));

        barChart.setType(MovieSingleBarChart.BarMode.SINGLE);
        barChart.setLeftColor(barColor);
        barChart.setRightColor(Color.parseColor("#f4f4f4"));

        // Example: percent 30 and max 120 give a filled share of 0.25. Percent 0 or max 0 takes
        // the else branch, so there is no division by zero; the bar shows full and the right label
        // turns INVISIBLE rather than GONE, so it keeps its space in the row.
        if (percent > 0 && max > 0) {
            rightLabel.setVisibility(VISIBLE);
            barChart.setLeftPercent(percent / max);
        } else {
            rightLabel.setVisibility(INVISIBLE);
            barChart.setLeftPercent(1);
        }
    }
}
