/*
 * Holds typed references to one inflated layout so callers can reach twenty-four of its child
 * views without repeated lookups. inflate adds the layout's views directly into a caller-supplied
 * parent and then hands that parent to bind. bind finds each child by resource id in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. The
 * constructor only stores what bind found, and getRoot returns the view bind was given. Before its
 * own body runs, each of the constructor, bind and inflate asks PatchProxy whether a redirect is
 * registered; if one is, the method delegates to it and skips its body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.blur.RealtimeBlurView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ActorEditAvatarBinding implements ViewBinding {
    /**
     * Static and shared by all instances. Each guarded method reads it into a local once and
     * passes that same local to both PatchProxy.isSupport and PatchProxy.accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View rootView;
    @NonNull
    public APTextView alphaText;
    @NonNull
    public LinearLayout alphaTextContainer;
    @NonNull
    public AppCompatImageView topAlphaIcon;
    @NonNull
    public APTextView xShapedView;
    @NonNull
    public LinearLayout alphaTextContainer1;
    @NonNull
    public AppCompatImageView imageView5;
    @NonNull
    public AppCompatImageView alphaIcon2;
    @NonNull
    public AppCompatImageView thirdAlphaIcon;
    @NonNull
    public LinearLayout alphaTextContainer3;
    @NonNull
    public APTextView betaText;
    @NonNull
    public LinearLayout betaTextContainer;
    @NonNull
    public AppCompatImageView betaIcon;
    @NonNull
    public APTextView gammaText;
    @NonNull
    public ConstraintLayout headerLayout;
    @NonNull
    public LinearLayout alphaTextContainer4;
    @NonNull
    public AppCompatImageView gammaIcon;
    @NonNull
    public RealtimeBlurView blurView;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public ConstraintLayout bottomLayout;
    /**
     * Typed as plain View, so bind stores whatever view carries this id with no cast, and any view
     * class is accepted; overlayView below works the same way.
     */
    @NonNull
    public View divider;
    @NonNull
    public RoundImageView avatarImage;
    @NonNull
    public AppCompatImageView badgeIcon;
    @NonNull
    public APTextView nameText;
    @NonNull
    public View overlayView;

    /**
     * Takes the root followed by the 24 children, in the same order in which bind looks them up
     * and passes them. The arguments are stored as given, with no null checks of their own.
     */
    public ActorEditAvatarBinding(@NonNull View rootView, @NonNull APTextView alphaText, @NonNull LinearLayout alphaTextContainer, @NonNull AppCompatImageView topAlphaIcon, @NonNull APTextView xShapedView, @NonNull LinearLayout alphaTextContainer1, @NonNull AppCompatImageView imageView5, @NonNull AppCompatImageView alphaIcon2, @NonNull AppCompatImageView thirdAlphaIcon, @NonNull LinearLayout alphaTextContainer3, @NonNull APTextView betaText, @NonNull LinearLayout betaTextContainer, @NonNull AppCompatImageView betaIcon, @NonNull APTextView gammaText, @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout alphaTextContainer4, @NonNull AppCompatImageView gammaIcon, @NonNull RealtimeBlurView blurView, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomLayout, @NonNull View divider, @NonNull RoundImageView avatarImage, @NonNull AppCompatImageView badgeIcon, @NonNull APTextView nameText, @NonNull View overlayView) {
        Object[] objArr = {rootView, alphaText, alphaTextContainer, topAlphaIcon, xShapedView, alphaTextContainer1, imageView5, alphaIcon2, thirdAlphaIcon, alphaTextContainer3, betaText, betaTextContainer, betaIcon, gammaText, headerLayout, alphaTextContainer4, gammaIcon, blurView, contentLayout, bottomLayout, divider, avatarImage, badgeIcon, nameText, overlayView};
        ChangeQuickRedirect changeQuickRedirect = ActorEditAvatarBinding.changeQuickRedirect;
        // When a redirect is registered, accessDispatch receives the same argument array and none
        // of the field assignments below run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1969894)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1969894);
            return;
        }
        this.rootView = rootView;
        this.alphaText = alphaText;
        this.alphaTextContainer = alphaTextContainer;
        this.topAlphaIcon = topAlphaIcon;
        this.xShapedView = xShapedView;
        this.alphaTextContainer1 = alphaTextContainer1;
        this.imageView5 = imageView5;
        this.alphaIcon2 = alphaIcon2;
        this.thirdAlphaIcon = thirdAlphaIcon;
        this.alphaTextContainer3 = alphaTextContainer3;
        this.betaText = betaText;
        this.betaTextContainer = betaTextContainer;
        this.betaIcon = betaIcon;
        this.gammaText = gammaText;
        this.headerLayout = headerLayout;
        this.alphaTextContainer4 = alphaTextContainer4;
        this.gammaIcon = gammaIcon;
        this.blurView = blurView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.divider = divider;
        this.avatarImage = avatarImage;
        this.badgeIcon = badgeIcon;
        this.nameText = nameText;
        this.overlayView = overlayView;
    }

    @NonNull
    public static ActorEditAvatarBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ActorEditAvatarBinding.changeQuickRedirect;
        // The method is static, so null is passed as the target. When a redirect is registered,
        // its result is cast and returned before any lookup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 13439236)) {
            return (ActorEditAvatarBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 13439236);
        }
        // id holds the view looked up last, so a missing one can be named in the exception
        int id = R.id.cr;
        // ViewBindings.findChildViewById searches the descendants of view and yields null when
        // none matches. The cast that follows throws ClassCastException if the matching view has
        // another type, so a type change in the layout fails here rather than producing null.
        APTextView alphaText = (APTextView) ViewBindings.findChildViewById(view, R.id.cr);
        if (alphaText != null) {
            id = R.id.cs;
            LinearLayout alphaTextContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cs);
            if (alphaTextContainer != null) {
                id = R.id.ct;
                // For example, if alphaText and alphaTextContainer are found but nothing carries
                // R.id.ct, id stays at R.id.ct and control falls through to the exception below.
                AppCompatImageView topAlphaIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ct);
                if (topAlphaIcon != null) {
                    id = R.id.d9;
                    APTextView xShapedView = (APTextView) ViewBindings.findChildViewById(view, R.id.d9);
                    if (xShapedView != null) {
                        id = R.id.d_;
                        LinearLayout alphaTextContainer1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.d_);
                        if (alphaTextContainer1 != null) {
                            id = R.id.da;
                            AppCompatImageView imageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.da);
                            if (imageView5 != null) {
                                id = R.id.dd;
                                AppCompatImageView alphaIcon2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dd);
                                if (alphaIcon2 != null) {
                                    id = R.id.di;
                                    AppCompatImageView thirdAlphaIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.di);
                                    if (thirdAlphaIcon != null) {
                                        id = R.id.dx;
                                        LinearLayout alphaTextContainer3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.dx);
                                        if (alphaTextContainer3 != null) {
                                            id = R.id.e1;
                                            APTextView betaText = (APTextView) ViewBindings.findChildViewById(view, R.id.e1);
                                            if (betaText != null) {
                                                id = R.id.e2;
                                                LinearLayout betaTextContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.e2);
                                                if (betaTextContainer != null) {
                                                    id = R.id.e3;
                                                    AppCompatImageView betaIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.e3);
                                                    if (betaIcon != null) {
                                                        id = R.id.e4;
                                                        APTextView gammaText = (APTextView) ViewBindings.findChildViewById(view, R.id.e4);
                                                        if (gammaText != null) {
                                                            id = R.id.e5;
                                                            ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e5);
                                                            if (headerLayout != null) {
                                                                id = R.id.e6;
                                                                LinearLayout alphaTextContainer4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.e6);
                                                                if (alphaTextContainer4 != null) {
                                                                    id = R.id.e7;
                                                                    AppCompatImageView gammaIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.e7);
                                                                    if (gammaIcon != null) {
                                                                        id = R.id.ch4;
                                                                        RealtimeBlurView blurView = (RealtimeBlurView) ViewBindings.findChildViewById(view, R.id.ch4);
                                                                        if (blurView != null) {
                                                                            id = R.id.gb;
                                                                            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.gb);
                                                                            if (contentLayout != null) {
                                                                                id = R.id.pl;
                                                                                ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.pl);
                                                                                if (bottomLayout != null) {
                                                                                    id = R.id.yi;
                                                                                    // No cast is applied here, so only the presence of a
                                                                                    // view with this id is required.
                                                                                    View divider = ViewBindings.findChildViewById(view, R.id.yi);
                                                                                    if (divider != null) {
                                                                                        id = R.id.cly;
                                                                                        RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.cly);
                                                                                        if (avatarImage != null) {
                                                                                            id = R.id.cm1;
                                                                                            AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cm1);
                                                                                            if (badgeIcon != null) {
                                                                                                id = R.id.btu;
                                                                                                APTextView nameText = (APTextView) ViewBindings.findChildViewById(view, R.id.btu);
                                                                                                if (nameText != null) {
                                                                                                    id = R.id.ca1;
                                                                                                    View overlayView = ViewBindings.findChildViewById(view, R.id.ca1);
                                                                                                    if (overlayView != null) {
                                                                                                        // Reached only after all 24 lookups succeed. Here
                                                                                                        // view is stored as rootView without a cast, so its
                                                                                                        // type is not checked.
                                                                                                        return new ActorEditAvatarBinding(view, alphaText, alphaTextContainer, topAlphaIcon, xShapedView, alphaTextContainer1, imageView5, alphaIcon2, thirdAlphaIcon, alphaTextContainer3, betaText, betaTextContainer, betaIcon, gammaText, headerLayout, alphaTextContainer4, gammaIcon, blurView, contentLayout, bottomLayout, divider, avatarImage, badgeIcon, nameText, overlayView);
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
            }
        }
        // Each failed branch arrives here with id set to the lookup that failed. getResourceName
        // turns that id into the resource's full name for the message, and it throws
        // Resources.NotFoundException itself if view's resources do not know the id.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActorEditAvatarBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = new Object[]{layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect = ActorEditAvatarBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 2256976)) {
            return (ActorEditAvatarBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 2256976);
        }
        // Checked before inflating, so a null parent fails with the message "parent" instead of
        // failing inside LayoutInflater.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument LayoutInflater.inflate attaches the views to a non-null root. Its
        // return value is ignored because bind works from viewGroup.
        layoutInflater.inflate(R.layout.agc, viewGroup);
        return ActorEditAvatarBinding.bind(viewGroup);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
