/*
 * A ViewPager whose height follows the page registered for the current position, with a switch
 * that makes it report no horizontal scrolling. Pages are registered with setObjectForPosition.
 * onMeasure re-measures the current page without a height limit and forces the pager to exactly
 * that height. resetHeight changes the current position and writes the last measured height into
 * the layout params; its setLayoutParams call requests a new layout, and so a fresh measure.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;

//高度随当前页子视图调整的ViewPager
public class WrapContentHeightViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;

    //当前位置
    public int current;
    //动态调整的高度
    public int height;
    //所有子视图
    public HashMap<Integer, View> mChildrenViews;
    /**
     * Only canScrollHorizontally reads this; this class overrides no touch handling.
     */
    public boolean scrollable;

    public WrapContentHeightViewPager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4006499)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4006499);
            return;
        }
        height = 0;
        mChildrenViews = new LinkedHashMap<>();
        scrollable = true;
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (PatchProxy.isSupport(new Object[]{direction}, this, changeQuickRedirect, 16517591)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{direction}, this, changeQuickRedirect, 16517591);
        }
        // With scrolling off, both directions report false.
        if (!scrollable) {
            return false;
        }
        return super.canScrollHorizontally(direction);
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public WrapContentHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 1491382)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 1491382);
            return;
        }
        height = 0;
        mChildrenViews = new LinkedHashMap<>();
        scrollable = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 7634499)) {
            PatchProxy.accessDispatch(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, 7634499);
            return;
        }
        // The check compares the entry count with the position rather than the keys; a missing key
        // yields null, and height keeps its previous value.
        if (mChildrenViews.size() > current) {
            View child = mChildrenViews.get(current);
            if (child != null) {
                //不限高度重新measure当前子视图，取其测量高度
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = child.getMeasuredHeight();
            }

        }
        // Once any page is registered, the height is forced exactly, falling back to the last
        // measured value, which starts at 0.
        if (mChildrenViews.size() != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(int current) {
        if (PatchProxy.isSupport(new Object[]{current}, this, changeQuickRedirect, 123983)) {
            PatchProxy.accessDispatch(new Object[]{current}, this, changeQuickRedirect, 123983);
            return;
        }
        this.current = current;

        if (mChildrenViews.size() > current) {
            // The cast requires LinearLayout.LayoutParams, so the pager must sit inside a
            // LinearLayout; other params throw ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            if (lp == null) {
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            } else {
                // Uses height from the previous measure, which may still belong to the old page;
                // the layout request from setLayoutParams lets onMeasure pick up the new page's
                // height.
                lp.height = height;
            }
            setLayoutParams(lp);
        }
    }

    public void setObjectForPosition(View view, int position) {
        if (PatchProxy.isSupport(new Object[]{view, position}, this, changeQuickRedirect, 7666451)) {
            PatchProxy.accessDispatch(new Object[]{view, position}, this, changeQuickRedirect, 7666451);
            return;
        }
        // A later call for the same position replaces the earlier view.
        mChildrenViews.put(position, view);
    }
}
