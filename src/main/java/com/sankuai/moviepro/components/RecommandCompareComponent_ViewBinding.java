/*
 * Connects a RecommandCompareComponent to the views in its layout and later releases them. The
 * constructor finds each required child of source by its ComponentResources.Id and writes it into
 * the matching field of target, and unbind sets the same fields back to null, so a field added to
 * one method needs adding to the other. Each method first offers the call to PatchProxy, and a
 * supported ChangeQuickRedirect then runs in place of the body.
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

public class RecommandCompareComponent_ViewBinding<T extends RecommandCompareComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; null here means the bindings were already
     * released.
     */
    public T target;

    @UiThread
    public RecommandCompareComponent_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When this check passes, the dispatched handler replaces the whole constructor, so target
        // is not stored and no view is bound.
        if (PatchProxy.isSupport(args, this, redirect, false, "5eed3ab4ce922ba403fcb8337cd732bd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5eed3ab4ce922ba403fcb8337cd732bd");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException when source has no view with this id
        // or the view is not of the given class; the quoted field name goes into that message.
        target.tvTitle = Utils.findRequiredViewAsType(source, ComponentResources.Id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, ComponentResources.Id.iv_left, "field 'ivLeft'", RemoteImageView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, ComponentResources.Id.iv_right, "field 'ivRight'", RemoteImageView.class);
        target.tvLeftBox = Utils.findRequiredViewAsType(source, ComponentResources.Id.tv_left_box, "field 'tvLeftBox'", TextView.class);
        target.tvLeftUnit = Utils.findRequiredViewAsType(source, ComponentResources.Id.tv_left_unit, "field 'tvLeftUnit'", TextView.class);
        target.tvRightBox = Utils.findRequiredViewAsType(source, ComponentResources.Id.tv_right_box, "field 'tvRightBox'", TextView.class);
        target.tvRightUnit = Utils.findRequiredViewAsType(source, ComponentResources.Id.tv_right_unit, "field 'tvRightUnit'", TextView.class);
        target.rlParent = Utils.findRequiredViewAsType(source, ComponentResources.Id.rl_parent, "field 'rlParent'", RelativeLayout.class);
        target.llBoxLeft = Utils.findRequiredViewAsType(source, ComponentResources.Id.ll_box_left, "field 'llBoxLeft'", LinearLayout.class);
        target.llBoxRight = Utils.findRequiredViewAsType(source, ComponentResources.Id.ll_box_right, "field 'llBoxRight'", LinearLayout.class);
        // The divider is bound with findRequiredView and no class, so the field receives a plain
        // View.
        target.bottomLine = Utils.findRequiredView(source, ComponentResources.Id.line, "field 'bottomLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "32e979d7489ea1bc151711c94f393ea8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "32e979d7489ea1bc151711c94f393ea8");
            return;
        }
        T target = this.target;
        // A second unbind, or one after a patched constructor that never stored target, fails
        // here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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
        target.bottomLine = null;
        // Cleared last so the null check above rejects any later call.
        this.target = null;
    }
}
