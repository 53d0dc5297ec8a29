package com.sankuai.moviepro.views.customviews.recycleview.moviegallery;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal layout manager of the movie poster gallery. After every layout and scroll it hands
 * each laid-out child to the item transformer, which scales the poster near the snap line.
 */
public class MovieGalleryLayoutManager extends LinearLayoutManager {

    /** Called for each visible child after layout and after each horizontal scroll. */
    public interface ItemTransformer {
        void transformItem(MovieGalleryLayoutManager layoutManager, View item, float extraOffset);
    }

    public ItemTransformer itemTransformer;

    public MovieGalleryLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setItemTransformer(ItemTransformer itemTransformer) {
        this.itemTransformer = itemTransformer;
    }

    /** Scrolls so that the item at position starts offset pixels after the padded start. */
    public void scrollToOffset(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        transformChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        transformChildren();
        return scrolled;
    }

    public final void transformChildren() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != null) {
                itemTransformer.transformItem(this, child, 0);
            }
        }
    }

    /** Puts spacing pixels after every item of the gallery. */
    public static class MovieGalleryItemDecoration extends RecyclerView.ItemDecoration {
        public Context context;
        public int spacing;

        public MovieGalleryItemDecoration(Context context, int spacing) {
            this.context = context;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            outRect.set(0, 0, spacing, 0);
        }
    }
}
