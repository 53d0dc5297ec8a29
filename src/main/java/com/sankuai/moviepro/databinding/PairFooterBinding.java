/*
 * Binds a LinearLayout root that holds a LinearLayout child and an included header, and exposes
 * them as public fields. inflate creates the layout without attaching it, optionally adds it to a
 * parent, then passes the new root to bind. bind looks up the two children and binds the include
 * through its own binding class. The one-argument inflate is the same call with no parent. Each
 * method first lets PatchProxy take over the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class PairFooterBinding implements androidx.viewbinding.ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bind fills this with the root view itself, so footerLayout and rootView are the same
     * LinearLayout.
     */
    @NonNull
    public LinearLayout footerLayout;

    @NonNull
    public LinearLayout listLayout;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public NetMovieShareHeaderBinding subPair;

    /**
     * A patched call returns before any assignment, leaving every field null.
     */
    public PairFooterBinding(
        @NonNull final LinearLayout rootView,
        @NonNull final LinearLayout listLayout,
        @NonNull final NetMovieShareHeaderBinding subPair,
        @NonNull final LinearLayout footerLayout) {
        if (PatchProxy
            .isSupport(new Object[]{rootView, listLayout, subPair, footerLayout}, this, changeQuickRedirect, 10207460)) {
            PatchProxy
                .accessDispatch(new Object[]{rootView, listLayout, subPair, footerLayout}, this, changeQuickRedirect, 10207460);
            return;
        }
        this.rootView = rootView;
        this.listLayout = listLayout;
        this.subPair = subPair;
        this.footerLayout = footerLayout;
    }

    @NonNull
    public static PairFooterBinding bind(@NonNull final View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 9889200)) {
            return (PairFooterBinding) PatchProxy.accessDispatch(
                new Object[]{rootView},
                null,
                changeQuickRedirect,
                9889200
            );
        }
        // id tracks the lookup in progress so the final exception names the missing view: R.id.st
        // if the first lookup fails, or R.id.a7n if only the second does.
        int id = R.id.st;
        final LinearLayout listLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.st);
        if (listLayout != null) {
            id = R.id.a7n;
            final View subPair1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.a7n);
            if (subPair1 != null) {
                // The include is bound against its own root; a missing child inside it throws from
                // NetMovieShareHeaderBinding.bind instead of producing the message below.
                final NetMovieShareHeaderBinding subPair = NetMovieShareHeaderBinding.bind(subPair1);

                // The same root is passed twice, once as rootView and once as footerLayout; the
                // casts throw ClassCastException if the layout's top view is not a LinearLayout.
                return new PairFooterBinding((LinearLayout) rootView, listLayout, subPair, (LinearLayout) rootView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                                                                                    .getResources()
                                                                                    .getResourceName(id)));
    }

    @NonNull
    public static PairFooterBinding inflate(
        @NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup parent,
        final boolean attachToParent) {
        // The boolean is boxed as a byte, 1 or 0, to fit the Object array handed to PatchProxy.
        if (PatchProxy.isSupport(
            new Object[]{inflater, parent, attachToParent ? (byte)1 : (byte)0},
            null,
            changeQuickRedirect,
            7148730)) {
            return (PairFooterBinding) PatchProxy.accessDispatch(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte)1 : (byte)0)},
                null,
                changeQuickRedirect,
                7148730);
        }
        // Passing false lets parent supply layout parameters but leaves the adding to the check
        // below, so a null parent is allowed when not attaching.
        final View root = inflater.inflate(R.layout.nm, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PairFooterBinding inflate(@NonNull final LayoutInflater inflater) {
        if (PatchProxy.isSupport(new Object[]{inflater}, null, changeQuickRedirect, 8133468)) {
            return (PairFooterBinding) PatchProxy.accessDispatch(
                new Object[]{inflater},
                null,
                changeQuickRedirect,
                8133468
            );
        }
        // Equivalent to inflating with no parent and no attachment, so the root's own layout
        // attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
