/*
 * Looks up eleven views by id in WbCastHeatRootParentFragment's root view and stores them in the
 * fragment's fields. They include a tab RecyclerView, a PagerSlidingTabStrip, a ViewPager, a
 * progress bar, a scrolling header, a pull-to-refresh frame, a FrameLayout, an ad LinearLayout and
 * three plain views. unbind first checks that the binding has not already been cleared, then nulls
 * exactly those eleven fields. The constructor and unbind must stay in step whenever a view is
 * added or removed.
 */
package com.sankuai.moviepro.views.fragments.netcasting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.pull.PtrDrarevelFrameLayout;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;

public class WbCastHeatRootParentFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public WbCastHeatRootParentFragment target;

    public WbCastHeatRootParentFragment_ViewBinding(WbCastHeatRootParentFragment wbCastHeatRootParentFragment, View view) {
        Object[] objArr = {wbCastHeatRootParentFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport accepts the call, accessDispatch runs instead and none of the
        // fields below are set, leaving target null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 10945544)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 10945544);
            return;
        }
        this.target = wbCastHeatRootParentFragment;
        // Each typed lookup throws IllegalStateException when the id is absent or the view is not
        // of the given class; the quoted text only names the field in that message.
        wbCastHeatRootParentFragment.topTabRecycleview = Utils.findRequiredViewAsType(view, R.id.brr, "field 'topTabRecycleview'", RecyclerView.class);
        wbCastHeatRootParentFragment.tabStrip = Utils.findRequiredViewAsType(view, R.id.bl6, "field 'tabStrip'", PagerSlidingTabStrip.class);
        wbCastHeatRootParentFragment.mPager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'mPager'", ViewPager.class);
        wbCastHeatRootParentFragment.mProgress = Utils.findRequiredViewAsType(view, R.id.cdp, "field 'mProgress'", ProgressBar.class);
        // statusLayout, bgView and adLineView use findRequiredView, so they are held as plain View
        // and any view class at those ids is accepted.
        wbCastHeatRootParentFragment.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
        wbCastHeatRootParentFragment.bgView = Utils.findRequiredView(view, R.id.i3, "field 'bgView'");
        // cds and cdq must be StayOffsetHeader and PtrDrarevelFrameLayout or their subclasses, or
        // the cast check throws.
        wbCastHeatRootParentFragment.scrollableLayout = Utils.findRequiredViewAsType(view, R.id.cds, "field 'scrollableLayout'", StayOffsetHeader.class);
        wbCastHeatRootParentFragment.wbPtrFrame = Utils.findRequiredViewAsType(view, R.id.cdq, "field 'wbPtrFrame'", PtrDrarevelFrameLayout.class);
        // The view at cdr must be a FrameLayout or a subclass, and the one at aky below must be a
        // LinearLayout, or the lookup throws.
        wbCastHeatRootParentFragment.wbRootFrame = Utils.findRequiredViewAsType(view, R.id.cdr, "field 'wbRootFrame'", FrameLayout.class);
        wbCastHeatRootParentFragment.adLineView = Utils.findRequiredView(view, R.id.cbb, "field 'adLineView'");
        wbCastHeatRootParentFragment.llAdview = Utils.findRequiredViewAsType(view, R.id.aky, "field 'llAdview'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2190025)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2190025);
            return;
        }
        WbCastHeatRootParentFragment wbCastHeatRootParentFragment = this.target;
        // Null here means unbind already ran or the constructor took the patch path, so the call
        // throws rather than clearing twice.
        if (wbCastHeatRootParentFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind fail at the check above.
        this.target = null;
        wbCastHeatRootParentFragment.topTabRecycleview = null;
        wbCastHeatRootParentFragment.tabStrip = null;
        wbCastHeatRootParentFragment.mPager = null;
        wbCastHeatRootParentFragment.mProgress = null;
        wbCastHeatRootParentFragment.statusLayout = null;
        wbCastHeatRootParentFragment.bgView = null;
        wbCastHeatRootParentFragment.scrollableLayout = null;
        wbCastHeatRootParentFragment.wbPtrFrame = null;
        wbCastHeatRootParentFragment.wbRootFrame = null;
        wbCastHeatRootParentFragment.adLineView = null;
        wbCastHeatRootParentFragment.llAdview = null;
    }
}
