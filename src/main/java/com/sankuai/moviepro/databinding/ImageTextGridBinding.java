package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * Binding for a LinearLayout row holding an icon, an avatar and five text views, all required.
 */
public final class ImageTextGridBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public RoundImageView avatar;
    @NonNull
    public APTextView countText;
    @NonNull
    public ImageView icon;
    @NonNull
    public APTextView nameText;
    @NonNull
    public APTextView ratingText;
    @NonNull
    public APTextView subtitleText;
    @NonNull
    public APTextView timeText;
    @NonNull
    public LinearLayout view;

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return view;
    }

    public ImageTextGridBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull RoundImageView roundImageView, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull APTextView aPTextView3, @NonNull APTextView aPTextView4, @NonNull APTextView aPTextView5) {
        Object[] objArr = {linearLayout, imageView, roundImageView, aPTextView, aPTextView2, aPTextView3, aPTextView4, aPTextView5};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8795591)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8795591);
            return;
        }
        this.view = linearLayout;
        this.icon = imageView;
        this.avatar = roundImageView;
        this.nameText = aPTextView;
        this.subtitleText = aPTextView2;
        this.ratingText = aPTextView3;
        this.timeText = aPTextView4;
        this.countText = aPTextView5;
    }

    @NonNull
    public static ImageTextGridBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean reaches the redirect boxed as a Byte, 1 for true and 0 for false.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 9625011)) {
            return (ImageTextGridBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 9625011);
        }
        // Inflated detached so that bind gets the row root. With z true the root is added
        // afterwards, which fails on a null viewGroup.
        View inflate = layoutInflater.inflate(R.layout.ag4, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ImageTextGridBinding bind(@NonNull View view2) {
        Object[] objArr = {view2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 14852392)) {
            return (ImageTextGridBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 14852392);
        }
        // Seven required lookups run in the order chc, cjj, a3k, ax9, cr_, csr, c96. i tracks the
        // current one, so the exception names the first missing id.
        int i = R.id.chc;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view2, i);
        if (imageView != null) {
            i = R.id.cjj;
            RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view2, i);
            if (roundImageView != null) {
                i = R.id.a3k;
                // Five views share the APTextView type, so a misordered constructor call would
                // still compile. a3k, ax9, cr_, csr and c96 map to nameText, subtitleText,
                // ratingText, timeText and countText in that order.
                APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view2, i);
                if (aPTextView != null) {
                    i = R.id.ax9;
                    APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view2, i);
                    if (aPTextView2 != null) {
                        i = R.id.cr_;
                        APTextView aPTextView3 = (APTextView) ViewBindings.findChildViewById(view2, i);
                        if (aPTextView3 != null) {
                            i = R.id.csr;
                            APTextView aPTextView4 = (APTextView) ViewBindings.findChildViewById(view2, i);
                            if (aPTextView4 != null) {
                                i = R.id.c96;
                                APTextView aPTextView5 = (APTextView) ViewBindings.findChildViewById(view2, i);
                                if (aPTextView5 != null) {
                                    // A root that is not a LinearLayout fails on this cast with
                                    // ClassCastException.
                                    return new ImageTextGridBinding((LinearLayout) view2, imageView, roundImageView, aPTextView, aPTextView2, aPTextView3, aPTextView4, aPTextView5);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view2.getResources().getResourceName(i)));
    }
}
