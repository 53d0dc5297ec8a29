/*
 * Measures a RecyclerView with this LinearLayoutManager so that it is as large as its whole
 * content, not only the part on screen. onMeasure walks every adapter position and calls
 * measureChild for each one. measureChild takes the item view from the recycler, measures it
 * against the incoming specs minus padding, writes its size plus margins into the shared
 * measureDims array, and then returns the view. The sizes are added up along the layout
 * orientation, the first item sets the size across it, and an EXACTLY spec replaces either total.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    private static String TAG;
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Scratch pair [width, height]. measureChild fills it for one item and onMeasure reads it
     * straight after, so one array serves every item and every measure pass.
     */
    private int[] measureDims;

    static {
        // Each member opens with this PatchProxy guard: when isSupport reports a redirect for the
        // member, accessDispatch handles the call and the member's own body is skipped.
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "768d919107b60a828a993c9c690a7291", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "768d919107b60a828a993c9c690a7291", new Class[0], Void.TYPE);
        } else {
            TAG = FullyLinearLayoutManager.class.getSimpleName();
        }
    }

    public FullyLinearLayoutManager(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, patchRedirect, false, "1749dccedef39ede05e5a384a4344999", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, patchRedirect, false, "1749dccedef39ede05e5a384a4344999", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        measureDims = new int[2];
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(orientation), new Byte(reverseLayout ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "f8644780c9f9d2932ab9664fbd7b469b", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(orientation), new Byte(reverseLayout ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "f8644780c9f9d2932ab9664fbd7b469b", new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        measureDims = new int[2];
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (PatchProxy.isSupport(new Object[]{recycler, state, new Integer(widthSpec), new Integer(heightSpec)}, this, patchRedirect, false, "2eb5028a1190ab86b265166a19e95206", 4611686018427387904L, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recycler, state, new Integer(widthSpec), new Integer(heightSpec)}, this, patchRedirect, false, "2eb5028a1190ab86b265166a19e95206", new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Both totals start at zero, so an adapter with no items measures as 0 x 0 unless a spec
        // is EXACTLY.
        int width = 0;
        int height = 0;
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);

        // Every item is measured, not only the visible ones. Example, vertical: items 40, 50 and
        // 60 px high with margins, the first one 300 px wide, give a height of 150 and a width of
        // 300.
        for (int i = 0; i < getItemCount(); i++) {
            measureChild(recycler, i, View.MeasureSpec.makeMeasureSpec(widthSize, widthMode), View.MeasureSpec.makeMeasureSpec(heightSize, heightMode), measureDims);
            // Sizes add up along the layout axis. Across it, only the first item's size counts,
            // even if later items are larger.
            if (getOrientation() == HORIZONTAL) {
                width = width + measureDims[0];
                if (i == 0) {
                    height = measureDims[1];
                }
            } else {
                height = height + measureDims[1];
                if (i == 0) {
                    width = measureDims[0];
                }
            }
        }
        // EXACTLY replaces the summed width with the spec size. AT_MOST and UNSPECIFIED fall
        // through and keep the sum, even when the sum is larger than an AT_MOST limit.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.UNSPECIFIED:
        }

        setMeasuredDimension(width, height);
    }

    /**
     * Measures the item at position as a child of this layout manager, then writes its measured
     * width and height, each with its layout-param margins added, into dimensions[0] and
     * dimensions[1].
     */
    private void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                              int heightSpec, int[] dimensions) {
        if (PatchProxy.isSupport(new Object[]{recycler, new Integer(position), new Integer(widthSpec), new Integer(heightSpec), dimensions}, this, patchRedirect, false, "2a85c5dbf01c8b3a32df5878162d458b", 4611686018427387904L, new Class[]{RecyclerView.Recycler.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recycler, new Integer(position), new Integer(widthSpec), new Integer(heightSpec), dimensions}, this, patchRedirect, false, "2a85c5dbf01c8b3a32df5878162d458b", new Class[]{RecyclerView.Recycler.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, int[].class}, Void.TYPE);
            return;
        }
        try {
            try {
                // The recycler supplies a bound view for the position even when that position is
                // not laid out. After measuring, recycleView returns the view to the pool for
                // reuse.
                final View view = recycler.getViewForPosition(position);
                if (view != null) {
                    final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                    final int childWidthSpec = ViewGroup.getChildMeasureSpec(
                            widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                    final int childHeightSpec = ViewGroup.getChildMeasureSpec(
                            heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                    view.measure(childWidthSpec, childHeightSpec);
                    dimensions[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                    dimensions[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                    recycler.recycleView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            throw e;
        }
    }
}
