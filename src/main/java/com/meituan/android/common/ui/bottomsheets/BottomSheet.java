/*
 * A thin front for a bottom-sheet dialog. The constructor creates one BottomSheetData and hands
 * that same object to a new BottomSheetsManager. setTitle and setListItems write into the shared
 * data, and the manager reads it only when show builds the dialog, so they must be called before
 * show. Type and listener calls go straight to the manager, and the type defaults to the list
 * layout.
 */
package com.meituan.android.common.ui.bottomsheets;

import android.content.Context;

import com.meituan.android.common.ui.bottomsheets.model.BottomSheetData;

import java.util.List;

public class BottomSheet {
    public BottomSheetsManager bottomSheetsManager;
    public Context context;
    public BottomSheetData bottomSheetData;

    /**
     * These two values are the only ones the manager builds content for; any other type leaves the
     * dialog without content.
     */
    public static final int LISTVIEW_TYPE = 1;
    public static final int GRIDVIEW_TYPE = 2;

    public BottomSheet(Context context) {
        this(context, LISTVIEW_TYPE);
    }

    public BottomSheet(Context context, int type) {
        this.context = context;
        bottomSheetData = new BottomSheetData();
        bottomSheetsManager = new BottomSheetsManager(context, type, bottomSheetData);
    }

    public void setType(int type) {
        bottomSheetsManager.setType(type);
    }

    public void setTitle(String title) {
        bottomSheetData.title = title;
    }

    /**
     * The list is stored by reference, not copied, so later changes to it reach the sheet the next
     * time show runs.
     */
    public void setListItems(List<BottomSheetData.BottomSheetListItemModel> list) {
        bottomSheetData.list = list;
    }

    public void show() {
        bottomSheetsManager.show();
    }

    /**
     * The manager passes the item-click listener to the adapter while show builds the content, so
     * set it before calling show.
     */
    public void setOnListItemClickListener(OnListItemClickListener listener) {
        if(bottomSheetsManager != null) {
            bottomSheetsManager.setOnListItemClickListener(listener);
        }
    }

    public void setOnShowListener(OnShowListener listener) {
        if(bottomSheetsManager != null) {
            bottomSheetsManager.setOnShowListener(listener);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        if(bottomSheetsManager != null) {
            bottomSheetsManager.setOnDismissListener(listener);
        }
    }
    public interface OnListItemClickListener {
        void onListItemClick(BottomSheetData.BottomSheetListItemModel item, int position);
    }

    public interface OnShowListener {
        void onShow();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

}
