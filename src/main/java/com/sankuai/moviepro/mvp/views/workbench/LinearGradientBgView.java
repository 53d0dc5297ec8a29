/*
 * Draws a vertical gradient from white to light grey, clipped to a rectangle with 6dp rounded top
 * corners and square bottom corners. initPaint installs a three-stop gradient spanning a fixed
 * 177dp, and updateGradient can later replace it with a two-stop gradient placed over a
 * caller-given span. The shared paint carries whichever shader was set last, and onDraw fills the
 * clipped bounds with it.
 */
package com.sankuai.moviepro.mvp.views.workbench;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.common.utils.DimenUtils;

public class LinearGradientBgView extends View {

    /**
     * Shared by updateGradient, which swaps its shader, and by onDraw, which fills with it.
     */
    public Paint paint;

    public static ChangeQuickRedirect changeQuickRedirect;

    //圆角数值，依次为左上、右上、右下、左下（每个角x、y两个值）
    public float radii[];

    public LinearGradientBgView(Context context) {
        super(context);
        // Path.addRoundRect reads eight values as x/y pairs, so the top-left and top-right corners
        // get 6dp and the bottom corners stay square; all three constructors build the same array.
        radii = new float[]{DimenUtils.dpToPx(6.0F), DimenUtils.dpToPx(6.0F), DimenUtils.dpToPx(6.0F), DimenUtils.dpToPx(6.0F), 0.0F, 0.0F, 0.0F, 0.0F};
        initPaint();
    }

    public LinearGradientBgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radii = new float[]{DimenUtils.dpToPx(6.0F), DimenUtils.dpToPx(6.0F), DimenUtils.dpToPx(6.0F), DimenUtils.dpToPx(6.0F), 0.0F, 0.0F, 0.0F, 0.0F};
        initPaint();
    }

    public LinearGradientBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radii = new float[]{DimenUtils.dpToPx(6.0F), DimenUtils.dpToPx(6.0F), DimenUtils.dpToPx(6.0F), DimenUtils.dpToPx(6.0F), 0.0F, 0.0F, 0.0F, 0.0F};
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        // 将画笔颜色设置为蓝色
        paint.setColor(Color.BLUE);
        // 抗锯齿
        paint.setAntiAlias(true);
        // 设置画笔样式为填充
        paint.setStyle(Paint.Style.FILL);

        int[] colors = {Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"), Color.parseColor("#EEEEEE")};
        // White holds from the top to 20% of the 177dp span (about 35dp), then fades to #EEEEEE at
        // 177dp, and CLAMP keeps #EEEEEE for any height below that.
        float[] positions = {0.0F, 0.2f, 1.0F};
        LinearGradient linearGradient = new LinearGradient(0, 0.0F, 0.0F, DimenUtils.dpToPx(177.0F), colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
    }

    public void updateGradient(float moveY, float viewHeight) {
        // The gradient runs from y = moveY to moveY + viewHeight. For example, moveY -50 and
        // viewHeight 200 put white at -50 and #EEEEEE at 150, with clamped colors outside that
        // range.
        LinearGradient linearGradient = new LinearGradient(0,
                moveY,
                0.0F,
                moveY + viewHeight,
                Color.parseColor("#FFFFFF"),
                Color.parseColor("#EEEEEE"),
                Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);
        // Requests a redraw so that onDraw fills with the new shader.
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 创建路径
        Path path = new Path();

        // 设置路径为圆角矩形
        path.addRoundRect(0, 0, getWidth(), getHeight(), radii, Path.Direction.CW);

        // 设置剪切区域
        canvas.clipPath(path);

        // 绘制背景
        canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), paint);
    }
}
