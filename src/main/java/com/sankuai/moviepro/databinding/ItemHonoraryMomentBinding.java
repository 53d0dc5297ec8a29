/*
 * Binds nineteen child views of the R.layout.zm content to typed fields. inflate attaches that
 * content directly into the given parent and then binds the parent itself, so rootView is that
 * parent rather than a separately inflated root. bind walks nineteen required ids in a fixed
 * order, nesting one null check per id, and constructs the binding only at the innermost level
 * when all are present. Any gap throws a NullPointerException naming the first absent id. Every
 * entry point first offers the call to PatchProxy through the shared static changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ItemHonoraryMomentBinding implements ViewBinding {
    /**
     * Shared static redirect, read into a local once per call by the constructor, bind and
     * inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as a plain View because bind accepts any view as root; when built through inflate it
     * is the parent ViewGroup that was passed in.
     */
    @NonNull
    public View rootView;
    @NonNull
    public RelativeLayout headerLayout;
    @NonNull
    public View topLineView;
    @NonNull
    public LinearLayout contentLayout;
    @NonNull
    public APTextView dateText;
    @NonNull
    public APTextView momentTitleText;
    @NonNull
    public RelativeLayout momentLayout;
    @NonNull
    public RoundImageView momentImage;
    @NonNull
    public APTextView momentNameText;
    @NonNull
    public APTextView momentDescText;
    @NonNull
    public APTextView momentDateText;
    @NonNull
    public APTextView momentTagText;
    @NonNull
    public APTextView momentCountText;
    @NonNull
    public APTextView momentUnitText;
    @NonNull
    public View separatorView;
    @NonNull
    public APTextView titleText;
    @NonNull
    public LinearLayout indicatorLayout;
    @NonNull
    public View firstIndicator;
    @NonNull
    public View secondIndicator;
    @NonNull
    public View thirdIndicator;

    public ItemHonoraryMomentBinding(@NonNull View rootView, @NonNull RelativeLayout headerLayout, @NonNull View topLineView, @NonNull LinearLayout contentLayout, @NonNull APTextView dateText, @NonNull APTextView momentTitleText, @NonNull RelativeLayout momentLayout, @NonNull RoundImageView momentImage, @NonNull APTextView momentNameText, @NonNull APTextView momentDescText, @NonNull APTextView momentDateText, @NonNull APTextView momentTagText, @NonNull APTextView momentCountText, @NonNull APTextView momentUnitText, @NonNull View separatorView, @NonNull APTextView titleText, @NonNull LinearLayout indicatorLayout, @NonNull View firstIndicator, @NonNull View secondIndicator, @NonNull View thirdIndicator) {
        Object[] params = {rootView, headerLayout, topLineView, contentLayout, dateText, momentTitleText, momentLayout, momentImage, momentNameText, momentDescText, momentDateText, momentTagText, momentCountText, momentUnitText, separatorView, titleText, indicatorLayout, firstIndicator, secondIndicator, thirdIndicator};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy.isSupport returns true, accessDispatch runs instead and every field
        // keeps its default null.
        if (PatchProxy.isSupport(params, this, redirect, 5158740)) {
            PatchProxy.accessDispatch(params, this, redirect, 5158740);
            return;
        }
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.topLineView = topLineView;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.momentTitleText = momentTitleText;
        this.momentLayout = momentLayout;
        this.momentImage = momentImage;
        this.momentNameText = momentNameText;
        this.momentDescText = momentDescText;
        this.momentDateText = momentDateText;
        this.momentTagText = momentTagText;
        this.momentCountText = momentCountText;
        this.momentUnitText = momentUnitText;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.indicatorLayout = indicatorLayout;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.thirdIndicator = thirdIndicator;
    }

    @NonNull
    public static ItemHonoraryMomentBinding bind(@NonNull View view) {
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Same hand-off as the constructor: a true isSupport returns the dispatched binding and
        // skips all nineteen lookups.
        if (PatchProxy.isSupport(params, null, redirect, 2556664)) {
            return (ItemHonoraryMomentBinding) PatchProxy.accessDispatch(params, null, redirect, 2556664);
        }
        // missingId tracks the id about to be looked up; it is reassigned before each lookup so
        // the exception below reports the first one that returned null.
        int missingId = R.id.dh;
        // Each lookup uses ViewBindings.findChildViewById, which searches the children of view and
        // not view itself, so the root never satisfies a lookup even if it carries one of these
        // ids.
        RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.dh);
        if (headerLayout != null) {
            missingId = R.id.jk;
            View topLineView = ViewBindings.findChildViewById(view, R.id.jk);
            if (topLineView != null) {
                missingId = R.id.sn;
                LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.sn);
                if (contentLayout != null) {
                    missingId = R.id.ux;
                    APTextView dateText = (APTextView) ViewBindings.findChildViewById(view, R.id.ux);
                    if (dateText != null) {
                        missingId = R.id.a93;
                        // Worked case: if R.id.ux resolves but R.id.a93 does not, missingId is
                        // R.id.a93 when control falls out of the nesting, and the message names
                        // that resource.
                        APTextView momentTitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.a93);
                        if (momentTitleText != null) {
                            missingId = R.id.a94;
                            RelativeLayout momentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.a94);
                            if (momentLayout != null) {
                                missingId = R.id.a95;
                                // Cast to RoundImageView, so a view of another class under
                                // R.id.a95 raises ClassCastException here instead of the
                                // missing-view exception.
                                RoundImageView momentImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.a95);
                                if (momentImage != null) {
                                    missingId = R.id.a96;
                                    APTextView momentNameText = (APTextView) ViewBindings.findChildViewById(view, R.id.a96);
                                    if (momentNameText != null) {
                                        missingId = R.id.a97;
                                        APTextView momentDescText = (APTextView) ViewBindings.findChildViewById(view, R.id.a97);
                                        if (momentDescText != null) {
                                            missingId = R.id.a98;
                                            APTextView momentDateText = (APTextView) ViewBindings.findChildViewById(view, R.id.a98);
                                            if (momentDateText != null) {
                                                missingId = R.id.a99;
                                                APTextView momentTagText = (APTextView) ViewBindings.findChildViewById(view, R.id.a99);
                                                if (momentTagText != null) {
                                                    missingId = R.id.a9_;
                                                    // The order of this chain only decides which id gets
                                                    // reported, since every id must resolve for bind to
                                                    // succeed.
                                                    APTextView momentCountText = (APTextView) ViewBindings.findChildViewById(view, R.id.a9_);
                                                    if (momentCountText != null) {
                                                        missingId = R.id.a9a;
                                                        APTextView momentUnitText = (APTextView) ViewBindings.findChildViewById(view, R.id.a9a);
                                                        if (momentUnitText != null) {
                                                            missingId = R.id.aja;
                                                            // Fetched as a plain View, so no cast can fail for
                                                            // this lookup; only its absence stops the chain.
                                                            View separatorView = ViewBindings.findChildViewById(view, R.id.aja);
                                                            if (separatorView != null) {
                                                                missingId = R.id.title;
                                                                APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                                                                if (titleText != null) {
                                                                    missingId = R.id.bq1;
                                                                    LinearLayout indicatorLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bq1);
                                                                    if (indicatorLayout != null) {
                                                                        missingId = R.id.bq2;
                                                                        // The three indicator views are also taken as plain
                                                                        // View, so only a missing id, never a type mismatch,
                                                                        // can end the chain at these steps.
                                                                        View firstIndicator = ViewBindings.findChildViewById(view, R.id.bq2);
                                                                        if (firstIndicator != null) {
                                                                            missingId = R.id.bq3;
                                                                            View secondIndicator = ViewBindings.findChildViewById(view, R.id.bq3);
                                                                            if (secondIndicator != null) {
                                                                                missingId = R.id.bq4;
                                                                                View thirdIndicator = ViewBindings.findChildViewById(view, R.id.bq4);
                                                                                if (thirdIndicator != null) {
                                                                                    // Reached only when all nineteen lookups succeed;
                                                                                    // view is passed uncast as rootView, which is why
                                                                                    // bind accepts any View as its root.
                                                                                    return new ItemHonoraryMomentBinding(view, headerLayout, topLineView, contentLayout, dateText, momentTitleText, momentLayout, momentImage, momentNameText, momentDescText, momentDateText, momentTagText, momentCountText, momentUnitText, separatorView, titleText, indicatorLayout, firstIndicator, secondIndicator, thirdIndicator);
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
                        }
                    }
                }
            }
        }
        // getResourceName renders missingId as its package-qualified resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemHonoraryMomentBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Requires a non-null parent because the layout content is attached into it and that
        // parent becomes the binding root; there is no detached overload here.
        Object[] params = {layoutInflater, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 837811)) {
            return (ItemHonoraryMomentBinding) PatchProxy.accessDispatch(params, null, redirect, 837811);
        }
        // Fails fast with a NullPointerException whose message is "parent" when viewGroup is null,
        // before any inflation happens.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the inflated content to viewGroup, so the children
        // land directly in the parent.
        layoutInflater.inflate(R.layout.zm, viewGroup);
        // bind receives the parent, not the inflated view, so lookups run across all of
        // viewGroup's children; if the parent already held views with these ids, findChildViewById
        // returns the first match in child order, which may not be the content just added.
        return bind(viewGroup);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
