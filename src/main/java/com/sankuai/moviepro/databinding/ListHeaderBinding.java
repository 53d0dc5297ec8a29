/*
 * Binds a layout that R.layout.a0p inflates straight into a caller's parent, so the parent itself,
 * not a new root, becomes rootView. inflate adds the layout's views to the parent and then calls
 * bind on that parent, which looks up ten required children by id (a RelativeLayout, two
 * LinearLayout containers, three APTextView fields and four plain views) and hands them to the
 * constructor. The constructor and every method other than getRoot first offer their call to
 * PatchProxy and return the dispatched result when that is supported.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ListHeaderBinding implements ViewBinding {
    /**
     * Static hook read by the constructor, bind and inflate; the numeric key given to isSupport
     * and accessDispatch is the same within each of them and differs between them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RelativeLayout headerContainer;
    @NonNull
    public View divider;
    @NonNull
    public LinearLayout footerContainer;
    @NonNull
    public APTextView labelText;
    @NonNull
    public LinearLayout itemContainer;
    @NonNull
    public APTextView valueText;
    @NonNull
    public View middleDivider;
    @NonNull
    public APTextView titleText;
    /**
     * Typed as plain View because bind accepts any view and stores it uncast; when built via
     * inflate it is the caller's parent ViewGroup.
     */
    @NonNull
    public View rootView;
    @NonNull
    public View topDivider;
    @NonNull
    public View bottomDivider;

    public ListHeaderBinding(@NonNull View rootView, @NonNull RelativeLayout headerContainer, @NonNull LinearLayout itemContainer, @NonNull APTextView labelText, @NonNull APTextView valueText, @NonNull View divider, @NonNull APTextView titleText, @NonNull LinearLayout footerContainer, @NonNull View topDivider, @NonNull View middleDivider, @NonNull View bottomDivider) {
        Object[] objArr = {rootView, headerContainer, itemContainer, labelText, valueText, divider, titleText, footerContainer, topDivider, middleDivider, bottomDivider};
        ChangeQuickRedirect changeQuickRedirect = ListHeaderBinding.changeQuickRedirect;
        // A supported dispatch returns here, before any field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 116046)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 116046);
            return;
        }
        this.rootView = rootView;
        this.headerContainer = headerContainer;
        this.itemContainer = itemContainer;
        this.labelText = labelText;
        this.valueText = valueText;
        this.divider = divider;
        this.titleText = titleText;
        this.footerContainer = footerContainer;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ListHeaderBinding bind(@NonNull View view) {
        String resourceName;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = ListHeaderBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 15320204)) {
            return (ListHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 15320204);
        }
        // id tracks the view being looked up so a missing one can be named in the error
        int id = R.id.d8;
        // The chain stops at the first null: if headerContainer through titleText are found but
        // footerContainer is not, id holds R.id.bq1 when the exception is built.
        RelativeLayout headerContainer = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.d8);
        if (headerContainer != null) {
            id = R.id.sn;
            LinearLayout itemContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.sn);
            if (itemContainer != null) {
                id = R.id.ux;
                APTextView labelText = (APTextView) ViewBindings.findChildViewById(view, R.id.ux);
                if (labelText != null) {
                    id = R.id.wq;
                    APTextView valueText = (APTextView) ViewBindings.findChildViewById(view, R.id.wq);
                    if (valueText != null) {
                        id = R.id.aja;
                        // Found as a plain View, so no cast is applied and a view of any type with
                        // this id is accepted; the same holds for the three lookups after
                        // footerContainer.
                        View divider = ViewBindings.findChildViewById(view, R.id.aja);
                        if (divider != null) {
                            id = R.id.title;
                            APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                            if (titleText != null) {
                                id = R.id.bq1;
                                LinearLayout footerContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bq1);
                                if (footerContainer != null) {
                                    id = R.id.bq2;
                                    View topDivider = ViewBindings.findChildViewById(view, R.id.bq2);
                                    if (topDivider != null) {
                                        id = R.id.bq3;
                                        View middleDivider = ViewBindings.findChildViewById(view, R.id.bq3);
                                        if (middleDivider != null) {
                                            id = R.id.bq4;
                                            View bottomDivider = ViewBindings.findChildViewById(view, R.id.bq4);
                                            if (bottomDivider != null) {
                                                // The root is passed uncast, so bind accepts any
                                                // view under which all ten ids are found.
                                                return new ListHeaderBinding(view, headerContainer, itemContainer, labelText, valueText, divider, titleText, footerContainer, topDivider, middleDivider, bottomDivider);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here; the id is turned into its resource name so the error
        // says which view is absent.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static ListHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect = ListHeaderBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 14588939)) {
            return (ListHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 14588939);
        }
        // Fails fast with a NullPointerException whose message is "parent" before anything is
        // inflated.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate attaches to viewGroup, so the layout's views are already in the
        // parent when bind runs, and a failed bind leaves them there.
        layoutInflater.inflate(R.layout.a0p, viewGroup);
        // Binding the parent makes it rootView, so getRoot returns the caller's own ViewGroup
        // rather than a new view.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
