/*
 * Turns a RecyclerView into a grid whose items can optionally be reordered by dragging. A caller
 * first registers an ItemDragListener with setItemDragListener and then calls
 * setDraggableGridAdapter. That call wires the listener into the adapter and, when drag is on, an
 * ItemTouchHelper as well. It then installs a GridLayoutManager, a GridItemDecoration and the
 * adapter. The listener field is read only inside setDraggableGridAdapter, so a listener set
 * afterwards never reaches an adapter that is already installed.
 */
package com.sankuai.moviepro.views.custom_views.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.BaseViewHolder;
import com.sankuai.moviepro.common.recycleview.AdapterTouchCallback;
import com.sankuai.moviepro.common.recycleview.GridItemDecoration;
import com.sankuai.moviepro.common.recycleview.OnItemDragListener;
import com.sankuai.moviepro.common.recycleview.RecycleAdapter;

public class DragRecycleView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Gives empty bodies for the three drag callbacks, so a subclass overrides only the ones it
     * needs.
     */
    public abstract static class ItemDragListener implements OnItemDragListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onItemSelected(RecyclerView.ViewHolder viewHolder, int position) {
        }

        @Override
        public void onItemMove(RecyclerView.ViewHolder srcHolder, int fromPosition, RecyclerView.ViewHolder targetHolder, int targetPosition) {
        }

        @Override
        public void onItemClear(RecyclerView.ViewHolder viewHolder, int position) {
        }
    }

    public ItemDragListener itemDragListener;

    public DragRecycleView(Context context) {
        super(context);
    }

    public DragRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null adapter makes the call return without touching the view. Each call adds another
     * GridItemDecoration, and with isSupportDrag another ItemTouchHelper attached to this view, so
     * repeated calls stack them.
     */
    public <T> void setDraggableGridAdapter(RecycleAdapter<T, BaseViewHolder> adapter, int columnCount, int orientation, boolean isSupportDrag) {
        Object[] objArr = {adapter, new Integer(columnCount), new Integer(orientation), Byte.valueOf(isSupportDrag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the PatchProxy hook reports a redirect for this method, the call goes to
        // accessDispatch and the local body is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a1479bf0c8c201c7f2f39ce5e4a4b05", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a1479bf0c8c201c7f2f39ce5e4a4b05");
        } else if (adapter == null) {
        } else {
            if (isSupportDrag) {
                // The callback is built over the adapter, and the same helper is handed back to
                // the adapter with the orientation; without isSupportDrag neither is created.
                AdapterTouchCallback adapterTouchCallback = new AdapterTouchCallback(adapter);
                ItemTouchHelper recycleItemTouchHelper = new ItemTouchHelper(adapterTouchCallback);
                recycleItemTouchHelper.attachToRecyclerView(this);
                adapter.setItemTouchHelper(recycleItemTouchHelper, orientation, true);
            }
            ItemDragListener itemDragListener2 = this.itemDragListener;
            if (itemDragListener2 != null) {
                adapter.setOnItemDragListener(itemDragListener2);
            }
            // columnCount goes straight to GridLayoutManager, which rejects a span count below 1.
            setLayoutManager(new GridLayoutManager(getContext(), columnCount));
            addItemDecoration(new GridItemDecoration(this));
            setAdapter(adapter);
        }
    }

    public void setItemDragListener(ItemDragListener listener) {
        this.itemDragListener = listener;
    }
}
