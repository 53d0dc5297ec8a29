/*
 * A horizontal LinearLayout that only accepts a child when it fits in the row's measured width,
 * and otherwise drops it. Each add measures the new view and sums the measured widths and
 * horizontal margins of the current children. It adds the view only if that total plus the new
 * view's width stays within the row. An add that arrives before the row has been measured is
 * posted and run again through retryAddView.
 */
package com.sankuai.moviepro.views.customviews.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class NoWrapLinearLayout extends LinearLayout {

    /**
     * Each method passes this slot and a fixed method id to PatchProxy; when isSupport accepts
     * them, accessDispatch runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public NoWrapLinearLayout(Context context, AttributeSet attrs) {

        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // super has already applied attrs, so forcing horizontal here overrides any orientation
        // set in XML.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11860739)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11860739);
        } else {
            setHorizontalOrientation();
        }
    }

    @Override // android.view.ViewGroup
    public void addView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        Object[] objArr = {view, Integer.valueOf(index), layoutParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7908134)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7908134);
            return;
        }
        // Both specs are 0, meaning UNSPECIFIED with size 0, so the new view's width is not
        // bounded by this row when it is measured.
        measureChild(view, 0, 0);
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            usedWidth += child.getMeasuredWidth();
            if (child.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                usedWidth += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
            }
        }
        int measuredWidth = getMeasuredWidth();
        if (measuredWidth == 0) {
            // Not measured yet; retry once the layout has run.
            post(() -> retryAddView(view, index, layoutParams));
            return;
        }
        // The new view's margins come from the layoutParams argument, not from the view's current
        // params.
        int newViewWidth = view.getMeasuredWidth();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams newViewMargins = (ViewGroup.MarginLayoutParams) layoutParams;
            newViewWidth += newViewMargins.leftMargin + newViewMargins.rightMargin;
        }
        // For example, a 300 px row holding children of 120 and 100 px has 80 left: a 90 px view
        // (310 total) is dropped without error, while an 80 px view is added.
        if (usedWidth + newViewWidth <= measuredWidth) {
            super.addView(view, index, layoutParams);
        }
    }

    public final void setHorizontalOrientation() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3383703)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3383703);
        } else {
            setOrientation(LinearLayout.HORIZONTAL);
        }
    }

    /**
     * Goes back through addView, so the fit check is redone against whatever width has been
     * measured by then. If the row is still unmeasured, the view is added without a fit check.
     */
    private void retryAddView(View view, int index, ViewGroup.LayoutParams layoutParams) {
        Object[] objArr = {view, Integer.valueOf(index), layoutParams};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4023814)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4023814);
        } else if (getMeasuredWidth() == 0) {
            super.addView(view, index, layoutParams);
        } else {
            addView(view, index, layoutParams);
        }
    }
}
