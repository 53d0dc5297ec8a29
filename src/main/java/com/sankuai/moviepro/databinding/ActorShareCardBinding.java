/*
 * Holds direct references to the thirteen views of one share-card layout, the root plus twelve
 * children, so callers do not need repeated findViewById calls. inflate builds the layout from
 * R.layout.no and passes the new view to bind. bind looks up each child by id, casts it to its
 * expected type and gives everything to the constructor. getRoot then returns that root. The
 * constructor, bind and both inflate methods first offer the call to PatchProxy using the shared
 * static changeQuickRedirect; if PatchProxy accepts, they return its dispatched result instead of
 * running their own bodies.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.SymbolTextView;
import com.sankuai.moviepro.views.fragments.actordetail.share.GradientBorderSolidView;

public final class ActorShareCardBinding implements ViewBinding {

    /**
     * Shared hook that each guarded method copies into a local and passes to PatchProxy.isSupport;
     * its value decides whether a method runs its own body or the dispatched one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public GradientBorderSolidView borderView;

    @NonNull
    public ImageView imageView;
    @NonNull
    public LinearLayout subtitleLayout;

    @NonNull
    public APTextView titleText;
    @NonNull
    public RoundImageView avatarImage;
    @NonNull
    public APTextView nameText;
    /**
     * The view passed to bind, cast to ConstraintLayout; unlike the other fields it is not looked
     * up by id.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public NestedScrollView scrollView;

    @NonNull
    public View divider;
    @NonNull
    public ConstraintLayout bottomLayout;
    @NonNull
    public SymbolTextView symbolText;
    @NonNull
    public RoundImageView coverImage;

    @NonNull
    public ConstraintLayout contentLayout;

    /**
     * The parameters come in the same order that bind looks the children up, which differs from
     * the field declaration order.
     */
    public ActorShareCardBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView titleText, @NonNull GradientBorderSolidView borderView,
                                 @NonNull LinearLayout subtitleLayout, @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
                                 @NonNull RoundImageView avatarImage,
                                 @NonNull SymbolTextView symbolText, @NonNull ConstraintLayout bottomLayout,
                                 @NonNull NestedScrollView scrollView, @NonNull APTextView nameText, @NonNull RoundImageView coverImage, @NonNull View divider) {
        // Arguments are packed into the array in parameter order, so PatchProxy receives exactly
        // what this constructor received.
        Object[] objArr = {rootView, titleText, borderView, subtitleLayout, contentLayout, imageView, avatarImage, symbolText, bottomLayout, scrollView, nameText, coverImage, divider};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy takes the call, the assignments below do not run and every field keeps
        // its default null.
        if (PatchProxy.isSupport(objArr, this, redirect, 4083834)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 4083834);
            return;
        }
        this.rootView = rootView;
        this.titleText = titleText;
        this.borderView = borderView;
        this.subtitleLayout = subtitleLayout;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.symbolText = symbolText;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.divider = divider;
    }

    @NonNull
    public static ActorShareCardBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 6570205)) {
            return (ActorShareCardBinding) PatchProxy.accessDispatch(objArr, null, redirect, 6570205);
        }
        // id always holds the id currently being looked up, so when a lookup returns null the
        // exception names exactly that view.
        int id = R.id.kc;
        // Each nested check continues only after the previous lookup found a view, so when several
        // ids are absent only the first in this order is reported.
        APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.kc);
        if (titleText != null) {
            id = R.id.kd;
            GradientBorderSolidView borderView = (GradientBorderSolidView) ViewBindings.findChildViewById(view, R.id.kd);
            if (borderView != null) {
                id = R.id.abo;
                LinearLayout subtitleLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.abo);
                if (subtitleLayout != null) {
                    id = R.id.aqk;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.aqk);
                    if (contentLayout != null) {
                        id = R.id.aqy;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.aqy);
                        if (imageView != null) {
                            id = R.id.auw;
                            RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.auw);
                            if (avatarImage != null) {
                                id = R.id.auz;
                                SymbolTextView symbolText = (SymbolTextView) ViewBindings.findChildViewById(view, R.id.auz);
                                if (symbolText != null) {
                                    id = R.id.bdi;
                                    ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bdi);
                                    if (bottomLayout != null) {
                                        id = R.id.bew;
                                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bew);
                                        if (scrollView != null) {
                                            id = R.id.bnr;
                                            APTextView nameText = (APTextView) ViewBindings.findChildViewById(view, R.id.bnr);
                                            if (nameText != null) {
                                                id = R.id.bq7;
                                                RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.bq7);
                                                if (coverImage != null) {
                                                    id = R.id.brh;
                                                    View divider = ViewBindings.findChildViewById(view, R.id.brh);
                                                    if (divider != null) {
                                                        // Reached only when all twelve lookups found a view;
                                                        // view itself is stored as rootView.
                                                        return new ActorShareCardBinding((ConstraintLayout) view, titleText, borderView, subtitleLayout, contentLayout, imageView, avatarImage, symbolText, bottomLayout, scrollView, nameText, coverImage, divider);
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
        // getResourceName turns the int id into its full resource name for the message; if the id
        // cannot be resolved it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActorShareCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can sit in the Object
        // array handed to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 16262555)) {
            return (ActorShareCardBinding) PatchProxy.accessDispatch(objArr, null, redirect, 16262555);
        }
        // Passing viewGroup with attachToRoot false lets the inflater build layout parameters from
        // the parent without adding the view yet.
        View inflate = layoutInflater.inflate(R.layout.no, viewGroup, false);
        // attachToParent true requires a non-null viewGroup because addView is called on it;
        // inflate(inflater, null, true) fails here.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after the view is attached, so a failed lookup throws with the view already
        // added to viewGroup.
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActorShareCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // This overload is guarded too; without a redirect it delegates to the three-argument
        // inflate, which checks PatchProxy again under its own constant.
        return PatchProxy.isSupport(objArr, null, redirect, 7202607) ? (ActorShareCardBinding) PatchProxy.accessDispatch(objArr, null, redirect, 7202607) : inflate(layoutInflater, null, false);
    }
}
