/*
 * Draws a full-width track and a red fill whose width is the progress share of the view width.
 * Each setter stores its value and invalidates, so the next onDraw uses it.
 */
package com.sankuai.moviepro.common.utils.selfpro;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A horizontal progress line (0 to 100), as the update download shows it. */
public class LineProgress extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public int progress;
    public boolean roundEdge;
    public boolean shadow;

    public LineProgress(Context context) {
        this(context, null);
    }

    public LineProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoundEdge(boolean roundEdge) {
        this.roundEdge = roundEdge;
        invalidate();
    }

    public void setShadow(boolean shadow) {
        this.shadow = shadow;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped, so 130 stores 100 and -5 stores 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height turns both ends into semicircles.
        float radius = roundEdge ? getHeight() / 2f : 0;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(shadow ? 0xFFE5E5E5 : Color.TRANSPARENT);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Only the right edge changes for the fill: at width 200 and progress 30 it ends at 60 px.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(0xFFF1303D);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
