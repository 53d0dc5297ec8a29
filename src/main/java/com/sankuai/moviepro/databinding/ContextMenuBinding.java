/*
 * Holds typed references to the R.layout.ae5 layout, a ConstraintLayout holding a ContextMenu view
 * and four AppCompatImageView icons. inflate creates the tree and passes it to bind. bind finds
 * the five children in a fixed order, then either builds the binding or throws a
 * NullPointerException naming the first child it could not find. The constructor, bind and inflate
 * each offer the call to PatchProxy through the static changeQuickRedirect first, and run their
 * own body only when it is not taken.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.activities.actordetailedit.photo.view.ContextMenu;

public final class ContextMenuBinding implements ViewBinding {
    /**
     * Static redirect shared by every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout root;
    @NonNull
    public AppCompatImageView firstIcon;
    @NonNull
    public ContextMenu menu;
    @NonNull
    public AppCompatImageView secondIcon;
    @NonNull
    public AppCompatImageView thirdIcon;
    @NonNull
    public AppCompatImageView fourthIcon;

    /**
     * Stores the root and five children exactly as given. The four icon parameters share one type,
     * so they must stay in first-to-fourth order, matching the clu, clv, clw, clx lookups in bind;
     * a swap would compile and silently mix up the icons.
     */
    public ContextMenuBinding(@NonNull ConstraintLayout root, @NonNull ContextMenu menu, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon, @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon) {
        Object[] objArr = {root, menu, firstIcon, secondIcon, thirdIcon, fourthIcon};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6359293)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6359293);
            return;
        }
        this.root = root;
        this.menu = menu;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }

    /**
     * Each lookup after the menu sets id just before it runs, and the menu's id is set only in the
     * else branch. The exception message therefore always names the first child that was not
     * found. For example, with menu, clu and clv present but clw absent, the message names
     * R.id.clw and clx is never searched.
     */
    @NonNull
    public static ContextMenuBinding bind(@NonNull View view) {
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11024304)) {
            return (ContextMenuBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11024304);
        }
        ContextMenu menu = (ContextMenu) ViewBindings.findChildViewById(view, R.id.cjf);
        if (menu != null) {
            id = R.id.clu;
            AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.clu);
            if (firstIcon != null) {
                id = R.id.clv;
                AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.clv);
                if (secondIcon != null) {
                    id = R.id.clw;
                    AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.clw);
                    if (thirdIcon != null) {
                        id = R.id.clx;
                        AppCompatImageView fourthIcon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.clx);
                        if (fourthIcon != null) {
                            // The cast to ConstraintLayout runs only after all five children are
                            // found; a root of another type throws ClassCastException here.
                            return new ContextMenuBinding((ConstraintLayout) view, menu, firstIcon, secondIcon, thirdIcon, fourthIcon);
                        }
                    }
                }
            }
        } else {
            id = R.id.cjf;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * attachToRoot is false so that attaching is decided by attachToParent alone, and with
     * attachToParent true viewGroup must be non-null. The newly inflated view, not viewGroup, is
     * passed to bind and becomes root.
     */
    @NonNull
    public static ContextMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] objArr = {layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9132760)) {
            return (ContextMenuBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9132760);
        }
        View inflate = layoutInflater.inflate(R.layout.ae5, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.root;
    }
}
