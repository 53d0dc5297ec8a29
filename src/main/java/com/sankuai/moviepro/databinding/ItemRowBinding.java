/*
 * Binds a row layout whose children are a title, an icon, three layout containers and four text
 * views, and exposes them as public fields. inflate adds the row layout directly into the given
 * parent and then binds the parent, so the binding's root is that parent rather than a new top
 * view. bind can also be called on any view that already contains the row. bind resolves the nine
 * children in a fixed order and throws on the first one that is missing. Each method first lets
 * PatchProxy take over the call.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class ItemRowBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Static hook read by each PatchProxy.isSupport check below; one value covers all instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RelativeLayout middleLayout;
    /**
     * Typed as a plain View because, after inflate, it is whatever parent the row was added to,
     * not a view from the row layout.
     */
    @NonNull
    public View rootView;
    @NonNull
    public APTextView secondaryText;
    @NonNull
    public APTextView tertiaryText;
    @NonNull
    public APTextView titleText;
    @NonNull
    public LinearLayout leftLayout;
    @NonNull
    public APTextView primaryText;
    @NonNull
    public TextView counterText;
    @NonNull
    public LinearLayout rightLayout;
    @NonNull
    public ImageView iconImage;

    /**
     * Stores the ten references as given; a patched call returns before assigning them, so every
     * field stays null.
     */
    public ItemRowBinding(
        @NonNull final View rootView,
        @NonNull final APTextView titleText,
        @NonNull final ImageView iconImage,
        @NonNull final LinearLayout leftLayout,
        @NonNull final RelativeLayout middleLayout,
        @NonNull final LinearLayout rightLayout,
        @NonNull final APTextView primaryText,
        @NonNull final APTextView secondaryText,
        @NonNull final APTextView tertiaryText,
        @NonNull final TextView counterText) {
        if (PatchProxy.isSupport(new Object[]{rootView, titleText, iconImage, leftLayout, middleLayout, rightLayout, primaryText, secondaryText, tertiaryText, counterText},
                this, changeQuickRedirect, 10264850)) {
            PatchProxy.accessDispatch(new Object[]{rootView, titleText, iconImage, leftLayout, middleLayout, rightLayout, primaryText, secondaryText, tertiaryText, counterText},
                    this, changeQuickRedirect, 10264850);
            return;
        }
        this.rootView = rootView;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.leftLayout = leftLayout;
        this.middleLayout = middleLayout;
        this.rightLayout = rightLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.counterText = counterText;
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull final View rootView) {
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 6440048)) {
            return (ItemRowBinding) PatchProxy.accessDispatch(
                    new Object[]{rootView},
                    null,
                    changeQuickRedirect,
                    6440048
            );
        }
        // id is set before each lookup, so the exception at the end names the first child that
        // came back null; if the title and icon are found but the left container is missing, id is
        // R.id.ana when control falls through to the throw.
        int id = R.id.a3s;
        // Lookups search the descendants of rootView and skip rootView itself, so rootView must be
        // a ViewGroup containing these ids, or every lookup returns null.
        final APTextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.a3s);
        if (titleText != null) {
            id = R.id.ac9;
            final ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ac9);
            if (iconImage != null) {
                id = R.id.ana;
                final LinearLayout leftLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ana);
                if (leftLayout != null) {
                    id = R.id.au5;
                    final RelativeLayout middleLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.au5);
                    if (middleLayout != null) {
                        id = R.id.auu;
                        final LinearLayout rightLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.auu);
                        if (rightLayout != null) {
                            id = R.id.bfu;
                            final APTextView primaryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bfu);
                            if (primaryText != null) {
                                id = R.id.bnm;
                                final APTextView secondaryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bnm);
                                if (secondaryText != null) {
                                    id = R.id.bq8;
                                    final APTextView tertiaryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bq8);
                                    if (tertiaryText != null) {
                                        id = R.id.bqo;
                                        final TextView counterText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bqo);
                                        if (counterText != null) {
                                            // Only reached when all nine lookups succeed; the
                                            // argument order follows the constructor, where
                                            // several APTextView parameters sit next to each other
                                            // and a swap would still compile.
                                            return new ItemRowBinding(rootView, titleText, iconImage, leftLayout, middleLayout, rightLayout, primaryText,
                                                    secondaryText, tertiaryText, counterText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                .getResources()
                .getResourceName(id)));
    }

    /**
     * Requires a non-null parent: the layout is inflated straight into it with no separate root,
     * and the parent is then searched for the row's children.
     */
    @NonNull
    public static ItemRowBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{inflater, parent}, null, changeQuickRedirect, 14343626)) {
            return (ItemRowBinding) PatchProxy.accessDispatch(
                    new Object[]{inflater, parent},
                    null,
                    changeQuickRedirect,
                    14343626
            );
        }
        // Rejects a null parent with a NullPointerException naming it, before inflate or bind run.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so they become children
        // that bind can find; calling this twice on one parent adds the row twice, and bind
        // returns the first match for each id.
        inflater.inflate(R.layout.v3, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
