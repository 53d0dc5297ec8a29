/*
 * Wraps an item layout rooted at a ConstraintLayout. It gives typed access to a content area, two
 * images, a title, a footer, and a nested ImageGridCardBinding for the child with R.id.a9j. There
 * is no inflate here, so the caller must already have the view tree and pass it to bind. bind
 * looks up each child in order, throwing for the first id it cannot find. When a PatchProxy
 * replacement is registered, it takes over the constructor or bind.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ItemTitleBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout footerLayout;
    @NonNull
    public ConstraintLayout rootLayout;

    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public APTextView titleText;
    /**
     * A nested binding over the R.id.a9j child, created in bind through ImageGridCardBinding.bind.
     * That child's own views are reached through it.
     */
    @NonNull
    public ImageGridCardBinding headerBinding;
    @NonNull
    public ImageView avatarImage;
    @NonNull
    public ImageView coverImage;

    /**
     * The parameter order differs from the field declaration order, and bind passes its arguments
     * in this order.
     */
    public ItemTitleBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageGridCardBinding headerBinding,
            @NonNull ImageView avatarImage,
            @NonNull ImageView coverImage,
            @NonNull APTextView titleText,
            @NonNull ConstraintLayout footerLayout) {
        Object[] objArr = {rootLayout, contentLayout, headerBinding, avatarImage, coverImage, titleText, footerLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4871508)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4871508);
            return;
        }
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.headerBinding = headerBinding;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    /**
     * Apart from the public constructor, this is the only way to obtain an instance.
     */
    @NonNull
    public static ItemTitleBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2042470)) {
            return (ItemTitleBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2042470);
        }
        // id is updated before each lookup, so the exception at the end names the first id that was
        // not found. Ids after it are never checked.
        int id = R.id.sn;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.sn);
        if (contentLayout != null) {
            id = R.id.a9j;
            View headerView = ViewBindings.findChildViewById(view, R.id.a9j);
            if (headerView != null) {
                // Created before avatarImage is looked up, so an exception from
                // ImageGridCardBinding.bind ends this method before R.id.afs is checked.
                ImageGridCardBinding headerBinding = ImageGridCardBinding.bind(headerView);
                id = R.id.afs;
                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R.id.afs);
                if (avatarImage != null) {
                    id = R.id.ave;
                    ImageView coverImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ave);
                    if (coverImage != null) {
                        id = R.id.title;
                        APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (titleText != null) {
                            id = R.id.bpz;
                            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bpz);
                            if (footerLayout != null) {
                                // view is cast only after all six lookups succeed. A root that is
                                // not a ConstraintLayout then throws ClassCastException instead of
                                // the missing-view error.
                                return new ItemTitleBinding((ConstraintLayout) view, contentLayout, headerBinding, avatarImage, coverImage, titleText, footerLayout);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
