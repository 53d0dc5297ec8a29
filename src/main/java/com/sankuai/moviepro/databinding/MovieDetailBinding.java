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

/**
 * Binding for a ConstraintLayout section. Besides its direct views, it carries an IncludedBinding
 * for an included layout.
 */
public final class MovieDetailBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout contentLayout;
    @NonNull
    public APTextView extraText;
    @NonNull
    public ConstraintLayout infoLayout;
    @NonNull
    public View lineBottom;
    @NonNull
    public View lineTop;
    @NonNull
    public APTextView nameText;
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

    public MovieDetailBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout, @NonNull View view2, @NonNull View view3, @NonNull APTextView aPTextView, @NonNull RoundImageView roundImageView, @NonNull ConstraintLayout constraintLayout2, @NonNull IncludedBinding includedBinding, @NonNull APTextView aPTextView2) {
        Object[] objArr = {constraintLayout, linearLayout, view2, view3, aPTextView, roundImageView, constraintLayout2, includedBinding, aPTextView2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 230677)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 230677);
            return;
        }
        this.view = constraintLayout;
        this.contentLayout = linearLayout;
        this.lineTop = view2;
        this.lineBottom = view3;
        this.nameText = aPTextView;
        this.posterImg = roundImageView;
        this.infoLayout = constraintLayout2;
        this.our = includedBinding;
        this.extraText = aPTextView2;
    }

    @NonNull
    public static MovieDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1386935)) {
            return (MovieDetailBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1386935);
        }
        // Shortcut with no parent and no attach, so the root's layout attributes are not resolved
        // against any parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MovieDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14963967)) {
            return (MovieDetailBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14963967);
        }
        // attachToRoot is always false here. With z, the root is added by addView instead, so bind
        // gets the layout root. A null viewGroup with z true throws.
        View inflate = layoutInflater.inflate(R.layout.nv, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MovieDetailBinding bind(@NonNull View view2) {
        Object[] objArr = {view2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11305627)) {
            return (MovieDetailBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11305627);
        }
        // Nine views are required, looked up in the order jj, akk, ark, auz, av4, bdi, bgt, c_1.
        // The first absent one is named in the exception.
        int i = R.id.jj;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view2, i);
        if (linearLayout != null) {
            i = R.id.akk;
            // Both line views are taken as plain View, so any view type under akk and ark is
            // accepted.
            View lineTopView = ViewBindings.findChildViewById(view2, i);
            if (lineTopView != null) {
                i = R.id.ark;
                View lineBottomView = ViewBindings.findChildViewById(view2, i);
                if (lineBottomView != null) {
                    i = R.id.auz;
                    APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view2, i);
                    if (aPTextView != null) {
                        i = R.id.av4;
                        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view2, i);
                        if (roundImageView != null) {
                            i = R.id.bdi;
                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view2, i);
                            if (constraintLayout != null) {
                                i = R.id.bgt;
                                // For the include, only its root is null-checked here. Its inner
                                // views are resolved by IncludedBinding.bind, and anything that
                                // call throws propagates without the message below.
                                View includedView = ViewBindings.findChildViewById(view2, i);
                                if (includedView != null) {
                                    IncludedBinding bind = IncludedBinding.bind(includedView);
                                    i = R.id.c_1;
                                    APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view2, i);
                                    if (aPTextView2 != null) {
                                        // The argument order matches the lookup order, with the
                                        // included binding placed between bdi's layout and c_1's
                                        // text.
                                        return new MovieDetailBinding((ConstraintLayout) view2, linearLayout, lineTopView, lineBottomView, aPTextView, roundImageView, constraintLayout, bind, aPTextView2);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }
}
