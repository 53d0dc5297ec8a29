/*
 * Extends the PageRcFragment binding with two more TvProgramsFragment views: a header container
 * and a calendar FrameLayout. The parent constructor binds its own views first, then this class
 * binds the two extra views. unbind clears those two fields and then calls the parent's unbind.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class TvProgramsFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TvProgramsFragment target;

    public TvProgramsFragment_ViewBinding(TvProgramsFragment tvProgramsFragment, View view) {
        // super runs before the patch check, so the parent's views are bound even when a patch
        // takes over the rest of the constructor.
        super(tvProgramsFragment, view);
        Object[] objArr = {tvProgramsFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6971270)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6971270);
            return;
        }
        this.target = tvProgramsFragment;
        // findRequiredView does no type check, so headerContainer accepts any View at this id.
        tvProgramsFragment.headerContainer = Utils.findRequiredView(view, R.id.cc2, "field 'headerContainer'");
        tvProgramsFragment.calendarContainer = Utils.findRequiredViewAsType(view, R.id.a4u, "field 'calendarContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8436685)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8436685);
            return;
        }
        TvProgramsFragment tvProgramsFragment = this.target;
        if (tvProgramsFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        tvProgramsFragment.headerContainer = null;
        tvProgramsFragment.calendarContainer = null;
        // Called last, after this class's fields are cleared; it is skipped when the patch path
        // returns early above.
        super.unbind();
    }
}
