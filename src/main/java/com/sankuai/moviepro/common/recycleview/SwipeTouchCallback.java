/*
 * Adapts ItemTouchHelper's drag and swipe callbacks to a list adapter. Each event goes to the
 * DragSwipeAdapter delegate when one is set, otherwise to the ItemTouchCallback fallback, and is
 * dropped when both are null. Four fixed view types get no movement flags and are kept out of the
 * selection, swipe, clear and draw notifications. onSelectedChanged sets a boolean tag on the item
 * view under R.id.e for drags or R.id.f for swipes, and clearView reads and resets that tag to
 * send the matching release notification. During a swipe, onChildDraw gives the listener a canvas
 * clipped to the strip the item has uncovered.
 */
package com.sankuai.moviepro.common.recycleview;

import android.graphics.Canvas;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

/**
 * RecyclerView 滑动拖拽控制指针
 *
 */
public class SwipeTouchCallback extends ItemTouchHelper.Callback {

    /**
     * Read by the PatchProxy guards below; when a redirect takes a call, the replacement runs and
     * the body here is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These four fields are public and are read each time ItemTouchHelper asks, so changing them
     * after construction affects the next gesture.
     */
    public int dragFlags;
    public int swipeFlags;
    public float moveThreshold;
    public float swipeThreshold;

    /**
     * Takes priority: the fallback listener is consulted only while this is null.
     */
    public DragSwipeAdapter delegate;
    public ItemTouchCallback fallbackListener; // Fallback to ItemTouchCallback

