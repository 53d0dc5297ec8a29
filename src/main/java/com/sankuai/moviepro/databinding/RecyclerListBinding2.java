/*
 * Binds a ConstraintLayout root from R.layout.d9 that must contain a RecyclerView and an
 * APTextView. inflate builds the tree, attaches it when asked and passes it to bind, which looks
 * both children up by id and throws with the missing one's resource name if either is absent. The
 * constructor, bind and inflate each first offer their call to PatchProxy.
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
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class RecyclerListBinding2 implements ViewBinding {
    /**
     * Static hook read by the constructor, bind and inflate, each with its own numeric key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RecyclerView recyclerView;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView titleText;

    public RecyclerListBinding2(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull APTextView titleText) {
        Object[] objArr = {rootView, recyclerView, titleText};
        ChangeQuickRedirect changeQuickRedirect = RecyclerListBinding2.changeQuickRedirect;
        // Returning here after a dispatch skips all three assignments.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12921601)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12921601);
            return;
        }
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View view) {
        String resourceName;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = RecyclerListBinding2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 7068054)) {
            return (RecyclerListBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 7068054);
        }
        // id tracks the view being looked up so a missing one can be named in the error
        int id = R.id.b_p;
        // If recyclerView is found but titleText is not, id is R.id.tv_title when the error is
        // built.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b_p);
        if (recyclerView != null) {
            id = R.id.tv_title;
            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (titleText != null) {
                // The cast follows both lookups, so a root of another type that has both children
                // throws ClassCastException here.
                return new RecyclerListBinding2((ConstraintLayout) view, recyclerView, titleText);
            }
        }
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is carried as a Byte, 1 or 0.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = RecyclerListBinding2.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 7259349)) {
            return (RecyclerListBinding2) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 7259349);
        }
        // Inflated with the parent for layout params but not attached, so the caller's choice
        // below decides.
        View inflate = layoutInflater.inflate(R.layout.d9, viewGroup, false);
        // When true, viewGroup must be non-null; adding precedes bind, so a failed bind leaves the
        // view attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
