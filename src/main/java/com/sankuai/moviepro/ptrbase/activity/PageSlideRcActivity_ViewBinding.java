/*
 * Connects a PageSlideRcActivity to its VerticalSingleTouchRecyclerView, pull frame and root
 * layout, found under the given view by the bdu, b7b and bde ids, and clears them on unbind. A
 * missing or mistyped view makes the constructor throw, with the quoted field name in the message.
 * A second unbind throws IllegalStateException.
 */
package com.sankuai.moviepro.ptrbase.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;

public class PageSlideRcActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; it is the only state that shows whether
     * the bindings are still in place.
     */
    public PageSlideRcActivity target;

    public PageSlideRcActivity_ViewBinding(PageSlideRcActivity pageSlideRcActivity, View view) {
        Object[] objArr = {pageSlideRcActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is registered for the constructor, it runs instead, so the activity's three
        // fields stay unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 268464)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 268464);
            return;
        }
        this.target = pageSlideRcActivity;
        pageSlideRcActivity.mRecycleView = Utils.findRequiredViewAsType(view, R.id.bdu, "field 'mRecycleView'", VerticalSingleTouchRecyclerView.class);
        pageSlideRcActivity.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.b7b, "field 'mPtrFrame'", PtrDrarevelFrameLayout.class);
        pageSlideRcActivity.mRoot = Utils.findRequiredViewAsType(view, R.id.bde, "field 'mRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14553102)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14553102);
            return;
        }
        PageSlideRcActivity pageSlideRcActivity = this.target;
        if (pageSlideRcActivity != null) {
            this.target = null;
            pageSlideRcActivity.mRecycleView = null;
            pageSlideRcActivity.mPtrFrame = null;
            pageSlideRcActivity.mRoot = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
