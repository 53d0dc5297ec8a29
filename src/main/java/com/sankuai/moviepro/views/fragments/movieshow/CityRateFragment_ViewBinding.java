/*
 * Binds a root FrameLayout into a CityRateFragment after PageRcFragment_ViewBinding has bound its
 * own views, and undoes both in unbind. Construction order is parent first, then this class.
 * Teardown order is reversed: this class's field first, then the parent.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class CityRateFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CityRateFragment target;

    public CityRateFragment_ViewBinding(CityRateFragment cityRateFragment, View view) {
        super(cityRateFragment, view);
        Object[] objArr = {cityRateFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Because super(...) already ran, dispatching to a patch here leaves the parent bindings
        // in place but leaves rootFrame and target unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10609722)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10609722);
            return;
        }
        this.target = cityRateFragment;
        // The lookup fails fast with an exception naming rootFrame if the layout lacks this id or
        // uses a different view class for it.
        cityRateFragment.rootFrame = Utils.findRequiredViewAsType(view, R.id.bde, "field 'rootFrame'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 591492)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 591492);
            return;
        }
        CityRateFragment cityRateFragment = this.target;
        // target acts as the flag for a single unbind call: the first call clears it, and any
        // later call throws below.
        if (cityRateFragment != null) {
            this.target = null;
            cityRateFragment.rootFrame = null;
            // super.unbind runs last, so the parent is released only after this class's field has
            // been cleared.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
