package com.sankuai.moviepro.common.views;

import android.view.View;

/**
 * Listeners of list rows that hand back the row's item itself rather than its position.
 */
public class ItemListeners {

    /** A tap on the row (or on its action) showing data. */
    public interface ItemClickListener<T> {
        void onItemClick(View view, T data);
    }
}
