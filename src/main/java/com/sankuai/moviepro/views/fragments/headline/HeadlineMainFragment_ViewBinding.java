/*
 * Binds HeadlineMainFragment's tab strip, pager, action images, dot text, info container and pop
 * text view, and routes clicks on one more view to the fragment's canleandarClick method. Unlike
 * the other bindings here it implements Unbinder directly, so neither the constructor nor unbind
 * calls a parent binding. The clickable view is kept in calendarView only so unbind can detach its
 * listener; unbind must follow the constructor and run once.
 */
package com.sankuai.moviepro.views.fragments.headline;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;
import com.sankuai.moviepro.views.block.headline.HeadLinePopTextView;

public class HeadlineMainFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public HeadlineMainFragment target;
    /**
     * The fragment has no field for this view, so the binding keeps it itself to remove the click
     * listener in unbind.
     */
    public View calendarView;

    public HeadlineMainFragment_ViewBinding(HeadlineMainFragment headlineMainFragment, View view) {
        Object[] objArr = {headlineMainFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12434025)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12434025);
            return;
        }
        this.target = headlineMainFragment;
        headlineMainFragment.mTabsIndicate = Utils.findRequiredViewAsType(view, R.id.bl6, "field 'mTabsIndicate'", PagerSlidingTabStrip.class);
        headlineMainFragment.mPager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'mPager'", ViewPager.class);
        headlineMainFragment.mActionBg = Utils.findRequiredViewAsType(view, R.id.ac2, "field 'mActionBg'", ImageView.class);
        headlineMainFragment.actionPublisher = Utils.findRequiredViewAsType(view, R.id.ac3, "field 'actionPublisher'", ImageView.class);
        headlineMainFragment.barDotText = Utils.findRequiredViewAsType(view, R.id.bza, "field 'barDotText'", TextView.class);
        headlineMainFragment.actionMyInfo = Utils.findRequiredViewAsType(view, R.id.a40, "field 'actionMyInfo'", FrameLayout.class);
        headlineMainFragment.popTextView = Utils.findRequiredViewAsType(view, R.id.a88, "field 'popTextView'", HeadLinePopTextView.class);
        // Looked up as a plain View because the click handler needs no particular type; it still
        // throws if the id is missing.
        View findRequiredView = Utils.findRequiredView(view, R.id.bqq, "method 'canleandarClick'");
        this.calendarView = findRequiredView;
        // The debouncing listener suppresses rapid repeat clicks, and doClick reaches the fragment
        // through the captured constructor argument rather than target.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View view2) {
                headlineMainFragment.canleandarClick();
            }
        });
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15072429)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15072429);
            return;
        }
        HeadlineMainFragment headlineMainFragment = this.target;
        // Guards against a second unbind, which would otherwise null fields on a fragment that was
        // already released.
        if (headlineMainFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        headlineMainFragment.mTabsIndicate = null;
        headlineMainFragment.mPager = null;
        headlineMainFragment.mActionBg = null;
        headlineMainFragment.actionPublisher = null;
        headlineMainFragment.barDotText = null;
        headlineMainFragment.actionMyInfo = null;
        headlineMainFragment.popTextView = null;
        // Clearing the listener drops the view's reference to the anonymous class and, through it,
        // to the fragment; no super.unbind follows because there is no parent binding.
        this.calendarView.setOnClickListener(null);
        this.calendarView = null;
    }
}
