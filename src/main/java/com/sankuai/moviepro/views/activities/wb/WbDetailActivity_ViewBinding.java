/*
 * Connects the views of the detail screen's layout to the activity's fields, and clears them again
 * later. The constructor looks up each required id under the given root view, casting to a
 * concrete class where the field needs one, and stores each result in the activity. unbind nulls
 * the same fields and drops the activity reference, and a second unbind throws. Both methods first
 * offer the call to PatchProxy; when it takes the call, nothing else in the body runs.
 */
package com.sankuai.moviepro.views.activities.wb;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.LockableNestedScrollView;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.block.detail.MovieDetailMarketEventBlock;
import com.sankuai.moviepro.views.block.moviedetail.BasicsInfoBlock;
import com.sankuai.moviepro.views.block.moviedetail.MaterialsBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCelebrityBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailCompanyBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailEmailBlock;
import com.sankuai.moviepro.views.block.moviedetail.MovieDetailStorylineBlock;
import com.sankuai.moviepro.views.block.wbdetail.WbBasicInfoBlock;
import com.sankuai.moviepro.views.block.wbdetail.WbMYHeatBlock;
import com.sankuai.moviepro.views.block.wbdetail.WbPlatformBlock;

public class WbDetailActivity_ViewBinding implements Unbinder {
    /**
     * Static hook shared by every instance and read by both methods. It is handed to PatchProxy,
     * which decides whether the method body runs at all.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the activity from construction until unbind. unbind sets it to null and then treats
     * that null as the sign of a repeated call.
     */
    public WbDetailActivity target;

