/*
 * Holds typed references to the 29 child views of a box-office content layout and to its
 * LinearLayout root, so callers reach them through fields. A caller passes an already inflated
 * root to bind. bind looks up each child by resource id, stops at the first one absent and throws,
 * and otherwise hands all thirty views to the constructor. getRoot then returns that same root.
 * The constructor and every method first offer the call to PatchProxy through the shared static
 * changeQuickRedirect, and skip their own body when PatchProxy takes it.
 */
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

public final class BoxofficeContentBinding implements ViewBinding {
    /**
     * Shared by the constructor and every method of this class. Each reads it once into a local,
     * so the isSupport check and the accessDispatch call that follows see the same value even if
     * the field is reassigned between them. It is not final and has no initializer, so it stays
     * null until something outside this class assigns it.
     */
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
    /**
     * Typed only as View, so bind applies no cast to it and accepts any view class found at id
     * b18.
     */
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
     * The view given to bind, cast to LinearLayout there. It is what getRoot returns, and it is
     * not one of the children that bind searches.
     */
    @NonNull
    public LinearLayout rootLayout;

    /**
     * Parameters run root first, then the children in the order bind looks them up. A new view
     * must take the same position here, in objArr and in the constructor call inside bind. The
     * fields are declared in a different order, so their position in the declaration list says
     * nothing about their position in the argument list.
     */
    public BoxofficeContentBinding(@NonNull LinearLayout rootLayout, @NonNull ImageView iconImage, @NonNull SaleSelectButton saleSelectButton, @NonNull AppCompatTextView saleLabel, @NonNull LinearLayout saleContainer, @NonNull CrystalBlock crystalBlock, @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull LinearLayout headerContainer, @NonNull BoxofficeHeaderBlockTop headerBlock, @NonNull ImageView headerImage, @NonNull LinearLayout infoContainer, @NonNull TextView infoText, @NonNull LinearLayout priceContainer, @NonNull LinearLayout countContainer, @NonNull RelativeLayout timeLayout, @NonNull LinearLayout firstRowContainer, @NonNull LinearLayout secondRowContainer, @NonNull LinearLayout thirdRowContainer, @NonNull LinearLayout fourthRowContainer, @NonNull LinearLayout fifthRowContainer, @NonNull View dividerView, @NonNull TextView dateText, @NonNull SimpleScheduleDateView scheduleDateView, @NonNull NumberIncreaseTextView increaseText, @NonNull TextView valueText, @NonNull TextView unitText, @NonNull TextView subtitleText, @NonNull TextView noteText, @NonNull APTextView actionText) {
        // Packs the arguments in parameter order for PatchProxy, which receives them together with
        // this instance and the numeric constant below.
        Object[] objArr = {rootLayout, iconImage, saleSelectButton, saleLabel, saleContainer, crystalBlock, leftImage, rightImage, headerContainer, headerBlock, headerImage, infoContainer, infoText, priceContainer, countContainer, timeLayout, firstRowContainer, secondRowContainer, thirdRowContainer, fourthRowContainer, fifthRowContainer, dividerView, dateText, scheduleDateView, increaseText, valueText, unitText, subtitleText, noteText, actionText};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, accessDispatch handles it and the
        // constructor returns at once, so none of the field assignments below run on that path.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 11511331)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 11511331);
            return;
        }
        // The constructor does not check its arguments for null. bind calls it only after every
        // lookup has returned a non-null view.
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.saleSelectButton = saleSelectButton;
        this.saleLabel = saleLabel;
        this.saleContainer = saleContainer;
        this.crystalBlock = crystalBlock;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.headerContainer = headerContainer;
        this.headerBlock = headerBlock;
        this.headerImage = headerImage;
        this.infoContainer = infoContainer;
        this.infoText = infoText;
        this.priceContainer = priceContainer;
        this.countContainer = countContainer;
        this.timeLayout = timeLayout;
        this.firstRowContainer = firstRowContainer;
        this.secondRowContainer = secondRowContainer;
        this.thirdRowContainer = thirdRowContainer;
        this.fourthRowContainer = fourthRowContainer;
        this.fifthRowContainer = fifthRowContainer;
        this.dividerView = dividerView;
        this.dateText = dateText;
        this.scheduleDateView = scheduleDateView;
        this.increaseText = increaseText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.actionText = actionText;
    }

    /**
     * Looks up each required child of view in a fixed order, one nested check per view, and builds
     * the binding only when all 29 are found. Example: if the view at fw is present but k4 is
     * absent, control drops to the else branch that sets id to R.id.k4, and no later id is
     * searched. The exception then names k4's resource. When several views are absent, only the
     * first one in this order is reported.
     */
    @NonNull
    public static BoxofficeContentBinding bind(@NonNull View view) {
        // Each failing branch stores here the id of the lookup that returned null. Every path that
        // does not return assigns it before the throw, so it is always set when the message is
        // built.
        int id;
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // For a static method the target passed to PatchProxy is null. If the call is accepted,
        // the dispatched result is cast to this binding type and returned without doing any
        // lookup.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, 13817144)) {
            return (BoxofficeContentBinding) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, 13817144);
        }
        // ViewBindings.findChildViewById searches the children of view, not view itself, and
        // returns null when no child has the id. If a view with this id has a different class, the
        // cast throws ClassCastException rather than the exception at the end.
        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(view, R.id.fw);
        if (iconImage != null) {
            SaleSelectButton saleSelectButton = (SaleSelectButton) ViewBindings.findChildViewById(view, R.id.k4);
            if (saleSelectButton != null) {
                AppCompatTextView saleLabel = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.oc);
                if (saleLabel != null) {
                    LinearLayout saleContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.tj);
                    if (saleContainer != null) {
                        // CrystalBlock, like the other project view classes in this chain, is
                        // checked only by its cast, so the layout must place that class or a
                        // subclass at this id.
                        CrystalBlock crystalBlock = (CrystalBlock) ViewBindings.findChildViewById(view, R.id.tp);
                        if (crystalBlock != null) {
                            ImageView leftImage = (ImageView) ViewBindings.findChildViewById(view, R.id.xq);
                            if (leftImage != null) {
                                ImageView rightImage = (ImageView) ViewBindings.findChildViewById(view, R.id.a2f);
                                if (rightImage != null) {
                                    LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.a2g);
                                    if (headerContainer != null) {
                                        BoxofficeHeaderBlockTop headerBlock = (BoxofficeHeaderBlockTop) ViewBindings.findChildViewById(view, R.id.a82);
                                        if (headerBlock != null) {
                                            ImageView headerImage = (ImageView) ViewBindings.findChildViewById(view, R.id.agu);
                                            if (headerImage != null) {
                                                LinearLayout infoContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aj5);
                                                if (infoContainer != null) {
                                                    TextView infoText = (TextView) ViewBindings.findChildViewById(view, R.id.aji);
                                                    if (infoText != null) {
                                                        LinearLayout priceContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aky);
                                                        if (priceContainer != null) {
                                                            LinearLayout countContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.alf);
                                                            if (countContainer != null) {
                                                                RelativeLayout timeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.alg);
                                                                if (timeLayout != null) {
                                                                    LinearLayout firstRowContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.alr);
                                                                    if (firstRowContainer != null) {
                                                                        LinearLayout secondRowContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.anx);
                                                                        if (secondRowContainer != null) {
                                                                            LinearLayout thirdRowContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aob);
                                                                            if (thirdRowContainer != null) {
                                                                                LinearLayout fourthRowContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aom);
                                                                                if (fourthRowContainer != null) {
                                                                                    LinearLayout fifthRowContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.apm);
                                                                                    if (fifthRowContainer != null) {
                                                                                        // No cast is applied here because the field type is
                                                                                        // View.
                                                                                        View dividerView = ViewBindings.findChildViewById(view, R.id.b18);
                                                                                        if (dividerView != null) {
                                                                                            TextView dateText = (TextView) ViewBindings.findChildViewById(view, R.id.bbm);
                                                                                            if (dateText != null) {
                                                                                                SimpleScheduleDateView scheduleDateView = (SimpleScheduleDateView) ViewBindings.findChildViewById(view, R.id.bey);
                                                                                                if (scheduleDateView != null) {
                                                                                                    NumberIncreaseTextView increaseText = (NumberIncreaseTextView) ViewBindings.findChildViewById(view, R.id.bv2);
                                                                                                    if (increaseText != null) {
                                                                                                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.bv5);
                                                                                                        if (valueText != null) {
                                                                                                            TextView unitText = (TextView) ViewBindings.findChildViewById(view, R.id.bv6);
                                                                                                            if (unitText != null) {
                                                                                                                TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.c2_);
                                                                                                                if (subtitleText != null) {
                                                                                                                    TextView noteText = (TextView) ViewBindings.findChildViewById(view, R.id.c36);
                                                                                                                    if (noteText != null) {
                                                                                                                        APTextView actionText = (APTextView) ViewBindings.findChildViewById(view, R.id.c7h);
                                                                                                                        if (actionText != null) {
                                                                                                                            // Reached only when all 29 lookups succeed. The cast
                                                                                                                            // of view to LinearLayout throws ClassCastException
                                                                                                                            // when the root is another type. The arguments must
                                                                                                                            // follow the constructor's parameter order.
                                                                                                                            return new BoxofficeContentBinding((LinearLayout) view, iconImage, saleSelectButton, saleLabel, saleContainer, crystalBlock, leftImage, rightImage, headerContainer, headerBlock, headerImage, infoContainer, infoText, priceContainer, countContainer, timeLayout, firstRowContainer, secondRowContainer, thirdRowContainer, fourthRowContainer, fifthRowContainer, dividerView, dateText, scheduleDateView, increaseText, valueText, unitText, subtitleText, noteText, actionText);
                                                                                                                        }
                                                                                                                        // Reached only when the last lookup, c7h, returned
                                                                                                                        // null. Each else branch below records the id that
                                                                                                                        // failed at its own nesting level, unwinding from
                                                                                                                        // innermost to outermost.
                                                                                                                        id = R.id.c7h;
                                                                                                                    } else {
                                                                                                                        id = R.id.c36;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.c2_;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.bv6;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.bv5;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.bv2;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.bey;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.bbm;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.b18;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.apm;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.aom;
                                                                                }
                                                                            } else {
                                                                                id = R.id.aob;
                                                                            }
                                                                        } else {
                                                                            id = R.id.anx;
                                                                        }
                                                                    } else {
                                                                        id = R.id.alr;
                                                                    }
                                                                } else {
                                                                    id = R.id.alg;
                                                                }
                                                            } else {
                                                                id = R.id.alf;
                                                            }
                                                        } else {
                                                            id = R.id.aky;
                                                        }
                                                    } else {
                                                        id = R.id.aji;
                                                    }
                                                } else {
                                                    id = R.id.aj5;
                                                }
                                            } else {
                                                id = R.id.agu;
                                            }
                                        } else {
                                            id = R.id.a82;
                                        }
                                    } else {
                                        id = R.id.a2g;
                                    }
                                } else {
                                    id = R.id.a2f;
                                }
                            } else {
                                id = R.id.xq;
                            }
                        } else {
                            id = R.id.tp;
                        }
                    } else {
                        id = R.id.tj;
                    }
                } else {
                    id = R.id.oc;
                }
            } else {
                id = R.id.k4;
            }
        } else {
            // Outermost branch: the very first lookup failed, so no other id was searched.
            id = R.id.fw;
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. A missing view therefore surfaces as a NullPointerException carrying that name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root object given to bind, typed as LinearLayout instead of View. The
     * ViewBinding interface allows this through a covariant return.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }
}
