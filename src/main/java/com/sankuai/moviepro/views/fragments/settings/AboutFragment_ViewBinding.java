/*
 * Binds the about screen's views from a root view into fields of an AboutFragment and routes
 * clicks on four of them to its single onClick(View) method. The constructor looks up each view by
 * id, keeps the clickable ones in this object's View fields, and attaches debouncing listeners to
 * them. unbind() reverses this by nulling the fragment's fields and removing the listeners. Build
 * one binding per inflated layout and call unbind() at most once, since a second call throws.
 */
package com.sankuai.moviepro.views.fragments.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.components.MineItemComponent;

public class AboutFragment_ViewBinding implements Unbinder {
    /**
     * Static hook checked at the start of each method here; while it is null, both methods run
     * their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Target being bound; it becomes null once unbind() has run, and that is how a repeated unbind
     * is detected.
     */
    public AboutFragment fragment;
    /**
     * This field and the three below hold the clickable views only so unbind() can take their
     * listeners off again.
     */
    public View milCheckVersionView;
    public View tvFilingView;
    public View homeBtnView;
    public View secondClickableView;

    public AboutFragment_ViewBinding(final AboutFragment fragment, View source) {
        Object[] objArr = {fragment, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is installed and reports support for this constructor, the patch runs
        // instead and nothing below executes, so no field is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8963295)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8963295);
            return;
        }
        this.fragment = fragment;
        // findRequiredView throws if the id is missing and quotes the description string, so a
        // layout without this view fails here at bind time, not later with a null field.
        View check_version_layout = Utils.findRequiredView(source, R.id.at0, "field 'milCheckVersion' and method 'onClick'");
        fragment.milCheckVersion = Utils.castView(check_version_layout, R.id.at0, "field 'milCheckVersion'", MineItemComponent.class);
        View view = check_version_layout;
        this.milCheckVersionView = view;
        // Every listener here calls the same onClick, so the fragment must tell the sources apart
        // by the clicked view; the debouncing base class drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        fragment.mTxtVersionCode = Utils.findRequiredViewAsType(source, R.id.c94, "field 'mTxtVersionCode'", TextView.class);
        fragment.perLogo = Utils.findRequiredViewAsType(source, R.id.b3x, "field 'perLogo'", ImageView.class);
        fragment.flagTxt = Utils.findRequiredViewAsType(source, R.id.a50, "field 'flagTxt'", TextView.class);
        fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.byg, "field 'tvFiling' and method 'onClick'");
        fragment.tvFiling = Utils.castView(view2, R.id.byg, "field 'tvFiling'", TextView.class);
        this.tvFilingView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        // This view and the next get a click listener but no fragment field.
        View view3 = Utils.findRequiredView(source, R.id.a8x, "method 'onClick'");
        this.homeBtnView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.c0e, "method 'onClick'");
        this.secondClickableView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                fragment.onClick(clickedView);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14567381)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14567381);
            return;
        }
        AboutFragment fragment2 = this.fragment;
        if (fragment2 != null) {
            this.fragment = null;
            fragment2.milCheckVersion = null;
            fragment2.mTxtVersionCode = null;
            fragment2.perLogo = null;
            fragment2.flagTxt = null;
            fragment2.title = null;
            fragment2.tvFiling = null;
            // The listeners are anonymous classes that capture the fragment, so leaving them on
            // the views would keep the fragment reachable through its view tree.
            this.milCheckVersionView.setOnClickListener(null);
            this.milCheckVersionView = null;
            this.tvFilingView.setOnClickListener(null);
            this.tvFilingView = null;
            this.homeBtnView.setOnClickListener(null);
            this.homeBtnView = null;
            this.secondClickableView.setOnClickListener(null);
            this.secondClickableView = null;
            return;
        }
        // Reached when fragment is already null, for example on a second unbind().
        throw new IllegalStateException("Bindings already cleared.");
    }
}
