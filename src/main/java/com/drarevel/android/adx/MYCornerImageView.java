/*
 * Draws the image mask as a rectangle with its own radius at each corner, using the inherited
 * bounds and fillPaint. The four public radius fields are read on every drawMask call.
 */
package com.drarevel.android.adx;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.drarevel.android.common.view.RoundImageView;

public class MYCornerImageView extends RoundImageView {

    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;

    public MYCornerImageView( Context context, AttributeSet attrs ) {
        super( context, attrs );
    }

    @Override
    public void drawMask( Canvas canvas ) {
        Path path = new Path();
        RectF rect = bounds;
        // addRoundRect takes an x and y radius per corner, clockwise from top-left; both get the
        // same value, so the corners are circular.
        float[] rids = new float[8];
        rids[0] = rids[1] = topLeftRadius;
        rids[2] = rids[3] = topRightRadius;
        rids[4] = rids[5] = bottomRightRadius;
        rids[6] = rids[7] = bottomLeftRadius;
        path.addRoundRect( rect, rids, Path.Direction.CW );
        canvas.drawPath( path, fillPaint );
    }
}
