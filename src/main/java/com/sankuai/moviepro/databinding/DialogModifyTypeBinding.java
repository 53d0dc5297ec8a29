/*
 * Binds a dialog layout whose LinearLayout root holds a RecyclerView and three APTextView
 * children, and gives callers typed fields for them. inflate builds the layout from R.layout.af3,
 * optionally adds it to a parent, and passes the new root to bind. bind looks the four children up
 * and throws if any is absent. getRoot returns that root. Each entry point first offers the call
 * to PatchProxy through the static changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class DialogModifyTypeBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView firstText;
    @NonNull
    public RecyclerView recyclerView;
    @NonNull
    public LinearLayout rootLayout;
    @NonNull
    public APTextView secondText;
    @NonNull
    public APTextView thirdText;

    /**
     * Stores the arguments without null checks. bind calls it only after all four lookups succeed.
     */
    public DialogModifyTypeBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView thirdText) {
        Object[] objArr = {rootLayout, recyclerView, firstText, secondText, thirdText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy accepts the call, the constructor returns before any field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9862029)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9862029);
            return;
        }
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Searches in the order cpw, bva, c2h, tv_title and reports only the first absent id. Example:
     * with cpw and bva present but c2h absent, the message names c2h and tv_title is never
     * searched.
     */
    @NonNull
    public static DialogModifyTypeBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3319857)) {
            return (DialogModifyTypeBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3319857);
        }
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.cpw);
        if (recyclerView != null) {
            APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.bva);
            if (firstText != null) {
                APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.c2h);
                if (secondText != null) {
                    APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
                    if (thirdText != null) {
                        // The cast throws ClassCastException if the root is not a LinearLayout.
                        return new DialogModifyTypeBinding((LinearLayout) view, recyclerView, firstText, secondText, thirdText);
                    }
                    id = R.id.tv_title;
                } else {
                    id = R.id.c2h;
                }
            } else {
                id = R.id.bva;
            }
        } else {
            id = R.id.cpw;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static DialogModifyTypeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can sit in the Object
        // array passed to PatchProxy.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11985077)) {
            return (DialogModifyTypeBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11985077);
        }
        // Passing viewGroup with attach false lets the parent supply layout params for the root
        // without adding it. Any adding is done just below.
        View inflate = layoutInflater.inflate(R.layout.af3, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null or addView throws.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binds the newly inflated root, not viewGroup, so getRoot returns the dialog's own
        // LinearLayout.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }
}
