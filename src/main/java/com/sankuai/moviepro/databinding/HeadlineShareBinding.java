package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * Holds the views of the headline share layout, whose root is a FrameLayout. bind fills every
 * field, or throws if any required child is absent.
 */
public final class HeadlineShareBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public FrameLayout constraintLayoutRoot;
    @NonNull
    public View divider;
    @NonNull
    public RelativeLayout mainLayout;
    @NonNull
    public LinearLayout pictureInformation;
    @NonNull
    public RoundImageView image;
    @NonNull
    public LinearLayout sampleViewLayout;
    @NonNull
    public LinearLayout sampleViewLayout2;
    @NonNull
    public LinearLayout thirdLayout;
    @NonNull
    public MovieShareBottomBlock bottom;
    @NonNull
    public IncludedBinding pictureInformationLayout;
    @NonNull
    public View viewThinDivider;
    @NonNull
    public APTextView sampleView;
    @NonNull
    public APTextView thirdText;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView secondText;

    /**
     * The order must match the call in bind. The lookup of tv_title lands in firstText, c7v in
     * secondText, c3z in thirdText and by_ in sampleView, so the field names do not follow the
     * lookup order.
     */
    public HeadlineShareBinding(@NonNull FrameLayout frameLayout, @NonNull View view, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout, @NonNull RoundImageView roundImageView, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull MovieShareBottomBlock movieShareBottomBlock, @NonNull IncludedBinding includedBinding, @NonNull View view2, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull APTextView aPTextView3, @NonNull APTextView aPTextView4) {
        Object[] objArr = {frameLayout, view, relativeLayout, linearLayout, roundImageView, linearLayout2, linearLayout3, linearLayout4, movieShareBottomBlock, includedBinding, view2, aPTextView, aPTextView2, aPTextView3, aPTextView4};
        ChangeQuickRedirect changeQuickRedirect = HeadlineShareBinding.changeQuickRedirect;
        // When PatchProxy reports a redirect, accessDispatch receives the same arguments and
        // number, and the field assignments are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16611733)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16611733);
            return;
        }
        this.constraintLayoutRoot = frameLayout;
        this.divider = view;
        this.mainLayout = relativeLayout;
        this.pictureInformation = linearLayout;
        this.image = roundImageView;
        this.sampleViewLayout = linearLayout2;
        this.sampleViewLayout2 = linearLayout3;
        this.thirdLayout = linearLayout4;
        this.bottom = movieShareBottomBlock;
        this.pictureInformationLayout = includedBinding;
        this.viewThinDivider = view2;
        this.sampleView = aPTextView;
        this.thirdText = aPTextView2;
        this.firstText = aPTextView3;
        this.secondText = aPTextView4;
    }

    /**
     * Finds each required child of view in a fixed order and fails on the first one missing. view
     * must be the FrameLayout root itself, because it is cast without a lookup. A child of a
     * different type than declared throws ClassCastException.
     */
    @NonNull
    public static HeadlineShareBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = HeadlineShareBinding.changeQuickRedirect;
        // A redirected call returns the dispatched result and performs no lookups.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 13018019)) {
            return (HeadlineShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 13018019);
        }
        // id of the view being looked up, reported when it is missing
        int id = R.id.yk;
        // Only descendants of view are searched, not view itself.
        View dividerView = ViewBindings.findChildViewById(view, R.id.yk);
        if (dividerView != null) {
            id = R.id.a7k;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.a7k);
            if (relativeLayout != null) {
                id = R.id.af0;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.af0);
                if (linearLayout != null) {
                    id = R.id.afe;
                    RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.afe);
                    if (roundImageView != null) {
                        id = R.id.aib;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aib);
                        if (linearLayout2 != null) {
                            id = R.id.aog;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aog);
                            if (linearLayout3 != null) {
                                id = R.id.aov;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aov);
                                if (linearLayout4 != null) {
                                    id = R.id.av_;
                                    MovieShareBottomBlock movieShareBottomBlock = (MovieShareBottomBlock) ViewBindings.findChildViewById(view, R.id.av_);
                                    if (movieShareBottomBlock != null) {
                                        id = R.id.bcj;
                                        View includedView = ViewBindings.findChildViewById(view, R.id.bcj);
                                        if (includedView != null) {
                                            // The included layout gets its own IncludedBinding,
                                            // exposed as pictureInformationLayout.
                                            IncludedBinding bind = IncludedBinding.bind(includedView);
                                            id = R.id.brx;
                                            // Looked up as a plain View with no cast, so any view
                                            // type with this id is accepted.
                                            View thinDividerView = ViewBindings.findChildViewById(view, R.id.brx);
                                            if (thinDividerView != null) {
                                                id = R.id.by_;
                                                APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.by_);
                                                if (aPTextView != null) {
                                                    id = R.id.c3z;
                                                    APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.c3z);
                                                    if (aPTextView2 != null) {
                                                        id = R.id.tv_title;
                                                        APTextView aPTextView3 = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                        if (aPTextView3 != null) {
                                                            id = R.id.c7v;
                                                            APTextView aPTextView4 = (APTextView) ViewBindings.findChildViewById(view, R.id.c7v);
                                                            if (aPTextView4 != null) {
                                                                // The root is cast here, after all lookups succeed,
                                                                // so a missing child is reported before a wrong root
                                                                // type would be.
                                                                return new HeadlineShareBinding((FrameLayout) view, dividerView, relativeLayout, linearLayout, roundImageView, linearLayout2, linearLayout3, linearLayout4, movieShareBottomBlock, bind, thinDividerView, aPTextView, aPTextView2, aPTextView3, aPTextView4);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first view that was not found. For example, if everything up to
        // movieShareBottomBlock exists but the included layout does not, the message names
        // R.id.bcj.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Inflates with no parent and without attaching. The root's layout_* attributes are then not
     * resolved against any parent.
     */
    @NonNull
    public static HeadlineShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect = HeadlineShareBinding.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, 16458550) ? (HeadlineShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 16458550) : inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the headline share layout, attaching it to viewGroup only when z is true.
     */
    @NonNull
    public static HeadlineShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = HeadlineShareBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 2178771)) {
            return (HeadlineShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 2178771);
        }
        // Inflation always passes false so that the returned view is the layout root, which bind
        // expects. With true, LayoutInflater returns the parent instead. Attaching is done by hand
        // below.
        View inflate = layoutInflater.inflate(R.layout.pi, viewGroup, false);
        // When z is true, viewGroup must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so if a child is missing the exception is thrown with the
        // inflated view already added to viewGroup.
        return bind(inflate);
    }

    /**
     * Returns the FrameLayout that was passed to bind.
     */
    @Override
    @NonNull
    public final FrameLayout getRoot() {
        return this.constraintLayoutRoot;
    }
}
