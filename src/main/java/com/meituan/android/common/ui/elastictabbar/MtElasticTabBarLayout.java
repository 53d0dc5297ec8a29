/*
 * Scrolls tab content horizontally and can instead stretch that content to its own width.
 * setMatchHorizontal picks the mode, and measureChildWithMargins reads it each time a child is
 * measured, so a change takes effect on the next measure pass.
 */
package com.meituan.android.common.ui.elastictabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import com.meituan.robust.ChangeQuickRedirect;

public class MtElasticTabBarLayout extends HorizontalScrollView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * False in every constructor. When it is true, the child is measured to fill the width instead
     * of its natural width.
     */
    public boolean matchHorizontal;

    public MtElasticTabBarLayout(Context context) {
        super(context);
        this.matchHorizontal = false;
    }

    public MtElasticTabBarLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.matchHorizontal = false;
    }

    public MtElasticTabBarLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.matchHorizontal = false;
    }

    public void setMatchHorizontal(boolean matchHorizontal) {
        this.matchHorizontal = matchHorizontal;
    }

    @Override // android.widget.HorizontalScrollView, android.view.ViewGroup
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        // The child's params must be MarginLayoutParams or the cast throws. In match mode the
        // width comes from the parent spec less padding, margins and widthUsed, with MATCH_PARENT:
        // an exact 400 px spec with 16 px padding on each side and no margins gives an exact 368.
        // Otherwise an UNSPECIFIED spec lets the child be as wide as it likes. Height always
        // follows the child's own height parameter.
        child.measure(this.matchHorizontal ? ViewGroup.getChildMeasureSpec(parentWidthMeasureSpec, getPaddingLeft() + getPaddingRight() + marginLayoutParams.leftMargin + marginLayoutParams.rightMargin + widthUsed, ViewGroup.LayoutParams.MATCH_PARENT) : View.MeasureSpec.makeMeasureSpec(marginLayoutParams.leftMargin + marginLayoutParams.rightMargin, View.MeasureSpec.UNSPECIFIED), ViewGroup.getChildMeasureSpec(parentHeightMeasureSpec, getPaddingTop() + getPaddingBottom() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin + heightUsed, marginLayoutParams.height));
    }
}
