/*
 * Linear layout manager (vertical by default with this constructor) that keeps the RecyclerView
 * running when laying out its children throws, and lets callers switch off vertical scrolling
 * through a public flag.
 */
package com.sankuai.moviepro.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SafeLinearLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by canScrollVertically on every query. The constructor sets it to true, so scrolling
     * starts enabled unless a redirect handles construction.
     */
    public boolean scrollEnabled;

    public SafeLinearLayoutManager(Context context) {
        super(context);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14095199)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14095199);
        } else {
            this.scrollEnabled = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler uVar, RecyclerView.State zVar) {
        Object[] objArr = {uVar, zVar};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1512970)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1512970);
            return;
        }
        // Swallow exceptions thrown during layout instead of crashing.
        try {
            super.onLayoutChildren(uVar, zVar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean canScrollVertically() {
        // Setting scrollEnabled to false makes this report no vertical scrolling, so the
        // RecyclerView stops scrolling vertically.
        return this.scrollEnabled;
    }
}
