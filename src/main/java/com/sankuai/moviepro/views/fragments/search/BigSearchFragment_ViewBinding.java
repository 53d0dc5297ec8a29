/*
 * Binds three views of a BigSearchFragment's layout into its fields, on top of the fields the
 * superclass binds, and clears them again on unbind. The constructor calls super first, so the
 * base search fields are always bound before this class looks at the patch redirect. Unbind clears
 * this level and then delegates upward. A second unbind throws.
 */
package com.sankuai.moviepro.views.fragments.search;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.ClearButtonEditText;
import com.sankuai.moviepro.views.customviews.flowlayout.TagFlowLayout;

public class BigSearchFragment_ViewBinding extends SearchBaseFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the constructor and nulled on the first unbind; a null value here is how a repeated
     * unbind is detected.
     */
    public BigSearchFragment fragment;

    public BigSearchFragment_ViewBinding(BigSearchFragment bigSearchFragment, View view) {
        super(bigSearchFragment, view);
        Object[] args = {bigSearchFragment, view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // super(...) has already run by now, so the base fields stay bound even when the redirect
        // takes this call and the three fields below are left unset.
        if (PatchProxy.isSupport(args, this, redirect, 5418240)) {
            PatchProxy.accessDispatch(args, this, redirect, 5418240);
            return;
        }
        this.fragment = bigSearchFragment;
        // R.id.bfb is the id the superclass binds to searchLayout, and R.id.a29 below is its
        // etSearch id, so mSearchLayout and mClearEdText point at the same view objects as those
        // base fields.
        bigSearchFragment.mSearchLayout = Utils.findRequiredViewAsType(view, R.id.bfb, "field 'mSearchLayout'", LinearLayout.class);
        bigSearchFragment.directLayout = Utils.findRequiredViewAsType(view, R.id.xr, "field 'directLayout'", TagFlowLayout.class);
        bigSearchFragment.mClearEdText = Utils.findRequiredViewAsType(view, R.id.a29, "field 'mClearEdText'", ClearButtonEditText.class);
    }

    @Override // com.sankuai.moviepro.views.fragments.search.SearchBaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 7733569)) {
            PatchProxy.accessDispatch(args, this, redirect, 7733569);
            return;
        }
        BigSearchFragment bigSearchFragment = this.fragment;
        if (bigSearchFragment != null) {
            // Nulled before super.unbind(); the base binding keeps its own fragment reference and
            // does its own already-cleared check.
            this.fragment = null;
            bigSearchFragment.mSearchLayout = null;
            bigSearchFragment.directLayout = null;
            bigSearchFragment.mClearEdText = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
