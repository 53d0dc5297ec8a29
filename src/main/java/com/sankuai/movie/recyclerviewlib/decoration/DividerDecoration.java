/*
 * Reserves size pixels after every child in getItemOffsets and fills that gap in onDraw with the
 * paint's colour. Both methods test the same orientation, so the reserved space and the drawn line
 * match. Any orientation other than RecyclerView.VERTICAL is handled as horizontal.
 */
package com.sankuai.movie.recyclerviewlib.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a line of one colour after each item: below it in a vertical list (orientation 1), to its
 * right in a horizontal one (0). The line is inset by the DividerMargin.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;
    private final int orientation;
    private final DividerMargin margin;

    public DividerDecoration(int color, int size, int orientation, DividerMargin margin) {
        this.paint.setColor(color);
        this.size = size;
        this.orientation = orientation;
        // A null margin becomes all zeros, so onDraw reads the fields without a check.
        this.margin = margin == null ? new DividerMargin(0, 0, 0, 0) : margin;
    }

    private static int inset(int value) {
        // Clamps negatives to 0, so a margin.left of -8 draws from child.getLeft(), the same as 0.
        return Math.max(value, 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Only the bottom (or right) side gets space, so the last item also has a gap and a
            // line after it.
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the attached children are walked, so lines are drawn for the laid-out rows alone.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == RecyclerView.VERTICAL) {
                int top = child.getBottom();
                // With a child spanning x 0..1080, left and right margins of 30 and size 2, the
                // line covers x 30..1050 in the 2 pixels under the child.
                c.drawRect(child.getLeft() + inset(margin.left), top, child.getRight() - inset(margin.right), top + size, paint);
            } else {
                int left = child.getRight();
                c.drawRect(left, child.getTop() + inset(margin.top), left + size, child.getBottom() - inset(margin.bottom), paint);
            }
        }
    }
}
