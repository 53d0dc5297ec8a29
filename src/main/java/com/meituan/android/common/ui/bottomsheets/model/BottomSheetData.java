/*
 * Holds the content of a bottom sheet: an optional title and the ordered items, each an optional
 * icon paired with a label.
 */
package com.meituan.android.common.ui.bottomsheets.model;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class BottomSheetData {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null by default; the grid adapter treats a null list as no items.
     */
    public List<BottomSheetListItemModel> list;
    public String title;

    public static class BottomSheetListItemModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Drawable drawable;
        public String name;

        public BottomSheetListItemModel() {
        }

        public BottomSheetListItemModel(Drawable drawable, String name) {
            this.drawable = drawable;
            this.name = name;
        }
    }
}
