/*
 * Binds CinemaDetailActivity's header, tab strip, pull-to-refresh frame, scrolling header, pager
 * and root layout, and wires one click handler. The constructor looks each view up by id under
 * source and stores it in the activity's field; the info_layout view is also kept in
 * infoLayoutView so unbind can remove its listener. The activity reference and infoLayoutView are
 * the binding's shared state: unbind needs both set, nulls the activity fields, then detaches the
 * listener. Calling unbind twice throws, because the first call clears activity.
 */
package com.sankuai.moviepro.views.activities.cinema;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;

public class CinemaDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CinemaDetailActivity activity;
    public View infoLayoutView;

    public CinemaDetailActivity_ViewBinding(final CinemaDetailActivity target, View source) {
        // If PatchProxy takes the call, accessDispatch runs and the early return skips all lookups
        // and the listener setup.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false,
                "9e4e85ddd110706aeebd25e0c06acf4a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false,
                    "9e4e85ddd110706aeebd25e0c06acf4a");
            return;
        }
        this.activity = target;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.cinema_title, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.cinema_content, "field 'tvContent'",
                TextView.class);
        target.infoPart = Utils.findRequiredViewAsType(source, R.id.info_part, "field 'infoPart'", RelativeLayout.class);
        View view;
        // The message names both headerLayout and infoClick because this one view fills the field
        // and gets the click handler; a missing info_layout id throws with that text.
        view = Utils.findRequiredView(source, R.id.info_layout, "field 'headerLayout' and method 'infoClick'");
        target.headerLayout = view;
        // Kept on the binding, not only on the activity, so unbind can still reach the view after
        // headerLayout is set to null.
        infoLayoutView = view;
        // The anonymous listener captures target, which is why the parameter is final; it holds
        // the activity until unbind removes the listener. The debouncing base filters rapid repeat
        // clicks before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clickedView) {
                // A patched doClick runs through accessDispatch and returns, so infoClick is not
                // called.
                if (PatchProxy.isSupport(new Object[]{clickedView}, this, changeQuickRedirect, false,
                        "2696b9b7537bb798d424921222af996d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{clickedView}, this, changeQuickRedirect, false,
                            "2696b9b7537bb798d424921222af996d");
                    return;
                }
                // Forwards the click to the activity; clickedView is not passed on.
                target.infoClick();
            }
        });
        // Each remaining lookup casts to its widget type; a missing id or wrong type stops binding
        // with an exception naming the field.
        target.realTab = Utils.findRequiredViewAsType(source, R.id.cinema_tabs, "field 'realTab'",
                PagerSlidingTabStrip.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.cinema_ptr_frame, "field 'mPtrFrame'",
                PtrDrarevelFrameLayout.class);
        target.headerScroller = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'headerScroller'",
                StayOffsetHeader.class);
        target.mContentPager = Utils.findRequiredViewAsType(source, R.id.cinema_pagers, "field 'mContentPager'",
                ViewPager.class);
        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_frame, "field 'mRootLayout'",
                FrameLayout.class);
    }

    @Override
    public void unbind() {
        CinemaDetailActivity target = activity;
        // Null here means the bindings were already cleared, so a repeat call fails before
        // touching any field.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        activity = null;
        target.tvName = null;
        target.tvContent = null;
        target.infoPart = null;
        target.headerLayout = null;
        target.realTab = null;
        target.mPtrFrame = null;
        target.headerScroller = null;
        target.mContentPager = null;
        target.mRootLayout = null;
        // Removing the listener drops the anonymous class's reference to the activity; it must
        // come before infoLayoutView is nulled, since that field is the only handle left to the
        // view.
        infoLayoutView.setOnClickListener(null);
        infoLayoutView = null;
    }
}
