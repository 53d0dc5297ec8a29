/*
 * Gives typed access to the views of one FrameLayout-rooted layout: an included sub-layout wrapped
 * as a ShadowLottieBinding, a ViewPage2Rc pager and a ViewStub. inflate forwards to inflateAttach
 * with no parent. inflateAttach inflates R.layout.e9, can add the result to a parent, and then
 * calls bind. bind finds each child by ID and builds the binding, or throws on the first missing
 * child. Every method first offers the call to PatchProxy with the shared changeQuickRedirect, and
 * returns the dispatched result whenever isSupport reports a redirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.pinned.ViewPage2Rc;

public final class FrameLayoutPagerBinding implements ViewBinding {
    /**
     * Shared by all methods of the class. Each method passes it to PatchProxy.isSupport with its
     * own arguments and numeric key, and skips its own body when that call returns true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * bind fills this with the same FrameLayout as root, so contentFrame and root always refer to
     * one view object.
     */
    @NonNull
    public FrameLayout contentFrame;

    /**
     * Holds the binding built from the child under b6p, not the child view itself. The
     * sub-layout's views are reached through this object's fields.
     */
    @NonNull
    public ShadowLottieBinding includedBinding;

    @NonNull
    public ViewPage2Rc pager;

    @NonNull
    public ViewStub stub;

    @NonNull
    public FrameLayout root;

    public FrameLayoutPagerBinding(@NonNull FrameLayout root, @NonNull ShadowLottieBinding includedBinding, @NonNull FrameLayout contentFrame, @NonNull ViewPage2Rc pager, @NonNull ViewStub stub) {
        Object[] params = {root, includedBinding, contentFrame, pager, stub};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect applies, the dispatcher does the construction and none of the fields
        // below is assigned here.
        if (PatchProxy.isSupport(params, this, redirect, 7052612)) {
            PatchProxy.accessDispatch(params, this, redirect, 7052612);
            return;
        }
        this.root = root;
        this.includedBinding = includedBinding;
        this.contentFrame = contentFrame;
        this.pager = pager;
        this.stub = stub;
    }

    @NonNull
    public static FrameLayoutPagerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] params = {layoutInflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 11970038)) {
            return (FrameLayoutPagerBinding) PatchProxy.accessDispatch(params, null, redirect, 11970038);
        }
        return inflateAttach(layoutInflater, null, false);
    }

    @NonNull
    public static FrameLayoutPagerBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] params = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 3461578)) {
            return (FrameLayoutPagerBinding) PatchProxy.accessDispatch(params, null, redirect, 3461578);
        }
        // Inflating with attachToRoot false returns the layout root itself, and viewGroup only
        // supplies layout params. If attachToParent is true, viewGroup must be non-null or the
        // addView call fails.
        View inflatedView = layoutInflater.inflate(R.layout.e9, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        return bind(inflatedView);
    }

    @NonNull
    public static FrameLayoutPagerBinding bind(@NonNull View view) {
        String resourceName;
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 11894812)) {
            return (FrameLayoutPagerBinding) PatchProxy.accessDispatch(params, null, redirect, 11894812);
        }
        // The included view is checked first, so if it is absent the message names b6p and the
        // pager and stub are never looked up.
        int id = R.id.b6p;
        View includedView = ViewBindings.findChildViewById(view, R.id.b6p);
        if (includedView != null) {
            // The included sub-layout is bound right away, before pager and stub are checked, so
            // its own lookups run even if a later view turns out to be absent.
            ShadowLottieBinding includedBinding = ShadowLottieBinding.bind(includedView);
            // The cast requires the view passed in to be a FrameLayout. Any other root type throws
            // ClassCastException here, after the included view was already found.
            FrameLayout root = (FrameLayout) view;
            int candidateId = R.id.bdg;
            ViewPage2Rc pager = (ViewPage2Rc) ViewBindings.findChildViewById(view, R.id.bdg);
            if (pager != null) {
                candidateId = R.id.cd8;
                ViewStub stub = (ViewStub) ViewBindings.findChildViewById(view, R.id.cd8);
                if (stub != null) {
                    // root is passed twice, once as the root and once as contentFrame.
                    return new FrameLayoutPagerBinding(root, includedBinding, root, pager, stub);
                }
                // Records the stub ID so the message names it. id keeps b6p only when the included
                // view itself was absent.
                id = candidateId;
            } else {
                id = candidateId;
            }
        }
        // getResourceName turns the int in id into its full resource name for the message. The
        // error is thrown as a NullPointerException, not as a checked exception.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.root;
    }
}
