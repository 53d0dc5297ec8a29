/*
 * Binds a poster item: a poster image, icon, background image, title text, blur view and overlay
 * inside a root ConstraintLayout. bind looks up the six children in a fixed order and builds the
 * binding only when every one is found. inflate creates the layout, optionally adds it to a
 * parent, and then passes the inflated view to bind. getRoot returns the root layout. Each method
 * first checks PatchProxy and returns the dispatched result when a redirect supports the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.blur.RealtimeBlurView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class PosterBlurItemBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RealtimeBlurView blurView;
    @NonNull
    public RoundImageView posterImage;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public RoundImageView backgroundImage;
    @NonNull
    public View overlayView;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public APTextView titleText;

    public PosterBlurItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull RoundImageView posterImage, @NonNull ImageView iconImage, @NonNull RoundImageView backgroundImage, @NonNull APTextView titleText, @NonNull RealtimeBlurView blurView, @NonNull View overlayView) {
        Object[] args = {rootLayout, posterImage, iconImage, backgroundImage, titleText, blurView, overlayView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the redirect is supported, the whole constructor is replaced and the fields stay
        // unassigned.
        if (PatchProxy.isSupport(args, this, redirect, 11938707)) {
            PatchProxy.accessDispatch(args, this, redirect, 11938707);
            return;
        }
        this.rootLayout = rootLayout;
        this.posterImage = posterImage;
        this.iconImage = iconImage;
        this.backgroundImage = backgroundImage;
        this.titleText = titleText;
        this.blurView = blurView;
        this.overlayView = overlayView;
    }

    @NonNull
    public static PosterBlurItemBinding bind(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 1595816)) {
            return (PosterBlurItemBinding) PatchProxy.accessDispatch(args, null, redirect, 1595816);
        }
        // id is reassigned before each lookup so the final exception can name the child that was
        // not found.
        int id = R.id.aei;
        RoundImageView posterImage = (RoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aei);
        if (posterImage != null) {
            id = R.id.aew;
            ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aew);
            if (iconImage != null) {
                id = R.id.af4;
                RoundImageView backgroundImage = (RoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.af4);
                if (backgroundImage != null) {
                    id = R.id.c6x;
                    APTextView titleText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c6x);
                    if (titleText != null) {
                        id = R.id.cv1;
                        RealtimeBlurView blurView = (RealtimeBlurView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv1);
                        if (blurView != null) {
                            id = R.id.cv2;
                            // overlayView is looked up as a plain View with no cast, so its exact
                            // type is not checked.
                            View overlayView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cv2);
                            if (overlayView != null) {
                                // Reached only after all six lookups succeed. The view itself
                                // becomes rootLayout through the ConstraintLayout cast.
                                return new PosterBlurItemBinding((ConstraintLayout) view, posterImage, iconImage, backgroundImage, titleText, blurView, overlayView);
                            }
                        }
                    }
                }
            }
        }
        // Every failed lookup falls through to here with id pointing at the child that returned
        // null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PosterBlurItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is packed as a Byte, 1 for true and 0 for false, so that all arguments fit
        // the Object array given to PatchProxy.
        Object[] args = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 15321380)) {
            return (PosterBlurItemBinding) PatchProxy.accessDispatch(args, null, redirect, 15321380);
        }
        // Passing false makes inflate return the item's own root view while still using the parent
        // for layout parameters, so bind receives that root instead of the parent.
        View view = layoutInflater.inflate(R.layout.ae4, viewGroup, false);
        if (attachToParent) {
            // With attachToParent set, the inflated view is added to the parent here, after
            // inflation, rather than by the inflater.
            viewGroup.addView(view);
        }
        // bind checks the freshly inflated layout for all six required children before returning.
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
