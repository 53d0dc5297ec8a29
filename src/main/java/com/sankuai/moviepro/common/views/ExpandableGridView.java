/*
 * Grid view that can report its full content height instead of fitting the height its parent
 * offers. The flag comes from the egvShouldExpand XML attribute, false by default, or from
 * setShouldExpand. onMeasure reads it on every measure pass. When the flag is set, onMeasure swaps
 * the incoming height spec for an AT_MOST spec.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.R;

public class ExpandableGridView extends GridView {
    public static ChangeQuickRedirect patchRedirect;
    private boolean shouldExpand;

    public ExpandableGridView(Context context) {
        this(context, null);
    }

    public ExpandableGridView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.gridViewStyle);
    }

    public ExpandableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableGridView);
        this.shouldExpand = array.getBoolean(R.styleable.ExpandableGridView_egvShouldExpand, false);
        array.recycle();
    }

    /**
     * Does not request a layout, so the new value takes effect at the next measure pass.
     */
    public void setShouldExpand(boolean shouldExpand2) {
        this.shouldExpand = shouldExpand2;
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 10028, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, patchRedirect, false, 10028, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        } else if (this.shouldExpand) {
            // AT_MOST with a very large size lets the grid measure all of its rows
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(536870911, View.MeasureSpec.AT_MOST));
        } else {
            // Without the flag the parent's height spec is passed on unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
