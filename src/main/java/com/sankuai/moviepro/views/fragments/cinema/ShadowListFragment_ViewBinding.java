/*
 * Adds the root frame to the page-list binding for a ShadowListFragment. The parent binds its own
 * views first, then the frame is looked up by id. unbind nulls the frame before delegating to the
 * parent's unbind, and a second call throws.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class ShadowListFragment_ViewBinding extends PageRcFragment_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept apart from the parent's state; only this class's unbind clears it.
     */
    public ShadowListFragment target;

    public ShadowListFragment_ViewBinding(ShadowListFragment target, View source) {
        // super must be the first statement, so the parent's bindings happen before the redirect
        // check below.
        super(target, source);
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 7611987)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 7611987);
			return;
		}
        this.target = target;
        target.rootFrame = Utils.findRequiredViewAsType(source, R.id.bde, "field 'rootFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2650142)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2650142);
			return;
		}
        ShadowListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootFrame = null;

        // Runs after the frame is nulled, leaving the parent to clear the views it bound.
        super.unbind();
    }
}
