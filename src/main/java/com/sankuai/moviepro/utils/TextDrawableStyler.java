/*
 * Styles a TextView as a selectable option by placing a small arrow drawable beside its text and
 * setting the text color from the selected flag. The four methods share the same steps and differ
 * only in side (right or left) and palette (dark text with a resource color, or white with a
 * translucent white). Each first offers its call to PatchProxy, then falls back to the view's own
 * context when none is given, so the view must never be null.
 */
package com.sankuai.moviepro.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.utils.DensityUtils;

public class TextDrawableStyler {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void applyRightArrowStyle(boolean selected, Context context, TextView view) {
        // The boolean is boxed as a byte, 1 for selected and 0 otherwise, so it fits PatchProxy's
        // argument array.
        Object[] objArr = {new Byte(selected ? (byte) 1 : (byte) 0), context, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15282070)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15282070);
            return;
        }
        // Falling back to the view's context lets callers pass a null context, but the view itself
        // is always dereferenced.
        if (context == null) {
            context = view.getContext();
        }
        Drawable drawable;
        if (selected) {
            drawable = context.getDrawable(R.drawable.aj3);
            if (drawable != null) {
                // setCompoundDrawables draws with the drawable's current bounds, so without this
                // 5dp by 6dp box the arrow would not appear; dp2px scales the box to the screen
                // density.
                drawable.setBounds(0, 0, DensityUtils.dp2px(5.0f), DensityUtils.dp2px(6.0f));
            }
            // Only the right slot gets the arrow; passing null for the other three clears any
            // drawable previously set there.
            view.setCompoundDrawables(null, null, drawable, null);
            view.setTextColor(Color.parseColor("#333333"));
        } else {
            drawable = context.getDrawable(R.drawable.aj2);
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtils.dp2px(5.0f), DensityUtils.dp2px(6.0f));
            }
            view.setCompoundDrawables(null, null, drawable, null);
            // Unselected text takes its color from resources, while selected text uses the fixed
            // #333333.
            view.setTextColor(context.getResources().getColor(R.color.j_));
        }
    }

    public static void applyRightWhiteStyle(boolean selected, Context context, TextView view) {
        Object[] objArr = {new Byte(selected ? (byte) 1 : (byte) 0), context, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15144941)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15144941);
            return;
        }
        if (context == null) {
            context = view.getContext();
        }
        Drawable drawable;
        if (selected) {
            // The white variants follow the same bounds and slot steps, with their own pair of
            // drawables.
            drawable = context.getDrawable(R.drawable.ab4);
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtils.dp2px(5.0f), DensityUtils.dp2px(6.0f));
            }
            view.setCompoundDrawables(null, null, drawable, null);
            view.setTextColor(Color.parseColor("#ffffff"));
        } else {
            drawable = context.getDrawable(R.drawable.ab3);
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtils.dp2px(5.0f), DensityUtils.dp2px(6.0f));
            }
            view.setCompoundDrawables(null, null, drawable, null);
            // #33ffffff is white at alpha 0x33, about 20% opacity, so unselected text is a dimmed
            // version of the white used when selected.
            view.setTextColor(Color.parseColor("#33ffffff"));
        }
    }

    public static void applyLeftArrowStyle(boolean selected, Context context, TextView view) {
        Object[] objArr = {new Byte(selected ? (byte) 1 : (byte) 0), context, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11157875)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11157875);
            return;
        }
        Drawable drawable;
        if (context == null) {
            context = view.getContext();
        }
        if (selected) {
            drawable = context.getDrawable(R.drawable.aj1);
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtils.dp2px(5.0f), DensityUtils.dp2px(6.0f));
            }
            // Same as applyRightArrowStyle except the drawable goes in the left slot, so the arrow
            // sits before the text.
            view.setCompoundDrawables(drawable, null, null, null);
            view.setTextColor(Color.parseColor("#333333"));
        } else {
            drawable = context.getDrawable(R.drawable.aj0);
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtils.dp2px(5.0f), DensityUtils.dp2px(6.0f));
            }
            view.setCompoundDrawables(drawable, null, null, null);
            // Unselected left-side text shares the same resource color as the right-side arrow
            // style.
            view.setTextColor(context.getResources().getColor(R.color.j_));
        }
    }

    public static void applyLeftWhiteStyle(boolean selected, Context context, TextView view) {
        // Byte.valueOf boxes the same 1/0 flag that the other three methods build with new Byte.
        Object[] objArr = new Object[]{Byte.valueOf(selected ? (byte) 1 : (byte) 0), context, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5023742)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5023742);
            return;
        }
        Drawable drawable;
        if (context == null) {
            context = view.getContext();
        }
        if (selected) {
            drawable = context.getDrawable(R.drawable.aax);
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtils.dp2px(5.0f), DensityUtils.dp2px(6.0f));
            }
            // Left slot with the white palette; the other three slots are cleared as in the other
            // methods.
            view.setCompoundDrawables(drawable, null, null, null);
            view.setTextColor(Color.parseColor("#ffffff"));
        } else {
            drawable = context.getDrawable(R.drawable.aaw);
            if (drawable != null) {
                drawable.setBounds(0, 0, DensityUtils.dp2px(5.0f), DensityUtils.dp2px(6.0f));
            }
            view.setCompoundDrawables(drawable, null, null, null);
            // The same dimmed white as applyRightWhiteStyle, so left and right white options look
            // alike when unselected.
            view.setTextColor(Color.parseColor("#33ffffff"));
        }
    }
}
