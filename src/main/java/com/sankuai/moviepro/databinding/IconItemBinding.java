/*
 * Holds typed references to a LinearLayout root and the single ImageView found under it with
 * R.id.ss. bind builds the holder from an already inflated view, and getRoot hands that view back.
 * Each method first offers the call to PatchProxy through the static changeQuickRedirect, and runs
 * its own body only when PatchProxy.isSupport returns false.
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

public final class IconItemBinding implements ViewBinding {
    /**
     * Static and shared by every instance; each method copies it into a local so that isSupport
     * and accessDispatch both see the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public LinearLayout rootView;

    public IconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage) {
        Object[] args = {rootView, iconImage};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When isSupport returns true, the arguments go to accessDispatch and the two assignments
        // below are skipped.
        if (PatchProxy.isSupport(args, this, redirect, 13383542)) {
            PatchProxy.accessDispatch(args, this, redirect, 13383542);
            return;
        }
        this.rootView = rootView;
        this.iconImage = iconImage;
    }

    @NonNull
    public static IconItemBinding bind(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 2459965)) {
            return (IconItemBinding) PatchProxy.accessDispatch(args, null, redirect, 2459965);
        }
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ss);
        if (iconImage != null) {
            // The cast to LinearLayout runs only after the lookup has succeeded, so a missing
            // child is reported as a NullPointerException naming R.id.ss, not as a cast failure.
            return new IconItemBinding((LinearLayout) view, iconImage);
        }
        String resourceName = view.getResources().getResourceName(R.id.ss);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
