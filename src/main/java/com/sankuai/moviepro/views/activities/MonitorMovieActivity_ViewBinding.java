/*
 * Connects a MonitorMovieActivity's view fields to the views inside a given root view, and unbind
 * releases them. The constructor looks up nine required views by id: the tab strip and pager, the
 * cancel and search controls, the movie list container, the start action, the bottom bar, the
 * bottom sheet and the title. Each lookup is checked against the field's declared type. unbind
 * clears the binding's reference to the activity first and then nulls the same nine fields, so the
 * activity no longer holds those views. A second unbind finds no target and throws. When
 * PatchProxy reports a redirect, the constructor only dispatches the call, and no field is
 * assigned.
 */
package com.sankuai.moviepro.views.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.bottomsheet.BottomSheetLayout;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class MonitorMovieActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MonitorMovieActivity target;

    public MonitorMovieActivity_ViewBinding(MonitorMovieActivity target, View source) {
        // Binding happens only when no redirect is active; otherwise accessDispatch runs instead
        // and target stays null.
        if (!PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "5ab841d3a0041d053bd3a7f62b22889e", 4611686018427387904L)) {
            this.target = target;
            // Each lookup fails right away if the id is absent from the source view or the view
            // has another type, and the field name in the string appears in that message.
            target.mTabsIndicate = Utils.findRequiredViewAsType(source, R.id.tabs_indicate, "field 'mTabsIndicate'", PagerSlidingTabStrip.class);
            target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
            target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancelBtn'", TextView.class);
            target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search, "field 'searchBtn'", ImageView.class);
            target.moviesLayout = Utils.findRequiredViewAsType(source, R.id.movies_layout, "field 'moviesLayout'", FrameLayout.class);
            target.actionStart = Utils.findRequiredViewAsType(source, R.id.action_start, "field 'actionStart'", TextView.class);
            target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
            // BottomSheetLayout and PagerSlidingTabStrip are app views, so their ids must exist in
            // the layout that was inflated into the source view.
            target.bottomSheetLayout = Utils.findRequiredViewAsType(source, R.id.bottomSheet, "field 'bottomSheetLayout'", BottomSheetLayout.class);
            target.titleTxt = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTxt'", TextView.class);
            return;
        }
        PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "5ab841d3a0041d053bd3a7f62b22889e");
    }

    @Override
    public void unbind() {
        MonitorMovieActivity target = this.target;
        // Clearing the target before the fields means a repeated unbind call goes to the exception
        // below.
        if (target != null) {
            this.target = null;
            target.mTabsIndicate = null;
            target.mPager = null;
            target.cancelBtn = null;
            target.searchBtn = null;
            target.moviesLayout = null;
            target.actionStart = null;
            target.llBottom = null;
            target.bottomSheetLayout = null;
            target.titleTxt = null;
            return;
        }
        // Reached only when unbind runs on a binding that was already unbound, or whose
        // constructor took the redirect path.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
