/*
 * Gives typed access to a layout whose root is itself a RecyclerView, so there are no child
 * lookups. The three-argument inflate builds the layout, optionally adds it to the parent and
 * hands it to bind. bind checks the view for null and casts it. The one-argument inflate forwards
 * with no parent and no attach, and getRoot returns the same RecyclerView that bind received.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

import java.util.Objects;

public final class ListBinding implements androidx.viewbinding.ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RecyclerView recyclerView;

    public ListBinding(@NonNull RecyclerView recyclerView) {
        Object[] objArr = {recyclerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2020993)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2020993);
            return;
        }
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ListBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2793544)) {
            return (ListBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2793544);
        }
        // A null view fails here with the message "rootView" rather than at the cast below.
        Objects.requireNonNull(view, "rootView");
        // The root must be a RecyclerView, or this cast throws ClassCastException.
        return new ListBinding((RecyclerView) view);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is packed as a Byte, 1 for true and 0 for false, so it fits in the Object
        // array handed to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 6260562)) {
            return (ListBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 6260562);
        }
        // Inflates without attaching; a true attachToParent requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.mq, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind gets the same root view whether or not it was just added to viewGroup, so attaching
        // does not change what the binding holds.
        return bind(inflate);
    }

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Passing a null parent means LayoutInflater has no container to build layout parameters
        // for the root from, and the view is returned unattached.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7206561) ? (ListBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7206561) : inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return this.recyclerView;
    }
}
