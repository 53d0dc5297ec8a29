/*
 * Connects a MoviePolymerizeActivity to the views of its inflated layout. The constructor looks up
 * ten view ids in source and assigns each to a field of the target, and unbind later nulls the
 * same fields. Butterknife's Utils.findRequiredView and findRequiredViewAsType throw if an id is
 * missing, and the typed variant also fails on a wrong view type, so a layout lacking any of these
 * ids fails at binding time rather than later. The binding can be cleared once; a second unbind
 * throws IllegalStateException.
 */
package com.sankuai.moviepro.views.activities.movie;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;
import com.sankuai.moviepro.views.block.headline.HeadlineMovieHeader;

public class MoviePolymerizeActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity. unbind uses it and sets it to null, which marks the binding as cleared.
     */
    public MoviePolymerizeActivity target;

    public MoviePolymerizeActivity_ViewBinding(MoviePolymerizeActivity target, View source) {
        Object[] args = new Object[]{target, source};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When a patch is registered, the patch performs the binding instead of the lookups below.
        if (PatchProxy.isSupport(args, this, redirect, false, "a0451bf9a84ef14739b7d0e9848babda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a0451bf9a84ef14739b7d0e9848babda");
        } else {
            this.target = target;
            // The quoted string names the field in Butterknife's error message when the view is
            // missing or has the wrong type.
            target.headerBlock = Utils.findRequiredViewAsType(source, R.id.header, "field 'headerBlock'", HeadlineMovieHeader.class);
            target.mRoot = Utils.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mRoot'", PtrDrarevelFrameLayout.class);
            target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.polymerize_tabs, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
            target.stayOffsetHeader = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'stayOffsetHeader'", StayOffsetHeader.class);
            target.pager = Utils.findRequiredViewAsType(source, R.id.poly_pagers, "field 'pager'", ViewPager.class);
            target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
            // Found without a type check, because the field is a plain View.
            target.stateView = Utils.findRequiredView(source, R.id.statusView, "field 'stateView'");
            target.multLayout = Utils.findRequiredViewAsType(source, R.id.mult_layout, "field 'multLayout'", LinearLayout.class);
            target.singleParent = Utils.findRequiredViewAsType(source, R.id.single, "field 'singleParent'", LinearLayout.class);
            target.singleTab = Utils.findRequiredViewAsType(source, R.id.single_tab, "field 'singleTab'", TextView.class);
        }
    }

    @Override
    public void unbind() {
        MoviePolymerizeActivity target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target reference is cleared before its fields, so later calls hit the guard
            // above.
            this.target = null;
            target.headerBlock = null;
            target.mRoot = null;
            target.pagerSlidingTabStrip = null;
            target.stayOffsetHeader = null;
            target.pager = null;
            target.shareLayout = null;
            target.stateView = null;
            target.multLayout = null;
            target.singleParent = null;
            target.singleTab = null;
        }
    }
}
