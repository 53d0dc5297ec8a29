/*
 * Binds a ConstraintLayout layout holding a content ConstraintLayout, a CrystalBlock, a Guideline,
 * an ImageView, a plain View, a NetMovieShareHeaderView and six APTextViews, all required.
 * inflate, in either overload, creates the tree from one layout resource and passes its root to
 * bind, which looks up the twelve children by id in a fixed order and either builds the binding or
 * throws NullPointerException naming the first one missing. Fields are public and not final;
 * getRoot returns the root that bind received. Every method first lets PatchProxy take over the
 * call when isSupport returns true.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.boxoffice.CrystalBlock;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareHeaderView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class MovieShareBlockBinding implements ViewBinding {
    /**
     * Shared by all instances and read at the start of each method; the methods pass it to
     * PatchProxy without changing it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public CrystalBlock crystalBlock;
    @NonNull
    public Guideline guideline;
    @NonNull
    public ImageView imageView;
    @NonNull
    public View dividerView;
    @NonNull
    public NetMovieShareHeaderView shareHeaderView;
    @NonNull
    public APTextView firstTextView;
    @NonNull
    public APTextView secondTextView;
    @NonNull
    public APTextView thirdTextView;
    @NonNull
    public APTextView fourthTextView;
    @NonNull
    public APTextView fifthTextView;
    @NonNull
    public APTextView tvTitle;

    /**
     * Arguments follow the root-first order of the lookups in bind, and bind passes them
     * positionally, so reordering parameters here needs the same change there.
     */
    public MovieShareBlockBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull CrystalBlock crystalBlock, @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull View dividerView, @NonNull NetMovieShareHeaderView shareHeaderView, @NonNull APTextView firstTextView, @NonNull APTextView secondTextView, @NonNull APTextView thirdTextView, @NonNull APTextView fourthTextView, @NonNull APTextView fifthTextView, @NonNull APTextView tvTitle) {
        Object[] objArr = {rootView, contentLayout, crystalBlock, guideline, imageView, dividerView, shareHeaderView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, tvTitle};
        ChangeQuickRedirect changeQuickRedirect = MovieShareBlockBinding.changeQuickRedirect;
        // If PatchProxy.isSupport returns true, accessDispatch receives all thirteen arguments and
        // the return skips every field assignment below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16305061)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16305061);
            return;
        }
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.crystalBlock = crystalBlock;
        this.guideline = guideline;
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.shareHeaderView = shareHeaderView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
        this.fifthTextView = fifthTextView;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static MovieShareBlockBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = MovieShareBlockBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 9224448)) {
            return (MovieShareBlockBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 9224448);
        }
        // missingId starts at the first id and is moved to each next id just before its lookup, so
        // when any lookup returns null the throw reports that id; for instance, if the first five
        // children are found and R.id.bgv is absent, the message names R.id.bgv.
        int missingId = R.id.k_;
        // ViewBindings.findChildViewById searches the descendants of view, not view itself, and
        // returns null when view is not a ViewGroup, so a non-group root fails at this first
        // lookup.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.k_);
        if (contentLayout != null) {
            missingId = R.id.tp;
            CrystalBlock crystalBlock = (CrystalBlock) ViewBindings.findChildViewById(view, R.id.tp);
            if (crystalBlock != null) {
                missingId = R.id.a7b;
                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.a7b);
                if (guideline != null) {
                    missingId = R.id.aer;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.aer);
                    if (imageView != null) {
                        missingId = R.id.aka;
                        // This child is bound as a plain View, so no cast is applied and any view
                        // type carrying this id is accepted.
                        View dividerView = ViewBindings.findChildViewById(view, R.id.aka);
                        if (dividerView != null) {
                            missingId = R.id.bgv;
                            NetMovieShareHeaderView shareHeaderView = (NetMovieShareHeaderView) ViewBindings.findChildViewById(view, R.id.bgv);
                            if (shareHeaderView != null) {
                                missingId = R.id.but;
                                APTextView firstTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.but);
                                if (firstTextView != null) {
                                    missingId = R.id.buu;
                                    APTextView secondTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.buu);
                                    if (secondTextView != null) {
                                        missingId = R.id.bxd;
                                        APTextView thirdTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.bxd);
                                        if (thirdTextView != null) {
                                            missingId = R.id.bxe;
                                            APTextView fourthTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.bxe);
                                            if (fourthTextView != null) {
                                                missingId = R.id.c53;
                                                APTextView fifthTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.c53);
                                                if (fifthTextView != null) {
                                                    missingId = R.id.tv_title;
                                                    APTextView tvTitle = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                                                    if (tvTitle != null) {
                                                        // Reached only when all twelve lookups succeeded;
                                                        // the root cast assumes view is a ConstraintLayout
                                                        // and throws ClassCastException otherwise.
                                                        return new MovieShareBlockBinding((ConstraintLayout) view, contentLayout, crystalBlock, guideline, imageView, dividerView, shareHeaderView, firstTextView, secondTextView, thirdTextView, fourthTextView, fifthTextView, tvTitle);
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
        // Every null lookup falls through the nested ifs to this line, so the exception carries
        // the resource name of the first absent child rather than a generic message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static MovieShareBlockBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MovieShareBlockBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 11462700)) {
            return (MovieShareBlockBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 11462700);
        }
        // The root is inflated with viewGroup as parent but not attached, so its layout params
        // come from viewGroup; addView below attaches it only when attachToParent is true and then
        // requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.a8e, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated root whether or not it was attached, so a layout lacking any
        // required child throws after the root may already be in viewGroup.
        return bind(inflate);
    }

    @NonNull
    public static MovieShareBlockBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect = MovieShareBlockBinding.changeQuickRedirect;
        // Same as inflate(layoutInflater, null, false): with no parent, the root's layout_
        // attributes yield no layout params and the caller must attach the root itself.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, 7624792) ? (MovieShareBlockBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 7624792) : inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
