/*
 * Extends the page-list binding with one more field. The constructor lets the parent bind its
 * views first and then looks up the root frame. unbind clears that frame and then hands over to
 * the parent's unbind.
 */
package com.sankuai.moviepro.views.fragments.cinema;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class CinemaYXListFragment_ViewBinding extends PageRcFragment_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Separate from anything the parent class stores; only this class's unbind clears it.
     */
    public CinemaYXListFragment target;

    public CinemaYXListFragment_ViewBinding(CinemaYXListFragment target, View source) {
        // Java requires super to run first, so the parent's views are bound before the redirect
        // check below, even when a patch then takes over.
        super(target, source);
		if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 12958948)) {
			PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 12958948);
			return;
		}
        this.target = target;
        target.rootFrame = Utils.findRequiredViewAsType(source, R.id.bde, "field 'rootFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
		if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 2643041)) {
			PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 2643041);
			return;
		}
        CinemaYXListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootFrame = null;

        // Called last, so the parent clears its own state after this class has cleared its field.
        super.unbind();
    }
}
