/*
 * Draws a TextView's compound drawables at a fixed size and offset taken from the drawableWidth,
 * drawableHeight, drawablePadLeft and drawablePadTop attributes. The constructor reads those
 * attributes and resizes the last non-null drawable given in the layout. setDrawables applies the
 * fixed size to drawables set later by resource id. When the width or the height is unset, it
 * falls back to the drawables' intrinsic sizes.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.StyleableRes;

public class DrawableTextView extends AppCompatTextView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Hold the drawables last loaded by the fixed-size branch of setDrawables; the constructor
     * only resets them to null.
     */
    public Drawable leftDrawable;
    public Drawable topDrawable;
    public Drawable rightDrawable;
    public Drawable bottomDrawable;
    /**
     * -1 means unset, and custom sizing applies only when both the width and the height are set.
     */
    public int drawableWidth;
    public int drawableHeight;
    public int drawablePadLeft;
    public int drawablePadTop;

    public DrawableTextView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 3439732)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 3439732);
        }
    }

    public DrawableTextView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 9233933)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, defStyleAttr}, this, changeQuickRedirect, 9233933);
            return;
        }
        this.leftDrawable = null;
        this.topDrawable = null;
        this.rightDrawable = null;
        this.bottomDrawable = null;
        final TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.DrawableTextView);
        this.drawableWidth = ta.getDimensionPixelSize(StyleableRes.DrawableTextView_drawableWidth, -1);
        this.drawableHeight = ta.getDimensionPixelSize(StyleableRes.DrawableTextView_drawableHeight, -1);
        this.drawablePadLeft = ta.getDimensionPixelSize(StyleableRes.DrawableTextView_drawablePadLeft, 0);
        this.drawablePadTop = ta.getDimensionPixelSize(StyleableRes.DrawableTextView_drawablePadTop, 0);
        final Drawable[] drawableArray = this.getCompoundDrawables();
        Drawable d = null;
        // Keeps the last non-null entry in left, top, right, bottom order, so only that one
        // drawable gets the bounds. With both a left and a right drawable, only the right one is
        // resized.
        for (final Drawable drawable : drawableArray) {
            if (drawable != null) {
                d = drawable;
            }
        }
        if (d != null && this.drawableWidth != -1 && this.drawableHeight != -1) {
            // The bounds include the pad offsets. For example, width 24, height 24, padLeft 4 and
            // padTop 2 give the rect (4, 2, 28, 26).
            d.setBounds(this.drawablePadLeft, this.drawablePadTop, this.drawableWidth + this.drawablePadLeft, this.drawableHeight + this.drawablePadTop);
        }
        // Setting the same drawables again makes the TextView lay them out with their current
        // bounds.
        this.setCompoundDrawables(drawableArray[0], drawableArray[1], drawableArray[2], drawableArray[3]);
        ta.recycle();
    }

    /**
     * Arguments are drawable resource ids, and any id of 0 or below leaves that side empty. In the
     * fixed-size branch the pad offsets are not applied, so every bound starts at (0, 0).
     */
    public void setDrawables(int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, 11938055)) {
            PatchProxy.accessDispatch(new Object[]{left, top, right, bottom}, this, changeQuickRedirect, 11938055);
            return;
        }
        // With no fixed size, the platform call loads the resources and uses their intrinsic
        // bounds.
        if (drawableWidth == -1 || drawableHeight == -1) {
            setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            return;
        }
        leftDrawable = (left > 0) ? getResources().getDrawable(left) : null;
        topDrawable = (top > 0) ? getResources().getDrawable(top) : null;
        rightDrawable = (right > 0) ? getResources().getDrawable(right) : null;
        bottomDrawable = (bottom > 0) ? getResources().getDrawable(bottom) : null;


        if (leftDrawable != null) {
            leftDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (topDrawable != null) {
            topDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (rightDrawable != null) {
            rightDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        if (bottomDrawable != null) {
            bottomDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
        }
        // Replaces all four sides at once, so a side passed as 0 clears whatever drawable was
        // shown there.
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }
}
