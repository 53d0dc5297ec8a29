/*
 * Collects the views of one layout, a NestedScrollView root holding images, icons, texts, nested
 * layouts, two lists, a RecyclerView and three border views, into one object with a public field
 * per view. Callers enter through inflate, which builds the view tree and hands its root to bind.
 * bind looks up every required child by id in a fixed order and stops at the first one not found,
 * throwing an exception that names that id. If every child is found, bind passes all 33 views to
 * the constructor. The constructor, both inflate overloads and bind first offer their arguments to
 * PatchProxy and return its result instead when it accepts them.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.RoundImageView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;
import com.sankuai.moviepro.views.fragments.actordetail.share.GradientBorderSolidView;

/**
 * Holds references to views that have already been resolved and does no lookups after
 * construction. A view added here needs four matching changes: a field, a constructor parameter,
 * an argument slot, and a lookup step in bind.
 */
public final class ActorShareLayoutBinding implements ViewBinding {
    /**
     * Static and shared by every method here that checks PatchProxy; each method copies it into a
     * local and passes it along with its own numeric key.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public NestedScrollView rootView;
    @NonNull
    public Barrier barrier;
    @NonNull
    public RoundImageView roundImageOne;
    @NonNull
    public RoundImageView roundImageTwo;
    @NonNull
    public RoundImageView roundImageThree;
    @NonNull
    public RoundImageView roundImageFour;
    @NonNull
    public RoundImageView roundImageFive;
    @NonNull
    public RoundImageView roundImageSix;
    @NonNull
    public RoundImageView roundImageSeven;
    @NonNull
    public RoundImageView roundImageEight;
    /**
     * Four AppCompatImageView fields, looked up right after the eighth round image. closeIcon
     * below has the same type but is looked up last of all.
     */
    @NonNull
    public AppCompatImageView iconOne;
    @NonNull
    public AppCompatImageView iconTwo;
    @NonNull
    public AppCompatImageView iconThree;
    @NonNull
    public AppCompatImageView iconFour;
    /**
     * layoutBig, layoutA, layoutB, layoutC and layoutSmall are five ConstraintLayout children,
     * looked up in that order. bottomLayout, looked up later, is a separate sixth one.
     */
    @NonNull
    public ConstraintLayout layoutBig;
    @NonNull
    public ConstraintLayout layoutA;
    @NonNull
    public ConstraintLayout layoutB;
    @NonNull
    public ConstraintLayout layoutC;
    @NonNull
    public ConstraintLayout layoutSmall;
    /**
     * The two LinearLayout fields are looked up immediately after layoutSmall.
     */
    @NonNull
    public LinearLayout listLayoutOne;
    @NonNull
    public LinearLayout listLayoutTwo;
    /**
     * Only the reference is held. No adapter or layout manager is set anywhere shown, so whoever
     * uses the binding configures it.
     */
    @NonNull
    public RecyclerView recyclerView;
    @NonNull
    public ConstraintLayout bottomLayout;
    /**
     * The five APTextView fields are all required. bind looks them up in order right after
     * bottomLayout.
     */
    @NonNull
    public APTextView textOne;
    @NonNull
    public APTextView textTwo;
    @NonNull
    public APTextView textThree;
    @NonNull
    public APTextView textFour;
    @NonNull
    public APTextView textFive;
    /**
     * The three GradientBorderSolidView fields follow the texts in bind and precede the divider.
     */
    @NonNull
    public GradientBorderSolidView borderViewOne;
    @NonNull
    public GradientBorderSolidView borderViewTwo;
    @NonNull
    public GradientBorderSolidView borderViewThree;
    /**
     * Declared as plain View, so bind applies no cast to it; any view class with that id is
     * accepted.
     */
    @NonNull
    public View dividerView;
    /**
     * This is the last lookup in bind. The binding only exposes the view and attaches no click
     * handling to it.
     */
    @NonNull
    public AppCompatImageView closeIcon;

