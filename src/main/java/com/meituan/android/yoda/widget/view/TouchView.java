/*
 * Lets the user draw one finger trail and animates it. Touch events build a smoothed Path that is
 * painted onto an offscreen bitmap sized to the view. Every event is also recorded as a Point with
 * relative time and pressure, and its action code is passed to a listener. On release the path is
 * copied, with a copy of the pen, into pathList, which holds only the latest stroke. redraw and
 * tintFirstPath repaint that stroke and start a 600 ms sideways shake, while press and release
 * start a 500 ms growing ripple. onDraw runs both animations by invalidating until their time
 * windows pass.
 */
package com.meituan.android.yoda.widget.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import androidx.core.content.ContextCompat;

import com.meituan.android.yoda.R;
import com.meituan.android.yoda.widget.tool.Point;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * onDraw calls super first, so whatever the base class draws stays beneath the trail bitmap, the
 * shake and the ripple.
 */
public class TouchView extends BaseImageView {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Called for each touch event accepted by onTouchEvent, after that event's Point is stored,
     * with the masked action code such as ACTION_DOWN, ACTION_MOVE or ACTION_UP.
     */
    public interface TouchActionListener {
        void onAction(int action);   //把触摸事件的动作传递出去
    }

    public TouchActionListener listener;

    public ArrayList<Point> motionPoints;  //触摸过程中记录的点
    public Paint strokePaint;  //画轨迹的画笔
    public Path path;
    /**
     * bitmap and canvas are created together by initBitmap on the first move, at the view's size
     * then, and set to null by reset so the next move builds them again.
     */
    public Bitmap bitmap;  //轨迹画在这张bitmap上
    public Canvas canvas;  //绘制到bitmap上的canvas
    /**
     * Wall-clock milliseconds of the latest ACTION_DOWN, returned by getmFirstDownTime; each new
     * press overwrites it.
     */
    public long downTime;  //按下的时间
    public float lastX;  //上一个触摸点
    public float lastY;
    /**
     * When false, onTouchEvent returns false at once: nothing is drawn, no point is stored and the
     * listener is not called; reset sets it back to true.
     */
    public boolean touchable = true;   //是否响应触摸
    public boolean shaking = false;  //是否正在抖动
    /**
     * Stays -1 until redraw sets it; onDraw reads it only while shaking is true.
     */
    public long shakeStartTime = -1; //抖动开始的时间

    /**
     * Subtracted from the current time for each recorded point; if never set it stays 0, so point
     * times are plain epoch milliseconds.
     */
    public long initTime;  //打点时间的起点
    /**
     * Holds at most one StrokePath, because commitPath removes the old entry before adding the new
     * one.
     */
    public List<StrokePath> pathList; //已提交的轨迹

    //把第一条轨迹改成红色，然后重新绘制并抖动
    public void tintFirstPath() {
        // If PatchProxy reports support for this call, the call is dispatched through it and the
        // body below is skipped; the same preamble guards the other methods that carry it.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d98af32b11d807ec12e8a4083c16bc1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d98af32b11d807ec12e8a4083c16bc1d");
            return;
        }
        try {
            if (pathList != null) {
                // With an empty pathList, get(0) throws IndexOutOfBoundsException, which the catch
                // below swallows, so neither the recolor nor the redraw happens.
                StrokePath strokePath = pathList.get(0);
                if (strokePath != null) {
                    // Only the paint copy made in commitPath changes, so the live strokePaint used
                    // for the next stroke keeps its color.
                    strokePath.paint.setColor(0xffff0000);
                }
            }

            // A redraw is needed because the bitmap still holds the old pixels; redraw paints them
            // again from pathList and starts the shake.
            redraw();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(true);
        initPaints();
    }

