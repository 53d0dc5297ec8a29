/*
 * Binds layout R.layout.ado, whose root is a FrameLayout, to typed fields. These are plain views
 * (a HorizontalScrollComponent, a LinearLayout, a RecyclerView and a TextView) plus two included
 * sub-layouts exposed as their own bindings. bind walks the children in a fixed order, builds the
 * nested ItemTextIconBinding and ShadowLottieBinding as soon as their host views are found, and
 * throws a NullPointerException naming the first missing id. inflate creates a fresh root,
 * optionally attaches it, and then binds it; the one-argument overload inflates detached. The
 * constructor, bind and both inflate methods can each be taken over by PatchProxy before their
 * body runs.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;

public final class ScrollComponentLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public FrameLayout root;

    /**
     * Built from the view with id cgv rather than being a view itself; the header's child views
     * are reached through this nested binding's fields.
     */
    @NonNull
    public ItemTextIconBinding headerBinding;

    @NonNull
    public HorizontalScrollComponent scrollComponent;

    @NonNull
    public LinearLayout contentLayout;

    @NonNull
    public ShadowLottieBinding footerBinding;

    /**
     * Same object as root: bind casts rootView to FrameLayout once and passes that reference for
     * both parameters.
     */
    @NonNull
    public FrameLayout container;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public TextView titleView;

    public ScrollComponentLayoutBinding(@NonNull FrameLayout root,
                                        @NonNull ItemTextIconBinding headerBinding,
                                        @NonNull HorizontalScrollComponent scrollComponent,
                                        @NonNull LinearLayout contentLayout,
                                        @NonNull ShadowLottieBinding footerBinding,
                                        @NonNull FrameLayout container,
                                        @NonNull RecyclerView recyclerView,
                                        @NonNull TextView titleView) {
        if (PatchProxy.isSupport(new Object[]{root, headerBinding, scrollComponent, contentLayout, footerBinding, container, recyclerView, titleView}, this, changeQuickRedirect, 1444474)) {
            PatchProxy.accessDispatch(new Object[]{root, headerBinding, scrollComponent, contentLayout, footerBinding, container, recyclerView, titleView}, this, changeQuickRedirect, 1444474);
            return;
        }
        this.root = root;
        this.headerBinding = headerBinding;
        this.scrollComponent = scrollComponent;
        this.contentLayout = contentLayout;
        this.footerBinding = footerBinding;
        this.container = container;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ScrollComponentLayoutBinding bind(@NonNull View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 2632290)) {
            return (ScrollComponentLayoutBinding) PatchProxy.accessDispatch(new Object[]{rootView}, null, changeQuickRedirect, 2632290);
        }
        int id;
        missingId:
        {
            // The header and footer are fetched as plain View because they are handed to the
            // nested bind methods rather than stored directly.
            View headerBinding;
            id = R.id.cgv;
            headerBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.cgv);
            if (headerBinding != null) {
                // The nested bind runs right after cgv is found and before civ is searched. If it
                // fails, that failure surfaces ahead of any later missing-id error.
                ItemTextIconBinding binding_headerBinding = ItemTextIconBinding.bind(headerBinding);
                id = R.id.civ;
                HorizontalScrollComponent scrollComponent = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.civ);
                if (scrollComponent != null) {
                    id = R.id.t4;
                    LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.t4);
                    if (contentLayout != null) {
                        id = R.id.b6p;
                        View footerBinding = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.b6p);
                        if (footerBinding != null) {
                            ShadowLottieBinding binding_footerBinding = ShadowLottieBinding.bind(footerBinding);
                            // The cast needs rootView to be a FrameLayout; any other type ends
                            // bind with a ClassCastException. It happens only after the first four
                            // lookups have succeeded.
                            FrameLayout container = (FrameLayout) rootView;
                            id = R.id.bdg;
                            RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bdg);
                            if (recyclerView != null) {
                                id = R.id.c60;
                                TextView titleView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.c60);
                                if (titleView != null) {
                                    return new ScrollComponentLayoutBinding(container, binding_headerBinding, scrollComponent, contentLayout, binding_footerBinding, container, recyclerView, titleView);
                                }
                            }
                        }
                    }
                }
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ScrollComponentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        if (PatchProxy.isSupport(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 11739499)) {
            return (ScrollComponentLayoutBinding) PatchProxy.accessDispatch(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, 11739499);
        }
        // Inflating with attachToRoot false lets parent supply layout params without adding the
        // view, so attaching stays under the caller's control. A null parent with attachToParent
        // true fails at addView.
        View root = inflater.inflate(R.layout.ado, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollComponentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, 1217920)) {
            return (ScrollComponentLayoutBinding) PatchProxy.accessDispatch(new Object[]{inflater}, null, changeQuickRedirect, 1217920);
        }
        // With no parent, the root's layout attributes produce no parent-derived LayoutParams and
        // the view is left unattached; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }
}
