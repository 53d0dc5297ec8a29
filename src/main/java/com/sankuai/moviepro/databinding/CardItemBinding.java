/*
 * Holds typed references to one ImageView and two APTextView children found under a root view, so
 * callers reach them without repeated lookups. bind resolves each child by id in a fixed order and
 * throws a NullPointerException naming the first absent id. inflate attaches the layout to a
 * required parent and then binds against that parent, so the parent itself becomes the root. The
 * constructor and every method first ask PatchProxy whether the shared static changeQuickRedirect
 * takes over the call, and run their own body only when it does not.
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

public final class CardItemBinding implements ViewBinding {

    /**
     * Shared by every instance and method; each method copies it into a local and passes it to
     * PatchProxy with its arguments and its own constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ImageView imageView;

    @NonNull
    public APTextView subtitleText;

    @NonNull
    public APTextView titleText;

    @NonNull
    public View rootView;

    public CardItemBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull APTextView titleText, @NonNull APTextView subtitleText) {
        Object[] objArr = {rootView, imageView, titleText, subtitleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call goes to accessDispatch and the field
        // assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14997696)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14997696);
            return;
        }
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13584554)) {
            return (CardItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13584554);
        }
        // id follows each lookup so the thrown message names the first missing id. For example, it
        // ends in ":id/c5w" when only the title view is absent.
        int id = R.id.aeh;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.aeh);
        if (imageView != null) {
            id = R.id.c5w;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c5w);
            if (titleText != null) {
                id = R.id.c6m;
                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c6m);
                if (subtitleText != null) {
                    // The root is stored without a cast, so a View of any type can serve as root.
                    return new CardItemBinding(view, imageView, titleText, subtitleText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10604615)) {
            return (CardItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10604615);
        }
        // A null parent fails here with a NullPointerException whose message is "parent", before
        // anything is inflated.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the layout to viewGroup, so bind searches the parent
        // and the returned binding's root is viewGroup itself.
        layoutInflater.inflate(R.layout.fj, viewGroup);
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
