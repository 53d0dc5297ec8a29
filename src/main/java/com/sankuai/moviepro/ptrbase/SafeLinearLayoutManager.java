/*
 * Lays out RecyclerView children exactly as LinearLayoutManager does, except that an Exception
 * thrown during the layout pass is printed and dropped instead of reaching the caller.
 */
package com.sankuai.moviepro.ptrbase;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SafeLinearLayoutManager extends LinearLayoutManager {
    /**
     * Patch hook read by PatchProxy in the overridden method; when PatchProxy reports a redirect
     * for that method's id, the redirected call runs and the body below it is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public SafeLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * Swallows exceptions thrown by RecyclerView while laying out children.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.isSupport(new Object[]{recycler, state}, this, changeQuickRedirect, false, 10555, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{recycler, state}, this, changeQuickRedirect, false, 10555, new Class[]{RecyclerView.Recycler.class, RecyclerView.State.class}, Void.TYPE);
            return;
        }
        try {
            // Only Exception is caught, so Errors still propagate; after a caught failure the
            // caller sees a normal return.
            super.onLayoutChildren(recycler, state);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
