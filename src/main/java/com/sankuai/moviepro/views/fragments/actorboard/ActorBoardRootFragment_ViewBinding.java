/*
 * Binds ActorBoardRootFragment's six header view fields to views found by ID under a given root,
 * and clears them on unbind. The constructor stores the target and assigns each field; unbind
 * nulls the same fields and the target, so it can succeed only once.
 */
package com.sankuai.moviepro.views.fragments.actorboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ActorBoardRootFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ActorBoardRootFragment target;

    public ActorBoardRootFragment_ViewBinding(ActorBoardRootFragment target, View source) {

        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 1639633)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 1639633);
            return;
        }
        this.target = target;

        // ButterKnife's required lookups fail when an ID is missing or, for the typed ones, when
        // the view has another type; the quoted text names the field in that error. mActionBack
        // needs only a plain View.
        target.searchImg = Utils.findRequiredViewAsType(source, R.id.eg, "field 'searchImg'", ImageView.class);
        target.boardTx = Utils.findRequiredViewAsType(source, R.id.buj, "field 'boardTx'", TextView.class);
        target.actorTx = Utils.findRequiredViewAsType(source, R.id.btd, "field 'actorTx'", TextView.class);
        target.shareImg = Utils.findRequiredViewAsType(source, R.id.ag1, "field 'shareImg'", ImageView.class);
        target.mActionBg = Utils.findRequiredViewAsType(source, R.id.ac2, "field 'mActionBg'", ImageView.class);
        target.mActionBack = Utils.findRequiredView(source, R.id.ci, "field 'mActionBack'");
    }

    @Override
    public void unbind() {

        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4646417)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4646417);
            return;
        }
        ActorBoardRootFragment target = this.target;
        // A second unbind finds the target already cleared by the first and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.searchImg = null;
        target.boardTx = null;
        target.actorTx = null;
        target.shareImg = null;
        target.mActionBg = null;
        target.mActionBack = null;
    }
}
