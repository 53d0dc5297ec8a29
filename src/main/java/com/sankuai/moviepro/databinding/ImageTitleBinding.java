/*
 * Holds typed references to a RelativeLayout root and three of its descendants: an ImageView, a
 * TextView and a plain View. The static bind method looks up each descendant by id and passes them
 * to the constructor only when all three are found. If any is missing, bind throws a
 * NullPointerException instead. getRoot returns the root the instance was built with.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class ImageTitleBinding implements ViewBinding {
    /**
     * Every constructor and method reads this before running its body. When PatchProxy.isSupport
     * accepts it for that call, PatchProxy.accessDispatch handles the call and the body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public View childView;
    @NonNull
    public ImageView ivImg;
    @NonNull
    public TextView tvTitle;

    public ImageTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
            @NonNull TextView tvTitle, @NonNull View childView) {
        Object[] objArr = {rootView, ivImg, tvTitle, childView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect the constructor returns early, so all four fields keep their default null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10698541)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10698541);
            return;
        }
        this.rootView = rootView;
        this.ivImg = ivImg;
        this.tvTitle = tvTitle;
        this.childView = childView;
    }

    @NonNull
    public static ImageTitleBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7438333)) {
            // The redirected result is cast straight to ImageTitleBinding, so the dispatch must
            // return one.
            return (ImageTitleBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7438333);
        }
        // id follows the current lookup so the exception names the first missing id. Ids are
        // checked as image, title, then child.
        int id = R.id.a8x;
        ImageView ivImg = (ImageView) ViewBindings.findChildViewById(view, R.id.a8x);
        if (ivImg != null) {
            id = R.id.title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.title);
            if (tvTitle != null) {
                id = R.id.c9n;
                View childView = ViewBindings.findChildViewById(view, R.id.c9n);
                if (childView != null) {
                    // The cast requires view to be a RelativeLayout. Any other root type throws
                    // ClassCastException here, even after all three lookups succeed.
                    return new ImageTitleBinding((RelativeLayout) view, ivImg, tvTitle, childView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view passed to the constructor, which is the same view bind received.
        return this.rootView;
    }
}
