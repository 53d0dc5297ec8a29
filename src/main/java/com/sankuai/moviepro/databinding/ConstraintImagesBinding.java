/*
 * Wraps an inflated layout whose root is a ConstraintLayout and holds direct references to two
 * ImageViews and a LinearLayout inside it. Both inflate overloads create the view tree and pass it
 * to bind. bind looks up each child by id and either builds the binding or throws, naming the
 * first id it could not find. Each method first asks PatchProxy whether to redirect the call, and
 * when it does, the result of accessDispatch replaces the method body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class ConstraintImagesBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Passed to every PatchProxy check in this class; the body of each method runs only when
     * isSupport returns false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public ImageView closeButton;

    @NonNull
    public ImageView secondImageView;

    @NonNull
    public LinearLayout tipsContainer;

    /**
     * Stores the four views exactly as given, with no null checks of its own; bind is the path
     * that makes sure they were found. When PatchProxy takes the call, the fields are left
     * unassigned.
     */
    public ConstraintImagesBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton, @NonNull ImageView secondImageView, @NonNull LinearLayout tipsContainer) {
        Object[] objArr = {rootView, closeButton, secondImageView, tipsContainer};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1234081)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1234081);
            return;
        }
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.secondImageView = secondImageView;
        this.tipsContainer = tipsContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast the root view to.
        return this.rootView;
    }

    /**
     * rootView must itself be a ConstraintLayout. The cast happens only after all three children
     * are found, so another root type fails with ClassCastException rather than with the
     * missing-view exception.
     */
    @NonNull
    public static ConstraintImagesBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10395771)) {
            return (ConstraintImagesBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10395771);
        }
        // Lookups run in field order: first image, second image, then container. id names whichever
        // one failed first in the exception.
        int id = R.id.adb;
        ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.adb);
        if (closeButton != null) {
            id = R.id.agi;
            ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.agi);
            if (secondImageView != null) {
                id = R.id.aie;
                LinearLayout tipsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.aie);
                if (tipsContainer != null) {
                    return new ConstraintImagesBinding((ConstraintLayout) rootView, closeButton, secondImageView, tipsContainer);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    /**
     * The layout is inflated without attaching, so bind receives the layout's own root; it is then
     * added to parent only when attachToParent is true. In that case parent must be non-null,
     * because addView is called on it.
     */
    @NonNull
    public static ConstraintImagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 748763)) {
            return (ConstraintImagesBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 748763);
        }
        View view = inflater.inflate(R.layout.aaw, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Same as inflate(inflater, null, false): the layout is inflated with no parent, so no layout
     * parameters from a parent are applied to its root, and nothing is attached.
     */
    @NonNull
    public static ConstraintImagesBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3704918)) {
            return (ConstraintImagesBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3704918);
        }
        return inflate(inflater, null, false);
    }
}
