/*
 * Shows a mixed list in a RecyclerView. String entries become section header rows, and every other
 * entry is cast to AreaModel and shown as an area row with a divider. getItemViewType sorts each
 * position into one of two view types, onCreateViewHolder inflates the matching layout and makes
 * the adapter the click listener of every row, and onBindViewHolder fills the row in. A click is
 * turned into an adapter position through the RecyclerView saved when views are created, then
 * passed to the optional OnItemClickListener. Each method first hands the call to PatchProxy when
 * it reports support for it.
 */
package com.movie.passport.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.movie.passport.PassportIds;
import com.movie.passport.LayoutRes2;
import com.movie.passport.pojo.AreaModel;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ItemHolder> implements View.OnClickListener {
    /**
     * Patch redirect read at the start of each method. When PatchProxy.isSupport is true, the call
     * goes to accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Taken from the parent in onCreateViewHolder and null until the first row view is made.
     * onClick needs it to map a clicked view back to its position.
     */
    public RecyclerView recyclerView;

    public class ItemHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Holds the same view as the base class field it shadows. The binding code reads it to
         * reach the TextView or its child views.
         */
        public View itemView;
        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            Object[] objArr = {AreaAdapter.this, itemView};
            ChangeQuickRedirect changeQuickRedirect = ItemHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12181475)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12181475);
                return;
            }
            this.itemView = itemView;
        }
    }

    /**
     * Receives the RecyclerView, the clicked row view and its adapter position at the moment of
     * the click.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    public OnItemClickListener onItemClickListener;

    /**
     * Each element is expected to be a String header or an AreaModel. Any other type fails the
     * cast in onBindViewHolder.
     */
    public List<Object> items;
    public Context context;
    public AreaAdapter(Context context, List<Object> items) {
        Object[] objArr = {context, items};
        ChangeQuickRedirect changeQuickRedirect = AreaAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3317559)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3317559);
            return;
        }
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = AreaAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 8064501)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 8064501);
            return;
        }
        // Uses the same test as getItemViewType, so String positions always have the section
        // layout, whose root view is cast straight to TextView.
        if (items.get(position) instanceof String) {
            ((TextView)holder.itemView).setText((String) items.get(position));
        } else {
            // Area rows use the area layout, so the name goes into its area_view child rather than
            // the root.
            AreaModel areaModel = (AreaModel) items.get(position);
            ((TextView)holder.itemView.findViewById(PassportIds.area_view)).setText(areaModel.areaName);
            // The divider check uses the whole list size. With 5 items, positions 0–3 show the
            // divider and position 4 hides it. An area row just before a header still shows its
            // divider. INVISIBLE keeps the row height unchanged.
            if (position != items.size() - 1) {
                holder.itemView.findViewById(PassportIds.divide_view).setVisibility(View.VISIBLE);
            } else {
                //最后一个选项不显示下划线
                holder.itemView.findViewById(PassportIds.divide_view).setVisibility(View.INVISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Object[] objArr = {parent, new Integer(viewType)};
        ChangeQuickRedirect changeQuickRedirect = AreaAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6243694)) {
            return (ItemHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6243694);
        }
        // The parent passed here is the RecyclerView this adapter is set on. It is saved so
        // onClick can look up positions.
        recyclerView = (RecyclerView) parent;
        View view = null;
        // viewType 0 comes from getItemViewType for AreaModel entries. Every other value, in
        // practice 1 for Strings, gets the section layout.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(LayoutRes2.mypst_area_item_area, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(LayoutRes2.mypst_area_item_section, parent, false);
        }
        // All rows, headers included, share this one listener. Filtering header clicks is left to
        // the OnItemClickListener.
        view.setOnClickListener(this);
        return new ItemHolder(view);
    }

    @Override
    public void onClick(View v) {
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = AreaAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10419365)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10419365);
            return;
        }
        // The position is computed at click time rather than saved at bind time, so a recycled
        // view reports the position it shows now.
        int position = recyclerView.getChildAdapterPosition(v);
        // With no listener set, clicks are silently dropped.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(recyclerView, v, position);
        }
    }

    @Override
    public int getItemCount() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect = AreaAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7549033)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7549033)).intValue();
        }
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object[] objArr = {new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect = AreaAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 7156535)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 7156535)).intValue();
        }
        // Returns 1 for a String header and 0 for an area entry. onCreateViewHolder depends on
        // exactly these two values.
        if (items.get(position) instanceof String) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 获取list中的内容
     */
    public List<Object> getItems() {
        // Returns the adapter's own list, not a copy, so callers see the same entries that are
        // bound to the rows.
        return items;
    }

    /**
     * Replaces any earlier listener. Passing null stops click forwarding.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
