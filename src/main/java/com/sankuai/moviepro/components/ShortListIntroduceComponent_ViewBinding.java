/*
 * Binds the five views a ShortListIntroduceComponent reads from its layout and releases them on
 * unbind. The constructor finds each child of source by ComponentResources.Id and writes it into
 * target, and unbind nulls the same fields. When PatchProxy supports the call, a patch handler
 * runs in place of either body.
 */
package com.sankuai.moviepro.components;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionedRecyclerView;

public class ShortListIntroduceComponent_ViewBinding<T extends ShortListIntroduceComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public ShortListIntroduceComponent_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "506fb721fe56690ed43e5882f5d4d8a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "506fb721fe56690ed43e5882f5d4d8a6");
            return;
        }
        this.target = target;
        // Each lookup throws IllegalStateException when its id is absent from source, so a layout
        // missing any of these five children fails construction.
        target.tvTitle = Utils.findRequiredViewAsType(source, ComponentResources.Id.component_tv_title, "field 'tvTitle'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, ComponentResources.Id.component_tv_all, "field 'tvAll'", TextView.class);
        target.tvShortInfo = Utils.findRequiredViewAsType(source, ComponentResources.Id.component_tv_short_info, "field 'tvShortInfo'", TextView.class);
        // The list must be a PinnedSectionedRecyclerView in the layout; any other class at this id
        // makes the lookup throw.
        target.rcvIntroduce = Utils.findRequiredViewAsType(source, ComponentResources.Id.component_intro_list, "field 'rcvIntroduce'", PinnedSectionedRecyclerView.class);
        target.mLlHeader = Utils.findRequiredViewAsType(source, ComponentResources.Id.ll_header, "field 'mLlHeader'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "cbe4e6d4803e097a4412ecf1bd9e109b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "cbe4e6d4803e097a4412ecf1bd9e109b");
            return;
        }
        T target = this.target;
        // Throws on a repeat call because the first call nulls this.target at its end.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTitle = null;
        target.tvAll = null;
        target.tvShortInfo = null;
        target.rcvIntroduce = null;
        target.mLlHeader = null;
        this.target = null;
    }
}
