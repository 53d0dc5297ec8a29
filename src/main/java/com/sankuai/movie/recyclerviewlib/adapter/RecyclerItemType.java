package com.sankuai.movie.recyclerviewlib.adapter;

import android.content.Context;

/** Loadable adapter of one item type per list, the type the older list screens return from createAdapter. */
public abstract class RecyclerItemType<T> extends LoadableRecyclerAdapter<T> {

    public RecyclerItemType(Context context) {
        super(context);
    }
}
