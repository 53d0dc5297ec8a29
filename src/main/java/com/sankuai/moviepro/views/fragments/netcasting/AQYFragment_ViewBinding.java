/*
 * Binds AQYFragment's header layer, its two column labels and its root frame from an inflated
 * layout using ButterKnife helpers, layered on the generic page binding. The constructor fills the
 * four fields after the base bindings. unbind runs the base unbind first, then nulls the fields so
 * the fragment keeps no stale views.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.fragment.PageRcFragment_ViewBinding;

public class AQYFragment_ViewBinding<T extends AQYFragment> extends PageRcFragment_ViewBinding<T> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AQYFragment_ViewBinding(T target, View source) {
        super(target, source);
        // When a Robust patch is loaded for this constructor, it takes over and the lookups below
        // are skipped.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "a12224a1ef367a1ab1f8f7376a362869", 4611686018427387904L, new Class[]{AQYFragment.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "a12224a1ef367a1ab1f8f7376a362869", new Class[]{AQYFragment.class, View.class}, Void.TYPE);
            return;
        }
        // A missing id throws at bind time with the field named in the message, and the typed
        // lookups also cast to TextView or FrameLayout.
        target.layerTitle = Utils.findRequiredView(source, R.id.view_layer, "field 'layerTitle'");
        target.layerColumn1 = Utils.findRequiredViewAsType(source, R.id.tv_column1, "field 'layerColumn1'", TextView.class);
        target.layerColumn2 = Utils.findRequiredViewAsType(source, R.id.tv_column2, "field 'layerColumn2'", TextView.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'root'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88f1c9bca20abb4214120c7dc16fdd82", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88f1c9bca20abb4214120c7dc16fdd82", new Class[0], Void.TYPE);
            return;
        }
        // The target is captured before super.unbind() so the fields can still be cleared through
        // this local reference.
        T target = this.target;
        super.unbind();
        target.layerTitle = null;
        target.layerColumn1 = null;
        target.layerColumn2 = null;
        target.root = null;
    }
}
