/*
 * Binds a LinearLayout-rooted layout holding a DateView, a plain View, two ConstraintLayouts, five
 * APTextViews, a MoviePieChart, a LinearLayout, an ImageView, a VerticalSingleTouchRecyclerView
 * and an included sub-layout wrapped as a SimpleTextPairBinding. inflate passes a null parent to
 * inflateAttach. inflateAttach inflates R.layout.ho, may add the result to a parent, and hands it
 * to bind. bind resolves fourteen children in a fixed order and throws on the first absent one, so
 * a returned binding never has a null field. Each method first lets PatchProxy handle the call
 * through the shared changeQuickRedirect.
 */
package com.sankuai.moviepro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.MoviePieChart;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.dateview.view.DateView;
import com.sankuai.moviepro.views.customviews.recycleview.mixrecyclerview.VerticalSingleTouchRecyclerView;
import com.sankuai.moviepro.views.customviews.textview.APTextView;

public final class PieChartLinearBinding implements ViewBinding {
    /**
     * Read by the constructor and by every static method. Each passes it to PatchProxy.isSupport
     * with its arguments and its own key, and returns early when that call returns true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public ImageView icon;

    @NonNull
    public ConstraintLayout footerLayout;

    /**
     * Typed only as View, so callers who need widget-specific methods must cast it themselves.
     */
    @NonNull
    public View divider;

    @NonNull
    public MoviePieChart pieChart;

    @NonNull
    public APTextView thirdText;

    @NonNull
    public APTextView firstText;

    @NonNull
    public DateView dateView;

    /**
     * This is the exact view that was passed to bind, cast to LinearLayout, and getRoot returns it
     * unchanged.
     */
    @NonNull
    public LinearLayout root;

    /**
     * Holds the binding built from the child under b0e, not that child view itself.
     */
    @NonNull
    public SimpleTextPairBinding includedBinding;

    @NonNull
    public ConstraintLayout headerLayout;

    @NonNull
    public APTextView fifthText;

    @NonNull
    public LinearLayout legendLayout;

    @NonNull
    public VerticalSingleTouchRecyclerView recyclerView;

    @NonNull
    public APTextView fourthText;

    @NonNull
    public APTextView secondText;

    /**
     * The parameters follow a different order from the field declarations. Several neighbours
     * share a type, such as the five APTextViews and the two ConstraintLayouts, so if this order
     * changes without the same change in bind, the code still compiles but the fields get swapped.
     */
    public PieChartLinearBinding(@NonNull LinearLayout root, @NonNull DateView dateView, @NonNull View divider, @NonNull APTextView firstText, @NonNull APTextView secondText, @NonNull ConstraintLayout headerLayout, @NonNull SimpleTextPairBinding includedBinding, @NonNull MoviePieChart pieChart, @NonNull LinearLayout legendLayout, @NonNull ImageView icon, @NonNull APTextView thirdText, @NonNull APTextView fourthText, @NonNull VerticalSingleTouchRecyclerView recyclerView, @NonNull ConstraintLayout footerLayout, @NonNull APTextView fifthText) {
        Object[] params = {root, dateView, divider, firstText, secondText, headerLayout, includedBinding, pieChart, legendLayout, icon, thirdText, fourthText, recyclerView, footerLayout, fifthText};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a redirect applies, the dispatcher handles construction and the fields are not
        // assigned here.
        if (PatchProxy.isSupport(params, this, redirect, 13339925)) {
            PatchProxy.accessDispatch(params, this, redirect, 13339925);
            return;
        }
        this.root = root;
        this.dateView = dateView;
        this.divider = divider;
        this.firstText = firstText;
        this.secondText = secondText;
        this.headerLayout = headerLayout;
        this.includedBinding = includedBinding;
        this.pieChart = pieChart;
        this.legendLayout = legendLayout;
        this.icon = icon;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.fifthText = fifthText;
    }

