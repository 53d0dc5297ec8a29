/*
 * Concrete load-more footer that gives the base class its layout resource and the three view ids
 * it toggles, plus a setter for the text shown in the empty state. Each getter first lets
 * PatchProxy supply a replacement value; otherwise it returns a fixed resource id.
 */
package com.sankuai.moviepro.adapter.loadmore;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class LoadMoreItem extends LoadMoreItemBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Overrides the base default text; the new text reaches the footer only the next time
     * setEmptyVisible runs, not immediately.
     */
    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    @Override
    public int getLoadMoreViewId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 1053337)) {
            // Patched results come back boxed, so they are unboxed to int here; the same pattern
            // repeats in the other getters.
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 1053337)).intValue();
        }
        return R.id.apt;
    }

    @Override
    public int getLoadFailedViewId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 12508267)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 12508267)).intValue();
        }
        return R.id.apu;
    }

    @Override
    public int getLoadEndViewId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 5931987)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 5931987)).intValue();
        }
        return R.id.apv;
    }

    @Override
    public int getLayoutRes() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, 3788848)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, redirect, 3788848)).intValue();
        }
        return R.layout.a16;
    }
}
