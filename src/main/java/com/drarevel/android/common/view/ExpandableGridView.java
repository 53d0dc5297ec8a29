/*
 * GridView that, when shouldExpand is set from the XML attribute or through setShouldExpand,
 * measures its height to fit every row instead of the height its parent offers.
 */
package com.drarevel.android.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 带expand属性的GridView，当expand为true的时候，GridView的高度由子元素的高度决定
 */
public class ExpandableGridView extends GridView {

    public boolean shouldExpand;

    public ExpandableGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, CommonViewResources.drarevel_common_ExpandableGridView);
        shouldExpand = typedArray.getBoolean(CommonViewResources.drarevel_common_ExpandableGridView_drarevel_common_view_egvShouldExpand, false);
        typedArray.recycle();
    }

    /**
     * Only stores the flag, and no relayout is requested here, so the change applies at the next
     * measure pass.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (shouldExpand) {
            // AT_MOST with a very large size lets GridView add up the heights of all its rows.
            // Integer.MAX_VALUE >> 7 is 16777215, which fits in the size bits MeasureSpec leaves
            // beside its two mode bits.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 7, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
