/*
 * Binds a layout inflated directly into a supplied parent and exposes an ImageView, a LinearLayout
 * and an APTextView found inside it. inflate adds the layout's content to parent and then binds
 * parent itself, so the root held here is the parent view rather than a view created for the
 * binding. If any of the three ids is absent, bind throws instead of returning a partial binding.
 * Every method can be redirected through PatchProxy before its body runs.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ImageTextRowBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View rootView;

    @NonNull
    public ImageView imageView;

    @NonNull
    public LinearLayout containerLayout;

    @NonNull
    public APTextView textView;

    public ImageTextRowBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull LinearLayout containerLayout, @NonNull APTextView textView) {
        Object[] objArr = {rootView, imageView, containerLayout, textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11770116)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11770116);
            return;
        }
        // Kept as a plain View because the root is whatever view bind received; no cast to a
        // layout type is made.
        this.rootView = rootView;
        this.imageView = imageView;
        this.containerLayout = containerLayout;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * rootView is never cast, so any View that holds all three ids works, including a parent that
     * the layout's content was inflated into.
     */
    @NonNull
    public static ImageTextRowBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10360470)) {
            return (ImageTextRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10360470);
        }
        // id always holds the id being looked up, so the exception names the first view that was
        // not found.
        int id = R.id.de;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.de);
        if (imageView != null) {
            id = R.id.df;
            LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.df);
            if (containerLayout != null) {
                id = R.id.dg;
                APTextView textView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.dg);
                if (textView != null) {
                    return new ImageTextRowBinding(rootView, imageView, containerLayout, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * parent is required. requireNonNull turns a null parent into a NullPointerException with the
     * message "parent" before anything is inflated. The layout is inflated with parent as its
     * root, which attaches the content to parent, and bind then runs on parent rather than on the
     * view that inflate returns.
     */
    @NonNull
    public static ImageTextRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Object[] objArr = {inflater, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1120108)) {
            return (ImageTextRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1120108);
        }
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.a0s, parent);
        return bind(parent);
    }
}
