/*
 * Gives typed access to a ConstraintLayout that holds one image view and one label text view. bind
 * looks up the icon first and then the label, and only builds the object when both exist.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class IconTextBinding2 implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public ImageView iconView;
    @NonNull
    public APTextView labelText;

    public IconTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView, @NonNull APTextView labelText) {
        Object[] objArr = {rootView, iconView, labelText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect the constructor returns before the three fields are assigned, leaving them
        // null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16471786)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16471786);
            return;
        }
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelText = labelText;
    }

    @NonNull
    public static IconTextBinding2 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16675673)) {
            return (IconTextBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16675673);
        }
        // id of the child being looked up, reported when it is missing
        int id = R.id.acb;
        // The cast runs before the null check. A view with this id that is not an ImageView throws
        // ClassCastException instead of the missing-view exception.
        ImageView iconView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.acb);
        if (iconView != null) {
            id = R.id.bww;
            APTextView labelText = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bww);
            if (labelText != null) {
                return new IconTextBinding2((ConstraintLayout) view, iconView, labelText);
            }
        }
        // For example, if acb is found but bww is not, id was moved to R.id.bww before that
        // lookup, so the message names bww.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
