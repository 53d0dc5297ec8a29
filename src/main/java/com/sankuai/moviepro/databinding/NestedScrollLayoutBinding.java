/*
 * Binds a scrolling layout with seventeen required children to typed fields. Either inflate
 * overload inflates R.layout.nx without attaching it, may add it to a parent, and passes the
 * inflated root to bind. bind searches below that root for every child in a fixed order and casts
 * each one. Only after all are found does it cast the root to NestedScrollView and call the
 * constructor; getRoot returns that root. The constructor, bind and both inflate overloads first
 * hand their arguments to PatchProxy, and when isSupport answers true they return its dispatch
 * result instead of running their body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class NestedScrollLayoutBinding implements ViewBinding {
    /**
     * One static slot shared by all instances, read into a local at the start of each patched
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public NestedScrollView rootScrollView;
    @NonNull
    public LinearLayout containerLayout;
    @NonNull
    public AppCompatImageView firstIcon;
    @NonNull
    public AppCompatImageView secondIcon;
    @NonNull
    public AppCompatImageView thirdIcon;
    @NonNull
    public RoundImageView firstAvatar;
    @NonNull
    public RoundImageView secondAvatar;
    @NonNull
    public ConstraintLayout headerLayout;
    @NonNull
    public RecyclerView recyclerView;
    @NonNull
    public LinearLayout footerLayout;
    @NonNull
    public APTextView titleView;
    @NonNull
    public APTextView subtitleView;
    @NonNull
    public APTextView textViewThree;
    @NonNull
    public APTextView textViewFour;
    @NonNull
    public APTextView textViewFive;
    @NonNull
    public APTextView textViewSix;
    @NonNull
    public View dividerView;
    @NonNull
    public AppCompatImageView closeIcon;

    /**
     * Takes the root plus the seventeen children in the order bind finds them. Children of the
     * same class, such as the six APTextViews, can be swapped here without a compile error, so
     * this argument order must match the order bind passes them.
     */
    public NestedScrollLayoutBinding(@NonNull NestedScrollView rootScrollView, @NonNull LinearLayout containerLayout, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon, @NonNull RoundImageView firstAvatar, @NonNull RoundImageView secondAvatar, @NonNull ConstraintLayout headerLayout, @NonNull RecyclerView recyclerView, @NonNull LinearLayout footerLayout, @NonNull APTextView titleView, @NonNull APTextView subtitleView, @NonNull APTextView textViewThree, @NonNull APTextView textViewFour, @NonNull APTextView textViewFive, @NonNull APTextView textViewSix, @NonNull View dividerView, @NonNull AppCompatImageView closeIcon) {
        Object[] objArr = {rootScrollView, containerLayout, firstIcon, secondIcon, thirdIcon, firstAvatar, secondAvatar, headerLayout, recyclerView, footerLayout, titleView, subtitleView, textViewThree, textViewFour, textViewFive, textViewSix, dividerView, closeIcon};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When this branch runs, the constructor returns with all eighteen fields still null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7960297)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7960297);
            return;
        }
        // None of these public fields is final, so any caller can reassign one after construction.
        this.rootScrollView = rootScrollView;
        this.containerLayout = containerLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.textViewThree = textViewThree;
        this.textViewFour = textViewFour;
        this.textViewFive = textViewFive;
        this.textViewSix = textViewSix;
        this.dividerView = dividerView;
        this.closeIcon = closeIcon;
    }

    /**
     * Only reads the view tree and changes no view. Each unpatched call returns a new binding, so
     * binding the same root twice gives two objects over the same views.
     */
    @NonNull
    public static NestedScrollLayoutBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16107641)) {
            return (NestedScrollLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16107641);
        }
        // id is updated before each lookup, so when a lookup returns null the exception names the
        // first missing id. Changing the lookup order changes which id is reported when several
        // are absent.
        int id = R.id.cl5;
        // findChildViewById looks only below view, so the root itself is never matched even if it
        // carries R.id.cl5. A match of the wrong class throws ClassCastException here rather than
        // reaching the throw at the end.
        LinearLayout containerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cl5);
        if (containerLayout != null) {
            id = R.id.acx;
            AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.acx);
            if (firstIcon != null) {
                id = R.id.acy;
                AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.acy);
                if (secondIcon != null) {
                    id = R.id.acz;
                    AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.acz);
                    if (thirdIcon != null) {
                        id = R.id.afc;
                        RoundImageView firstAvatar = (RoundImageView) ViewBindings.findChildViewById(view, R.id.afc);
                        if (firstAvatar != null) {
                            id = R.id.afe;
                            RoundImageView secondAvatar = (RoundImageView) ViewBindings.findChildViewById(view, R.id.afe);
                            if (secondAvatar != null) {
                                id = R.id.aii;
                                ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.aii);
                                if (headerLayout != null) {
                                    id = R.id.b_e;
                                    // For example, if the seven lookups before this one succeed
                                    // and R.id.b_e is absent, id is R.id.b_e when the nesting
                                    // falls through, and the nine remaining ids are never
                                    // searched.
                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b_e);
                                    if (recyclerView != null) {
                                        id = R.id.bdc;
                                        LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bdc);
                                        if (footerLayout != null) {
                                            id = R.id.bu3;
                                            APTextView titleView = (APTextView) ViewBindings.findChildViewById(view, R.id.bu3);
                                            if (titleView != null) {
                                                id = R.id.buq;
                                                APTextView subtitleView = (APTextView) ViewBindings.findChildViewById(view, R.id.buq);
                                                if (subtitleView != null) {
                                                    id = R.id.bxl;
                                                    APTextView textViewThree = (APTextView) ViewBindings.findChildViewById(view, R.id.bxl);
                                                    if (textViewThree != null) {
                                                        id = R.id.c1y;
                                                        APTextView textViewFour = (APTextView) ViewBindings.findChildViewById(view, R.id.c1y);
                                                        if (textViewFour != null) {
                                                            id = R.id.c2z;
                                                            APTextView textViewFive = (APTextView) ViewBindings.findChildViewById(view, R.id.c2z);
                                                            if (textViewFive != null) {
                                                                id = R.id.c31;
                                                                APTextView textViewSix = (APTextView) ViewBindings.findChildViewById(view, R.id.c31);
                                                                if (textViewSix != null) {
                                                                    id = R.id.cbp;
                                                                    // No cast here, so any view class carrying R.id.cbp
                                                                    // is accepted.
                                                                    View dividerView = ViewBindings.findChildViewById(view, R.id.cbp);
                                                                    if (dividerView != null) {
                                                                        id = R.id.ccq;
                                                                        AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ccq);
                                                                        if (closeIcon != null) {
                                                                            // The root cast comes last, after all seventeen
                                                                            // children were found. A root that is not a
                                                                            // NestedScrollView throws ClassCastException here,
                                                                            // while a missing child is reported by the
                                                                            // NullPointerException first.
                                                                            return new NestedScrollLayoutBinding((NestedScrollView) view, containerLayout, firstIcon, secondIcon, thirdIcon, firstAvatar, secondAvatar, headerLayout, recyclerView, footerLayout, titleView, subtitleView, textViewThree, textViewFour, textViewFive, textViewSix, dividerView, closeIcon);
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
        // Reached only when a lookup came back null. id then holds that lookup's id, which is
        // resolved to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * viewGroup may be null only while attachToParent is false, because attaching calls addView on
     * it directly.
     */
    @NonNull
    public static NestedScrollLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array
        // handed to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13713104)) {
            return (NestedScrollLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13713104);
        }
        // With attachToRoot false, a non-null viewGroup supplies layout params for the root
        // without adding it. With a null viewGroup, the root gets no parent layout params.
        View root = layoutInflater.inflate(R.layout.nx, viewGroup, false);
        if (attachToParent) {
            // addView with one argument appends the root after any children viewGroup already has.
            viewGroup.addView(root);
        }
        // bind receives the inflated root, so getRoot returns it even when it was added to
        // viewGroup.
        return bind(root);
    }

    @NonNull
    public static NestedScrollLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same as inflate(layoutInflater, null, false): the root gets no parent layout params and
        // is not attached, so adding it to a parent is left to the caller.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 930781) ? (NestedScrollLayoutBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 930781) : inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public NestedScrollView getRoot() {
        return this.rootScrollView;
    }
}
