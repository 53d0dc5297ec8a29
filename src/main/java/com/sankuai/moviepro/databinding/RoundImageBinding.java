/*
 * Binds layout R.layout.ej by inflating it straight into a caller-supplied parent, so the
 * binding's root is that parent rather than a view of its own. inflate adds the layout's views to
 * the given ViewGroup and then binds the parent. bind looks up a RoundImageView and a LinearLayout
 * inside it by id and throws NullPointerException naming the first one missing. getRoot returns
 * whatever View was bound.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

import java.util.Objects;

public final class RoundImageBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View rootView;
    /**
     * Found by R.id.i3 and checked first in bind.
     */
    @NonNull
    public RoundImageView aaiv;
    /**
     * Found by R.id.sn as a descendant, so it is not rootView, even when inflate supplied the
     * root.
     */
    @NonNull
    public LinearLayout llRoot;

    public RoundImageBinding(@NonNull View rootView, @NonNull RoundImageView aaiv,
            @NonNull LinearLayout llRoot) {
        Object[] objArr = {rootView, aaiv, llRoot};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13250379)) {
            // On a redirect the constructor returns early and all three fields stay null.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13250379);
            return;
        }
        this.rootView = rootView;
        this.aaiv = aaiv;
        this.llRoot = llRoot;
    }

    @NonNull
    public static RoundImageBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3655191)) {
            return (RoundImageBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3655191);
        }
        // view is never cast, so any View works as the root. Lookups run aaiv then llRoot, and id
        // names the first one missing.
        int id = R.id.i3;
        RoundImageView aaiv = (RoundImageView) ViewBindings.findChildViewById(view, R.id.i3);
        if (aaiv != null) {
            id = R.id.sn;
            LinearLayout llRoot = (LinearLayout) ViewBindings.findChildViewById(view, R.id.sn);
            if (llRoot != null) {
                // rootView is the view passed in. When called from inflate, it is the parent
                // ViewGroup.
                return new RoundImageBinding(view, aaiv, llRoot);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RoundImageBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14896309)) {
            return (RoundImageBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14896309);
        }
        // A null parent fails immediately with a NullPointerException whose message is parent,
        // before anything is inflated.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null root and no attach flag, inflate adds the inflated views to viewGroup.
        // That is why bind runs on viewGroup itself and not on a returned child.
        layoutInflater.inflate(R.layout.ej, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns a plain View, because the root is whatever bind received, including a parent
        // ViewGroup.
        return this.rootView;
    }
}
