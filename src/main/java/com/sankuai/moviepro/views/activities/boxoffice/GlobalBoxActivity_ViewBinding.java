/*
 * Connects GlobalBoxActivity's five view fields to views looked up by id inside the given root
 * view, and disconnects them again. The constructor resolves each id with
 * Utils.findRequiredViewAsType, whose description string names the field in its error. unbind
 * nulls those same fields and may run only once.
 */
package com.sankuai.moviepro.views.activities.boxoffice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class GlobalBoxActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This is non-null from construction until unbind; null marks the bindings as cleared.
     */
    public GlobalBoxActivity target;

    public GlobalBoxActivity_ViewBinding(GlobalBoxActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 15227874)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 15227874);
            return;
        }
        this.target = target;
        // Each id here must match the @BindView id on the matching field in GlobalBoxActivity, or
        // lookup and click handling will disagree.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.b1b, "field 'viewPager'", ViewPager.class);
        target.pstBox = Utils.findRequiredViewAsType(source, R.id.b78, "field 'pstBox'", PagerSlidingTabStrip.class);
        target.homeBtn = Utils.findRequiredViewAsType(source, R.id.a8x, "field 'homeBtn'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.shareBtn = Utils.findRequiredViewAsType(source, R.id.b9, "field 'shareBtn'", ImageView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 16266692)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 16266692);
            return;
        }
        GlobalBoxActivity target = this.target;
        if (target == null) {
            // A second unbind finds target already null and fails here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are nulled, so any later unbind call throws.
        this.target = null;
        target.viewPager = null;
        target.pstBox = null;
        target.homeBtn = null;
        target.title = null;
        target.shareBtn = null;
    }
}
