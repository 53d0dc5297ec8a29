/*
 * Wraps an inflated view tree with a ConstraintLayout root and exposes eighteen views found under
 * it by id, one of them wrapped in a ShopBottomBinding, together with the root, which is held in
 * two fields. bind builds the binding from an already inflated view: it searches for each id in a
 * fixed order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first id that was missing. The class has no inflate method, so
 * bind must receive a view that has already been inflated. The constructor and bind first offer
 * the call to PatchProxy with the static changeQuickRedirect and skip their own bodies when it
 * handles the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.headline.MovieShareBottomBlock;
import com.sankuai.moviepro.views.block.netcasting.ShortplayTopBlock;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ShareDialogBinding implements ViewBinding {
    /**
     * Each PatchProxy check in this class reads this field; while the check returns false, the
     * methods run their own bodies.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout constraintLayoutRoot;
    @NonNull
    public View divider;
    @NonNull
    public APTextView firstText;
    @NonNull
    public ConstraintLayout firstLayout;
    @NonNull
    public ConstraintLayout secondLayout;
    @NonNull
    public ImageView image;
    @NonNull
    public APTextView secondText;
    @NonNull
    public RelativeLayout relativeLayout;
    @NonNull
    public MovieShareBottomBlock bottomBlock;
    @NonNull
    public RecyclerView resourceRecyclerView;
    @NonNull
    public ShopBottomBinding shopBottom;
    /**
     * When the binding is built by bind, this holds the same object as constraintLayoutRoot,
     * because bind passes the cast root for both arguments.
     */
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public NestedScrollView scrollView;
    @NonNull
    public ConstraintLayout thirdLayout;
    @NonNull
    public APTextView thirdText;
    @NonNull
    public APTextView fourthText;
    @NonNull
    public APTextView fifthText;
    @NonNull
    public APTextView sixthText;
    @NonNull
    public ConstraintLayout fourthLayout;
    @NonNull
    public ShortplayTopBlock topBlock;

    /**
     * Stores its twenty arguments as given; nothing here checks that constraintLayoutRoot and
     * rootLayout are the same view, which is arranged only by bind.
     */
    public ShareDialogBinding(@NonNull ConstraintLayout constraintLayoutRoot, @NonNull View divider, @NonNull APTextView firstText, @NonNull ConstraintLayout firstLayout, @NonNull ConstraintLayout secondLayout, @NonNull ImageView image, @NonNull APTextView secondText, @NonNull RelativeLayout relativeLayout, @NonNull MovieShareBottomBlock bottomBlock, @NonNull RecyclerView resourceRecyclerView, @NonNull ShopBottomBinding shopBottom, @NonNull ConstraintLayout rootLayout, @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout thirdLayout, @NonNull APTextView thirdText, @NonNull APTextView fourthText, @NonNull APTextView fifthText, @NonNull APTextView sixthText, @NonNull ConstraintLayout fourthLayout, @NonNull ShortplayTopBlock topBlock) {
        Object[] objArr = {constraintLayoutRoot, divider, firstText, firstLayout, secondLayout, image, secondText, relativeLayout, bottomBlock, resourceRecyclerView, shopBottom, rootLayout, scrollView, thirdLayout, thirdText, fourthText, fifthText, sixthText, fourthLayout, topBlock};
        ChangeQuickRedirect changeQuickRedirect = ShareDialogBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 16144385)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 16144385);
            return;
        }
        this.constraintLayoutRoot = constraintLayoutRoot;
        this.divider = divider;
        this.firstText = firstText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.image = image;
        this.secondText = secondText;
        this.relativeLayout = relativeLayout;
        this.bottomBlock = bottomBlock;
        this.resourceRecyclerView = resourceRecyclerView;
        this.shopBottom = shopBottom;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.fourthLayout = fourthLayout;
        this.topBlock = topBlock;
    }

    @NonNull
    public static ShareDialogBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ShareDialogBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15625577)) {
            return (ShareDialogBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15625577);
        }
        // id of the view being looked up, reported when it is missing
        int id = R.id.i3;
        // findChildViewById returns null when no descendant of view has this id, which sends
        // control to the throw below with id still set to R.id.i3.
        View divider = ViewBindings.findChildViewById(view, R.id.i3);
        if (divider != null) {
            id = R.id.ju;
            APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.ju);
            if (firstText != null) {
                id = R.id.st;
                ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.st);
                if (firstLayout != null) {
                    id = R.id.a7m;
                    ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.a7m);
                    if (secondLayout != null) {
                        id = R.id.a7x;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(view, R.id.a7x);
                        if (image != null) {
                            id = R.id.a80;
                            APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.a80);
                            if (secondText != null) {
                                id = R.id.ako;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.ako);
                                if (relativeLayout != null) {
                                    id = R.id.av_;
                                    // The headline share binding also looks up R.id.av_; each
                                    // layout decides which view carries an id, so this cast
                                    // depends only on this layout.
                                    MovieShareBottomBlock bottomBlock = (MovieShareBottomBlock) ViewBindings.findChildViewById(view, R.id.av_);
                                    if (bottomBlock != null) {
                                        id = R.id.b_j;
                                        RecyclerView resourceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b_j);
                                        if (resourceRecyclerView != null) {
                                            id = R.id.bcj;
                                            // The include is looked up as a plain View and wrapped
                                            // only after the null check, so if it is absent the
                                            // error names R.id.bcj; the ShopBottomBinding comes
                                            // from that class's own bind.
                                            View shopBottomView = ViewBindings.findChildViewById(view, R.id.bcj);
                                            if (shopBottomView != null) {
                                                ShopBottomBinding shopBottom = ShopBottomBinding.bind(shopBottomView);
                                                // The root is cast once here, after the include is
                                                // bound and before the remaining lookups; a root
                                                // that is not a ConstraintLayout fails at this point
                                                // with ClassCastException rather than with the
                                                // missing-view exception.
                                                ConstraintLayout constraintLayoutRoot = (ConstraintLayout) view;
                                                id = R.id.bew;
                                                // The lookup searches the whole subtree below the
                                                // root, not only its direct children, so a view
                                                // nested inside another layout is still found.
                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.bew);
                                                if (scrollView != null) {
                                                    id = R.id.bh4;
                                                    ConstraintLayout thirdLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bh4);
                                                    if (thirdLayout != null) {
                                                        id = R.id.bo0;
                                                        APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.bo0);
                                                        if (thirdText != null) {
                                                            id = R.id.bp4;
                                                            APTextView fourthText = (APTextView) ViewBindings.findChildViewById(view, R.id.bp4);
                                                            if (fourthText != null) {
                                                                id = R.id.bp5;
                                                                APTextView fifthText = (APTextView) ViewBindings.findChildViewById(view, R.id.bp5);
                                                                if (fifthText != null) {
                                                                    id = R.id.bp9;
                                                                    APTextView sixthText = (APTextView) ViewBindings.findChildViewById(view, R.id.bp9);
                                                                    if (sixthText != null) {
                                                                        id = R.id.bpz;
                                                                        ConstraintLayout fourthLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bpz);
                                                                        if (fourthLayout != null) {
                                                                            id = R.id.brx;
                                                                            // R.id.brx is cast to ShortplayTopBlock here, while
                                                                            // the headline share binding treats the same id as a
                                                                            // plain View; the type follows this layout.
                                                                            ShortplayTopBlock topBlock = (ShortplayTopBlock) ViewBindings.findChildViewById(view, R.id.brx);
                                                                            if (topBlock != null) {
                                                                                // The twelfth argument repeats constraintLayoutRoot,
                                                                                // so rootLayout and getRoot() refer to the same
                                                                                // view.
                                                                                return new ShareDialogBinding(constraintLayoutRoot, divider, firstText, firstLayout, secondLayout, image, secondText, relativeLayout, bottomBlock, resourceRecyclerView, shopBottom, constraintLayoutRoot, scrollView, thirdLayout, thirdText, fourthText, fifthText, sixthText, fourthLayout, topBlock);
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
        // Every failed check falls through to this point; for example, if every view up to
        // resourceRecyclerView exists but R.id.bcj does not, id holds R.id.bcj and the message
        // names that entry, whatever else is missing after it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        // Returns the view that was passed to bind, which is the same object stored in rootLayout.
        return this.constraintLayoutRoot;
    }
}
