/*
 * Gives typed access to a LinearLayout tree that holds a nested text-and-icon item, three text
 * views, two image views, a card, a horizontal scroller, an edit text and several layout
 * containers. bind makes fourteen id lookups in a fixed order, wrapping the first child in
 * ItemTextIconBinding. Each lookup runs only if all earlier ones succeeded, and the first absent
 * id is turned into a NullPointerException. The inflate overloads build the layout, optionally
 * attach it, and pass it to bind. getRoot returns the root view given to bind.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.HorizontalScrollComponent;
import com.sankuai.moviepro.mvp.views.ProgressRemoteView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class SearchHeaderBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Static hook read by each method except getRoot. When PatchProxy.isSupport accepts it,
     * PatchProxy.accessDispatch handles the call and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;
    /**
     * Holds a binding object rather than a view. The views inside that item are reached through
     * its own fields.
     */
    @NonNull
    public ItemTextIconBinding itemTextIcon;
    @NonNull
    public TextView firstTextView;
    @NonNull
    public RelativeLayout relativeLayout;
    @NonNull
    public ImageView firstImageView;
    @NonNull
    public CardView cardView;
    @NonNull
    public HorizontalScrollComponent horizontalScrollComponent;
    @NonNull
    public APTextView apTextView;
    @NonNull
    public TextView secondTextView;
    @NonNull
    public ImageView secondImageView;
    @NonNull
    public LinearLayout firstLinearLayout;
    @NonNull
    public LinearLayout secondLinearLayout;
    @NonNull
    public TextView thirdTextView;
    @NonNull
    public ProgressRemoteView progressRemoteView;
    @NonNull
    public EditText editText;

    public SearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull ItemTextIconBinding itemTextIcon, @NonNull TextView firstTextView, @NonNull RelativeLayout relativeLayout, @NonNull ImageView firstImageView, @NonNull CardView cardView, @NonNull HorizontalScrollComponent horizontalScrollComponent, @NonNull APTextView apTextView, @NonNull TextView secondTextView, @NonNull ImageView secondImageView, @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout, @NonNull TextView thirdTextView, @NonNull ProgressRemoteView progressRemoteView, @NonNull EditText editText) {
        Object[] objArr = {rootView, itemTextIcon, firstTextView, relativeLayout, firstImageView, cardView, horizontalScrollComponent, apTextView, secondTextView, secondImageView, firstLinearLayout, secondLinearLayout, thirdTextView, progressRemoteView, editText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect the constructor returns before any assignment, so all fifteen fields of
        // this object stay null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 16153789)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 16153789);
            return;
        }
        this.rootView = rootView;
        this.itemTextIcon = itemTextIcon;
        this.firstTextView = firstTextView;
        this.relativeLayout = relativeLayout;
        this.firstImageView = firstImageView;
        this.cardView = cardView;
        this.horizontalScrollComponent = horizontalScrollComponent;
        this.apTextView = apTextView;
        this.secondTextView = secondTextView;
        this.secondImageView = secondImageView;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.thirdTextView = thirdTextView;
        this.progressRemoteView = progressRemoteView;
        this.editText = editText;
    }

    @NonNull
    public static SearchHeaderBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13268047)) {
            return (SearchHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13268047);
        }
        // id of the child being looked up, reported when it is missing
        int id = R.id.cgv;
        // id is always set just before its lookup, and the chain only goes deeper on success, so
        // exactly one id reaches the throw and the children after it are never searched.
        View itemView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cgv);
        if (itemView != null) {
            // The nested binding is created before the other thirteen lookups. Any exception
            // ItemTextIconBinding.bind throws leaves this method immediately.
            ItemTextIconBinding itemTextIcon = ItemTextIconBinding.bind(itemView);
            id = R.id.cgw;
            // Each cast runs before its null check. A null result passes the cast, but a found
            // view of another type throws ClassCastException instead of the missing-view
            // exception.
            TextView firstTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cgw);
            if (firstTextView != null) {
                id = R.id.chg;
                RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.chg);
                if (relativeLayout != null) {
                    id = R.id.cir;
                    ImageView firstImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cir);
                    if (firstImageView != null) {
                        id = R.id.ciu;
                        CardView cardView = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ciu);
                        if (cardView != null) {
                            id = R.id.civ;
                            // The view under this id must be a HorizontalScrollComponent or a
                            // subclass of it; the same holds for ProgressRemoteView further down.
                            HorizontalScrollComponent horizontalScrollComponent = (HorizontalScrollComponent) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.civ);
                            if (horizontalScrollComponent != null) {
                                id = R.id.cj4;
                                APTextView apTextView = (APTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cj4);
                                if (apTextView != null) {
                                    id = R.id.co_;
                                    TextView secondTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.co_);
                                    if (secondTextView != null) {
                                        id = R.id.b57;
                                        ImageView secondImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.b57);
                                        if (secondImageView != null) {
                                            id = R.id.cpa;
                                            LinearLayout firstLinearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cpa);
                                            if (firstLinearLayout != null) {
                                                id = R.id.brj;
                                                LinearLayout secondLinearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.brj);
                                                if (secondLinearLayout != null) {
                                                    id = R.id.c60;
                                                    TextView thirdTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.c60);
                                                    if (thirdTextView != null) {
                                                        id = R.id.car;
                                                        ProgressRemoteView progressRemoteView = (ProgressRemoteView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.car);
                                                        if (progressRemoteView != null) {
                                                            id = R.id.caw;
                                                            // This is the last of the fourteen lookups, and only
                                                            // its success reaches the constructor call.
                                                            EditText editText = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.caw);
                                                            if (editText != null) {
                                                                // The root must be a LinearLayout or the cast throws
                                                                // ClassCastException.
                                                                return new SearchHeaderBinding((LinearLayout) view, itemTextIcon, firstTextView, relativeLayout, firstImageView, cardView, horizontalScrollComponent, apTextView, secondTextView, secondImageView, firstLinearLayout, secondLinearLayout, thirdTextView, progressRemoteView, editText);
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
                    }
                }
            }
        }
        // For example, if cgv, cgw, chg and cir are found but ciu is not, id was set to R.id.ciu,
        // so the message is "Missing required view with ID: " followed by that id's full resource
        // name, in the package:type/entry form that getResourceName returns.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 2593087)) {
            return (SearchHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 2593087);
        }
        // The parent is given only so the root gets layout parameters from it. Attaching is left
        // to the explicit addView below, so bind sees the same tree either way.
        View inflate = layoutInflater.inflate(R.layout.aeh, viewGroup, false);
        if (attachToParent) {
            // With attachToParent true, a null viewGroup throws NullPointerException here, before
            // bind runs.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static SearchHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Forwards with a null parent and no attach, so the root is returned unattached and
        // without parent-derived layout parameters.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 17268) ? (SearchHeaderBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 17268) : inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that bind cast from its argument.
        return this.rootView;
    }
}
