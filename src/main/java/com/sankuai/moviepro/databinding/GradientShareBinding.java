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

/**
 * Binding of eight child views whose root must be a ConstraintLayout. It has no inflate, so it
 * only binds a view that is already inflated.
 */
public final class GradientShareBinding implements ViewBinding {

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
     * The positional order is root, vi icon, ws title, wt subtitle, abk border, auw avatar, auy
     * container, auz label, bq7 badge. This differs from the field order, so callers must pass
     * views in this list's order.
     */
    public GradientShareBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull GradientBorderSolidView gradientBorderSolidView, @NonNull RoundImageView roundImageView, @NonNull ConstraintLayout constraintLayout2, @NonNull APTextView aPTextView3, @NonNull AppCompatImageView appCompatImageView2) {
        Object[] objArr = {constraintLayout, appCompatImageView, aPTextView, aPTextView2, gradientBorderSolidView, roundImageView, constraintLayout2, aPTextView3, appCompatImageView2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch redirect claims this method id, the dispatch replaces the body and none of
        // the nine fields is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12203074)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12203074);
            return;
        }
        this.rootView = constraintLayout;
        this.titleImage = appCompatImageView;
        this.movieName = aPTextView;
        this.majorIndexName = aPTextView2;
        this.gradientView = gradientBorderSolidView;
        this.movieImage = roundImageView;
        this.container = constraintLayout2;
        this.majorIndexValue = aPTextView3;
        this.iconImage = appCompatImageView2;
    }

    @NonNull
    public static GradientShareBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1453569)) {
            return (GradientShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1453569);
        }
        // Eight lookups run in sequence and stop at the first null, with i holding that id. For
        // example, with vi and ws present but wt missing, the message names ":id/wt".
        int i = R.id.vi;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.vi);
        if (appCompatImageView != null) {
            i = R.id.ws;
            APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.ws);
            if (aPTextView != null) {
                i = R.id.wt;
                APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.wt);
                if (aPTextView2 != null) {
                    i = R.id.abk;
                    GradientBorderSolidView gradientBorderSolidView = (GradientBorderSolidView) ViewBindings.findChildViewById(view, R.id.abk);
                    if (gradientBorderSolidView != null) {
                        i = R.id.auw;
                        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.auw);
                        if (roundImageView != null) {
                            i = R.id.auy;
                            // auy is a nested ConstraintLayout stored as container. It is distinct
                            // from the root held in rootView.
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.auy);
                            if (constraintLayout != null) {
                                i = R.id.auz;
                                APTextView aPTextView3 = (APTextView) ViewBindings.findChildViewById(view, R.id.auz);
                                if (aPTextView3 != null) {
                                    i = R.id.bq7;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bq7);
                                    if (appCompatImageView2 != null) {
                                        // The cast throws ClassCastException if the root view is
                                        // not a ConstraintLayout.
                                        return new GradientShareBinding((ConstraintLayout) view, appCompatImageView, aPTextView, aPTextView2, gradientBorderSolidView, roundImageView, constraintLayout, aPTextView3, appCompatImageView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
