package com.sankuai.moviepro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.SaleSelectButton;
import com.sankuai.moviepro.views.block.boxoffice.BoxofficeHeaderBlockTop;
import com.sankuai.moviepro.views.block.boxoffice.CrystalBlock;
import com.sankuai.moviepro.views.customviews.dateview.view.SimpleScheduleDateView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.customviews.textview.NumberIncreaseTextView;

/**
 * Binds an existing view tree only. There is no inflate here, so the caller inflates the layout
 * and passes its root, which must be a LinearLayout.
 */
public final class BoxofficeContentBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public APTextView actionText;
    @NonNull
    public RelativeLayout timeLayout;
    @NonNull
    public SimpleScheduleDateView scheduleDateView;
    @NonNull
    public LinearLayout countContainer;
    @NonNull
    public TextView dateText;
    @NonNull
    public LinearLayout firstRowContainer;
    @NonNull
    public LinearLayout fourthRowContainer;
    @NonNull
    public LinearLayout headerContainer;
    @NonNull
    public BoxofficeHeaderBlockTop headerBlock;
    @NonNull
    public ImageView headerImage;
    @NonNull
    public ImageView iconImage;
    @NonNull
    public LinearLayout infoContainer;
    @NonNull
    public TextView infoText;
    @NonNull
    public NumberIncreaseTextView increaseText;
    @NonNull
    public ImageView leftImage;
    @NonNull
    public TextView noteText;
    @NonNull
    public View dividerView;
    @NonNull
    public LinearLayout priceContainer;
    @NonNull
    public CrystalBlock crystalBlock;
    @NonNull
    public LinearLayout saleContainer;
    @NonNull
    public SaleSelectButton saleSelectButton;
    @NonNull
    public AppCompatTextView saleLabel;
    @NonNull
    public TextView subtitleText;
    @NonNull
    public LinearLayout secondRowContainer;
    @NonNull
    public LinearLayout fifthRowContainer;
    @NonNull
    public TextView unitText;
    @NonNull
    public TextView valueText;
    @NonNull
    public LinearLayout thirdRowContainer;
    @NonNull
    public ImageView rightImage;
    /**
     * This is the view passed to bind, not a child found by id.
     */
    @NonNull
    public LinearLayout rootLayout;

    /**
     * Thirty views are passed by position. Ten LinearLayouts, six TextViews and four ImageViews
     * share types, so a swapped argument compiles and binds the wrong view; the order must match
     * the call in bind.
     */
    public BoxofficeContentBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull SaleSelectButton saleSelectButton2, @NonNull AppCompatTextView appCompatTextView, @NonNull LinearLayout linearLayout2, @NonNull CrystalBlock crystalBlock2, @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout3, @NonNull BoxofficeHeaderBlockTop boxofficeHeaderBlockTop, @NonNull ImageView imageView4, @NonNull LinearLayout linearLayout4, @NonNull TextView textView, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull RelativeLayout relativeLayout, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull LinearLayout linearLayout9, @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11, @NonNull View view, @NonNull TextView textView2, @NonNull SimpleScheduleDateView simpleScheduleDateView, @NonNull NumberIncreaseTextView numberIncreaseTextView, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull APTextView aPTextView) {
        // Every argument goes into the array in parameter order for the dispatch target.
        Object[] objArr = {linearLayout, imageView, saleSelectButton2, appCompatTextView, linearLayout2, crystalBlock2, imageView2, imageView3, linearLayout3, boxofficeHeaderBlockTop, imageView4, linearLayout4, textView, linearLayout5, linearLayout6, relativeLayout, linearLayout7, linearLayout8, linearLayout9, linearLayout10, linearLayout11, view, textView2, simpleScheduleDateView, numberIncreaseTextView, textView3, textView4, textView5, textView6, aPTextView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When dispatched, the constructor returns before any field is set.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11511331)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11511331);
            return;
        }
        // The root takes the first LinearLayout parameter, so each other LinearLayout parameter is
        // numbered one higher than the local bind passes in. For example, bind's linearLayout
        // arrives here as linearLayout2 and is stored as saleContainer.
        this.rootLayout = linearLayout;
        this.iconImage = imageView;
        this.saleSelectButton = saleSelectButton2;
        this.saleLabel = appCompatTextView;
        this.saleContainer = linearLayout2;
        this.crystalBlock = crystalBlock2;
        this.leftImage = imageView2;
        this.rightImage = imageView3;
        this.headerContainer = linearLayout3;
        this.headerBlock = boxofficeHeaderBlockTop;
        this.headerImage = imageView4;
        this.infoContainer = linearLayout4;
        this.infoText = textView;
        this.priceContainer = linearLayout5;
        this.countContainer = linearLayout6;
        this.timeLayout = relativeLayout;
        this.firstRowContainer = linearLayout7;
        this.secondRowContainer = linearLayout8;
        this.thirdRowContainer = linearLayout9;
        this.fourthRowContainer = linearLayout10;
        this.fifthRowContainer = linearLayout11;
        this.dividerView = view;
        this.dateText = textView2;
        this.scheduleDateView = simpleScheduleDateView;
        this.increaseText = numberIncreaseTextView;
        this.valueText = textView3;
        this.unitText = textView4;
        this.subtitleText = textView5;
        this.noteText = textView6;
        this.actionText = aPTextView;
    }

    /**
     * Looks up 29 descendants in a fixed order, and the first missing one ends the search. If both
     * the oc and b18 views are absent, the message names only oc, because oc is checked third and
     * b18 twenty-first.
     */
    @NonNull
    public static BoxofficeContentBinding bind(@NonNull View view) {
        int i;
        Object[] objArr = {view};
        // Read once so the support check and the dispatch use the same redirect value.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13817144)) {
            // A dispatched call returns that result and skips every lookup below.
            return (BoxofficeContentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13817144);
        }
        // Each cast assumes the found view has that class. If the layout changes the type, this
        // throws ClassCastException instead of reporting a missing view.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.fw);
        if (imageView != null) {
            SaleSelectButton saleSelectButton2 = (SaleSelectButton) ViewBindings.findChildViewById(view, R.id.k4);
            if (saleSelectButton2 != null) {
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.oc);
                if (appCompatTextView != null) {
                    // This local becomes the constructor's linearLayout2, stored in saleContainer.
                    // The shift by one continues below: linearLayout3 here (aj5) becomes
                    // infoContainer.
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tj);
                    if (linearLayout != null) {
                        CrystalBlock crystalBlock2 = (CrystalBlock) ViewBindings.findChildViewById(view, R.id.tp);
                        if (crystalBlock2 != null) {
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.xq);
                            if (imageView2 != null) {
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.a2f);
                                if (imageView3 != null) {
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.a2g);
                                    if (linearLayout2 != null) {
                                        BoxofficeHeaderBlockTop boxofficeHeaderBlockTop = (BoxofficeHeaderBlockTop) ViewBindings.findChildViewById(view, R.id.a82);
                                        if (boxofficeHeaderBlockTop != null) {
                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, R.id.agu);
                                            if (imageView4 != null) {
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aj5);
                                                if (linearLayout3 != null) {
                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.aji);
                                                    if (textView != null) {
                                                        // linearLayout4 (aky) goes to priceContainer and
                                                        // linearLayout5 (alf) goes to countContainer.
                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aky);
                                                        if (linearLayout4 != null) {
                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.alf);
                                                            if (linearLayout5 != null) {
                                                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.alg);
                                                                if (relativeLayout != null) {
                                                                    // The row containers are taken in order: alr, anx,
                                                                    // aob, aom and apm fill firstRowContainer through
                                                                    // fifthRowContainer.
                                                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.alr);
                                                                    if (linearLayout6 != null) {
                                                                        LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.anx);
                                                                        if (linearLayout7 != null) {
                                                                            LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aob);
                                                                            if (linearLayout8 != null) {
                                                                                LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aom);
                                                                                if (linearLayout9 != null) {
                                                                                    LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.apm);
                                                                                    if (linearLayout10 != null) {
                                                                                        // Typed as plain View, so any view class at this id
                                                                                        // is accepted.
                                                                                        View dividerView = ViewBindings.findChildViewById(view, R.id.b18);
                                                                                        if (dividerView != null) {
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.bbm);
                                                                                            if (textView2 != null) {
                                                                                                SimpleScheduleDateView simpleScheduleDateView = (SimpleScheduleDateView) ViewBindings.findChildViewById(view, R.id.bey);
                                                                                                if (simpleScheduleDateView != null) {
                                                                                                    NumberIncreaseTextView numberIncreaseTextView = (NumberIncreaseTextView) ViewBindings.findChildViewById(view, R.id.bv2);
                                                                                                    if (numberIncreaseTextView != null) {
                                                                                                        // bv5 becomes valueText and bv6 becomes unitText;
                                                                                                        // c2_ and c36 after them become subtitleText and
                                                                                                        // noteText.
                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.bv5);
                                                                                                        if (textView3 != null) {
                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.bv6);
                                                                                                            if (textView4 != null) {
                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.c2_);
                                                                                                                if (textView5 != null) {
                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.c36);
                                                                                                                    if (textView6 != null) {
                                                                                                                        APTextView aPTextView = (APTextView) ViewBindings.findChildViewById(view, R.id.c7h);
                                                                                                                        if (aPTextView != null) {
                                                                                                                            // The root is never searched for. It is cast to
                                                                                                                            // LinearLayout only here, after all children are
                                                                                                                            // found, so a wrong root type throws
                                                                                                                            // ClassCastException only when every child exists.
                                                                                                                            return new BoxofficeContentBinding((LinearLayout) view, imageView, saleSelectButton2, appCompatTextView, linearLayout, crystalBlock2, imageView2, imageView3, linearLayout2, boxofficeHeaderBlockTop, imageView4, linearLayout3, textView, linearLayout4, linearLayout5, relativeLayout, linearLayout6, linearLayout7, linearLayout8, linearLayout9, linearLayout10, dividerView, textView2, simpleScheduleDateView, numberIncreaseTextView, textView3, textView4, textView5, textView6, aPTextView);
                                                                                                                        }
                                                                                                                        // Each else branch records the id whose lookup
                                                                                                                        // failed, so exactly one id reaches the throw.
                                                                                                                        i = R.id.c7h;
                                                                                                                    } else {
                                                                                                                        i = R.id.c36;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    i = R.id.c2_;
                                                                                                                }
                                                                                                            } else {
                                                                                                                i = R.id.bv6;
                                                                                                            }
                                                                                                        } else {
                                                                                                            i = R.id.bv5;
                                                                                                        }
                                                                                                    } else {
                                                                                                        i = R.id.bv2;
                                                                                                    }
                                                                                                } else {
                                                                                                    i = R.id.bey;
                                                                                                }
                                                                                            } else {
                                                                                                i = R.id.bbm;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.b18;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.apm;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.aom;
                                                                                }
                                                                            } else {
                                                                                i = R.id.aob;
                                                                            }
                                                                        } else {
                                                                            i = R.id.anx;
                                                                        }
                                                                    } else {
                                                                        i = R.id.alr;
                                                                    }
                                                                } else {
                                                                    i = R.id.alg;
                                                                }
                                                            } else {
                                                                i = R.id.alf;
                                                            }
                                                        } else {
                                                            i = R.id.aky;
                                                        }
                                                    } else {
                                                        i = R.id.aji;
                                                    }
                                                } else {
                                                    i = R.id.aj5;
                                                }
                                            } else {
                                                i = R.id.agu;
                                            }
                                        } else {
                                            i = R.id.a82;
                                        }
                                    } else {
                                        i = R.id.a2g;
                                    }
                                } else {
                                    i = R.id.a2f;
                                }
                            } else {
                                i = R.id.xq;
                            }
                        } else {
                            i = R.id.tp;
                        }
                    } else {
                        i = R.id.tj;
                    }
                } else {
                    i = R.id.oc;
                }
            } else {
                i = R.id.k4;
            }
        } else {
            i = R.id.fw;
        }
        // getResourceName gives the full package:type/entry name of the failed id, not the raw
        // integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the same view bind received, narrowed to LinearLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }
}
