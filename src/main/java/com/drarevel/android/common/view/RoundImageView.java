/*
 * Fills BezelImageView's shape hooks with a rounded rectangle of the configured radius, used both
 * as the image mask and as the border outline. Both skip drawing until setFrame has set bounds.
 */
package com.drarevel.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Creates an ImageView with rounded corners and an optional border.
 */
@Deprecated
public class RoundImageView extends BezelImageView {

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void drawBorder(Canvas canvas) {
        if (bounds == null) return;
        // The stroke is centred on the edge of bounds, so half its width falls outside the view.
        canvas.drawRoundRect(bounds, radius, radius, borderPaint);
    }

    @Override
    public void drawMask(Canvas canvas) {
        if (bounds == null) return;
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
    }
}
