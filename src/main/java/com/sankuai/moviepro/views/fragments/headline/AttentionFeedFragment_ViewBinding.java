/*
 * Binds AttentionFeedFragment's actLayout container and its actBtn and actTxt text views to views
 * in the inflated layout, after the PageRcFragment_ViewBinding parent has done its own binding.
 * unbind nulls those three fields and then hands off to the parent. The constructor must run
 * before unbind, and unbind only once.
 */
package com.sankuai.moviepro.views.fragments.headline;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class AttentionFeedFragment_ViewBinding extends PageRcFragment_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public AttentionFeedFragment target;

    public AttentionFeedFragment_ViewBinding(AttentionFeedFragment attentionFeedFragment, View view) {
        super(attentionFeedFragment, view);
        Object[] objArr = {attentionFeedFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patched constructor skips the three lookups below, but not the parent binding, which
        // super has already done.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13628215)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13628215);
            return;
        }
        this.target = attentionFeedFragment;
        // Each lookup throws if the id is absent or the view is not of the requested class, so a
        // layout missing any of the three ids fails at bind time rather than later.
        attentionFeedFragment.actLayout = Utils.findRequiredViewAsType(view, R.id.b7, "field 'actLayout'", LinearLayout.class);
        attentionFeedFragment.actBtn = Utils.findRequiredViewAsType(view, R.id.b6, "field 'actBtn'", TextView.class);
        attentionFeedFragment.actTxt = Utils.findRequiredViewAsType(view, R.id.b8, "field 'actTxt'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5981927)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5981927);
            return;
        }
        AttentionFeedFragment attentionFeedFragment = this.target;
        // target is non-null only between construction and the first unbind; a repeated call
        // throws instead of passing silently.
        if (attentionFeedFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        attentionFeedFragment.actLayout = null;
        attentionFeedFragment.actBtn = null;
        attentionFeedFragment.actTxt = null;
        super.unbind();
    }
}
