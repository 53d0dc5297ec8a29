/*
 * Gives typed access to a ConstraintLayout root and eight required parts: a LinearLayout, two
 * plain Views, two APTextViews, a RoundImageView, a nested ConstraintLayout and an included
 * sub-layout bound through IncludedBinding. The one-argument inflate delegates to the
 * three-argument form with no parent; that form inflates the layout, attaches it only when asked,
 * and passes the new root to bind. bind looks each part up in a fixed order, binds the included
 * view with IncludedBinding.bind before going on, and throws NullPointerException naming the first
 * id it cannot find. Every method starts with a PatchProxy.isSupport check that can route the call
 * to PatchProxy.accessDispatch.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class MovieDetailBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout contentLayout;
    @NonNull
    public APTextView extraText;
    @NonNull
    public ConstraintLayout infoLayout;
    /**
     * Held as a plain View, so bind performs no cast for it or for lineTop.
     */
    @NonNull
    public View lineBottom;
    @NonNull
    public View lineTop;
    @NonNull
    public APTextView nameText;
    /**
     * A nested binding rather than a view, built by IncludedBinding.bind from the view with id bgt
     * while bind runs.
     */
    @NonNull
    public IncludedBinding our;
    @NonNull
    public RoundImageView posterImg;
    @NonNull
    public ConstraintLayout view;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return view;
    }

    public MovieDetailBinding(@NonNull ConstraintLayout view, @NonNull LinearLayout contentLayout, @NonNull View lineTop, @NonNull View lineBottom, @NonNull APTextView nameText, @NonNull RoundImageView posterImg, @NonNull ConstraintLayout infoLayout, @NonNull IncludedBinding our, @NonNull APTextView extraText) {
        Object[] objArr = {view, contentLayout, lineTop, lineBottom, nameText, posterImg, infoLayout, our, extraText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch runs in its place and the
        // assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 230677)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 230677);
            return;
        }
        this.view = view;
        this.contentLayout = contentLayout;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
        this.nameText = nameText;
        this.posterImg = posterImg;
        this.infoLayout = infoLayout;
        this.our = our;
        this.extraText = extraText;
    }

    @NonNull
    public static MovieDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1386935)) {
            return (MovieDetailBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1386935);
        }
        // With no parent LayoutInflater builds no LayoutParams for the root, and false keeps the
        // three-argument form from calling addView, which would fail on null.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MovieDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 or 0, to fit the Object[] given to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14963967)) {
            return (MovieDetailBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14963967);
        }
        // attachToRoot is always false here. With attachToParent, the root is added by addView instead, so bind
        // gets the layout root. A null viewGroup with attachToParent true throws.
        View inflate = layoutInflater.inflate(R.layout.nv, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MovieDetailBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static dispatch check; a dispatched result replaces the whole lookup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11305627)) {
            return (MovieDetailBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11305627);
        }
        // Lookups run jj, akk, ark, auz, av4, bdi, bgt, c_1; id always holds the current one, so
        // the exception below names the first missing view.
        int id = R.id.jj;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.akk;
            // Taken as a plain View without a cast, so any view type carrying this id is accepted.
            View lineTopView = ViewBindings.findChildViewById(rootView, id);
            if (lineTopView != null) {
                id = R.id.ark;
                View lineBottomView = ViewBindings.findChildViewById(rootView, id);
                if (lineBottomView != null) {
                    id = R.id.auz;
                    APTextView nameText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                    if (nameText != null) {
                        id = R.id.av4;
                        RoundImageView posterImg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                        if (posterImg != null) {
                            id = R.id.bdi;
                            ConstraintLayout infoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                            if (infoLayout != null) {
                                id = R.id.bgt;
                                View includedView = ViewBindings.findChildViewById(rootView, id);
                                if (includedView != null) {
                                    // IncludedBinding.bind runs before c_1 is looked up, and id
                                    // still holds R.id.bgt during the call; any exception it
                                    // raises leaves this method without building the message
                                    // below.
                                    IncludedBinding our = IncludedBinding.bind(includedView);
                                    id = R.id.c_1;
                                    APTextView extraText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (extraText != null) {
                                        // rootView must itself be a ConstraintLayout for this
                                        // cast.
                                        return new MovieDetailBinding((ConstraintLayout) rootView, contentLayout, lineTopView, lineBottomView, nameText, posterImg, infoLayout, our, extraText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if every view through bdi is found but bgt is absent, the message names
        // R.id.bgt and IncludedBinding.bind is never called.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
