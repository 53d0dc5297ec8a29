/*
 * Holds typed references to the views of one inflated layout: a LinearLayout root with eight
 * required children, among them a GridView, an ImageView and several APTextView fields. The
 * inflate methods build the tree from R.layout.e0 and pass it to bind, which looks up each child
 * by id and feeds them all to the constructor, so bind is where the layout and the fields must
 * agree. The constructor and every method other than getRoot first offer their call to PatchProxy
 * and return the dispatched result when it is supported.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class GridPanelBinding implements ViewBinding {
    /**
     * Shared static hook read by the constructor, bind and both inflate overloads; each passes its
     * own numeric key, and that key must match between its isSupport and accessDispatch calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView firstText;
    @NonNull
    public LinearLayout footerContainer;
    @NonNull
    public GridView gridView;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public APTextView nameText;
    @NonNull
    public APTextView secondText;
    /**
     * Same object as the view handed to bind, and what getRoot returns.
     */
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public APTextView summaryText;
    @NonNull
    public APTextView thirdText;

    /**
     * Only stores the views; bind is what checks that each one exists, so a caller building this
     * directly must supply non-null views itself.
     */
    public GridPanelBinding(@NonNull LinearLayout rootView, @NonNull APTextView nameText, @NonNull ImageView iconImage, @NonNull APTextView summaryText, @NonNull GridView gridView, @NonNull LinearLayout footerContainer, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView thirdText) {
        Object[] objArr = {rootView, nameText, iconImage, summaryText, gridView, footerContainer, firstText, secondText, thirdText};
        ChangeQuickRedirect changeQuickRedirect = GridPanelBinding.changeQuickRedirect;
        // When PatchProxy supports this call, the return below skips every field assignment.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 4351103)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 4351103);
            return;
        }
        this.rootView = rootView;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.summaryText = summaryText;
        this.gridView = gridView;
        this.footerContainer = footerContainer;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @NonNull
    public static GridPanelBinding bind(@NonNull View view) {
        String resourceName;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = GridPanelBinding.changeQuickRedirect;
        // No instance exists yet, so null is passed as the target.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15199860)) {
            return (GridPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15199860);
        }
        // id tracks the view being looked up so a missing one can be named in the error
        int id = R.id.va;
        // Lookups run in a fixed order and the first missing view ends the chain: with nameText
        // and iconImage found but summaryText absent, id is left at R.id.ab5 and the message below
        // names that resource.
        APTextView nameText = (APTextView) ViewBindings.findChildViewById(view, R.id.va);
        if (nameText != null) {
            id = R.id.ab1;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ab1);
            if (iconImage != null) {
                id = R.id.ab5;
                APTextView summaryText = (APTextView) ViewBindings.findChildViewById(view, R.id.ab5);
                if (summaryText != null) {
                    id = R.id.azk;
                    GridView gridView = (GridView) ViewBindings.findChildViewById(view, R.id.azk);
                    if (gridView != null) {
                        id = R.id.azl;
                        LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.azl);
                        if (footerContainer != null) {
                            id = R.id.bs6;
                            APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.bs6);
                            if (firstText != null) {
                                id = R.id.bs7;
                                APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.bs7);
                                if (secondText != null) {
                                    id = R.id.c9p;
                                    APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.c9p);
                                    if (thirdText != null) {
                                        // The root is cast only after all eight children are
                                        // found, so a root that is not a LinearLayout throws
                                        // ClassCastException here rather than the missing-view
                                        // error.
                                        return new GridPanelBinding((LinearLayout) view, nameText, iconImage, summaryText, gridView, footerContainer, firstText, secondText, thirdText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the remembered id
        // into its full resource name for the message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static GridPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = GridPanelBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 1225023)) {
            return (GridPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 1225023);
        }
        // Passing the parent with attach false lets the inflater build layout params for the root
        // from the parent without adding it yet.
        View inflate = layoutInflater.inflate(R.layout.e0, viewGroup, false);
        // With attachToParent true, viewGroup must be non-null or addView throws
        // NullPointerException; the view is added before bind, so a missing child fails after the
        // view is already in the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static GridPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect = GridPanelBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 1195703)) {
            return (GridPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 1195703);
        }
        // With a null parent the inflater ignores the root element's layout attributes, and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
