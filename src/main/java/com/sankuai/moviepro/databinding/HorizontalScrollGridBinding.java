/*
 * Inflates or wraps a LinearLayout-rooted block made of an included text-and-icon item, a
 * HorizontalScrollComponent, a GridView and a TextView. inflate() builds the tree from
 * R.layout.aed, attaches it to the parent only on request, and hands the root to bind(). bind()
 * resolves four children in order and fills the constructor. The included item at cgv is kept as
 * an ItemTextIconBinding built by that class's own bind(). Every method first offers its arguments
 * to PatchProxy and, when a redirect is reported, returns the dispatched result instead.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;

public final class HorizontalScrollGridBinding implements ViewBinding {
    /**
     * Static slot copied into each method and passed to PatchProxy.isSupport with the call's
     * arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Binding for the included item at cgv; its inner views are reached through it, not through
     * this class.
     */
    @NonNull
    public ItemTextIconBinding itemTextIcon;
    @NonNull
    public GridView gridView;
    @NonNull
    public HorizontalScrollComponent horizontalScrollComponent;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public TextView textView;

    /**
     * Arguments arrive in bind()'s lookup order and are stored unchecked.
     */
    public HorizontalScrollGridBinding(@NonNull LinearLayout rootView, @NonNull ItemTextIconBinding itemTextIcon, @NonNull HorizontalScrollComponent horizontalScrollComponent, @NonNull GridView gridView, @NonNull TextView textView) {
        Object[] objArr = new Object[]{rootView, itemTextIcon, horizontalScrollComponent, gridView, textView};
        ChangeQuickRedirect changeQuickRedirect = HorizontalScrollGridBinding.changeQuickRedirect;
        // A redirect replaces the constructor body, so the five fields below stay unassigned in
        // that case.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 13790505)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 13790505);
            return;
        }
        this.rootView = rootView;
        this.itemTextIcon = itemTextIcon;
        this.horizontalScrollComponent = horizontalScrollComponent;
        this.gridView = gridView;
        this.textView = textView;
    }

    @NonNull
    public static HorizontalScrollGridBinding bind(@NonNull View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = HorizontalScrollGridBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 7999866)) {
            return (HorizontalScrollGridBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 7999866);
        }
        // id is set to each ID before its lookup, so the exception below names the first absent
        // view; lookups stop at the first miss.
        int id = R.id.cgv;
        View itemView = ViewBindings.findChildViewById(view, R.id.cgv);
        if (itemView != null) {
            // The included layout is bound as soon as cgv is found, before civ is searched.
            ItemTextIconBinding itemTextIcon = ItemTextIconBinding.bind(itemView);
            id = R.id.civ;
            HorizontalScrollComponent horizontalScrollComponent = (HorizontalScrollComponent) ViewBindings.findChildViewById(view, R.id.civ);
            if (horizontalScrollComponent != null) {
                id = R.id.cp2;
                GridView gridView = (GridView) ViewBindings.findChildViewById(view, R.id.cp2);
                if (gridView != null) {
                    id = R.id.c60;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.c60);
                    if (textView != null) {
                        // The root is cast last, so a root that is not a LinearLayout throws
                        // ClassCastException only after all four lookups succeed.
                        return new HorizontalScrollGridBinding((LinearLayout) view, itemTextIcon, horizontalScrollComponent, gridView, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot false lets viewGroup provide layout parameters without adding the view. Adding
     * happens separately and before bind(), so a failed bind leaves the view already attached.
     */
    @NonNull
    public static HorizontalScrollGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The flag travels to PatchProxy as a Byte, 1 for true and 0 for false.
        Object[] objArr = new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = HorizontalScrollGridBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 4607010)) {
            return (HorizontalScrollGridBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 4607010);
        }
        View inflate = layoutInflater.inflate(R.layout.aed, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, a null viewGroup throws NullPointerException here.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Equivalent to inflate(layoutInflater, null, false): the view is neither given parent layout
     * parameters nor attached.
     */
    @NonNull
    public static HorizontalScrollGridBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = new Object[]{layoutInflater};
        ChangeQuickRedirect changeQuickRedirect = HorizontalScrollGridBinding.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 11488463) ? (HorizontalScrollGridBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 11488463) : inflate(layoutInflater, (ViewGroup) null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
