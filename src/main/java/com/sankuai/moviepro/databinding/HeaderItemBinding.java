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

/**
 * Binding whose root must be a LinearLayout. It has no inflate, so callers bind a view that is
 * already inflated.
 */
public final class HeaderItemBinding implements ViewBinding {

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
     * The argument order is root, avatar, title, subtitle, value. This differs from the field
     * order, so positional callers must follow this list.
     */
    public HeaderItemBinding(@NonNull LinearLayout linearLayout, @NonNull RoundImageView roundImageView, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull APTextView aPTextView3) {
        Object[] objArr = {linearLayout, roundImageView, aPTextView, aPTextView2, aPTextView3};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11045216)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11045216);
            return;
        }
        this.rootView = linearLayout;
        this.avatarImage = roundImageView;
        this.titleText = aPTextView;
        this.subtitleText = aPTextView2;
        this.valueText = aPTextView3;
    }

    @NonNull
    public static HeaderItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 259711)) {
            return (HeaderItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 259711);
        }
        // The lookups run in the order a__, bjl, bno, title. i then names the first absent one in
        // the exception.
        int i = R.id.a__;
        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.a__);
        if (roundImageView != null) {
            i = R.id.bjl;
            APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.bjl);
            if (aPTextView != null) {
                i = R.id.bno;
                APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.bno);
                if (aPTextView2 != null) {
                    // The view with id title is stored as valueText, not titleText. titleText
                    // comes from bjl and subtitleText from bno.
                    i = R.id.title;
                    APTextView aPTextView3 = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (aPTextView3 != null) {
                        // The cast throws ClassCastException if the root view is not a
                        // LinearLayout.
                        return new HeaderItemBinding((LinearLayout) view, roundImageView, aPTextView, aPTextView2, aPTextView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
