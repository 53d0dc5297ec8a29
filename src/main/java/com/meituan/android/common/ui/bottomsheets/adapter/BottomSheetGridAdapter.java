/*
 * Feeds the rows of a bottom sheet into a RecyclerView, laid out either as a list or as a grid.
 * The items come from a BottomSheetData whose list is read by position, and the adapter-wide type
 * picks one item layout for every row. Binding shows each item's drawable and name and wires a
 * click that first dismisses the attached dialog, then reports the item and its current position
 * to the listener. Most methods first ask PatchProxy whether a redirect exists and skip their own
 * body when one runs. The setters only store fields and never notify the RecyclerView, so callers
 * refresh it themselves.
 */
package com.meituan.android.common.ui.bottomsheets.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meituan.android.common.ui.R;
import com.meituan.android.common.ui.bottomsheets.BottomSheet;
import com.meituan.android.common.ui.bottomsheets.model.BottomSheetData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BottomSheetGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Passed to every PatchProxy.isSupport check below; it is static, so one value governs all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used only to obtain a LayoutInflater when holders are created.
     */
    public Context context;
    /**
     * Source of the rows; getItemCount treats a null object or a null list as zero rows.
     */
    public BottomSheetData bottomSheetData;
    /**
     * Layout selector read in onCreateViewHolder: 1 inflates the list-item layout, 2 the grid-item
     * layout, and any other value makes that method return null.
     */
    public int type;
    /**
     * Dismissed before the listener runs when a row is clicked; when null, nothing is dismissed.
     */
    public BottomSheetDialog bottomSheetDialog;
    /**
     * Told about each click with the item and its adapter position; when null, clicks only dismiss
     * the dialog.
     */
    public BottomSheet.OnListItemClickListener onListItemClickListener;

    /**
     * Starts with an empty BottomSheetData whose list stays null until set, so the adapter reports
     * zero rows; type 1 gives the list layout, and no dialog or listener is attached.
     */
    public BottomSheetGridAdapter(Context context) {
        this(context, new BottomSheetData(), 1, null, null);
        Object[] objArr = {context};
        // This patch check runs only after the delegating constructor has already assigned every
        // field.
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "0b8acf03300bccaf99ad5c840ebbe055", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "0b8acf03300bccaf99ad5c840ebbe055");
        }
    }

    /**
     * Stores the collaborators as given, without null checks; each is read later when rows are
     * created, bound or clicked.
     */
    public BottomSheetGridAdapter(Context context, BottomSheetData data, int type, BottomSheetDialog dialog, BottomSheet.OnListItemClickListener listener) {
        Object[] objArr = {context, data, new Integer(type), dialog, listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect handles the call, the method returns early and every field keeps its
        // default value.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "93a2e69f39dfefeb7e924173c0135874", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "93a2e69f39dfefeb7e924173c0135874");
            return;
        }
        this.context = context;
        this.bottomSheetData = data;
        this.type = type;
        this.bottomSheetDialog = dialog;
        this.onListItemClickListener = listener;
    }

    /**
     * Ignores viewType: the type field alone picks the layout, so changing type affects only
     * holders created after the change.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "91f76b7aaec0f654046db3ff28704533", 4611686018427387904L)) {
            return (RecyclerView.ViewHolder) PatchProxy.accessDispatch(objArr, this, redirect, false, "91f76b7aaec0f654046db3ff28704533");
        } else if (this.type == 1) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            return new GridViewHolder(LayoutInflater.from(this.context).inflate(R.layout.commonui_bottomsheets_listitem, parent, false));
        } else if (this.type != 2) {
            return null;
        } else {
            return new GridViewHolder(LayoutInflater.from(this.context).inflate(R.layout.commonui_bottomsheets_griditem, parent, false));
        }
    }

    /**
     * Fills one row; only GridViewHolder instances are bound, and a position outside the list
     * leaves the row untouched.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "19279e3adb9fb4f5a862c003b809a1ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "19279e3adb9fb4f5a862c003b809a1ef");
        } else if (holder instanceof GridViewHolder) {
            final GridViewHolder gridViewHolder = (GridViewHolder) holder;
            final BottomSheetData.BottomSheetListItemModel itemModel = getItemData(position);
            if (itemModel != null) {
                // GONE hides the image without reserving space; the else branch makes it visible
                // again for a recycled row that had hidden it.
                if (itemModel.drawable == null) {
                    gridViewHolder.img.setVisibility(View.GONE);
                } else {
                    gridViewHolder.img.setVisibility(View.VISIBLE);
                    gridViewHolder.img.setImageDrawable(itemModel.drawable);
                }
                gridViewHolder.name.setText(itemModel.name);
                // A new listener replaces the previous one on every rebind. It captures the item
                // model fixed at bind time, while the position is read at click time through
                // getAdapterPosition, so it reflects moves made since binding.
                gridViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(View view) {
                        // Dismissing comes before the callback, so the listener runs with the
                        // sheet already closing.
                        if (BottomSheetGridAdapter.this.bottomSheetDialog != null) {
                            BottomSheetGridAdapter.this.bottomSheetDialog.dismiss();
                        }
                        if (BottomSheetGridAdapter.this.onListItemClickListener != null) {
                            BottomSheetGridAdapter.this.onListItemClickListener.onListItemClick(itemModel, gridViewHolder.getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns null for any position outside 0 to getItemCount() minus 1; with three items,
     * position 3 or -1 yields null. Because getItemCount gives 0 for a missing data object or
     * list, the get call is reached only when the list exists.
     */
    private BottomSheetData.BottomSheetListItemModel getItemData(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "58a357eb9e35b29db0ae748bba449b92", 4611686018427387904L)) {
            return (BottomSheetData.BottomSheetListItemModel) PatchProxy.accessDispatch(objArr, this, redirect, false, "58a357eb9e35b29db0ae748bba449b92");
        } else if (position < 0 || position >= getItemCount()) {
            return null;
        } else {
            return this.bottomSheetData.list.get(position);
        }
    }

    /**
     * Counts rows with null checks: a null data object and a null list both give 0, so an adapter
     * built with the one-argument constructor shows nothing until data with a list is set.
     */
    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "a3be334d922e3a24975577b8d79a1007", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, false, "a3be334d922e3a24975577b8d79a1007")).intValue();
        }
        BottomSheetData data = this.bottomSheetData;
        if (data == null || data.list == null) {
            return 0;
        }
        return this.bottomSheetData.list.size();
    }

    /**
     * Stores the reference only; rows already on screen keep their old content until the caller
     * refreshes the adapter.
     */
    public void setData(BottomSheetData data) {
        this.bottomSheetData = data;
    }

    /**
     * Affects only holders created afterwards, since onCreateViewHolder reads type at creation
     * time.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setBottomSheetDialog(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    public void setOnListItemClickListener(BottomSheet.OnListItemClickListener listener) {
        this.onListItemClickListener = listener;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter, which is why the
     * patch arguments include BottomSheetGridAdapter.this.
     */
    private class GridViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView img;
        public TextView name;

        public GridViewHolder(View itemView) {
            super(itemView);
            Object[] objArr = {BottomSheetGridAdapter.this, itemView};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "a8dedda42f329fb661bf16302fd84b06", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "a8dedda42f329fb661bf16302fd84b06");
                return;
            }
            // Both the list and the grid layouts are searched for the same two ids, so each layout
            // must declare them for binding to reach its views.
            this.img = (ImageView) itemView.findViewById(R.id.bottom_sheets_image);
            this.name = (TextView) itemView.findViewById(R.id.bottom_sheets_name);
        }
    }
}
