/*
 * Draws a bar as two stacked FrameLayouts in a vertical LinearLayout: an upper empty part in a
 * plain background colour and a lower filled part. setBottomPercent splits the height between the
 * two parts through their layout weights. setBottomColor paints the filled part with a
 * top-to-bottom gradient whose top corners are rounded by 2dp. The percent field records the last
 * share set.
 */
package com.sankuai.moviepro.views.custom_views.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DimenUtils;

/**
 * 单个纵向图
 */
public class VerticalSingleBar extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * initView reads this during construction, after the field initialisers run, so the empty part
     * is painted white; changing the field later does not repaint it.
     */
    public int backgroundColor = Color.parseColor("#FFFFFF");
    public FrameLayout fillBar;
    public FrameLayout emptyBar;

    public float percent;

    public VerticalSingleBar(Context context) {
        super(context);
        initView();
    }

    public VerticalSingleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VerticalSingleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Clearing any children first leaves the two parts as the only children.
        removeAllViews();
        setOrientation(LinearLayout.VERTICAL);

        fillBar = new FrameLayout(getContext());
        // Height 0 with the default weight 0 means that, until setBottomPercent runs, the empty
        // part (weight 1) takes the whole height and no fill shows.
        fillBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));

        emptyBar = new FrameLayout(getContext());
        LayoutParams emptyBarLP = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        emptyBarLP.weight = 1;
        emptyBar.setLayoutParams(emptyBarLP);
        emptyBar.setBackgroundColor(backgroundColor);

        // Adding the empty part before the fill puts the fill at the bottom, so the bar grows
        // upward.
        addView(emptyBar);
        addView(fillBar);
    }

    public void setBottomPercent(float percent) {
        if (PatchProxy.isSupport(new Object[]{new Float(percent)}, this, changeQuickRedirect, false, "8ef1abe85632d3b53fe3de46f0ce9cee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(percent)}, this, changeQuickRedirect, false, "8ef1abe85632d3b53fe3de46f0ce9cee");
            return;
        }
        this.percent = percent;

        LayoutParams emptyLP = (LayoutParams) emptyBar.getLayoutParams();
        // The two weights are complementary: percent 0.3 gives the empty part 0.7 and the fill
        // 0.3, so the fill takes 30% of the height.
        emptyLP.weight = 1 - percent;

        LayoutParams fillLP = (LayoutParams) fillBar.getLayoutParams();
        fillLP.weight = percent;

        // Only the weights on the existing LayoutParams were changed, so requestLayout is needed
        // before the new split is measured.
        requestLayout();
    }

    public void setBottomColor(int[] colors) {
        if (PatchProxy.isSupport(new Object[]{colors}, this, changeQuickRedirect, false, "91a40eb753b677df08be44c14d606274", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{colors}, this, changeQuickRedirect, false, "91a40eb753b677df08be44c14d606274");
            return;
        }
        fillBar.setBackground(createGradient(colors));
    }

    private Drawable createGradient(int[] colors) {
        // This helper also returns the dispatched Drawable when the hook applies.
        if (PatchProxy.isSupport(new Object[]{colors}, this, changeQuickRedirect, false, "e3549951ac4faa9ed9c59d4fb808264d", 4611686018427387904L)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{colors}, this, changeQuickRedirect, false, "e3549951ac4faa9ed9c59d4fb808264d");
        }
        // The 2dp radius is converted to pixels. setCornerRadii takes x,y pairs clockwise from
        // top-left, so the first four values cover the top-left and top-right corners.
        int radius = DimenUtils.dp2px(2.0F);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        drawable.setShape(GradientDrawable.RECTANGLE);
        // Only the top corners are rounded
        drawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0, 0, 0, 0});
        return drawable;
    }
}
