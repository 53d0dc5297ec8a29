/*
 * Binds a LinearLayout row holding a title TextView, an ImageView and a subtitle TextView. There
 * is no inflate here: bind is given a view already in the hierarchy, as HomeFragmentBinding does
 * for its included bar. bind returns a binding with all three children or throws.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class IncludedBarBinding implements ViewBinding {
    /**
     * Consulted through PatchProxy by the constructor and bind before their own bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public LinearLayout containerLayout;

    @NonNull
    public ImageView iconView;

    @NonNull
    public TextView subtitleView;

    @NonNull
    public TextView titleView;

    /**
     * When built by bind, rootView and containerLayout are the same LinearLayout.
     */
    public IncludedBarBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull ImageView iconView, @NonNull TextView subtitleView, @NonNull LinearLayout containerLayout) {
        Object[] objArr = {rootView, titleView, iconView, subtitleView, containerLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5651299)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5651299);
            return;
        }
        this.rootView = rootView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.containerLayout = containerLayout;
    }

    @NonNull
    public static IncludedBarBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2514365)) {
            return (IncludedBarBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2514365);
        }
        // id always holds the id looked up last, so the exception names the first view that was
        // absent. Later ids are not checked.
        int id = R.id.ba2;
        TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ba2);
        if (titleView != null) {
            id = R.id.bj9;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bj9);
            if (iconView != null) {
                id = R.id.bj_;
                TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, R.id.bj_);
                if (subtitleView != null) {
                    // No lookup is made here; the container is the root view itself, cast once
                    // more.
                    LinearLayout containerLayout = (LinearLayout) rootView;
                    return new IncludedBarBinding((LinearLayout) rootView, titleView, iconView, subtitleView, containerLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
