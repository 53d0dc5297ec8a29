/*
 * Binds a LinearLayout panel that holds an ImageView, a RecyclerView and a nested header bound
 * through ThreeTextLinearBinding. bind finds the three children by id in order, then hands the
 * header view to ThreeTextLinearBinding.bind so the nested binding is built from that subtree. The
 * one-argument inflate forwards to the three-argument form with no parent. That form inflates
 * without attaching, adds the view to the parent when asked, and binds the inflated view.
 * PatchProxy is consulted first in each method through the shared static changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class RecyclerPanelBinding2 implements ViewBinding {

    /**
     * Shared by every instance and method; each method copies it into a local and passes it to
     * PatchProxy with its arguments and its own constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ImageView imageView;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public LinearLayout rootView;

    /**
     * Built by ThreeTextLinearBinding.bind from the view with id cso, so its fields come from that
     * subtree.
     */
    @NonNull
    public ThreeTextLinearBinding headerBinding;

    public RecyclerPanelBinding2(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull ThreeTextLinearBinding headerBinding) {
        Object[] objArr = {rootView, imageView, recyclerView, headerBinding};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support, the call goes to accessDispatch and the fields are not
        // assigned here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14662245)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14662245);
            return;
        }
        this.rootView = rootView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.headerBinding = headerBinding;
    }

    @NonNull
    public static RecyclerPanelBinding2 bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13274091)) {
            return (RecyclerPanelBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13274091);
        }
        // id tracks the current lookup, so the exception names the first absent id among pz, b_u
        // and cso, checked in that order.
        int id = R.id.pz;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.pz);
        if (imageView != null) {
            id = R.id.b_u;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b_u);
            if (recyclerView != null) {
                id = R.id.cso;
                // The header is fetched as a plain View because only ThreeTextLinearBinding.bind
                // needs its type. The null check here covers only the header's own presence.
                View headerView = ViewBindings.findChildViewById(view, R.id.cso);
                if (headerView != null) {
                    // The root is cast to LinearLayout after all three children are found. A root
                    // of another type throws ClassCastException here.
                    return new RecyclerPanelBinding2((LinearLayout) view, imageView, recyclerView, ThreeTextLinearBinding.bind(headerView));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11940848)) {
            return (RecyclerPanelBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11940848);
        }
        // Passing null and false returns a binding whose root is the newly inflated, detached
        // LinearLayout.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static RecyclerPanelBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 so it fits in the Object array handed to
        // PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6016864)) {
            return (RecyclerPanelBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6016864);
        }
        // Inflating with attachToRoot false lets a non-null viewGroup supply layout params only.
        // Attaching happens separately below.
        View inflate = layoutInflater.inflate(R.layout.af7, viewGroup, false);
        // When attachToParent is true the parent must be non-null, otherwise the addView call throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs on the inflated view itself, not on viewGroup, so the root is the panel even
        // when it was added to a parent.
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
