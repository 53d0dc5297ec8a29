/*
 * Builds and shows a Material BottomSheetDialog from a shared BottomSheetData. The dialog is
 * created once in the constructor. Its show and dismiss callbacks read the listener fields only
 * when an event fires, so those listeners may be set at any time. Each show call inflates a fresh
 * layout for the current type and builds a new adapter. The title, list, type and item-click
 * listener therefore take effect only at the next show.
 */
package com.meituan.android.common.ui.bottomsheets;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.bottomsheets.adapter.BottomSheetGridAdapter;
import com.meituan.android.common.ui.bottomsheets.model.BottomSheetData;

public class BottomSheetsManager {
    public Context context;
    public BottomSheetDialog bottomSheetDialog;
    public View rootView;
    public BottomSheetBehavior behavior;
    public BottomSheetData bottomSheetData;
    /**
     * Holds BottomSheet.LISTVIEW_TYPE or GRIDVIEW_TYPE; it is read only in initBottomSheetDialog,
     * so a change through setType applies at the next show.
     */
    public int type;

    public BottomSheet.OnListItemClickListener onListItemClickListener;
    public BottomSheet.OnShowListener onShowListener;
    public BottomSheet.OnDismissListener onDismissListener;

    public TextView titleView;

    public BottomSheetsManager(Context context, int type, BottomSheetData data) {
        this.context = context;
        this.type = type;
        this.bottomSheetData = data;


        bottomSheetDialog = new BottomSheetDialog(context);

        // The field is read when the dialog fires, not captured here, so a listener set after
        // construction is still called; a null field is skipped.
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                if (onShowListener != null) {
                    onShowListener.onShow();
                }
            }
        });

        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    /**
     * Builds new content on every call, replacing the previous root view and adapter, so edits to
     * bottomSheetData between shows become visible.
     */
    public void show() {
        initBottomSheetDialog();
        bottomSheetDialog.show();
    }

    /**
     * For any type other than the two constants, neither branch runs and the dialog is shown with
     * whatever content it already has.
     */
    private void initBottomSheetDialog() {
        if(type == BottomSheet.LISTVIEW_TYPE) {
            initListViewType();
        } else if(type == BottomSheet.GRIDVIEW_TYPE) {
            initGridViewType();
        }
    }

    private void initListViewType() {
        // Inflated with no parent; setContentView then places it inside the dialog's sheet
        // container.
        rootView = LayoutInflater.from(context).inflate(R.layout.commonui_bottomsheets_list_layout, null);

        titleView = (TextView) rootView.findViewById(R.id.bottom_sheets_title);
        // Only a null title hides the view; an empty string keeps it visible with no text.
        if (bottomSheetData.title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(bottomSheetData.title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        bottomSheetDialog.setContentView(rootView);

        // Must come after setContentView, because the root view gets its parent only once the
        // dialog has placed it; the behavior is taken from that parent container.
        behavior = BottomSheetBehavior.from((View) rootView.getParent());

        // peek height is the full screen height
        int screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        // Peeking at the full height in pixels, for example 1920 on a 1920-pixel-tall display,
        // lets the collapsed sheet show content up to the whole screen.
        behavior.setPeekHeight(screenHeight);

        // The adapter gets the item-click listener as it is at this moment, so a listener set
        // later reaches only the next show.
        BottomSheetGridAdapter adapter =
                new BottomSheetGridAdapter(context, bottomSheetData, type, bottomSheetDialog, onListItemClickListener);

        RecyclerView bottomSheetListRecycle = (RecyclerView) rootView.findViewById(R.id.bottom_sheets_list_recycle);
        bottomSheetListRecycle.setLayoutManager(new LinearLayoutManager(context));
        bottomSheetListRecycle.setAdapter(adapter);
    }

    private void initGridViewType() {
        rootView = LayoutInflater.from(context).inflate(R.layout.commonui_bottomsheets_grid_layout, null);

        titleView = (TextView) rootView.findViewById(R.id.bottom_sheets_title);
        if (bottomSheetData.title != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(bottomSheetData.title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (bottomSheetData.title != null) {
            titleView.setText(bottomSheetData.title);
        }

        bottomSheetDialog.setContentView(rootView);

        behavior = BottomSheetBehavior.from((View) rootView.getParent());

        // 395dp converted to pixels
        double peekHeight = context.getResources().getDisplayMetrics().density * 395.0;

        behavior.setPeekHeight((int) peekHeight);

        BottomSheetGridAdapter adapter =
                new BottomSheetGridAdapter(context, bottomSheetData, type, bottomSheetDialog, onListItemClickListener);

        RecyclerView bottomSheetRecycle = (RecyclerView) rootView.findViewById(R.id.bottom_sheets_recycle);
        // Items are laid out three per row.
        bottomSheetRecycle.setLayoutManager(new GridLayoutManager(context, 3));
        bottomSheetRecycle.setAdapter(adapter);
    }

    /**
     * Only stores the value; the current dialog content is left as it is until show rebuilds it.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setOnListItemClickListener(BottomSheet.OnListItemClickListener onListItemClickListener) {
        this.onListItemClickListener = onListItemClickListener;
    }

    public void setOnShowListener(BottomSheet.OnShowListener onShowListener) {
        this.onShowListener = onShowListener;
    }

    public void setOnDismissListener(BottomSheet.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }

}
