/*
 * Holds direct references to the nine required child views of one layout whose root is a
 * ConstraintLayout, so callers can reach them without repeated lookups. inflate builds the view
 * tree, optionally attaches it to a parent, and passes the root to bind. bind can also be called
 * directly on a root that was already inflated. bind resolves each child by id in a fixed order,
 * then either builds the binding from all of them or throws an exception naming the first id it
 * could not find. Each method first asks PatchProxy whether it should redirect the call, and if so
 * returns that result without running its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ConstraintTextGridBinding implements ViewBinding {
    /**
     * Static hook read at the start of every method and passed, with that method's argument array,
     * to PatchProxy.isSupport. When isSupport returns true, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public AppCompatImageView leftImage;
    @NonNull
    public AppCompatImageView rightImage;
    @NonNull
    public APTextView titleView;
    @NonNull
    public APTextView subtitleView;
    @NonNull
    public APTextView labelA;
    @NonNull
    public APTextView labelB;
    @NonNull
    public APTextView valueA;
    @NonNull
    public APTextView valueB;

    /**
     * In the shown code only bind calls this constructor, and only after every lookup has
     * succeeded, so each field receives a view found under rootView.
     */
    public ConstraintTextGridBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView rightImage, @NonNull APTextView titleView, @NonNull APTextView subtitleView, @NonNull APTextView labelA, @NonNull APTextView labelB, @NonNull APTextView valueA, @NonNull APTextView valueB) {
        Object[] objArr = {rootView, contentLayout, leftImage, rightImage, titleView, subtitleView, labelA, labelB, valueA, valueB};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect applies, accessDispatch runs in place of the body, and the field
        // assignments below do not happen for this instance.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6149729)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6149729);
            return;
        }
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.labelA = labelA;
        this.labelB = labelB;
        this.valueA = valueA;
        this.valueB = valueB;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view that bind received, which is the view callers add to a
        // container or use as content.
        return this.rootView;
    }

    @NonNull
    public static ConstraintTextGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte holding 1 or 0 so that it can travel in the Object array
        // handed to PatchProxy.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5326330)) {
            return (ConstraintTextGridBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5326330);
        }
        // Passing the real parent with attachToRoot false lets the parent supply layout params for
        // the root without adding it yet. Attaching happens separately below.
        View root = inflater.inflate(R.layout.ae9, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because a null parent makes
            // this call throw NullPointerException.
            parent.addView(root);
        }
        // The lookups run on the freshly inflated tree, so a layout that lacks any required id
        // throws from bind at this point.
        return bind(root);
    }

    @NonNull
    public static ConstraintTextGridBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1029782)) {
            return (ConstraintTextGridBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1029782);
        }
        // id is updated before each lookup so that, on the first null result, the exception below
        // reports that id. Lookup order decides which id is named when several are absent.
        int id = R.id.se;
        // The cast assumes the view with this id is a ConstraintLayout. A view of another type
        // throws ClassCastException here and never reaches the missing-view message.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.se);
        if (contentLayout != null) {
            id = R.id.adu;
            AppCompatImageView leftImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.adu);
            if (leftImage != null) {
                id = R.id.af8;
                AppCompatImageView rightImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.af8);
                if (rightImage != null) {
                    id = R.id.btj;
                    APTextView titleView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.btj);
                    if (titleView != null) {
                        id = R.id.cta;
                        APTextView subtitleView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.cta);
                        if (subtitleView != null) {
                            id = R.id.c02;
                            APTextView labelA = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c02);
                            if (labelA != null) {
                                id = R.id.c1y;
                                APTextView labelB = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c1y);
                                if (labelB != null) {
                                    id = R.id.c7w;
                                    APTextView valueA = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c7w);
                                    if (valueA != null) {
                                        id = R.id.c7x;
                                        APTextView valueB = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c7x);
                                        if (valueB != null) {
                                            // Only reached when all nine lookups succeed. rootView
                                            // itself is then cast, so binding a root that is not a
                                            // ConstraintLayout fails with ClassCastException at
                                            // this point.
                                            return new ConstraintTextGridBinding((ConstraintLayout) rootView, contentLayout, leftImage, rightImage, titleView, subtitleView, labelA, labelB, valueA, valueB);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null. The message carries the full resource name of
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if contentLayout is found but leftImage is not, id was last set to R.id.adu, so
        // the message names that resource and no later lookups run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
