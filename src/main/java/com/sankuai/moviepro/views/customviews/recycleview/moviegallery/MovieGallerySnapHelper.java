/*
 * Picks a snap child by its signed distance from a snap line at the padded start or end, and
 * SnapHelper scrolls by that same distance. distanceToLine serves both findSnapView and
 * calculateDistanceToFinalSnap, so the chosen child and the scroll agree. A scroll listener added
 * on attach reports the snapped position whenever scrolling goes idle on a new item.
 */
package com.sankuai.moviepro.views.customviews.recycleview.moviegallery;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Snaps the gallery so that an item's start (Gravity.START) or end (Gravity.END) edge lies on the
 * padded edge of the list, and reports the snapped adapter position when scrolling settles.
 */
public class MovieGallerySnapHelper extends SnapHelper {

    public interface OnSnapPositionChangedListener {
        void onSnapPositionChanged(int position);
    }

    public int gravity;
    /** When true the child nearest to the snap line is taken, even if partly scrolled out. */
    public boolean centerEnabled;
    public OnSnapPositionChangedListener listener;
    /**
     * Starts at NO_POSITION, so the first idle state that finds a snap view is always reported.
     */
    public int snapPosition = RecyclerView.NO_POSITION;

    public MovieGallerySnapHelper(int gravity) {
        this.gravity = gravity;
    }

    public void setCenterEnabled(boolean centerEnabled) {
        this.centerEnabled = centerEnabled;
    }

    public void setOnSnapPositionChangedListener(OnSnapPositionChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // A null view detaches through super and adds no listener.
        if (recyclerView == null) {
            return;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                // Only the idle state is handled, which comes after any snap scroll has ended.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.getLayoutManager() == null) {
                    return;
                }
                View view = findSnapView(rv.getLayoutManager());
                if (view == null) {
                    return;
                }
                int position = rv.getLayoutManager().getPosition(view);
                // Settling again on the same item is not reported.
                if (position != snapPosition) {
                    snapPosition = position;
                    if (listener != null) {
                        listener.onSnapPositionChanged(position);
                    }
                }
            }
        });
    }

    public final boolean isEnd() {
        // RIGHT counts as END, so either gravity snaps to the padded right edge.
        return gravity == Gravity.END || gravity == Gravity.RIGHT;
    }

    /**
     * The result is signed. For START it is the decorated left minus the left padding, positive
     * when the item starts after the line. For END it is the decorated right minus the inner right
     * edge, positive when the item runs past it. Example: left padding 40 and an item starting at
     * 100 give 60.
     */
    public final int distanceToLine(RecyclerView.LayoutManager layoutManager, View view) {
        if (isEnd()) {
            return layoutManager.getDecoratedRight(view) - (layoutManager.getWidth() - layoutManager.getPaddingRight());
        }
        return layoutManager.getDecoratedLeft(view) - layoutManager.getPaddingLeft();
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // Scrolling by that distance brings the edge onto the line; in the example, 60 moves
            // the item from 100 to 40. The vertical distance stays 0.
            out[0] = distanceToLine(layoutManager, targetView);
        }
        return out;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null || layoutManager.getChildCount() == 0) {
            return null;
        }
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) {
                continue;
            }
            int distance = distanceToLine(layoutManager, child);
            // Without centering only children fully inside the padded edge are candidates.
            if (!centerEnabled && (isEnd() ? distance > 0 : distance < 0)) {
                continue;
            }
            // Ties keep the earlier child, since only a strictly smaller distance replaces it.
            if (Math.abs(distance) < bestDistance) {
                bestDistance = Math.abs(distance);
                best = child;
            }
        }
        return best;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // A fling runs freely; the list snaps to the nearest item once it settles.
        return RecyclerView.NO_POSITION;
    }
}
