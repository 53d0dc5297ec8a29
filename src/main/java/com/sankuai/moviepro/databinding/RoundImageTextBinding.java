/*
 * Binds a linear layout with an image and several text rows to typed fields. inflate creates
 * R.layout.xg without attaching it, may add it to a parent, and passes the new root to bind. bind
 * finds seven children by id, casts each, and then casts the root to LinearLayout for the
 * constructor; getRoot returns that root. The constructor, bind and inflate offer their arguments
 * to PatchProxy first and use accessDispatch's result when isSupport answers true.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class RoundImageTextBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public RoundImageView avatarImage;
    @NonNull
    public APTextView titleView;
    @NonNull
    public APTextView subtitleView;
    @NonNull
    public LinearLayout bottomLayout;
    @NonNull
    public APTextView infoTextOne;
    @NonNull
    public APTextView infoTextTwo;
    @NonNull
    public APTextView infoTextThree;

    /**
     * Parameters of one class, such as the four APTextViews, can be swapped without a compile
     * error, so the order here must match the order in which bind passes them.
     */
    public RoundImageTextBinding(@NonNull LinearLayout rootLayout, @NonNull RoundImageView avatarImage, @NonNull APTextView titleView, @NonNull APTextView subtitleView, @NonNull LinearLayout bottomLayout, @NonNull APTextView infoTextOne, @NonNull APTextView infoTextTwo, @NonNull APTextView infoTextThree) {
        Object[] objArr = {rootLayout, avatarImage, titleView, subtitleView, bottomLayout, infoTextOne, infoTextTwo, infoTextThree};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8347624)) {
            // Returns with all eight fields unassigned.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8347624);
            return;
        }
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.bottomLayout = bottomLayout;
        this.infoTextOne = infoTextOne;
        this.infoTextTwo = infoTextTwo;
        this.infoTextThree = infoTextThree;
    }

    /**
     * Looks up the children in a fixed order. The first null stops the search, and its id, held in
     * id, is named in the NullPointerException. A child of the wrong class fails its cast instead.
     */
    @NonNull
    public static RoundImageTextBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11062547)) {
            return (RoundImageTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11062547);
        }
        int id = R.id.gp;
        RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.gp);
        if (avatarImage != null) {
            id = R.id.a3k;
            APTextView titleView = (APTextView) ViewBindings.findChildViewById(view, R.id.a3k);
            if (titleView != null) {
                id = R.id.ax9;
                // R.id.ax9 is the same id that ConstraintCardBinding2 binds as descText.
                APTextView subtitleView = (APTextView) ViewBindings.findChildViewById(view, R.id.ax9);
                if (subtitleView != null) {
                    id = R.id.axc;
                    LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.axc);
                    if (bottomLayout != null) {
                        // For example, if R.id.gp through R.id.axc are found and R.id.bah is
                        // missing, id is R.id.bah when the chain falls through, and R.id.bfm and
                        // R.id.bni are never searched.
                        id = R.id.bah;
                        APTextView infoTextOne = (APTextView) ViewBindings.findChildViewById(view, R.id.bah);
                        if (infoTextOne != null) {
                            id = R.id.bfm;
                            APTextView infoTextTwo = (APTextView) ViewBindings.findChildViewById(view, R.id.bfm);
                            if (infoTextTwo != null) {
                                id = R.id.bni;
                                APTextView infoTextThree = (APTextView) ViewBindings.findChildViewById(view, R.id.bni);
                                if (infoTextThree != null) {
                                    // The root cast runs only after all seven children are found;
                                    // a root of another class throws ClassCastException here.
                                    return new RoundImageTextBinding((LinearLayout) view, avatarImage, titleView, subtitleView, bottomLayout, infoTextOne, infoTextTwo, infoTextThree);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RoundImageTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is boxed as Byte 1 or 0 for the Object array given to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1304258)) {
            return (RoundImageTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1304258);
        }
        // Passing viewGroup with attachToRoot false gives the root layout params from that parent
        // without adding it. viewGroup may be null at this step.
        View root = layoutInflater.inflate(R.layout.xg, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since addView is called on it directly.
        // The root is appended after the parent's existing children.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        // Binds the inflated root, so the search covers only this layout's views and ignores other
        // children of viewGroup.
        return bind(root);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootLayout;
    }
}
