/*
 * Binds the views of a detail item layout into typed public fields, including two nested bindings:
 * StatsPanelBinding for a header include and DetailCardBinding for a footer include. bind is the
 * only static entry point here, so callers pass it a view that is already inflated. It runs
 * fourteen id lookups in a fixed order and binds each include as soon as its view is found. It
 * then either returns a full binding or throws an exception that names the missing id. The
 * constructor and bind each let PatchProxy take the call before their own body runs.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ItemDetailBinding implements ViewBinding {
    
    /**
     * Static and shared by all instances; the constructor and bind copy it to a local and hand it
     * to PatchProxy together with their arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootLayout;
    /**
     * A nested binding over the view found at R.id.fv. The header's own children are reached
     * through this object, not through fields of this class.
     */
    @NonNull
    public StatsPanelBinding headerInclude;
    @NonNull
    public ImageView avatarImage;
    @NonNull
    public View dividerView;
    /**
     * A nested binding over the view found at R.id.oq, built by DetailCardBinding.bind during this
     * class's bind.
     */
    @NonNull
    public DetailCardBinding footerInclude;
    @NonNull
    public APTextView titleText;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView valueText;
    @NonNull
    public APTextView labelText;
    /**
     * When the binding comes from bind, this is the same object as rootLayout.
     */
    @NonNull
    public ConstraintLayout infoLayout;
    @NonNull
    public ImageView badgeImage;
    @NonNull
    public APTextView countText;
    @NonNull
    public View separatorView;
    @NonNull
    public LinearLayout actionsLayout;
    @NonNull
    public ConstraintLayout bottomLayout;
    @NonNull
    public View bottomDivider;
    
    /**
     * Stores sixteen references unchanged. bind passes the same view for rootLayout and
     * infoLayout, so two parameters may point at one object.
     */
    public ItemDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull StatsPanelBinding headerInclude, @NonNull ImageView avatarImage, @NonNull View dividerView, @NonNull DetailCardBinding footerInclude, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull APTextView valueText, @NonNull APTextView labelText, @NonNull ConstraintLayout infoLayout, @NonNull ImageView badgeImage, @NonNull APTextView countText, @NonNull View separatorView, @NonNull LinearLayout actionsLayout, @NonNull ConstraintLayout bottomLayout, @NonNull View bottomDivider) {
        // If PatchProxy handles the call, the method returns before any field is set.
        Object[] objArr = {rootLayout, headerInclude, avatarImage, dividerView, footerInclude, titleText, subtitleText, valueText, labelText, infoLayout, badgeImage, countText, separatorView, actionsLayout, bottomLayout, bottomDivider};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15829710)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15829710);
            return;
        }
        this.rootLayout = rootLayout;
        this.headerInclude = headerInclude;
        this.avatarImage = avatarImage;
        this.dividerView = dividerView;
        this.footerInclude = footerInclude;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.infoLayout = infoLayout;
        this.badgeImage = badgeImage;
        this.countText = countText;
        this.separatorView = separatorView;
        this.actionsLayout = actionsLayout;
        this.bottomLayout = bottomLayout;
        this.bottomDivider = bottomDivider;
    }
    
    /**
     * Expects view to be a ConstraintLayout that contains all fourteen ids. On success every field
     * is non-null. On the first absent id it throws NullPointerException with that id's resource
     * name, and a child of the wrong type throws ClassCastException from its cast instead.
     */
    @NonNull
    public static ItemDetailBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8556104)) {
            return (ItemDetailBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8556104);
        }
        // id names the view under lookup for the exception message. Assign it before each
        // findChildViewById so the report stays accurate.
        int id = R.id.fv;
        View headerView = ViewBindings.findChildViewById(view, R.id.fv);
        if (headerView != null) {
            // Runs before avatarImage is looked up, so a fault inside the header include stops
            // bind even when every later child exists. Whatever StatsPanelBinding.bind throws
            // reaches the caller unchanged, since nothing here catches it.
            StatsPanelBinding headerInclude = StatsPanelBinding.bind(headerView);
            id = R.id.fz;
            ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(view, R.id.fz);
            if (avatarImage != null) {
                id = R.id.jp;
                View dividerView = ViewBindings.findChildViewById(view, R.id.jp);
                if (dividerView != null) {
                    id = R.id.oq;
                    View footerView = ViewBindings.findChildViewById(view, R.id.oq);
                    if (footerView != null) {
                        // Same for the footer include: a failure inside it surfaces from
                        // DetailCardBinding.bind before id moves on.
                        DetailCardBinding footerInclude = DetailCardBinding.bind(footerView);
                        id = R.id.qh;
                        APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.qh);
                        if (titleText != null) {
                            id = R.id.qi;
                            APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.qi);
                            if (subtitleText != null) {
                                id = R.id.qj;
                                APTextView valueText = (APTextView) ViewBindings.findChildViewById(view, R.id.qj);
                                if (valueText != null) {
                                    id = R.id.qk;
                                    APTextView labelText = (APTextView) ViewBindings.findChildViewById(view, R.id.qk);
                                    if (labelText != null) {
                                        // The root view also serves as the info layout.
                                        ConstraintLayout root = (ConstraintLayout) view;
                                        // By this point view has been cast to ConstraintLayout. A
                                        // root of any other type would already have thrown
                                        // ClassCastException, ahead of the remaining six lookups.
                                        id = R.id.a5i;
                                        ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, R.id.a5i);
                                        if (badgeImage != null) {
                                            id = R.id.aar;
                                            APTextView countText = (APTextView) ViewBindings.findChildViewById(view, R.id.aar);
                                            if (countText != null) {
                                                id = R.id.ark;
                                                View separatorView = ViewBindings.findChildViewById(view, R.id.ark);
                                                if (separatorView != null) {
                                                    id = R.id.bb7;
                                                    LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bb7);
                                                    if (actionsLayout != null) {
                                                        id = R.id.brj;
                                                        ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.brj);
                                                        if (bottomLayout != null) {
                                                            id = R.id.bro;
                                                            View bottomDivider = ViewBindings.findChildViewById(view, R.id.bro);
                                                            if (bottomDivider != null) {
                                                                // root fills both rootLayout and
                                                                // infoLayout, so the two fields always refer to one
                                                                // view.
                                                                return new ItemDetailBinding(root, headerInclude, avatarImage, dividerView, footerInclude, titleText, subtitleText, valueText, labelText, root, badgeImage, countText, separatorView, actionsLayout, bottomLayout, bottomDivider);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if R.id.qj is absent, id was set to R.id.qj just before its lookup returned
        // null, so the message ends with that id's resource name. An absent header or footer view
        // is reported as R.id.fv or R.id.oq in the same way.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Returns the root, which is the same object as infoLayout when the binding came from bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}
