/*
 * Declares two hooks that take three floats, a BottomSheetLayout and a View: computeOffset returns
 * a float and onSlide returns nothing.
 */
package com.sankuai.moviepro.common.bottomsheet;

import android.view.View;

public interface BottomSheetCallback {
    float computeOffset(float f, float f2, float f3, BottomSheetLayout bottomSheetLayout, View view);

    void onSlide(float translation, float maxTranslation, float peekedTranslation, BottomSheetLayout bottomSheetLayout, View view);
}
