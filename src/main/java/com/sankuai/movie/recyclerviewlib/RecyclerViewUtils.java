package com.sankuai.movie.recyclerviewlib;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Scrolling helpers of the recycler views in this package. */
public class RecyclerViewUtils {

    /**
     * Brings the itemCount items that start at positionStart (an adapter position before the
     * headerCount header rows) into view: the first one at the start of the list, or the last one
     * at its end when the range lies below what shows now.
     */
    public static void moveToPosition(RecyclerView recyclerView, int orientation, RecyclerView.LayoutManager layoutManager, int itemCount, int positionStart, int headerCount) {
        int first = positionStart + headerCount;
        if (!(layoutManager instanceof LinearLayoutManager)) {
            recyclerView.scrollToPosition(first);
            return;
        }
        LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
        int firstVisible = llm.findFirstVisibleItemPosition();
        int lastVisible = llm.findLastVisibleItemPosition();
        int last = first + Math.max(itemCount, 1) - 1;
        if (first <= firstVisible) {
            llm.scrollToPositionWithOffset(first, 0);
        } else if (last > lastVisible) {
            recyclerView.scrollToPosition(last);
        }
    }
}
