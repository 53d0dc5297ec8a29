/*
 * Exposes eight descendants of an already inflated view, whose root must be a ConstraintLayout, as
 * typed public fields. bind looks each one up by id in a fixed order and builds the binding only
 * when all are found. Otherwise it throws a NullPointerException naming the first id that was
 * missing. The constructor merely stores its arguments, and getRoot returns the root cast in bind.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class HonorMomentBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView actionText;
    @NonNull
    public ConstraintLayout actionLayout;
    @NonNull
    public RoundImageView coverImage;
    @NonNull
    public ConstraintLayout footerLayout;
    @NonNull
    public ConstraintLayout headerLayout;
    @NonNull
    public LinearLayout infoContainer;
    @NonNull
    public APTextView infoText;
    @NonNull
    public APTextView titleText;

    /**
     * The parameter order differs from the field declaration order and follows bind's lookup
     * order, so a reorder here must be matched in the call inside bind. Same-typed
     * ConstraintLayout or APTextView arguments swapped by mistake still compile.
     */
    public HonorMomentBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerLayout, @NonNull APTextView actionText, @NonNull LinearLayout infoContainer, @NonNull APTextView infoText, @NonNull ConstraintLayout actionLayout, @NonNull APTextView titleText, @NonNull ConstraintLayout footerLayout, @NonNull RoundImageView coverImage) {
        Object[] objArr = {rootView, headerLayout, actionText, infoContainer, infoText, actionLayout, titleText, footerLayout, coverImage};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentBinding.changeQuickRedirect;
        // If a redirect is registered it receives these arguments, and none of the field
        // assignments run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6461583)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6461583);
            return;
        }
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.actionText = actionText;
        this.infoContainer = infoContainer;
        this.infoText = infoText;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
        this.coverImage = coverImage;
    }

    @NonNull
    public static HonorMomentBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = HonorMomentBinding.changeQuickRedirect;
        // This static call passes null as the target; a registered redirect's result is returned
        // before any lookup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 993681)) {
            return (HonorMomentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 993681);
        }
        // id holds the view looked up last, so a missing one can be named in the exception
        int id = R.id.j2;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.j2);
        if (headerLayout != null) {
            id = R.id.vl;
            APTextView actionText = (APTextView) ViewBindings.findChildViewById(view, R.id.vl);
            if (actionText != null) {
                id = R.id.abo;
                LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.abo);
                if (infoContainer != null) {
                    id = R.id.bbk;
                    APTextView infoText = (APTextView) ViewBindings.findChildViewById(view, R.id.bbk);
                    if (infoText != null) {
                        id = R.id.bbn;
                        ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bbn);
                        if (actionLayout != null) {
                            // R.id.title is bound as a RelativeLayout in ImageSelectBinding. Here
                            // it must resolve to an APTextView, or the cast throws
                            // ClassCastException.
                            id = R.id.title;
                            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (titleText != null) {
                                id = R.id.bpz;
                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bpz);
                                if (footerLayout != null) {
                                    id = R.id.cdm;
                                    RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.cdm);
                                    if (coverImage != null) {
                                        // view is cast to ConstraintLayout only after every lookup
                                        // succeeds. A root of another type therefore reports a
                                        // missing child first if one is absent, and otherwise
                                        // throws ClassCastException here.
                                        return new HonorMomentBinding((ConstraintLayout) view, headerLayout, actionText, infoContainer, infoText, actionLayout, titleText, footerLayout, coverImage);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For instance, if only coverImage is absent, id is R.id.cdm at this point and the message
        // names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
