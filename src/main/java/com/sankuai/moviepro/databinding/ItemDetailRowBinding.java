/*
 * Binds a layout whose root is a ConstraintLayout to eight required children, including a plain
 * View held as dividerView, and exposes them as public fields. inflate creates the layout,
 * attaches it if asked, and passes the new root to bind. bind finds each child by ID in order,
 * casts the root, and hands everything to the constructor in its parameter order. The constructor,
 * bind and inflate first offer the call to PatchProxy through the shared changeQuickRedirect
 * handle and use the redirected result when one is reported.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ItemDetailRowBinding implements ViewBinding {

    /**
     * Passed to PatchProxy.isSupport by the constructor, bind and inflate, each paired with its
     * own fixed method number. getRoot does not consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout actionLayout;

    @NonNull
    public ConstraintLayout contentLayout;

    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public APTextView titleText;

    @NonNull
    public View dividerView;

    @NonNull
    public AppCompatImageView iconImage;

    @NonNull
    public ImageView arrowImage;

    @NonNull
    public APTextView subtitleText;

    @NonNull
    public APTextView valueText;

    /**
     * Parameter order differs from the order of the field declarations. bind must pass the views
     * in this parameter order, and because three of them are APTextViews, a swap would still
     * compile.
     */
    public ItemDetailRowBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView titleText, @NonNull AppCompatImageView iconImage, @NonNull ImageView arrowImage, @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout actionLayout, @NonNull APTextView subtitleText, @NonNull APTextView valueText, @NonNull View dividerView) {
        Object[] objArr = {rootView, titleText, iconImage, arrowImage, contentLayout, actionLayout, subtitleText, valueText, dividerView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 9949388)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 9949388);
            return;
        }
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.contentLayout = contentLayout;
        this.actionLayout = actionLayout;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ItemDetailRowBinding bind(@NonNull View rootView) {
        String missingId;
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8127369)) {
            return (ItemDetailRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8127369);
        }
        // Lookups run in a fixed order, and the ID left in id is the one named in the exception. A
        // new required view needs its own nested check and a constructor parameter in the matching
        // position.
        int id = R.id.ng;
        APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.ac9;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage != null) {
                id = R.id.agg;
                ImageView arrowImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (arrowImage != null) {
                    id = R.id.cmf;
                    ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentLayout != null) {
                        id = R.id.aim;
                        LinearLayout actionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (actionLayout != null) {
                            id = R.id.ajh;
                            APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                id = R.id.tv_title;
                                APTextView valueText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                if (valueText != null) {
                                    id = R.id.cbe;
                                    // No cast is applied here, so any view with this ID is
                                    // accepted, whatever its class.
                                    View dividerView = ViewBindings.findChildViewById(rootView, id);
                                    if (dividerView != null) {
                                        // Throws ClassCastException if the bound root is not a
                                        // ConstraintLayout, but only after all eight lookups have
                                        // succeeded.
                                        return new ItemDetailRowBinding((ConstraintLayout) rootView, titleText, iconImage, arrowImage, contentLayout, actionLayout, subtitleText, valueText, dividerView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if the first three lookups succeed and no ConstraintLayout with R.id.cmf is
        // found, id still equals R.id.cmf and the later IDs are never checked.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemDetailRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        Object[] objArr = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8910471)) {
            return (ItemDetailRowBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8910471);
        }
        View root = inflater.inflate(R.layout.aaq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
