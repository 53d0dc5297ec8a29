/*
 * Reports list positions that come into view once scrolling stops. When the scroll state becomes
 * idle, a check runs on a background thread. It reads the first and last visible positions from
 * the layout manager and calls the listener for each position in that range that was not in the
 * last stored range. It then stores the current range. notifyInitMge queues a delayed check, and
 * notifyResumeMge forgets the stored range so that all visible positions are reported again.
 */
package com.drarevel.android.common.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.drarevel.android.common.view.IndexListener;
import com.drarevel.android.common.view.RecyclerViewHelper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Reports item positions that have newly become visible once scrolling comes to rest.
 */
public class ItemShowRecyclerView extends RecyclerView {
    /**
     * Positions stored by the last check; it is cleared from the caller's thread and read and
     * written on the worker thread, hence the copy-on-write list.
     */
    private final List<Integer> activeItemsList = new CopyOnWriteArrayList<>();
    /**
     * Static, so every instance shares one worker thread and all checks run one at a time in the
     * order they were submitted.
     */
    private static final Executor mExecutor = Executors.newSingleThreadExecutor();
    private IndexListener onNewItemShowListener;

    public ItemShowRecyclerView(Context context) {
        this(context, null);
    }

    public ItemShowRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemShowRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the change to SCROLL_STATE_IDLE starts a check, so positions passed over during a
        // fling are never reported.
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    notifyScrollMge();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }


    /**
     * Queues the check on the view's message queue 200 ms later; the check itself still runs on
     * the shared executor.
     */
    public void notifyInitMge() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyScrollMge();
            }
        }, 200);
    }

    /**
     * Returns at once; the visible range is read later on the worker thread.
     */
    public void notifyScrollMge() {
        mExecutor.execute(() -> updateActiveIndex());
    }

    /**
     * Emptying the stored list first makes every visible position count as new: if 3..6 was stored
     * and is still visible, 3, 4, 5 and 6 are all reported again.
     */
    public void notifyResumeMge() {
        activeItemsList.clear();
        notifyScrollMge();
    }

    private void updateActiveIndex() {
        try {
            // When hidden or detached, the stored list is left untouched, so positions seen before
            // stay suppressed.
            if (RecyclerViewHelper.isVisibleOnScreen(this) && this.isAttachedToWindow()) {
                RecyclerView.LayoutManager layoutManager = this.getLayoutManager();
                int startIndex = -1;
                int lastIndex = -1;
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager llManager = (LinearLayoutManager) layoutManager;
                    startIndex = llManager.k2();
                    lastIndex = llManager.n2();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager sgManager = (StaggeredGridLayoutManager) layoutManager;
                    int spanCount = sgManager.E2();
                    // With no spans the method returns and keeps the previous list.
                    if (spanCount > 0) {
                        int[] startPositions = sgManager.r2(null);
                        int[] lastPositions = sgManager.u2(null);
                        // Every span is compared. For example, start positions
                        // [3, 4, 2] give min(3, 4, 2) = 2.
                        final int lastIndexNum = spanCount - 1;
                        startIndex = startPositions[0];
                        lastIndex = lastPositions[0];
                        for (int i = 1; i <= lastIndexNum; i++) {
                            startIndex = Math.min(startIndex, startPositions[i]);
                            // Last positions take the maximum, so [7, 9, 8] gives 9 and the range
                            // covers every span.
                            lastIndex = Math.max(lastIndex, lastPositions[i]);
                        }
                    } else {
                        return;
                    }
                }
                // A layout manager of another type leaves -1 here, so nothing is reported or
                // stored.
                if (startIndex < 0) {
                    return;
                }

                if (onNewItemShowListener != null) {
                    // Example: stored [2, 3, 4] and a current range of 3..6 report only 5 and 6.
                    for (int i = startIndex; i <= lastIndex; i++) {
                        if (!activeItemsList.contains(i)) {
                            // Runs on the executor thread, not the UI thread.
                            onNewItemShowListener.onIndexSelected(i);
                        }
                    }
                }
                // The list is replaced even when no listener is set, so positions visible at that
                // time will not be reported later.
                activeItemsList.clear();
                // The do-while stores startIndex at least once.
                do {
                    activeItemsList.add(startIndex);
                } while (++startIndex <= lastIndex);
            }
        } catch (Throwable e) {

        }
    }

    public void setOnNewItemShowListener(IndexListener onNewItemShowListener) {
        this.onNewItemShowListener = onNewItemShowListener;
    }
}
