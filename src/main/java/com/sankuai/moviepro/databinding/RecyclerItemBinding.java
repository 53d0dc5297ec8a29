/*
 * Wraps a ConstraintLayout item that holds an icon, a LinearLayout, a RecyclerView, an
 * AppCompatTextView and an APTextView title, each found by ID. inflate builds the item from
 * R.layout.ae8 and passes it to bind. bind checks the children in a fixed order and either
 * constructs the holder or throws, naming the first missing ID. Each method gives PatchProxy the
 * first chance to handle the call through the static changeQuickRedirect. Only the three-argument
 * inflate exists here, so callers always state a parent and whether to attach.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class RecyclerItemBinding implements ViewBinding {
    /**
     * Static and shared; each method reads it once into a local before the isSupport check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatImageView iconImage;
    @NonNull
    public LinearLayout listContainer;
    @NonNull
    public ConstraintLayout rootView;
    /**
     * The RecyclerView is only looked up here; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public RecyclerView recyclerView;
    @NonNull
    public AppCompatTextView tvAllAgeRanking;
    @NonNull
    public APTextView tvTitle;

    public RecyclerItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView iconImage, @NonNull LinearLayout listContainer, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView tvAllAgeRanking, @NonNull APTextView tvTitle) {
        Object[] args = {rootView, iconImage, listContainer, recyclerView, tvAllAgeRanking, tvTitle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When isSupport returns true, the body is skipped and the fields below are not assigned
        // here.
        if (PatchProxy.isSupport(args, this, redirect, 12966695)) {
            PatchProxy.accessDispatch(args, this, redirect, 12966695);
            return;
        }
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.listContainer = listContainer;
        this.recyclerView = recyclerView;
        this.tvAllAgeRanking = tvAllAgeRanking;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static RecyclerItemBinding bind(@NonNull View view) {
        // id is assigned only on the failure branches; a successful bind returns before reading
        // it.
        int id;
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 13306013)) {
            return (RecyclerItemBinding) PatchProxy.accessDispatch(args, null, redirect, 13306013);
        }
        // Lookups run in the order cm8, amn, b_p, ctv, tv_title and stop at the first null.
        // Example: if only R.id.ctv is missing, the first three lookups succeed, tv_title is never
        // searched for, and id becomes R.id.ctv.
        AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cm8);
        if (iconImage != null) {
            LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.amn);
            if (listContainer != null) {
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b_p);
                if (recyclerView != null) {
                    AppCompatTextView tvAllAgeRanking = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ctv);
                    if (tvAllAgeRanking != null) {
                        APTextView tvTitle = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (tvTitle != null) {
                            // The cast to ConstraintLayout happens only after all five lookups
                            // succeed; a root of another type then throws ClassCastException.
                            return new RecyclerItemBinding((ConstraintLayout) view, iconImage, listContainer, recyclerView, tvAllAgeRanking, tvTitle);
                        }
                        id = R.id.tv_title;
                    } else {
                        id = R.id.ctv;
                    }
                } else {
                    id = R.id.b_p;
                }
            } else {
                id = R.id.amn;
            }
        } else {
            id = R.id.cm8;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecyclerItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so that it fits in the Object array for
        // PatchProxy.
        Object[] args = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 12494277)) {
            return (RecyclerItemBinding) PatchProxy.accessDispatch(args, null, redirect, 12494277);
        }
        // With attachToRoot false, a non-null viewGroup only supplies layout params to the new
        // view.
        View inflate = layoutInflater.inflate(R.layout.ae8, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, because addView is called on
        // it directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // If bind throws after addView, the inflated view stays inside viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
