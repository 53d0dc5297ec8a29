/*
 * Wraps a LinearLayout row that holds a RoundImageView and three APTextView children. bind looks
 * the children up by id in order, throws a NullPointerException naming the first missing id, and
 * otherwise casts the given view to LinearLayout as the root. The constructor and bind first let
 * PatchProxy take over the call through the shared static changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class HeaderItemBinding implements ViewBinding {

    /**
     * Shared by every instance and method; each method copies it into a local and passes it to
     * PatchProxy with its arguments and its own constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public APTextView subtitleText;

    @NonNull
    public APTextView titleText;

    @NonNull
    public RoundImageView avatarImage;

    @NonNull
    public LinearLayout rootView;

    @NonNull
    public APTextView valueText;

    /**
     * The parameter order matches the order in which bind finds the views and passes them
     * positionally, so a change here must be mirrored at the call in bind.
     */
    public HeaderItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatarImage, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull APTextView valueText) {
        Object[] objArr = {rootView, avatarImage, titleText, subtitleText, valueText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call goes to accessDispatch and the field
        // assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11045216)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11045216);
            return;
        }
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @NonNull
    public static HeaderItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 259711)) {
            return (HeaderItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 259711);
        }
        // The lookups run in the order a__, bjl, bno, title. id then names the first absent one in
        // the exception.
        int id = R.id.a__;
        RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.a__);
        if (avatarImage != null) {
            id = R.id.bjl;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bjl);
            if (titleText != null) {
                id = R.id.bno;
                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.bno);
                if (subtitleText != null) {
                    id = R.id.title;
                    // valueText is bound to R.id.title, while titleText and subtitleText come from
                    // bjl and bno above.
                    APTextView valueText = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (valueText != null) {
                        // The root is cast to LinearLayout only after all four children are found.
                        // A root of another type throws ClassCastException here.
                        return new HeaderItemBinding((LinearLayout) view, avatarImage, titleText, subtitleText, valueText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view passed to bind, typed as LinearLayout.
        return this.rootView;
    }
}
