/*
 * Keeps a group of horizontal RecyclerViews scrolled in step. All bound lists share one listener:
 * the list the user starts dragging becomes the active one, and whenever a list scrolls, its first
 * visible position and that cell's left edge are recorded and applied to every other bound list.
 * The recorded scrollX and scrollOffset are also read by MixRecyclerAdapter to position lists
 * bound later. Lists whose layout manager is not a LinearLayoutManager are neither read nor moved.
 */
package com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * 引用此类的前提是RecyclerView使用LinearLayoutManager.
 */
public class ScrollSyncHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int scrollX;
    public int scrollOffset;
    public RecyclerView activeRecyclerView;
    public boolean isDragging;
    // Held weakly: a list whose row the outer list discards drops out of here too, while lists
    // that are only detached for a while (cached rows, header strips) keep being lined up.
    public Set<RecyclerView> recyclerViews = Collections.newSetFromMap(new WeakHashMap<RecyclerView, Boolean>());

    public RecyclerView.OnScrollListener scrollListener;

    public ScrollSyncHelper() {
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only dragging changes the active list; settling or idle just clears isDragging,
                // so a fling keeps broadcasting from the list that started it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    activeRecyclerView = recyclerView;
                    isDragging = true;
                } else {
                    isDragging = false;
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int scrollState = recyclerView.getScrollState();
                // Callbacks that arrive while a list is idle, such as those from a sibling being
                // repositioned below, are ignored, so positions do not echo back and forth.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    return;
                }
                // A list that is still moving but is not the one being dragged is halted so the
                // two do not fight; its current position is still broadcast this time.
                if (recyclerView != activeRecyclerView) {
                    //排除非操作中的recycle
                    recyclerView.stopScroll();
                }

                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // For example, if the first visible cell is position 3 with its left edge at
                    // -40px, every sibling scrolls to position 3 with -40px, hiding the same 40px
                    // of that cell.
                    scrollX = linearLayoutManager.findFirstVisibleItemPosition();
                    View child = linearLayoutManager.findViewByPosition(scrollX);
                    scrollOffset = child != null ? child.getLeft() : 0;

                    for (RecyclerView sibling : recyclerViews) {
                        if (sibling != recyclerView) {
                            RecyclerView.LayoutManager siblingLayoutManager = sibling.getLayoutManager();
                            if (siblingLayoutManager instanceof LinearLayoutManager) {
                                LinearLayoutManager siblingManager = (LinearLayoutManager) siblingLayoutManager;
                                siblingManager.scrollToPositionWithOffset(scrollX, scrollOffset);
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * A null list is ignored. The set skips duplicates, but the listener is added on every call.
     */
    public void bind(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        if (!recyclerViews.contains(recyclerView)) {
            recyclerViews.add(recyclerView);
        }
        recyclerView.addOnScrollListener(scrollListener);
    }
}
