/*
 * Collects twenty views of one item layout, R.layout.nn, into public fields, with a
 * ConstraintLayout as the root. inflate calls inflateAttached with no parent and no attaching.
 * inflateAttached inflates the layout detached, adds it to the given parent only on request, and
 * hands the new view to bind. bind looks up nineteen child ids in a fixed order, casting each one
 * to its expected type, and builds the binding only when all of them are found. Every entry point
 * first offers the call to PatchProxy through the shared changeQuickRedirect field and returns the
 * dispatched result when a redirect is supported.
 */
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

public final class ActorShareItemBinding implements ViewBinding {
    /**
     * Static and read by every method and the constructor. Each reads it into a local once and
     * passes it to PatchProxy with a per-method integer key.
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

    /**
     * Set from the view passed to bind after it is cast to ConstraintLayout. getRoot returns it
     * with that narrower type.
     */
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

    /**
     * The parameters follow bind's lookup order, with rootView first, and not the order in which
     * the fields are declared. A new view has to be added at the matching position both here and
     * in the constructor call inside bind.
     */
    public ActorShareItemBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull GradientBorderSolidView borderView, @NonNull APTextView thirdText, @NonNull LinearLayout containerOne, @NonNull View dividerOne, @NonNull ImageView avatarImage, @NonNull LinearLayout containerTwo, @NonNull View dividerTwo, @NonNull ConstraintLayout itemLayout, @NonNull ImageView iconImage, @NonNull RoundImageView avatarRound, @NonNull SymbolTextView symbolText, @NonNull View spacer, @NonNull ConstraintLayout itemLayoutTwo, @NonNull APTextView subtitleText, @NonNull RoundImageView roundImageTwo, @NonNull View separator, @NonNull APTextView labelText) {
        // PatchProxy receives all twenty arguments in parameter order.
        Object[] objArr = {rootView, firstText, secondText, borderView, thirdText, containerOne, dividerOne, avatarImage, containerTwo, dividerTwo, itemLayout, iconImage, avatarRound, symbolText, spacer, itemLayoutTwo, subtitleText, roundImageTwo, separator, labelText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4046747)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4046747);
            // A dispatched constructor returns before any assignment, so every view field of this
            // instance stays null.
            return;
        }
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.borderView = borderView;
        this.thirdText = thirdText;
        this.containerOne = containerOne;
        this.dividerOne = dividerOne;
        this.avatarImage = avatarImage;
        this.containerTwo = containerTwo;
        this.dividerTwo = dividerTwo;
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.avatarRound = avatarRound;
        this.symbolText = symbolText;
        this.spacer = spacer;
        this.itemLayoutTwo = itemLayoutTwo;
        this.subtitleText = subtitleText;
        this.roundImageTwo = roundImageTwo;
        this.separator = separator;
        this.labelText = labelText;
    }

    @NonNull
    public static ActorShareItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9977591)) {
            return (ActorShareItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9977591);
        }
        // id always holds the id of the lookup in progress. The lookups stop at the first null, so
        // the exception below names the first missing view in this order, not all of them.
        int id = R.id.kb;
        // Each lookup casts its result. A view that has the expected id but another class throws
        // ClassCastException at the cast, not the NullPointerException at the end.
        APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.kb);
        if (firstText != null) {
            id = R.id.kc;
            APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.kc);
            if (secondText != null) {
                id = R.id.kd;
                GradientBorderSolidView borderView = (GradientBorderSolidView) ViewBindings.findChildViewById(view, R.id.kd);
                if (borderView != null) {
                    id = R.id.uf;
                    APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.uf);
                    if (thirdText != null) {
                        id = R.id.ug;
                        LinearLayout containerOne = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ug);
                        if (containerOne != null) {
                            id = R.id.y7;
                            // The views under R.id.y7, R.id.aja, R.id.bb_ and R.id.brh are kept as
                            // plain View, so any view type under those ids is accepted and no cast
                            // can fail for them.
                            View dividerOneView = ViewBindings.findChildViewById(view, R.id.y7);
                            if (dividerOneView != null) {
                                id = R.id.cl4;
                                ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R.id.cl4);
                                if (avatarImage != null) {
                                    id = R.id.abo;
                                    LinearLayout containerTwo = (LinearLayout) ViewBindings.findChildViewById(view, R.id.abo);
                                    if (containerTwo != null) {
                                        id = R.id.aja;
                                        View dividerTwoView = ViewBindings.findChildViewById(view, R.id.aja);
                                        if (dividerTwoView != null) {
                                            id = R.id.aqk;
                                            ConstraintLayout itemLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.aqk);
                                            if (itemLayout != null) {
                                                id = R.id.aqy;
                                                // IncludedBinding also looks up R.id.aqy as an
                                                // ImageView. Here the search runs only under the
                                                // view given to this bind, so the two bindings do
                                                // not see each other's views.
                                                ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.aqy);
                                                if (iconImage != null) {
                                                    id = R.id.auw;
                                                    RoundImageView avatarRound = (RoundImageView) ViewBindings.findChildViewById(view, R.id.auw);
                                                    if (avatarRound != null) {
                                                        id = R.id.auz;
                                                        SymbolTextView symbolText = (SymbolTextView) ViewBindings.findChildViewById(view, R.id.auz);
                                                        if (symbolText != null) {
                                                            id = R.id.bb_;
                                                            View spacerView = ViewBindings.findChildViewById(view, R.id.bb_);
                                                            if (spacerView != null) {
                                                                id = R.id.bdi;
                                                                ConstraintLayout itemLayoutTwo = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bdi);
                                                                if (itemLayoutTwo != null) {
                                                                    id = R.id.bnz;
                                                                    APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bnz);
                                                                    if (subtitleText != null) {
                                                                        id = R.id.bq7;
                                                                        RoundImageView roundImageTwo = (RoundImageView) ViewBindings.findChildViewById(view, R.id.bq7);
                                                                        if (roundImageTwo != null) {
                                                                            id = R.id.brh;
                                                                            View separatorView = ViewBindings.findChildViewById(view, R.id.brh);
                                                                            if (separatorView != null) {
                                                                                id = R.id.bs5;
                                                                                APTextView labelText = (APTextView) ViewBindings.findChildViewById(view, R.id.bs5);
                                                                                if (labelText != null) {
                                                                                    // The root is cast to ConstraintLayout only after
                                                                                    // all nineteen children are found. A root of another
                                                                                    // class with every child present throws
                                                                                    // ClassCastException here, while a root that lacks a
                                                                                    // child still reports the missing id.
                                                                                    return new ActorShareItemBinding((ConstraintLayout) view, firstText, secondText, borderView, thirdText, containerOne, dividerOneView, avatarImage, containerTwo, dividerTwoView, itemLayout, iconImage, avatarRound, symbolText, spacerView, itemLayoutTwo, subtitleText, roundImageTwo, separatorView, labelText);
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
        // This is reached only after a lookup returns null, and id then holds that lookup's id.
        // Example: if R.id.kb and R.id.kc are found but R.id.kd is not, the message names R.id.kd.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflating with viewGroup as the parent but not attaching lets the parent's LayoutParams be
     * generated for the root view without adding it. The view is added separately only when
     * attachToParent is true.
     */
    @NonNull
    public static ActorShareItemBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, inside the PatchProxy
        // argument array.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12819139)) {
            return (ActorShareItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12819139);
        }
        // When viewGroup is null, as inflate passes it, no parent-generated layout params are
        // applied to the inflated root.
        View viewInflate = layoutInflater.inflate(R.layout.nn, viewGroup, false);
        // If attachToParent is true, viewGroup must be non-null, otherwise addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // bind receives the inflated root, not viewGroup, so the lookups stay inside this item
        // even after it has been added to a parent that holds other views.
        return bind(viewInflate);
    }

    @NonNull
    public static ActorShareItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6189430)) {
            return (ActorShareItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6189430);
        }
        // Same as inflateAttached(layoutInflater, null, false): the item is inflated detached,
        // without parent layout params, and the caller has to add it.
        return inflateAttached(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that bind cast from the inflated view, so callers need no
        // cast of their own.
        return this.rootView;
    }
}
