/*
 * Wraps an inflated view tree with a FrameLayout root and gives typed access to fourteen views
 * found under it by id, one of which is wrapped in its own IncludedBinding. The one-argument
 * inflate delegates to the three-argument inflate with no parent, which inflates R.layout.pi and
 * passes the result to bind. bind checks the ids in a fixed order and builds the binding only when
 * every one is found; otherwise it throws with the resource name of the first id that was missing.
 * Every method first offers the call to PatchProxy with the static changeQuickRedirect and returns
 * the dispatched result when that check succeeds.
 */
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

public final class HeadlineShareBinding implements ViewBinding {
    /**
     * This static field is shared by all methods; each PatchProxy.isSupport call receives it, and
     * while that check returns false, the constructor, bind and both inflate methods run their own
     * code.
     */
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
     * Stores what it is given without lookups or null checks; bind is the path that verifies every
     * view exists. The arguments follow the order of the fields, root first, and the tenth
     * argument is a binding object rather than a view.
     */
    public HeadlineShareBinding(@NonNull FrameLayout constraintLayoutRoot, @NonNull View divider, @NonNull RelativeLayout mainLayout, @NonNull LinearLayout pictureInformation, @NonNull RoundImageView image, @NonNull LinearLayout sampleViewLayout, @NonNull LinearLayout sampleViewLayout2, @NonNull LinearLayout thirdLayout, @NonNull MovieShareBottomBlock bottom, @NonNull IncludedBinding pictureInformationLayout, @NonNull View viewThinDivider, @NonNull APTextView sampleView, @NonNull APTextView thirdText, @NonNull APTextView firstText, @NonNull APTextView secondText) {
        Object[] objArr = {constraintLayoutRoot, divider, mainLayout, pictureInformation, image, sampleViewLayout, sampleViewLayout2, thirdLayout, bottom, pictureInformationLayout, viewThinDivider, sampleView, thirdText, firstText, secondText};
        ChangeQuickRedirect changeQuickRedirect = HeadlineShareBinding.changeQuickRedirect;
        // The constructor passes this to the check, while the static methods pass null because
        // they have no instance.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16611733)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16611733);
            return;
        }
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.divider = divider;
        this.mainLayout = mainLayout;
        this.pictureInformation = pictureInformation;
        this.image = image;
        this.sampleViewLayout = sampleViewLayout;
        this.sampleViewLayout2 = sampleViewLayout2;
        this.thirdLayout = thirdLayout;
        this.bottom = bottom;
        this.pictureInformationLayout = pictureInformationLayout;
        this.viewThinDivider = viewThinDivider;
        this.sampleView = sampleView;
        this.thirdText = thirdText;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static HeadlineShareBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = HeadlineShareBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 13018019)) {
            return (HeadlineShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 13018019);
        }
        // id of the view being looked up, reported when it is missing
        int id = R.id.yk;
        // Only the descendants of view are searched, so the root cannot itself serve as the
        // divider; a null result means no descendant has R.id.yk.
        View dividerView = ViewBindings.findChildViewById(view, R.id.yk);
        if (dividerView != null) {
            id = R.id.a7k;
            RelativeLayout mainLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.a7k);
            if (mainLayout != null) {
                id = R.id.af0;
                LinearLayout pictureInformation = (LinearLayout) ViewBindings.findChildViewById(view, R.id.af0);
                if (pictureInformation != null) {
                    id = R.id.afe;
                    RoundImageView image = (RoundImageView) ViewBindings.findChildViewById(view, R.id.afe);
                    if (image != null) {
                        id = R.id.aib;
                        LinearLayout sampleViewLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aib);
                        if (sampleViewLayout != null) {
                            id = R.id.aog;
                            LinearLayout sampleViewLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aog);
                            if (sampleViewLayout2 != null) {
                                id = R.id.aov;
                                LinearLayout thirdLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aov);
                                if (thirdLayout != null) {
                                    id = R.id.av_;
                                    MovieShareBottomBlock bottom = (MovieShareBottomBlock) ViewBindings.findChildViewById(view, R.id.av_);
                                    if (bottom != null) {
                                        id = R.id.bcj;
                                        // The included layout is looked up as a plain View and
                                        // wrapped only after the null check, so a missing include
                                        // is reported as R.id.bcj and IncludedBinding.bind is
                                        // never called with null.
                                        View includedView = ViewBindings.findChildViewById(view, R.id.bcj);
                                        if (includedView != null) {
                                            IncludedBinding pictureInformationLayout = IncludedBinding.bind(includedView);
                                            // If IncludedBinding.bind throws, its exception leaves
                                            // this method directly, because nothing here catches
                                            // it.
                                            id = R.id.brx;
                                            View thinDividerView = ViewBindings.findChildViewById(view, R.id.brx);
                                            if (thinDividerView != null) {
                                                id = R.id.by_;
                                                APTextView sampleView = (APTextView) ViewBindings.findChildViewById(view, R.id.by_);
                                                if (sampleView != null) {
                                                    id = R.id.c3z;
                                                    APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.c3z);
                                                    if (thirdText != null) {
                                                        id = R.id.tv_title;
                                                        // The view with R.id.tv_title is stored as
                                                        // firstText; the cast to APTextView depends on the
                                                        // type this layout gives that id.
                                                        APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                        if (firstText != null) {
                                                            id = R.id.c7v;
                                                            APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.c7v);
                                                            if (secondText != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // view is cast to FrameLayout here, so a tree with a
                                                                // different root type throws ClassCastException even
                                                                // after every child was found.
                                                                return new HeadlineShareBinding((FrameLayout) view, dividerView, mainLayout, pictureInformation, image, sampleViewLayout, sampleViewLayout2, thirdLayout, bottom, pictureInformationLayout, thinDividerView, sampleView, thirdText, firstText, secondText);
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
        // bottom exists but the included layout does not, the message names
        // R.id.bcj.
        String resourceName = view.getResources().getResourceName(id);
        // getResourceName returns the full package:type/entry name for id, and a missing view of
        // any type is reported with this same NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Unless the call is dispatched, this behaves like the three-argument form with a null parent
     * and attachToParent false, so the returned root has no parent.
     */
    @NonNull
    public static HeadlineShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect = HeadlineShareBinding.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, 16458550) ? (HeadlineShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 16458550) : inflate(layoutInflater, null, false);
    }

    /**
     * Inflates the headline share layout, attaching it to viewGroup only when attachToParent is true.
     */
    @NonNull
    public static HeadlineShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so that it can go into the
        // Object array handed to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = HeadlineShareBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 2178771)) {
            return (HeadlineShareBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 2178771);
        }
        // Even with attachToRoot false, a non-null viewGroup is used to create layout params for
        // the new root, so the view carries params suited to that parent before addView below.
        View inflate = layoutInflater.inflate(R.layout.pi, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the view has been attached, so if an id is missing the exception is
        // thrown while the view is already a child of viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public final FrameLayout getRoot() {
        // Returns the FrameLayout root given to the constructor, which inflate also attaches to
        // viewGroup when asked.
        return this.constraintLayoutRoot;
    }
}
