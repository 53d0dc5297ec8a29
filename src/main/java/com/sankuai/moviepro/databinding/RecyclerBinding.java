/*
 * Holds typed references to a ConstraintLayout root and the RecyclerView found under it, for the
 * layout R.layout.d7. inflate creates the layout detached, adds it to a parent if asked, and hands
 * it to bind. bind looks up the RecyclerView and builds the instance, and callers then reach the
 * views through the public fields or getRoot. Each method first offers the call to PatchProxy
 * under its own number; if the check succeeds, the dispatched result is returned and the normal
 * body does not run.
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

public final class RecyclerBinding implements ViewBinding {
    /**
     * Shared static hook that every method here reads into a local and passes to
     * PatchProxy.isSupport and accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public RecyclerView recyclerView;

    public RecyclerBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView) {
        Object[] objArr = {root, recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When this check succeeds, the dispatched call replaces construction and the two field
        // assignments below are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 5629680)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 5629680);
            return;
        }
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12403765)) {
            return (RecyclerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12403765);
        }
        // R.id.b_s is the only required child. The cast assumes the view with that ID is a
        // RecyclerView; any other class throws ClassCastException instead of the
        // NullPointerException below.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b_s);
        if (recyclerView != null) {
            // view itself is cast, so bind only succeeds on a root that is a ConstraintLayout.
            return new RecyclerBinding((ConstraintLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.b_s)));
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is boxed as a Byte of 1 or 0 so it can travel in the Object array handed
        // to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8953690)) {
            return (RecyclerBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8953690);
        }
        // The layout is inflated detached so that bind receives its own root. attachToParent then decides
        // whether it is added to viewGroup, which must be non-null in that case.
        View inflate = layoutInflater.inflate(R.layout.d7, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
