/*
 * Binds the root fragment's tab strip and pager from a view and clears them again on unbind. The
 * constructor looks up both ids and assigns them straight into the target's fields, and
 * ButterKnife fails if either view is missing or of the wrong type. unbind nulls both fields and
 * the target, and a second call throws.
 */
package com.sankuai.moviepro.views.fragments.movieboard;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class TvProgramsRootFragment_ViewBinding<T extends TvProgramsRootFragment> implements Unbinder {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Held only until unbind, which sets it to null.
     */
    protected T target;

    public TvProgramsRootFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mTabsIndicate = Utils.findRequiredViewAsType(source, R.id.tabs_indicate, "field 'mTabsIndicate'", PagerSlidingTabStrip.class);
        target.mPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 10180)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, patchRedirect, false, 10180);
            return;
        }
        T target = this.target;
        // A second unbind finds target null and throws, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabsIndicate = null;
        target.mPager = null;

        this.target = null;
    }
}
