package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

/**
 * Binding over a LinearLayout root with eighteen required children. It offers only bind, so the
 * view must already be inflated. Several of its fields are declared at the end of the class.
 */
public final class MovieInfoPanelBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ImageView firstAvatar;
    @NonNull
    public ImageView firstBadge;
    @NonNull
    public ImageView firstIcon;
    @NonNull
    public APTextView firstLabel;
    @NonNull
    public LinearLayout footerPanel;
    @NonNull
    public LinearLayout leftPanel;
    @NonNull
    public ImageView secondAvatar;
    @NonNull
    public ImageView secondBadge;
    @NonNull
    public ImageView secondIcon;
    @NonNull
    public APTextView secondLabel;
    @NonNull
    public ImageView thirdIcon;
    @NonNull
    public APTextView thirdLabel;
    @NonNull
    public APTextView footerFirstLabel;

    /**
     * Nineteen positional arguments, root first. bind passes cjd and cje as the left and right
     * panels, ak1 and ak2 as the avatars, and as8, as9 and auz as labels one to three. Then come
     * b_3 and b_4 as the badges, b_5 and cpr as the bottom left and right panels, and bac as the
     * bottom label. Last are ce7, cgb and cgc as icons one to three, cgd as the footer panel, and
     * cge and cgf as the first and second footer labels. Many arguments share a type, so a swap
     * still compiles and binds the wrong view. If the redirect takes the call, no field is
     * assigned.
     */
    public MovieInfoPanelBinding(@NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull APTextView aPTextView, @NonNull APTextView aPTextView2, @NonNull APTextView aPTextView3, @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull APTextView aPTextView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6, @NonNull ImageView imageView7, @NonNull LinearLayout linearLayout6, @NonNull APTextView aPTextView5, @NonNull APTextView aPTextView6) {
        Object[] objArr = {linearLayout, linearLayout2, linearLayout3, imageView, imageView2, aPTextView, aPTextView2, aPTextView3, imageView3, imageView4, linearLayout4, linearLayout5, aPTextView4, imageView5, imageView6, imageView7, linearLayout6, aPTextView5, aPTextView6};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8803275)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8803275);
            return;
        }
        this.root = linearLayout;
        this.leftPanel = linearLayout2;
        this.rightPanel = linearLayout3;
        this.firstAvatar = imageView;
        this.secondAvatar = imageView2;
        this.firstLabel = aPTextView;
        this.secondLabel = aPTextView2;
        this.thirdLabel = aPTextView3;
        this.firstBadge = imageView3;
        this.secondBadge = imageView4;
        this.bottomLeftPanel = linearLayout4;
        this.bottomRightPanel = linearLayout5;
        this.bottomLabel = aPTextView4;
        this.firstIcon = imageView5;
        this.secondIcon = imageView6;
        this.thirdIcon = imageView7;
        this.footerPanel = linearLayout6;
        this.footerFirstLabel = aPTextView5;
        this.footerSecondLabel = aPTextView6;
    }

    @NonNull
    public static MovieInfoPanelBinding bind(@NonNull View view) {
        // Id of the view being looked up. Each branch sets it before its lookup, so the exception
        // names the first absent view.
        int i;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 220925)) {
            return (MovieInfoPanelBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 220925);
        }
        // Eighteen lookups run in a fixed order, and the first null stops the chain and skips the
        // rest.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cjd);
        if (linearLayout != null) {
            i = R.id.cje;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cje);
            if (linearLayout2 != null) {
                i = R.id.ak1;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ak1);
                if (imageView != null) {
                    i = R.id.ak2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.ak2);
                    if (imageView2 != null) {
                        i = R.id.as8;
                        APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.as8);
                        if (aPTextView != null) {
                            i = R.id.as9;
                            APTextView aPTextView2 = (APTextView) ViewBindings.findChildViewById(view, R.id.as9);
                            if (aPTextView2 != null) {
                                i = R.id.auz;
                                APTextView aPTextView3 = (APTextView) ViewBindings.findChildViewById(view, R.id.auz);
                                if (aPTextView3 != null) {
                                    i = R.id.b_3;
                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.b_3);
                                    if (imageView3 != null) {
                                        i = R.id.b_4;
                                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.b_4);
                                        if (imageView4 != null) {
                                            i = R.id.b_5;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.b_5);
                                            if (linearLayout3 != null) {
                                                i = R.id.cpr;
                                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cpr);
                                                if (linearLayout4 != null) {
                                                    i = R.id.bac;
                                                    APTextView aPTextView4 = (APTextView) ViewBindings.findChildViewById(view, R.id.bac);
                                                    if (aPTextView4 != null) {
                                                        i = R.id.ce7;
                                                        ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, R.id.ce7);
                                                        if (imageView5 != null) {
                                                            i = R.id.cgb;
                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, R.id.cgb);
                                                            if (imageView6 != null) {
                                                                i = R.id.cgc;
                                                                ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, R.id.cgc);
                                                                if (imageView7 != null) {
                                                                    i = R.id.cgd;
                                                                    LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.cgd);
                                                                    if (linearLayout5 != null) {
                                                                        i = R.id.cge;
                                                                        APTextView aPTextView5 = (APTextView) ViewBindings.findChildViewById(view, R.id.cge);
                                                                        if (aPTextView5 != null) {
                                                                            i = R.id.cgf;
                                                                            APTextView aPTextView6 = (APTextView) ViewBindings.findChildViewById(view, R.id.cgf);
                                                                            if (aPTextView6 != null) {
                                                                                // The root is cast to LinearLayout, so any other top
                                                                                // view type throws ClassCastException.
                                                                                return new MovieInfoPanelBinding((LinearLayout) view, linearLayout, linearLayout2, imageView, imageView2, aPTextView, aPTextView2, aPTextView3, imageView3, imageView4, linearLayout3, linearLayout4, aPTextView4, imageView5, imageView6, imageView7, linearLayout5, aPTextView5, aPTextView6);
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
                }
            }
        } else {
            // Nothing assigns i before the first lookup, so its id is set only here.
            i = R.id.cjd;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final LinearLayout getRoot() {
        return this.root;
    }

    /**
     * Assigned from the view given to bind, and returned by getRoot.
     */
    @NonNull
    public LinearLayout root;

    @NonNull
    public APTextView footerSecondLabel;

    @NonNull
    public LinearLayout bottomLeftPanel;
    @NonNull
    public APTextView bottomLabel;

    @NonNull
    public LinearLayout bottomRightPanel;
    @NonNull
    public LinearLayout rightPanel;
}
