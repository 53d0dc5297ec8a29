/*
 * Draws a horizontal bar split into a left segment, a 1dp divider and a right segment.
 * setLeftPercent sets the left segment's share of the width through LinearLayout weights. setType
 * chooses whether the divider shows or the right segment is painted in the empty colour, and the
 * colour and width setters style each part. Callers can also reach the left and right FrameLayouts
 * directly.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MovieSingleBarChart extends LinearLayout {

    /**
     * Guarded methods defer to PatchProxy.accessDispatch whenever isSupport reports a replacement
     * for them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private FrameLayout rightBar;
    private FrameLayout leftBar;

    /**
     * DOUBLE shows the divider; SINGLE gives a plain bar whose right part is filled with the empty
     * colour.
     */
    public enum BarMode {
        SINGLE,
        DOUBLE;

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    private View divider;
    /**
     * Default fill for the right segment in SINGLE mode, replaced by setEmptyColor.
     */
    private int emptyColor = Color.parseColor("#EEEEEE");
    private float leftPercent;

    public MovieSingleBarChart(Context context) {
        super(context);
        init();
    }

    /**
     * Clears the children and rebuilds them, so after any constructor the view holds exactly the
     * left bar, divider and right bar, in that order.
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 16080, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 16080, new Class[0], Void.TYPE);
            return;
        }
        removeAllViews();
        setOrientation(LinearLayout.HORIZONTAL);
        leftBar = new FrameLayout(getContext());
        // Both bars have zero width and share space by weight. The left bar starts with weight 0,
        // so it has no width until setLeftPercent is called.
        leftBar.setLayoutParams(new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        rightBar = new FrameLayout(getContext());
        LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        params.weight = 1;
        rightBar.setLayoutParams(params);
        divider = new FrameLayout(getContext());
        // The divider keeps a fixed 1dp width, converted to pixels, and takes its space before the
        // weights share out the rest.
        divider.setLayoutParams(new LayoutParams((int) com.github.mikephil.charting.utils.Utils.convertDpToPixel(1.0F), LayoutParams.MATCH_PARENT));
        addView(leftBar);
        addView(divider);
        addView(rightBar);
    }

    public MovieSingleBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovieSingleBarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public FrameLayout getLeftbar() {
        return leftBar;
    }

    public FrameLayout getRightBar() {
        return rightBar;
    }

    /**
     * DOUBLE only shows the divider and leaves the right bar's colour as it was. SINGLE hides the
     * divider and repaints the right bar with the current emptyColor.
     */
    public void setType(BarMode type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, 16081, new Class[]{BarMode.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, 16081, new Class[]{BarMode.class}, Void.TYPE);
            return;
        }
        if (type == BarMode.DOUBLE) {
            divider.setVisibility(VISIBLE);
        }
        else{
            divider.setVisibility(GONE);
            rightBar.setBackgroundColor(emptyColor);
        }
    }

    /**
     * The weights are percent and 1 - percent and sum to 1. So 0.3 gives the left bar 30% and the
     * right bar 70% of the width left after the divider. Values from 0 to 1 keep both weights
     * non-negative, and requestLayout applies the change.
     */
    public void setLeftPercent(float percent) {
        if (PatchProxy.isSupport(new Object[]{new Float(percent)}, this, changeQuickRedirect, false, 16082, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Float(percent)}, this, changeQuickRedirect, false, 16082, new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        leftPercent = percent;
        LayoutParams leftParams = (LayoutParams) leftBar.getLayoutParams();
        leftParams.weight = percent;
        LayoutParams rightParams = (LayoutParams) rightBar.getLayoutParams();
        rightParams.weight = 1 - percent;
        requestLayout();
    }

    /**
     * Returns the last value passed to setLeftPercent, or 0 before any call.
     */
    public float getLeftPercent(){
        return leftPercent;
    }

    public void setLeftColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 16083, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 16083, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        leftBar.setBackgroundColor(color);
    }

    public void setRightColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 16084, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 16084, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        rightBar.setBackgroundColor(color);
    }

    /**
     * Stores the colour as emptyColor and paints the right bar with it. A later setType(SINGLE)
     * uses this colour.
     */
    public void setEmptyColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 16085, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 16085, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        emptyColor = color;
        setRightColor(color);
    }

    public void setDividerColor(int color) {
        if (PatchProxy.isSupport(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 16086, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 16086, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        divider.setBackgroundColor(color);
    }

    /**
     * The width is in pixels and replaces the 1dp set in init.
     */
    public void setDividerWidth(int width) {
        if (PatchProxy.isSupport(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 16087, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(width)}, this, changeQuickRedirect, false, 16087, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        divider.getLayoutParams().width = width;
    }
}
