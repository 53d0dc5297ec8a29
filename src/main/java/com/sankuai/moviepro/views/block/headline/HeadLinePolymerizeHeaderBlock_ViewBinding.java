/*
 * Connects four header fields of HeadLinePolymerizeHeaderBlock, an icon, a title, a description
 * and a follow text, to views found by id under a root, through ButterKnife's Utils lookups. Those
 * lookups throw if an id is missing or the wrong type. unbind nulls the same four fields and the
 * target, and it throws on a repeat call.
 */
package com.sankuai.moviepro.views.block.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.CircleImageView;

public class HeadLinePolymerizeHeaderBlock_ViewBinding<T extends HeadLinePolymerizeHeaderBlock> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    /**
     * Must run on the UI thread once the header layout is inflated under view, before the block
     * reads any of the four fields.
     */
    @UiThread
    public HeadLinePolymerizeHeaderBlock_ViewBinding(T target, View view) {
        if (PatchProxy.isSupport(new Object[]{target, view}, this, changeQuickRedirect, false, "1fa8ea1e21b177d9ef2526522e798ab4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, view}, this, changeQuickRedirect, false, "1fa8ea1e21b177d9ef2526522e798ab4");
            return;
        }
        this.target = target;
        // The icon is cast to CircleImageView, so the view with this id in the layout has to be of
        // that class or the lookup throws.
        target.circleImageView = Utils.findRequiredViewAsType(view, R.id.polymerize_header_icon, "field 'circleImageView'", CircleImageView.class);
        target.headerTitle = Utils.findRequiredViewAsType(view, R.id.polymerize_header_title, "field 'headerTitle'", TextView.class);
        target.headerDesc = Utils.findRequiredViewAsType(view, R.id.polymerize_header_desc, "field 'headerDesc'", TextView.class);
        target.headerFollw = Utils.findRequiredViewAsType(view, R.id.polymerize_header_follow, "field 'headerFollw'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb4f314915949095e7efbed977fbf0d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb4f314915949095e7efbed977fbf0d2");
            return;
        }
        // A null target means the bindings were already cleared, and the throw keeps a second
        // unbind from going unnoticed.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The fields are cleared in the same order they were bound; after this, reading any of
        // them from the block returns null.
        target.circleImageView = null;
        target.headerTitle = null;
        target.headerDesc = null;
        target.headerFollw = null;
        this.target = null;
    }
}