    @NonNull
    public static PieChartLinearBinding inflate(@NonNull LayoutInflater layoutInflater) {
        Object[] params = {layoutInflater};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 2606087)) {
            return (PieChartLinearBinding) PatchProxy.accessDispatch(params, null, redirect, 2606087);
        }
        // With no parent, the inflater has nothing to build layout params from, so the root's
        // layout attributes only take effect once it is added to a container.
        return inflateAttach(layoutInflater, null, false);
    }

    @NonNull
    public static PieChartLinearBinding inflateAttach(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        Object[] params = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 8796722)) {
            return (PieChartLinearBinding) PatchProxy.accessDispatch(params, null, redirect, 8796722);
        }
        // Inflated unattached so the layout root is what gets bound. With attachToParent true, viewGroup must
        // not be null, and the view is added before bind runs.
        View inflatedView = layoutInflater.inflate(R.layout.ho, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflatedView);
        }
        // bind runs on the new root whether or not it was attached. A bind failure therefore
        // leaves an attached view in the parent.
        return bind(inflatedView);
    }

    @NonNull
    public static PieChartLinearBinding bind(@NonNull View view) {
        String resourceName;
        Object[] params = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(params, null, redirect, 3462804)) {
            return (PieChartLinearBinding) PatchProxy.accessDispatch(params, null, redirect, 3462804);
        }
        // id tracks the ID about to be looked up. For example, if everything through bbg is found
        // but bbh is not, the message names bbh and bdq onward are never checked.
        int id = R.id.vb;
        // Each cast assumes the layout declares that ID on the matching widget type. A type
        // mismatch throws ClassCastException instead of the missing-view exception below.
        DateView dateView = (DateView) ViewBindings.findChildViewById(view, R.id.vb);
        if (dateView != null) {
            id = R.id.y8;
            View divider = ViewBindings.findChildViewById(view, R.id.y8);
            if (divider != null) {
                id = R.id.aje;
                APTextView firstText = (APTextView) ViewBindings.findChildViewById(view, R.id.aje);
                if (firstText != null) {
                    id = R.id.ajf;
                    APTextView secondText = (APTextView) ViewBindings.findChildViewById(view, R.id.ajf);
                    if (secondText != null) {
                        id = R.id.akp;
                        ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.akp);
                        if (headerLayout != null) {
                            id = R.id.b0e;
                            View includedView = ViewBindings.findChildViewById(view, R.id.b0e);
                            if (includedView != null) {
                                // The sub-layout is bound as soon as its root is found, before
                                // pieChart and the later IDs are checked. Its own lookups
                                // therefore run even if a later child turns out to be missing.
                                SimpleTextPairBinding includedBinding = SimpleTextPairBinding.bind(includedView);
                                id = R.id.b4k;
                                MoviePieChart pieChart = (MoviePieChart) ViewBindings.findChildViewById(view, R.id.b4k);
                                if (pieChart != null) {
                                    id = R.id.b4l;
                                    LinearLayout legendLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.b4l);
                                    if (legendLayout != null) {
                                        id = R.id.bb3;
                                        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, R.id.bb3);
                                        if (icon != null) {
                                            id = R.id.bbg;
                                            APTextView thirdText = (APTextView) ViewBindings.findChildViewById(view, R.id.bbg);
                                            if (thirdText != null) {
                                                id = R.id.bbh;
                                                APTextView fourthText = (APTextView) ViewBindings.findChildViewById(view, R.id.bbh);
                                                if (fourthText != null) {
                                                    id = R.id.bdq;
                                                    VerticalSingleTouchRecyclerView recyclerView = (VerticalSingleTouchRecyclerView) ViewBindings.findChildViewById(view, R.id.bdq);
                                                    if (recyclerView != null) {
                                                        id = R.id.bpz;
                                                        ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bpz);
                                                        if (footerLayout != null) {
                                                            id = R.id.c73;
                                                            APTextView fifthText = (APTextView) ViewBindings.findChildViewById(view, R.id.c73);
                                                            if (fifthText != null) {
                                                                // The bound view is cast to LinearLayout only here,
                                                                // after all fourteen children are found. A root of
                                                                // another type fails at this point and not earlier.
                                                                return new PieChartLinearBinding((LinearLayout) view, dateView, divider, firstText, secondText, headerLayout, includedBinding, pieChart, legendLayout, icon, thirdText, fourthText, recyclerView, footerLayout, fifthText);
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
        // Reached from any failed check in the chain above. getResourceName converts the last ID
        // assigned to id into its full resource name for the message.
        resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that bind received, not a copy.
        return this.root;
    }
}
