/*
 * Binds a small item layout with a LinearLayout root holding an ImageView and an APTextView.
 * bind() looks up the image, then the text view, and builds the binding or throws for the first id
 * not found. The constructor and bind() each let PatchProxy run a registered replacement first.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ImageTitleItemBinding2 implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ImageView icon;

    @NonNull
    public APTextView label;

    @NonNull
    public LinearLayout root;

    public ImageTitleItemBinding2(@NonNull LinearLayout root, @NonNull ImageView icon, @NonNull APTextView label) {
        Object[] obj = new Object[]{root, icon, label};
        // If PatchProxy reports a replacement, it runs and the three fields are not assigned here.
        if (PatchProxy.isSupport(obj, this, changeQuickRedirect, 15808209)) {
            PatchProxy.accessDispatch(obj, this, changeQuickRedirect, 15808209);
            return;
        }
        this.root = root;
        this.icon = icon;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static ImageTitleItemBinding2 bind(@NonNull View rootView) {
        Object[] obj = new Object[]{rootView};
        if (PatchProxy.isSupport(obj, null, changeQuickRedirect, 5151885)) {
            return (ImageTitleItemBinding2) PatchProxy.accessDispatch(obj, null, changeQuickRedirect, 5151885);
        }
        // id of the view being looked up, reported when it is missing
        int id = R.id.ac9;
        // The text view is looked up only after the image is found, so the image id is reported
        // whenever both are absent.
        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ac9);
        if (icon != null) {
            id = R.id.tv_title;
            APTextView label = (APTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
            if (label != null) {
                // The root cast happens only after both children are found; a root that is not a
                // LinearLayout fails here with ClassCastException.
                return new ImageTitleItemBinding2((LinearLayout) rootView, icon, label);
            }
        }
        // For example, with the image present but R.id.tv_title absent, id was reassigned to
        // R.id.tv_title and that name is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
