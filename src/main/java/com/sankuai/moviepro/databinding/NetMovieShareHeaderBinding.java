/*
 * Binds the children of a net movie share header item: a content layout, cover image, divider,
 * share header view and four text views inside a root ConstraintLayout. bind looks them up one at
 * a time in a fixed order. Each lookup must return non-null before the next runs, and only the
 * full set reaches the constructor, which stores all nine references. getRoot returns the root
 * layout. The constructor and bind both defer to PatchProxy first, and when it supports the call,
 * the dispatched result replaces the normal work.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.netcasting.NetMovieShareHeaderView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class NetMovieShareHeaderBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public ImageView coverImage;
    @NonNull
    public View divider;
    @NonNull
    public APTextView nameText;
    @NonNull
    public APTextView scoreText;
    @NonNull
    public NetMovieShareHeaderView shareHeader;
    @NonNull
    public APTextView summaryText;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public APTextView dateText;

    public NetMovieShareHeaderBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout, @NonNull ImageView coverImage, @NonNull View divider, @NonNull NetMovieShareHeaderView shareHeader, @NonNull APTextView nameText, @NonNull APTextView scoreText, @NonNull APTextView dateText, @NonNull APTextView summaryText) {
        Object[] args = {rootLayout, contentLayout, coverImage, divider, shareHeader, nameText, scoreText, dateText, summaryText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A supported redirect takes over construction entirely, and the assignments below do not
        // run.
        if (PatchProxy.isSupport(args, this, redirect, 14129403)) {
            PatchProxy.accessDispatch(args, this, redirect, 14129403);
            return;
        }
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.coverImage = coverImage;
        this.divider = divider;
        this.shareHeader = shareHeader;
        this.nameText = nameText;
        this.scoreText = scoreText;
        this.dateText = dateText;
        this.summaryText = summaryText;
    }

    @NonNull
    public static NetMovieShareHeaderBinding bind(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The same check as in the constructor, but with a null target because bind is static. A
        // supported redirect supplies the returned binding.
        if (PatchProxy.isSupport(args, null, redirect, 15247026)) {
            return (NetMovieShareHeaderBinding) PatchProxy.accessDispatch(args, null, redirect, 15247026);
        }
        // id tracks the child currently being looked up. Leaving the nesting at any depth throws
        // with the id of the first null result.
        int id = R.id.k_;
        // contentLayout is a separate child here, unlike the root, so both ConstraintLayout
        // references are kept apart.
        ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.k_);
        if (contentLayout != null) {
            id = R.id.aer;
            ImageView coverImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aer);
            if (coverImage != null) {
                id = R.id.aka;
                // divider is kept as a plain View without a cast, so any view type carrying this
                // id is accepted.
                View divider = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aka);
                if (divider != null) {
                    id = R.id.bgv;
                    NetMovieShareHeaderView shareHeader = (NetMovieShareHeaderView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bgv);
                    if (shareHeader != null) {
                        id = R.id.but;
                        APTextView nameText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.but);
                        if (nameText != null) {
                            id = R.id.bv6;
                            APTextView scoreText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bv6);
                            if (scoreText != null) {
                                id = R.id.bxe;
                                APTextView dateText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bxe);
                                if (dateText != null) {
                                    // The eighth and last lookup. summaryText is found under this
                                    // id, and the binding is only built if it is present.
                                    id = R.id.tv_title;
                                    APTextView summaryText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_title);
                                    if (summaryText != null) {
                                        // The root is cast to ConstraintLayout only at
                                        // construction time, after all eight children have been
                                        // found.
                                        return new NetMovieShareHeaderBinding((ConstraintLayout) view, contentLayout, coverImage, divider, shareHeader, nameText, scoreText, dateText, summaryText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Thrown for whichever lookup first returned null. For example, if the cover image is
        // missing, id still holds its id from the previous assignment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
