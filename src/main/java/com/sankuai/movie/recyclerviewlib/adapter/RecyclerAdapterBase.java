package com.sankuai.movie.recyclerviewlib.adapter;

import android.content.Context;

/** Base of the older box-office list adapters (trend, presell, statistic, seat rate); a RecyclerItemType. */
public abstract class RecyclerAdapterBase<T> extends RecyclerItemType<T> {

    public RecyclerAdapterBase(Context context) {
        super(context);
    }
}