    public SwipeTouchCallback(DragSwipeAdapter delegate) {
        super();
        // If the redirect takes the constructor, every field keeps its Java default: zero flags
        // and thresholds, and a null delegate.
        if (PatchProxy.isSupport(new Object[]{delegate}, this, changeQuickRedirect, 6845992)) {
            PatchProxy.accessDispatch(new Object[]{delegate}, this, changeQuickRedirect, 6845992);
            return;
        }
        // A move threshold of 0.1 lets a dragged item swap once it covers a tenth of the target; a
        // swipe threshold of 0.7 requires the item to travel 70% of its size before onSwiped
        // fires.
        this.moveThreshold = 0.1f;
        this.swipeThreshold = 0.7f;
        // Drags may go in all four directions; swipes go only toward END, which is right in
        // left-to-right layouts.
        this.dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        this.swipeFlags = ItemTouchHelper.END;
        this.delegate = delegate;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(actionState)}, this, changeQuickRedirect, 16033764)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(actionState)}, this, changeQuickRedirect, 16033764);
            return;
        }
        // The actionState test runs first, so the idle call, for which ItemTouchHelper passes a
        // null holder, never reaches isSpecialViewType.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isSpecialViewType(viewHolder)) {
            if (this.delegate != null) {
                delegate.notifyDragEnded(viewHolder);
            } else if (this.fallbackListener != null) {
                this.fallbackListener.onItemReset(viewHolder);
            }
            // Marks the view so that clearView, when the item is released, knows it was selected
            // for dragging.
            viewHolder.itemView.setTag(R.id.e, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            if (this.delegate != null) {
                delegate.notifySwipeSelected(viewHolder);
            } else if (this.fallbackListener != null) {
                this.fallbackListener.onItemClear(viewHolder);
            }
            viewHolder.itemView.setTag(R.id.f, true);
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, 6943794)) {
            PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, 6943794);
            return;
        }
        // Only ordinary rows are handed on for removal.
        if (!isSpecialViewType(viewHolder)) {
            if (this.delegate != null) {
                delegate.removeSwipedItem(viewHolder);
            } else if (this.fallbackListener != null) {
                this.fallbackListener.onItemSelected(viewHolder);
            }
        }
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, viewHolder}, this, changeQuickRedirect, 15083463)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, viewHolder}, this, changeQuickRedirect, 15083463);
            return;
        }
        // super resets the view's drawing state before the release notifications run.
        super.clearView(recyclerView, viewHolder);
        if (!isSpecialViewType(viewHolder)) {
            // The null check guards the cast, because views that were never selected carry no tag.
            // Setting the tag back to false afterwards stops a reused view from repeating the
            // notification.
            if (viewHolder.itemView.getTag(R.id.e) != null
                    && (Boolean) viewHolder.itemView.getTag(R.id.e)) {
                if (this.delegate != null) {
                    delegate.notifyDragStarted(viewHolder);
                } else if (this.fallbackListener != null) {
                    this.fallbackListener.onItemSwiped(viewHolder);
                }
                viewHolder.itemView.setTag(R.id.e, false);
            }
            // This check is separate from the first one, so a view carrying both tags gets both
            // release notifications.
            if (viewHolder.itemView.getTag(R.id.f) != null
                    && (Boolean) viewHolder.itemView.getTag(R.id.f)) {
                if (this.delegate != null) {
                    delegate.notifySwipeCleared(viewHolder);
                } else if (this.fallbackListener != null) {
                    this.fallbackListener.onItemRemoved(viewHolder);
                }
                viewHolder.itemView.setTag(R.id.f, false);
            }
        }
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 12124259)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 12124259);
        }
        // With neither listener attached, swiping stays off.
        if (this.delegate != null) {
            return this.delegate.isSwipeEnabled();
        } else if (this.fallbackListener != null) {
            return this.fallbackListener.isItemViewSwipeEnabled();
        }
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, 11264572)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, 11264572);
        }
        if (this.delegate != null) {
            // Long-press drag is offered only when dragging is enabled and no separate drag view
            // is reported. For example, isDragEnabled true with hasDragView true gives false.
            return this.delegate.isDragEnabled() && !this.delegate.hasDragView();
        } else if (this.fallbackListener != null) {
            return this.fallbackListener.isLongPressDragEnabled() && !this.fallbackListener.isItemDragEnabled();
        }
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, viewHolder}, this, changeQuickRedirect, 16025075)) {
            return (int) PatchProxy.accessDispatch(new Object[]{recyclerView, viewHolder}, this, changeQuickRedirect, 16025075);
        }
        // An ordinary row gets drag LEFT|RIGHT|UP|DOWN and swipe END; a special row gets 0 for
        // both, so ItemTouchHelper neither drags nor swipes it.
        return isSpecialViewType(viewHolder)
                ? ItemTouchHelper.Callback.makeMovementFlags(0, 0) :
                ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                  @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState,
                  boolean isCurrentlyActive) {
        if (PatchProxy.isSupport(new Object[]{c, recyclerView, viewHolder, new Float(dX), new Float(dY), new Integer(actionState), new Byte(isCurrentlyActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1380507)) {
            PatchProxy.accessDispatch(new Object[]{c, recyclerView, viewHolder, new Float(dX), new Float(dY), new Integer(actionState), new Byte(isCurrentlyActive ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, 1380507);
            return;
        }
        // super first moves the item view by dX and dY.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        // This is typically the case when user has not yet removed the item from the list but the action is currently in progress.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isSpecialViewType(viewHolder)) {
            View itemView = viewHolder.itemView;

            // save and restore bracket the clip and translate, so later drawing on the shared
            // canvas is unaffected.
            c.save();
            // Clips to the uncovered strip and moves the origin to its top-left corner, so the
            // listener draws in local coordinates. For example, with left 0, right 1080 and dX
            // -300, the clip spans 780 to 1080 and the origin sits at x 780. A dX of 0 takes the
            // else branch, with an empty strip.
            if (dX > 0) {
                c.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + dX, itemView.getBottom());
                c.translate(itemView.getLeft(), itemView.getTop());
            } else {
                c.clipRect(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                c.translate(itemView.getRight() + dX, itemView.getTop());
            }

            if (this.delegate != null) {
                this.delegate.drawSwipeChild(c, viewHolder, dX, dY, isCurrentlyActive);
            } else if (this.fallbackListener != null) {
                this.fallbackListener.onItemDraw(c, viewHolder, dX, dY, isCurrentlyActive);
            }
            c.restore();
        }
    }

    @Override
    public void onMoved(@NonNull RecyclerView recyclerView,
                        @NonNull RecyclerView.ViewHolder viewHolder, int fromPos,
                        @NonNull RecyclerView.ViewHolder target, int toPos, int x, int y) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, viewHolder, new Integer(fromPos), target, new Integer(toPos), new Integer(x), new Integer(y)}, this, changeQuickRedirect, 13744318)) {
            PatchProxy.accessDispatch(new Object[]{recyclerView, viewHolder, new Integer(fromPos), target, new Integer(toPos), new Integer(x), new Integer(y)}, this, changeQuickRedirect, 13744318);
            return;
        }
        // ItemTouchHelper calls this only after onMove has allowed the swap; the listener then
        // moves the data to match.
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

        if (this.delegate != null) {
            this.delegate.moveItem(viewHolder, target);
        } else if (this.fallbackListener != null) {
            this.fallbackListener.onItemMoved(viewHolder, target);
        }
    }

    @Override
    public float getMoveThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Returns the public field on every query, so an update takes effect on the next check.
        return this.moveThreshold;
    }

    @Override
    public float getSwipeThreshold(@NonNull RecyclerView.ViewHolder viewHolder) {
        return this.swipeThreshold;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView,
                          @NonNull RecyclerView.ViewHolder current, @NonNull RecyclerView.ViewHolder target) {
        if (PatchProxy.isSupport(new Object[]{recyclerView, current, target}, this, changeQuickRedirect, 15303511)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{recyclerView, current, target}, this, changeQuickRedirect, 15303511);
        }
        // Swaps only between rows of the same view type. For example, an ordinary row dropped on a
        // special row is refused and stays in place.
        return current.getItemViewType() == target.getItemViewType();
    }

    /**
     * Returns true for the fixed view types that can be neither dragged nor swiped.
     */
    public final boolean isSpecialViewType(@NonNull RecyclerView.ViewHolder viewHolder) {
        if (PatchProxy.isSupport(new Object[]{viewHolder}, this, changeQuickRedirect, 11084310)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{viewHolder}, this, changeQuickRedirect, 11084310);
        }
        // The four numbers are compared exactly as written; a new fixed type must be added here to
        // be kept out of dragging, swiping and the notifications.
        int itemViewType = viewHolder.getItemViewType();
        return itemViewType == 273
                || itemViewType == 546
                || itemViewType == 819
                || itemViewType == 1365;
    }
}
