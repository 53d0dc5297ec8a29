/*
 * Wraps one ConstraintLayout item that holds avatar images, a PlayerView inside a RelativeLayout,
 * several APTextView labels, nested layouts and three plain divider views. bind resolves
 * twenty-two children by ID in a fixed nested order. It builds the holder only when every child is
 * present, and otherwise throws with the first missing ID. The inflate overloads create the item
 * from R.layout.bp and pass it to bind. Each method first tries PatchProxy with the shared static
 * changeQuickRedirect, and returns the dispatched result when isSupport accepts the call.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarevel.android.videoplayer.PlayerView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class MovieVideoItemBinding implements ViewBinding {
    /**
     * Static, so one value governs every instance and every static method here; each method copies
     * it to a local, so the check and the dispatch use the same redirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatImageView avatarImage;
    @NonNull
    public RoundImageView avatarImage2;
    @NonNull
    public AppCompatImageView avatarImage3;
    @NonNull
    public LinearLayout bottomLayout;
    @NonNull
    public ConstraintLayout cardLayout;
    /**
     * When the holder is built by bind, contentLayout is the same object as rootView; there is no
     * child lookup for it.
     */
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public AppCompatImageView coverImage;
    @NonNull
    public APTextView countText;
    /**
     * The three divider fields are typed as plain View, so bind accepts any view class at their
     * IDs without a cast.
     */
    @NonNull
    public View dividerBottom;
    @NonNull
    public View dividerMiddle;
    @NonNull
    public View dividerTop;
    @NonNull
    public ConstraintLayout footerLayout;
    @NonNull
    public FrameLayout frameLayout;
    @NonNull
    public LinearLayout infoLayout;
    @NonNull
    public APTextView labelText;
    /**
     * bind casts the view at R.id.b5g to PlayerView, so a view of any other class there makes bind
     * fail with ClassCastException.
     */
    @NonNull
    public PlayerView player;
    @NonNull
    public RelativeLayout playerContainer;
    /**
     * Set to the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView scoreText;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView textView;
    @NonNull
    public APTextView titleText;
    @NonNull
    public APTextView titleText2;
    @NonNull
    public APTextView tvCount;

    /**
     * The parameter order is rootView, then the lookup order used by bind, with contentLayout
     * inserted after cardLayout; it differs from the field order. Swapping two arguments of the
     * same type, such as the many APTextView ones, still compiles but fills the wrong fields.
     */
    public MovieVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView avatarImage, @NonNull RoundImageView avatarImage2, @NonNull AppCompatImageView avatarImage3, @NonNull LinearLayout bottomLayout, @NonNull APTextView countText, @NonNull APTextView tvCount, @NonNull APTextView titleText2, @NonNull APTextView labelText, @NonNull PlayerView player, @NonNull RelativeLayout playerContainer, @NonNull APTextView scoreText, @NonNull APTextView subtitleText, @NonNull APTextView titleText, @NonNull AppCompatImageView coverImage, @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout contentLayout, @NonNull APTextView textView, @NonNull LinearLayout infoLayout, @NonNull FrameLayout frameLayout, @NonNull ConstraintLayout footerLayout, @NonNull View dividerTop, @NonNull View dividerMiddle, @NonNull View dividerBottom) {
        // The args array lists all twenty-four parameters in the same positions as the parameter
        // list, for PatchProxy.
        Object[] args = {rootView, avatarImage, avatarImage2, avatarImage3, bottomLayout, countText, tvCount, titleText2, labelText, player, playerContainer, scoreText, subtitleText, titleText, coverImage, cardLayout, contentLayout, textView, infoLayout, frameLayout, footerLayout, dividerTop, dividerMiddle, dividerBottom};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When isSupport returns true, the constructor returns here and none of the assignments
        // below run.
        if (PatchProxy.isSupport(args, this, redirect, 8673521)) {
            PatchProxy.accessDispatch(args, this, redirect, 8673521);
            return;
        }
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.avatarImage2 = avatarImage2;
        this.avatarImage3 = avatarImage3;
        this.bottomLayout = bottomLayout;
        this.countText = countText;
        this.tvCount = tvCount;
        this.titleText2 = titleText2;
        this.labelText = labelText;
        this.player = player;
        this.playerContainer = playerContainer;
        this.scoreText = scoreText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.cardLayout = cardLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.infoLayout = infoLayout;
        this.frameLayout = frameLayout;
        this.footerLayout = footerLayout;
        this.dividerTop = dividerTop;
        this.dividerMiddle = dividerMiddle;
        this.dividerBottom = dividerBottom;
    }

    @NonNull
    public static MovieVideoItemBinding bind(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 3101729)) {
            return (MovieVideoItemBinding) PatchProxy.accessDispatch(args, null, redirect, 3101729);
        }
        // id always holds the id being looked up. If a lookup returns null, the code falls through
        // and id names the missing view.
        int id = R.id.h8;
        // First of twenty-two lookups. Each later lookup runs only when every earlier one returned
        // non-null, so a call reports at most one missing child, the earliest in this order.
        AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.h8);
        if (avatarImage != null) {
            id = R.id.aej;
            RoundImageView avatarImage2 = (RoundImageView) ViewBindings.findChildViewById(view, R.id.aej);
            if (avatarImage2 != null) {
                id = R.id.af1;
                AppCompatImageView avatarImage3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.af1);
                if (avatarImage3 != null) {
                    id = R.id.apn;
                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.apn);
                    if (bottomLayout != null) {
                        id = R.id.auz;
                        APTextView countText = (APTextView) ViewBindings.findChildViewById(view, R.id.auz);
                        if (countText != null) {
                            id = R.id.av0;
                            APTextView tvCount = (APTextView) ViewBindings.findChildViewById(view, R.id.av0);
                            if (tvCount != null) {
                                id = R.id.ava;
                                APTextView titleText2 = (APTextView) ViewBindings.findChildViewById(view, R.id.ava);
                                if (titleText2 != null) {
                                    id = R.id.avb;
                                    APTextView labelText = (APTextView) ViewBindings.findChildViewById(view, R.id.avb);
                                    if (labelText != null) {
                                        id = R.id.b5g;
                                        // PlayerView is the ninth lookup; if any of the eight
                                        // before it is missing, the player is never searched for.
                                        PlayerView player = (PlayerView) ViewBindings.findChildViewById(view, R.id.b5g);
                                        if (player != null) {
                                            id = R.id.ba8;
                                            RelativeLayout playerContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ba8);
                                            if (playerContainer != null) {
                                                id = R.id.bam;
                                                APTextView scoreText = (APTextView) ViewBindings.findChildViewById(view, R.id.bam);
                                                if (scoreText != null) {
                                                    id = R.id.bgw;
                                                    APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bgw);
                                                    if (subtitleText != null) {
                                                        id = R.id.bo3;
                                                        APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bo3);
                                                        if (titleText != null) {
                                                            id = R.id.car;
                                                            AppCompatImageView coverImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.car);
                                                            if (coverImage != null) {
                                                                id = R.id.cas;
                                                                ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cas);
                                                                if (cardLayout != null) {
                                                                    // The root is cast here, after fifteen lookups have
                                                                    // succeeded but before the remaining seven. A root
                                                                    // that is not a ConstraintLayout therefore throws
                                                                    // ClassCastException even when a later child is also
                                                                    // missing.
                                                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                    id = R.id.caw;
                                                                    APTextView textView = (APTextView) ViewBindings.findChildViewById(view, R.id.caw);
                                                                    if (textView != null) {
                                                                        id = R.id.cay;
                                                                        LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cay);
                                                                        if (infoLayout != null) {
                                                                            id = R.id.caz;
                                                                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.caz);
                                                                            if (frameLayout != null) {
                                                                                id = R.id.cb0;
                                                                                ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cb0);
                                                                                if (footerLayout != null) {
                                                                                    id = R.id.cb2;
                                                                                    // The divider lookups keep the plain View result,
                                                                                    // with no cast, to match the View-typed fields.
                                                                                    View dividerTop = ViewBindings.findChildViewById(view, R.id.cb2);
                                                                                    if (dividerTop != null) {
                                                                                        id = R.id.cb3;
                                                                                        View dividerMiddle = ViewBindings.findChildViewById(view, R.id.cb3);
                                                                                        if (dividerMiddle != null) {
                                                                                            id = R.id.cb4;
                                                                                            View dividerBottom = ViewBindings.findChildViewById(view, R.id.cb4);
                                                                                            if (dividerBottom != null) {
                                                                                                // rootLayout is passed twice, as rootView and as
                                                                                                // contentLayout, so both fields refer to the root
                                                                                                // itself. Example: if all twenty-two children
                                                                                                // resolve, this constructor call is the only return
                                                                                                // path and bind never reaches the exception.
                                                                                                return new MovieVideoItemBinding(rootLayout, avatarImage, avatarImage2, avatarImage3, bottomLayout, countText, tvCount, titleText2, labelText, player, playerContainer, scoreText, subtitleText, titleText, coverImage, cardLayout, rootLayout, textView, infoLayout, frameLayout, footerLayout, dividerTop, dividerMiddle, dividerBottom);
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
                }
            }
        }
        // Reached only when some lookup returned null. The exception text carries the resource
        // name of id.
        String resourceName = view.getResources().getResourceName(id);
        // getResourceName uses the view's own Resources, so the message carries the full resource
        // name of the missing ID; getResourceName itself throws Resources.NotFoundException for an
        // ID with no name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static MovieVideoItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so that it fits in the Object array for
        // PatchProxy.
        Object[] args = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 16636284)) {
            return (MovieVideoItemBinding) PatchProxy.accessDispatch(args, null, redirect, 16636284);
        }
        // With attachToRoot false, a non-null viewGroup only supplies layout params; the view is
        // added separately below.
        View inflate = layoutInflater.inflate(R.layout.bp, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so if a child is missing the exception is thrown while the
        // inflated view is already inside viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static MovieVideoItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] args = {layoutInflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 10918186)) {
            return (MovieVideoItemBinding) PatchProxy.accessDispatch(args, null, redirect, 10918186);
        }
        // Delegates with a null parent and false, so the root gets no parent layout params and is
        // not attached; the caller must add getRoot() to a parent itself.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the view that was passed to bind or to the constructor, typed as
        // ConstraintLayout.
        return this.rootView;
    }
}
