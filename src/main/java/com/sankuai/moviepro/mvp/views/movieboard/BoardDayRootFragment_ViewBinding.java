/*
 * Binds a BoardDayRootFragment's tab strip and ViewPager fields to views looked up under a given
 * root view, and releases them again. The constructor records the fragment as target and fills
 * both fields. unbind clears them and may succeed only once per binding: after that, target is
 * null and a further call throws.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.PagerSlidingTabStrip;

public class BoardDayRootFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoardDayRootFragment target;

    public BoardDayRootFragment_ViewBinding(BoardDayRootFragment boardDayRootFragment, View view) {
        Object[] objArr = {boardDayRootFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support for this method key, the arguments go to accessDispatch
        // and the lookups below are skipped, so target and both fields stay unset.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 6234175)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 6234175);
            return;
        }
        this.target = boardDayRootFragment;
        // findRequiredViewAsType searches under view for the id and casts the result. The quoted
        // field name appears in the error raised if the view is missing or has another type.
        boardDayRootFragment.mTabsIndicate = Utils.findRequiredViewAsType(view, R.id.bl6, "field 'mTabsIndicate'", PagerSlidingTabStrip.class);
        boardDayRootFragment.mPager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'mPager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 3116422)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 3116422);
            return;
        }
        BoardDayRootFragment boardDayRootFragment = this.target;
        // A non-null target marks a live binding. Setting it to null first means a repeated unbind
        // reaches the IllegalStateException below.
        if (boardDayRootFragment != null) {
            this.target = null;
            boardDayRootFragment.mTabsIndicate = null;
            boardDayRootFragment.mPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
