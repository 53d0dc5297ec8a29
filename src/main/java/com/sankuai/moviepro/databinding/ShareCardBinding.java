/*
 * Provides typed access to the six required children of layout R.layout.et: a
 * GradientBorderSolidView, a FrameLayout, two RoundImageView instances, a SymbolTextView and an
 * APTextView. inflate puts the layout into the given parent and binds that parent, so the parent
 * is the root of the result. bind finds the children one by one, and its own lookups either return
 * a complete binding or throw a NullPointerException naming the first child it could not find. The
 * constructor, bind and inflate may each be replaced through PatchProxy before their own code
 * runs.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.SymbolTextView;
import com.sankuai.moviepro.views.fragments.actordetail.share.GradientBorderSolidView;

import java.util.Objects;

public final class ShareCardBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public View root;

    /**
     * avatarImage (adk) and coverImage (agi) share a type, so only their ids tell them apart in
     * bind.
     */
    @NonNull
    public RoundImageView avatarImage;

    @NonNull
    public GradientBorderSolidView cardView;

    @NonNull
    public FrameLayout container;

    @NonNull
    public RoundImageView coverImage;

    @NonNull
    public APTextView nameText;

    @NonNull
    public SymbolTextView symbolText;

    /**
     * Arguments follow the lookup order in bind, not the field order. The two RoundImageView
     * parameters can be swapped without any compile error.
     */
    public ShareCardBinding(@NonNull View root,
                            @NonNull GradientBorderSolidView cardView,
                            @NonNull FrameLayout container,
                            @NonNull RoundImageView avatarImage,
                            @NonNull RoundImageView coverImage,
                            @NonNull SymbolTextView symbolText,
                            @NonNull APTextView nameText) {
        if (PatchProxy.isSupport(new Object[]{root, cardView, container, avatarImage, coverImage, symbolText, nameText}, this, changeQuickRedirect, 14632493)) {
            PatchProxy.accessDispatch(new Object[]{root, cardView, container, avatarImage, coverImage, symbolText, nameText}, this, changeQuickRedirect, 14632493);
            return;
        }
        this.root = root;
        this.cardView = cardView;
        this.container = container;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.symbolText = symbolText;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ShareCardBinding bind(@NonNull View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 8006213)) {
            return (ShareCardBinding) PatchProxy.accessDispatch(new Object[]{rootView}, null, changeQuickRedirect, 8006213);
        }
        // Six nested checks run i1, a49, adk, agi, c1y, c5x, and id is reassigned before each. If
        // agi is absent while the first three exist, the error names agi, and c1y and c5x are
        // never searched.
        int id;
        missingId:
        {
            id = R.id.i1;
            GradientBorderSolidView cardView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.i1);
            if (cardView != null) {
                id = R.id.a49;
                FrameLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.a49);
                if (container != null) {
                    id = R.id.adk;
                    RoundImageView avatarImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.adk);
                    if (avatarImage != null) {
                        id = R.id.agi;
                        RoundImageView coverImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.agi);
                        if (coverImage != null) {
                            id = R.id.c1y;
                            SymbolTextView symbolText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.c1y);
                            if (symbolText != null) {
                                id = R.id.c5x;
                                APTextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.c5x);
                                if (nameText != null) {
                                    return new ShareCardBinding(rootView, cardView, container, avatarImage, coverImage, symbolText, nameText);
                                }
                            }
                        }
                    }
                }
                // Covers a miss at any depth past i1; a missing i1 skips the if and reaches the
                // same throw directly.
                break missingId;
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ShareCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{inflater, parent}, null, changeQuickRedirect, 46705)) {
            return (ShareCardBinding) PatchProxy.accessDispatch(new Object[]{inflater, parent}, null, changeQuickRedirect, 46705);
        }
        // Rejects a null parent up front, since the inflated views are attached to it and it is
        // the view bind searches.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.et, parent);
        return bind(parent);
    }
}
