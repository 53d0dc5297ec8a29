/*
 * Scales its image to the view's width and pins it to the bottom edge, cropping from the top when
 * the scaled image is taller than the view. The constructor switches to MATRIX scale type so that
 * the matrix built in setFrame is the one used for drawing.
 */
package com.sankuai.moviepro.common.views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class FitBottomImageView extends ImageView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public FitBottomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, 15853279)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, 15853279);
        } else {
            initScaleType();
        }
    }

    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        if (PatchProxy.isSupport(new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, 4383402)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(l), new Integer(t), new Integer(r), new Integer(b)}, this, changeQuickRedirect, 4383402);
        }
        if (getDrawable() == null) {
            // 尚无图片，无需计算矩阵
            return super.setFrame(l, t, r, b);
        }
        // Example: a 300x200 frame and a 100x100 drawable give scale 3 and a 300x300 image; the x
        // offset is (300-300)/2 = 0 and the y offset is 200-300 = -100, so the top 100 px are cut
        // off.
        float newWidth = r - l;
        float drawableWidth = getDrawable().getIntrinsicWidth();
        float drawableHeight = getDrawable().getIntrinsicHeight();
        // Recomputed on every frame change, so the fit follows size changes.
        Matrix matrix = getImageMatrix();
        float scaleFactor = newWidth / drawableWidth;
        matrix.setScale(scaleFactor, scaleFactor, 0, 0);
        matrix.postTranslate((newWidth - drawableWidth * scaleFactor) / 2, (b - t) - drawableHeight * scaleFactor);
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }

    public final void initScaleType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4287323)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4287323);
            return;
        }
        setScaleType(ScaleType.MATRIX);
    }
}
