/*
 * Holds typed references to seven child views of one ConstraintLayout list layout. inflate builds
 * R.layout.dc, optionally adds it to viewGroup, and hands the new root to bind. bind finds each
 * child by ID in a fixed order and passes all of them to the constructor. bind can also be called
 * directly on a view inflated elsewhere, provided it holds every listed ID. Each entry point first
 * checks PatchProxy through the shared static changeQuickRedirect and, when that check passes,
 * returns the dispatched result instead of running its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailCommonFilterView;
import com.sankuai.moviepro.views.block.actordetail.ActorDetailVideoItemView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ActorDetailListBinding implements ViewBinding {
    @NonNull
    public ImageView backgroundImage;
    @NonNull
    public ActorDetailCommonFilterView filterView;
    @NonNull
    public RecyclerView recyclerView;
    /**
     * The same object bind received, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView titleText;
    @NonNull
    public ActorDetailVideoItemView videoItemView;
    /**
     * Shared by the constructor and both static methods: each copies it into a local and passes
     * it, with its own integer, to PatchProxy.isSupport and accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Stores the views with no checks of its own; bind calls it only after every lookup has
     * returned non-null.
     */
    public ActorDetailListBinding(@NonNull ConstraintLayout root, @NonNull ImageView backgroundImage, @NonNull RecyclerView recyclerView, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull ActorDetailCommonFilterView filterView, @NonNull ActorDetailVideoItemView videoItemView) {
        Object[] objArr = {root, backgroundImage, recyclerView, titleText, subtitleText, filterView, videoItemView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport returns true, accessDispatch handles the call and the return skips every
        // field assignment below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4038064)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4038064);
            return;
        }
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.filterView = filterView;
        this.videoItemView = videoItemView;
    }

    @NonNull
    public static ActorDetailListBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15921372)) {
            return (ActorDetailListBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15921372);
        }
        // id holds the ID being looked up, so the exception names the first missing view. Lookups
        // after it are skipped.
        id = R.id.ac9;
        // ViewBindings.findChildViewById searches the children of view, not view itself, and
        // returns null when view is not a ViewGroup, so such an argument fails here and the
        // message names R.id.ac9.
        ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ac9);
        if (backgroundImage != null) {
            id=R.id.b_t;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b_t);
            if (recyclerView != null) {
                id=R.id.c5b;
                APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.c5b);
                if (titleText != null) {
                    id=R.id.tv_title;
                    APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (subtitleText != null) {
                        id=R.id.cbj;
                        ActorDetailCommonFilterView filterView = (ActorDetailCommonFilterView) ViewBindings.findChildViewById(view, R.id.cbj);
                        if (filterView != null) {
                            id=R.id.cc1;
                            ActorDetailVideoItemView videoItemView = (ActorDetailVideoItemView) ViewBindings.findChildViewById(view, R.id.cc1);
                            if (videoItemView != null) {
                                // All six lookups succeeded; the cast still throws
                                // ClassCastException if view is not a ConstraintLayout.
                                return new ActorDetailListBinding((ConstraintLayout) view, backgroundImage, recyclerView, titleText, subtitleText, filterView, videoItemView);
                            }
                        }
                    }
                }
            }
        }
        // Worked case: if backgroundImage and recyclerView are found but R.id.c5b is absent, id
        // equals R.id.c5b here and the message is the prefix followed by that resource's full
        // name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActorDetailListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is packed as a Byte, 1 for true and 0 for false, so it fits in the Object
        // array handed to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8179885)) {
            return (ActorDetailListBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8179885);
        }
        // attachToRoot is false here and the view is added by hand when attachToParent is true. That way bind
        // always gets the layout root, and attachToParent true with a null viewGroup throws
        // NullPointerException at addView.
        View inflate = layoutInflater.inflate(R.layout.dc, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binds the inflated view rather than viewGroup, so getRoot returns the new layout whether
        // or not it was attached.
        return bind(inflate);
    }
}
