/*
 * Binds the tab strip and the pager of WebCastsRootFragment from a source view and clears them on
 * unbind. Lookups fail for a missing or wrongly typed view.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class WebCastsRootFragment_ViewBinding<T extends WebCastsRootFragment> implements Unbinder {
    /**
     * When this is set and PatchProxy.isSupport accepts the call, unbind goes through PatchProxy
     * and the clearing below is skipped.
     */
    public static ChangeQuickRedirect redirectPatch;
  protected T target;

  public WebCastsRootFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabsIndicate = Utils.findRequiredViewAsType(source, R.id.tabs_indicate, "field 'mTabsIndicate'", PagerSlidingTabStrip.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    if (redirectPatch != null && PatchProxy.isSupport(new Object[0], this, redirectPatch, false, 10337)) {
    	PatchProxy.accessDispatchVoid(new Object[0], this, redirectPatch, false, 10337);
    	return;
    }
    T target = this.target;
    // A null target means unbind already ran once, so a repeated call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    

    target.mTabsIndicate = null;
    target.mPager = null;

    // Clearing target last is what arms the null check above against a second unbind.
    this.target = null;
  }
}
