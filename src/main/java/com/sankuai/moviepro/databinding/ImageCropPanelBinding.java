/*
 * Binds an inflated layout whose root is a ConstraintLayout to fifteen required child views and
 * exposes them, plus the root, as public fields. Control enters through inflate, which inflates
 * the layout and hands the new root to bind, or through bind directly on a view that is already
 * inflated. bind looks up each child by ID, then passes the root and the children to the
 * constructor in its parameter order. Each method except getRoot first checks PatchProxy with the
 * shared changeQuickRedirect handle and, when a redirect is reported, uses that result instead of
 * running its body. A missing child makes bind throw rather than return a partly filled binding.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.imagecrop.view.ImageCropView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class ImageCropPanelBinding implements ViewBinding {

    /**
     * Redirect handle shared by the constructor, bind and both inflate methods. Each passes it
     * with its own fixed method number to PatchProxy.isSupport, and a true result sends the call
     * to PatchProxy.accessDispatch instead of the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public AppCompatImageView leftIcon;

    @NonNull
    public APTextView countText;

    @NonNull
    public APTextView titleText;

    @NonNull
    public RoundImageView coverImage;

    @NonNull
    public RecyclerView recyclerList;

    /**
     * Holds the view bind received, cast to ConstraintLayout, and getRoot returns it. It is the
     * whole layout, not one of the children found by ID.
     */
    @NonNull
    public ConstraintLayout rootView;

    @NonNull
    public APTextView priceText;

    @NonNull
    public ImageCropView cropView;

    @NonNull
    public AppCompatImageView rightIcon;

    @NonNull
    public APTextView timeText;

    @NonNull
    public LinearLayout topPanel;

    @NonNull
    public ConstraintLayout contentLayout;

    @NonNull
    public LinearLayout bottomPanel;

    @NonNull
    public FrameLayout overlayLayout;

    @NonNull
    public APTextView subtitleText;

    @NonNull
    public CardView cardContainer;

    public ImageCropPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout, @NonNull CardView cardContainer, @NonNull RoundImageView coverImage, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon, @NonNull ImageCropView cropView, @NonNull LinearLayout topPanel, @NonNull LinearLayout bottomPanel, @NonNull RecyclerView recyclerList, @NonNull FrameLayout overlayLayout, @NonNull APTextView titleText, @NonNull APTextView subtitleText, @NonNull APTextView timeText, @NonNull APTextView priceText, @NonNull APTextView countText) {
        Object[] objArr = {rootView, contentLayout, cardContainer, coverImage, leftIcon, rightIcon, cropView, topPanel, bottomPanel, recyclerList, overlayLayout, titleText, subtitleText, timeText, priceText, countText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is reported, the dispatched call stands in for the constructor, and the
        // return skips the field assignments below.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6805763)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6805763);
            return;
        }
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.cardContainer = cardContainer;
        this.coverImage = coverImage;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.cropView = cropView;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.recyclerList = recyclerList;
        this.overlayLayout = overlayLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.countText = countText;
    }

    @NonNull
    public static ImageCropPanelBinding bind(@NonNull View rootView) {
        String missingId;
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Because this is a static method, null goes in place of an instance, and the redirected
        // result is returned as the binding.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 12348486)) {
            return (ImageCropPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 12348486);
        }
        // The fifteen lookups are nested, so each one runs only if every earlier one succeeded. id
        // is reassigned before each lookup so the failure message names the first view not found.
        // A new required view needs its own nesting level and a constructor parameter in the same
        // position.
        int id = R.id.chs;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = R.id.ciu;
            CardView cardContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardContainer != null) {
                id = R.id.cku;
                RoundImageView coverImage = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
                if (coverImage != null) {
                    id = R.id.adb;
                    AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                    if (leftIcon != null) {
                        id = R.id.cm2;
                        AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (rightIcon != null) {
                            id = R.id.cm5;
                            ImageCropView cropView = (ImageCropView) ViewBindings.findChildViewById(rootView, id);
                            if (cropView != null) {
                                id = R.id.am2;
                                LinearLayout topPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                if (topPanel != null) {
                                    id = R.id.amp;
                                    LinearLayout bottomPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (bottomPanel != null) {
                                        id = R.id.cql;
                                        RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerList != null) {
                                            id = R.id.csh;
                                            FrameLayout overlayLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (overlayLayout != null) {
                                                id = R.id.bus;
                                                APTextView titleText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (titleText != null) {
                                                    id = R.id.ctq;
                                                    APTextView subtitleText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (subtitleText != null) {
                                                        id = R.id.ctu;
                                                        APTextView timeText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (timeText != null) {
                                                            id = R.id.c29;
                                                            APTextView priceText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (priceText != null) {
                                                                id = R.id.tv_title;
                                                                APTextView countText = (APTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (countText != null) {
                                                                    // Children are searched among rootView's
                                                                    // descendants, so callers must pass the layout's
                                                                    // root and not one of its children.
                                                                    return new ImageCropPanelBinding((ConstraintLayout) rootView, contentLayout, cardContainer, coverImage, leftIcon, rightIcon, cropView, topPanel, bottomPanel, recyclerList, overlayLayout, titleText, subtitleText, timeText, priceText, countText);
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
        }
        // This point is reached only when some lookup returned null, and id still holds that
        // lookup's ID. For example, if the lookup for cropView fails, the name comes from R.id.cm5
        // and no later ID was tried. getResourceName turns the numeric ID into its
        // package:type/entry form for the message.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ImageCropPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels in the Object array as a Byte, 1 for true and 0 for false.
        Object[] objArr = {inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 4190515)) {
            return (ImageCropPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 4190515);
        }
        View root = inflater.inflate(R.layout.adx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageCropPanelBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 8802434)) {
            return (ImageCropPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 8802434);
        }
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
