/*
 * Draws a round image view by overriding the border and background painting hooks of BaseImageView
 * with circles. It uses the borderWidth, borderPaint and backgroundPaint it inherits.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CircleImageView extends BaseImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void drawBorder(Canvas canvas) {
        // The vertical centre also uses the width, so the circle assumes a square view. The radius
        // shrinks as the border widens: width 100 and borderWidth 5 give (100 - 5 + 1) / 2 = 48.
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, (getWidth() - borderWidth + 1) / 2, borderPaint);
    }

    @Override
    public void drawBackground(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "33db14819d59bf86a33010f15cafa173", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "33db14819d59bf86a33010f15cafa173");
            return;
        }
        // The centre and radius both use the width, matching the border.
        canvas.drawCircle(getWidth() / 2, getWidth() / 2, getWidth() / 2, backgroundPaint);
    }
};
