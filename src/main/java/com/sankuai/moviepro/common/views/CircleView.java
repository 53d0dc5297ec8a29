/*
 * Draws one filled, anti-aliased circle in a single color, centred in the view and as large as the
 * shorter side allows. The color comes from the circleColor attribute at construction or from
 * setColor. onLayout works out the size and radius that onDraw then uses to place the circle.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.StyleableRes;

public class CircleView extends View {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int color;
    public Paint paint;
    /**
     * Half the shorter of width and height, set in onLayout. It stays 0 until the first layout.
     */
    public float radius;
    public int viewWidth;
    public int viewHeight;

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 3716690)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 3716690);
        }
    }

    /**
     * The color is read once here and the default applies when circleColor is absent. The same
     * Paint is reused by every onDraw.
     */
    public CircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, 6135098)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyle}, this, changeQuickRedirect, 6135098);
            return;
        }
        this.paint = new Paint();
        final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.CircleView);
        this.color = ta.getColor(StyleableRes.CircleView_circleColor, -16777216);
        ta.recycle();
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 11797352)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 11797352);
            return;
        }
        super.onDraw(canvas);
        // Anti-aliasing and color are set on each draw, so a setColor change appears on the next
        // frame without a new Paint.
        this.paint.setAntiAlias(true);
        this.paint.setColor(this.color);
        canvas.drawCircle(this.viewWidth / 2.0f, this.viewHeight / 2.0f, this.radius, this.paint);
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Byte((byte) (changed ? 1 : 0)), left, top, right, bottom}, this, changeQuickRedirect, 3997466)) {
            PatchProxy.accessDispatch(new Object[]{new Byte((byte) (changed ? 1 : 0)), left, top, right, bottom}, this, changeQuickRedirect, 3997466);
            return;
        }
        super.onLayout(changed, left, top, right, bottom);
        this.viewWidth = this.getWidth();
        this.viewHeight = this.getHeight();
        // Example: a 40 x 30 view gives radius 15 centred at (20, 15), so the circle touches only
        // the top and bottom edges.
        this.radius = (float) ((this.viewWidth > this.viewHeight) ? this.viewHeight : this.viewWidth) / 2.0f;
    }

    public void setColor(final int color) {
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, 14608081)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, 14608081);
            return;
        }
        // invalidate schedules onDraw, which copies this value into the paint.
        this.color = color;
        this.invalidate();
    }

    public int getColor() {
        return color;
    }
}
