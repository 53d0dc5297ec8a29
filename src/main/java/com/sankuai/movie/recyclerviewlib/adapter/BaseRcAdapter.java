package com.sankuai.movie.recyclerviewlib.adapter;

import android.content.Context;

/** Base of the older box-office table adapters (North America box office); a loadable adapter with headers and footers. */
public abstract class BaseRcAdapter<T> extends LoadableRecyclerAdapter<T> {

    public BaseRcAdapter(Context context) {
        super(context);
    }
}
