/*
 * Binds a ConstraintLayout root that holds one text view and one LinearLayout, and exposes both as
 * public fields. bind looks them up by id in that order and throws naming the first one that is
 * missing. There is no inflate, so the caller supplies the inflated root. Each method first lets
 * PatchProxy take over the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TextLayoutBinding implements androidx.viewbinding.ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout contentLayout;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView text;

    public TextLayoutBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final APTextView text,
        @NonNull final LinearLayout contentLayout) {
        // A patched call returns here before assignment, leaving every field null.
        if (PatchProxy.isSupport(new Object[]{rootView, text, contentLayout}, this, changeQuickRedirect, 5477681)) {
            PatchProxy.accessDispatch(new Object[]{rootView, text, contentLayout}, this, changeQuickRedirect, 5477681);
            return;
        }
        this.rootView = rootView;
        this.text = text;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static TextLayoutBinding bind(@NonNull final View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 14731702)) {
            return (TextLayoutBinding) PatchProxy.accessDispatch(
                new Object[]{rootView},
                null,
                changeQuickRedirect,
                14731702
            );
        }
        // id is updated before each lookup, so a missing text view reports R.id.h5 and a missing
        // LinearLayout reports R.id.al8.
        int id = R.id.h5;
        final APTextView text = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.h5);
        if (text != null) {
            id = R.id.al8;
            final LinearLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.al8);
            if (contentLayout != null) {
                // The cast throws ClassCastException if the root is not a ConstraintLayout; both
                // children were found below it, since the lookups skip the root itself.
                return new TextLayoutBinding((ConstraintLayout) rootView, text, contentLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                                                                                    .getResources()
                                                                                    .getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
