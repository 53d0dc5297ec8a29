/*
 * Binds a title block whose four views (two title texts, an icon and a subtitle) are found by ID.
 * Unlike the other holders, inflate adds R.layout.fk's views straight into the given parent and
 * then binds that parent. rootView is therefore whatever view bind receives, stored as a plain
 * View with no cast, and the lookups search under it. Each method first lets PatchProxy handle the
 * call through the static changeQuickRedirect.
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

public final class TitleItemBinding2 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public APTextView subtitleText;
    /**
     * Typed as View because bind stores the given view without a cast; after inflate it is the
     * parent ViewGroup, not a view from the layout.
     */
    @NonNull
    public View rootView;
    @NonNull
    public APTextView tvHotMoreTitle;
    @NonNull
    public APTextView tvTitlePopular;

    public TitleItemBinding2(@NonNull View rootView, @NonNull APTextView tvTitlePopular, @NonNull ImageView iconImage, @NonNull APTextView subtitleText, @NonNull APTextView tvHotMoreTitle) {
        Object[] args = {rootView, tvTitlePopular, iconImage, subtitleText, tvHotMoreTitle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 9468757)) {
            PatchProxy.accessDispatch(args, this, redirect, 9468757);
            return;
        }
        this.rootView = rootView;
        this.tvTitlePopular = tvTitlePopular;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.tvHotMoreTitle = tvHotMoreTitle;
    }

    @NonNull
    public static TitleItemBinding2 bind(@NonNull View view) {
        // id is assigned only on the failure branches; the success path returns before reading it.
        int id;
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 12652303)) {
            return (TitleItemBinding2) PatchProxy.accessDispatch(args, null, redirect, 12652303);
        }
        // Lookups run in the order content_title, ac9, bjp, blh, and the first null decides id.
        // Example: if content_title and ac9 resolve but bjp does not, id is R.id.bjp and blh is
        // never looked up.
        APTextView tvTitlePopular = (APTextView) ViewBindings.findChildViewById(view, R.id.content_title);
        if (tvTitlePopular != null) {
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ac9);
            if (iconImage != null) {
                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bjp);
                if (subtitleText != null) {
                    APTextView tvHotMoreTitle = (APTextView) ViewBindings.findChildViewById(view, R.id.blh);
                    if (tvHotMoreTitle != null) {
                        // No cast is applied to view, so any View type is accepted as the root.
                        return new TitleItemBinding2(view, tvTitlePopular, iconImage, subtitleText, tvHotMoreTitle);
                    }
                    id = R.id.blh;
                } else {
                    id = R.id.bjp;
                }
            } else {
                id = R.id.ac9;
            }
        } else {
            id = R.id.content_title;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static TitleItemBinding2 inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] args = {layoutInflater, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 8406048)) {
            return (TitleItemBinding2) PatchProxy.accessDispatch(args, null, redirect, 8406048);
        }
        // A null parent is rejected with a NullPointerException whose message is "parent", before
        // anything is inflated.
        if (viewGroup == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to viewGroup, so nothing has to
        // be added afterward.
        layoutInflater.inflate(R.layout.fk, viewGroup);
        // bind receives viewGroup, not the inflated content, so getRoot on the result returns the
        // parent that was passed in.
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