    public WbDetailActivity_ViewBinding(WbDetailActivity wbDetailActivity, View view) {
        Object[] objArr = {wbDetailActivity, view};
        ChangeQuickRedirect changeQuickRedirect = WbDetailActivity_ViewBinding.changeQuickRedirect;
        // When PatchProxy.isSupport accepts the call, the dispatched handler replaces the whole
        // constructor. In that case target stays null and no field of the activity is filled.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 1909937)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 1909937);
            return;
        }
        // Set before any lookup. If a lookup below throws, the constructor fails with target set
        // and only the fields assigned up to that point filled.
        this.target = wbDetailActivity;
        // findRequiredView throws IllegalStateException, naming the quoted field, when the id is
        // absent under view. A layout missing any of these ids therefore fails here instead of
        // leaving a null field. statusLayout, rootView, mBottomContent and bottomGreyView only
        // need to exist as plain Views. The rest use findRequiredViewAsType, which also fails when
        // the view is not of the given class.
        wbDetailActivity.statusLayout = Utils.findRequiredView(view, R.id.bja, "field 'statusLayout'");
        wbDetailActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.bek, "field 'scrollView'", LockableNestedScrollView.class);
        wbDetailActivity.mBasicSummaryBlock = Utils.findRequiredViewAsType(view, R.id.a7o, "field 'mBasicSummaryBlock'", WbBasicInfoBlock.class);
        wbDetailActivity.basicInfoBlock = Utils.findRequiredViewAsType(view, R.id.hq, "field 'basicInfoBlock'", LinearLayout.class);
        // These four fields take block classes from the movie-detail package. The cast checks that
        // the views under these ids are of those classes or their subclasses.
        wbDetailActivity.wbDetailCelebrityBlock = Utils.findRequiredViewAsType(view, R.id.ig, "field 'wbDetailCelebrityBlock'", MovieDetailCelebrityBlock.class);
        wbDetailActivity.wbDetailCompanyBlock = Utils.findRequiredViewAsType(view, R.id.ih, "field 'wbDetailCompanyBlock'", MovieDetailCompanyBlock.class);
        wbDetailActivity.wbDetailStorylineBlock = Utils.findRequiredViewAsType(view, R.id.is, "field 'wbDetailStorylineBlock'", MovieDetailStorylineBlock.class);
        wbDetailActivity.wbDetailEmailBlock = Utils.findRequiredViewAsType(view, R.id.ij, "field 'wbDetailEmailBlock'", MovieDetailEmailBlock.class);
        // Three separate TabLayouts are bound under distinct ids: tabLayout, tabLayoutMiddle and
        // bottomTabLayout.
        wbDetailActivity.tabLayout = Utils.findRequiredViewAsType(view, R.id.bkt, "field 'tabLayout'", TabLayout.class);
        wbDetailActivity.tabLayoutMiddle = Utils.findRequiredViewAsType(view, R.id.bks, "field 'tabLayoutMiddle'", TabLayout.class);
        wbDetailActivity.wbMYHeatBlock = Utils.findRequiredViewAsType(view, R.id.ik, "field 'wbMYHeatBlock'", WbMYHeatBlock.class);
        wbDetailActivity.wbPlatformBlock = Utils.findRequiredViewAsType(view, R.id.ip, "field 'wbPlatformBlock'", WbPlatformBlock.class);
        wbDetailActivity.rootView = Utils.findRequiredView(view, R.id.bde, "field 'rootView'");
        wbDetailActivity.mMaterialsBlock = Utils.findRequiredViewAsType(view, R.id.il, "field 'mMaterialsBlock'", MaterialsBlock.class);
        wbDetailActivity.mMoreInfoBlock = Utils.findRequiredViewAsType(view, R.id.in, "field 'mMoreInfoBlock'", BasicsInfoBlock.class);
        wbDetailActivity.basicLayout = Utils.findRequiredViewAsType(view, R.id.hp, "field 'basicLayout'", LinearLayout.class);
        wbDetailActivity.emptyLayout = Utils.findRequiredViewAsType(view, R.id.a10, "field 'emptyLayout'", LinearLayout.class);
        wbDetailActivity.bottomLayout = Utils.findRequiredViewAsType(view, R.id.jj, "field 'bottomLayout'", LinearLayout.class);
        wbDetailActivity.llCcsShotLayout = Utils.findRequiredViewAsType(view, R.id.alk, "field 'llCcsShotLayout'", LinearLayout.class);
        wbDetailActivity.marketEventBlock = Utils.findRequiredViewAsType(view, R.id.are, "field 'marketEventBlock'", MovieDetailMarketEventBlock.class);
        wbDetailActivity.bottomTabLayout = Utils.findRequiredViewAsType(view, R.id.bkw, "field 'bottomTabLayout'", TabLayout.class);
        wbDetailActivity.mBottomContent = Utils.findRequiredView(view, R.id.bkx, "field 'mBottomContent'");
        wbDetailActivity.bottomGreyView = Utils.findRequiredView(view, R.id.jg, "field 'bottomGreyView'");
        // A second MovieDetailStorylineBlock under a different id from wbDetailStorylineBlock, so
        // the activity holds two independent storyline views.
        wbDetailActivity.storylineBlockForShortType = Utils.findRequiredViewAsType(view, R.id.it, "field 'storylineBlockForShortType'", MovieDetailStorylineBlock.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = WbDetailActivity_ViewBinding.changeQuickRedirect;
        // As in the constructor, a redirect here skips every step below, so target and all the
        // fields stay as they were.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, 12857497)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, 12857497);
            return;
        }
        WbDetailActivity wbDetailActivity = this.target;
        // A null target means unbind already ran, or PatchProxy took over the constructor so
        // target was never set. Either way this call throws instead of passing silently.
        if (wbDetailActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind on this binding reaches the check above
        // and throws.
        this.target = null;
        // Nulls the same 24 fields in the order they were bound. Activity code that reads any of
        // them after unbind gets null.
        wbDetailActivity.statusLayout = null;
        wbDetailActivity.scrollView = null;
        wbDetailActivity.mBasicSummaryBlock = null;
        wbDetailActivity.basicInfoBlock = null;
        wbDetailActivity.wbDetailCelebrityBlock = null;
        wbDetailActivity.wbDetailCompanyBlock = null;
        wbDetailActivity.wbDetailStorylineBlock = null;
        wbDetailActivity.wbDetailEmailBlock = null;
        wbDetailActivity.tabLayout = null;
        wbDetailActivity.tabLayoutMiddle = null;
        wbDetailActivity.wbMYHeatBlock = null;
        wbDetailActivity.wbPlatformBlock = null;
        wbDetailActivity.rootView = null;
        wbDetailActivity.mMaterialsBlock = null;
        wbDetailActivity.mMoreInfoBlock = null;
        wbDetailActivity.basicLayout = null;
        wbDetailActivity.emptyLayout = null;
        wbDetailActivity.bottomLayout = null;
        wbDetailActivity.llCcsShotLayout = null;
        wbDetailActivity.marketEventBlock = null;
        wbDetailActivity.bottomTabLayout = null;
        wbDetailActivity.mBottomContent = null;
        wbDetailActivity.bottomGreyView = null;
        wbDetailActivity.storylineBlockForShortType = null;
    }
}
