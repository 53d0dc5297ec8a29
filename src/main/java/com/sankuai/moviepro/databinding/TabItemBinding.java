/*
 * Binds a tab item whose views are inflated straight into a caller's ViewGroup. inflate adds the
 * layout's views to parent and then binds parent itself, so the parent becomes rootView. bind
 * looks up four required children by ID in order and throws, naming the first missing one. Each
 * method first checks PatchProxy.isSupport and, on a redirect, returns accessDispatch's result
 * instead of running its body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class TabItemBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View rootView;
    @NonNull
    public ImageView icon;
    @NonNull
    public LinearLayout container;
    @NonNull
    public TabLayout tabLayout;
    @NonNull
    public APTextView titleText;

    public TabItemBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull LinearLayout container, @NonNull TabLayout tabLayout, @NonNull APTextView titleText) {
        Object[] objArr = {rootView, icon, container, tabLayout, titleText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect, the assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4666759)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4666759);
            return;
        }
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static TabItemBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11240588)) {
            return (TabItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11240588);
        }
        // id holds the ID under lookup, so the exception names the first missing child. Lookups
        // stop at the first null.
        int id = R.id.ag1;
        ImageView iconOfTab = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ag1);
        if (iconOfTab != null) {
            id = R.id.ao6;
            LinearLayout tabContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ao6);
            if (tabContainer != null) {
                id = R.id.bky;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.bky);
                if (tabLayout != null) {
                    id = R.id.tv_title;
                    APTextView title = (APTextView) ViewBindings.findChildViewById(rootView, R.id.tv_title);
                    if (title != null) {
                        // rootView is stored without a cast, so any View works as the root as long
                        // as the four IDs resolve beneath it.
                        return new TabItemBinding(rootView, iconOfTab, tabContainer, tabLayout, title);
                    }
                }
            }
        }
        // Example: if the icon and container are found but tabLayout is not, the message names the
        // tabLayout ID and the title is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static TabItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Object[] objArr = {inflater, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 1140589)) {
            return (TabItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 1140589);
        }
        // parent is required because the layout's views are attached to it and it is the view that
        // gets bound; a null parent fails here with a message naming parent.
        Objects.requireNonNull(parent, "parent");
        // This two-argument inflate attaches to the given non-null root, so there is no detached
        // form and no attachToParent choice.
        inflater.inflate(R.layout.fi, parent);
        // Binding parent rather than the inflate result means the lookups search all of parent's
        // children, including any views it held before this call.
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
