/*
 * Wraps an already-inflated date list layout, looking up its child views by resource id and
 * holding them in public fields for callers. Only bind builds an instance from a view. It resolves
 * each required child in a fixed order, binds three nested include layouts through their own
 * binding classes, and passes everything to the constructor. There is no inflate method here, so
 * the caller must inflate the layout and pass its root. Every method first offers its call to
 * PatchProxy, which can take it over and return its own result.
 */
package com.sankuai.moviepro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;

public final class DateListBinding implements androidx.viewbinding.ViewBinding {

    /**
     * Static hook read by every PatchProxy.isSupport check in this class; one value is shared by
     * all instances rather than held per binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * bind passes the root view here as well, so contentLayout and rootView end up as the same
     * ConstraintLayout object.
     */
    @NonNull
    public ConstraintLayout contentLayout;
    @NonNull
    public ConstraintLayout headerLayout;
    @NonNull
    public ConstraintLayout rootView;
    /**
     * Nested binding for an included layout; its views are reached through that binding's own
     * fields, not through this class.
     */
    @NonNull
    public HeaderStatsBinding bottomBar;
    @NonNull
    public View divider;
    @NonNull
    public DateView dateView;
    @NonNull
    public FourItemGridBinding subHeader;
    @NonNull
    public TitleRecyclerBinding subFooter;

    @NonNull
    public ShadowLottieBinding subTitle;
    @NonNull
    public PtrDrarevelFrameLayout refreshLayout;

    @NonNull
    public RecyclerView recyclerView;

    /**
     * Only stores the given references; when PatchProxy takes the call, the method returns before
     * any field is assigned, leaving all of them null.
     */
    public DateListBinding(
        @NonNull final ConstraintLayout rootView,
        @NonNull final View divider,
        @NonNull final DateView dateView,
        @NonNull final ConstraintLayout headerLayout,
        @NonNull final FourItemGridBinding subHeader,
        @NonNull final TitleRecyclerBinding subFooter,
        @NonNull final ShadowLottieBinding subTitle,
        @NonNull final PtrDrarevelFrameLayout refreshLayout,
        @NonNull final RecyclerView recyclerView,
        @NonNull final ConstraintLayout contentLayout,
        @NonNull final HeaderStatsBinding bottomBar) {
        if (PatchProxy.isSupport(
            new Object[]{rootView, divider, dateView, headerLayout, subHeader, subFooter, subTitle, refreshLayout, recyclerView, contentLayout, bottomBar},
            this,
            changeQuickRedirect,
            16355158)) {
            PatchProxy.accessDispatch(
                new Object[]{rootView, divider, dateView, headerLayout, subHeader, subFooter, subTitle, refreshLayout, recyclerView, contentLayout, bottomBar},
                this,
                changeQuickRedirect,
                16355158);
            return;
        }
        this.rootView = rootView;
        this.divider = divider;
        this.dateView = dateView;
        this.headerLayout = headerLayout;
        this.subHeader = subHeader;
        this.subFooter = subFooter;
        this.subTitle = subTitle;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.bottomBar = bottomBar;
    }

    @NonNull
    public static DateListBinding bind(@NonNull final View rootView) {
        // When a patch takes the call, it builds and returns the binding itself and none of the
        // lookups below run.
        if (PatchProxy.isSupport(new Object[]{rootView}, null, changeQuickRedirect, 7948152)) {
            return (DateListBinding) PatchProxy.accessDispatch(
                new Object[]{rootView},
                null,
                changeQuickRedirect,
                7948152
            );
        }
        // id always holds the resource id of the lookup in progress, so when a lookup returns null
        // the throw at the end reports that exact view; for example, if the divider and date view
        // are found but the header layout is not, id is R.id.aht at the throw.
        int id = R.id.y9;
        // findChildViewById searches the views below rootView, not rootView itself, and returns
        // null if the id is absent; the generic result is cast to the declared local type, so a
        // view of another class fails with ClassCastException.
        final View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.y9);
        if (divider != null) {
            id = R.id.ahs;
            final DateView dateView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ahs);
            if (dateView != null) {
                id = R.id.aht;
                final ConstraintLayout headerLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.aht);
                if (headerLayout != null) {
                    id = R.id.ahx;
                    final View headerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ahx);
                    if (headerView != null) {
                        // The included layout is bound against its own root, so a child missing
                        // inside it makes FourItemGridBinding.bind throw before the remaining
                        // lookups here run.
                        final FourItemGridBinding subHeader = FourItemGridBinding.bind(headerView);
                        id = R.id.ai0;
                        final View subFooter1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ai0);
                        if (subFooter1 != null) {
                            final TitleRecyclerBinding subFooter = TitleRecyclerBinding.bind(subFooter1);
                            id = R.id.b6p;
                            final View subTitle1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.b6p);
                            if (subTitle1 != null) {
                                final ShadowLottieBinding subTitle = ShadowLottieBinding.bind(subTitle1);
                                id = R.id.b7a;
                                final PtrDrarevelFrameLayout refreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.b7a);
                                if (refreshLayout != null) {
                                    id = R.id.b9u;
                                    final RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.b9u);
                                    if (recyclerView != null) {
                                        // The root itself needs no id lookup; the cast throws
                                        // ClassCastException if the layout's top view is not a
                                        // ConstraintLayout.
                                        final ConstraintLayout contentLayout = (ConstraintLayout) rootView;
                                        id = R.id.bja;
                                        final View bottomBar1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.bja);
                                        if (bottomBar1 != null) {
                                            final HeaderStatsBinding bottomBar = HeaderStatsBinding.bind(bottomBar1);

                                            // Argument order must match the constructor's
                                            // parameter order, since several parameters share a
                                            // type and a swap would compile but store the wrong
                                            // views.
                                            return new DateListBinding(
                                                (ConstraintLayout) rootView,
                                                divider,
                                                dateView,
                                                headerLayout,
                                                subHeader,
                                                subFooter,
                                                subTitle,
                                                refreshLayout,
                                                recyclerView,
                                                contentLayout,
                                                bottomBar
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested checks above fails; getResourceName turns the saved
        // id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView
                                                                                    .getResources()
                                                                                    .getResourceName(id)));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
