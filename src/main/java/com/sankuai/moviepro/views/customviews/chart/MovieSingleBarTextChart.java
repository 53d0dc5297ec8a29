/*
 * Builds, in code, a row of text stacked above a 10dp-high MovieSingleBarChart. initViews creates
 * the four single-line TextViews before setupTextRows arranges them into left and right halves, so
 * the views must exist before that call. setTexts fills the four texts from left to right.
 * setBarType passes the type on to the bar and hides the right-hand pair for SINGLE, and
 * setTextBarSpace sets the gap between the text and the bar. The getters give callers the created
 * views for further styling.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MovieSingleBarTextChart extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public LinearLayout textLayout;
    public MovieSingleBarChart barChart;
    public TextView tvLL;
    public TextView tvLR;
    public TextView tvRL;
    public TextView tvRR;
    public MovieSingleBarChart.BarType barType;

    public MovieSingleBarTextChart(Context context) {
        super(context);
        // Both constructors run initViews unless PatchProxy takes over the call, in which case the
        // body is skipped.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 8703262)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 8703262);
            return;
        }
        initViews();
    }

    public MovieSingleBarTextChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 674837)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 674837);
            return;
        }
        initViews();
    }

    public void setupTextRows(LinearLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, this, changeQuickRedirect, 1710206)) {
            PatchProxy.accessDispatch(new Object[]{layout}, this, changeQuickRedirect, 1710206);
            return;
        }
        // Each half gets width 0 with weight 1, so the row is split evenly whatever the lengths of
        // the texts.
        layout.setOrientation(HORIZONTAL);
        LinearLayout linearLayoutLeft = new LinearLayout(getContext());
        linearLayoutLeft.setOrientation(HORIZONTAL);
        linearLayoutLeft.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout linearLayoutRight = new LinearLayout(getContext());
        linearLayoutRight.setOrientation(HORIZONTAL);
        linearLayoutRight.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // Bottom gravity keeps the text of both halves against the bar below. The right half also
        // aligns right, so its texts end at the view's right edge.
        linearLayoutLeft.setGravity(Gravity.BOTTOM);
        linearLayoutRight.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        tvRL.setEllipsize(TextUtils.TruncateAt.END);
        tvRL.setGravity(Gravity.RIGHT);
        // In each half the outer text wraps its content and the inner text takes the leftover
        // width with weight 1. Only the inner texts, tvLR and tvRL, shrink and are cut off with an
        // ellipsis when space runs out.
        linearLayoutLeft.addView(tvLL, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        linearLayoutLeft.addView(tvLR, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        linearLayoutRight.addView(tvRL, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        linearLayoutRight.addView(tvRR, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layout.addView(linearLayoutLeft);
        layout.addView(linearLayoutRight);
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3090085)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3090085);
            return;
        }
        setOrientation(VERTICAL);
        textLayout = new LinearLayout(getContext());
        // Height 0 with weight 1 lets the text row take all the height left over after the
        // fixed-height bar.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1);
        textLayout.setLayoutParams(layoutParams);
        barChart = new MovieSingleBarChart(getContext());
        barChart.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) Utils.convertDpToPixel(10.0f)));
        tvLL = new TextView(getContext());
        tvLL.setSingleLine(true);
        tvLR = new TextView(getContext());
        tvLR.setSingleLine(true);
        tvLR.setEllipsize(TextUtils.TruncateAt.END);
        tvRL = new TextView(getContext());
        tvRL.setSingleLine(true);
        tvLR.setEllipsize(TextUtils.TruncateAt.END);
        tvRR = new TextView(getContext());
        tvRR.setSingleLine(true);
        // Children are added with the text row first, so the bar sits under the text.
        setupTextRows(textLayout);
        addView(textLayout);
        addView(barChart);
    }

    public void setTexts(String tvLL, String tvLR, String tvRL, String tvRR) {
        if (PatchProxy.isSupport(new Object[]{tvLL, tvLR, tvRL, tvRR}, this, changeQuickRedirect, 6767067)) {
            PatchProxy.accessDispatch(new Object[]{tvLL, tvLR, tvRL, tvRR}, this, changeQuickRedirect, 6767067);
            return;
        }
        // The parameters share the field names, so this. is needed to reach the views.
        this.tvLL.setText(tvLL);
        this.tvLR.setText(tvLR);
        this.tvRL.setText(tvRL);
        this.tvRR.setText(tvRR);
    }

    public void setBarType(MovieSingleBarChart.BarType barType) {
        if (PatchProxy.isSupport(new Object[]{barType}, this, changeQuickRedirect, 15451583)) {
            PatchProxy.accessDispatch(new Object[]{barType}, this, changeQuickRedirect, 15451583);
            return;
        }
        this.barType = barType;
        barChart.setType(barType);

        // For SINGLE the right-hand texts are GONE, but their half keeps weight 1, so the left
        // texts still get only half the width. Any other type shows the right-hand texts again.
        if (barType == MovieSingleBarChart.BarType.SINGLE) {
            tvRL.setVisibility(GONE);
            tvRR.setVisibility(GONE);
        } else {
            tvRL.setVisibility(VISIBLE);
            tvRR.setVisibility(VISIBLE);
        }
    }

    public void setTextBarSpace(int space) {
        if (PatchProxy.isSupport(new Object[]{new Integer(space)}, this, changeQuickRedirect, 8236351)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(space)}, this, changeQuickRedirect, 8236351);
            return;
        }
        // Only the bottom padding changes, in pixels, and the other three sides are kept as they
        // are. Calling again replaces the earlier value rather than adding to it.
        textLayout.setPadding(textLayout.getPaddingLeft(), textLayout.getPaddingTop(), textLayout.getPaddingRight(), space);
    }


    public MovieSingleBarChart getBarChart() {
        return barChart;
    }

    public TextView getTvLL() {
        return tvLL;
    }

    public TextView getTvLR() {
        return tvLR;
    }

    public TextView getTvRL() {
        return tvRL;
    }

    public TextView getTvRR() {
        return tvRR;
    }
}
