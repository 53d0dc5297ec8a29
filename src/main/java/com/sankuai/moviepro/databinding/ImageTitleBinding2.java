/*
 * Binds a layout holding an image view and a title text view to typed fields, so callers reach
 * both children without looking them up. inflate adds the layout's views straight into the given
 * parent and then binds that parent, so the parent itself becomes the root. bind can also be used
 * alone on a view that already holds both children. The constructor and each static method first
 * let PatchProxy take the call over; only when it declines does the local body run.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ImageTitleBinding2 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatImageView image;
    @NonNull
    public View root;
    @NonNull
    public APTextView titleText;

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }

    /**
     * Only stores the three views and checks nothing, so missing children are caught in bind and
     * not here.
     */
    public ImageTitleBinding2(@NonNull View root, @NonNull AppCompatImageView image, @NonNull APTextView titleText) {
        Object[] objArr = {root, image, titleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2380849)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2380849);
            return;
        }
        this.root = root;
        this.image = image;
        this.titleText = titleText;
    }

    @NonNull
    public static ImageTitleBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1808622)) {
            return (ImageTitleBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1808622);
        }
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // any inflation, because the views are inflated into viewGroup and viewGroup is then the
        // view that bind searches.
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.aef, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    public static ImageTitleBinding2 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1780965)) {
            return (ImageTitleBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1780965);
        }
        // id tracks the lookup in progress: if the image is absent the exception names R.id.afq,
        // and if only the title is absent it names R.id.tv_title.
        int id = R.id.afq;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.afq);
        if (image != null) {
            id = R.id.tv_title;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (titleText != null) {
                return new ImageTitleBinding2(view, image, titleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
