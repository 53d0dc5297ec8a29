/*
 * Binds an existing view that holds an icon and a text. bind() looks up both by id under the given
 * root, and the constructor keeps them with the root in public fields; if either is absent, bind()
 * throws a NullPointerException naming the first one missing. The constructor and bind() both let
 * PatchProxy take over the call when the static changeQuickRedirect reports support for it.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ImageTextBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public ConstraintLayout rootLayout;
    @NonNull
    public APTextView textView;

    /**
     * Arguments arrive as root, icon, text, which is the order of the single call in bind().
     */
    public ImageTextBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage, @NonNull APTextView textView) {
        Object[] objArr = {rootLayout, iconImage, textView};
        ChangeQuickRedirect changeQuickRedirect = ImageTextBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 6575284)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 6575284);
            return;
        }
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.textView = textView;
    }

    /**
     * No inflate() is provided here, so callers must already have inflated the layout and pass its
     * root.
     */
    @NonNull
    public static ImageTextBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ImageTextBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 7547969)) {
            return (ImageTextBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 7547969);
        }
        // id starts as the icon's id and is replaced by the text's id only if the icon was found.
        // The error therefore names the first missing view.
        int id = R.id.ac9;
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ac9);
        if (iconImage != null) {
            int textViewId = R.id.bww;
            APTextView textView = (APTextView) ViewBindings.findChildViewById(view, R.id.bww);
            if (textView != null) {
                // The root is cast to ConstraintLayout only after both children are found, so a
                // wrong root type raises a ClassCastException instead of the missing-view error.
                return new ImageTextBinding((ConstraintLayout) view, iconImage, textView);
            }
            id = textViewId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
