/*
 * Binds a section made of a title APTextView, a LinearLayout, a RecyclerView and a second
 * APTextView, all required. inflate attaches the layout's views straight to a caller-supplied
 * parent and binds that parent, so the parent becomes the binding's root; bind can also be called
 * on any view that already contains these ids. bind searches in a fixed order and throws
 * NullPointerException naming the first missing id. Each method begins with a PatchProxy.isSupport
 * check that can hand the call to PatchProxy.accessDispatch.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class RecyclerSectionBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout contentLayout;
    @NonNull
    public APTextView footerText;
    @NonNull
    public RecyclerView recyclerView;
    /**
     * Stored without a cast, so any View can serve as root; after inflate it is the parent
     * ViewGroup.
     */
    @NonNull
    public View rootView;
    @NonNull
    public APTextView titleView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    public RecyclerSectionBinding(@NonNull View rootView, @NonNull APTextView titleView, @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView, @NonNull APTextView footerText) {
        Object[] objArr = {rootView, titleView, contentLayout, recyclerView, footerText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch runs instead and the fields
        // below are not assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1166010)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1166010);
            return;
        }
        this.rootView = rootView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @NonNull
    public static RecyclerSectionBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5969067)) {
            return (RecyclerSectionBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5969067);
        }
        // The parent is required because the two-argument inflate attaches to it and bind searches
        // it; a null parent fails here with the message "parent".
        Objects.requireNonNull(viewGroup, "parent");
        // The return value is ignored; bind works on viewGroup, which now holds the inflated
        // views.
        layoutInflater.inflate(R.layout.el, viewGroup);
        return bind(viewGroup);
    }

    @NonNull
    public static RecyclerSectionBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Static dispatch check; a dispatched result is returned without any lookup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12131133)) {
            return (RecyclerSectionBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12131133);
        }
        // Order is content_title, am3, bdp, title; id holds the one being tried, so the exception
        // names the first one absent.
        int id = R.id.content_title;
        APTextView titleView = (APTextView) ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.am3;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentLayout != null) {
                id = R.id.bdp;
                // The RecyclerView is returned exactly as found; no adapter or layout manager is
                // set here.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = R.id.title;
                    APTextView footerText = (APTextView) ViewBindings.findChildViewById(view, id);
                    if (footerText != null) {
                        return new RecyclerSectionBinding(view, titleView, contentLayout, recyclerView, footerText);
                    }
                }
            }
        }
        // E.g. if bdp is missing, the message ends with its resource name and title is never
        // looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
