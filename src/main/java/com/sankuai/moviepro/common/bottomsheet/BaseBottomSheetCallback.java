/*
 * Gives bottom-sheet callbacks a default offset calculation and leaves onSlide for subclasses to
 * implement.
 */
package com.sankuai.moviepro.common.bottomsheet;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class BaseBottomSheetCallback implements BottomSheetCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns the ratio of the first two arguments scaled by 0.7 and ignores the rest; for example
     * f=60 and f2=120 give 0.5 * 0.7 = 0.35.
     */
    @Override
    public float computeOffset(float f, float f2, float f3, BottomSheetLayout bottomSheetLayout, View view) {
        Object[] objArr = {new Float(f), new Float(f2), new Float(f3), bottomSheetLayout, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8648560)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8648560)).floatValue();
        }
        return (f / f2) * 0.7f;
    }
}
