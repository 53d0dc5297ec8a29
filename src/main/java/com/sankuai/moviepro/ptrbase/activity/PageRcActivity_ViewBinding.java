/*
 * Connects a PageRcActivity to its list, pull-to-refresh frame and root layout by id, and clears
 * those three fields on unbind. The lookups run in the constructor and throw an exception naming
 * the field if a view is missing or has the wrong type. unbind can run only once; a second call
 * throws IllegalStateException.
 */
package com.sankuai.moviepro.ptrbase.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;

public class PageRcActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Held only so unbind can reach the activity; it is null after unbinding.
     */
    public PageRcActivity target;

    public PageRcActivity_ViewBinding(PageRcActivity pageRcActivity, View view) {
        Object[] objArr = {pageRcActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A registered patch takes over the constructor, and none of the fields below are
        // assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6807687)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6807687);
            return;
        }
        this.target = pageRcActivity;
        pageRcActivity.mRecycleView = Utils.findRequiredViewAsType(view, R.id.bdg, "field 'mRecycleView'", RecyclerView.class);
        pageRcActivity.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.b7b, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        pageRcActivity.mRoot = Utils.findRequiredViewAsType(view, R.id.bde, "field 'mRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14972694)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14972694);
            return;
        }
        PageRcActivity pageRcActivity = this.target;
        // target is nulled first, so the null check turns any later unbind into the exception
        // below.
        if (pageRcActivity != null) {
            this.target = null;
            pageRcActivity.mRecycleView = null;
            pageRcActivity.mPtrFrame = null;
            pageRcActivity.mRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
