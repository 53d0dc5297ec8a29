/*
 * Holds typed references to the views of the R.layout.adk layout, whose root is a
 * ConstraintLayout, so callers can reach them without repeated lookups. Either inflate method
 * builds the view tree and passes it to bind. bind looks up each required child by id in a fixed
 * order, then either constructs the binding or throws a NullPointerException naming the first id
 * it did not find. The constructor, bind and both inflate methods first offer the call to
 * PatchProxy through the static changeQuickRedirect field, and run their own body only when that
 * redirect does not take it.
 */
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

public final class ActorDetailEditPhotoBinding implements ViewBinding {
    /**
     * Static redirect checked by every PatchProxy.isSupport call in this class, so one value
     * governs all instances and all static calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RecyclerView photoList;

    @NonNull
    public ConstraintLayout root;
    @NonNull
    public ConstraintLayout container;

    /**
     * Nested binding for the child found under R.id.cgv, built from that child view rather than
     * kept as a raw View.
     */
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
     * Only stores the root and the seven children it is given; bind is the usual way to get them.
     * Callers must pass arguments by position, and the parameter order differs from the field
     * declaration order. Both APTextView parameters share a type, as do both ConstraintLayout
     * parameters, so swapping either pair would still compile.
     */
    public ActorDetailEditPhotoBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayoutBinding header, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull ConstraintLayout container, @NonNull ShadowLottieBinding footer, @NonNull RecyclerView photoList, @NonNull ActorDetailEditPhotoFilterView filterView) {
        Object[] objArr = {root, header, titleText, subtitleText, container, footer, photoList, filterView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // objArr carries the arguments to the redirect; when isSupport accepts the call,
        // accessDispatch handles it and the assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13611775)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13611775);
            return;
        }
        this.root = root;
        this.header = header;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.footer = footer;
        this.photoList = photoList;
        this.filterView = filterView;
    }

    /**
     * Lookups run in the order cgv, chr, cht, al8, b6p, cpt, cbs through
     * ViewBindings.findChildViewById, which searches the views below view. Before each later
     * lookup, id is set to that lookup's id, so the throw at the end names the first child
     * missing. For example, if cgv, chr and cht are found but al8 is not, id holds R.id.al8 and
     * the message ends with that resource's name.
     */
    @NonNull
    public static ActorDetailEditPhotoBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13816368)) {
            return (ActorDetailEditPhotoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13816368);
        }
        View headerView = ViewBindings.findChildViewById(view, R.id.cgv);
        if (headerView != null) {
            // The header child is wrapped in its own binding as soon as it is found, before the
            // remaining lookups, so this step already runs even when a later lookup leads to the
            // throw.
            RelativeLayoutBinding header = RelativeLayoutBinding.bind(headerView);
            id = R.id.chr;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.chr);
            if (titleText != null) {
                id = R.id.cht;
                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.cht);
                if (subtitleText != null) {
                    id = R.id.al8;
                    ConstraintLayout container = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.al8);
                    if (container != null) {
                        id = R.id.b6p;
                        View footerView = ViewBindings.findChildViewById(view, R.id.b6p);
                        if (footerView != null) {
                            ShadowLottieBinding footer = ShadowLottieBinding.bind(footerView);
                            id = R.id.cpt;
                            RecyclerView photoList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cpt);
                            if (photoList != null) {
                                id = R.id.cbs;
                                ActorDetailEditPhotoFilterView filterView = (ActorDetailEditPhotoFilterView) ViewBindings.findChildViewById(view, R.id.cbs);
                                if (filterView != null) {
                                    // view itself becomes root and must be a ConstraintLayout, or
                                    // this cast throws ClassCastException. The cast is reached
                                    // only after all seven children were found.
                                    return new ActorDetailEditPhotoBinding((ConstraintLayout) view, header, titleText, subtitleText, container, footer, photoList, filterView);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Nothing assigns id before the first lookup, so its id is set only on this path.
            id = R.id.cgv;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with attachToRoot false, so a given parent only supplies layout parameters. It then
     * adds the view to viewGroup itself only when attachToParent is true, and in that case
     * viewGroup must be non-null. The boolean is boxed as a Byte, 1 or 0, for the redirect's
     * argument array.
     */
    @NonNull
    public static ActorDetailEditPhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3067655)) {
            return (ActorDetailEditPhotoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3067655);
        }
        View inflate = layoutInflater.inflate(R.layout.adk, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Same as the three-argument form with no parent and no attachment, so the returned root has
     * no parent.
     */
    @NonNull
    public static ActorDetailEditPhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16554928) ? (ActorDetailEditPhotoBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16554928) : inflate(layoutInflater, null, false);
    }

    /**
     * Returns the view that bind received, typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
