/*
 * Draws two full-height vertical guide lines, inset from the left and right screen edges by
 * leftValue and rightValue dp. It also draws a thick ruler band at rulerY from each edge to its
 * line, labelled with that value. A tap inside either band opens an EditDialog, whose confirmed
 * input applyValues parses and redraws. Touches outside the bands are recorded and, outside debug
 * mode, also dispatched to the current activity, so the app under the overlay keeps responding.
 * leftValue and rightValue are shared by drawing, hit-testing and the dialog, and they are
 * converted with dp2px each time they are used.
 */
package com.meituan.android.uitool.plugin;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meituan.android.uitool.dialog.EditDialog;
import com.meituan.android.uitool.library.LibraryResources;
import com.meituan.android.uitool.utils.ActivityUtils;
import com.meituan.android.uitool.utils.DebugModeUtils;
import com.meituan.android.uitool.utils.DensityUtils;
import com.meituan.android.uitool.utils.TouchRecorder;

/**
 * 用于标尺的View
 */
public class PxeGriddingLayout extends View {
    public static final int gridMargin = DensityUtils.dp2px(5); //标尺相对外围的margin
    public Paint linePaint;
    public Paint rulerPaint;
    public Paint textPaint;
    /**
     * Kept in dp, not pixels, and converted with dp2px when drawing and hit-testing; both values
     * start at 15.
     */
    public int leftValue; //左边标尺的值
    public int rightValue; //右边标尺的值
    public int screenWidth; //屏幕宽度
    public int screenHeight;
    /**
     * Pixel y of the ruler bands; hit tests accept raw y strictly between rulerY and rulerY +
     * 12dp.
     */
    public int rulerY;
    public float downX;
    public float downY;

    public EditDialog dialog; //编辑对话框

    public int touchSlop; //最小滑动距离

    public PxeGriddingLayout(Context context) {
        this(context, null);
    }

    public PxeGriddingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PxeGriddingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Read once here and compared with raw screen coordinates, so guide positions are computed
        // in screen space, not in this view's own coordinates.
        this.screenWidth = DensityUtils.getScreenWidth();
        this.screenHeight = DensityUtils.getScreenHeight();

        linePaint = new Paint();
        rulerPaint = new Paint();
        textPaint = new Paint();

        leftValue = 15;
        rightValue = 15;

        rulerY = DensityUtils.dp2px(50);

        //设置一些基础的用于画笔的属性
        linePaint.setAntiAlias(true);
        linePaint.setColor(getResources().getColor(LibraryResources.ColorResources.pxe_theme_color));
        linePaint.setStrokeWidth(1);

        rulerPaint.setAntiAlias(true);
        rulerPaint.setColor(getResources().getColor(LibraryResources.ColorResources.pxe_theme_color_alpha));
        rulerPaint.setStrokeWidth(DensityUtils.dp2px(12));

        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(LibraryResources.ColorResources.pxe_theme_color));
        // Set in raw pixels, not converted from dp like the other sizes.
        textPaint.setTextSize(30);
        textPaint.setStrokeWidth(1);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //左边标尺
        float left = DensityUtils.dp2px(leftValue);
        canvas.drawLine(left, 0, left, screenHeight, linePaint);

        // Example: with screenWidth 1080 and rightValue 15, if dp2px(15) gives 45 px, the right
        // guide sits at x = 1035.
        float right = screenWidth - DensityUtils.dp2px(rightValue);
        //右边标尺
        canvas.drawLine(right, 0, right, screenHeight, linePaint);

        //左右滑动
        canvas.drawLine(0, rulerY, left, rulerY, rulerPaint);
        // Band from the right guide to the screen edge, mirroring the left band, which runs from x
        // = 0 to the left guide.
        canvas.drawLine(right, rulerY, screenWidth, rulerY, rulerPaint);

        //绘制两个标尺的数值
        canvas.drawText(leftValue + "", 0, rulerY, textPaint);

        // The y argument of drawText is the text baseline, so each label's glyphs sit just above
        // rulerY.
        canvas.drawText(rightValue + "", right, rulerY, textPaint);
    }

    public void applyValues(String left, String right) {
        // An empty or null string keeps the old value; a non-numeric string makes Integer.parseInt
        // throw NumberFormatException.
        if (!TextUtils.isEmpty(left)) {
            leftValue = Integer.parseInt(left);
        }
        if (!TextUtils.isEmpty(right)) {
            rightValue = Integer.parseInt(right);
        }
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Event lies in a ruler band: raw x is left of the left guide or right of the right guide,
        // and raw y is inside the 12dp strip below rulerY. Such events go only to this view.
        if ((ev.getRawX() < DensityUtils.dp2px(leftValue) || ev.getRawX() > screenWidth - DensityUtils.dp2px(rightValue))
            && ev.getRawY() < rulerY + DensityUtils.dp2px(12) && ev.getRawY() > rulerY) {
            return super.dispatchTouchEvent(ev);
        } else {
            // Any other event is recorded and dispatched to the foreground activity, unless that
            // activity is null or ignored, and is then handled here as well.
            TouchRecorder.record(ev);
            // In debug mode the event is recorded but not dispatched to the activity.
            if (!DebugModeUtils.isDebugMode()) {
                Activity currentActivityInAll = ActivityUtils.getCurrentActivity();
                if (currentActivityInAll != null && !ActivityUtils.isIgnored(currentActivityInAll)) {
                    currentActivityInAll.dispatchTouchEvent(ev);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each DOWN overwrites the start point, so the tap check on UP always measures
                // from the latest press.
                downX = event.getRawX(); //重新记录
                downY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                //范围内点击的话, 显示对话框
                if (Math.abs(event.getRawX() - downX) < touchSlop && Math.abs(event.getRawY() - downY) < touchSlop) {
                    // The band test is repeated on the UP position, so a tap that lifts outside a
                    // ruler band opens nothing.
                    float right = screenWidth - DensityUtils.dp2px(rightValue);
                    if ((event.getRawX() < DensityUtils.dp2px(leftValue) || event.getRawX() > right)
                        && event.getRawY() < rulerY + DensityUtils.dp2px(12) && event.getRawY() > rulerY) {
                        showEditDialog();
                    }
                }
                break;
            default:

                break;
        }
        // Always true, so after a DOWN this view receives the rest of the gesture, including the
        // UP that the tap check needs.
        return true;
    }

    public void showEditDialog() {
        // The dialog is created once and reused; its confirm callback feeds the entered strings
        // into applyValues.
        if (dialog == null) {
            dialog = new EditDialog(getContext());
            dialog.setOnConfirmListener(new EditDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String left, String right) {
                    applyValues(left, right);
                }
            });
        }
        dialog.show();
        // Fills the dialog with the current values each time it opens, so it reflects any earlier
        // edits.
        dialog.setValues(leftValue, rightValue);
    }
}
