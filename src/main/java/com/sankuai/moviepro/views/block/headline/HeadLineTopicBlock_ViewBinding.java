/*
 * Binds the single topic title view of a HeadLineTopicBlock from a root view and clears it again
 * on unbind. Construction must happen before the block reads tvTopicTitle, and unbind leaves that
 * field null.
 */
package com.sankuai.moviepro.views.block.headline;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public class HeadLineTopicBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HeadLineTopicBlock target;

    public HeadLineTopicBlock_ViewBinding(HeadLineTopicBlock target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = HeadLineTopicBlock_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13981647)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13981647);
            return;
        }
        this.target = target;
        // Throws if no view with this id exists under source or if it is not an APTextView.
        target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.c71, "field 'tvTopicTitle'", APTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = HeadLineTopicBlock_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10675073)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10675073);
            return;
        }
        HeadLineTopicBlock target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTopicTitle = null;
            return;
        }
        // A second unbind finds target already null and throws, so each binding is released
        // exactly once.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
