/*
 * Binds a layout whose ConstraintLayout root holds a single RecyclerView under the ID bdr. inflate
 * forwards to inflateAttach with no parent. inflateAttach inflates R.layout.nl, adds it to
 * viewGroup when asked, and then calls bind. bind finds the RecyclerView and wraps it together
 * with the root, or throws if the RecyclerView is absent. Each method first checks PatchProxy with
 * the shared changeQuickRedirect and returns the dispatched result when a redirect applies.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class RecyclerConstraintBinding implements ViewBinding {
    /**
     * Static and shared by the constructor and all three static methods. Each passes it to
     * PatchProxy.isSupport with its own numeric key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public RecyclerView recyclerView;

    @NonNull
    public ConstraintLayout root;

    /**
     * Stores both views without any checks. The guarantee that neither is null comes from bind.
     */
    public RecyclerConstraintBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        Object[] params = {root, recyclerView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a redirect applies, the dispatcher handles construction and neither field is set
        // here.
        if (PatchProxy.isSupport(params, this, redirect, 10837441)) {
            PatchProxy.accessDispatch(params, this, redirect, 10837441);
            return;
        }
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerConstraintBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] params = {layoutInflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 5889900)) {
            return (RecyclerConstraintBinding) PatchProxy.accessDispatch(params, null, redirect, 5889900);
        }
        // This is the same as inflateAttach with a null parent and no attach, so the caller must
        // add the returned root to a container.
        return inflateAttach(layoutInflater, null, false);
    }

    @NonNull
    public static RecyclerConstraintBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] params = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 11023009)) {
            return (RecyclerConstraintBinding) PatchProxy.accessDispatch(params, null, redirect, 11023009);
        }
        // Inflating with attachToRoot false returns the layout root itself. The parent is used
        // only for layout params unless attachToParent asks for it to be added.
        View inflatedView = layoutInflater.inflate(R.layout.nl, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true. The view is attached before bind,
            // so it stays attached if bind throws.
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @NonNull
    public static RecyclerConstraintBinding bind(@NonNull View view) {
        String resourceName;
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 1654683)) {
            return (RecyclerConstraintBinding) PatchProxy.accessDispatch(params, null, redirect, 1654683);
        }
        // There is only one lookup, so no running id variable is kept. The failure message names
        // bdr directly.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.bdr);
        if (recyclerView != null) {
            // The root is cast to ConstraintLayout only after the child is found. A root of the
            // wrong type therefore throws ClassCastException and not the missing-view error.
            return new RecyclerConstraintBinding((ConstraintLayout) view, recyclerView);
        }
        // getResourceName expands bdr into its full resource name, which is placed in the
        // NullPointerException message.
        resourceName = view.getResources().getResourceName(R.id.bdr);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
