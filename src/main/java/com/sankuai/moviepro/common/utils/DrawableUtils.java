/*
 * Builds view backgrounds and a text shader: selection-state selectors, linear-gradient
 * rectangles, filled or stroked rounded rectangles with optional padding, and a vertical gradient
 * painted into a TextView's text. Several builders hand off to others. createPaddedSolidDrawable
 * feeds createRoundRectDrawable, and createDefaultStrokeDrawable feeds createStrokeDrawable.
 * createInsetStrokeDrawable feeds createPaddedStrokeDrawable, and createDefaultGradientDrawable
 * calls createGradientDrawable with a zero radius. Every method except applyTint first asks
 * PatchProxy whether changeQuickRedirect carries a replacement for it. If one is found, that
 * method returns the replacement's result without running its own body.
 */
package com.sankuai.moviepro.common.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.widget.TextViewCompat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.jetbrains.annotations.NotNull;

public class DrawableUtils {
    /**
     * Shared hook handed to each PatchProxy check in this class; the checks use it to decide
     * whether a method body is replaced.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 按选中状态切换的 Drawable
     * @param selectedDrawable  选择状态下的变换
     * @param defaultDrawable 非选择状态下的变换
     */
    public static Drawable createStateSelector(Drawable selectedDrawable, Drawable defaultDrawable) {
        if(PatchProxy.isSupport(new Object[]{selectedDrawable,defaultDrawable},null,changeQuickRedirect,15653022)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{selectedDrawable,defaultDrawable},null,changeQuickRedirect,15653022);
        }
        StateListDrawable drawable = new StateListDrawable();
        // Order matters because StateListDrawable uses the first state set that matches. The empty
        // set added next matches every state, so the selected entry must be added first or it
        // would never be shown.
        drawable.addState(new int[]{android.R.attr.state_selected}, selectedDrawable);
        drawable.addState(new int[0], defaultDrawable);
        return drawable;
    }

    /**
     * 创建渐变色的View Drawable
     *
     * @param context       context
     * @param direct        方向,详见GradientDrawable.Orientation定义
     * @param rad           圆角大小
     * @param fromColorRes  开始颜色
     * @param toColorRes  结束颜色
     * @return Drawable
     */
    public static Drawable createGradientDrawable(Context context, GradientDrawable.Orientation direct, float rad, @ColorRes int fromColorRes, @ColorRes int toColorRes) {
        if(PatchProxy.isSupport(new Object[]{context,direct,rad,fromColorRes,toColorRes},null,changeQuickRedirect,5480290)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{context,direct,rad,fromColorRes,toColorRes},null,changeQuickRedirect,5480290);
        }
        // Both arguments are resolved as colour resource ids through the context's Resources, so
        // passing ready ARGB ints here would fail the lookup; createGradientDrawableFromColors
        // takes colour values directly.
        int[] rr = new int[]{context.getResources().getColor(fromColorRes), context.getResources().getColor(toColorRes)};
        GradientDrawable mGradientDrawable = new GradientDrawable(direct, rr);
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setCornerRadius(rad);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        return mGradientDrawable;
    }

    public static Drawable createGradientDrawableFromColors(GradientDrawable.Orientation direct, float rad, int[] colorInts) {
        if(PatchProxy.isSupport(new Object[]{direct,rad,colorInts},null,changeQuickRedirect,16764370)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{direct,rad,colorInts},null,changeQuickRedirect,16764370);
        }
        // colorInts goes to GradientDrawable unchanged, so its first colour sits at the start edge
        // of the orientation and its last at the end edge.
        GradientDrawable mGradientDrawable = new GradientDrawable(direct, colorInts);
        mGradientDrawable.setShape(GradientDrawable.RECTANGLE);
        mGradientDrawable.setCornerRadius(rad);
        mGradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);

        return mGradientDrawable;
    }

    public static Drawable createPaddedSolidDrawable(int color) {
        if(PatchProxy.isSupport(new Object[]{color},null,changeQuickRedirect,6014494)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{color},null,changeQuickRedirect,6014494);
        }
        // Gives 4dp of left and right padding and 1dp of top and bottom padding, converted to
        // pixels, to a host view's content. The corner radius comes from createRoundRectDrawable's
        // fixed 2dp.
        int horizontalPadding = DensityUtils.dp2px(4);
        int verticalPadding = DensityUtils.dp2px(1);
        return createRoundRectDrawable(color, new Rect(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding), null, null);
    }

    public static Drawable createSolidRoundRectDrawable(int color, float radius) {
        if(PatchProxy.isSupport(new Object[]{color,radius},null,changeQuickRedirect,10444567)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{color,radius},null,changeQuickRedirect,10444567);
        }
        ShapeDrawable drawable = new ShapeDrawable();
        // RoundRectShape reads eight values, an x and a y radius for each corner clockwise from
        // top-left, so repeating radius gives equal circular corners; for example, radius 8 rounds
        // every corner by 8px.
        float[] outerPadding = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        drawable.setShape(new RoundRectShape(outerPadding, null, null));
        drawable.getPaint().setColor(color);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        return drawable;
    }

    public static Drawable createSolidCornerDrawable(int color, float radiusTop, float radiusRight, float radiusBottom, float radiusLeft) {
        if(PatchProxy.isSupport(new Object[]{color,radiusTop,radiusRight,radiusBottom,radiusLeft},null,changeQuickRedirect,15368683)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{color,radiusTop,radiusRight,radiusBottom,radiusLeft},null,changeQuickRedirect,15368683);
        }
        ShapeDrawable drawable = new ShapeDrawable();
        // Each pair is the x and y radius of one corner in RoundRectShape order: top-left,
        // top-right, bottom-right, bottom-left. So the four arguments round single corners, not
        // whole edges; for example, (color, 10, 10, 0, 0) rounds only the top-left and top-right
        // corners.
        float[] outerPadding = new float[]{radiusTop, radiusTop, radiusRight, radiusRight, radiusBottom, radiusBottom, radiusLeft, radiusLeft};
        drawable.setShape(new RoundRectShape(outerPadding, null, null));
        drawable.getPaint().setColor(color);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        return drawable;
    }

    /**
     * Fills a rectangle with fixed 2dp corners; a non-null inset with innerRadii cuts a rounded
     * hole inside, leaving a ring. padding must be non-null because its four fields are read for
     * setPadding.
     */
    public static Drawable createRoundRectDrawable(int color, Rect padding, RectF inset, float[] innerRadii) {
        if(PatchProxy.isSupport(new Object[]{color,padding,inset,innerRadii},null,changeQuickRedirect,12666967)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{color,padding,inset,innerRadii},null,changeQuickRedirect,12666967);
        }
        ShapeDrawable drawable = new ShapeDrawable();
        float radius = DensityUtils.dp2px(2);
        float[] outerPadding = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        drawable.setShape(new RoundRectShape(outerPadding, inset, innerRadii));
        drawable.getPaint().setColor(color);
        drawable.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        return drawable;
    }

    public static Drawable createGradientShapeDrawable(@NotNull String from, @NotNull String to, float x0, float x1, float y0, float y1, float radius) {
        if(PatchProxy.isSupport(new Object[]{from,to,x0,x1,y0,y1,radius},null,changeQuickRedirect,8356290)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{from,to,x0,x1,y0,y1,radius},null,changeQuickRedirect,8356290);
        }
        // Color.parseColor throws IllegalArgumentException for an unrecognised string, so from and
        // to need forms such as "#RRGGBB". The parameters arrive as x0, x1, y0, y1, but
        // LinearGradient takes x0, y0, x1, y1; the points are in the drawable's pixel space, and
        // CLAMP extends the end colours beyond them.
        Shader shader = new LinearGradient(x0, y0, x1, y1, Color.parseColor(from), Color.parseColor(to), Shader.TileMode.CLAMP);
        ShapeDrawable drawable = new ShapeDrawable();
        float[] outerPadding = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        drawable.setShape(new RoundRectShape(outerPadding, null, null));
        drawable.getPaint().setShader(shader);
        drawable.getPaint().setStyle(Paint.Style.FILL);
        return drawable;
    }

    public static Drawable createDefaultStrokeDrawable(int color) {
        if(PatchProxy.isSupport(new Object[]{color},null,changeQuickRedirect,3597566)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{color},null,changeQuickRedirect,3597566);
        }
        // The corner is 2dp converted to pixels. The stroke width is never set on this path, so it
        // stays at Paint's default of 0, which draws a hairline.
        return createStrokeDrawable(color, DensityUtils.dp2px(2));
    }

    public static Drawable createStrokeDrawable(int color, float corner) {
        if(PatchProxy.isSupport(new Object[]{color,corner},null,changeQuickRedirect,10470633)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{color,corner},null,changeQuickRedirect,10470633);
        }
        ShapeDrawable drawable = new ShapeDrawable();
        float[] outerPadding = new float[]{corner, corner, corner, corner, corner, corner, corner, corner};
        drawable.setShape(new RoundRectShape(outerPadding, null, null));
        drawable.getPaint().setColor(color);
        drawable.getPaint().setStyle(Paint.Style.STROKE);
        return drawable;
    }


    public static Drawable createInsetStrokeDrawable(int color, float corner, float strokeWidth, int padding) {
        if(PatchProxy.isSupport(new Object[]{color,corner,strokeWidth,padding},null,changeQuickRedirect,5515606)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{color,corner,strokeWidth,padding},null,changeQuickRedirect,5515606);
        }
        // The single padding value is used for all four sides.
        return createPaddedStrokeDrawable(color, corner, strokeWidth, new Rect(padding, padding, padding, padding));
    }

    public static Drawable createPaddedStrokeDrawable(int color, float corner, float strokeWidth, Rect padding) {
        if(PatchProxy.isSupport(new Object[]{color,corner,strokeWidth,padding},null,changeQuickRedirect,15452713)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{color,corner,strokeWidth,padding},null,changeQuickRedirect,15452713);
        }
        ShapeDrawable drawable = new ShapeDrawable();
        float[] outerPadding = new float[]{corner, corner, corner, corner, corner, corner, corner, corner};
        drawable.setShape(new RoundRectShape(outerPadding, null, null));
        Paint paint = drawable.getPaint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is centred on the shape's edge, so half of strokeWidth lies outside the
        // bounds and may be cut off. The padding only sets the host view's content inset and does
        // not move the outline.
        paint.setStrokeWidth(strokeWidth);
        drawable.setPadding(padding);
        return drawable;
    }

    public static void setGradientText(TextView tv, String srcText, String startColor, String endColor) {
        if(PatchProxy.isSupport(new Object[]{tv,srcText,startColor,endColor},null,changeQuickRedirect,9649661)){
            PatchProxy.accessDispatch(new Object[]{tv,srcText,startColor,endColor},null,changeQuickRedirect,9649661);
            return;
        }
        // Null or empty text returns before the view is touched, leaving its current text and any
        // earlier shader in place.
        if(TextUtils.isEmpty(srcText)){
            return;
        }
        tv.setText(srcText);
        Rect rect = new Rect();
        // The gradient spans the height of the measured glyph bounds at the paint's current size.
        // For example, glyphs 30px tall give startColor at y 0 and endColor at y 30, with CLAMP
        // holding endColor below that point.
        tv.getPaint().getTextBounds(srcText, 0, srcText.length(), rect);
        float height = rect.height();
        LinearGradient shader = new LinearGradient(0, 0, 0, height,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)},
                new float[]{0f, 1f}, Shader.TileMode.CLAMP);
        // The shader is set on the view's own paint, so it stays for any text later set on this
        // TextView until it is replaced. invalidate makes the change show on the next draw.
        tv.getPaint().setShader(shader);
        tv.invalidate();
    }

    public static Drawable createDefaultGradientDrawable(Context context, GradientDrawable.Orientation orientation, @ColorRes int fromColor, @ColorRes int toColor){
        if(PatchProxy.isSupport(new Object[]{context,orientation,fromColor,toColor},null,changeQuickRedirect,11424056)){
            return (Drawable)PatchProxy.accessDispatch(new Object[]{context,orientation,fromColor,toColor},null,changeQuickRedirect,11424056);
        }
        // Same as createGradientDrawable but with square corners, because the radius is 0.
        return createGradientDrawable(context,orientation, 0,fromColor,toColor);
    }

    /**
     * Tints the compound drawables of the text view; null removes the tint.
     */
    public static void applyTint(TextView tv, ColorStateList tint) {
        TextViewCompat.setCompoundDrawableTintList(tv, tint);
    }
}
