/*
 * Draws a vertical bar as two frames stacked in a vertical LinearLayout: an empty part on top with
 * a white background and a filled part below it. setBottomPercent sets their layout weights to 1 -
 * p and p, which decides their heights. setBottomColor paints the filled part with a gradient
 * whose top corners are rounded.
 */
package com.sankuai.moviepro.views.customviews.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class VerticalSingleBar extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public FrameLayout filledPart;
    public FrameLayout emptyPart;
    public float bottomPercent;
    public int backgroundColor;

    public VerticalSingleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 6652701)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 6652701);
            return;
        }
        // The color must be set before initViews, because initViews applies it to the empty part.
        backgroundColor = Color.parseColor("#FFFFFF");
        initViews();
    }

    public final Drawable createBarDrawable(int[] colors) {
        if (PatchProxy.isSupport(new Object[]{colors}, this, changeQuickRedirect, 9846792)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[]{colors}, this, changeQuickRedirect, 9846792);
        }

        // The 2dp radius is converted to pixels. The gradient runs from the first color at the top
        // to the last color at the bottom.
        int cornersRadius = DensityUtils.dp2px(2.0f);
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        gd.setShape(GradientDrawable.RECTANGLE);
        // only the top corners are rounded
        gd.setCornerRadii(new float[]{cornersRadius, cornersRadius, cornersRadius, cornersRadius, 0, 0, 0, 0});

        return gd;
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16103479)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16103479);
            return;
        }
        // Clearing first means a repeat call leaves exactly the two parts instead of adding more.
        removeAllViews();
        setOrientation(VERTICAL);
        filledPart = new FrameLayout(getContext());
        // Until setBottomPercent is called, the filled part has height 0 and no weight while the
        // empty part's weight 1 takes the whole height, so the bar shows as empty.
        filledPart.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        emptyPart = new FrameLayout(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        params.weight = 1;
        emptyPart.setLayoutParams(params);
        emptyPart.setBackgroundColor(backgroundColor);
        // The empty part is added first so it sits on top and the filled part grows up from the
        // bottom.
        addView(emptyPart);
        addView(filledPart);
    }

    public void setBottomPercent(float bottomPercent) {
        if (PatchProxy.isSupport(new Object[]{new Float(bottomPercent)}, this, changeQuickRedirect, 5644702)) {
            PatchProxy.accessDispatch(new Object[]{new Float(bottomPercent)}, this, changeQuickRedirect, 5644702);
            return;
        }
        this.bottomPercent = bottomPercent;
        LinearLayout.LayoutParams emptyPartParams = (LinearLayout.LayoutParams) emptyPart.getLayoutParams();
        // Example: 0.25 gives weights 0.75 and 0.25, so the filled part takes the bottom quarter;
        // 1.0 fills the bar and 0 empties it. The value is not clamped, so it must stay within 0
        // to 1 to keep both weights non-negative.
        emptyPartParams.weight = 1 - bottomPercent;
        LinearLayout.LayoutParams filledPartParams = (LinearLayout.LayoutParams) filledPart.getLayoutParams();
        filledPartParams.weight = bottomPercent;

        // Changing the weights on existing LayoutParams does not remeasure the view, so
        // requestLayout is needed for the new split to show.
        requestLayout();
    }

    public void setBottomColor(int[] colors) {
        if (PatchProxy.isSupport(new Object[]{colors}, this, changeQuickRedirect, 8630415)) {
            PatchProxy.accessDispatch(new Object[]{colors}, this, changeQuickRedirect, 8630415);
            return;
        }
        filledPart.setBackground(createBarDrawable(colors));
    }

}
