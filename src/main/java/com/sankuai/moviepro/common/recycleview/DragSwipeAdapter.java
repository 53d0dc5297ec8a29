/*
 * Adds drag-to-reorder and swipe-to-remove support to the quick adapter through an androidx
 * ItemTouchHelper. enableDrag stores the helper, the id of the drag-handle view and whether a long
 * press or a touch-down starts a drag. onBindViewHolder then tags each bound handle with its
 * holder and attaches the listener for that mode, and the listener calls startDrag. The other
 * public methods turn holder events into changes to mData, adapter notifications and listener
 * calls. Each listener is called only when it is set and its enabled flag is true. Positions
 * passed to listeners are indexes into mData, with header rows excluded.
 */
package com.sankuai.moviepro.common.recycleview;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.adapter.BaseQuickAdapter;
import com.sankuai.moviepro.adapter.QuickViewHolder;

import java.util.Collections;
import java.util.List;

public abstract class DragSwipeAdapter<T, K extends QuickViewHolder> extends BaseQuickAdapter<T, K> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public View.OnLongClickListener dragLongClickListener;
    public ItemMoveListener dragListener;
    public boolean dragEnabled;
    /**
     * Id of the child view used as the drag handle; 0 means there is no handle, so hasDragView
     * returns false and binding attaches nothing.
     */
    public int dragViewId;
    /**
     * After setLongPressDragEnabled runs, exactly one of dragTouchListener and
     * dragLongClickListener is non-null, and it matches the current mode.
     */
    public View.OnTouchListener dragTouchListener;
    public boolean longPressDragEnabled;
    public androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    public SwipeListener swipeListener;
    public boolean swipeEnabled;

    public DragSwipeAdapter(int layoutResId, List<T> list) {
        super(layoutResId, list);
        Object[] objArr = {new Integer(layoutResId), list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2012962)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2012962);
        } else {
            // Drag stays off until enableDrag is called. Long press is the default mode, but its
            // listener is not created until setLongPressDragEnabled runs.
            this.dragViewId = 0;
            this.dragEnabled = false;
            this.swipeEnabled = false;
            this.longPressDragEnabled = true;
        }
    }

    public void enableDrag(@NonNull androidx.recyclerview.widget.ItemTouchHelper touchHelper, int i, boolean z) {
        Object[] objArr = {touchHelper, new Integer(i), new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13846267)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13846267);
            return;
        }
        // Holders bound before this call got no listener, because onBindViewHolder returns early
        // while drag is off; they pick one up only when they are rebound.
        this.dragEnabled = true;
        this.itemTouchHelper = touchHelper;
        setDragViewId(i);
        setLongPressDragEnabled(z);
    }

    public void notifyDragStarted(RecyclerView.ViewHolder viewHolder) {
        Object[] objArr = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2076038)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2076038);
            return;
        }
        ItemMoveListener itemMoveListener = this.dragListener;
        if (itemMoveListener == null || !this.dragEnabled) {
            return;
        }
        itemMoveListener.onSelected(viewHolder, getViewHolderPosition(viewHolder));
    }

    public void moveItem(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Object[] objArr = {viewHolder, target};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10656655)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10656655);
            return;
        }
        // Both positions are mData indexes, that is the adapter position minus the header count,
        // and isValidPosition checks them against the data size.
        int viewHolderPosition = getViewHolderPosition(viewHolder);
        int viewHolderPosition2 = getViewHolderPosition(target);
        if (isValidPosition(viewHolderPosition) && isValidPosition(viewHolderPosition2)) {
            // Swapping neighbour by neighbour shifts every item in between by one place instead of
            // exchanging only the two ends; moving index 1 to 3 in [a,b,c,d] gives [a,c,d,b].
            if (viewHolderPosition < viewHolderPosition2) {
                for (int i = viewHolderPosition; i < viewHolderPosition2; i++) {
                    Collections.swap(this.mData, i, i + 1);
                }
            } else {
                for (int i2 = viewHolderPosition; i2 > viewHolderPosition2; i2--) {
                    Collections.swap(this.mData, i2, i2 - 1);
                }
            }
            // The notification uses raw adapter positions, which still include the header rows,
            // while the swaps above used indexes shifted by the header count.
            notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        }
        // The drag listener is told of the move even when a position was invalid and the data was
        // left unchanged.
        ItemMoveListener itemMoveListener = this.dragListener;
        if (itemMoveListener == null || !this.dragEnabled) {
            return;
        }
        itemMoveListener.onMoved(viewHolder, viewHolderPosition, target, viewHolderPosition2);
    }

    public void notifyDragEnded(RecyclerView.ViewHolder viewHolder) {
        Object[] objArr = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2238555)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2238555);
            return;
        }
        ItemMoveListener itemMoveListener = this.dragListener;
        if (itemMoveListener == null || !this.dragEnabled) {
            return;
        }
        itemMoveListener.onCleared(viewHolder, getViewHolderPosition(viewHolder));
    }

    /**
     * Swipe events are forwarded only while swipeEnabled is true, and the constructor starts it as
     * false.
     */
    public void notifySwipeCleared(RecyclerView.ViewHolder viewHolder) {
        Object[] objArr = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3492954)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3492954);
            return;
        }
        SwipeListener swipeListener = this.swipeListener;
        if (swipeListener == null || !this.swipeEnabled) {
            return;
        }
        swipeListener.onCleared(viewHolder, getViewHolderPosition(viewHolder));
    }

    public void notifySwipeSelected(RecyclerView.ViewHolder viewHolder) {
        Object[] objArr = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9786129)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9786129);
            return;
        }
        SwipeListener swipeListener = this.swipeListener;
        if (swipeListener == null || !this.swipeEnabled) {
            return;
        }
        swipeListener.onSelected(viewHolder, getViewHolderPosition(viewHolder));
    }

    public void removeSwipedItem(RecyclerView.ViewHolder viewHolder) {
        Object[] objArr = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3617015)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3617015);
            return;
        }
        int viewHolderPosition = getViewHolderPosition(viewHolder);
        if (isValidPosition(viewHolderPosition)) {
            // The item is taken out of mData before notifyItemRemoved is called, so the list is
            // already shorter when the view is told. The listener then receives the index the item
            // had.
            this.mData.remove(viewHolderPosition);
            notifyItemRemoved(viewHolder.getAdapterPosition());
            SwipeListener swipeListener = this.swipeListener;
            if (swipeListener == null || !this.swipeEnabled) {
                return;
            }
            swipeListener.onSwiped(viewHolder, viewHolderPosition);
        }
    }

    /**
     * Drawing is left entirely to the swipe listener; with no listener, or with swipe off, this
     * call draws nothing.
     */
    public void drawSwipeChild(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {
        Object[] objArr = {canvas, viewHolder, new Float(dX), new Float(dY), new Byte(isCurrentlyActive ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1273189)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1273189);
            return;
        }
        SwipeListener swipeListener = this.swipeListener;
        if (swipeListener == null || !this.swipeEnabled) {
            return;
        }
        swipeListener.onChildDraw(canvas, viewHolder, dX, dY, isCurrentlyActive);
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        Object[] objArr = {new Byte(longPressDragEnabled ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2454361)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2454361);
            return;
        }
        this.longPressDragEnabled = longPressDragEnabled;
        // In long-press mode the listener always returns true, which consumes the long click even
        // when drag is off or no helper is set.
        if (longPressDragEnabled) {
            this.dragTouchListener = null;
            this.dragLongClickListener = new View.OnLongClickListener() {
                @Override // android.view.View.OnLongClickListener
                public boolean onLongClick(View view) {
                    androidx.recyclerview.widget.ItemTouchHelper touchHelper = DragSwipeAdapter.this.itemTouchHelper;
                    if (touchHelper == null || !DragSwipeAdapter.this.dragEnabled) {
                        return true;
                    }
                    // Reads the holder back from the tag that onBindViewHolder placed on the
                    // handle view.
                    touchHelper.startDrag((RecyclerView.ViewHolder) view.getTag(R.id.g));
                    return true;
                }
            };
            return;
        }
        this.dragTouchListener = new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The flag is checked again here because a handle bound earlier in touch mode
                // keeps this listener after the mode switches to long press; binding in that mode
                // sets only the long-click listener. Actions other than ACTION_DOWN return false,
                // so the view still handles them.
                if (androidx.core.view.MotionEventCompat.getActionMasked(motionEvent) == MotionEvent.ACTION_DOWN && !DragSwipeAdapter.this.longPressDragEnabled) {
                    androidx.recyclerview.widget.ItemTouchHelper touchHelper = DragSwipeAdapter.this.itemTouchHelper;
                    if (touchHelper == null || !DragSwipeAdapter.this.dragEnabled) {
                        return true;
                    }
                    touchHelper.startDrag((RecyclerView.ViewHolder) view.getTag(R.id.g));
                    return true;
                }
                return false;
            }
        };
        this.dragLongClickListener = null;
    }

    @Override // com.sankuai.moviepro.adapter.BaseQuickAdapter
    public void onBindViewHolder(@NonNull K holder, int position) {
        Object[] objArr = {holder, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 155121)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 155121);
            return;
        }
        super.onBindViewHolder(holder, position);
        int itemViewType = holder.getItemViewType();
        // Holders with any of these four view types never get a handle listener, so they cannot
        // start a drag from a handle.
        if (this.itemTouchHelper == null || !this.dragEnabled || itemViewType == 546 || itemViewType == 273 || itemViewType == 1365 || itemViewType == 819 || !hasDragView()) {
            return;
        }
        View dragView = holder.getView(this.dragViewId);
        if (dragView != null) {
            // The tag lets the shared listener find the holder a touched view belongs to, and it
            // is set again on every bind because views are recycled between positions.
            dragView.setTag(R.id.g, holder);
            if (this.longPressDragEnabled) {
                dragView.setOnLongClickListener(this.dragLongClickListener);
            } else {
                dragView.setOnTouchListener(this.dragTouchListener);
            }
        }
    }

    /**
     * Subtracts the header rows from the adapter position; with one header, adapter position 3
     * becomes index 2. An unbound holder reports -1, which becomes negative and fails
     * isValidPosition.
     */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        Object[] objArr = {viewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16195342) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16195342)).intValue() : viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }

    public boolean hasDragView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7136501) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7136501)).booleanValue() : this.dragViewId != 0;
    }

    public final boolean isValidPosition(int i) {
        Object[] objArr = {new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9727070)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9727070)).booleanValue();
        }
        // Accepts indexes from 0 to mData.size() - 1, so negative indexes and indexes past the end
        // of the data are rejected.
        return i >= 0 && i < this.mData.size();
    }

    public boolean isDragEnabled() {
        return this.dragEnabled;
    }

    public boolean isSwipeEnabled() {
        return this.swipeEnabled;
    }

    public void setDragListener(ItemMoveListener itemMoveListener) {
        this.dragListener = itemMoveListener;
    }

    /**
     * The new id is only stored; handles bound earlier keep their listener until they are rebound.
     */
    public void setDragViewId(int dragViewId) {
        this.dragViewId = dragViewId;
    }
}
