/*
 * Gives typed access to the views of one layout whose root is a RelativeLayout: three nested
 * bindings built from included child views, a plain View, a PtrDrarevelFrameLayout and a
 * VerticalSingleTouchRecyclerView. Callers normally go through inflate. It inflates the layout,
 * attaches it if asked, and passes the new root to bind. bind looks up each child by id in a fixed
 * order and hands the results to the constructor. If a child is missing, the chain stops and a
 * NullPointerException names that id. Every method first asks PatchProxy about its own number; if
 * a redirect applies, the dispatched result is returned and the body is skipped.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;

public final class ActivityCinemaBusinessBinding implements ViewBinding {
    /**
     * Every PatchProxy check in this class reads this static field, and each method copies it into
     * a local before checking.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View emptyView;
    @NonNull
    public ShadowLottieBinding footerBinding;
    @NonNull
    public TitleRecyclerBinding headerBinding;
    @NonNull
    public ImageTitleBinding includedBinding;
    /**
     * bind fills this from the same object as rootView, so the two fields always point at one
     * RelativeLayout.
     */
    @NonNull
    public RelativeLayout containerLayout;
    @NonNull
    public VerticalSingleTouchRecyclerView recyclerView;
    @NonNull
    public RelativeLayout rootView;
    @NonNull
    public PtrDrarevelFrameLayout refreshLayout;

    public ActivityCinemaBusinessBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageTitleBinding includedBinding,
            @NonNull View emptyView,
            @NonNull TitleRecyclerBinding headerBinding,
            @NonNull ShadowLottieBinding footerBinding,
            @NonNull PtrDrarevelFrameLayout refreshLayout,
            @NonNull RelativeLayout containerLayout,
            @NonNull VerticalSingleTouchRecyclerView recyclerView) {
        // The arguments are packed into an array so a redirect can receive them; when isSupport
        // answers true, none of the field assignments below run.
        Object[] objArr = {rootView, includedBinding, emptyView, headerBinding, footerBinding, refreshLayout, containerLayout, recyclerView};
        ChangeQuickRedirect changeQuickRedirect = ActivityCinemaBusinessBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 14401681)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 14401681);
            return;
        }
        this.rootView = rootView;
        this.includedBinding = includedBinding;
        this.emptyView = emptyView;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.refreshLayout = refreshLayout;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ActivityCinemaBusinessBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ActivityCinemaBusinessBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15659735)) {
            return (ActivityCinemaBusinessBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15659735);
        }
        int id = R.id.a7n;
        View includedView = ViewBindings.findChildViewById(view, R.id.a7n);
        if (includedView != null) {
            // The include is bound as soon as it is found, so its own required children are
            // checked before the next id in this chain is tried.
            ImageTitleBinding includedBinding = ImageTitleBinding.bind(includedView);
            id = R.id.a7q;
            View emptyView = ViewBindings.findChildViewById(view, R.id.a7q);
            if (emptyView != null) {
                id = R.id.ai0;
                View headerView = ViewBindings.findChildViewById(view, R.id.ai0);
                if (headerView != null) {
                    TitleRecyclerBinding headerBinding = TitleRecyclerBinding.bind(headerView);
                    id = R.id.b6p;
                    View footerView = ViewBindings.findChildViewById(view, R.id.b6p);
                    if (footerView != null) {
                        ShadowLottieBinding footerBinding = ShadowLottieBinding.bind(footerView);
                        id = R.id.b7b;
                        PtrDrarevelFrameLayout refreshLayout = (PtrDrarevelFrameLayout) ViewBindings.findChildViewById(view, R.id.b7b);
                        if (refreshLayout != null) {
                            // This cast runs only after five lookups succeed. A root that is not a
                            // RelativeLayout fails here with ClassCastException, not with the
                            // missing-view message.
                            RelativeLayout root = (RelativeLayout) view;
                            id = R.id.bdu;
                            VerticalSingleTouchRecyclerView recyclerView = (VerticalSingleTouchRecyclerView) ViewBindings.findChildViewById(view, R.id.bdu);
                            if (recyclerView != null) {
                                // root fills both the rootView and containerLayout
                                // parameters.
                                return new ActivityCinemaBusinessBinding(root, includedBinding, emptyView, headerBinding, footerBinding, refreshLayout, root, recyclerView);
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null. An include that was found but failed
        // inside its own bind() never reaches this line.
        String resourceName = view.getResources().getResourceName(id);
        // Example: if R.id.a7n is found but R.id.a7q is not, id still holds R.id.a7q, and
        // getResourceName turns it into the resource name appended to this prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ActivityCinemaBusinessBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect = ActivityCinemaBusinessBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 7903511)) {
            return (ActivityCinemaBusinessBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 7903511);
        }
        // This is shorthand for a null parent with no attach, so the returned root is not yet in
        // any view hierarchy.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCinemaBusinessBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean reaches the patch hook as the byte 1 or 0.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = ActivityCinemaBusinessBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 2021621)) {
            return (ActivityCinemaBusinessBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 2021621);
        }
        // Inflation always passes false, so the inflated root is returned instead of the parent,
        // and attaching is done by hand just below. As a result, attachToParent true requires a
        // non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.b7, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind always runs on the freshly inflated root, so lookups cover only this layout even
        // after it has been added to viewGroup.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        // This is the same object that containerLayout holds.
        return this.rootView;
    }
}
