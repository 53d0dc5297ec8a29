/*
 * ButterKnife binding for ShowRateFragment. The constructor looks up the four required views in
 * the inflated layout and writes them into the fragment's fields, and unbind sets those fields
 * back to null so the fragment stops holding the views.
 */
package com.sankuai.moviepro.views.fragments.movieshow;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class ShowRateFragment_ViewBinding<T extends ShowRateFragment> implements Unbinder {
    public static ChangeQuickRedirect patchRedirect;
    protected T target;

    public ShowRateFragment_ViewBinding(T target, View source) {
        this.target = target;

        // The findRequired helpers throw an IllegalStateException naming the field when an id is
        // absent, so a layout missing any of these ids fails at bind time.
        target.pagerSlidingTabStrip = Utils.findRequiredViewAsType(source, R.id.pst_movie, "field 'pagerSlidingTabStrip'", PagerSlidingTabStrip.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.backView = Utils.findRequiredView(source, R.id.iv_back, "field 'backView'");
        target.shareView = Utils.findRequiredView(source, R.id.iv_share, "field 'shareView'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 13009, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 13009, new Class[0], Void.TYPE);
            return;
        }
        T target = this.target;
        // A second unbind finds target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.pagerSlidingTabStrip = null;
        target.pager = null;
        target.backView = null;
        target.shareView = null;

        this.target = null;
    }
}
