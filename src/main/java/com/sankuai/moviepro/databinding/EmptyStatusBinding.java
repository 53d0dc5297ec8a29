/*
 * Binds a ConstraintLayout-rooted layout holding six required views: a plain overlay view, an
 * EmptyStatusComponent, two RecyclerViews, an APTextView and a LinearLayout. inflate inflates the
 * layout and hands it to bind, which looks up each view by ID in turn and throws with the name of
 * the first one that is absent. Every method first checks PatchProxy for a redirect and returns
 * the dispatched result if one exists.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.EmptyStatusComponent;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class EmptyStatusBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public View overlayView;

    @NonNull
    public EmptyStatusComponent emptyStatusView;

    @NonNull
    public RecyclerView firstRecyclerView;

    @NonNull
    public RecyclerView secondRecyclerView;

    @NonNull
    public APTextView messageText;

    @NonNull
    public LinearLayout footerLayout;

    /**
     * Keeps the supplied references as given; nothing here ties either RecyclerView field to a
     * particular ID, because that pairing comes from the argument order in bind.
     */
    public EmptyStatusBinding(@NonNull ConstraintLayout rootView, @NonNull View overlayView,
                              @NonNull EmptyStatusComponent emptyStatusView,
                              @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
                              @NonNull APTextView messageText, @NonNull LinearLayout footerLayout) {
        Object[] args = {rootView,overlayView,emptyStatusView,firstRecyclerView,secondRecyclerView,messageText,footerLayout};
        ChangeQuickRedirect changeQuickRedirect = EmptyStatusBinding.changeQuickRedirect;
        // With a redirect in place, the body is skipped and no field is assigned here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, 2130732)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, 2130732);
            return;
        }
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.emptyStatusView = emptyStatusView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.messageText = messageText;
        this.footerLayout = footerLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects a ConstraintLayout root. Each child is found among its descendants through
     * ViewBindings.findChildViewById and cast to its field type, so a view with a matching ID but
     * another type throws ClassCastException.
     */
    @NonNull
    public static EmptyStatusBinding bind(@NonNull View rootView) {
        int missingId;
        Object[] args = {rootView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 11055008)) {
            return (EmptyStatusBinding) PatchProxy.accessDispatch(args, null, redirect, 11055008);
        }

        // The overlay is kept as a plain View with no cast, so any view type that carries this ID
        // is accepted.
        View overlayView = ViewBindings.findChildViewById(rootView, R.id.y6);
        if (overlayView == null) {
            missingId = R.id.y6;
        } else {
            EmptyStatusComponent emptyStatusView = (EmptyStatusComponent) ViewBindings.findChildViewById(rootView, R.id.a0s);
            if (emptyStatusView == null) {
                missingId = R.id.a0s;
            } else {
                // The first RecyclerView lookup must succeed before the second is tried; the order
                // only decides which ID the error reports.
                RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.ang);
                if (firstRecyclerView == null) {
                    missingId = R.id.ang;
                } else {
                    RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.b9v);
                    if (secondRecyclerView == null) {
                        missingId = R.id.b9v;
                    } else {
                        APTextView messageText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.bbl);
                        if (messageText == null) {
                            missingId = R.id.bbl;
                        } else {
                            LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.brj);
                            if (footerLayout == null) {
                                missingId = R.id.brj;
                            } else {
                                // The argument order must match the constructor: the RecyclerView
                                // looked up first fills firstRecyclerView.
                                return new EmptyStatusBinding((ConstraintLayout) rootView, overlayView, emptyStatusView, firstRecyclerView, secondRecyclerView, messageText, footerLayout);
                            }
                        }
                    }
                }
            }
        }
        // Shared failure path for all six lookups; getResourceName turns the recorded ID into a
        // readable name for the message.
        String resource = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resource));
    }

    /**
     * Same contract as the other bindings here: a null parent is allowed unless attachToParent is
     * true, in which case addView throws.
     */
    @NonNull
    public static EmptyStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        Object[] args = {inflater,parent,new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 16326658)) {
            return (EmptyStatusBinding) PatchProxy.accessDispatch(args, null, redirect, 16326658);
        }

        // The inflater never attaches the root itself, so the only attachment is the addView call
        // below.
        View root = inflater.inflate(R.layout.aer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
