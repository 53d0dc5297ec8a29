/*
 * Wraps a RelativeLayout root and its single required Button, found under R.id.l7, into one
 * binding object; bind is the only factory and throws when the button is absent.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class ButtonBarBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public Button actionButton;

    public ButtonBarBinding(@NonNull RelativeLayout rootView, @NonNull Button actionButton) {
        Object[] params = {rootView, actionButton};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 8316092)) {
            PatchProxy.accessDispatch(params, this, redirect, 8316092);
            return;
        }
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View view) {
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A true result from PatchProxy.isSupport returns accessDispatch's result in place of the
        // lookup below.
        if (PatchProxy.isSupport(params, null, redirect, 1082840)) {
            return (ButtonBarBinding) PatchProxy.accessDispatch(params, null, redirect, 1082840);
        }
        // findChildViewById searches the children of view, so the root itself is never matched
        // against R.id.l7.
        Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.l7);
        if (actionButton != null) {
            // The root is cast only after the button is found, so a root that is not a
            // RelativeLayout raises ClassCastException only on this path.
            return new ButtonBarBinding((RelativeLayout) view, actionButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.l7)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
