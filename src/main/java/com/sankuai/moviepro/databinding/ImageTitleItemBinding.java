/*
 * Binds a layout of one image and two text views to typed fields. inflate adds R.layout.a8i to the
 * given parent and then binds the parent, so the parent becomes the root that getRoot returns.
 * bind can also be called directly on any view that holds the three ids below it. The constructor,
 * bind and inflate each offer their arguments to PatchProxy first and return its dispatch result
 * when isSupport answers true.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ImageTitleItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View rootView;
    @NonNull
    public ImageView iconView;
    @NonNull
    public APTextView labelView;
    @NonNull
    public APTextView titleView;

    public ImageTitleItemBinding(@NonNull View rootView, @NonNull ImageView iconView, @NonNull APTextView labelView, @NonNull APTextView titleView) {
        Object[] objArr = {rootView, iconView, labelView, titleView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13658778)) {
            // Returns before the assignments below, leaving all four fields null.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13658778);
            return;
        }
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelView = labelView;
        this.titleView = titleView;
    }

    /**
     * Checks R.id.aer, R.id.c6d and R.id.tv_title in that order. The first absent one, held in id,
     * is named in the thrown NullPointerException.
     */
    @NonNull
    public static ImageTitleItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12569913)) {
            return (ImageTitleItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12569913);
        }
        int id = R.id.aer;
        // Lookups search below view, never view itself. A found view of another class throws
        // ClassCastException at this cast.
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, R.id.aer);
        if (iconView != null) {
            id = R.id.c6d;
            APTextView labelView = (APTextView) ViewBindings.findChildViewById(view, R.id.c6d);
            if (labelView != null) {
                id = R.id.tv_title;
                APTextView titleView = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                if (titleView != null) {
                    return new ImageTitleItemBinding(view, iconView, labelView, titleView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ImageTitleItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1628201)) {
            return (ImageTitleItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1628201);
        }
        // A null parent fails here with the message parent, before the inflater runs.
        Objects.requireNonNull(viewGroup, "parent");
        // Attaches the inflated views to viewGroup, which bind then searches. If viewGroup already
        // holds a child with R.id.aer, R.id.c6d or R.id.tv_title, that child can be bound instead.
        layoutInflater.inflate(R.layout.a8i, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
