/*
 * Binds the push settings screen's views into a PushManageFragment and sends clicks on two of them
 * to its onClick(View). The constructor keeps those two views in this object so that unbind() can
 * detach their listeners after it nulls the fragment's five fields. The fragment reference also
 * serves as the bound/unbound flag, and a second unbind() throws.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class PushManageFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public PushManageFragment fragment;
    public View homeBtnView;
    public View needNotifyPermissionView;

    public PushManageFragment_ViewBinding(final PushManageFragment fragment, View source) {
        Object[] objArr = {fragment, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is installed and reports support, it replaces this body and no view is
        // bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7653131)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7653131);
            return;
        }
        this.fragment = fragment;
        fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        fragment.borderRoot = Utils.findRequiredViewAsType(source, R.id.al7, "field 'borderRoot'", LinearLayout.class);
        // Looked up once and used three times: cast for the fragment field, kept for listener
        // removal, and given the listener.
        View view = Utils.findRequiredView(source, R.id.axs, "field 'needNotifyPermission' and method 'onClick'");
        fragment.needNotifyPermission = Utils.castView(view, R.id.axs, "field 'needNotifyPermission'", TextView.class);
        this.needNotifyPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        // Bound as a plain View, so statusLayout gets no type check.
        fragment.statusLayout = Utils.findRequiredView(source, R.id.bja, "field 'statusLayout'");
        fragment.tvTip = Utils.findRequiredViewAsType(source, R.id.c6m, "field 'tvTip'", TextView.class);
        // Only a click listener is bound for this id; the fragment has no field for it.
        View view2 = Utils.findRequiredView(source, R.id.a8x, "method 'onClick'");
        this.homeBtnView = view2;
        // Both listeners share fragment.onClick, which must branch on the clicked view; debouncing
        // drops rapid repeat clicks.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14460583)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14460583);
            return;
        }
        PushManageFragment pushManageFragment = this.fragment;
        if (pushManageFragment != null) {
            this.fragment = null;
            pushManageFragment.title = null;
            pushManageFragment.borderRoot = null;
            pushManageFragment.needNotifyPermission = null;
            pushManageFragment.statusLayout = null;
            pushManageFragment.tvTip = null;
            // Removing the listeners drops the fragment references they capture.
            this.needNotifyPermissionView.setOnClickListener(null);
            this.needNotifyPermissionView = null;
            this.homeBtnView.setOnClickListener(null);
            this.homeBtnView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
