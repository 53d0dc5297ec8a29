/*
 * Holds typed references to a ConstraintLayout root and its five required children: four
 * APTextViews and one nested ConstraintLayout. bind builds the binding from an existing view. It
 * looks the children up by ID in a fixed order, constructs the binding once all five are found,
 * and otherwise throws a NullPointerException naming the first missing ID. Each method first
 * offers the call to PatchProxy through the static changeQuickRedirect.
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
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class BoardItemBinding implements ViewBinding {

    /**
     * Static hook shared by every instance and by bind; it is checked before any method body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView titleText;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView dateText;
    @NonNull
    public APTextView priceText;

    public BoardItemBinding(@NonNull ConstraintLayout rootView,
                            @NonNull APTextView titleText,
                            @NonNull ConstraintLayout contentLayout,
                            @NonNull APTextView subtitleText,
                            @NonNull APTextView dateText,
                            @NonNull APTextView priceText
    ) {
        // The array mirrors the parameter order and is passed unchanged to both PatchProxy calls.
        Object[] args = {rootView, titleText, contentLayout, subtitleText, dateText, priceText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the redirect handles construction, the assignments below do not run here.
        if (PatchProxy.isSupport(args, this, redirect, 5426292)) {
            PatchProxy.accessDispatch(args, this, redirect, 5426292);
            return;
        }
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.priceText = priceText;
    }

    @NonNull
    public static BoardItemBinding bind(@NonNull View rootView) {
        int id;
        Object[] args = {rootView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 1051383)) {
            return (BoardItemBinding) PatchProxy.accessDispatch(args, null, redirect, 1051383);
        }
        // id holds the ID currently being looked up, so the exception names the first missing view.
        id = R.id.k2;
        // The lookups are nested, so a null at any level skips every later lookup. For example, if
        // R.id.ux is missing, dateText and priceText are never searched and id still holds
        // R.id.ux.
        APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.k2);
        if (titleText != null) {
            id = R.id.n_;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.n_);
            if (contentLayout != null) {
                id = R.id.ux;
                APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.ux);
                if (subtitleText != null) {
                    id = R.id.ax9;
                    APTextView dateText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.ax9);
                    if (dateText != null) {
                        id = R.id.aza;
                        APTextView priceText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.aza);
                        if (priceText != null) {
                            // rootView is cast to ConstraintLayout, so a root of any other type
                            // fails with ClassCastException even when all five children exist.
                            return new BoardItemBinding((ConstraintLayout) rootView, titleText, contentLayout, subtitleText, dateText, priceText);
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
