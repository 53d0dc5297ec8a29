/*
 * Binds the icon and title of an item whose root is a RelativeLayout, taking both from an inflated
 * view in bind and failing if either is absent. The constructor stores the views, and getRoot
 * returns the RelativeLayout. The constructor and bind first give PatchProxy the chance to handle
 * the call, and they return its result when it does.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class TitleIconItemBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public RelativeLayout rootLayout;
    @NonNull
    public TextView titleText;

    public TitleIconItemBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconImage, @NonNull TextView titleText) {
        Object[] args = {rootLayout, iconImage, titleText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, 5802897)) {
            PatchProxy.accessDispatch(args, this, redirect, 5802897);
            return;
        }
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
    }

    @NonNull
    public static TitleIconItemBinding bind(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // A supported redirect produces the binding directly, and the lookups below are skipped.
        if (PatchProxy.isSupport(args, null, redirect, 684334)) {
            return (TitleIconItemBinding) PatchProxy.accessDispatch(args, null, redirect, 684334);
        }
        // Starts with the icon's id. It moves to the title's id only after the icon is found, so
        // the message names whichever child failed first.
        int id = R.id.a8x;
        ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.a8x);
        if (iconImage != null) {
            id = R.id.title;
            TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.title);
            if (titleText != null) {
                // The root is cast to RelativeLayout here because that is the type getRoot
                // returns.
                return new TitleIconItemBinding((RelativeLayout) view, iconImage, titleText);
            }
        }
        // Reached when the icon or title lookup returns null. The resource name of the tracked id
        // is added to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }
}
