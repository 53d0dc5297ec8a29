/*
 * Binds a ConstraintLayout root that holds one required RoundImageView. inflate builds the layout,
 * adds it to the parent only when asked, and passes the new root to bind; bind finds the image by
 * id and builds the binding, or throws NullPointerException naming the id when the image is
 * absent. Each method first lets PatchProxy.isSupport decide whether PatchProxy.accessDispatch
 * handles the call instead.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;

public final class RoundImageBinding2 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RoundImageView image;
    /**
     * Same object getRoot returns and the view bind received, cast to ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout root;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public RoundImageBinding2(@NonNull ConstraintLayout root, @NonNull RoundImageView image) {
        Object[] objArr = {root, image};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and root and
        // image are not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8912700)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8912700);
            return;
        }
        this.root = root;
        this.image = image;
    }

    @NonNull
    public static RoundImageBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 or 0, so it can travel in the Object[] given to
        // PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If dispatched, no inflation or binding happens and the dispatched object is returned.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2608271)) {
            return (RoundImageBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2608271);
        }
        // Inflated detached so that bind receives the layout root, not the parent. With attachToParent true the
        // root is added afterwards, which needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.ae3, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind gets the inflated root in both cases, so attaching never changes what getRoot
        // returns.
        return bind(inflate);
    }

    @NonNull
    public static RoundImageBinding2 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static dispatch check with a null target.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12862044)) {
            return (RoundImageBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12862044);
        }
        int id = R.id.aei;
        // A view with id aei that is not a RoundImageView throws ClassCastException here instead
        // of reaching the exception below.
        RoundImageView image = (RoundImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            // The view passed in must itself be a ConstraintLayout for this cast.
            return new RoundImageBinding2((ConstraintLayout) view, image);
        }
        // With a single lookup the message always names the resource for R.id.aei.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
