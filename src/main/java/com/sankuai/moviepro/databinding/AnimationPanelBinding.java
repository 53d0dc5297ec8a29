/*
 * Wraps an inflated view tree with a ConstraintLayout root and gives typed access to nine views
 * found under it by resource id. The static bind method builds it from a view. It looks up each id
 * in a fixed order and casts the result. It constructs the binding only when all nine views are
 * found, and otherwise throws with the name of the first id that was missing. Each method first
 * asks PatchProxy whether to dispatch the call; if so, it returns the dispatched result and skips
 * its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class AnimationPanelBinding implements ViewBinding {
    /**
     * Every PatchProxy.isSupport check in this class reads this field; while that check returns
     * false, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout constraintLayoutRoot;
    @NonNull
    public DateView dateView;
    @NonNull
    public ConstraintLayout grandSlamContainer;
    @NonNull
    public APTextView grandSlamMovieName;
    @NonNull
    public AppCompatImageView grandSlamIcon;
    @NonNull
    public AppCompatImageView grandSlamSubtitle;
    @NonNull
    public ConstraintLayout innerLayout;
    @NonNull
    public ImageView titleImage;
    @NonNull
    public ImageView ivBottom;
    @NonNull
    public AppCompatImageView grandSlamBadge;

    /**
     * Stores the references as given and does no lookups or null checks, so a caller that uses it
     * instead of bind must supply every view itself, with the root first.
     */
    public AnimationPanelBinding(@NonNull ConstraintLayout constraintLayoutRoot, @NonNull DateView dateView, @NonNull ConstraintLayout grandSlamContainer, @NonNull APTextView grandSlamMovieName, @NonNull AppCompatImageView grandSlamIcon, @NonNull AppCompatImageView grandSlamSubtitle, @NonNull ConstraintLayout innerLayout, @NonNull ImageView titleImage, @NonNull ImageView ivBottom, @NonNull AppCompatImageView grandSlamBadge) {
        Object[] objArr = {constraintLayoutRoot, dateView, grandSlamContainer, grandSlamMovieName, grandSlamIcon, grandSlamSubtitle, innerLayout, titleImage, ivBottom, grandSlamBadge};
        ChangeQuickRedirect changeQuickRedirect = AnimationPanelBinding.changeQuickRedirect;
        // When the check succeeds, the dispatched call takes the place of the whole constructor,
        // and none of the assignments below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12589807)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12589807);
            return;
        }
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.dateView = dateView;
        this.grandSlamContainer = grandSlamContainer;
        this.grandSlamMovieName = grandSlamMovieName;
        this.grandSlamIcon = grandSlamIcon;
        this.grandSlamSubtitle = grandSlamSubtitle;
        this.innerLayout = innerLayout;
        this.titleImage = titleImage;
        this.ivBottom = ivBottom;
        this.grandSlamBadge = grandSlamBadge;
    }

    @NonNull
    public static AnimationPanelBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = AnimationPanelBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 10837797)) {
            return (AnimationPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 10837797);
        }
        // id of the view being looked up, reported when it is missing
        int id = R.id.vb;
        // findChildViewById searches only the descendants of view, not view itself, and returns
        // null when none of them has the id; the cast throws ClassCastException if the view found
        // is of another type.
        DateView dateView = (DateView) ViewBindings.findChildViewById(view, R.id.vb);
        if (dateView != null) {
            // id is set before each lookup, so when a check fails it still holds the id that was
            // just searched for.
            id = R.id.a6r;
            ConstraintLayout grandSlamContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.a6r);
            if (grandSlamContainer != null) {
                id = R.id.a6s;
                APTextView grandSlamMovieName = (APTextView) ViewBindings.findChildViewById(view, R.id.a6s);
                if (grandSlamMovieName != null) {
                    id = R.id.a6t;
                    AppCompatImageView grandSlamIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.a6t);
                    if (grandSlamIcon != null) {
                        id = R.id.a6u;
                        AppCompatImageView grandSlamSubtitle = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.a6u);
                        if (grandSlamSubtitle != null) {
                            id = R.id.a6v;
                            ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.a6v);
                            if (innerLayout != null) {
                                id = R.id.aqy;
                                ImageView titleImage = (ImageView) ViewBindings.findChildViewById(view, R.id.aqy);
                                if (titleImage != null) {
                                    id = R.id.bh0;
                                    ImageView ivBottom = (ImageView) ViewBindings.findChildViewById(view, R.id.bh0);
                                    if (ivBottom != null) {
                                        id = R.id.bq7;
                                        AppCompatImageView grandSlamBadge = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bq7);
                                        if (grandSlamBadge != null) {
                                            // Reached only when all nine lookups succeed; the root
                                            // itself is cast here, so a root that is not a
                                            // ConstraintLayout throws ClassCastException.
                                            return new AnimationPanelBinding((ConstraintLayout) view, dateView, grandSlamContainer, grandSlamMovieName, grandSlamIcon, grandSlamSubtitle, innerLayout, titleImage, ivBottom, grandSlamBadge);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through the nested ifs to this point; for example, if dateView
        // and grandSlamContainer are found but R.id.a6s is not, id ends as R.id.a6s and the
        // message names that entry, even if later ids are also absent.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, or the first constructor argument when the
        // binding was built directly.
        return this.constraintLayoutRoot;
    }
}
