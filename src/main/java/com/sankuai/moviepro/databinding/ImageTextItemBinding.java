/*
 * Wraps an item view the caller has already inflated, whose root must be a ConstraintLayout
 * holding a RoundImageView and three APTextView children. There is no inflate method here, so
 * callers obtain the view themselves and pass it to bind. bind finds the children in the order
 * ado, cq8, c5y, tv_title, then either builds the binding or throws a NullPointerException naming
 * the first id missing. Construction and bind are first offered to PatchProxy through
 * changeQuickRedirect.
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
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ImageTextItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RoundImageView image;
    @NonNull
    public APTextView titleText;
    @NonNull
    public APTextView firstText;

    @NonNull
    public APTextView secondText;

    /**
     * Parameters run root, image, firstText, secondText, titleText, which is not the field
     * declaration order. The three APTextView parameters share a type, so bind must pass them in
     * exactly this order for each to reach the right field.
     */
    public ImageTextItemBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView image, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView titleText) {
        Object[] objArr = {root, image, firstText, secondText, titleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 586138)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 586138);
            return;
        }
        this.root = root;
        this.image = image;
        this.firstText = firstText;
        this.secondText = secondText;
        this.titleText = titleText;
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9150985)) {
            return (ImageTextItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9150985);
        }
        RoundImageView image = (RoundImageView) ViewBindings.findChildViewById(view, R.id.ado);
        if (image != null) {
            // From here on id is set before each lookup, so a null result leaves id naming that
            // child for the throw below.
            id = R.id.cq8;
            APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.cq8);
            if (firstText != null) {
                id = R.id.c5y;
                APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.c5y);
                if (secondText != null) {
                    id = R.id.tv_title;
                    APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (titleText != null) {
                        // Reached only when all four lookups succeed, and the cast then requires
                        // the root to be a ConstraintLayout.
                        return new ImageTextItemBinding((ConstraintLayout) view, image, firstText, secondText, titleText);
                    }
                }
            }
        } else {
            id = R.id.ado;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * Set only by the constructor and returned by getRoot; it is the same view that was passed to
     * bind.
     */
    @NonNull
    public ConstraintLayout root;
}