    /**
     * Receives every view already resolved and non-null. bind is the caller shown, and it passes
     * the views in field order.
     */
    public ActorShareLayoutBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier, @NonNull RoundImageView roundImageOne, @NonNull RoundImageView roundImageTwo, @NonNull RoundImageView roundImageThree, @NonNull RoundImageView roundImageFour, @NonNull RoundImageView roundImageFive, @NonNull RoundImageView roundImageSix, @NonNull RoundImageView roundImageSeven, @NonNull RoundImageView roundImageEight, @NonNull AppCompatImageView iconOne, @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree, @NonNull AppCompatImageView iconFour, @NonNull ConstraintLayout layoutBig, @NonNull ConstraintLayout layoutA, @NonNull ConstraintLayout layoutB, @NonNull ConstraintLayout layoutC, @NonNull ConstraintLayout layoutSmall, @NonNull LinearLayout listLayoutOne, @NonNull LinearLayout listLayoutTwo, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout bottomLayout, @NonNull APTextView textOne, @NonNull APTextView textTwo, @NonNull APTextView textThree, @NonNull APTextView textFour, @NonNull APTextView textFive, @NonNull GradientBorderSolidView borderViewOne, @NonNull GradientBorderSolidView borderViewTwo, @NonNull GradientBorderSolidView borderViewThree, @NonNull View dividerView, @NonNull AppCompatImageView closeIcon) {
        // Packs the 33 parameters in declaration order for PatchProxy: index 0 is the root and
        // index 32 the close icon. A new parameter needs the next slot and a larger array.
        Object[] arguments = new Object[33];
        arguments[0] = rootView;
        arguments[1] = barrier;
        arguments[2] = roundImageOne;
        arguments[3] = roundImageTwo;
        arguments[4] = roundImageThree;
        arguments[5] = roundImageFour;
        arguments[6] = roundImageFive;
        arguments[7] = roundImageSix;
        arguments[8] = roundImageSeven;
        arguments[9] = roundImageEight;
        arguments[10] = iconOne;
        arguments[11] = iconTwo;
        arguments[12] = iconThree;
        arguments[13] = iconFour;
        arguments[14] = layoutBig;
        arguments[15] = layoutA;
        arguments[16] = layoutB;
        arguments[17] = layoutC;
        arguments[18] = layoutSmall;
        arguments[19] = listLayoutOne;
        arguments[20] = listLayoutTwo;
        arguments[21] = recyclerView;
        arguments[22] = bottomLayout;
        arguments[23] = textOne;
        arguments[24] = textTwo;
        arguments[25] = textThree;
        arguments[26] = textFour;
        arguments[27] = textFive;
        arguments[28] = borderViewOne;
        arguments[29] = borderViewTwo;
        arguments[30] = borderViewThree;
        arguments[31] = dividerView;
        arguments[32] = closeIcon;
        ChangeQuickRedirect changeQuickRedirect = ActorShareLayoutBinding.changeQuickRedirect;
        // When isSupport accepts the arguments under this constructor's key, accessDispatch runs
        // instead. The return then skips every field assignment below, and the fields keep their
        // default null.
        if (PatchProxy.isSupport(arguments, this, changeQuickRedirect, 1227469)) {
            PatchProxy.accessDispatch(arguments, this, changeQuickRedirect, 1227469);
            return;
        }
        // Plain assignments with no null checks. The @NonNull annotations hold only because bind
        // throws before constructing when any lookup returns null.
        this.rootView = rootView;
        this.barrier = barrier;
        this.roundImageOne = roundImageOne;
        this.roundImageTwo = roundImageTwo;
        this.roundImageThree = roundImageThree;
        this.roundImageFour = roundImageFour;
        this.roundImageFive = roundImageFive;
        this.roundImageSix = roundImageSix;
        this.roundImageSeven = roundImageSeven;
        this.roundImageEight = roundImageEight;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.layoutBig = layoutBig;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.layoutSmall = layoutSmall;
        this.listLayoutOne = listLayoutOne;
        this.listLayoutTwo = listLayoutTwo;
        this.recyclerView = recyclerView;
        this.bottomLayout = bottomLayout;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.borderViewOne = borderViewOne;
        this.borderViewTwo = borderViewTwo;
        this.borderViewThree = borderViewThree;
        this.dividerView = dividerView;
        this.closeIcon = closeIcon;
    }

    /**
     * Returns the field set in the constructor, which is the same object bind received. Unlike the
     * other methods, it does not go through the PatchProxy check.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment. The inflater therefore has no
     * parent from which to build LayoutParams for the layout root.
     */
    @NonNull
    public static ActorShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] arguments = {inflater};
        ChangeQuickRedirect changeQuickRedirect = ActorShareLayoutBinding.changeQuickRedirect;
        // When PatchProxy declines, this delegates to the three-argument overload with null and
        // false, so addView is never reached from this path.
        return PatchProxy.isSupport(arguments, null, changeQuickRedirect, 3616629) ? (ActorShareLayoutBinding) PatchProxy.accessDispatch(arguments, null, changeQuickRedirect, 3616629) : inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and attaches it only on request. Passing attachToParent as true requires
     * a non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static ActorShareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false. For example, inflate(inf,
        // group, true) offers {inf, group, 1} to PatchProxy.
        Object[] arguments = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ActorShareLayoutBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(arguments, null, changeQuickRedirect, 6160570)) {
            return (ActorShareLayoutBinding) PatchProxy.accessDispatch(arguments, null, changeQuickRedirect, 6160570);
        }
        // Inflating with attachToRoot false makes the returned view the layout's own root rather
        // than parent. A non-null parent is still used to create that root's LayoutParams.
        View root = inflater.inflate(R.layout.mc, parent, false);
        // Attaching by hand after inflation keeps root pointing at the layout's own root, which
        // bind must cast to NestedScrollView.
        if (attachToParent) {
            parent.addView(root);
        }
        // All view lookups live in bind, so inflate and bind check the same views. If a view is
        // missing, the exception comes from here after addView may already have attached the tree.
        return bind(root);
    }

    /**
     * Resolves each required child id in sequence. Any null result ends the chain and drops
     * through to the exception; full success casts the root and builds the binding.
     */
    @NonNull
    public static ActorShareLayoutBinding bind(@NonNull View rootView) {
        Object[] arguments = {rootView};
        ChangeQuickRedirect changeQuickRedirect = ActorShareLayoutBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(arguments, null, changeQuickRedirect, 13819873)) {
            return (ActorShareLayoutBinding) PatchProxy.accessDispatch(arguments, null, changeQuickRedirect, 13819873);
        }
        // id always holds the id currently being looked up, so after a null result it names the
        // first missing view. For example, if the barrier is found but roundImageOne is not, id
        // still holds the second lookup's id when the throw is reached.
        int id = R.id.hh;
        // findChildViewById searches below rootView and returns null when no view there has the
        // id. The cast throws ClassCastException if a view with that id has another class.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.hh);
        if (barrier != null) {
            id = R.id.acg;
            RoundImageView roundImageOne = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.acg);
            if (roundImageOne != null) {
                id = R.id.ach;
                RoundImageView roundImageTwo = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.ach);
                if (roundImageTwo != null) {
                    id = R.id.aci;
                    RoundImageView roundImageThree = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.aci);
                    if (roundImageThree != null) {
                        id = R.id.acj;
                        RoundImageView roundImageFour = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.acj);
                        if (roundImageFour != null) {
                            id = R.id.acp;
                            RoundImageView roundImageFive = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.acp);
                            if (roundImageFive != null) {
                                id = R.id.acq;
                                RoundImageView roundImageSix = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.acq);
                                if (roundImageSix != null) {
                                    id = R.id.acr;
                                    RoundImageView roundImageSeven = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.acr);
                                    if (roundImageSeven != null) {
                                        id = R.id.acs;
                                        RoundImageView roundImageEight = (RoundImageView) ViewBindings.findChildViewById(rootView, R.id.acs);
                                        if (roundImageEight != null) {
                                            id = R.id.acx;
                                            AppCompatImageView iconOne = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.acx);
                                            if (iconOne != null) {
                                                id = R.id.acy;
                                                AppCompatImageView iconTwo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.acy);
                                                if (iconTwo != null) {
                                                    id = R.id.acz;
                                                    AppCompatImageView iconThree = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.acz);
                                                    if (iconThree != null) {
                                                        id = R.id.aes;
                                                        AppCompatImageView iconFour = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.aes);
                                                        if (iconFour != null) {
                                                            // Looked up after all four icons. The lookup order
                                                            // matters only for which id is reported when several
                                                            // views are missing.
                                                            id = R.id.layout_big;
                                                            ConstraintLayout layoutBig = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_big);
                                                            if (layoutBig != null) {
                                                                id = R.id.aia;
                                                                ConstraintLayout layoutA = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.aia);
                                                                if (layoutA != null) {
                                                                    id = R.id.aih;
                                                                    ConstraintLayout layoutB = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.aih);
                                                                    if (layoutB != null) {
                                                                        id = R.id.aik;
                                                                        ConstraintLayout layoutC = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.aik);
                                                                        if (layoutC != null) {
                                                                            id = R.id.layout_small;
                                                                            ConstraintLayout layoutSmall = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layout_small);
                                                                            if (layoutSmall != null) {
                                                                                id = R.id.aiz;
                                                                                LinearLayout listLayoutOne = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.aiz);
                                                                                if (listLayoutOne != null) {
                                                                                    id = R.id.aj2;
                                                                                    LinearLayout listLayoutTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.aj2);
                                                                                    if (listLayoutTwo != null) {
                                                                                        id = R.id.b_e;
                                                                                        // Found like any other child; bind does not inspect
                                                                                        // its adapter or items.
                                                                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.b_e);
                                                                                        if (recyclerView != null) {
                                                                                            id = R.id.bdc;
                                                                                            ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.bdc);
                                                                                            if (bottomLayout != null) {
                                                                                                id = R.id.buq;
                                                                                                APTextView textOne = (APTextView) ViewBindings.findChildViewById(rootView, R.id.buq);
                                                                                                if (textOne != null) {
                                                                                                    id = R.id.but;
                                                                                                    APTextView textTwo = (APTextView) ViewBindings.findChildViewById(rootView, R.id.but);
                                                                                                    if (textTwo != null) {
                                                                                                        id = R.id.bv0;
                                                                                                        APTextView textThree = (APTextView) ViewBindings.findChildViewById(rootView, R.id.bv0);
                                                                                                        if (textThree != null) {
                                                                                                            id = R.id.c1z;
                                                                                                            APTextView textFour = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c1z);
                                                                                                            if (textFour != null) {
                                                                                                                id = R.id.c23;
                                                                                                                APTextView textFive = (APTextView) ViewBindings.findChildViewById(rootView, R.id.c23);
                                                                                                                if (textFive != null) {
                                                                                                                    id = R.id.cbw;
                                                                                                                    GradientBorderSolidView borderViewOne = (GradientBorderSolidView) ViewBindings.findChildViewById(rootView, R.id.cbw);
                                                                                                                    if (borderViewOne != null) {
                                                                                                                        id = R.id.cbx;
                                                                                                                        GradientBorderSolidView borderViewTwo = (GradientBorderSolidView) ViewBindings.findChildViewById(rootView, R.id.cbx);
                                                                                                                        if (borderViewTwo != null) {
                                                                                                                            id = R.id.cby;
                                                                                                                            GradientBorderSolidView borderViewThree = (GradientBorderSolidView) ViewBindings.findChildViewById(rootView, R.id.cby);
                                                                                                                            if (borderViewThree != null) {
                                                                                                                                id = R.id.cc3;
                                                                                                                                // No cast here, matching the plain View field, so
                                                                                                                                // this step can fail only when the view is absent.
                                                                                                                                View dividerView = ViewBindings.findChildViewById(rootView, R.id.cc3);
                                                                                                                                if (dividerView != null) {
                                                                                                                                    id = R.id.ccq;
                                                                                                                                    AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ccq);
                                                                                                                                    if (closeIcon != null) {
                                                                                                                                        // Reached only when all 32 child lookups succeed.
                                                                                                                                        // The root is cast here, not checked, and the views
                                                                                                                                        // go in the exact order the constructor's parameters
                                                                                                                                        // expect.
                                                                                                                                        return new ActorShareLayoutBinding((NestedScrollView) rootView, barrier, roundImageOne, roundImageTwo, roundImageThree, roundImageFour, roundImageFive, roundImageSix, roundImageSeven, roundImageEight, iconOne, iconTwo, iconThree, iconFour, layoutBig, layoutA, layoutB, layoutC, layoutSmall, listLayoutOne, listLayoutTwo, recyclerView, bottomLayout, textOne, textTwo, textThree, textFour, textFive, borderViewOne, borderViewTwo, borderViewThree, dividerView, closeIcon);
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
        // getResourceName turns the int id into its full resource name, using rootView's
        // resources. The id held at this point is the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing required view is reported as NullPointerException, with the resource name
        // appended to the fixed message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
