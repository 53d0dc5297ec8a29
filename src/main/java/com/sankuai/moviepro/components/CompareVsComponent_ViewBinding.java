/*
 * Wires the ten child views of a CompareVsComponent by id lookups in a source view, and clears
 * them again in unbind. These are the title, the two posters, both figure and unit texts, the
 * poster container and the two figure boxes. The constructor keeps the target, and unbind throws
 * if that target is already gone, so each binding unbinds only once. Both methods first consult
 * PatchProxy; when it reports support, they dispatch their arguments there instead of running the
 * body.
 */
package com.sankuai.moviepro.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.RemoteImageView;

public class CompareVsComponent_ViewBinding<T extends CompareVsComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public CompareVsComponent_ViewBinding(T target, View source) {
        if (!PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "780a61f739fc7255e7211fa908d44011", 4611686018427387904L)) {
            // The target is stored first so that unbind can later clear the same object.
            this.target = target;

            // Every lookup is required and typed. A missing id or a view of another class raises
            // an error naming the quoted field, so the layout must contain all ten ids with these
            // view types.
            target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", RemoteImageView.class);
            target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", RemoteImageView.class);
            target.tvLeftBox = Utils.findRequiredViewAsType(source, R.id.tv_left_box, "field 'tvLeftBox'", TextView.class);
            target.tvLeftUnit = Utils.findRequiredViewAsType(source, R.id.tv_left_unit, "field 'tvLeftUnit'", TextView.class);
            target.tvRightBox = Utils.findRequiredViewAsType(source, R.id.tv_right_box, "field 'tvRightBox'", TextView.class);
            target.tvRightUnit = Utils.findRequiredViewAsType(source, R.id.tv_right_unit, "field 'tvRightUnit'", TextView.class);
            // These three must be bound as well, since setData resizes rlParent and sets margins
            // on both boxes.
            target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
            target.llBoxLeft = Utils.findRequiredViewAsType(source, R.id.ll_box_left, "field 'llBoxLeft'", LinearLayout.class);
            target.llBoxRight = Utils.findRequiredViewAsType(source, R.id.ll_box_right, "field 'llBoxRight'", LinearLayout.class);
        } else {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "780a61f739fc7255e7211fa908d44011");
        }
    }

    @CallSuper
    @Override
    public void unbind() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee58dd0f11881c82c78f1e5c8c6c9036", 4611686018427387904L)) {
            T target = this.target;
            // Calling unbind a second time reaches here with null and throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Every bound field is reset, so the component drops its references to the child
            // views; a later setData on that component would then throw on these nulls.
            target.tvTitle = null;
            target.ivLeft = null;
            target.ivRight = null;
            target.tvLeftBox = null;
            target.tvLeftUnit = null;
            target.tvRightBox = null;
            target.tvRightUnit = null;
            target.rlParent = null;
            target.llBoxLeft = null;
            target.llBoxRight = null;

            this.target = null;
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee58dd0f11881c82c78f1e5c8c6c9036");
        }
    }
}
