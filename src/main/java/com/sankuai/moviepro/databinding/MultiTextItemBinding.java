/*
 * Binds the six text views, the bottom bar and the layout of a ConstraintLayout item from an
 * inflated view. bind searches the children in a fixed order, updating id before each search, and
 * builds the binding only when all seven children are present. The root ConstraintLayout is stored
 * as both rootLayout and contentLayout. getRoot returns the root layout. The constructor and bind
 * first offer their arguments to PatchProxy, and if a redirect is registered, they hand over to it
 * and skip their own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class MultiTextItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Consulted by the constructor and bind on every call. When PatchProxy reports support for
     * this redirect, the dispatched call runs in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public LinearLayout bottomBar;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView fourthText;
    @NonNull
    public APTextView fifthText;
    @NonNull
    public APTextView secondText;
    @NonNull
    public APTextView sixthText;
    @NonNull
    public APTextView thirdText;
    @NonNull
    public ConstraintLayout rootLayout;

    public MultiTextItemBinding(@NonNull ConstraintLayout rootLayout, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView thirdText, @NonNull APTextView fourthText, @NonNull ConstraintLayout contentLayout, @NonNull APTextView fifthText, @NonNull APTextView sixthText, @NonNull LinearLayout bottomBar) {
        Object[] args = {rootLayout, firstText, secondText, thirdText, fourthText, contentLayout, fifthText, sixthText, bottomBar};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If this branch is taken, the constructor returns before assigning anything, so every
        // field stays null.
        if (PatchProxy.isSupport(args, this, redirect, 8423924)) {
            PatchProxy.accessDispatch(args, this, redirect, 8423924);
            return;
        }
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.contentLayout = contentLayout;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.bottomBar = bottomBar;
    }

    @NonNull
    public static MultiTextItemBinding bind(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 14353228)) {
            return (MultiTextItemBinding) PatchProxy.accessDispatch(args, null, redirect, 14353228);
        }
        // Each of the seven lookups below reassigns id first, so the exception at the end reports
        // the first child that could not be found.
        int id = R.id.qh;
        APTextView firstText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qh);
        if (firstText != null) {
            id = R.id.qi;
            APTextView secondText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qi);
            if (secondText != null) {
                id = R.id.qj;
                APTextView thirdText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qj);
                if (thirdText != null) {
                    id = R.id.qk;
                    APTextView fourthText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.qk);
                    if (fourthText != null) {
                        // The root is cast only after the first four text views are found, so a
                        // view that is not a ConstraintLayout fails here with a ClassCastException
                        // instead of the missing-view exception.
                        ConstraintLayout root = (ConstraintLayout) view;
                        id = R.id.ajb;
                        APTextView fifthText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ajb);
                        if (fifthText != null) {
                            id = R.id.aje;
                            APTextView sixthText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aje);
                            if (sixthText != null) {
                                id = R.id.bb7;
                                // bottomBar is the last child checked. If only it is missing, id
                                // already holds its id when control falls through to the throw.
                                LinearLayout bottomBar = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bb7);
                                if (bottomBar != null) {
                                    // root is passed twice, so any change made through
                                    // contentLayout also applies to the view returned by getRoot.
                                    return new MultiTextItemBinding(root, firstText, secondText, thirdText, fourthText, root, fifthText, sixthText, bottomBar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its resource name for the message. Any null
        // lookup in the chain ends here.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
