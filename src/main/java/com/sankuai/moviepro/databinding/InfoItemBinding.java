/*
 * Wraps a ConstraintLayout row that holds an ImageView and four APTextView children, each found by
 * ID. inflate creates the row from R.layout.qd and passes it to bind. bind looks up the children
 * in a fixed order and either builds the holder or throws, naming the first missing ID. The
 * single-argument inflate delegates with no parent. Every method first lets PatchProxy handle the
 * call through the shared static changeQuickRedirect, and returns the dispatched result when
 * isSupport accepts it.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class InfoItemBinding implements ViewBinding {
    /**
     * Static and shared by every instance; each method reads it once into a local so that the
     * isSupport check and accessDispatch get the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public APTextView positionText;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView tvTitle;
    @NonNull
    public APTextView tvValue;

    public InfoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull APTextView tvTitle, @NonNull APTextView positionText, @NonNull APTextView subtitleText, @NonNull APTextView tvValue) {
        Object[] args = {rootView, iconImage, tvTitle, positionText, subtitleText, tvValue};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 10716028)) {
            PatchProxy.accessDispatch(args, this, redirect, 10716028);
            return;
        }
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.tvTitle = tvTitle;
        this.positionText = positionText;
        this.subtitleText = subtitleText;
        this.tvValue = tvValue;
    }

    @NonNull
    public static InfoItemBinding bind(@NonNull View view) {
        // id is assigned only on the failure branches, to the ID whose lookup returned null; the
        // success path returns before id is read.
        int id;
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 779447)) {
            return (InfoItemBinding) PatchProxy.accessDispatch(args, null, redirect, 779447);
        }
        // Lookups run in the order ac9, bul, bvf, c5r, c6x and stop at the first null. Example: if
        // ac9 and bul resolve but bvf does not, id becomes R.id.bvf and the message ends with that
        // ID's resource name, even when c5r and c6x are missing too.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ac9);
        if (iconImage != null) {
            APTextView tvTitle = (APTextView) ViewBindings.findChildViewById(view, R.id.bul);
            if (tvTitle != null) {
                APTextView positionText = (APTextView) ViewBindings.findChildViewById(view, R.id.bvf);
                if (positionText != null) {
                    APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c5r);
                    if (subtitleText != null) {
                        APTextView tvValue = (APTextView) ViewBindings.findChildViewById(view, R.id.c6x);
                        if (tvValue != null) {
                            // The cast to ConstraintLayout happens only once all five children are
                            // found; a root of another type then fails with ClassCastException.
                            return new InfoItemBinding((ConstraintLayout) view, iconImage, tvTitle, positionText, subtitleText, tvValue);
                        }
                        id = R.id.c6x;
                    } else {
                        id = R.id.c5r;
                    }
                } else {
                    id = R.id.bvf;
                }
            } else {
                id = R.id.bul;
            }
        } else {
            id = R.id.ac9;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so that it fits in the Object array given to
        // PatchProxy.
        Object[] args = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 10878690)) {
            return (InfoItemBinding) PatchProxy.accessDispatch(args, null, redirect, 10878690);
        }
        // With attachToRoot false, a non-null viewGroup only supplies layout params to the new
        // view; attaching is done separately below, before bind checks the children.
        View inflate = layoutInflater.inflate(R.layout.qd, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] args = {layoutInflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 2295411)) {
            return (InfoItemBinding) PatchProxy.accessDispatch(args, null, redirect, 2295411);
        }
        // With a null parent the inflated root receives no layout params from a parent and stays
        // unattached, so the caller must add getRoot() somewhere itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
