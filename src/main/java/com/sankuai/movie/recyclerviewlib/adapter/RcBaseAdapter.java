package com.sankuai.movie.recyclerviewlib.adapter;

import android.content.Context;

/** Base of the older movie lists' adapters (movie compare list); a loadable adapter with headers and footers. */
public abstract class RcBaseAdapter<T> extends LoadableRecyclerAdapter<T> {

    public RcBaseAdapter(Context context) {
        super(context);
    }
}
