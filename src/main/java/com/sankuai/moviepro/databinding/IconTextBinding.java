/*
 * Binds a LinearLayout whose descendants include an AppCompatImageView and an AppCompatTextView,
 * resolved by id in that order. inflate builds the view tree from a layout resource and hands its
 * root to bind, which either returns a binding holding the root and both children or throws
 * NullPointerException naming the first id it could not find. Each method first asks PatchProxy
 * whether to dispatch the call elsewhere.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public final class IconTextBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;
    @NonNull
    public AppCompatTextView textView;
    @NonNull
    public AppCompatImageView imageView;

    /**
     * Parameter order is image then text, matching the lookup order in bind rather than the order
     * in which the fields are declared.
     */
    public IconTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView textView) {
        Object[] objArr = {rootView, imageView, textView};
        ChangeQuickRedirect changeQuickRedirect = IconTextBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12282353)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12282353);
            return;
        }
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect = IconTextBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 8766605)) {
            return (IconTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 8766605);
        }
        // missingId is advanced just before each lookup, so it holds the id being searched
        // whenever a null sends control to the throw; for example, image found but text absent
        // leaves it at R.id.ctc.
        int missingId = R.id.clz;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.clz);
        if (imageView != null) {
            missingId = R.id.ctc;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ctc);
            if (textView != null) {
                return new IconTextBinding((LinearLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = IconTextBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, 12493822)) {
            return (IconTextBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, 12493822);
        }
        // Inflating with the parent but with attach set to false lets the root take layout params
        // from viewGroup without being added; the addView below attaches it only on request, which
        // then needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.aem, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootView;
    }
}
