/*
 * Holds typed references to the views of one layout: a root, an image, two linear layouts, a
 * recycler view and three text views. bind looks each child up by resource id in a fixed order and
 * builds the object only when all seven are found; otherwise it throws NullPointerException naming
 * the first id that failed. inflate attaches the layout to a given parent and then binds that
 * parent, so getRoot returns the parent. The constructor and both static methods first ask
 * PatchProxy whether to hand the call on, and skip their own body when it does.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ActorDetailWorksColumnBinding implements ViewBinding {
    /**
     * Shared by the constructor and both static methods. Each reads it once into a local, so the
     * isSupport check and the accessDispatch call receive the same value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public View rootView;
    @NonNull
    public AppCompatImageView iconView;
    @NonNull
    public LinearLayout linearLayout;
    @NonNull
    public LinearLayout secondLinearLayout;
    @NonNull
    public RecyclerView recyclerView;
    @NonNull
    public AppCompatTextView textView;
    @NonNull
    public AppCompatTextView titleView;
    @NonNull
    public APTextView labelView;

    public ActorDetailWorksColumnBinding(@NonNull View rootView, @NonNull AppCompatImageView iconView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout secondLinearLayout, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textView, @NonNull AppCompatTextView titleView, @NonNull APTextView labelView) {
        // The arguments are packed into one array in parameter order, and PatchProxy receives that
        // array in both calls.
        Object[] objArr = {rootView, iconView, linearLayout, secondLinearLayout, recyclerView, textView, titleView, labelView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When isSupport reports a redirect, the call goes to accessDispatch and the constructor
        // returns before any assignment, so all eight fields stay null on that path.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9185781)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9185781);
            return;
        }
        // Nothing is checked here. The @NonNull annotations are not enforced at run time, so a
        // caller other than bind must pass real views.
        this.rootView = rootView;
        this.iconView = iconView;
        this.linearLayout = linearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.titleView = titleView;
        this.labelView = labelView;
    }

    @NonNull
    public static ActorDetailWorksColumnBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The method is static, so null is passed where the constructor passes this. A dispatched
        // result is returned as it is and replaces every lookup below.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11056628)) {
            return (ActorDetailWorksColumnBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11056628);
        }
        // findChildViewById searches below view and yields null when no view there has the id.
        // Lookups run in the order ac8, akz, aph, b9w, btm, tv_title, c6u and stop at the first
        // null, so later ids are never checked.
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ac8);
        if (iconView != null) {
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.akz);
            if (linearLayout != null) {
                LinearLayout secondLinearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aph);
                if (secondLinearLayout != null) {
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.b9w);
                    if (recyclerView != null) {
                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btm);
                        if (textView != null) {
                            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                            if (titleView != null) {
                                APTextView labelView = (APTextView) ViewBindings.findChildViewById(view, R.id.c6u);
                                if (labelView != null) {
                                    return new ActorDetailWorksColumnBinding(view, iconView, linearLayout, secondLinearLayout, recyclerView, textView, titleView, labelView);
                                }
                                // Reached only when all six earlier lookups succeeded and c6u
                                // failed. Each else branch below likewise sets id to the one
                                // lookup that failed.
                                id = R.id.c6u;
                            } else {
                                id = R.id.tv_title;
                            }
                        } else {
                            id = R.id.btm;
                        }
                    } else {
                        id = R.id.b9w;
                    }
                } else {
                    id = R.id.aph;
                }
            } else {
                id = R.id.akz;
            }
        } else {
            id = R.id.ac8;
        }
        // getResourceName turns the int id into its full resource name for the message. For
        // example, if ac8 is found but akz is not, the message ends with the name of R.id.akz.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActorDetailWorksColumnBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 5166247)) {
            return (ActorDetailWorksColumnBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 5166247);
        }
        // A null parent is rejected with the message "parent" before anything is inflated, even
        // though the parameter is marked @NonNull.
        Objects.requireNonNull(viewGroup, "parent");
        // The two-argument inflate with a non-null root attaches the new views to viewGroup, and
        // its return value is not used.
        layoutInflater.inflate(R.layout.aa8, viewGroup);
        // Binding the parent instead of an inflated child makes rootView the ViewGroup passed in.
        // The seven ids are then searched under that parent, so a view it already held could be
        // matched too.
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        // Returns the parent after inflate, or whatever view bind was given.
        return this.rootView;
    }
}
