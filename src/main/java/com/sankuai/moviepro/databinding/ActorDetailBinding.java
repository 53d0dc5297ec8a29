/*
 * Wraps a ConstraintLayout-rooted layout with nine required child views and exposes them as
 * fields. Callers get an instance from inflate, which inflates the layout and passes its root to
 * bind, or by calling bind on a view that is already inflated. bind resolves each child by ID in a
 * fixed order and throws on the first one that is absent, so it never returns after a failed
 * lookup. Each public method first asks PatchProxy whether it has a redirect and, if it does,
 * returns the dispatched result without running its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailVideoItemView;
import com.sankuai.moviepro.views.block.actoredit.ActorEditCommonFilterView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ActorDetailBinding implements ViewBinding {
    /**
     * Static hook shared by all methods here; it is passed to each PatchProxy call together with
     * that method's own constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public FrameLayout frameContainer;

    @NonNull
    public AppCompatImageView firstImage;

    @NonNull
    public AppCompatImageView secondImage;

    @NonNull
    public LinearLayout infoLayout;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public AppCompatTextView subtitleText;

    @NonNull
    public APTextView titleText;

    @NonNull
    public ActorEditCommonFilterView filterView;

    @NonNull
    public ActorDetailVideoItemView videoItemView;

    public ActorDetailBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer,
                              @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
                              @NonNull LinearLayout infoLayout, @NonNull RecyclerView recyclerView,
                              @NonNull AppCompatTextView subtitleText, @NonNull APTextView titleText,
                              @NonNull ActorEditCommonFilterView filterView,
                              @NonNull ActorDetailVideoItemView videoItemView) {
        // The arguments are packed in declaration order so a dispatched replacement receives the
        // same values the body would assign.
        Object[] args = {rootView,frameContainer,firstImage,secondImage,infoLayout,
                recyclerView,subtitleText,titleText,filterView,videoItemView};
        ChangeQuickRedirect changeQuickRedirect = ActorDetailBinding.changeQuickRedirect;
        // When a redirect is taken, the constructor returns before assigning any field, and the
        // dispatched code decides what the fields hold.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 12822968)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 12822968);
            return;
        }
        // These assignments only store references; the check that each view exists happens in
        // bind, not here.
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.infoLayout = infoLayout;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.filterView = filterView;
        this.videoItemView = videoItemView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds the binding from a view tree already inflated from this layout. rootView must itself
     * be a ConstraintLayout, or the final cast throws ClassCastException, and each child found
     * must be of the type it is cast to.
     */
    @NonNull
    public static ActorDetailBinding bind(@NonNull View rootView) {
        // Holds the ID of the first lookup that came back null; it is read only after the nested
        // checks fall through without returning.
        int missingId;
        Object[] args = {rootView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 398460)) {
            return (ActorDetailBinding) PatchProxy.accessDispatch(args, null, redirect, 398460);
        }

        // Lookups run in a fixed order and stop at the first miss, so if both this view and the
        // last one are absent, the error names this one.
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.ckp);
        if (frameContainer == null) {
            missingId = R.id.ckp;
        } else {
            AppCompatImageView firstImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.adv);
            if (firstImage == null) {
                missingId = R.id.adv;
            } else {
                AppCompatImageView secondImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cm8);
                if (secondImage == null) {
                    missingId = R.id.cm8;
                } else {
                    LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.amn);
                    if (infoLayout == null) {
                        missingId = R.id.amn;
                    } else {
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.b_t);
                        if (recyclerView == null) {
                            missingId = R.id.b_t;
                        } else {
                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ctv);
                            if (subtitleText == null) {
                                missingId = R.id.ctv;
                            } else {
                                APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                                if (titleText == null) {
                                    missingId = R.id.tv_title;
                                } else {
                                    ActorEditCommonFilterView filterView = (ActorEditCommonFilterView) ViewBindings.findChildViewById(rootView, R.id.cbj);
                                    if (filterView == null) {
                                        missingId = R.id.cbj;
                                    } else {
                                        ActorDetailVideoItemView videoItemView = (ActorDetailVideoItemView) ViewBindings.findChildViewById(rootView, R.id.cc1);
                                        if (videoItemView == null) {
                                            missingId = R.id.cc1;
                                        } else {
                                            // Reached only when all nine lookups succeeded.
                                            return new ActorDetailBinding((ConstraintLayout) rootView, frameContainer, firstImage, secondImage, infoLayout, recyclerView, subtitleText, titleText, filterView, videoItemView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The ID is turned into its resource name so the exception message names the missing view
        // instead of giving a number.
        String resource = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    /**
     * Inflates this layout and binds it. parent must be non-null when attachToParent is true,
     * otherwise addView throws NullPointerException.
     */
    @NonNull
    public static ActorDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object
        // argument array.
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 11780126)) {
            return (ActorDetailBinding) PatchProxy.accessDispatch(args, null, redirect, 11780126);
        }

        // Inflating with attach set to false still lets a non-null parent supply layout parameters
        // for the root, while the explicit addView below does the attaching, so bind gets the root
        // whether or not it was attached.
        View root = inflater.inflate(R.layout.aea, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
