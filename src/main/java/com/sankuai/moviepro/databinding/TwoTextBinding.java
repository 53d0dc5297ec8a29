/*
 * Binds layout R.layout.ae2, whose root is a LinearLayout with two APTextView descendants. bind
 * casts the root and uses it for both rootView and clContent, so those fields refer to the same
 * view. It then finds the two texts by id and throws NullPointerException naming the first missing
 * one. inflate creates the layout, optionally adds it to a parent, and delegates to bind.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class TwoTextBinding implements ViewBinding {
    /**
     * Every constructor and method reads this first. When PatchProxy.isSupport accepts it for a
     * call, PatchProxy.accessDispatch handles the call and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;
    /**
     * When built by bind, this holds the same object as rootView.
     */
    @NonNull
    public LinearLayout clContent;
    @NonNull
    public APTextView aptvFirstText;
    @NonNull
    public APTextView aptvSecondText;

    public TwoTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clContent,
            @NonNull APTextView aptvFirstText, @NonNull APTextView aptvSecondText) {
        Object[] objArr = {rootView, clContent, aptvFirstText, aptvSecondText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10805829)) {
            // On a redirect the constructor returns early and every field stays null.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10805829);
            return;
        }
        this.rootView = rootView;
        this.clContent = clContent;
        this.aptvFirstText = aptvFirstText;
        this.aptvSecondText = aptvSecondText;
    }

    @NonNull
    public static TwoTextBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 16077985)) {
            return (TwoTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 16077985);
        }
        // The cast happens before any lookup. A root that is not a LinearLayout throws
        // ClassCastException before the missing-view check can run.
        LinearLayout root = (LinearLayout) view;
        // id holds the id in progress, so the exception reports whichever of the two texts is
        // missing first.
        int id = R.id.c2e;
        APTextView aptvFirstText = (APTextView) ViewBindings.findChildViewById(view, R.id.c2e);
        if (aptvFirstText != null) {
            id = R.id.c7a;
            APTextView aptvSecondText = (APTextView) ViewBindings.findChildViewById(view, R.id.c7a);
            if (aptvSecondText != null) {
                // root is passed twice, once as rootView and once as clContent.
                return new TwoTextBinding(root, root, aptvFirstText, aptvSecondText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TwoTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 or 0, to fit the Object array.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 15641956)) {
            return (TwoTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 15641956);
        }
        // Passing false for attachToRoot returns the inflated LinearLayout itself. A non-null
        // viewGroup still provides its layout params.
        View inflate = layoutInflater.inflate(R.layout.ae2, viewGroup, false);
        // The manual addView needs a non-null viewGroup whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind then casts and checks the new root, so a missing text id fails here.
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
