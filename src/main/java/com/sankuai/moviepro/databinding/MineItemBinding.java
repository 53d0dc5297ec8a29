/*
 * Binds a ConstraintLayout layout with a label, two MineItemComponent children, a divider and
 * three more text views to one typed object. The one-argument inflate delegates to the
 * three-argument form with no parent and no attaching. That form inflates the layout unattached,
 * adds the view to viewGroup only when asked, and hands it to bind. bind looks up the seven
 * children in a fixed order and builds the binding only when every one is present; otherwise it
 * throws. Each entry point first gives PatchProxy the chance to handle the call and returns its
 * result if it does.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.MineItemComponent;

public final class MineItemBinding implements ViewBinding {
    /**
     * Static and shared by all instances; the constructor and each static method pass it to
     * PatchProxy before doing their own work.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatTextView label;
    @NonNull
    public MineItemComponent secondItem;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public MineItemComponent firstItem;
    @NonNull
    public View divider;
    @NonNull
    public AppCompatTextView valueA;
    @NonNull
    public AppCompatTextView valueB;
    @NonNull
    public AppCompatTextView valueC;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The parameter order differs from the field declaration order. bind passes views in lookup
     * order, so any change to this signature must be matched in bind's call.
     */
    public MineItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView label, @NonNull MineItemComponent firstItem, @NonNull View divider, @NonNull AppCompatTextView valueA, @NonNull AppCompatTextView valueB, @NonNull AppCompatTextView valueC, @NonNull MineItemComponent secondItem) {
        Object[] objArr = {root, label, firstItem, divider, valueA, valueB, valueC, secondItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15959232)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15959232);
            return;
        }
        this.root = root;
        this.label = label;
        this.firstItem = firstItem;
        this.divider = divider;
        this.valueA = valueA;
        this.valueB = valueB;
        this.valueC = valueC;
        this.secondItem = secondItem;
    }

    @NonNull
    public static MineItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15052215)) {
            return (MineItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15052215);
        }
        // With a null parent and attachToParent false, the result is an unattached root whose
        // layout parameters come from no parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static MineItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can sit in the Object
        // array handed to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 10213511)) {
            return (MineItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 10213511);
        }
        View inflate = layoutInflater.inflate(R.layout.adv, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static MineItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4444148)) {
            return (MineItemBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4444148);
        }
        // id is updated before each lookup so that the exception names the id of the first child
        // not found.
        int id = R.id.cjg;
        AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.cjg);
        if (label != null) {
            id = R.id.cl6;
            MineItemComponent firstItem = (MineItemComponent) ViewBindings.findChildViewById(view, R.id.cl6);
            if (firstItem != null) {
                id = R.id.ajq;
                // The divider is kept as a plain View, so its type in the layout can change
                // without affecting a cast here.
                View dividerView = ViewBindings.findChildViewById(view, R.id.ajq);
                if (dividerView != null) {
                    id = R.id.cr4;
                    AppCompatTextView valueA = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.cr4);
                    if (valueA != null) {
                        id = R.id.ctk;
                        AppCompatTextView valueB = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ctk);
                        if (valueB != null) {
                            id = R.id.cua;
                            AppCompatTextView valueC = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.cua);
                            if (valueC != null) {
                                id = R.id.cuq;
                                // secondItem is the last lookup; a binding is returned only when
                                // it and all six earlier lookups found their views.
                                MineItemComponent secondItem = (MineItemComponent) ViewBindings.findChildViewById(view, R.id.cuq);
                                if (secondItem != null) {
                                    // The cast assumes the bound view is a ConstraintLayout, as
                                    // getRoot promises; any other view type fails with
                                    // ClassCastException.
                                    return new MineItemBinding((ConstraintLayout) view, label, firstItem, dividerView, valueA, valueB, valueC, secondItem);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup; getResourceName turns the stored id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
