/*
 * Collects the views of a menu layout into one object: a LinearLayout root, a nested
 * ImageTitleBinding for an included toolbar, an ImageButton, sixteen MineItemComponent rows and
 * four TextViews. inflate creates the layout detached, optionally adds it to a parent and passes
 * the new view to bind. bind resolves twenty-two child IDs one after another, nesting each lookup
 * inside the previous success. It then either builds the binding from all of them or throws a
 * NullPointerException naming the ID that failed. Every method first checks PatchProxy against the
 * static changeQuickRedirect and returns the dispatched result when it applies.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.MineItemComponent;

public final class MineMenuBinding implements ViewBinding {

    /**
     * Static hook, not per instance. It is read at the start of the constructor, bind and inflate,
     * so one assignment affects every binding of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public LinearLayout rootView;
    /**
     * Not a view: the included toolbar layout is wrapped in its own binding, and its children are
     * reached through this object.
     */
    @NonNull
    public ImageTitleBinding toolbar;
    /**
     * Looked up second in bind, right after the toolbar, and cast to ImageButton.
     */
    @NonNull
    public ImageButton button;
    /**
     * All sixteen MineItemComponent fields share one type, as do the four TextViews. Swapping two
     * same-typed arguments between bind and the constructor would therefore compile and silently
     * attach the wrong view to a field.
     */
    @NonNull
    public MineItemComponent itemOrders;
    @NonNull
    public MineItemComponent itemFavorites;
    @NonNull
    public MineItemComponent itemHistory;
    @NonNull
    public MineItemComponent itemWallet;
    @NonNull
    public MineItemComponent itemCoupons;
    @NonNull
    public MineItemComponent itemSettings;
    @NonNull
    public MineItemComponent itemService;
    @NonNull
    public MineItemComponent itemFeedback;
    @NonNull
    public MineItemComponent itemAbout;
    @NonNull
    public MineItemComponent itemShare;
    /**
     * Each row field is filled from one R.id lookup in bind; the field order here matches the
     * constructor parameters, not the numeric or alphabetical order of the IDs.
     */
    @NonNull
    public MineItemComponent itemCache;
    @NonNull
    public MineItemComponent itemHelp;
    @NonNull
    public MineItemComponent itemPrivacy;
    @NonNull
    public MineItemComponent itemVersion;
    @NonNull
    public MineItemComponent itemLogout;
    /**
     * nameText, levelText, countText and summaryText are plain TextViews, looked up after
     * itemLogout and before itemBanner.
     */
    @NonNull
    public TextView nameText;
    @NonNull
    public TextView levelText;
    @NonNull
    public TextView countText;
    @NonNull
    public TextView summaryText;
    /**
     * Declared last and looked up last, after the four TextViews, even though it has the same type
     * as the rows above.
     */
    @NonNull
    public MineItemComponent itemBanner;

    public MineMenuBinding(@NonNull LinearLayout rootView,
                           @NonNull ImageTitleBinding toolbar,
                           @NonNull ImageButton button,
                           @NonNull MineItemComponent itemOrders,
                           @NonNull MineItemComponent itemFavorites,
                           @NonNull MineItemComponent itemHistory,
                           @NonNull MineItemComponent itemWallet,
                           @NonNull MineItemComponent itemCoupons,
                           @NonNull MineItemComponent itemSettings,
                           @NonNull MineItemComponent itemService,
                           @NonNull MineItemComponent itemFeedback,
                           @NonNull MineItemComponent itemAbout,
                           @NonNull MineItemComponent itemShare,
                           @NonNull MineItemComponent itemCache,
                           @NonNull MineItemComponent itemHelp,
                           @NonNull MineItemComponent itemPrivacy,
                           @NonNull MineItemComponent itemVersion,
                           @NonNull MineItemComponent itemLogout,
                           @NonNull TextView nameText,
                           @NonNull TextView levelText,
                           @NonNull TextView countText,
                           @NonNull TextView summaryText,
                           @NonNull MineItemComponent itemBanner
    ) {
        // Twenty-three entries, one per parameter and in the same order. Adding a view means
        // changing the parameter list, this array and the assignments together.
        Object[] args = {rootView, toolbar, button, itemOrders, itemFavorites, itemHistory, itemWallet, itemCoupons, itemSettings, itemService, itemFeedback, itemAbout, itemShare, itemCache, itemHelp, itemPrivacy, itemVersion, itemLogout, nameText, levelText, countText, summaryText, itemBanner};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If the redirect handles construction, none of the twenty-three assignments below run
        // here.
        if (PatchProxy.isSupport(args, this, redirect, 12281958)) {
            PatchProxy.accessDispatch(args, this, redirect, 12281958);
            return;
        }
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.button = button;
        this.itemOrders = itemOrders;
        this.itemFavorites = itemFavorites;
        this.itemHistory = itemHistory;
        this.itemWallet = itemWallet;
        this.itemCoupons = itemCoupons;
        this.itemSettings = itemSettings;
        this.itemService = itemService;
        this.itemFeedback = itemFeedback;
        this.itemAbout = itemAbout;
        this.itemShare = itemShare;
        this.itemCache = itemCache;
        this.itemHelp = itemHelp;
        this.itemPrivacy = itemPrivacy;
        this.itemVersion = itemVersion;
        this.itemLogout = itemLogout;
        this.nameText = nameText;
        this.levelText = levelText;
        this.countText = countText;
        this.summaryText = summaryText;
        this.itemBanner = itemBanner;
    }

    @NonNull
    public static MineMenuBinding bind(@NonNull View rootView) {
        Object[] args = {rootView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 12295363)) {
            return (MineMenuBinding) PatchProxy.accessDispatch(args, null, redirect, 12295363);
        }
        // id is set before each lookup so that the single throw at the end can name whichever
        // lookup failed.
        int id = R.id.a7n;
        // Found as a plain View because its content is bound through ImageTitleBinding rather than
        // cast to a widget type.
        View toolbarView = ViewBindings.findChildViewById(rootView, R.id.a7n);
        if (toolbarView != null) {
            // ImageTitleBinding.bind runs before the button is searched, so the nested toolbar
            // binding is resolved first.
            ImageTitleBinding toolbar = ImageTitleBinding.bind(toolbarView);
            id = R.id.agz;
            ImageButton button = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.agz);
            if (button != null) {
                id = R.id.asq;
                // Each row lookup casts the found view. A view with the right ID but another type
                // raises ClassCastException instead of the NullPointerException below.
                MineItemComponent itemOrders = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.asq);
                if (itemOrders != null) {
                    id = R.id.asr;
                    MineItemComponent itemFavorites = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.asr);
                    if (itemFavorites != null) {
                        id = R.id.cnd;
                        // IDs do not follow a sorted order here (R.id.cnd sits between R.id.asr
                        // and R.id.ass); the search follows the field order.
                        MineItemComponent itemHistory = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.cnd);
                        if (itemHistory != null) {
                            id = R.id.ass;
                            MineItemComponent itemWallet = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.ass);
                            if (itemWallet != null) {
                                id = R.id.ast;
                                MineItemComponent itemCoupons = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.ast);
                                if (itemCoupons != null) {
                                    id = R.id.asx;
                                    MineItemComponent itemSettings = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.asx);
                                    if (itemSettings != null) {
                                        id = R.id.asy;
                                        MineItemComponent itemService = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.asy);
                                        if (itemService != null) {
                                            id = R.id.cnf;
                                            MineItemComponent itemFeedback = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.cnf);
                                            if (itemFeedback != null) {
                                                id = R.id.at1;
                                                MineItemComponent itemAbout = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.at1);
                                                if (itemAbout != null) {
                                                    id = R.id.at4;
                                                    MineItemComponent itemShare = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.at4);
                                                    if (itemShare != null) {
                                                        id = R.id.at6;
                                                        // Every success descends one level deeper, so a
                                                        // failure at any row leaves all later rows, the
                                                        // TextViews and itemBanner unsearched.
                                                        MineItemComponent itemCache = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.at6);
                                                        if (itemCache != null) {
                                                            id = R.id.at7;
                                                            MineItemComponent itemHelp = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.at7);
                                                            if (itemHelp != null) {
                                                                id = R.id.at8;
                                                                MineItemComponent itemPrivacy = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.at8);
                                                                if (itemPrivacy != null) {
                                                                    id = R.id.cng;
                                                                    MineItemComponent itemVersion = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.cng);
                                                                    if (itemVersion != null) {
                                                                        id = R.id.bm7;
                                                                        MineItemComponent itemLogout = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.bm7);
                                                                        if (itemLogout != null) {
                                                                            id = R.id.c0o;
                                                                            // The TextView lookups follow the rows. For example,
                                                                            // a missing R.id.c0s leaves id equal to R.id.c0s
                                                                            // after nameText and levelText were found.
                                                                            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, R.id.c0o);
                                                                            if (nameText != null) {
                                                                                id = R.id.c0r;
                                                                                TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, R.id.c0r);
                                                                                if (levelText != null) {
                                                                                    id = R.id.c0s;
                                                                                    TextView countText = (TextView) ViewBindings.findChildViewById(rootView, R.id.c0s);
                                                                                    if (countText != null) {
                                                                                        id = R.id.c0t;
                                                                                        TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, R.id.c0t);
                                                                                        if (summaryText != null) {
                                                                                            id = R.id.c_o;
                                                                                            MineItemComponent itemBanner = (MineItemComponent) ViewBindings.findChildViewById(rootView, R.id.c_o);
                                                                                            if (itemBanner != null) {
                                                                                                // Reached when all twenty-two lookups succeeded.
                                                                                                // rootView must itself be a LinearLayout, or the
                                                                                                // cast throws ClassCastException.
                                                                                                return new MineMenuBinding((LinearLayout) rootView, toolbar, button, itemOrders, itemFavorites, itemHistory, itemWallet, itemCoupons, itemSettings, itemService, itemFeedback, itemAbout, itemShare, itemCache, itemHelp, itemPrivacy, itemVersion, itemLogout, nameText, levelText, countText, summaryText, itemBanner);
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
        // For example, if R.id.ass is absent, the chain stops after itemHistory, id still holds
        // R.id.ass, and getResourceName supplies that ID's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static MineMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte for the Object array: true is stored as 1 and false as 0.
        Object[] args = {inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, 6299702)) {
            return (MineMenuBinding) PatchProxy.accessDispatch(args, null, redirect, 6299702);
        }
        // With attachToRoot false, the returned view is the inflated menu root, and parent only
        // supplies layout parameters, so a null parent is accepted here.
        View view = inflater.inflate(R.layout.nh, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind receives the new view, so getRoot returns the menu's own LinearLayout rather than
        // parent.
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
