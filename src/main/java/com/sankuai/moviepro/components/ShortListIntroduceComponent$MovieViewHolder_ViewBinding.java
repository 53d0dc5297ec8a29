/*
 * Wires a MovieViewHolder to the six views of its movie cell and later releases them. The
 * constructor looks up each view by id inside the source view and stores it in the matching holder
 * field. unbind nulls those same fields and then drops the target, so it can succeed once per
 * construction.
 */
package com.sankuai.moviepro.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class ShortListIntroduceComponent$MovieViewHolder_ViewBinding<T extends ShortListIntroduceComponent.MovieViewHolder> implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public ShortListIntroduceComponent$MovieViewHolder_ViewBinding(T target, View source) {
        // When PatchProxy reports a patch for this constructor, the call is handed to it, and no
        // field is bound.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect,
                false, "83952e47ab1d0a1ba4f53ef95909cda0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source},
                    this, changeQuickRedirect, false, "83952e47ab1d0a1ba4f53ef95909cda0");
            return;
        }

        this.target = target;

        // Each lookup throws if the id is absent or the view has another type; the quoted field
        // name labels that failure.
        target.tvName = Utils.findRequiredViewAsType(source, ComponentResources.Id.component_tv_name, "field 'tvName'", TextView.class);
        target.tvBottomDesc = Utils.findRequiredViewAsType(source, ComponentResources.Id.component_tv_bottom_desc, "field 'tvBottomDesc'", TextView.class);
        target.tvBottomDesc2 = Utils.findRequiredViewAsType(source, ComponentResources.Id.component_tv_bottom_desc2, "field 'tvBottomDesc2'", TextView.class);
        target.tvTopDesc = Utils.findRequiredViewAsType(source, ComponentResources.Id.component_tv_top_desc, "field 'tvTopDesc'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, ComponentResources.Id.component_iv_img, "field 'ivImg'", RemoteImageView.class);
        target.tag_text_view = Utils.findRequiredViewAsType(source, ComponentResources.Id.tag_text_view, "field 'tag_text_view'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect,
                false, "61ef37667fa964815e1dff7a8bd1fbc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{},
                    this, changeQuickRedirect, false, "61ef37667fa964815e1dff7a8bd1fbc0");
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvName = null;
        target.tvBottomDesc = null;
        target.tvBottomDesc2 = null;
        target.tvTopDesc = null;
        target.ivImg = null;
        target.tag_text_view = null;

        // Nulling target is what marks this binding as spent for the check above.
        this.target = null;
    }
}
