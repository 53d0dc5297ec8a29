/*
 * Binds a layout that is inflated straight into a caller-given parent. The parent becomes the
 * root, and five required children are found beneath it, one of them an included layout wrapped in
 * ThreeTextLinearBinding. inflate requires a non-null parent, inflates into it and calls bind on
 * that parent. bind looks the children up in a fixed order and throws a NullPointerException
 * naming the first ID not found. Each method first lets PatchProxy take the call through the
 * static changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

import java.util.Objects;

public final class ProfileHeaderBinding implements ViewBinding {

    /**
     * Static and shared by every instance and by both factories; it is checked before each method
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as View, not as a layout class, because bind stores whatever root it is given without
     * a cast.
     */
    @NonNull
    public View rootView;
    @NonNull
    public LinearLayout container;
    @NonNull
    public ImageView imageView;
    /**
     * A nested binding, not a view; the included layout's children are reached through it.
     */
    @NonNull
    public ThreeTextLinearBinding titleBar;
    @NonNull
    public RelativeLayout contentLayout;
    @NonNull
    public TextView titleText;

    public ProfileHeaderBinding(@NonNull View rootView,
                                @NonNull LinearLayout container,
                                @NonNull ImageView imageView,
                                @NonNull ThreeTextLinearBinding titleBar,
                                @NonNull RelativeLayout contentLayout,
                                @NonNull TextView titleText
    ) {
        // The six arguments are packed in parameter order and passed unchanged to both PatchProxy
        // calls.
        Object[] args = {rootView, container, imageView, titleBar, contentLayout, titleText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the redirect handles construction, the assignments below do not run here.
        if (PatchProxy.isSupport(args, this, redirect, 14385157)) {
            PatchProxy.accessDispatch(args, this, redirect, 14385157);
            return;
        }
        this.rootView = rootView;
        this.container = container;
        this.imageView = imageView;
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        int id;
        Object[] args = {rootView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 10862247)) {
            return (ProfileHeaderBinding) PatchProxy.accessDispatch(args, null, redirect, 10862247);
        }
        // id holds the ID currently being looked up, so the exception names the first missing view.
        id = R.id.cls;
        // Lookups run container, imageView, titleBar, contentLayout, titleText; each one runs only
        // after the previous one succeeded.
        LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cls);
        if (container != null) {
            id = R.id.ac9;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ac9);
            if (imageView != null) {
                id = R.id.cso;
                // Found as a plain View and wrapped by ThreeTextLinearBinding.bind before
                // contentLayout is searched.
                View titleBarView = ViewBindings.findChildViewById(rootView, R.id.cso);
                if (titleBarView != null) {
                    ThreeTextLinearBinding titleBar = ThreeTextLinearBinding.bind(titleBarView);
                    id = R.id.bpz;
                    RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.bpz);
                    if (contentLayout != null) {
                        id = R.id.ct5;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.ct5);
                        if (titleText != null) {
                            // rootView is not cast here, so any View type is accepted as the root.
                            return new ProfileHeaderBinding(rootView, container, imageView, titleBar, contentLayout, titleText);
                        }
                    }
                }
            }
        }
        // For example, if R.id.cso is missing, container and imageView have been found, id holds
        // R.id.cso, and the nested binding is never created.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Object[] args = {inflater, parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 9424742)) {
            return (ProfileHeaderBinding) PatchProxy.accessDispatch(args, null, redirect, 9424742);
        }
        // A null parent fails here with the message "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, the two-argument inflate attaches the layout's views to parent,
        // so bind searches parent and keeps it as the root.
        inflater.inflate(R.layout.afr, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
