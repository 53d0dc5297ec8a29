/*
 * Holds typed references to a ConstraintLayout root inflated from R.layout.aat and its six
 * required children: an ImageView, a ProgressBar and four APTextView fields. inflate builds the
 * tree and passes it to bind, which resolves each child by id and calls the constructor; a missing
 * child ends in an exception naming it. The constructor, bind and inflate each first give
 * PatchProxy the chance to take over the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class LoadingItemBinding implements ViewBinding {
    /**
     * Static hook shared by the constructor, bind and inflate, each passing its own fixed numeric
     * key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView actionText;
    @NonNull
    public APTextView detailText;
    @NonNull
    public APTextView hintText;
    @NonNull
    public ImageView loadingImage;
    @NonNull
    public APTextView messageText;
    /**
     * The view given to bind, cast to ConstraintLayout, and what getRoot returns.
     */
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public ProgressBar progressBar;

    public LoadingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingImage, @NonNull ProgressBar progressBar, @NonNull APTextView messageText, @NonNull APTextView detailText, @NonNull APTextView actionText, @NonNull APTextView hintText) {
        Object[] objArr = {rootView, loadingImage, progressBar, messageText, detailText, actionText, hintText};
        ChangeQuickRedirect changeQuickRedirect = LoadingItemBinding.changeQuickRedirect;
        // If dispatched, the constructor returns before storing any view.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 3756472)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 3756472);
            return;
        }
        this.rootView = rootView;
        this.loadingImage = loadingImage;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.detailText = detailText;
        this.actionText = actionText;
        this.hintText = hintText;
    }

    @NonNull
    public static LoadingItemBinding bind(@NonNull View view) {
        String resourceName;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = LoadingItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 13140183)) {
            return (LoadingItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 13140183);
        }
        // id tracks the view being looked up so a missing one can be named in the error
        int id = R.id.afi;
        // Looked up in field order from loadingImage to hintText; if, say, progressBar is missing,
        // id is left at R.id.b6p and the error names that.
        ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(view, R.id.afi);
        if (loadingImage != null) {
            id = R.id.b6p;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.b6p);
            if (progressBar != null) {
                id = R.id.bx0;
                APTextView messageText = (APTextView) ViewBindings.findChildViewById(view, R.id.bx0);
                if (messageText != null) {
                    id = R.id.c3n;
                    APTextView detailText = (APTextView) ViewBindings.findChildViewById(view, R.id.c3n);
                    if (detailText != null) {
                        id = R.id.c5n;
                        APTextView actionText = (APTextView) ViewBindings.findChildViewById(view, R.id.c5n);
                        if (actionText != null) {
                            id = R.id.c7g;
                            APTextView hintText = (APTextView) ViewBindings.findChildViewById(view, R.id.c7g);
                            if (hintText != null) {
                                // The cast happens only after all six children exist, so a root of
                                // another type throws ClassCastException here instead of the
                                // missing-view error.
                                return new LoadingItemBinding((ConstraintLayout) view, loadingImage, progressBar, messageText, detailText, actionText, hintText);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the last id tried into text for
        // the message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static LoadingItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent travels boxed as a Byte, 1 or 0, inside the argument array.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = LoadingItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 12771015)) {
            return (LoadingItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 12771015);
        }
        // Passing viewGroup with attach false lets its layout params be applied to the new root
        // without adding it; a null viewGroup skips that.
        View inflate = layoutInflater.inflate(R.layout.aat, viewGroup, false);
        // Adding happens before bind, so true with a null viewGroup throws NullPointerException,
        // and a view that then fails bind is already in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
