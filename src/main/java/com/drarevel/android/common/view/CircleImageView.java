/*
 * Draws the circle outline and fill for CircleBaseView. The center and radius both come from half
 * the view's width, and the height is never read.
 */
package com.drarevel.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

@Deprecated
public class CircleImageView extends CircleBaseView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawBorder(Canvas canvas) {

        int radius = getWidth() / 2;
        // The stroke straddles its path, so the radius is pulled in by half the border width to
        // keep the whole stroke inside the view. For example, width 100 with border 4 gives radius
        // 48.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, borderPaint);
    }

    @Override
    protected void drawFill(Canvas canvas) {
        int radius = getWidth() / 2;
        canvas.drawCircle(radius, radius, radius, fillPaint);
    }

}