    public TouchView(Context context) {
        this(context, null);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public long getmFirstDownTime() {
        return downTime;
    }

    public long getInitTime() {
        return initTime;
    }

    public void setInitTime(long initTime) {
        this.initTime = initTime;
    }

    public void setListener(TouchActionListener listener) {
        this.listener = listener;
    }

    public List<StrokePath> getPathList() {
        return pathList;
    }

    /**
     * Runs from the constructor, so the lists, pen, path, interpolator, evaluator and ripple paint
     * are all non-null before any touch arrives.
     */
    private void initPaints() {
        pathList = new ArrayList<>(1);
        motionPoints = new ArrayList<>(150);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setFilterBitmap(true);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(20);
        strokePaint.setColor(0xffC4C7D0);

        path = new Path();

        interpolator = new AccelerateInterpolator();
        colorEvaluator = new ArgbEvaluator();

        // The copy keeps the pen's anti-alias and dither flags but fills instead of stroking;
        // onDraw replaces its color on each frame.
        ripplePaint = new Paint(strokePaint);   //从轨迹画笔复制，改为填充
        ripplePaint.setStyle(Paint.Style.FILL);

        rippleStartColor = ContextCompat.getColor(getContext(), R.color.yoda_ninediagram_ripple_start_color);
        rippleEndColor = ContextCompat.getColor(getContext(), R.color.yoda_ninediagram_ripple_end_color);
        ripplePaint.setColor(rippleStartColor);
    }

    //按view大小创建绘制轨迹用的bitmap和canvas
    private void initBitmap() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c39e8c05855adcba0f8c69aeadcada36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c39e8c05855adcba0f8c69aeadcada36");
            return;
        }
        // The bitmap uses the current view size, which exists only after layout, which is why the
        // first move creates it; a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
    }

    /**
     * The pen setters affect the current and later strokes only, because commitPath stores its own
     * copy of the paint.
     */
    public void setPenColor(int color) {       //笔修改颜色
        if (PatchProxy.isSupport(new Object[]{color}, this, changeQuickRedirect, false, "db5448185756b5d2889f8dfe968e80e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{color}, this, changeQuickRedirect, false, "db5448185756b5d2889f8dfe968e80e1");
            return;
        }
        strokePaint.setColor(color);
    }

    public void setStrokeWidth(int width) {     //笔修改宽度
        if (PatchProxy.isSupport(new Object[]{width}, this, changeQuickRedirect, false, "f25080f7a73559ae77c3f50946db5a02", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{width}, this, changeQuickRedirect, false, "f25080f7a73559ae77c3f50946db5a02");
            return;
        }
        strokePaint.setStrokeWidth(width);
    }

    public void setPenAlpha(int alpha) {   //笔修改透明度
        if (PatchProxy.isSupport(new Object[]{alpha}, this, changeQuickRedirect, false, "0ec8d4d658b0c92ebe81c18bf65d5012", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{alpha}, this, changeQuickRedirect, false, "0ec8d4d658b0c92ebe81c18bf65d5012");
            return;
        }
        strokePaint.setAlpha(alpha);
    }

    //把已提交的轨迹重新画到bitmap上，并开始抖动
    public void redraw() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "187f574f133afcffd1d05560857e7515", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "187f574f133afcffd1d05560857e7515");
            return;
        }
        // The bitmap is cleared and every committed stroke is painted again so a changed paint
        // shows; then the shake flag and start time are set and invalidate makes onDraw animate
        // it.
        if (pathList != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
            for (StrokePath strokePath : pathList) {
                strokePath.draw(canvas);
            }
            shaking = true;  //抖一抖
            shakeStartTime = System.currentTimeMillis();
            invalidate();
        }
    }

    public void clear() {   //清除轨迹和记录的点
        try {
            // Does nothing until the bitmap exists, which is after the first move; before that the
            // lists and the path are left as they are.
            if (bitmap != null) {
                if (pathList != null) {
                    pathList.clear();
                }
                bitmap.eraseColor(Color.TRANSPARENT);
                if (motionPoints != null) {
                    motionPoints.clear();
                }
                path.rewind();
                invalidate();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void commitPath() {  //把当前path保存为一条轨迹
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "acb8f9c119b3431a8c472e69acf47310", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "acb8f9c119b3431a8c472e69acf47310");
            return;
        }
        // Keeps pathList at one entry: the previous stroke is dropped before the new one is added.
        if (pathList.size() == 1) {
            pathList.remove(0); //只保留最新的一条轨迹
        }

        /** 这里提交宫格连线的时候，path已经在touchevent的down和move中画好了 */
        Path newPath = new Path(path);
        // Copying both the path above and the pen freezes this stroke, so the rewind below and
        // later pen changes leave it untouched.
        Paint newPaint = new Paint(strokePaint);
        StrokePath strokePath = new StrokePath();
        strokePath.path = newPath;
        strokePath.paint = newPaint;
        pathList.add(strokePath);
        // The bitmap keeps its pixels, so the trail stays on screen after the path is emptied for
        // the next stroke.
        path.rewind();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (shaking) {
            canvas.save();
            final long t = System.currentTimeMillis();
            if (t - shakeStartTime < 600) {  //抖动0.6s
                // dx grows by 0.04 per ms and reaches 24 at 600 ms; quotient counts whole 4-unit
                // steps and the sign flips on each step. At 50 ms, dx is 2, quotient is 0 and the
                // shift is 10 px right; at 150 ms, dx is 6, quotient is 1, distance is -2 and the
                // shift is 10 px left.
                double dx = (t - shakeStartTime) * 0.04f;
                int quotient = (int) (dx / 4);
                float distance = (float) ((dx - 4 * quotient) * Math.pow(-1, quotient));  //左右来回的偏移
                canvas.translate(distance * 5, 0);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, null);
                }
                invalidate();
            } else {
                invalidate();
                shaking = false;
            }
            // restore undoes the translate, so the ripple below is drawn at its true position.
            canvas.restore();
        } else {
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, null);  //不抖动时直接画出bitmap
            }
        }

        if (rippling) {
            long delta = System.currentTimeMillis() - rippleStartTime;
            if (delta < RIPPLE_DURATION) {
                /** 这里计算得到0.0～1.0的范围 */
                float ratio = delta * 1.0f / RIPPLE_DURATION;
                // AccelerateInterpolator with its default factor returns ratio squared, so the
                // circle grows slowly and then fast: at 250 ms the ratio is 0.5 and the radius is
                // 25.
                float radius = interpolator.getInterpolation(ratio) * 100;
                int color = (int) colorEvaluator.evaluate(ratio, rippleStartColor, rippleEndColor);  //颜色从start渐变到end
                ripplePaint.setColor(color);
                canvas.drawCircle(rippleX, rippleY, radius, ripplePaint);
                invalidate();
            } else {
                // Once 500 ms have passed no circle is drawn and the ripple asks for no further
                // frames.
                rippling = false;
            }
        }
    }

    /**
     * The ripple fields are set on ACTION_DOWN and ACTION_UP in onTouchEvent and read by onDraw.
     */
    public long rippleStartTime = -1;  //波纹开始时间
    public float rippleX;  //波纹中心x
    public float rippleY;
    public boolean rippling = false;  //是否正在显示波纹
    public Paint ripplePaint;
    public int rippleStartColor;
    public int rippleEndColor;
    private final static int RIPPLE_DURATION = 500;  //波纹持续0.5s
    public AccelerateInterpolator interpolator;  //波纹半径的插值
    public ArgbEvaluator colorEvaluator;  //波纹颜色的插值

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable) {
            return false;
        }

        final int action = event.getAction();
        // Masking drops the pointer-index bits, so multi-touch variants compare as their base
        // action.
        final int actionCode = action & MotionEvent.ACTION_MASK;
        final float x = event.getX();
        final float y = event.getY();

        final float force = event.getPressure();  //点击的压强
        long time = System.currentTimeMillis();  //点击时间

        switch (actionCode) {
            case MotionEvent.ACTION_DOWN:  //清除之前的轨迹，从按下的点开始新的轨迹
                // clear runs before moveTo so the new stroke starts from an empty path, once a
                // bitmap exists.
                clear();
                lastX = x;
                lastY = y;
                downTime = time;
                path.moveTo(x, y);
                rippling = true;
                rippleStartTime = System.currentTimeMillis();
                rippleX = x;
                rippleY = y;
                break;

            case MotionEvent.ACTION_MOVE: {  //用二次曲线把轨迹连到当前点
                // Each move adds a quadratic segment whose control point is the previous point and
                // whose end is the midpoint to the current point. For example, with last (0,0) and
                // now (10,20), the segment ends at (5,10).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (bitmap == null) {
                    initBitmap();
                }
                // The whole path is stroked onto the same bitmap on every move, so earlier
                // segments are painted over with the same pen.
                canvas.drawPath(path, strokePaint);
                invalidate();
                lastX = x;
                lastY = y;
                break;
            }

            case MotionEvent.ACTION_UP:
                rippling = true;
                rippleStartTime = System.currentTimeMillis();
                rippleX = x;
                rippleY = y;
                invalidate();
                // No segment is added on release, so the committed stroke ends at the last
                // midpoint rather than at the release point.
                commitPath();
                break;
            // Other actions, such as ACTION_CANCEL, draw nothing but still record a point and
            // notify the listener below.
            default:
        }

        /** 保存绘图的打点信息 */
        Point point = new Point(x, y, (System.currentTimeMillis() - initTime), force);
        motionPoints.add(point);

        if (listener != null) {
            listener.onAction(actionCode);
        }

        // Returning true claims the gesture, which is what lets the view receive the MOVE and UP
        // events after DOWN.
        return true;
    }

    public List<Point> getMotionList() {
        return motionPoints;
    }

    /**
     * The old lists are cleared and replaced, so a list obtained earlier from getPathList or
     * getMotionList ends empty and is no longer updated. The bitmap and canvas are dropped so the
     * next move rebuilds them at the current size.
     */
    public void reset() {
        if (pathList != null) {
            pathList.clear();
            pathList = new ArrayList<>(1);
        }

        if (motionPoints != null) {
            motionPoints.clear();
            motionPoints = new ArrayList<>(150);
        }

        if (bitmap != null) {
            bitmap = null;
        }

        if (canvas != null) {
            canvas = null;
        }

        touchable = true;
    }


    /** 一条已提交的轨迹及其画笔 */
    public static class StrokePath {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Paint paint;
        public Path path;

        /**
         * 绘画trail
         *
         * @param canvas
         */
        public void draw(Canvas canvas) {
            // Each stroke draws with its own paint, so it keeps the color, width and alpha it had
            // when committed.
            canvas.drawPath(path, paint);
        }
    }
}
