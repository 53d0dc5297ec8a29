/*
 * Binds a ConstraintLayout root that holds three APTextView children, and exposes them as public
 * fields. inflate creates the layout unattached, adds it to a parent only on request and binds the
 * new root; the one-argument inflate does the same with no parent. bind takes the root as
 * contentLayout, then finds the three text views in order and throws with the first missing id.
 * Each method first lets PatchProxy take over the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TripleTextBinding implements androidx.viewbinding.ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView secondText;
    @NonNull
    public APTextView thirdText;
    /**
     * Set from the root view itself, so contentLayout and rootView refer to the same
     * ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public ConstraintLayout rootView;

    public TripleTextBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final ConstraintLayout contentLayout,
        @NonNull final APTextView firstText,
        @NonNull final APTextView secondText,
        @NonNull final APTextView thirdText) {
        // A patched call returns before assignment, leaving every field null.
        if (PatchProxy.isSupport(new Object[]{rootView, contentLayout, firstText, secondText, thirdText},
            this, changeQuickRedirect, 1878099)) {
            PatchProxy.accessDispatch(new Object[]{rootView, contentLayout, firstText, secondText, thirdText},
                this, changeQuickRedirect, 1878099);
            return;
        }
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static TripleTextBinding bind(@NonNull final View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 2662550)) {
            return (TripleTextBinding) PatchProxy.accessDispatch(
                new Object[]{rootView},
                null,
                changeQuickRedirect,
                2662550
            );
        }
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException rather than the missing-view message.
        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
        // id follows the lookup in progress; if only the third text view is missing, id is
        // R.id.bzr at the throw.
        int id = R.id.bzp;
        final APTextView firstText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bzp);
        if (firstText != null) {
            id = R.id.bzq;
            final APTextView secondText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bzq);
            if (secondText != null) {
                id = R.id.bzr;
                final APTextView thirdText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bzr);
                if (thirdText != null) {
                    return new TripleTextBinding((ConstraintLayout) rootView, contentLayout, firstText, secondText, thirdText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                                                                                    .getResources()
                                                                                    .getResourceName(id)));
    }

    @NonNull
    public static TripleTextBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent) {
        // The boolean is passed to PatchProxy boxed as byte 1 or 0.
        if (PatchProxy.isSupport(
            new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0},
            null,
            changeQuickRedirect,
            6223848)) {
            return (TripleTextBinding) PatchProxy.accessDispatch(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)},
                null,
                changeQuickRedirect,
                6223848);
        }
        // Unattached inflation lets parent set layout parameters; when attachToParent is true,
        // parent must not be null because addView is called on it.
        final View root = inflater.inflate(R.layout.a0t, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripleTextBinding inflate(@NonNull final LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, 16609678)) {
            return (TripleTextBinding) PatchProxy.accessDispatch(
                new Object[]{inflater},
                null,
                changeQuickRedirect,
                16609678
            );
        }
        // With a null parent, the root's own layout attributes are not turned into layout
        // parameters, since there is no container to create them.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
