/*
 * Gives PullToRefreshBase a HeaderFooterRcview as the view that gets pulled. It is built with this
 * layout's own XML attributes.
 */
package com.sankuai.movie.recyclerviewlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/** Pull-to-refresh container around a HeaderFooterRcview (id android.R.id.list). */
public class RecyclerRefreshLayout extends PullToRefreshBase<RecyclerView> {

    public RecyclerRefreshLayout(Context context) {
        super(context);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        HeaderFooterRcview recyclerView = new HeaderFooterRcview(context, attrs);
        // The fixed id lets other code find the inner list by android.R.id.list.
        recyclerView.setId(android.R.id.list);
        return recyclerView;
    }
}
