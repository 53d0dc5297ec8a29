package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.sankuai.moviepro.views.customviews.textview.SymbolTextView;
import com.sankuai.moviepro.views.fragments.actordetail.share.GradientBorderSolidView;

/**
 * Binding for R.layout.nn. After bind returns normally, every field refers to a view found in that
 * layout. The root ConstraintLayout is kept in rootView and returned by getRoot.
 */
public final class ActorShareItemBinding implements ViewBinding {
    /**
     * Static hook checked by every method below. When PatchProxy.isSupport accepts a call, the
     * method body is skipped and the dispatched result is used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public APTextView firstText;

    @NonNull
    public GradientBorderSolidView borderView;

    @NonNull
    public ImageView iconImage;

    @NonNull
    public SymbolTextView symbolText;

    @NonNull
    public View spacer;

    @NonNull
    public APTextView subtitleText;

    @NonNull
    public View separator;

    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public APTextView secondText;

    @NonNull
    public APTextView thirdText;

    @NonNull
    public LinearLayout containerOne;

    @NonNull
    public View dividerOne;

    @NonNull
    public ImageView avatarImage;

    @NonNull
    public LinearLayout containerTwo;

    @NonNull
    public View dividerTwo;

    @NonNull
    public ConstraintLayout itemLayout;

    @NonNull
    public RoundImageView avatarRound;

    @NonNull
    public ConstraintLayout itemLayoutTwo;

    @NonNull
    public RoundImageView roundImageTwo;

    @NonNull
    public APTextView labelText;

    public ActorShareItemBinding(@NonNull ConstraintLayout constraintLayout, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull GradientBorderSolidView gradientBorderSolidView, @NonNull APTextView aPTextView3, @NonNull LinearLayout linearLayout, @NonNull View view, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout2, @NonNull View view2, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView2, @NonNull RoundImageView roundImageView, @NonNull SymbolTextView symbolTextView, @NonNull View view3, @NonNull ConstraintLayout constraintLayout3, @NonNull APTextView aPTextView4, @NonNull RoundImageView roundImageView2, @NonNull View view4, @NonNull APTextView aPTextView5) {
        // The argument array follows the constructor's parameter order, not the field order. The
        // dispatched call receives the arguments in exactly this order.
        Object[] objArr = {constraintLayout, aPTextView, aPTextView2, gradientBorderSolidView, aPTextView3, linearLayout, view, imageView, linearLayout2, view2, constraintLayout2, imageView2, roundImageView, symbolTextView, view3, constraintLayout3, aPTextView4, roundImageView2, view4, aPTextView5};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Each method in this class passes its own constant, and that constant is what tells
        // PatchProxy which method is calling.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4046747)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4046747);
            // When the call is dispatched, none of the assignments below run, so the field values
            // depend entirely on the dispatched code.
            return;
        }
        // Parameters map to fields by position only. There are five APTextViews, four plain Views
        // and three ConstraintLayouts, so swapping two arguments of the same type still compiles
        // but binds the wrong view.
        this.rootView = constraintLayout;
        this.firstText = aPTextView;
        this.secondText = aPTextView2;
        this.borderView = gradientBorderSolidView;
        this.thirdText = aPTextView3;
        this.containerOne = linearLayout;
        this.dividerOne = view;
        this.avatarImage = imageView;
        this.containerTwo = linearLayout2;
        this.dividerTwo = view2;
        this.itemLayout = constraintLayout2;
        this.iconImage = imageView2;
        this.avatarRound = roundImageView;
        this.symbolText = symbolTextView;
        this.spacer = view3;
        this.itemLayoutTwo = constraintLayout3;
        this.subtitleText = aPTextView4;
        this.roundImageTwo = roundImageView2;
        this.separator = view4;
        this.labelText = aPTextView5;
    }

    @NonNull
    public static ActorShareItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9977591)) {
            return (ActorShareItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9977591);
        }
        // i always holds the id of the lookup in progress. The lookups stop at the first null, so
        // the exception below names the first missing view in this order, not all of them.
        int i = R.id.kb;
        // The search runs through the children of view. The root itself is not looked up by id.
        APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.kb);
        if (aPTextView != null) {
            i = R.id.kc;
            APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.kc);
            if (aPTextView2 != null) {
                i = R.id.kd;
                GradientBorderSolidView gradientBorderSolidView = (GradientBorderSolidView) ViewBindings.findChildViewById(view, R.id.kd);
                if (gradientBorderSolidView != null) {
                    i = R.id.uf;
                    APTextView aPTextView3 = (APTextView) ViewBindings.findChildViewById(view, R.id.uf);
                    if (aPTextView3 != null) {
                        i = R.id.ug;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ug);
                        if (linearLayout != null) {
                            i = R.id.y7;
                            View dividerOneView = ViewBindings.findChildViewById(view, R.id.y7);
                            if (dividerOneView != null) {
                                i = R.id.cl4;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.cl4);
                                if (imageView != null) {
                                    i = R.id.abo;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.abo);
                                    if (linearLayout2 != null) {
                                        i = R.id.aja;
                                        View dividerTwoView = ViewBindings.findChildViewById(view, R.id.aja);
                                        if (dividerTwoView != null) {
                                            i = R.id.aqk;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.aqk);
                                            if (constraintLayout != null) {
                                                i = R.id.aqy;
                                                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.aqy);
                                                if (imageView2 != null) {
                                                    i = R.id.auw;
                                                    RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.auw);
                                                    if (roundImageView != null) {
                                                        i = R.id.auz;
                                                        SymbolTextView symbolTextView = (SymbolTextView) ViewBindings.findChildViewById(view, R.id.auz);
                                                        if (symbolTextView != null) {
                                                            i = R.id.bb_;
                                                            View spacerView = ViewBindings.findChildViewById(view, R.id.bb_);
                                                            if (spacerView != null) {
                                                                i = R.id.bdi;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bdi);
                                                                if (constraintLayout2 != null) {
                                                                    i = R.id.bnz;
                                                                    APTextView aPTextView4 = (APTextView) ViewBindings.findChildViewById(view, R.id.bnz);
                                                                    if (aPTextView4 != null) {
                                                                        i = R.id.bq7;
                                                                        RoundImageView roundImageView2 = (RoundImageView) ViewBindings.findChildViewById(view, R.id.bq7);
                                                                        if (roundImageView2 != null) {
                                                                            i = R.id.brh;
                                                                            View separatorView = ViewBindings.findChildViewById(view, R.id.brh);
                                                                            if (separatorView != null) {
                                                                                i = R.id.bs5;
                                                                                APTextView aPTextView5 = (APTextView) ViewBindings.findChildViewById(view, R.id.bs5);
                                                                                if (aPTextView5 != null) {
                                                                                    // The root is cast rather than looked up. If the
                                                                                    // root of the layout is not a ConstraintLayout, this
                                                                                    // throws ClassCastException instead of the
                                                                                    // NullPointerException below.
                                                                                    return new ActorShareItemBinding((ConstraintLayout) view, aPTextView, aPTextView2, gradientBorderSolidView, aPTextView3, linearLayout, dividerOneView, imageView, linearLayout2, dividerTwoView, constraintLayout, imageView2, roundImageView, symbolTextView, spacerView, constraintLayout2, aPTextView4, roundImageView2, separatorView, aPTextView5);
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
        // This is reached only after a lookup returns null, and i then holds that lookup's id.
        // Example: if R.id.kb and R.id.kc are found but R.id.kd is not, the message names R.id.kd.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActorShareItemBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean travels in the argument array boxed as a Byte, 1 for true and 0 for false.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12819139)) {
            return (ActorShareItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12819139);
        }
        // The layout is inflated with attachToRoot false so that viewGroup, when given, still
        // supplies layout params. Attaching is done separately below.
        View viewInflate = layoutInflater.inflate(R.layout.nn, viewGroup, false);
        // If z is true, viewGroup must be non-null, otherwise addView throws NullPointerException.
        if (z) {
            viewGroup.addView(viewInflate);
        }
        // bind runs after addView. If bind throws, the inflated view stays attached to viewGroup.
        return bind(viewInflate);
    }

    @NonNull
    public static ActorShareItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6189430)) {
            return (ActorShareItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6189430);
        }
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflateAttached(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
