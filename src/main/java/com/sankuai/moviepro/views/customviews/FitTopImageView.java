/*
 * ImageView that scales its drawable so the drawable's width matches the view's width, keeping the
 * aspect ratio and anchoring it at the top-left corner. setFrame runs the normal frame update and
 * then, when a drawable is present, fitTopImage rebuilds the image matrix from scratch.
 */
package com.sankuai.moviepro.views.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FitTopImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final void fitTopImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 11762564)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 11762564);
            return;
        }
        Matrix imageMatrix = getImageMatrix();
        // Resetting first stops scales from piling up across repeated frame changes.
        imageMatrix.reset();
        int intrinsicWidth = getDrawable().getIntrinsicWidth();
        // Drawables without an intrinsic width report a non-positive value and are left with the
        // reset matrix.
        if (intrinsicWidth > 0) {
            // The width ratio is used for both axes so the image keeps its proportions: a 400-wide
            // view and a 200-wide drawable give scale 2, pivoting on (0,0) so the top-left stays
            // fixed.
            float width = (float) getWidth() / intrinsicWidth;
            imageMatrix.postScale(width, width, 0.0f, 0.0f);
        }
        setImageMatrix(imageMatrix);
    }

    @Override // android.widget.ImageView, android.view.View
    public boolean setFrame(int left, int top, int right, int bottom) {
        Object[] objArr = {new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 2174759)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, redirect, 2174759)).booleanValue();
        }
        // The superclass runs first so getWidth in fitTopImage already reflects the new frame.
        boolean frame = super.setFrame(left, top, right, bottom);
        if (getDrawable() != null) {
            fitTopImage();
        }
        return frame;
    }

    public FitTopImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 14542773)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 14542773);
        }
    }
}
