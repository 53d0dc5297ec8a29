/*
 * Binds the R.layout.afm item into one object: a ConstraintLayout root holding a Group, an arrow
 * ImageView, a Layer, text views and a divider. inflate optionally attaches the inflated root to a
 * parent and then calls bind. bind resolves eight required children in order and throws, naming
 * the first one absent. The root ConstraintLayout is stored twice, as rootView and as
 * contentLayout. Each call first passes through the PatchProxy check on the shared static
 * changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ItemReleaseDetailBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    /**
     * bind fills this with the same object as rootView, so changes through either field affect the
     * one root view.
     */
    @NonNull
    public ConstraintLayout contentLayout;
    /**
     * Group and Layer are ConstraintLayout helper views; bind looks them up like any other child,
     * and each must be present.
     */
    @NonNull
    public Group refGroup;
    @NonNull
    public ImageView refIvArrow;
    @NonNull
    public Layer refLayer;
    @NonNull
    public APTextView refTvResult;
    @NonNull
    public APTextView refTvToDetail;
    @NonNull
    public APTextView titleText;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public View dividerView;

    public ItemReleaseDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull Group refGroup, @NonNull ImageView refIvArrow, @NonNull Layer refLayer, @NonNull APTextView refTvResult, @NonNull APTextView refTvToDetail, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull View dividerView) {
        Object[] params = {rootView, contentLayout, refGroup, refIvArrow, refLayer, refTvResult, refTvToDetail, titleText, subtitleText, dividerView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, this, redirect, 6317580)) {
            PatchProxy.accessDispatch(params, this, redirect, 6317580);
            return;
        }
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.refGroup = refGroup;
        this.refIvArrow = refIvArrow;
        this.refLayer = refLayer;
        this.refTvResult = refTvResult;
        this.refTvToDetail = refTvToDetail;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ItemReleaseDetailBinding bind(@NonNull View view) {
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, the dispatched result replaces all the lookups
        // below.
        if (PatchProxy.isSupport(params, null, redirect, 415684)) {
            return (ItemReleaseDetailBinding) PatchProxy.accessDispatch(params, null, redirect, 415684);
        }
        // Cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if every child id is present.
        ConstraintLayout root = (ConstraintLayout) view;
        // missingId is advanced before each of the eight lookups; e.g. with ref_group through
        // ref_tv_to_detail found but R.id.bxe absent, the message names R.id.bxe.
        int missingId = R.id.ref_group;
        Group refGroup = (Group) ViewBindings.findChildViewById(view, R.id.ref_group);
        if (refGroup != null) {
            missingId = R.id.ref_iv_arrow;
            ImageView refIvArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.ref_iv_arrow);
            if (refIvArrow != null) {
                missingId = R.id.ref_layer;
                Layer refLayer = (Layer) ViewBindings.findChildViewById(view, R.id.ref_layer);
                if (refLayer != null) {
                    missingId = R.id.ref_tv_result;
                    APTextView refTvResult = (APTextView) ViewBindings.findChildViewById(view, R.id.ref_tv_result);
                    if (refTvResult != null) {
                        missingId = R.id.ref_tv_to_detail;
                        APTextView refTvToDetail = (APTextView) ViewBindings.findChildViewById(view, R.id.ref_tv_to_detail);
                        if (refTvToDetail != null) {
                            missingId = R.id.bxe;
                            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bxe);
                            if (titleText != null) {
                                missingId = R.id.c0j;
                                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c0j);
                                if (subtitleText != null) {
                                    missingId = R.id.cbp;
                                    View dividerView = ViewBindings.findChildViewById(view, R.id.cbp);
                                    if (dividerView != null) {
                                        // root is passed for both rootView and contentLayout, so
                                        // the two fields refer to one view.
                                        return new ItemReleaseDetailBinding(root, root, refGroup, refIvArrow, refLayer, refTvResult, refTvToDetail, titleText, subtitleText, dividerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemReleaseDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits the Object[] handed to PatchProxy.
        Object[] params = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 3462056)) {
            return (ItemReleaseDetailBinding) PatchProxy.accessDispatch(params, null, redirect, 3462056);
        }
        // Inflated with attachToRoot false so the returned view is the item root; a given parent
        // is used only for layout params at this point.
        View view = layoutInflater.inflate(R.layout.afm, viewGroup, false);
        if (attachToParent) {
            // Runs only when attachToParent is true; a null viewGroup there throws
            // NullPointerException before bind.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
