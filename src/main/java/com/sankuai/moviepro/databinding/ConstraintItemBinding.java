/*
 * Binds an item layout: an image view and a text view under a ConstraintLayout root. inflate
 * builds the view from a layout resource and hands its root to bind. bind finds both children by
 * id and passes them, with the root, to the constructor. getRoot returns that root. Each method
 * except getRoot first asks PatchProxy whether a redirect is active, and if so returns the
 * dispatched result instead of running its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ConstraintItemBinding implements ViewBinding {

    /**
     * Static and shared by all instances. Every PatchProxy check in this class passes this field,
     * and each method's check has its own integer key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatImageView imageView;
    @NonNull
    public APTextView textView;
    @NonNull
    public ConstraintLayout rootView;

    public ConstraintItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull APTextView textView) {
        // Arguments are packed in parameter order for the dispatched call. The field assignments
        // below run only when no redirect is active.
        Object[] objArr = {rootView, imageView, textView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15175584)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15175584);
            return;
        }
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static ConstraintItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11867607)) {
            return (ConstraintItemBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 11867607);
        }
        // id is reassigned before each lookup, so the exception at the end names the lookup that
        // failed. For example, if the image is found and the text view is not, id already holds
        // the second id. The final cast requires the root to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown.
        int id = R.id.afz;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.c7a;
            APTextView apTextView = (APTextView) ViewBindings.findChildViewById(view, id);
            if (apTextView != null) {
                return new ConstraintItemBinding((ConstraintLayout) view, imageView,
                        apTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources()
                .getResourceName(id)));
    }

    /**
     * attachToParent chooses whether the new item is added to viewGroup; with attachToParent true, viewGroup must be
     * non-null.
     */
    @NonNull
    public static ConstraintItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean travels as a Byte (1 or 0) because the argument array holds only objects.
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12399996)) {
            return (ConstraintItemBinding) PatchProxy
                    .accessDispatch(objArr, null, changeQuickRedirect2, 12399996);
        }
        // Inflating against viewGroup with attachToRoot false lets the parent supply layout params
        // for the root without attaching it. addView then attaches only on request, and bind
        // always runs on the new root, not on viewGroup.
        View inflate = layoutInflater.inflate(R.layout.af4, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
