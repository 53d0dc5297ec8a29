/*
 * Connects MinePublishBlock's fields to the views with matching ids inside a given source view,
 * and clears them again on unbind. The constructor does every lookup at once. unbind can run only
 * once per instance, because it drops its target afterward.
 */
package com.sankuai.moviepro.views.block.cooperation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MinePublishBlock_ViewBinding<T extends MinePublishBlock> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    @UiThread
    public MinePublishBlock_ViewBinding(T target, View source) {
        // The target is kept so that unbind can null the same fields later.
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // field name goes into that error message.
        target.demand = Utils.findRequiredViewAsType(source, R.id.demand, "field 'demand'", DamandBlock.class);
        target.rlApproved = Utils.findRequiredViewAsType(source, R.id.rlApproved, "field 'rlApproved'", RelativeLayout.class);
        target.tvApplyNum = Utils.findRequiredViewAsType(source, R.id.tvApplyNum, "field 'tvApplyNum'", TextView.class);
        target.tvChecking = Utils.findRequiredViewAsType(source, R.id.tvChecking, "field 'tvChecking'", TextView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
        target.tvMarkSolve = Utils.findRequiredViewAsType(source, R.id.tvMarkSolve, "field 'tvMarkSolve'", TextView.class);
        target.rlRejected = Utils.findRequiredViewAsType(source, R.id.rlRejected, "field 'rlRejected'", RelativeLayout.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'tvReason'", TextView.class);
        target.tvEditRepublish = Utils.findRequiredViewAsType(source, R.id.tvEditRepublish, "field 'tvEditRepublish'", TextView.class);
        target.userTxt = Utils.findRequiredViewAsType(source, R.id.push_user, "field 'userTxt'", TextView.class);
        target.viewsTxt = Utils.findRequiredViewAsType(source, R.id.view_num, "field 'viewsTxt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // When PatchProxy reports a replacement for this method, the call is handed to it and the
        // field clearing below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 15631, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 15631, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind finds the target already null and fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every field stops the block from holding references to its child views through
        // these fields.
        target.demand = null;
        target.rlApproved = null;
        target.tvApplyNum = null;
        target.tvChecking = null;
        target.tvEdit = null;
        target.tvMarkSolve = null;
        target.rlRejected = null;
        target.tvReason = null;
        target.tvEditRepublish = null;
        target.userTxt = null;
        target.viewsTxt = null;

        // Clearing the target is what makes a repeated unbind throw.
        this.target = null;
    }
}
