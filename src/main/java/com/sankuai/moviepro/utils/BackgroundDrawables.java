/*
 * Builds new drawables for backgrounds: two rounded rectangles that differ only in fill colour,
 * and a ColorStateList holding one colour for every state. Each call returns a new object, so a
 * caller can change its copy without touching other views.
 */
package com.sankuai.moviepro.utils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class BackgroundDrawables {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static Drawable roundedPinkBackground() {
        // When PatchProxy reports a patch for this method, the patched result is returned and the
        // drawable below is never built.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 11610177)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 11610177);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        // The 3 dp radius is converted to pixels on each call, so the corner rounding follows the
        // screen density.
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(3.0f));
        gradientDrawable.setColor(Color.parseColor("#FDE5E9"));
        return gradientDrawable;
    }

    public static Drawable roundedGrayBackground() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, 3163631)) {
            return (Drawable) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, 3163631);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(DensityUtils.dpToPx(3.0f));
        gradientDrawable.setColor(Color.parseColor("#F4F4F4"));
        return gradientDrawable;
    }

    /**
     * A tint of one colour for every state; CinemaSearchItemBlock colours its label's icons with it.
     */
    public static ColorStateList tint(int color) {
        return ColorStateList.valueOf(color);
    }
}
