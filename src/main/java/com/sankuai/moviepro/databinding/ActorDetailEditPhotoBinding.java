package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.view.ActorDetailEditPhotoFilterView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * Binding over R.layout.adk that holds one typed reference per required child. root is the top
 * ConstraintLayout of that layout.
 */
public final class ActorDetailEditPhotoBinding implements ViewBinding {
    /**
     * Every method checks this first. When PatchProxy reports a redirect for the method's number,
     * the call goes there and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RecyclerView photoList;

    @NonNull
    public ConstraintLayout root;
    @NonNull
    public ConstraintLayout container;

    @NonNull
    public RelativeLayoutBinding header;

    @NonNull
    public ShadowLottieBinding footer;

    @NonNull
    public ActorDetailEditPhotoFilterView filterView;
    @NonNull
    public APTextView titleText;
    @NonNull
    public APTextView subtitleText;

    /**
     * Arguments are positional and must follow the order bind passes them in, which differs from
     * the field order above. If the redirect takes the call, no field below is assigned.
     */
    public ActorDetailEditPhotoBinding(@NonNull ConstraintLayout constraintLayout, @NonNull RelativeLayoutBinding relativeLayoutBinding, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull ConstraintLayout constraintLayout2, @NonNull ShadowLottieBinding shadowLottieBinding, @NonNull RecyclerView recyclerView, @NonNull ActorDetailEditPhotoFilterView actorDetailEditPhotoFilterView) {
        Object[] objArr = {constraintLayout, relativeLayoutBinding, aPTextView, aPTextView2, constraintLayout2, shadowLottieBinding, recyclerView, actorDetailEditPhotoFilterView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13611775)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13611775);
            return;
        }
        this.root = constraintLayout;
        this.header = relativeLayoutBinding;
        this.titleText = aPTextView;
        this.subtitleText = aPTextView2;
        this.container = constraintLayout2;
        this.footer = shadowLottieBinding;
        this.photoList = recyclerView;
        this.filterView = actorDetailEditPhotoFilterView;
    }

    @NonNull
    public static ActorDetailEditPhotoBinding bind(@NonNull View view) {
        // Holds the id being looked up, so the exception names the first view that was missing.
        // Each id is set before its lookup.
        int i;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13816368)) {
            return (ActorDetailEditPhotoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13816368);
        }
        // Lookups run in a fixed order and stop at the first null. Header and footer are included
        // layouts, so each is wrapped by its own binding's bind.
        View a = ViewBindings.findChildViewById(view, R.id.cgv);
        if (a != null) {
            RelativeLayoutBinding bind = RelativeLayoutBinding.bind(a);
            i = R.id.chr;
            APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.chr);
            if (aPTextView != null) {
                i = R.id.cht;
                APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.cht);
                if (aPTextView2 != null) {
                    i = R.id.al8;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.al8);
                    if (constraintLayout != null) {
                        i = R.id.b6p;
                        View a2 = ViewBindings.findChildViewById(view, R.id.b6p);
                        if (a2 != null) {
                            ShadowLottieBinding bind2 = ShadowLottieBinding.bind(a2);
                            i = R.id.cpt;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cpt);
                            if (recyclerView != null) {
                                i = R.id.cbs;
                                ActorDetailEditPhotoFilterView actorDetailEditPhotoFilterView = (ActorDetailEditPhotoFilterView) ViewBindings.findChildViewById(view, R.id.cbs);
                                if (actorDetailEditPhotoFilterView != null) {
                                    // The root is cast here, so a layout whose top view is not a
                                    // ConstraintLayout fails with ClassCastException.
                                    return new ActorDetailEditPhotoBinding((ConstraintLayout) view, bind, aPTextView, aPTextView2, constraintLayout, bind2, recyclerView, actorDetailEditPhotoFilterView);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Nothing assigns i before the first lookup, so its id is set only on this path.
            i = R.id.cgv;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ActorDetailEditPhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The flag goes to the redirect as a byte, 1 or 0, in the argument array.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3067655)) {
            return (ActorDetailEditPhotoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3067655);
        }
        // Inflated with attachToRoot false so the parent still supplies layout params, and
        // attaching happens separately below. A true flag with a null parent throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.adk, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActorDetailEditPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same as inflating with no parent and no attach, so the root gets no layout params from a
        // parent.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16554928) ? (ActorDetailEditPhotoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16554928) : inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
