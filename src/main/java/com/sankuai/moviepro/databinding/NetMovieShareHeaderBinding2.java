/*
 * Binds a ConstraintLayout root and four required children, found at R.id.jq, a80, bpk and bq7,
 * into typed fields; the root is also exposed as headerLayout. bind is the only factory here and
 * throws a NullPointerException naming the first missing id. The constructor and bind first
 * consult PatchProxy with the shared static changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class NetMovieShareHeaderBinding2 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView nameText;
    /**
     * Never looked up by id; bind fills it with the root view itself.
     */
    @NonNull
    public ConstraintLayout headerLayout;
    @NonNull
    public APTextView infoText;
    @NonNull
    public LinearLayout tagLayout;
    @NonNull
    public ImageView logoImage;

    public NetMovieShareHeaderBinding2(@NonNull ConstraintLayout rootView, @NonNull APTextView nameText, @NonNull ConstraintLayout headerLayout, @NonNull APTextView infoText, @NonNull LinearLayout tagLayout, @NonNull ImageView logoImage) {
        Object[] params = {rootView, nameText, headerLayout, infoText, tagLayout, logoImage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A true PatchProxy.isSupport hands construction to accessDispatch and leaves every field
        // null.
        if (PatchProxy.isSupport(params, this, redirect, 6416388)) {
            PatchProxy.accessDispatch(params, this, redirect, 6416388);
            return;
        }
        this.rootView = rootView;
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.infoText = infoText;
        this.tagLayout = tagLayout;
        this.logoImage = logoImage;
    }

    @NonNull
    public static NetMovieShareHeaderBinding2 bind(@NonNull View view) {
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 11013654)) {
            return (NetMovieShareHeaderBinding2) PatchProxy.accessDispatch(params, null, redirect, 11013654);
        }
        // missingId starts at R.id.jq and moves forward before each lookup; e.g. if jq and a80 are
        // found but bpk is not, the message names R.id.bpk.
        int missingId = R.id.jq;
        APTextView nameText = (APTextView) ViewBindings.findChildViewById(view, R.id.jq);
        if (nameText != null) {
            // The root is cast only after R.id.jq is found, so a root that is not a
            // ConstraintLayout and lacks jq reports the missing id rather than a
            // ClassCastException.
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = R.id.a80;
            APTextView infoText = (APTextView) ViewBindings.findChildViewById(view, R.id.a80);
            if (infoText != null) {
                missingId = R.id.bpk;
                LinearLayout tagLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bpk);
                if (tagLayout != null) {
                    missingId = R.id.bq7;
                    ImageView logoImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bq7);
                    if (logoImage != null) {
                        // root fills both rootView and headerLayout.
                        return new NetMovieShareHeaderBinding2(root, nameText, root, infoText, tagLayout, logoImage);
                    }
                }
            }
        }
        // getResourceName turns missingId into its package-qualified resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
