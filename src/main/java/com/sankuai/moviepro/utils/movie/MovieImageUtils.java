/*
 * Helpers for movie screens: count and date formatting, touch-area enlargement, and building
 * blurred background bitmaps that are drawn on a Canvas and then softened with RSBlur.
 * expandTouchArea checks the view, then posts to the parent's message queue, where
 * applyTouchDelegate does the actual rectangle expansion. Each bitmap builder draws shapes or
 * gradients, crops or scales the result, and blurs it. It recycles intermediate bitmaps as soon as
 * they are no longer read and returns the final one. Every method first passes its arguments to
 * PatchProxy.isSupport along with the shared static changeQuickRedirect; on true it returns the
 * dispatched result instead of running its own body.
 */
package com.sankuai.moviepro.utils.movie;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;

import jp.wasabeef.glide.transformations.internal.RSBlur;

public class MovieImageUtils {
    /**
     * Read by the PatchProxy check at the top of every method below, each with its own fixed
     * numeric id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily gets its own instance on its
     * first get(); this one gives year-month-day with zero-padded month and day.
     */
    public static final ThreadLocal<DateFormat> dateFormat = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };

    /**
     * Single M rather than MM, so months below ten print without a leading zero before the 月
     * suffix.
     */
    public static final ThreadLocal<DateFormat> yearMonthFormat = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return new SimpleDateFormat("yyyy年M月");
        }
    };

    /**
     * Same per-thread scheme as above, for year-only and month-only labels.
     */
    public static final ThreadLocal<DateFormat> yearFormat = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return new SimpleDateFormat("yyyy年");
        }
    };

    public static final ThreadLocal<DateFormat> monthFormat = new ThreadLocal<DateFormat>() {
        @Override
        public DateFormat initialValue() {
            return new SimpleDateFormat("M月");
        }
    };

    // 扩大指定VIew的点击区域
    public static void expandTouchArea(final View view, final int left, final int top, final int right, final int bottom) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, null, changeQuickRedirect, 10937123)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, null, changeQuickRedirect, 10937123);
            return;
        }
        // A detached view has no parent to hold a TouchDelegate, so a null view and a parentless
        // view are both silent no-ops.
        if (null == view || null == view.getParent()) {
            return;
        }
        final View parentView = (View) view.getParent();
        // Posting runs the expansion after the current message, typically after a pending layout,
        // so getHitRect sees laid-out bounds rather than zeros.
        parentView.post(() -> {
            applyTouchDelegate(view, left, top, right, bottom, parentView);
        });
    }

    /**
     * Shows a count in units of 万 (ten thousand), and the sign is dropped. 9999 gives "9999".
     * 12345 becomes 1.2345 and prints "1.2万". 999999 rounds to "100.0万". From 1000000 up, integer
     * division drops the fraction, so 1234567 gives "123万".
     */
    public static String formatCount(long count) {
        if (PatchProxy.isSupport(new Object[]{new Long(count)}, null, changeQuickRedirect, 13322004)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Long(count)}, null, changeQuickRedirect, 13322004);
        }
        count = Math.abs(count);
        if (count < 10000) {
            return String.valueOf(count);
        } else if (count < 1000000) {
            return new DecimalFormat("#0.0").format(count / 10000f) + "万";
        } else {
            return count / 10000 + "万";
        }
    }

    /**
     * 生成海报背景的模糊图
     */
    public static Bitmap createPosterBitmap(int posterType, @NonNull String colorStr, @NonNull Context context) {
        if (PatchProxy.isSupport(new Object[]{posterType, colorStr, context}, null, changeQuickRedirect, 1365498)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{posterType, colorStr, context}, null, changeQuickRedirect, 1365498);
        }
        // 海报尺寸
        int width = DensityUtils.dp2px(408f);
        // Used as the crop's top offset, and rx1 below is its left offset.
        int height_toolbar = DensityUtils.dp2px(44.5f);
        int height;
        int height_bottom;

        // Per type, ry and height_bottom set the canvas height, ry1 and bx are the y centres of
        // the second and third circles, and by2 is the crop height.
        int ry;
        int rx1 = DensityUtils.dp2px(75f);
        int ry1;
        int bx;
        int by2;
        int gr;
        int b;
        String str_1;
        String str_2;
        String str_3;
        // colorStr must be '#' followed by at least six hex digits, with characters 1-2, 3-4 and
        // 5-6 read as red, green and blue; shorter or non-hex input throws. Green and blue are
        // raised by 10 and capped at 255. For example, "#102030" gives green 0x2a, blue 0x3a and
        // str_3 "#66102a3a", a tint at 0x66 alpha.
        str_1 = String.valueOf(Math.min(Integer.parseInt(colorStr.substring(3, 5), 16) + 10, 255));
        str_2 = String.valueOf(Math.min(Integer.parseInt(colorStr.substring(5, 7), 16) + 10, 255));
        gr = Integer.parseInt(str_1);
        b = Integer.parseInt(str_2);
        str_1 = String.format("%02x", gr);
        str_2 = String.format("%02x", b);
        str_3 = "#66" + colorStr.substring(1, 3) + str_1 + str_2;
        // Any posterType other than 1, 2 or 3 takes the last branch.
        if (posterType == 1) {
            height = DensityUtils.dp2px(184.5f);
            height_bottom = height;
            ry = DensityUtils.dp2px(229.0f);
            ry1 = DensityUtils.dp2px(170.5f);
            bx = DensityUtils.dp2px(58.0f);
            by2 = DensityUtils.dp2px(48.0f);
        } else if (posterType == 2) {
            height = DensityUtils.dp2px(170.5f);
            height_bottom = height;
            ry = DensityUtils.dp2px(44.5f);
            ry1 = DensityUtils.dp2px(190.5f);
            bx = DensityUtils.dp2px(78.0f);
            by2 = DensityUtils.dp2px(82.0f);
        } else if (posterType == 3) {
            height = DensityUtils.dp2px(165.5f);
            height_bottom = height;
            ry = DensityUtils.dp2px(44.5f);
            ry1 = DensityUtils.dp2px(235.5f);
            bx = DensityUtils.dp2px(123.0f);
            by2 = DensityUtils.dp2px(132.0f);
        } else {
            height = DensityUtils.dp2px(171.5f);
            height_bottom = height;
            ry = DensityUtils.dp2px(44.5f);
            ry1 = DensityUtils.dp2px(270.5f);
            bx = DensityUtils.dp2px(158.0f);
            by2 = DensityUtils.dp2px(161.0f);
        }
        // With ry at least 44.5dp in every branch, the height always covers the crop rows
        // height_toolbar to height_toolbar + by2. For type 2 it is 44.5 + 82 + 170.5 = 297dp.
        int height_poster = ry + by2 + height_bottom;
        Bitmap bitmap;
        //此处为图片宽高的设置和赋值
        bitmap = Bitmap.createBitmap(Math.max(DensityUtils.dp2px(558f), DensityUtils.getScreenWidth()), height_poster, Bitmap.Config.ARGB_8888);

        // The canvas is at least 558dp wide, which always fits the crop's right edge at rx1 +
        // width = 75 + 408 = 483dp.
        Canvas canvas = new Canvas(bitmap); //把创建的位图作为画板
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#00ffffff"));
        canvas.drawRect(0, 0, 00, 00, paint);

        // Three translucent circles follow: two in a fixed red tone at alpha 0x0f and 0x14, and a
        // third in the str_3 tint. The type-dependent ry1 and bx move the second and third
        // vertically.
        Paint withColorPaint1 = new Paint();
        withColorPaint1.setColor(Color.parseColor("#0ff03d37"));// 色码表示AARRGGBB，前两位为透明度
        withColorPaint1.setStyle(Paint.Style.FILL);
        canvas.drawCircle(DensityUtils.dp2px(111.5f), DensityUtils.dp2px(56.0f), DensityUtils.dp2px(56.0f), withColorPaint1);

        Paint withColorPaint2 = new Paint();
        withColorPaint2.setColor(Color.parseColor("#14f03d37"));
        withColorPaint2.setStyle(Paint.Style.FILL);
        canvas.drawCircle(DensityUtils.dp2px(361.5f), ry1, DensityUtils.dp2px(106.5f), withColorPaint2);


        Paint withColorPaint3 = new Paint();
        withColorPaint3.setColor(Color.parseColor(str_3));
        withColorPaint3.setStyle(Paint.Style.FILL);
        canvas.drawCircle(DensityUtils.dp2px(484.0f), bx, DensityUtils.dp2px(90.0f), withColorPaint3);
        // A black layer at alpha 0x40 drawn over everything darkens the circles before the crop.
        canvas.drawColor(Color.parseColor("#40000000"), PorterDuff.Mode.SRC_OVER);
        //裁剪图片
        Bitmap croppedPoster = Bitmap.createBitmap(bitmap, rx1, height_toolbar, width, by2);
        // Only the cropped band is read from here on, so the full canvas is freed at once.
        bitmap.recycle();

        //将裁剪的图片缩小五倍
        Bitmap backgroundPoster = Bitmap.createScaledBitmap(croppedPoster, width / 5, by2 / 5, true);
        // Shrinking to a fifth, with integer division on both sides, means blur radius 24 spans
        // five times as many source pixels as it would at full size.
        croppedPoster.recycle();
        //系统高斯模糊
        backgroundPoster = RSBlur.blur(context, backgroundPoster, 24);
        return backgroundPoster;
    }

    /**
     * 生成底部渐变的高斯模糊图
     */
    public static Bitmap createBlurredGradientBitmap(String colorStr, Context context) {
        if (PatchProxy.isSupport(new Object[]{colorStr, context}, null, changeQuickRedirect, 15222699)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{colorStr, context}, null, changeQuickRedirect, 15222699);
        }
        // 海报尺寸
        int width = DensityUtils.getScreenWidth();
        // The output is screen-wide and 100dp tall.
        int height = DensityUtils.dp2px(100f);
        //此处为图片宽高的设置和赋值
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap); //把创建的位图作为画板
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#00ffffff"));
        canvas.drawRect(0, 0, 0, 0, backgroundPaint);

        // Each gradient runs from fully transparent white at the top of its band to colorStr at
        // the bottom edge. colorStr must be a form Color.parseColor accepts, or it throws
        // IllegalArgumentException.
        int[] colors = new int[]{Color.parseColor("#00ffffff"), Color.parseColor(colorStr)};
        // First layer: a gradient over the bottom 85dp, blurred at radius 24.
        int h1 = DensityUtils.dp2px(85f);
        Paint gradientPaint1 = new Paint();
        gradientPaint1.setShader(new LinearGradient(0, height - h1, 0, height, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, height - h1, width, height, gradientPaint1);

        //系统高斯模糊
        Bitmap blurredPoster = RSBlur.blur(context, Bitmap.createScaledBitmap(bitmap, width / 1, height / 1, true), 24);
        bitmap.recycle();

        Bitmap backgroundPoster = Bitmap.createScaledBitmap(blurredPoster, width, height, true);
        // canvas now targets the bitmap that is returned, so the second layer is drawn onto it.
        canvas = new Canvas(backgroundPoster); //把创建的位图作为画板
        blurredPoster.recycle();

        Bitmap bitmap1 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(bitmap1); //把创建的位图作为画板
        canvas1.drawRect(0, 0, 0, 0, backgroundPaint);
        // Second layer: a shorter 70dp gradient blurred at only radius 12, so its edge stays
        // sharper than the first layer's.
        int h2 = DensityUtils.dp2px(70f);
        Paint gradientPaint2 = new Paint();
        gradientPaint2.setShader(new LinearGradient(0, height - h2, 0, height, colors, null, Shader.TileMode.CLAMP));
        canvas1.drawRect(0, height - h2, width, height, gradientPaint2);

        //系统高斯模糊
        Bitmap blurredPoster2 = RSBlur.blur(context, Bitmap.createScaledBitmap(bitmap1, width / 1, height / 1, true), 12);
        bitmap1.recycle();
        Bitmap backgroundPoster2 = Bitmap.createScaledBitmap(blurredPoster2, width, height, true);
        blurredPoster2.recycle();

        Paint paint = new Paint();
        // 179 of 255 is about 70% opacity, so the sharper layer sits over the wider blur without
        // fully hiding it.
        paint.setAlpha(179);
        canvas.drawBitmap(backgroundPoster2, 0, 0, paint);

        backgroundPoster2.recycle();
        return backgroundPoster;
    }

    /**
     * Builds a DecimalFormat pattern with as many fixed decimals as str has after its first '.'.
     * "12.345" gives "#0.000", "12" gives "#0", and "12." gives "#0." with no digits. A null str
     * throws NullPointerException.
     */
    public static String buildDecimalPattern(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, 9589057)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, 9589057);
        }
        StringBuilder patternBuilder = new StringBuilder("#0");
        if (str.contains(".")) {
            patternBuilder.append('.');
            int decimalLength = str.substring(str.indexOf('.') + 1).length();
            for (int i = 0; i < decimalLength; i++) {
                patternBuilder.append('0');
            }
        }

        return patternBuilder.toString();
    }

    /**
     * Grows the view's hit rectangle, in parent coordinates, outward by each amount and sets it as
     * the parent's TouchDelegate, replacing any the parent had, since a View keeps only one. For
     * example, a hit rect (10,10,50,50) with all four offsets 20 becomes (-10,-10,70,70). Negative
     * offsets shrink it.
     */
    public static void applyTouchDelegate(final View view, final int left, final int top, final int right, final int bottom, View parentView) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), parentView}, null, changeQuickRedirect, 7646872)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(left), new Integer(top), new Integer(right), new Integer(bottom), parentView}, null, changeQuickRedirect, 7646872);
            return;
        }
        Rect bounds = new Rect();
        view.getHitRect(bounds);
        bounds.left -= left;
        bounds.top -= top;
        bounds.right += right;
        bounds.bottom += bottom;
        parentView.setTouchDelegate(new TouchDelegate(bounds, view));
    }
}
