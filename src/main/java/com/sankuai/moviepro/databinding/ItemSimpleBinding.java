/*
 * Binds the children of a simple item layout into typed public fields: a root ConstraintLayout, an
 * inner ConstraintLayout, three images and six texts. inflate creates the layout from R.layout.d_
 * and passes it to bind, and bind can also be called on a view that already exists. bind checks
 * ten ids in a fixed order and returns a binding only when all of them are present. The
 * constructor, bind and inflate each let PatchProxy take the call before their own body runs.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ItemSimpleBinding implements ViewBinding {
    
    /**
     * Static and shared; each guarded method copies it to a local and hands it to PatchProxy with
     * its arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout rootLayout;
    /**
     * A distinct child found at R.id.se, not the root itself, so it and rootLayout are separate
     * views.
     */
    @NonNull
    public ConstraintLayout innerLayout;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public ImageView leftImage;
    @NonNull
    public ImageView rightImage;
    @NonNull
    public APTextView titleText;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView valueText;
    @NonNull
    public APTextView labelText;
    @NonNull
    public APTextView extraText;
    @NonNull
    public APTextView actionText;
    
    /**
     * Stores eleven references without checking them; bind is what guarantees they are non-null.
     */
    public ItemSimpleBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout innerLayout, @NonNull ImageView iconImage, @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull APTextView valueText, @NonNull APTextView labelText, @NonNull APTextView extraText, @NonNull APTextView actionText) {
        // When PatchProxy takes the call, the early return below leaves every field unset.
        Object[] objArr = {rootLayout, innerLayout, iconImage, leftImage, rightImage, titleText, subtitleText, valueText, labelText, extraText, actionText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12865308)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12865308);
            return;
        }
        this.rootLayout = rootLayout;
        this.innerLayout = innerLayout;
        this.iconImage = iconImage;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.extraText = extraText;
        this.actionText = actionText;
    }
    
    /**
     * view must be a ConstraintLayout whose descendants include all ten ids. An id that is present
     * but has the wrong class throws ClassCastException at its cast, and an absent id leads to the
     * NullPointerException at the end.
     */
    @NonNull
    public static ItemSimpleBinding bind(@NonNull View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 11867375)) {
            return (ItemSimpleBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 11867375);
        }
        // id tracks the id under lookup so the thrown message names the exact missing child. Keep
        // each assignment ahead of its lookup.
        int id = R.id.se;
        ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.se);
        if (innerLayout != null) {
            id = R.id.adu;
            ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.adu);
            if (iconImage != null) {
                id = R.id.af8;
                ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, R.id.af8);
                if (leftImage != null) {
                    id = R.id.agw;
                    ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, R.id.agw);
                    if (rightImage != null) {
                        id = R.id.btj;
                        APTextView titleText = (APTextView) ViewBindings.findChildViewById(view, R.id.btj);
                        if (titleText != null) {
                            id = R.id.cta;
                            APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(view, R.id.cta);
                            if (subtitleText != null) {
                                id = R.id.c02;
                                APTextView valueText = (APTextView) ViewBindings.findChildViewById(view, R.id.c02);
                                if (valueText != null) {
                                    id = R.id.c1y;
                                    APTextView labelText = (APTextView) ViewBindings.findChildViewById(view, R.id.c1y);
                                    if (labelText != null) {
                                        id = R.id.c7w;
                                        APTextView extraText = (APTextView) ViewBindings.findChildViewById(view, R.id.c7w);
                                        if (extraText != null) {
                                            id = R.id.c7x;
                                            APTextView actionText = (APTextView) ViewBindings.findChildViewById(view, R.id.c7x);
                                            if (actionText != null) {
                                                // Reached only after all ten lookups succeed. The
                                                // root is cast here, after its children were found,
                                                // so a root of the wrong type is reported last.
                                                return new ItemSimpleBinding((ConstraintLayout) view, innerLayout, iconImage, leftImage, rightImage, titleText, subtitleText, valueText, labelText, extraText, actionText);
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
        // Example: with innerLayout present but R.id.adu absent, id still holds R.id.adu when the
        // chain falls through, and getResourceName turns it into the message text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Inflates the layout detached and then adds it to viewGroup only on request. viewGroup must
     * be non-null when attachToParent is true, and the result is always built by bind.
     */
    @NonNull
    public static ItemSimpleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The flag is boxed as a Byte, 1 or 0, so it fits in the Object array that PatchProxy
        // receives.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3856299)) {
            return (ItemSimpleBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3856299);
        }
        View inflate = layoutInflater.inflate(R.layout.d_, viewGroup, false);
        if (attachToParent) {
            // This runs before bind, so if bind throws, the new view stays attached to viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root ConstraintLayout, cast from the view that bind received.
        return this.rootLayout;
    }
}
