/*
 * Links a SingleBarBlock's tvBarName, singleBarTextChart and tvPercent fields to views under a
 * root, and clears them on unbind. SingleBarBlock's init relies on these fields being set, since
 * it styles singleBarTextChart right after binding. unbind throws when target is already null.
 */
package com.sankuai.moviepro.views.block.moviecompare;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.customviews.chart.MovieSingleBarTextChart;

public class SingleBarBlock_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public SingleBarBlock target;

    public SingleBarBlock_ViewBinding(SingleBarBlock singleBarBlock, View view) {
        Object[] objArr = {singleBarBlock, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 2892823)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 2892823);
            return;
        }
        this.target = singleBarBlock;
        singleBarBlock.tvBarName = Utils.findRequiredViewAsType(view, R.id.he, "field 'tvBarName'", TextView.class);
        // This view must be a MovieSingleBarTextChart; any other type at this id makes
        // construction throw with the quoted field name.
        singleBarBlock.singleBarTextChart = Utils.findRequiredViewAsType(view, R.id.bhm, "field 'singleBarTextChart'", MovieSingleBarTextChart.class);
        singleBarBlock.tvPercent = Utils.findRequiredViewAsType(view, R.id.c2l, "field 'tvPercent'", TextView.class);
    }

    @Override
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14505757)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14505757);
            return;
        }
        SingleBarBlock singleBarBlock = this.target;
        if (singleBarBlock == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After unbind, SingleBarBlock.setData would dereference null fields, so it must not be
        // called on an unbound block.
        this.target = null;
        singleBarBlock.tvBarName = null;
        singleBarBlock.singleBarTextChart = null;
        singleBarBlock.tvPercent = null;
    }
}
