/*
 * Binds a BoardMarketRootFragment's PagerSlidingTabStrip and ViewPager fields from a root view and
 * releases them on unbind. It uses the same two view ids as the other board fragments in this
 * package. The constructor stores target and assigns both fields, and unbind clears them. unbind
 * works once; a second call finds target null and throws IllegalStateException.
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

public class BoardMarketRootFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public BoardMarketRootFragment target;

    public BoardMarketRootFragment_ViewBinding(BoardMarketRootFragment boardMarketRootFragment, View view) {
        Object[] objArr = {boardMarketRootFragment, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy accepts this key, accessDispatch handles the call and the method returns
        // before target or any field is assigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 7499251)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 7499251);
            return;
        }
        this.target = boardMarketRootFragment;
        // Throws if either id is absent from view or resolves to a view of the wrong class, naming
        // the field in the message.
        boardMarketRootFragment.mTabsIndicate = Utils.findRequiredViewAsType(view, R.id.bl6, "field 'mTabsIndicate'", PagerSlidingTabStrip.class);
        boardMarketRootFragment.mPager = Utils.findRequiredViewAsType(view, R.id.b1b, "field 'mPager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 12877461)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 12877461);
            return;
        }
        BoardMarketRootFragment boardMarketRootFragment = this.target;
        // target doubles as the bound flag: it is cleared before the fields so a second unbind
        // cannot silently succeed.
        if (boardMarketRootFragment != null) {
            this.target = null;
            boardMarketRootFragment.mTabsIndicate = null;
            boardMarketRootFragment.mPager = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
