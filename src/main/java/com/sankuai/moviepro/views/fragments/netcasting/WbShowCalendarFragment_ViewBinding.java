/*
 * Adds three WbShowCalendarFragment views to what PageRcFragment_ViewBinding binds: a
 * HorizontalScrollComponent, a Material AppBarLayout and a FrameLayout, each found by id in the
 * root view. The parent constructor runs first. unbind clears these three fields and target before
 * delegating to the parent's unbind.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class WbShowCalendarFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WbShowCalendarFragment target;

    public WbShowCalendarFragment_ViewBinding(WbShowCalendarFragment wbShowCalendarFragment, View view) {
        // The parent binding happens before the patch guard, so it is not skipped when a patch
        // handles the rest.
        super(wbShowCalendarFragment, view);
        Object[] objArr = {wbShowCalendarFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16371952)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16371952);
            return;
        }
        this.target = wbShowCalendarFragment;
        // Each lookup throws IllegalStateException if the id is missing or the view has a
        // different class, naming the quoted field.
        wbShowCalendarFragment.platformChoice = Utils.findRequiredViewAsType(view, R.id.b54, "field 'platformChoice'", HorizontalScrollComponent.class);
        wbShowCalendarFragment.wbAppbarLayout = Utils.findRequiredViewAsType(view, R.id.cdn, "field 'wbAppbarLayout'", AppBarLayout.class);
        wbShowCalendarFragment.rootFrame = Utils.findRequiredViewAsType(view, R.id.bde, "field 'rootFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12703261)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12703261);
            return;
        }
        WbShowCalendarFragment wbShowCalendarFragment = this.target;
        if (wbShowCalendarFragment == null) {
            // A repeated unbind throws here before reaching super.unbind, so the parent's bindings
            // are not cleared twice.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        wbShowCalendarFragment.platformChoice = null;
        wbShowCalendarFragment.wbAppbarLayout = null;
        wbShowCalendarFragment.rootFrame = null;
        super.unbind();
    }
}
