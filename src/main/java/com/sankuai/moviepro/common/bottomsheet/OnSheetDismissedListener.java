package com.sankuai.moviepro.common.bottomsheet;

/** Told when the sheet of a BottomSheetLayout has been dismissed. */
public interface OnSheetDismissedListener {
    void onDismissed(BottomSheetLayout bottomSheetLayout);
}
