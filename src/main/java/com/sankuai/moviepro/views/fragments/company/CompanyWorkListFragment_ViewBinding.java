/*
 * Binds CompanyWorkListFragment's tabContainer field to a FrameLayout in the inflated view, on top
 * of whatever its PageRcFragment_ViewBinding parent binds, and clears it again in unbind. The
 * constructor must come first, and unbind may run only once per binding, because a second call
 * finds target already null and throws.
 */
package com.sankuai.moviepro.views.fragments.company;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class CompanyWorkListFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CompanyWorkListFragment target;

    public CompanyWorkListFragment_ViewBinding(CompanyWorkListFragment companyWorkListFragment, View view) {
        super(companyWorkListFragment, view);
        Object[] objArr = {companyWorkListFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this constructor, the patched code runs and the
        // local binding is skipped; the parent constructor has already run by then, because super
        // must come first.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2282077)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2282077);
            return;
        }
        this.target = companyWorkListFragment;
        // Throws if the layout has no view with this id or it is not a FrameLayout; the quoted
        // description is used only in that exception message.
        companyWorkListFragment.tabContainer = Utils.findRequiredViewAsType(view, R.id.bde, "field 'mRoot'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10343299)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10343299);
            return;
        }
        CompanyWorkListFragment companyWorkListFragment = this.target;
        // target doubles as the bound marker: set in the constructor and nulled below, so a
        // repeated unbind fails here.
        if (companyWorkListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        companyWorkListFragment.tabContainer = null;
        // The parent's views are released last, after this class's own field.
        super.unbind();
    }
}
