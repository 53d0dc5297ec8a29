/*
 * Declares a single hook that receives a BottomSheetLayout.
 */
package com.sankuai.moviepro.common.bottomsheet;

public interface BottomSheetLayoutListener {
    void onLayoutReady(BottomSheetLayout bottomSheetLayout);
}
