/*
 * Holds references to six required children of a layout: an icon, a LinearLayout and four
 * APTextViews. inflate inflates the layout straight into the given parent and then calls bind on
 * that parent, so the parent itself becomes rootView. bind looks up each child by id and either
 * builds the binding with all six or throws. Except for getRoot, each method first asks
 * PatchProxy.isSupport whether a redirect applies; if it does, the call goes to
 * PatchProxy.accessDispatch and the method's own body is skipped.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

import java.util.Objects;

public final class AttachmentBinding implements ViewBinding {
    /**
     * Every method other than getRoot reads this once into a local. It passes it to
     * PatchProxy.isSupport and accessDispatch before doing any work of its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public View rootView;

    @NonNull
    public LinearLayout container;

    @NonNull
    public AppCompatImageView iconView;

    @NonNull
    public APTextView thirdText;

    @NonNull
    public APTextView fourthText;

    @NonNull
    public APTextView firstText;

    @NonNull
    public APTextView secondText;

    /**
     * Stores the given views without checking them; bind is the path that ensures none is null. If
     * the dispatch branch runs, the constructor returns before any field is assigned.
     */
    public AttachmentBinding(@NonNull View rootView, @NonNull AppCompatImageView iconView, @NonNull LinearLayout container, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull APTextView thirdText, @NonNull APTextView fourthText) {
        Object[] objArr = {rootView, iconView, container, firstText, secondText, thirdText, fourthText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 1662057)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 1662057);
            return;
        }
        this.rootView = rootView;
        this.iconView = iconView;
        this.container = container;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @NonNull
    public static AttachmentBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9293654)) {
            return (AttachmentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9293654);
        }
        // There are six lookups in a fixed order. id is reassigned before each one, so the message
        // names the first missing id.
        int id = R.id.cm7;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.cm7);
        if (iconView != null) {
            id = R.id.cq7;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.cq7);
            if (container != null) {
                id = R.id.bwk;
                APTextView firstText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.bwk);
                if (firstText != null) {
                    id = R.id.bwm;
                    APTextView secondText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.bwm);
                    if (secondText != null) {
                        id = R.id.ctm;
                        APTextView thirdText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.ctm);
                        if (thirdText != null) {
                            id = R.id.c63;
                            APTextView fourthText = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c63);
                            if (fourthText != null) {
                                return new AttachmentBinding(rootView, iconView, container, firstText, secondText, thirdText, fourthText);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. The int id is turned into its resource name only
        // on this failure path.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static AttachmentBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        Object[] objArr = {inflater, parent};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 3815722)) {
            return (AttachmentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 3815722);
        }
        // Fails with a message naming parent before anything is inflated, since the content is
        // added straight into it.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.aeb, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
