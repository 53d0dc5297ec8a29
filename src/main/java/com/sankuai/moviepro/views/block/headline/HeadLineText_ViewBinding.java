/*
 * Wires the three text views of a HeadLineText to views found under a given root, and later
 * releases them. The constructor looks up each required view by id and stores it on the target;
 * unbind drops the target and nulls those fields, and it may be called only once per binding.
 */
package com.sankuai.moviepro.views.block.headline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class HeadLineText_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HeadLineText target;

    public HeadLineText_ViewBinding(HeadLineText target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = HeadLineText_ViewBinding.changeQuickRedirect;
        // When a patch is registered for this method id, the patched code runs in its place and
        // the lookups below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13312957)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13312957);
            return;
        }
        this.target = target;
        // A missing or wrongly typed view throws at once, with the quoted field name in the
        // message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.c2f, "field 'tvNumber'", TextView.class);
        target.tvNumberDesc = Utils.findRequiredViewAsType(source, R.id.c2g, "field 'tvNumberDesc'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeadLineText_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4180618)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4180618);
            return;
        }
        HeadLineText target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            target.tvNumber = null;
            target.tvNumberDesc = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
