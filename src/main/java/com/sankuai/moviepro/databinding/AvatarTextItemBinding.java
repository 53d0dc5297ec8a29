/*
 * Gives typed access to the avatar image and name text of a ConstraintLayout item. bind takes an
 * already inflated view, looks up both children by id, and only constructs the binding when both
 * are found. The constructor stores the three views, and getRoot returns the layout. Each method
 * first asks PatchProxy whether a redirect handles its arguments, and if one does, it returns the
 * dispatched result instead of running its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class AvatarTextItemBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RoundImageView avatarImage;
    @NonNull
    public APTextView nameText;
    @NonNull
    public ConstraintLayout rootLayout;

    public AvatarTextItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull RoundImageView avatarImage, @NonNull APTextView nameText) {
        Object[] args = {rootLayout, avatarImage, nameText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When isSupport is true, the dispatched call replaces the whole constructor body, so none
        // of the fields are assigned here.
        if (PatchProxy.isSupport(args, this, redirect, 11248386)) {
            PatchProxy.accessDispatch(args, this, redirect, 11248386);
            return;
        }
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    @NonNull
    public static AvatarTextItemBinding bind(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 3828574)) {
            return (AvatarTextItemBinding) PatchProxy.accessDispatch(args, null, redirect, 3828574);
        }
        // id is set before each lookup so that a null lookup leaves it naming the child that was
        // missing.
        int id = R.id.a__;
        RoundImageView avatarImage = (RoundImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.a__);
        if (avatarImage != null) {
            id = R.id.a_q;
            APTextView nameText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.a_q);
            if (nameText != null) {
                return new AvatarTextItemBinding((ConstraintLayout) view, avatarImage, nameText);
            }
        }
        // Reached when either lookup returns null. For example, with the avatar found but the name
        // text absent, id already holds the second id, and its resource name goes into the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
