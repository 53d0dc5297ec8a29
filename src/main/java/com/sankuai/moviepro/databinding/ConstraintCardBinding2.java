/*
 * Binds an already built view tree to typed fields. bind searches below the given view for five
 * children by id and casts each one. It then builds the binding with the view itself as the
 * ConstraintLayout root, which getRoot returns. There is no inflate here, so the caller must
 * create the layout and pass its root. The constructor and bind first offer their arguments to
 * PatchProxy and skip their own body when isSupport answers true.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ConstraintCardBinding2 implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public AppCompatImageView logoImage;
    @NonNull
    public APTextView nameText;
    @NonNull
    public RoundImageView coverImage;
    @NonNull
    public APTextView descText;
    @NonNull
    public ConstraintLayout actionLayout;

    public ConstraintCardBinding2(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView logoImage, @NonNull APTextView nameText, @NonNull RoundImageView coverImage, @NonNull APTextView descText, @NonNull ConstraintLayout actionLayout) {
        Object[] objArr = {rootLayout, logoImage, nameText, coverImage, descText, actionLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Taking this branch returns with none of the six fields assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4578876)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4578876);
            return;
        }
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.nameText = nameText;
        this.coverImage = coverImage;
        this.descText = descText;
        this.actionLayout = actionLayout;
    }

    /**
     * Looks up five children in order and names the first absent id, tracked in id, in the
     * NullPointerException.
     */
    @NonNull
    public static ConstraintCardBinding2 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13504746)) {
            return (ConstraintCardBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13504746);
        }
        int id = R.id.ch3;
        AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ch3);
        if (logoImage != null) {
            id = R.id.wu;
            APTextView nameText = (APTextView) ViewBindings.findChildViewById(view, R.id.wu);
            if (nameText != null) {
                id = R.id.aqh;
                RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(view, R.id.aqh);
                if (coverImage != null) {
                    id = R.id.ax9;
                    // RoundImageTextBinding looks up this same id, R.id.ax9, as subtitleView.
                    APTextView descText = (APTextView) ViewBindings.findChildViewById(view, R.id.ax9);
                    if (descText != null) {
                        id = R.id.co2;
                        ConstraintLayout actionLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.co2);
                        if (actionLayout != null) {
                            // The root is cast only here, after all five children were found. A
                            // root that is not a ConstraintLayout throws ClassCastException at
                            // this point, while a missing child throws the NullPointerException
                            // below before the root's class is ever checked.
                            return new ConstraintCardBinding2((ConstraintLayout) view, logoImage, nameText, coverImage, descText, actionLayout);
                        }
                    }
                }
            }
        }
        // For example, with R.id.ch3 and R.id.wu found and R.id.aqh missing, id holds R.id.aqh
        // here, and the message ends with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
