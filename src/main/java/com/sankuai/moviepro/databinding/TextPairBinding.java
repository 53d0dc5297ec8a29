/*
 * Binds a layout whose only view is its root APTextView. bind casts the given view and stores it
 * as both firstText and secondText, and inflate builds the layout before calling bind. getRoot
 * returns firstText, so the root and both fields are one object, and a change made through any of
 * them shows through the others. Each method first checks PatchProxy.isSupport and, on a redirect,
 * returns accessDispatch's result instead of running its body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class TextPairBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView firstText;
    @NonNull
    public APTextView secondText;

    public TextPairBinding(@NonNull APTextView firstText, @NonNull APTextView secondText) {
        Object[] objArr = {firstText, secondText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a redirect, both assignments are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1291716)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1291716);
            return;
        }
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static TextPairBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11893336)) {
            return (TextPairBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11893336);
        }
        // A null rootView fails here with a message naming rootView; a root that is not an
        // APTextView then fails on the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");
        APTextView root = (APTextView) rootView;
        // No child lookups run, so unlike the other bindings this bind has no missing-view
        // exception.
        return new TextPairBinding(root, root);
    }

    @NonNull
    public static TextPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] objArr = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 7856422)) {
            return (TextPairBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 7856422);
        }
        // Inflating with attachToParent false still lets parent supply layout parameters; passing
        // attachToParent true needs a non-null parent for addView below.
        View inflate = inflater.inflate(R.layout.de, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public APTextView getRoot() {
        // No separate root field exists, so firstText serves as the root; it is the same view as
        // secondText.
        return this.firstText;
    }
}
