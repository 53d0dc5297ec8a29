/*
 * Binds four views of R.layout.abm that are inflated straight into a caller-supplied parent, so
 * the binding's root is that parent rather than a view of its own. inflateInto adds the inflated
 * content to viewGroup, then runs bind on viewGroup. bind finds two APTextViews, an ImageView and
 * a third APTextView by id and throws for the first one absent. The constructor, bind and
 * inflateInto each consult PatchProxy first.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class TitleItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView actionText;
    @NonNull
    public APTextView nameText;
    @NonNull
    public ImageView iconImage;

    @NonNull
    public APTextView valueText;
    /**
     * Typed as plain View because bind stores whatever view it receives; on the inflateInto path
     * this is the parent ViewGroup.
     */
    @NonNull
    public View rootView;

    public TitleItemBinding(@NonNull View rootView, @NonNull APTextView nameText, @NonNull ImageView iconImage, @NonNull APTextView valueText, @NonNull APTextView actionText) {
        Object[] objArr = {rootView, nameText, iconImage, valueText, actionText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 16664784)) {
            PatchProxy.accessDispatch(objArr, this, redirect, 16664784);
            return;
        }
        this.rootView = rootView;
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.actionText = actionText;
    }

    @NonNull
    public static TitleItemBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 12378708)) {
            return (TitleItemBinding) PatchProxy.accessDispatch(objArr, null, redirect, 12378708);
        }
        // id follows the lookup in progress, so the exception names the first of the four ids not
        // found.
        int id = R.id.lc;
        APTextView nameText = (APTextView) ViewBindings.findChildViewById(view, R.id.lc);
        if (nameText != null) {
            id = R.id.ag7;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ag7);
            if (iconImage != null) {
                id = R.id.bjs;
                APTextView valueText = (APTextView) ViewBindings.findChildViewById(view, R.id.bjs);
                if (valueText != null) {
                    id = R.id.title;
                    APTextView actionText = (APTextView) ViewBindings.findChildViewById(view, R.id.title);
                    if (actionText != null) {
                        // view itself, not a child, becomes rootView.
                        return new TitleItemBinding(view, nameText, iconImage, valueText, actionText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static TitleItemBinding inflateInto(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Object[] objArr = {layoutInflater, viewGroup};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, 3946396)) {
            return (TitleItemBinding) PatchProxy.accessDispatch(objArr, null, redirect, 3946396);
        }
        // Fails with a NullPointerException carrying the message "parent" before anything is
        // inflated when viewGroup is null.
        Objects.requireNonNull(viewGroup, "parent");
        // With a non-null root, this two-argument inflate attaches the content to viewGroup
        // itself, so no addView call is needed.
        layoutInflater.inflate(R.layout.abm, viewGroup);
        // bind searches everything under viewGroup, not only the new content, so the binding
        // refers to the newly inflated views only when viewGroup's other children do not also use
        // these four ids.
        return bind(viewGroup);
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
