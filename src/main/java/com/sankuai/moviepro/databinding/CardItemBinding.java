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

/**
 * Holds the three views of layout fj found beneath a root. It is built only when all three exist.
 */
public final class CardItemBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ImageView imageView;

    @NonNull
    public APTextView subtitleText;

    @NonNull
    public APTextView titleText;

    @NonNull
    public View rootView;

    /**
     * The order is root, image, title, subtitle. bind() passes c5w as titleText and c6m as
     * subtitleText.
     */
    public CardItemBinding(@NonNull View view, @NonNull ImageView imageView2, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2) {
        Object[] objArr = {view, imageView2, aPTextView, aPTextView2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect claims this method id, the dispatch replaces the body and no field
        // is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14997696)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14997696);
            return;
        }
        this.rootView = view;
        this.imageView = imageView2;
        this.titleText = aPTextView;
        this.subtitleText = aPTextView2;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13584554)) {
            return (CardItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13584554);
        }
        // i follows each lookup so the thrown message names the first missing id. For example, it
        // ends in ":id/c5w" when only the title view is absent.
        int i = R.id.aeh;
        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.aeh);
        if (imageView2 != null) {
            i = R.id.c5w;
            APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.c5w);
            if (aPTextView != null) {
                i = R.id.c6m;
                APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.c6m);
                if (aPTextView2 != null) {
                    return new CardItemBinding(view, imageView2, aPTextView, aPTextView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10604615)) {
            return (CardItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10604615);
        }
        // A null parent fails here with the message "parent" rather than inside the inflater.
        Objects.requireNonNull(viewGroup, "parent");
        // The views are added directly to viewGroup, so the parent becomes the binding root and is
        // the view bind() searches.
        layoutInflater.inflate(R.layout.fj, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
