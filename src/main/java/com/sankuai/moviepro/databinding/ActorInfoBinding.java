/*
 * Gives typed access to the twenty-three required children of one layout, stored in public fields
 * together with the view they were found under. bind looks up each child by id in a single nested
 * chain and passes all of them to the constructor; the first lookup that returns null ends the
 * chain with a NullPointerException naming that id. inflate inflates the layout directly into a
 * caller-supplied parent and then binds against that parent, so the root stored here is the parent
 * itself. Each method first offers its arguments to PatchProxy and returns the dispatched result
 * when a redirect applies.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.blur.RealtimeBlurView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ActorInfoBinding implements ViewBinding {
    /**
     * Every PatchProxy check in this class reads this shared static, copying it into a local
     * first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RoundImageView avatarImage;
    @NonNull
    public ImageView backgroundImage;
    @NonNull
    public RealtimeBlurView blurView;
    @NonNull
    public ConstraintLayout bottomLayout;
    @NonNull
    public RoundImageView coverImage;
    @NonNull
    public ConstraintLayout contentLayout;
    /**
     * firstContainer, firstIcon and firstText come from three consecutive lookups, and the second
     * group follows the same pattern. The third group's text view is looked up before its
     * container and icon.
     */
    @NonNull
    public LinearLayout firstContainer;
    @NonNull
    public ImageView firstIcon;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView labelText;
    @NonNull
    public APTextView nameText;
    @NonNull
    public APTextView ratingText;
    @NonNull
    public APTextView scoreText;
    @NonNull
    public LinearLayout secondContainer;
    @NonNull
    public ImageView secondIcon;
    @NonNull
    public APTextView secondText;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public LinearLayout thirdContainer;
    @NonNull
    public ImageView thirdIcon;
    @NonNull
    public APTextView thirdText;
    @NonNull
    public FlexboxLayout tagLayout;
    /**
     * This field is a plain View because bind stores its argument without a cast. After inflate it
     * is the parent ViewGroup, not a view created from the layout.
     */
    @NonNull
    public View rootView;
    @NonNull
    public APTextView titleText;
    @NonNull
    public ConstraintLayout topLayout;

    /**
     * There are twenty-four parameters: nine APTextView, four ImageView, three LinearLayout, three
     * ConstraintLayout, two RoundImageView and one each of RealtimeBlurView, FlexboxLayout and
     * View. Swapping two arguments of the same type still compiles but silently misassigns fields,
     * so this order must match the call in bind.
     */
    public ActorInfoBinding(
            @NonNull View rootView,
            @NonNull RoundImageView avatarImage,
            @NonNull APTextView titleText,
            @NonNull LinearLayout firstContainer,
            @NonNull ImageView firstIcon,
            @NonNull APTextView firstText,
            @NonNull LinearLayout secondContainer,
            @NonNull ImageView secondIcon,
            @NonNull APTextView secondText,
            @NonNull APTextView thirdText,
            @NonNull LinearLayout thirdContainer,
            @NonNull ImageView thirdIcon,
            @NonNull APTextView labelText,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView backgroundImage,
            @NonNull RealtimeBlurView blurView,
            @NonNull ConstraintLayout contentLayout,
            @NonNull FlexboxLayout tagLayout,
            @NonNull RoundImageView coverImage,
            @NonNull APTextView nameText,
            @NonNull APTextView subtitleText,
            @NonNull APTextView scoreText,
            @NonNull APTextView ratingText) {
        // When isSupport answers true, the dispatched code runs and every assignment below is
        // skipped.
        Object[] objArr = {rootView, avatarImage, titleText, firstContainer, firstIcon, firstText, secondContainer, secondIcon, secondText, thirdText, thirdContainer, thirdIcon, labelText, topLayout, bottomLayout, backgroundImage, blurView, contentLayout, tagLayout, coverImage, nameText, subtitleText, scoreText, ratingText};
        ChangeQuickRedirect changeQuickRedirect = ActorInfoBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 11770335)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 11770335);
            return;
        }
        // Assignments follow parameter order, not field declaration order, and this class writes
        // each field only here.
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.firstContainer = firstContainer;
        this.firstIcon = firstIcon;
        this.firstText = firstText;
        this.secondContainer = secondContainer;
        this.secondIcon = secondIcon;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.thirdContainer = thirdContainer;
        this.thirdIcon = thirdIcon;
        this.labelText = labelText;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.backgroundImage = backgroundImage;
        this.blurView = blurView;
        this.contentLayout = contentLayout;
        this.tagLayout = tagLayout;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.scoreText = scoreText;
        this.ratingText = ratingText;
    }

    @NonNull
    public static ActorInfoBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ActorInfoBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 13082468)) {
            return (ActorInfoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 13082468);
        }
        // id always holds the id of the lookup in progress, so after a failure it names the first
        // absent view. Ids later in the chain are never tried, so a layout lacking several views
        // reports only the earliest one.
        int id = R.id.cc;
        // Each lookup casts its result to the expected view type. A child that exists under this
        // id but has a different type throws ClassCastException and never reaches the missing-view
        // message.
        RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.cc);
        if (avatarImage != null) {
            id = R.id.cr;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.cr);
            if (titleText != null) {
                id = R.id.cs;
                LinearLayout firstContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cs);
                if (firstContainer != null) {
                    id = R.id.ct;
                    ImageView firstIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ct);
                    if (firstIcon != null) {
                        id = R.id.d9;
                        APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.d9);
                        if (firstText != null) {
                            id = R.id.d_;
                            LinearLayout secondContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.d_);
                            if (secondContainer != null) {
                                id = R.id.da;
                                ImageView secondIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.da);
                                if (secondIcon != null) {
                                    id = R.id.dc;
                                    APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.dc);
                                    if (secondText != null) {
                                        id = R.id.e1;
                                        // Because the third text view is looked up ahead of its
                                        // container and icon, it is the one reported when several
                                        // views of that group are missing.
                                        APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.e1);
                                        if (thirdText != null) {
                                            id = R.id.e2;
                                            LinearLayout thirdContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.e2);
                                            if (thirdContainer != null) {
                                                id = R.id.e3;
                                                ImageView thirdIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.e3);
                                                if (thirdIcon != null) {
                                                    id = R.id.e4;
                                                    APTextView labelText = (APTextView) ViewBindings.findChildViewById(view, R.id.e4);
                                                    if (labelText != null) {
                                                        id = R.id.e5;
                                                        // Example: if the first twelve lookups succeed and
                                                        // nothing carries R.id.e5, id is left at R.id.e5,
                                                        // control falls through every closing brace, and the
                                                        // exception below names R.id.e5. The later ids from
                                                        // R.id.e6 to R.id.c05 are never checked.
                                                        ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e5);
                                                        if (topLayout != null) {
                                                            id = R.id.e6;
                                                            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.e6);
                                                            if (bottomLayout != null) {
                                                                id = R.id.e7;
                                                                ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.e7);
                                                                if (backgroundImage != null) {
                                                                    id = R.id.ch4;
                                                                    RealtimeBlurView blurView = (RealtimeBlurView) ViewBindings.findChildViewById(view, R.id.ch4);
                                                                    if (blurView != null) {
                                                                        id = R.id.gc;
                                                                        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.gc);
                                                                        if (contentLayout != null) {
                                                                            id = R.id.a5_;
                                                                            FlexboxLayout tagLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, R.id.a5_);
                                                                            if (tagLayout != null) {
                                                                                id = R.id.cly;
                                                                                RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.cly);
                                                                                if (coverImage != null) {
                                                                                    id = R.id.btu;
                                                                                    APTextView nameText = (APTextView) ViewBindings.findChildViewById(view, R.id.btu);
                                                                                    if (nameText != null) {
                                                                                        id = R.id.c03;
                                                                                        APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c03);
                                                                                        if (subtitleText != null) {
                                                                                            id = R.id.c04;
                                                                                            APTextView scoreText = (APTextView) ViewBindings.findChildViewById(view, R.id.c04);
                                                                                            if (scoreText != null) {
                                                                                                id = R.id.c05;
                                                                                                APTextView ratingText = (APTextView) ViewBindings.findChildViewById(view, R.id.c05);
                                                                                                if (ratingText != null) {
                                                                                                    // This line is reached only when all twenty-three
                                                                                                    // lookups return non-null. view itself becomes
                                                                                                    // rootView without a cast, so any View is accepted
                                                                                                    // as the root.
                                                                                                    return new ActorInfoBinding(view, avatarImage, titleText, firstContainer, firstIcon, firstText, secondContainer, secondIcon, secondText, thirdText, thirdContainer, thirdIcon, labelText, topLayout, bottomLayout, backgroundImage, blurView, contentLayout, tagLayout, coverImage, nameText, subtitleText, scoreText, ratingText);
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
        // getResourceName throws Resources.NotFoundException if id is unknown to the view's
        // resources, so the missing-view message depends on id being a real resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActorInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect = ActorInfoBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 13121233)) {
            return (ActorInfoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 13121233);
        }
        // A null parent fails here with the message "parent" before anything is inflated, because
        // this layout can only be inflated into a parent.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches the new views to viewGroup as soon as the parent is
        // non-null, which the previous line guarantees.
        layoutInflater.inflate(R.layout.a0z, viewGroup);
        // Binding against the parent means the lookups search all of viewGroup's children,
        // including any that were there before this call.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns whatever view bind received, which after inflate is the parent that was passed
        // in.
        return this.rootView;
    }
}
