/*
 * Draws the expand and collapse toggle used under the status box: a single centered text view with
 * a small arrow at its right end, measured at a fixed 37dp height. showExpand and showCollapse
 * each set a label and a 6dp arrow with 3dp padding. The caller keeps the expanded state and
 * decides which of the two to call.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class DisplayMoreLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    public APTextView textView;

    public DisplayMoreLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 15636331)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 15636331);
            return;
        }
        // The text view is created before initViews, which styles it and adds it as this layout's
        // only child.
        textView = new APTextView(getContext());
        initViews();
    }

    public final void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16409999)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16409999);
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        textView.setTextSize(13f);
        textView.setTextColor(getContext().getColor(R.color.gm));
        addView(textView);
    }

    public void showExpand() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10935331)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10935331);
            return;
        }
        Drawable down_arrow =
                ContextCompat.getDrawable(getContext(), R.drawable.asl);
        // If the arrow drawable cannot be loaded, the method returns before setting the label, so
        // the previous text stays.
        if (down_arrow == null) {
            return;
        }
        // setCompoundDrawables uses a drawable's bounds as given, so the 6dp square bounds are set
        // before it is attached.
        down_arrow.setBounds(0, 0, DensityUtils.dp2px(6.0F), DensityUtils.dp2px(6.0F));
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(3.0F));
        textView.setCompoundDrawables(null, null, down_arrow, null);
        textView.setText(R.string.a2e);
    }

    public void showCollapse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4960243)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4960243);
            return;
        }
        // Unlike showExpand, the label is set before the drawable check, so it changes even when
        // the arrow cannot be loaded.
        textView.setText(R.string.in);
        Drawable down_arrow =
                ContextCompat.getDrawable(getContext(), R.drawable.aay);
        if (down_arrow == null) {
            return;
        }
        down_arrow.setBounds(0, 0, DensityUtils.dp2px(6.0F), DensityUtils.dp2px(6.0F));
        textView.setCompoundDrawablePadding(DensityUtils.dp2px(3.0F));
        textView.setCompoundDrawables(null, null, down_arrow, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, 15600611)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, 15600611);
            return;
        }
        // The height spec is replaced by an exact 37dp whatever the parent asks for, while width
        // is measured as passed in.
        int height = DensityUtils.dp2px(37.0F);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
