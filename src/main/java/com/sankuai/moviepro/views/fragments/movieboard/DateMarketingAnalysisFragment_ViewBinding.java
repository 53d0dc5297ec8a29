/*
 * Binds fourteen views of the date marketing analysis fragment by id into its fields and nulls the
 * same fourteen in unbind. These include the pull-to-refresh frame, scroll and share containers, a
 * pinned section list, an empty-state component, the header and headline blocks, and an
 * auto-playing pager with its dot row. The class implements Unbinder directly, so no parent
 * binding is involved.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarevel.android.adx.AutoPlayViewPager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.pinned.PinnedSectionedRecyclerView;
import com.sankuai.moviepro.components.EmptyStatusComponent;
import com.sankuai.moviepro.pull.PtrFrame;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;

public class DateMarketingAnalysisFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public DateMarketingAnalysisFragment target;

    public DateMarketingAnalysisFragment_ViewBinding(DateMarketingAnalysisFragment dateMarketingAnalysisFragment, View view) {
        Object[] objArr = {dateMarketingAnalysisFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy.isSupport reports a replacement, accessDispatch runs instead and all
        // fourteen fields stay as they were.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 8110706)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 8110706);
            return;
        }
        this.target = dateMarketingAnalysisFragment;
        // Each lookup throws if its id is absent or the class does not match. The lookups run in
        // this order, so a failure partway leaves the earlier fields set and the later ones unset.
        dateMarketingAnalysisFragment.stayOffsetHeader = Utils.findRequiredViewAsType(view, R.id.bje, "field 'stayOffsetHeader'", StayOffsetHeader.class);
        // The header block is assigned here as a view. This binding wires none of the header
        // block's own children.
        dateMarketingAnalysisFragment.headerBlock = Utils.findRequiredViewAsType(view, R.id.a7p, "field 'headerBlock'", DateMarketingAnalysisHeaderBlock.class);
        dateMarketingAnalysisFragment.scrollView = Utils.findRequiredViewAsType(view, R.id.bet, "field 'scrollView'", ScrollView.class);
        dateMarketingAnalysisFragment.contentContainer = Utils.findRequiredViewAsType(view, R.id.sq, "field 'contentContainer'", LinearLayout.class);
        dateMarketingAnalysisFragment.shareContentContainer = Utils.findRequiredViewAsType(view, R.id.bgq, "field 'shareContentContainer'", LinearLayout.class);
        // Looked up only inside the view passed to this constructor, so sharing an id name with
        // other layouts does not matter here.
        dateMarketingAnalysisFragment.mPtrFrame = Utils.findRequiredViewAsType(view, R.id.ax6, "field 'mPtrFrame'", PtrFrame.class);
        dateMarketingAnalysisFragment.moviesLayout = Utils.findRequiredViewAsType(view, R.id.b4o, "field 'moviesLayout'", LinearLayout.class);
        dateMarketingAnalysisFragment.moviesPinnedRV = Utils.findRequiredViewAsType(view, R.id.b4p, "field 'moviesPinnedRV'", PinnedSectionedRecyclerView.class);
        dateMarketingAnalysisFragment.numTxt = Utils.findRequiredViewAsType(view, R.id.avw, "field 'numTxt'", TextView.class);
        dateMarketingAnalysisFragment.emptyStatusComponent = Utils.findRequiredViewAsType(view, R.id.a0s, "field 'emptyStatusComponent'", EmptyStatusComponent.class);
        dateMarketingAnalysisFragment.mHeadLineBlock = Utils.findRequiredViewAsType(view, R.id.a84, "field 'mHeadLineBlock'", DateMarketingHeadLineBlock.class);
        // This id must resolve to an AutoPlayViewPager, whatever the field's name suggests.
        dateMarketingAnalysisFragment.viewFlipper = Utils.findRequiredViewAsType(view, R.id.cd5, "field 'viewFlipper'", AutoPlayViewPager.class);
        dateMarketingAnalysisFragment.pagerDotsLayout = Utils.findRequiredViewAsType(view, R.id.ao2, "field 'pagerDotsLayout'", LinearLayout.class);
        dateMarketingAnalysisFragment.pagerRootLayout = Utils.findRequiredViewAsType(view, R.id.a4n, "field 'pagerRootLayout'", FrameLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 4362375)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 4362375);
            return;
        }
        DateMarketingAnalysisFragment dateMarketingAnalysisFragment = this.target;
        // Reached with null only when unbind was already called, and then it throws.
        if (dateMarketingAnalysisFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is nulled before the fields so that any further unbind call fails the check
        // above.
        this.target = null;
        dateMarketingAnalysisFragment.stayOffsetHeader = null;
        dateMarketingAnalysisFragment.headerBlock = null;
        dateMarketingAnalysisFragment.scrollView = null;
        dateMarketingAnalysisFragment.contentContainer = null;
        dateMarketingAnalysisFragment.shareContentContainer = null;
        dateMarketingAnalysisFragment.mPtrFrame = null;
        dateMarketingAnalysisFragment.moviesLayout = null;
        dateMarketingAnalysisFragment.moviesPinnedRV = null;
        dateMarketingAnalysisFragment.numTxt = null;
        dateMarketingAnalysisFragment.emptyStatusComponent = null;
        dateMarketingAnalysisFragment.mHeadLineBlock = null;
        dateMarketingAnalysisFragment.viewFlipper = null;
        dateMarketingAnalysisFragment.pagerDotsLayout = null;
        // Nothing else runs after this point. There is no parent and there are no listeners to
        // detach.
        dateMarketingAnalysisFragment.pagerRootLayout = null;
    }
}
