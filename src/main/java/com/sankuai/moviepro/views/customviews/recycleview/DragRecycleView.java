/*
 * A RecyclerView that configures itself as a grid whose items can be reordered by dragging.
 * setItemDragListener has to be called before setupDraggableGrid, because setupDraggableGrid
 * copies the listener onto the adapter only at that moment, and a listener set later does not
 * reach the adapter.
 */
package com.sankuai.moviepro.views.customviews.recycleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.adapter.QuickViewHolder;
import com.sankuai.moviepro.common.recycleview.DragSwipeAdapter;
import com.sankuai.moviepro.common.recycleview.GridSpacingItemDecoration;
import com.sankuai.moviepro.common.recycleview.ItemMoveListener;
import com.sankuai.moviepro.common.recycleview.SwipeTouchCallback;

public class DragRecycleView extends RecyclerView{
    public static ChangeQuickRedirect changeQuickRedirect;
    public ItemDragListener itemDragListener;

    public DragRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = DragRecycleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10386284)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10386284);
        }
    }

    /**
     * Installs drag support, the grid layout manager, the spacing decoration and the adapter in
     * one call. A null adapter leaves the view unchanged.
     */
    public <T> void setupDraggableGrid(DragSwipeAdapter<T, QuickViewHolder> adapter, int spanCount, int dragViewId, boolean longPressDragEnable) {
        Object[] objArr = {adapter, new Integer(spanCount), new Integer(dragViewId), new Byte(longPressDragEnable ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = DragRecycleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 2090710)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 2090710);
            return;
        }
        if (adapter == null) {
            return;
        }
        // Drag support is attached only when longPressDragEnable is true; otherwise no touch
        // helper is created and the adapter is not given one.
        if (longPressDragEnable) {
            SwipeTouchCallback touchCallback = new SwipeTouchCallback(adapter);

            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
            itemTouchHelper.attachToRecyclerView(this);
            adapter.enableDrag(itemTouchHelper, dragViewId, true);
        }

        // A null listener leaves unchanged whatever dragListener the adapter already holds.
        if (itemDragListener != null) {
            adapter.dragListener = itemDragListener;
        }
        // Each call replaces the layout manager but adds one more spacing decoration on top of any
        // added before.
        setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        addItemDecoration(new GridSpacingItemDecoration(this));
        setAdapter(adapter);
    }

    public void setItemDragListener(ItemDragListener itemDragListener) {
        this.itemDragListener = itemDragListener;
    }

    /**
     * Supplies an empty onMoved, so subclasses need not implement it.
     */
    public static abstract class ItemDragListener implements ItemMoveListener  {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onMoved(RecyclerView.ViewHolder oldHolder, int from, RecyclerView.ViewHolder newHolder, int to) {

        }
    }
}
