/*
 * Binds a layout whose root is itself an APTextView, so no child lookup is needed: bind casts the
 * given view and stores it in both fields. inflate creates that view detached from any parent,
 * optionally adds it to the given parent, and then binds it. A redirect check through PatchProxy
 * guards the constructor, bind and inflate.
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

public final class TwoTextViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView rootView;
    /**
     * This is the same object as rootView whenever the binding is built by bind.
     */
    @NonNull
    public APTextView rootText;

    public TwoTextViewBinding(@NonNull APTextView rootView, @NonNull APTextView rootText) {
        Object[] objArr = {rootView, rootText};
        ChangeQuickRedirect changeQuickRedirect = TwoTextViewBinding.changeQuickRedirect;
        // A registered redirect gets both arguments, and the two assignments are skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 10191879)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 10191879);
            return;
        }
        this.rootView = rootView;
        this.rootText = rootText;
    }

    @NonNull
    public static TwoTextViewBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = TwoTextViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 6992939)) {
            return (TwoTextViewBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 6992939);
        }
        // The null check fails with the message "rootView". After it passes, the cast throws
        // ClassCastException when view is not an APTextView.
        Objects.requireNonNull(view, "rootView");
        APTextView root = (APTextView) view;
        // The single view fills both parameters, so rootText and getRoot() refer to one instance.
        return new TwoTextViewBinding(root, root);
    }

    @NonNull
    public static TwoTextViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = TwoTextViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 6321214)) {
            return (TwoTextViewBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 6321214);
        }
        // Inflated without attaching, so the returned view is the APTextView itself. viewGroup, if
        // present, only supplies its layout params.
        View inflate = layoutInflater.inflate(R.layout.aa6, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return TwoTextViewBinding.bind(inflate);
    }

    @Override
    @NonNull
    public final APTextView getRoot() {
        return this.rootView;
    }
}
