/*
 * Collects stateless drawing and layout helpers for Android views, with one process-wide atomic
 * counter as the only shared state. A few methods build on each other: dpToPx uses compareRounded
 * for its zero test, and drawBitmapOrNinePatch passes bitmaps carrying a nine-patch chunk to
 * drawNinePatch. createBitmapFromResource checks its inputs, loads the resource through
 * ContextCompat and hands it to drawableToBitmap. Methods that touch views either act at once on
 * the view's Paint or, for touch areas, defer the work to the view's message queue.
 */
package com.sankuai.moviepro.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图形处理工具类 (Graphics utilities for gradients, Bitmaps, Drawables, measurements, etc.)
 */
public class GraphicsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared across threads; incrementAndGet gives each nextId call a distinct value, starting at
     * 1, until the int wraps past Integer.MAX_VALUE.
     */
    public static final AtomicInteger idCounter = new AtomicInteger();

    public static int nextId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15864430)) {
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15864430);
        }
        return idCounter.incrementAndGet();
    }

    public static float parseFloatSafe(String strFloat) {
        Object[] objArr = {strFloat};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 4822580)) {
            return (Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 4822580);
        }
        // Only NumberFormatException is caught, so text such as "abc" or "" returns 0.0f instead
        // of throwing.
        try {
            return Float.parseFloat(strFloat);
        } catch (NumberFormatException e) {
            return 0.0f;
        }
    }

    /**
     * 比较两个数字后四舍五入显示 (Rounds both numbers to compare)
     */
    public static int compareRounded(float leftOperand, float rightOperand) {
        Object[] objArr = {new Float(leftOperand), new Float(rightOperand)};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 5181561)) {
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 5181561);
        }
        // Scaling by one million and rounding makes values closer than about half a millionth
        // compare equal: 0.1000001f and 0.1000004f both become 100000. Math.round clamps to the
        // int range, so magnitudes above about 2147.48 saturate and compare equal.
        int ileft = Math.round(leftOperand * 1000000.0f);
        int iRight = Math.round(rightOperand * 1000000.0f);
        if (ileft > iRight) {
            return 1;
        }
        if (ileft < iRight) {
            return -1;
        }
        return 0;
    }

    /**
     * dp值换算为 px
     */
    public static int dpToPx(Context context, float dpValue) {
        Object[] objArr = {context, new Float(dpValue)};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 5825193)) {
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 5825193);
        }
        // Returns 0 with no context, or when dpValue rounds to zero under compareRounded, without
        // reading the display metrics.
        if (context == null || compareRounded(0.0f, dpValue) == 0) {
            return 0;
        }
        // Adding 0.5 before the cast rounds positive results to the nearest pixel: 1.5 dp at
        // density 3.0 gives 4.5 + 0.5 = 5, and 1.1 dp at density 2.75 gives 3.525, cast to 3.
        return (int) ((dpValue * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * 绘制普通图片或9图 (Draws standard bitmap or 9-patch image on canvas)
     */
    public static void drawBitmapOrNinePatch(Canvas canvas, Paint paint, Bitmap bitmap, Rect rect) {
        Object[] objArr = {canvas, paint, bitmap, rect};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 14836901)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 14836901);
            return;
        }
        try {
            // A bitmap with a valid nine-patch chunk is stretched into rect. Any exception from
            // the check or the drawing is printed, and the plain draw below runs instead.
            if (NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk())) {
                drawNinePatch(canvas, bitmap, rect);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The plain draw places the bitmap at rect's top-left corner at its own size; rect's width
        // and height are not used here.
        canvas.drawBitmap(bitmap, rect.left, rect.top, paint);
    }

    public static void drawNinePatch(Canvas canvas, Bitmap bitmap, Rect rect) {
        Object[] objArr = {canvas, bitmap, rect};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 5626543)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 5626543);
            return;
        }
        NinePatch.isNinePatchChunk(bitmap.getNinePatchChunk());
        // The chunk tells NinePatch which areas stretch, so the bitmap fills rect exactly; the
        // null argument is the optional source name.
        new NinePatch(bitmap, bitmap.getNinePatchChunk(), null).draw(canvas, rect);
    }

    /**
     * Drawable转换为bitmap对象 (Converts Drawable to Bitmap with desired width and height)
     */
    public static Bitmap drawableToBitmap(int desiredWidth, int desiredHeight, Drawable drawable) {
        Object[] objArr = {new Integer(desiredWidth), new Integer(desiredHeight), drawable};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 9874017)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 9874017);
        }
        Bitmap bitmap = null;
        try {
            // BitmapDrawable content is scaled with a matrix rather than redrawn: a 100x50 bitmap
            // asked for as 200x200 gets scale factors 2.0 and 4.0, and filtering smooths the
            // result.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
                if (bitmap != null && bitmap.getHeight() > 0) {
                    Matrix matrix = new Matrix();
                    matrix.postScale((desiredWidth * 1.0f) / bitmap.getWidth(), (desiredHeight * 1.0f) / bitmap.getHeight());
                    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
            }
            // Other drawables, and bitmaps that are null or have no height, are drawn into a new
            // ARGB_8888 bitmap of the requested size, with bounds covering the whole canvas.
            bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * 根据指定文字和大小来测量它的宽度 (Measures text bounds utilizing Paint)
     */
    public static Rect measureTextBounds(String str, float textSize) {
        Object[] objArr = {str, new Float(textSize)};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 4437995)) {
            return (Rect) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 4437995);
        }
        // A fresh Paint means only textSize and the default typeface affect the measurement.
        // Bounds are relative to the baseline at y = 0, so top is usually negative.
        Paint paint = new Paint();
        Rect rect = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(str, 0, str.length(), rect);
        paint.reset();
        return rect;
    }

    /**
     * 应用渐变颜色文本设置 (Applies two-toned gradient colors to a text view)
     */
    public static void applyGradientText(String colorTop, String colorBottom, String text, TextView textView) {
        Object[] objArr = {colorTop, colorBottom, text, textView};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15150232)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15150232);
            return;
        }
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for unknown ones.
        int[] linearGradientColor = {Color.parseColor(colorTop), Color.parseColor(colorBottom)};
        float[] linearGradientPosition = {0.0f, 1.0f};
        Rect bound = new Rect();
        // text is only measured to size the gradient and is not set on the view, so the gradient
        // matches the glyphs only when it equals the text the view shows.
        textView.getPaint().getTextBounds(text, 0, text.length(), bound);

        // The gradient runs vertically from y = 0 to the measured height, and CLAMP extends the
        // end colors beyond it. The shader stays on the view's Paint for every later draw.
        LinearGradient mLinearGradient = new LinearGradient(0, 0, 0, bound.height(),
                linearGradientColor, linearGradientPosition, Shader.TileMode.CLAMP);
        textView.getPaint().setShader(mLinearGradient);
        textView.invalidate();
    }

    /**
     * 什么都不处理 (Does absolutely nothing)
     */
    public static void doNothing(String param) {
    }

    /**
     * 创建bitmap对象 (Creates bitmap from a drawable resource ID via drawableToBitmap)
     */
    public static Bitmap createBitmapFromResource(Context ctx, int width, int height, int resourceId) {
        Object[] objArr = {ctx, new Integer(width), new Integer(height), new Integer(resourceId)};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15865484)) {
            return (Bitmap) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15865484);
        }
        // Invalid input returns null before any resource is loaded, so drawableToBitmap never
        // receives a non-positive size from here.
        if (ctx == null || width <= 0 || height <= 0 || resourceId == 0) {
            return null;
        }
        return drawableToBitmap(width, height, ContextCompat.getDrawable(ctx, resourceId));
    }

    /**
     * 增大View的点击区域 (Expands the invisible touch area of a View by the given pixel values)
     */
    public static void expandTouchArea(View view, int touchAreaTop, int touchAreaBottom, int touchAreaLeft, int touchAreaRight) {
        Object[] objArr = {view, new Integer(touchAreaTop), new Integer(touchAreaBottom), new Integer(touchAreaLeft), new Integer(touchAreaRight)};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15095631)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15095631);
            return;
        }
        // Posting defers the work until the view has been laid out, so getHitRect returns real
        // bounds in the parent's coordinates.
        view.post(() -> {
            Rect touchDelegateRect = new Rect();
            view.getHitRect(touchDelegateRect);

            // Top and left move outward by subtracting, bottom and right by adding: a hit rect of
            // (10, 10, 50, 50) with 20 on every side becomes (-10, -10, 70, 70).
            touchDelegateRect.top -= touchAreaTop;
            touchDelegateRect.bottom += touchAreaBottom;
            touchDelegateRect.left -= touchAreaLeft;
            touchDelegateRect.right += touchAreaRight;

            TouchDelegate tds = new TouchDelegate(touchDelegateRect, view);
            // getParent returns a ViewParent that need not be a View. A parent holds one
            // TouchDelegate, so this replaces any delegate set there before, including one for a
            // sibling.
            if (View.class.isInstance(view.getParent())) {
                ((View) view.getParent()).setTouchDelegate(tds);
            }
        });
    }

    /**
     * 验证Bitmap是否有效 (Checks if a bitmap is valid and non-null)
     */
    public static boolean isBitmapValid(Bitmap bitmap) {
        Object[] objArr = {bitmap};
        ChangeQuickRedirect changeQuickRedirect = GraphicsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 980500)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 980500);
        }
        // A recycled bitmap, or one with a zero dimension, counts as invalid; the null check comes
        // first, so the other calls never run on null.
        return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
    }
}
