/*
 * Circular variant of BezelImageView: it overrides drawBeforeImage to fill a circle with the
 * inherited fillPaint, and drawBorder to stroke a circle with the inherited strokePaint and
 * strokeWidth, both centred in the view. Each constructor and method first asks PatchProxy whether
 * the static changeQuickRedirect supports the call, and if so dispatches it there, skipping the
 * drawing body. The one- and two-argument constructors chain to the three-argument one with a null
 * attribute set and a default style of 0.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CircleImageView extends BezelImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CircleImageView(Context context) {
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3182691)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 3182691);
        }
    }

    @Override
    public void drawBeforeImage(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 10384422)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 10384422);
        } else {
            // The centre is the middle of the view and the radius is half the width only, so a
            // 100x60 view gets a circle of radius 50 at (50,30); the height never limits the
            // radius.
            canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, getWidth() / 2.0f, this.fillPaint);
        }
    }

    @Override
    public void drawBorder(Canvas canvas) {
        Object[] objArr = {canvas};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 7885464)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 7885464);
            return;
        }
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        // The radius is reduced by half the stroke width because a stroke is centred on its path:
        // width 100 and stroke 4 give radius 48, so the stroke's outer edge lands exactly on the
        // view edge.
        canvas.drawCircle(getWidth() / 2.0f, getHeight() / 2.0f, (getWidth() - this.strokeWidth) / 2.0f, this.strokePaint);
    }

    public CircleImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 847770)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 847770);
        }
    }

    public CircleImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Object[] objArr = {context, attributeSet, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14665486)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14665486);
        }
    }
}
