/*
 * Binds the single tip TextView of a TopTipComponent and releases it. The constructor looks up
 * ComponentResources.Id.tv_tip in source and stores it in target.tvTip, and unbind clears it.
 * ButterKnife.bind in TopTipComponent.initView creates this binding, so tvTip is usable only after
 * that call.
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

public class TopTipComponent_ViewBinding<T extends TopTipComponent> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public T target;

    @UiThread
    public TopTipComponent_ViewBinding(T target, View source) {
        Object[] args = {target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e4bce4180757dcdb6dceb3656a39ab66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e4bce4180757dcdb6dceb3656a39ab66");
            return;
        }
        this.target = target;
        // Throws IllegalStateException if the inflated layout lacks a TextView at this id.
        target.tvTip = Utils.findRequiredViewAsType(source, ComponentResources.Id.tv_tip, "field 'tvTip'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "16367a86984791975b60e4bf72cebd18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "16367a86984791975b60e4bf72cebd18");
            return;
        }
        T target = this.target;
        // Calling unbind twice fails here, since the first call nulls this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvTip = null;
        this.target = null;
    }
}
