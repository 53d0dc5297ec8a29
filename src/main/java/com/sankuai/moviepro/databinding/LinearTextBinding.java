/*
 * Binds a LinearLayout root that holds an inner LinearLayout and a text view. Both inflate
 * variants inflate a layout resource without attaching it, optionally add it to a parent, then
 * pass the new root to bind. bind finds the two children by id and constructs the binding. Each
 * method except getRoot first lets PatchProxy answer the call when a redirect is active.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class LinearTextBinding implements ViewBinding {

    /**
     * Static and shared by all instances; it is passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout contentLayout;
    @NonNull
    public APTextView textView;
    @NonNull
    public LinearLayout rootView;

    public LinearTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout,
            @NonNull APTextView textView) {
        // Arguments are packed in parameter order. The assignments below run only when no redirect
        // is active.
        Object[] objArr = {rootView, contentLayout, textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2907504)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2907504);
            return;
        }
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @NonNull
    public static LinearTextBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10920272)) {
            return (LinearTextBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 10920272);
        }
        // The inner layout is looked up first. The text view is looked up only if the layout is
        // found, and id is reassigned in between, so the exception names whichever lookup failed.
        int id = R.id.aie;
        LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (contentLayout != null) {
            id = R.id.bva;
            APTextView apTextView = (APTextView) ViewBindings.findChildViewById(view, id);
            if (apTextView != null) {
                // The root must be a LinearLayout, or the cast throws ClassCastException.
                return new LinearTextBinding((LinearLayout) view, contentLayout, apTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    @NonNull
    public static LinearTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11541536)) {
            return (LinearTextBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 11541536);
        }
        // Delegates with no parent and no attach. Without a parent, the layout attributes on the
        // root that need one are not turned into LayoutParams.
        return inflateWithParent(layoutInflater, null, false);
    }

    /**
     * attachToParent chooses whether the new view is added to viewGroup; attachToParent true needs a non-null viewGroup.
     */
    @NonNull
    public static LinearTextBinding inflateWithParent(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is packed as a Byte (1 or 0) to fit the object array.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9410310)) {
            return (LinearTextBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 9410310);
        }
        // Passing viewGroup with attachToRoot false gives the root parent-based layout params
        // without adding it. addView then runs only on request, and a null viewGroup at that point
        // throws a NullPointerException.
        View inflate = layoutInflater.inflate(R.layout.aa5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
