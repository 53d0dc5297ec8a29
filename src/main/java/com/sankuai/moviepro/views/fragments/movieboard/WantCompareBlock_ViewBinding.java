/*
 * Connects WantCompareBlock's annotated fields to views inside a source view and forwards clicks
 * on the expand frame to flExpandOnClick. The constructor resolves every id with a required lookup
 * and keeps the expand view for later cleanup. unbind may run once; it nulls the target's fields
 * and removes the expand listener.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class WantCompareBlock_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public WantCompareBlock target;

    public View expandView;

    public WantCompareBlock_ViewBinding(WantCompareBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 13208696)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 13208696);
            return;
        }
        this.target = target;

        target.llItemContainer = Utils.findRequiredViewAsType(source, R.id.an_, "field 'llItemContainer'", LinearLayout.class);
        // The single lookup serves both the FrameLayout field and the click target, and the view
        // is kept in expandView.
        View view = Utils.findRequiredView(source, R.id.a4b, "field 'flExpand' and method 'flExpandOnClick'");
        target.flExpand = Utils.castView(view, R.id.a4b, "field 'flExpand'", FrameLayout.class);
        expandView = view;
        // The debouncing listener ignores rapid repeat clicks before calling the target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.flExpandOnClick();
            }
        });
        target.tvExpand = Utils.findRequiredViewAsType(source, R.id.byb, "field 'tvExpand'", TextView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.a18, "field 'emptyView'");
        target.llContent = Utils.findRequiredViewAsType(source, R.id.am3, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public final void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10013371)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10013371);
            return;
        }
        WantCompareBlock target = this.target;
        // A repeated unbind fails here, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llItemContainer = null;
        target.flExpand = null;
        target.tvExpand = null;
        target.emptyView = null;
        target.llContent = null;

        // Removing the listener drops the click callback's reference to the block.
        expandView.setOnClickListener(null);
        expandView = null;
    }
}
