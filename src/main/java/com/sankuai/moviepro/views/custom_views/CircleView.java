/*
 * Draws one filled circle of a single colour, centred in the view, with a radius of half the
 * smaller side. The size and radius are cached in onLayout, so onDraw relies on a layout having
 * run. The colour comes from the first styled attribute, black by default, and setColor can change
 * it later.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sankuai.moviepro.common.StyleableRes;

public class CircleView extends View {

    private Paint paint = new Paint();
    private int viewWidth;
    private int viewHeight;
    private int color;
    private float radius;

    public CircleView(Context context){
        this(context, null);
    }
    public CircleView(Context context, AttributeSet set){
        this(context, set, 0);
    }
    public CircleView(Context context, AttributeSet set, int type){
        super(context, set, type);
        TypedArray array = context.obtainStyledAttributes(set, StyleableRes.CircleView);
        color = array.getColor(0, Color.BLACK);
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        paint.setColor(color);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, radius, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getWidth();
        viewHeight = getHeight();
        // Half the smaller side keeps the circle inside the view: 100 by 60 gives a radius of 30.
        // The halving uses integer division, so an odd side rounds down.
        radius = viewWidth > viewHeight ? viewHeight / 2 : viewWidth / 2;
    }

    public int getColor(){
        return color;
    }

    public void setColor(int color){
        this.color = color;

        // A colour change does not alter the size, so only a redraw is requested.
        invalidate();
    }
}
