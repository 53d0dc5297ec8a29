/*
 * Inflates and binds a cinema profile screen whose root is a FrameLayout. inflate() builds layout
 * R.layout.ml, optionally adds it to a parent, and hands the root to bind(). bind() finds eleven
 * child views by id, one of them an included title bar, and passes them to the constructor.
 * Lookups are nested in a fixed order, so the first absent view stops the rest, and its id is
 * named in the NullPointerException thrown at the end. Every entry point except getRoot() first
 * checks the static changeQuickRedirect through PatchProxy; when the call is supported, it returns
 * the dispatched result without running its own body.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.businessdata.ChangeCompeteCinemaView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile.view.CustomerOverView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile.view.CustomerPotentialOptionsView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile.view.CustomerPotentialView;
import com.sankuai.moviepro.views.fragments.cinema.cinemadetail.cinemadetailhost.profile.view.CustomerPreferenceView;

/**
 * Holds thirteen public view references. When the holder is built through bind(), frameLayout and
 * rootLayout refer to the same FrameLayout.
 */
public final class CinemaProfileBinding implements ViewBinding {
    /**
     * Static redirect consulted by the constructor, both inflate() overloads and bind(); getRoot()
     * reads only the stored field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public ConstraintLayout layout;
    @NonNull
    public CustomerOverView overView;
    @NonNull
    public CustomerPotentialView potentialView;
    @NonNull
    public CustomerPotentialOptionsView potentialOptionsView;
    @NonNull
    public CustomerPreferenceView preferenceView;
    @NonNull
    public ChangeCompeteCinemaView competeCinemaView;
    @NonNull
    public FrameLayout rootLayout;
    @NonNull
    public View divider;
    @NonNull
    public FrameLayout frameLayout;
    @NonNull
    public FrameLayout contentFrame;
    @NonNull
    public PtrDrarevelFrameLayout refreshLayout;
    @NonNull
    public ShadowLottieBinding titleBar;
    @NonNull
    public NestedScrollView scrollView;

    /**
     * Each argument is stored in the field of the same name. When the redirect supports this
     * constructor, this body assigns no field.
     */
    public CinemaProfileBinding(@NonNull FrameLayout rootLayout, @NonNull ConstraintLayout layout, @NonNull FrameLayout contentFrame, @NonNull ShadowLottieBinding titleBar, @NonNull PtrDrarevelFrameLayout refreshLayout, @NonNull FrameLayout frameLayout, @NonNull NestedScrollView scrollView, @NonNull View divider, @NonNull ChangeCompeteCinemaView competeCinemaView, @NonNull CustomerOverView overView, @NonNull CustomerPotentialView potentialView, @NonNull CustomerPotentialOptionsView potentialOptionsView, @NonNull CustomerPreferenceView preferenceView) {
        Object[] objArr = {rootLayout, layout, contentFrame, titleBar, refreshLayout, frameLayout, scrollView, divider, competeCinemaView, overView, potentialView, potentialOptionsView, preferenceView};
        ChangeQuickRedirect changeQuickRedirect = CinemaProfileBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1370235)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1370235);
            return;
        }
        this.rootLayout = rootLayout;
        this.layout = layout;
        this.contentFrame = contentFrame;
        this.titleBar = titleBar;
        this.refreshLayout = refreshLayout;
        this.frameLayout = frameLayout;
        this.scrollView = scrollView;
        this.divider = divider;
        this.competeCinemaView = competeCinemaView;
        this.overView = overView;
        this.potentialView = potentialView;
        this.potentialOptionsView = potentialOptionsView;
        this.preferenceView = preferenceView;
    }

    /**
     * Shortcut for inflating without a parent. It delegates with a null parent and attachToParent
     * false, so nothing is attached and the root gets no layout params from a parent.
     */
    @NonNull
    public static CinemaProfileBinding inflate(@NonNull LayoutInflater inflater) {
        Object[] objArr = {inflater};
        ChangeQuickRedirect changeQuickRedirect = CinemaProfileBinding.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 8530596) ? (CinemaProfileBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 8530596) : inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static CinemaProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it can travel in the
        // Object array handed to the redirect.
        Object[] objArr = {inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = CinemaProfileBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 12960630)) {
            return (CinemaProfileBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 12960630);
        }
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and that root is what bind() needs; a given parent still supplies layout params.
        View root = inflater.inflate(R.layout.ml, parent, false);
        // Attaching is done by hand here, so attachToParent true requires a non-null parent, or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout. It is cast only after the first four lookups succeed, so a
     * wrong root type surfaces as a ClassCastException at that point.
     */
    @NonNull
    public static CinemaProfileBinding bind(@NonNull View rootView) {
        Object[] objArr = {rootView};
        ChangeQuickRedirect changeQuickRedirect = CinemaProfileBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, (Object) null, changeQuickRedirect, 9818199)) {
            return (CinemaProfileBinding) PatchProxy.accessDispatch(objArr, (Object) null, changeQuickRedirect, 9818199);
        }
        // id starts at the first lookup's id, and each else branch replaces it with the id of the
        // view that came back null. For example, if the divider is missing, id becomes R.id.cbe,
        // and the compete, overview, potential, options and preference views are never looked up.
        int id = R.id.aif;
        ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.aif);
        if (layout != null) {
            int contentFrameId = R.id.aij;
            FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.aij);
            if (contentFrame != null) {
                int titleBarId = R.id.b6p;
                View titleBarView = ViewBindings.findChildViewById(rootView, R.id.b6p);
                if (titleBarView != null) {
                    // The included title bar is wrapped in its own binding as soon as its view is
                    // found, before the refresh layout is checked.
                    ShadowLottieBinding titleBar = ShadowLottieBinding.bind(titleBarView);
                    int refreshLayoutId = R.id.b7b;
                    PtrDrarevelFrameLayout refreshLayout = (PtrDrarevelFrameLayout) ViewBindings.findChildViewById(rootView, R.id.b7b);
                    if (refreshLayout != null) {
                        FrameLayout rootLayout = (FrameLayout) rootView;
                        int scrollViewId = R.id.bek;
                        NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.bek);
                        if (scrollView != null) {
                            int dividerId = R.id.cbe;
                            View divider = ViewBindings.findChildViewById(rootView, R.id.cbe);
                            if (divider != null) {
                                int competeCinemaViewId = R.id.cbk;
                                ChangeCompeteCinemaView competeCinemaView = (ChangeCompeteCinemaView) ViewBindings.findChildViewById(rootView, R.id.cbk);
                                if (competeCinemaView != null) {
                                    int overViewId = R.id.cbl;
                                    CustomerOverView overView = (CustomerOverView) ViewBindings.findChildViewById(rootView, R.id.cbl);
                                    if (overView != null) {
                                        int potentialViewId = R.id.cbm;
                                        CustomerPotentialView potentialView = (CustomerPotentialView) ViewBindings.findChildViewById(rootView, R.id.cbm);
                                        if (potentialView != null) {
                                            int potentialOptionsViewId = R.id.cbn;
                                            CustomerPotentialOptionsView potentialOptionsView = (CustomerPotentialOptionsView) ViewBindings.findChildViewById(rootView, R.id.cbn);
                                            if (potentialOptionsView != null) {
                                                int preferenceViewId = R.id.cbo;
                                                CustomerPreferenceView preferenceView = (CustomerPreferenceView) ViewBindings.findChildViewById(rootView, R.id.cbo);
                                                if (preferenceView != null) {
                                                    // rootLayout is passed twice, filling both the
                                                    // rootLayout and the frameLayout parameters of the
                                                    // constructor.
                                                    return new CinemaProfileBinding(rootLayout, layout, contentFrame, titleBar, refreshLayout, rootLayout, scrollView, divider, competeCinemaView, overView, potentialView, potentialOptionsView, preferenceView);
                                                }
                                                id = preferenceViewId;
                                            } else {
                                                id = potentialOptionsViewId;
                                            }
                                        } else {
                                            id = potentialViewId;
                                        }
                                    } else {
                                        id = overViewId;
                                    }
                                } else {
                                    id = competeCinemaViewId;
                                }
                            } else {
                                id = dividerId;
                            }
                        } else {
                            id = scrollViewId;
                        }
                    } else {
                        id = refreshLayoutId;
                    }
                } else {
                    id = titleBarId;
                }
            } else {
                id = contentFrameId;
            }
        }
        // Reached after any null lookup; the message carries the full resource name of the stored
        // id, not the raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Returns the FrameLayout stored by the constructor; after bind(), this is the view bind() was
     * given.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootLayout;
    }
}
