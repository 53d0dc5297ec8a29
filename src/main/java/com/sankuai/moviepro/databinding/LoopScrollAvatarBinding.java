/*
 * Binds the five required child views of an already inflated layout whose root is a
 * ConstraintLayout. There is no inflate method here, so the caller must inflate the layout itself
 * and pass the root to bind. bind looks up the ids in a fixed order and builds the binding only
 * when all five are found; otherwise it throws naming the first missing id. Each method checks
 * PatchProxy first and returns the redirected result if one is supported.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.headline.LoopScrollAvatar;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class LoopScrollAvatarBinding implements ViewBinding {
    /**
     * Static hook consulted through PatchProxy.isSupport at the top of each method. A true result
     * replaces the method body with accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView titleView;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public APTextView subtitleView;
    @NonNull
    public LoopScrollAvatar avatarView;
    @NonNull
    public APTextView nameView;

    /**
     * bind invokes this constructor only after every lookup has returned a view.
     */
    public LoopScrollAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView titleView, @NonNull ConstraintLayout contentLayout, @NonNull APTextView subtitleView, @NonNull LoopScrollAvatar avatarView, @NonNull APTextView nameView) {
        Object[] objArr = {rootView, titleView, contentLayout, subtitleView, avatarView, nameView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect applies, the body is skipped, so none of the fields below are assigned
        // on this instance.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4552837)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4552837);
            return;
        }
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.avatarView = avatarView;
        this.nameView = nameView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoopScrollAvatarBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15472219)) {
            return (LoopScrollAvatarBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15472219);
        }
        // Ids are resolved within this root only, so the same ids in other layouts do not clash
        // here. id names the lookup in progress for the error message.
        int id = R.id.sn;
        // The cast fixes the expected view type, so a different type at this id throws
        // ClassCastException instead of the message below.
        APTextView titleView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.sn);
        if (titleView != null) {
            id = R.id.st;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.st);
            if (contentLayout != null) {
                id = R.id.cq8;
                APTextView subtitleView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.cq8);
                if (subtitleView != null) {
                    id = R.id.cr8;
                    // The view at R.id.cr8 must be a LoopScrollAvatar, so a plain view in the
                    // layout fails this cast.
                    LoopScrollAvatar avatarView = (LoopScrollAvatar) ViewBindings.findChildViewById(rootView, R.id.cr8);
                    if (avatarView != null) {
                        id = R.id.title;
                        // Looked up with the R.id.title id resource. Since the search stays under
                        // rootView, only a view inside this tree can match.
                        APTextView nameView = (APTextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (nameView != null) {
                            // rootView is cast only here, after all lookups, so a root that is not
                            // a ConstraintLayout fails at this line.
                            return new LoopScrollAvatarBinding((ConstraintLayout) rootView, titleView, contentLayout, subtitleView, avatarView, nameView);
                        }
                    }
                }
            }
        }
        // Reached only on a null lookup. The message gives the full resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if titleView and contentLayout resolve but R.id.cq8 does not, id is R.id.cq8
        // and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
