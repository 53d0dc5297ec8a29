/*
 * Draws a circular progress ring inside a RelativeLayout: a full circle in the primary paint, with
 * an arc in the secondary paint laid over it. Both start at the top and run clockwise. The
 * constructor fixes the 0–100 range, a 4dp stroke and insets taken from padding. onSizeChanged
 * builds the arc bounds from the new size, and setProgress sets both colors and the arc angle
 * before asking for a redraw. ScheduleCard uses it to show shows against target.
 */
package com.sankuai.moviepro.views.block.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class ScheduleProgressView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Both paints start with color kw; setProgress replaces the colors.
     */
    public Paint primaryPaint;
    public Paint secondaryPaint;

    /**
     * Identical bounds, rebuilt on every size change; null until the first onSizeChanged.
     */
    public RectF primaryRect;
    public RectF secondaryRect;

    /**
     * Padding read at construction plus 10 px, so padding changed later is not reflected.
     */
    public int topInset;
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public float minValue;
    public float maxValue;

    /**
     * fullAngle is the closed ring in the primary paint, and sweepAngle is the part painted over
     * it in the secondary paint.
     */
    public float fullAngle;
    public float sweepAngle;
    public int strokeWidth;

    public float progress;


    public ScheduleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 7609028)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 7609028);
            return;
        }
        minValue = 0;
        maxValue = 100;
        // The stroke is centred on the rectangle edge, so half of it falls into the inset margin.
        strokeWidth = DensityUtils.dp2px(4);
        fullAngle = 360;

        initLayout();
    }

    public final void initPrimaryPaint(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 6832334)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 6832334);
            return;
        }
        primaryPaint = new Paint();
        primaryPaint.setAntiAlias(true);
        primaryPaint.setColor(getResources().getColor(R.color.kw));
        primaryPaint.setStrokeWidth(strokeWidth);
        primaryPaint.setStyle(Paint.Style.STROKE);
    }

    public final void initPrimaryRect(int h, int w){
        if(PatchProxy.isSupport(new Object[]{h, w}, this, changeQuickRedirect, 15091793)){
            PatchProxy.accessDispatch(new Object[]{h, w}, this, changeQuickRedirect, 15091793);
            return;
        }
        primaryRect = new RectF();
        // With zero padding, a 100 by 80 view gives the rectangle (10, 10, 90, 70).
        primaryRect.set(leftInset, topInset, w - rightInset, h - bottomInset);
    }

    public final void initSecondaryPaint(){
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10722648)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10722648);
            return;
        }
        secondaryPaint = new Paint();
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setColor(getResources().getColor(R.color.kw));
        secondaryPaint.setStrokeWidth(strokeWidth);
        secondaryPaint.setStyle(Paint.Style.STROKE);
    }

    public final void initSecondaryRect(int h, int w){
        if(PatchProxy.isSupport(new Object[]{h, w}, this, changeQuickRedirect, 11619619)){
            PatchProxy.accessDispatch(new Object[]{h, w}, this, changeQuickRedirect, 11619619);
            return;
        }
        secondaryRect = new RectF();
        secondaryRect.set(leftInset, topInset, w - rightInset, h - bottomInset);
    }

    public final void initLayout() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3140208)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3140208);
            return;
        }
        // A ViewGroup skips onDraw by default; without this call the ring is never painted.
        this.setWillNotDraw(false);

        topInset = getPaddingTop();
        leftInset = getPaddingLeft();
        rightInset = getPaddingRight();
        bottomInset = getPaddingBottom();

        topInset = topInset + 10;
        leftInset = leftInset + 10;
        rightInset = rightInset + 10;
        bottomInset = bottomInset + 10;

        initPrimaryPaint();
        initSecondaryPaint();
    }

    /**
     * Colors are resource ids, resolved here. The progress argument becomes an angle against
     * maxValue, so 25 gives 90 of 360 degrees.
     */
    public void setProgress(float progress, int primaryColor, int secondaryColor){
        if(PatchProxy.isSupport(new Object[]{progress, primaryColor, secondaryColor}, this, changeQuickRedirect, 798836)){
            PatchProxy.accessDispatch(new Object[]{progress, primaryColor, secondaryColor}, this, changeQuickRedirect, 798836);
            return;
        }

        if(this.progress >= maxValue) return;

        primaryPaint.setColor(getResources().getColor(primaryColor));
        secondaryPaint.setColor(getResources().getColor(secondaryColor));

        //判断进度条范围
        this.progress = (this.progress > maxValue) ? maxValue : this.progress;
        this.progress = (this.progress < minValue) ? minValue : this.progress;

        //按进度占最大值的比例，求得实际要显示的角度
        sweepAngle  =  fullAngle * progress / maxValue;
        // Schedules onDraw so the new sweep and colors appear.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, 9003989)){
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, 9003989);
            return;
        }
        super.onDraw(canvas);
        // Angles run clockwise from 3 o'clock, so 270 starts both arcs at 12 o'clock; the full
        // circle goes first so the progress arc paints over it.
        canvas.drawArc(primaryRect, 270, fullAngle, false, primaryPaint);
        canvas.drawArc(secondaryRect, 270, sweepAngle, false, secondaryPaint);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        if(PatchProxy.isSupport(new Object[]{w, h, oldW, oldH}, this, changeQuickRedirect, 3481683)){
            PatchProxy.accessDispatch(new Object[]{w, h, oldW, oldH}, this, changeQuickRedirect, 3481683);
            return;
        }
        super.onSizeChanged(w, h, oldW, oldH);
        // The bounds depend on the final size, so they are built here rather than in the
        // constructor, where width and height are still zero.
        initPrimaryRect(h, w);
        initSecondaryRect(h, w);
    }


}
