/*
 * Binds BoxRankBlock's single list view and releases it on unbind. ButterKnife.bind(this) in the
 * block's constructor passes the block itself as both target and source, so the list is found
 * among the block's own inflated children.
 */
package com.sankuai.moviepro.views.block.boxoffice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.ListInScrollView;

public class BoxRankBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoxRankBlock target;

    public BoxRankBlock_ViewBinding(BoxRankBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 5103100)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 5103100);
            return;
        }
        this.target = target;
        // The lookup throws if the id is absent or the view is not a ListInScrollView, so a wrong
        // block layout fails at construction.
        target.listInScrollView = Utils.findRequiredViewAsType(source, R.id.j1, "field 'listInScrollView'", ListInScrollView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 12572206)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 12572206);
            return;
        }
        BoxRankBlock target = this.target;
        // Once target is nulled, a second unbind reaches the IllegalStateException below.
        if (target != null) {
            this.target = null;
            target.listInScrollView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
