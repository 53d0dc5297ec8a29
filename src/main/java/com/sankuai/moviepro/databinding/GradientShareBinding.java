/*
 * Collects nine views of a share layout whose root is a ConstraintLayout: two AppCompatImageView,
 * three APTextView, a GradientBorderSolidView, a RoundImageView and an inner ConstraintLayout.
 * bind resolves the eight children by id one after another, then casts the given view to
 * ConstraintLayout to use as the root. A missing child produces a NullPointerException that names
 * its id. Before doing its own work, each method offers the call to PatchProxy through the shared
 * static changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.actordetail.share.GradientBorderSolidView;

public final class GradientShareBinding implements ViewBinding {

    /**
     * Shared by every instance and method; each method copies it into a local and passes it to
     * PatchProxy with its arguments and its own constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public AppCompatImageView iconImage;

    @NonNull
    public RoundImageView movieImage;

    @NonNull
    public GradientBorderSolidView gradientView;

    @NonNull
    public ConstraintLayout container;

    @NonNull
    public AppCompatImageView titleImage;

    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public APTextView majorIndexValue;

    @NonNull
    public APTextView majorIndexName;

    @NonNull
    public APTextView movieName;

    /**
     * The parameter order differs from the field declaration order and matches the lookup order in
     * bind, which passes values by position. Reordering the parameters needs the same change at
     * the call in bind.
     */
    public GradientShareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView titleImage, @NonNull APTextView movieName, @NonNull APTextView majorIndexName, @NonNull GradientBorderSolidView gradientView, @NonNull RoundImageView movieImage, @NonNull ConstraintLayout container, @NonNull APTextView majorIndexValue, @NonNull AppCompatImageView iconImage) {
        Object[] objArr = {rootView, titleImage, movieName, majorIndexName, gradientView, movieImage, container, majorIndexValue, iconImage};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call goes to accessDispatch and none of the nine
        // fields are assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12203074)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12203074);
            return;
        }
        this.rootView = rootView;
        this.titleImage = titleImage;
        this.movieName = movieName;
        this.majorIndexName = majorIndexName;
        this.gradientView = gradientView;
        this.movieImage = movieImage;
        this.container = container;
        this.majorIndexValue = majorIndexValue;
        this.iconImage = iconImage;
    }

    @NonNull
    public static GradientShareBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1453569)) {
            return (GradientShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1453569);
        }
        // Eight lookups run in sequence and stop at the first null, with id holding that id. For
        // example, with vi and ws present but wt missing, the message names ":id/wt".
        int id = R.id.vi;
        AppCompatImageView titleImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.vi);
        if (titleImage != null) {
            id = R.id.ws;
            APTextView movieName = (APTextView) ViewBindings.findChildViewById(view, R.id.ws);
            if (movieName != null) {
                id = R.id.wt;
                APTextView majorIndexName = (APTextView) ViewBindings.findChildViewById(view, R.id.wt);
                if (majorIndexName != null) {
                    id = R.id.abk;
                    GradientBorderSolidView gradientView = (GradientBorderSolidView) ViewBindings.findChildViewById(view, R.id.abk);
                    if (gradientView != null) {
                        id = R.id.auw;
                        RoundImageView movieImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.auw);
                        if (movieImage != null) {
                            id = R.id.auy;
                            // This container is a child ConstraintLayout found by id, separate
                            // from rootView, which is the view passed to bind.
                            ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.auy);
                            if (container != null) {
                                id = R.id.auz;
                                APTextView majorIndexValue = (APTextView) ViewBindings.findChildViewById(view, R.id.auz);
                                if (majorIndexValue != null) {
                                    id = R.id.bq7;
                                    AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bq7);
                                    if (iconImage != null) {
                                        // The cast runs only after all eight children are found. A
                                        // root of another type throws ClassCastException here
                                        // rather than the NullPointerException below.
                                        return new GradientShareBinding((ConstraintLayout) view, titleImage, movieName, majorIndexName, gradientView, movieImage, container, majorIndexValue, iconImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns id into its full package:type/entry form, and the name is looked
        // up only on this failure path.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view given to bind, already typed as ConstraintLayout, so callers need no
        // cast.
        return this.rootView;
    }
}
