/*
 * Wraps a layout's root view and its one required LinearLayout child in a ViewBinding. inflate
 * puts the layout's views directly into a caller-supplied parent and then calls bind on that
 * parent. bind looks the child up by R.id.amp and throws if it is absent. Every method first asks
 * PatchProxy whether the static changeQuickRedirect takes the call; if it does, the method returns
 * the dispatched result and skips its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

import java.util.Objects;

public final class ActorErrorCorrectBinding implements ViewBinding {

    /**
     * Static, so it is shared by all instances and by the static factories; each method checks it
     * before doing its own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View rootView;
    @NonNull
    public LinearLayout listContainer;

    public ActorErrorCorrectBinding(@NonNull View rootView, @NonNull LinearLayout listContainer) {
        Object[] args = {rootView, listContainer};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the redirect takes construction, the two fields below are not assigned here.
        if (PatchProxy.isSupport(args, this, redirect, 11098291)) {
            PatchProxy.accessDispatch(args, this, redirect, 11098291);
            return;
        }
        this.rootView = rootView;
        this.listContainer = listContainer;
    }

    @NonNull
    public static ActorErrorCorrectBinding bind(@NonNull View rootView) {
        Object[] args = {rootView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 5244574)) {
            return (ActorErrorCorrectBinding) PatchProxy.accessDispatch(args, null, redirect, 5244574);
        }
        LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.amp);
        if (listContainer != null) {
            return new ActorErrorCorrectBinding(rootView, listContainer);
        }
        // Reached when no view with R.id.amp is found; the message carries the full resource name
        // of that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.amp)));
    }

    @NonNull
    public static ActorErrorCorrectBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Object[] args = {inflater, parent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 2269952)) {
            return (ActorErrorCorrectBinding) PatchProxy.accessDispatch(args, null, redirect, 2269952);
        }
        // A null parent fails here with the message "parent", before anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // With a non-null parent, the two-argument inflate adds the layout's views to parent.
        // parent itself then becomes the root that bind stores and getRoot returns.
        inflater.inflate(R.layout.a0r, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
