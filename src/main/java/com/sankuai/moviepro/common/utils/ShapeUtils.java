/*
 * Each method returns a new GradientDrawable: a solid fill, that fill with one corner radius or
 * four, or a two-colour linear gradient with four radii. The rounded builders start from
 * createSolidDrawable, and the many round-rect names all lead to createRoundDrawable, so a change
 * there reaches every one of them.
 */
package com.sankuai.moviepro.common.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/** Builds solid, rounded and gradient background drawables in code. */
public class ShapeUtils {

    public static GradientDrawable createSolidDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        return drawable;
    }

    /**
     * radius is in pixels, as GradientDrawable takes it, and applies to all four corners.
     */
    public static GradientDrawable createRoundDrawable(int color, float radius) {
        GradientDrawable drawable = createSolidDrawable(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static GradientDrawable createRoundedDrawable(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable createRoundRectDrawable(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable getRoundRectDrawable(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable createRoundedBackground(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    public static GradientDrawable roundRect(int color, float radius) {
        return createRoundDrawable(color, radius);
    }

    /** The colour already carries its alpha (e.g. #33D8D8D8). */
    public static GradientDrawable createRoundDrawableWithAlpha(int color, float radius) {
        // The int goes to setColor as it is, so its alpha byte is whatever the caller packed in.
        return createRoundDrawable(color, radius);
    }

    /** Rounded rectangle with its own radius per corner: top-left, top-right, bottom-right, bottom-left. */
    public static GradientDrawable createRoundRectDrawable(int color, float topLeft, float topRight, float bottomRight,
                                                           float bottomLeft) {
        GradientDrawable drawable = createSolidDrawable(color);
        // setCornerRadii takes eight values, an x and a y radius for each corner; giving each
        // radius twice makes every corner circular.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                bottomLeft, bottomLeft});
        return drawable;
    }

    /**
     * Gradient from startColor to endColor ("#RRGGBB") at the given angle in degrees (0 runs left to right, 90
     * bottom to top), with a radius per corner: top-left, top-right, bottom-right, bottom-left.
     */
    public static GradientDrawable createGradient(String startColor, String endColor, float angle, float topLeft,
                                                  float topRight, float bottomRight, float bottomLeft) {
        // The angle is rounded to the nearest 45-degree step and wrapped into 0..7, negative
        // angles too: 100 gives 2.22, which rounds to 2, BOTTOM_TOP; -45 gives -1, and (-1 % 8 +
        // 8) % 8 is 7, TL_BR.
        int a = ((Math.round(angle / 45f) % 8) + 8) % 8;
        GradientDrawable.Orientation[] byAngle = {GradientDrawable.Orientation.LEFT_RIGHT,
                GradientDrawable.Orientation.BL_TR, GradientDrawable.Orientation.BOTTOM_TOP,
                GradientDrawable.Orientation.BR_TL, GradientDrawable.Orientation.RIGHT_LEFT,
                GradientDrawable.Orientation.TR_BL, GradientDrawable.Orientation.TOP_BOTTOM,
                GradientDrawable.Orientation.TL_BR};
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot read.
        GradientDrawable drawable = new GradientDrawable(byAngle[a],
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight,
                bottomLeft, bottomLeft});
        return drawable;
    }
}
