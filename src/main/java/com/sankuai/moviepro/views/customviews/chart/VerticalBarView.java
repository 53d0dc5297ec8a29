/*
 * Shows one labelled vertical bar built from an inflated layout with a label, a value text, a
 * VerticalSingleBar and an indicator view. initViews finds the children and sets the label font.
 * bindData fills the texts and colors and sets the bar's filled share from rate divided by width.
 * It also gives the bar a gradient from the color array and picks the indicator background from
 * the highlight flag.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.FontUtils;

public class VerticalBarView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public VerticalSingleBar barView;
    public TextView valueView;
    public TextView labelView;
    public View indicatorView;

    public VerticalBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 13986000)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 13986000);
            return;
        }
        initViews();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1449726)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1449726);
            return;
        }
        inflate(getContext(), R.layout.aa2, this);
        labelView = findViewById(R.id.brw);
        // The font is applied once here rather than on each bindData call, so rebinding keeps it.
        labelView.setTypeface(FontUtils.getTypeface(getContext(), "fonts/maoyanheiti_regular.otf"));
        valueView = findViewById(R.id.jx);
        barView = findViewById(R.id.hc);
        indicatorView = findViewById(R.id.jk);
    }

    public void bindData(String label, String value, int textColor, int[] barColor, float rate, float width, boolean isHighlighted) {
        if (PatchProxy.isSupport(new Object[]{label, value, new Integer(textColor), barColor, new Float(rate), new Float(width), new Byte(isHighlighted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16291552)) {
            PatchProxy.accessDispatch(new Object[]{label, value, new Integer(textColor), barColor, new Float(rate), new Float(width), new Byte(isHighlighted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 16291552);
            return;
        }
        labelView.setText(label);
        valueView.setText(value);
        labelView.setTextColor(textColor);
        valueView.setTextColor(textColor);
        // With rate 45 and width 90 the bar is filled to 0.5 and the label shows. A zero or
        // negative rate or width hides the label and fills the bar fully, which also avoids a
        // division by zero.
        if (rate > 0 && width > 0) {
            labelView.setVisibility(VISIBLE);
            barView.setBottomPercent(rate / width);
        } else {
            labelView.setVisibility(INVISIBLE);
            barView.setBottomPercent(1.0f);
        }
        // The array feeds a top-to-bottom gradient in VerticalSingleBar, so its first color sits
        // at the top of the filled part.
        barView.setBottomColor(barColor);
        // Each bind sets one of two backgrounds, so a view reused for another item never keeps an
        // old highlight.
        if (isHighlighted) {
            indicatorView.setBackgroundResource(R.drawable.a0l);
        } else {
            indicatorView.setBackgroundResource(R.drawable.a0m);
        }
    }
}
