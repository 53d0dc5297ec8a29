/*
 * Binds a ConstraintLayout root to six required children found by ID: four ordered text views, a
 * title view and a footer LinearLayout. bind runs the lookups in order and throws naming the first
 * missing ID. It passes the cast root to the constructor twice, once as rootView and once as
 * contentLayout. Callers inflate the layout themselves and hand its root to bind.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ItemTitleRowBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView firstText;

    @NonNull
    public APTextView fourthText;

    @NonNull
    public LinearLayout footerLayout;

    @NonNull
    public ConstraintLayout rootView;

    /**
     * When the binding is built by bind, this is the same object as rootView, so changes made
     * through either field act on one view.
     */
    @NonNull
    public ConstraintLayout contentLayout;

    @NonNull
    public APTextView secondText;

    @NonNull
    public APTextView thirdText;

    @NonNull
    public APTextView titleText;

    /**
     * Takes rootView and contentLayout separately, although bind passes the same view for both. A
     * direct caller could pass two different layouts.
     */
    public ItemTitleRowBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView thirdText, @NonNull APTextView fourthText, @NonNull ConstraintLayout contentLayout, @NonNull APTextView titleText, @NonNull LinearLayout footerLayout) {
        Object[] objArr = {rootView, firstText, secondText, thirdText, fourthText, contentLayout, titleText, footerLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14883800)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14883800);
            return;
        }
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static ItemTitleRowBinding bind(@NonNull View rootView) {
        String missingId;
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15774974)) {
            return (ItemTitleRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15774974);
        }
        // The four text views are looked up first, in order. id keeps the ID of the first one
        // missing for the exception below.
        int id = R.id.qh;
        APTextView firstText = (APTextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = R.id.qi;
            APTextView secondText = (APTextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = R.id.qj;
                APTextView thirdText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    id = R.id.qk;
                    APTextView fourthText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                    // Inside this branch the root is cast before the title and footer lookups. A
                    // root that is not a ConstraintLayout therefore throws ClassCastException even
                    // when those two views are absent, instead of the missing-view exception.
                    if (fourthText != null) {
                        // The root view doubles as the content layout.
                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                        id = R.id.aje;
                        APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = R.id.bb7;
                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (footerLayout != null) {
                                return new ItemTitleRowBinding(contentLayout, firstText, secondText, thirdText, fourthText, contentLayout, titleText, footerLayout);
                            }
                        }
                    }
                }
            }
        }
        // For example, if all four texts and the title are found but no LinearLayout with R.id.bb7
        // exists, id is R.id.bb7 when its name is resolved here.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
