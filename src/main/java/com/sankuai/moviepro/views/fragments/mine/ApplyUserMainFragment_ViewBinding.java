/*
 * Wires an ApplyUserMainFragment to its inflated layout. The constructor looks up nine views under
 * the given root view by resource id and stores each one in the matching field of the fragment.
 * unbind clears those same fields and drops the target. Butter Knife's required lookups fail with
 * an error naming the field when a view is missing, so the layout must contain every id used here.
 * Binding and unbinding work as a one-shot pair, and a second unbind throws.
 */
package com.sankuai.moviepro.views.fragments.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.appbar.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ApplyUserMainFragment_ViewBinding<T extends ApplyUserMainFragment> implements Unbinder {
    /**
     * Robust patch hook shared by all instances of the class. When PatchProxy.isSupport reports a
     * patch for a method, the patched body runs through accessDispatch and the original code
     * returns early.
     */
    public static ChangeQuickRedirect patchRedirect;

    protected T target;

    @UiThread
    public ApplyUserMainFragment_ViewBinding(T t, View view) {
        this.target = t;
        t.tvTitle = Utils.findRequiredViewAsType(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        t.tvProjectTitle = Utils.findRequiredViewAsType(view, R.id.tvProjectTitle, "field 'tvProjectTitle'", TextView.class);
        t.tvTime = Utils.findRequiredViewAsType(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        t.tvLocation = Utils.findRequiredViewAsType(view, R.id.tvLocation, "field 'tvLocation'", TextView.class);
        // The field tvMark is bound to the tvMarkSolve id, so a rename on either side has to keep
        // this pairing.
        t.tvMark = Utils.findRequiredViewAsType(view, R.id.tvMarkSolve, "field 'tvMark'", TextView.class);
        t.vUserContent = Utils.findRequiredViewAsType(view, R.id.user_content, "field 'vUserContent'", FrameLayout.class);
        // vEmpty is fetched as a plain View with no cast, so rl_Empty may be any view type in the
        // layout.
        t.vEmpty = Utils.findRequiredView(view, R.id.rl_Empty, "field 'vEmpty'");
        t.tvSolved = Utils.findRequiredViewAsType(view, R.id.tvSolved, "field 'tvSolved'", TextView.class);
        t.demandBar = Utils.findRequiredViewAsType(view, R.id.demand_bar, "field 'demandBar'", AppBarLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 14083, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 14083, new Class[0], Void.TYPE);
            return;
        }
        // unbind copies target into a local and null-checks it, which makes unbind usable only
        // once. After target is cleared at the end, a later call throws.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvTitle = null;
        t.tvProjectTitle = null;
        t.tvTime = null;
        t.tvLocation = null;
        t.tvMark = null;
        t.vUserContent = null;
        t.vEmpty = null;
        t.tvSolved = null;
        t.demandBar = null;
        this.target = null;
    }
}
