/*
 * Binds a ConstraintLayout row holding four APTextView children and one ImageView by looking up
 * each child's id under the given root. It throws a NullPointerException naming the first id not
 * found. The root view is stored twice, as rootView and as containerLayout. bind and the
 * constructor first offer their arguments to PatchProxy and return its result when it accepts
 * them.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class HotItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootView;
    @NonNull
    public APTextView titleText;
    @NonNull
    public APTextView subtitleText;
    /**
     * The same object as rootView, because bind passes the cast root for both parameters.
     */
    @NonNull
    public ConstraintLayout containerLayout;
    @NonNull
    public APTextView valueText;
    @NonNull
    public APTextView labelText;
    @NonNull
    public ImageView iconView;

    public HotItemBinding(@NonNull ConstraintLayout rootView, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull ConstraintLayout containerLayout, @NonNull APTextView valueText, @NonNull APTextView labelText, @NonNull ImageView iconView) {
        // The array order matches the constructor parameters exactly, so it must change whenever a
        // parameter is added.
        Object[] arguments = {rootView, titleText, subtitleText, containerLayout, valueText, labelText, iconView};
        ChangeQuickRedirect changeQuickRedirect = HotItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(arguments, this, changeQuickRedirect, 15780371)) {
            PatchProxy.accessDispatch(arguments, this, changeQuickRedirect, 15780371);
            return;
        }
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.containerLayout = containerLayout;
        this.valueText = valueText;
        this.labelText = labelText;
        this.iconView = iconView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * The only factory here: the caller inflates the layout itself and passes that layout's root.
     */
    @NonNull
    public static HotItemBinding bind(@NonNull View rootView) {
        Object[] arguments = {rootView};
        ChangeQuickRedirect changeQuickRedirect = HotItemBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(arguments, null, changeQuickRedirect, 11584683)) {
            return (HotItemBinding) PatchProxy.accessDispatch(arguments, null, changeQuickRedirect, 11584683);
        }
        // id follows each lookup so the error names the first missing child. For example, if
        // valueText is absent, id holds valueText's id when the throw is reached.
        int id = R.id.a9k;
        APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.a9k);
        if (titleText != null) {
            id = R.id.a9l;
            APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.a9l);
            if (subtitleText != null) {
                // Casts the root itself between two child lookups. A root of another class throws
                // ClassCastException here, before the remaining ids are checked.
                ConstraintLayout containerLayout = (ConstraintLayout) rootView;
                id = R.id.a9o;
                APTextView valueText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.a9o);
                if (valueText != null) {
                    id = R.id.a9r;
                    APTextView labelText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.a9r);
                    if (labelText != null) {
                        id = R.id.a9s;
                        ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.a9s);
                        if (iconView != null) {
                            return new HotItemBinding(containerLayout, titleText, subtitleText, containerLayout, valueText, labelText, iconView);
                        }
                    }
                }
            }
        }
        // Resolves the tracked id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
