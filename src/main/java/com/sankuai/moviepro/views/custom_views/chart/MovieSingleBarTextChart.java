/*
 * Builds in code a vertical stack made of a weighted text row over a 10dp-high
 * MovieSingleBarChart. The text row splits into equal left and right halves, each holding a
 * wrap-content label next to a weighted single-line label, all bottom-aligned so the text sits
 * just above the bar. setBarType switches the chart mode and hides the right pair in SINGLE mode,
 * setTexts fills the four labels, and setTextBarSpace sets the bottom padding of the text row to
 * set the gap above the bar. Getters expose the labels and the chart so callers can style them.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.utils.Utils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MovieSingleBarTextChart extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the last mode passed to setBarType; it is null until that method runs.
     */
    public MovieSingleBarChart.BarMode barType;

    public LinearLayout barLayout;

    public MovieSingleBarChart barChart;

    /**
     * LL and LR sit in the left half and RL and RR in the right half, each pair in left-to-right
     * order.
     */
    public TextView tvLL, tvLR, tvRL, tvRR;

    public MovieSingleBarTextChart(Context context) {
        super(context);
        initView();
    }

    public MovieSingleBarTextChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MovieSingleBarTextChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);

        barLayout = new LinearLayout(getContext());
        // Height 0 with weight 1 lets the text row take all the height left over after the
        // fixed-height bar.
        LayoutParams barLayoutLP = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        barLayoutLP.weight = 1;
        barLayout.setLayoutParams(barLayoutLP);

        barChart = new MovieSingleBarChart(getContext());
        // The 10dp height is converted to pixels, so the bar keeps the same physical height across
        // screen densities.
        barChart.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int) Utils.convertDpToPixel(10.0F)));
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

        // The text row is added before the chart, so in this vertical layout the labels appear
        // above the bar.
        addTextLayouts(barLayout);
        addView(barLayout);
        addView(barChart);
    }

    /**
     * initView calls this after creating all four labels; they must exist here because they are
     * added to the two halves.
     */
    public void addTextLayouts(LinearLayout barLayout) {
        if (PatchProxy.isSupport(new Object[]{barLayout}, this, changeQuickRedirect, false, "fd2745ea08971c25d465807efce740bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{barLayout}, this, changeQuickRedirect, false, "fd2745ea08971c25d465807efce740bd");
            return;
        }

        barLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout left = new LinearLayout(getContext());
        left.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 on both halves gives each half exactly half the row, whatever the
        // length of its text.
        LayoutParams leftLP = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        leftLP.weight = 1;
        left.setLayoutParams(leftLP);
        LinearLayout right = new LinearLayout(getContext());
        right.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams rightLP = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        rightLP.weight = 1;
        right.setLayoutParams(rightLP);

        left.setGravity(Gravity.BOTTOM);
        // RIGHT gravity pushes the right half's content to its right edge, so RR sits flush with
        // the end of the row.
        right.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        tvRL.setEllipsize(TextUtils.TruncateAt.END);
        tvRL.setGravity(Gravity.RIGHT);
        left.addView(tvLL, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // LR and RL get width 0 and weight 1, so they take whatever space their wrap-content
        // neighbour leaves. Being single-line with end ellipsis, long text is cut off instead of
        // squeezing the neighbouring label.
        LayoutParams tvlrLP = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        tvlrLP.weight = 1;
        left.addView(tvLR, tvlrLP);
        LayoutParams tvrlLP = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        tvrlLP.weight = 1;
        right.addView(tvRL, tvrlLP);
        right.addView(tvRR, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        barLayout.addView(left);
        barLayout.addView(right);
    }

    public void setBarType(MovieSingleBarChart.BarMode type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "c014e8ed2fb969df0218f14937961563", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "c014e8ed2fb969df0218f14937961563");
            return;
        }

        this.barType = type;
        barChart.setType(barType);
        // Only SINGLE hides the right pair, and GONE also removes their space; every other mode
        // shows both labels.
        if (barType == MovieSingleBarChart.BarMode.SINGLE) {
            tvRL.setVisibility(GONE);
            tvRR.setVisibility(GONE);
        } else {
            tvRL.setVisibility(VISIBLE);
            tvRR.setVisibility(VISIBLE);
        }
    }

    /**
     * The parameter names say top and bottom, but LL and LR sit side by side in the left half, as
     * do RL and RR in the right, so the four values fill the labels in left-to-right order.
     */
    public void setTexts(String leftTopText, String leftBottomText, String rightTopText, String rightBottomText) {
        if (PatchProxy.isSupport(new Object[]{leftTopText, leftBottomText, rightTopText, rightBottomText}, this, changeQuickRedirect, false, "7b4d3eaef54180179e04e063637d2886", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{leftTopText, leftBottomText, rightTopText, rightBottomText}, this, changeQuickRedirect, false, "7b4d3eaef54180179e04e063637d2886");
            return;
        }

        tvLL.setText(leftTopText);
        tvLR.setText(leftBottomText);
        tvRL.setText(rightTopText);
        tvRR.setText(rightBottomText);
    }

    public void setTextBarSpace(int space) {
        if (PatchProxy.isSupport(new Object[]{new Integer(space)}, this, changeQuickRedirect, false, "c231c4d39869895da7e723b3b5bde255", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(space)}, this, changeQuickRedirect, false, "c231c4d39869895da7e723b3b5bde255");
            return;
        }

        // Only the bottom padding changes; the other three sides keep their current values, and
        // space is taken as pixels.
        barLayout.setPadding(barLayout.getPaddingLeft(), barLayout.getPaddingTop(), barLayout.getPaddingRight(), space);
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

    public MovieSingleBarChart getBarChart() {
        return barChart;
    }
}
