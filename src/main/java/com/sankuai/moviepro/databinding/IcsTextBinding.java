/*
 * Binds a layout whose required TextView, ImageView and IcsLinearLayout are attached straight to a
 * caller-given parent rather than kept under their own root. inflate adds the layout's views to
 * that parent and then calls bind on the parent, so the parent becomes the binding's root. bind
 * looks children up in a fixed order and throws NullPointerException naming the first id it cannot
 * find. Each method first checks PatchProxy.isSupport and returns PatchProxy.accessDispatch's
 * result instead when it reports support.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.IcsLinearLayout;

import java.util.Objects;

public final class IcsTextBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView image;
    @NonNull
    public IcsLinearLayout listView;
    /**
     * Whatever View bind was given; through inflate this is the parent ViewGroup, not a view from
     * the layout itself.
     */
    @NonNull
    public View view;
    @NonNull
    public TextView weight;

    @Override
    @NonNull
    public View getRoot() {
        return view;
    }

    public IcsTextBinding(@NonNull View view, @NonNull TextView weight, @NonNull ImageView image, @NonNull IcsLinearLayout listView) {
        Object[] objArr = {view, weight, image, listView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport accepts the call, accessDispatch runs in its place and the
        // fields below stay unassigned by this constructor.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4818769)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4818769);
            return;
        }
        this.view = view;
        this.weight = weight;
        this.image = image;
        this.listView = listView;
    }

    @NonNull
    public static IcsTextBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14799521)) {
            return (IcsTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14799521);
        }
        // The parent is required because the two-argument inflate attaches to it and bind then
        // searches it; a null parent fails here with the message "parent".
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null root the two-argument LayoutInflater.inflate attaches the inflated views
        // to viewGroup, so its return value is not needed.
        layoutInflater.inflate(R.layout.a0w, viewGroup);
        // bind searches viewGroup, which now holds the inflated views, for the three ids.
        return bind(viewGroup);
    }

    @NonNull
    public static IcsTextBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8328070)) {
            return (IcsTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8328070);
        }
        int id = R.id.cgs;
        // Lookups run cgs, ac9, ba_; id always holds the one being tried, so the exception below
        // names the first one absent and skips the rest.
        TextView weight = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (weight != null) {
            id = R.id.ac9;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = R.id.ba_;
                IcsLinearLayout listView = (IcsLinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (listView != null) {
                    // rootView is stored without a cast, so any View type is accepted as the root.
                    return new IcsTextBinding(rootView, weight, image, listView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
