/*
 * Connects PresellCompareBlock's annotated fields to views found in a source view and routes
 * clicks on the expand frame to flExpandOnClick. The constructor resolves each id with a required
 * lookup and keeps the expand view, so that unbind can later detach its listener. unbind nulls
 * every bound field and can run only once.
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

public final class PresellCompareBlock_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;

    public PresellCompareBlock target;

    public View expandView;

    public PresellCompareBlock_ViewBinding(PresellCompareBlock target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 16377568)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 16377568);
            return;
        }
        this.target = target;

        target.llItemContainer = Utils.findRequiredViewAsType(source, R.id.an_, "field 'llItemContainer'", LinearLayout.class);
        // The expand frame is looked up once without a type, cast to FrameLayout for the field,
        // and kept in expandView for unbind.
        View view = Utils.findRequiredView(source, R.id.a4b, "field 'flExpand' and method 'flExpandOnClick'");
        target.flExpand = Utils.castView(view, R.id.a4b, "field 'flExpand'", FrameLayout.class);
        expandView = view;
        // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession
        // before forwarding them to the target.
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
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3054747)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3054747);
            return;
        }
        PresellCompareBlock target = this.target;
        // A second call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llItemContainer = null;
        target.flExpand = null;
        target.tvExpand = null;
        target.emptyView = null;
        target.llContent = null;

        // Detaching the listener stops the view from holding the target through the click
        // callback.
        expandView.setOnClickListener(null);
        expandView = null;
    }
}
