/*
 * Binds tvContent of MovieCompareFilterDayBlock by id and clears it in unbind; ButterKnife.bind in
 * the block's initView finds this class from the block's class name.
 */
package com.sankuai.moviepro.views.block.moviecompare.moviecomparefilter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class MovieCompareFilterDayBlock_ViewBinding<T extends MovieCompareFilterDayBlock> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    public MovieCompareFilterDayBlock_ViewBinding(T t, View view) {
        this.target = t;
        // Throws an IllegalStateException that names tvContent if the inflated layout has no
        // tv_content view of type TextView.
        t.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13197)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13197);
            return;
        }
        T t = this.target;
        // A second unbind finds target null and throws here instead of clearing again.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.tvContent = null;
        this.target = null;
    }
}
