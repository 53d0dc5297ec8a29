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

/**
 * Binding whose root is the container it was bound to, kept as a plain View. Through inflate that
 * container is the parent.
 */
public final class IcsTextBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView image;
    @NonNull
    public IcsLinearLayout listView;
    @NonNull
    public View view;
    @NonNull
    public TextView weight;

    @Override
    @NonNull
    public View getRoot() {
        return view;
    }

    /**
     * Parameter order is root, cgs text, ac9 image, ba_ list, which differs from the order the
     * fields are declared in.
     */
    public IcsTextBinding(@NonNull View view2, @NonNull TextView textView, @NonNull ImageView imageView, @NonNull IcsLinearLayout icsLinearLayout) {
        Object[] objArr = {view2, textView, imageView, icsLinearLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4818769)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4818769);
            return;
        }
        this.view = view2;
        this.weight = textView;
        this.image = imageView;
        this.listView = icsLinearLayout;
    }

    @NonNull
    public static IcsTextBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14799521)) {
            return (IcsTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14799521);
        }
        // Inflating into the parent requires one. Null fails here with the message "parent".
        Objects.requireNonNull(viewGroup, "parent");
        // The inflated views join viewGroup, so bind searches viewGroup, which also becomes the
        // binding's root.
        layoutInflater.inflate(R.layout.a0w, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    public static IcsTextBinding bind(@NonNull View view2) {
        Object[] objArr = {view2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8328070)) {
            return (IcsTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8328070);
        }
        // cgs, ac9 and ba_ are checked in turn, and the failure message names the first absent id.
        int i = R.id.cgs;
        TextView textView = (TextView) ViewBindings.findChildViewById(view2, i);
        if (textView != null) {
            i = R.id.ac9;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view2, i);
            if (imageView != null) {
                i = R.id.ba_;
                IcsLinearLayout icsLinearLayout = (IcsLinearLayout) ViewBindings.findChildViewById(view2, i);
                if (icsLinearLayout != null) {
                    return new IcsTextBinding(view2, textView, imageView, icsLinearLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }
}
