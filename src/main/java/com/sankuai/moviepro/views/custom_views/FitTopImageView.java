/*
 * Displays an image scaled so its width matches the view's width, without vertical centering, by
 * rebuilding the image matrix each time the view's frame is set.
 */
package com.sankuai.moviepro.views.custom_views;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FitTopImageView extends ImageView {

    public FitTopImageView(Context context) {
        super(context);
    }

    public FitTopImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FitTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The superclass updates the size that getWidth reads before the matrix is rebuilt; with no
     * drawable, the matrix is left untouched.
     */
    @Override
    public boolean setFrame(int l, int t, int r, int b) {
        boolean result = super.setFrame(l, t, r, b);
        if (getDrawable() != null) {
            applyTopFitMatrix();
        }
        return result;
    }

    // Scales the drawable to the view width, anchored at the top-left corner
    private void applyTopFitMatrix() {
        Matrix matrix = getImageMatrix();
        matrix.reset();
        int intrinsicWidth = getDrawable().getIntrinsicWidth();
        // A 540 px wide image in a 1080 px wide view scales by 2.0 on both axes, while a drawable
        // with no positive intrinsic width keeps the reset identity matrix. The matrix takes
        // effect only when the scale type is MATRIX.
        if (intrinsicWidth > 0) {
            float scale = (float) getWidth() / (float) intrinsicWidth;
            matrix.postScale(scale, scale, 0, 0);
        }
        setImageMatrix(matrix);
    }
}
