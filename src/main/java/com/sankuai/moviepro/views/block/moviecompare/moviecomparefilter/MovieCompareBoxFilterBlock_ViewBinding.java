/*
 * Binds the four child views of MovieCompareBoxFilterBlock by id and clears them again;
 * ButterKnife.bind in the block's initView finds this class from the block's class name.
 */
package com.sankuai.moviepro.views.block.moviecompare.moviecomparefilter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.views.custom_views.TextWithArrow;

public class MovieCompareBoxFilterBlock_ViewBinding<T extends MovieCompareBoxFilterBlock> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected T target;

    /**
     * Each lookup throws an IllegalStateException that names the field if the inflated layout
     * lacks that id or the view has another type, so the layout ids and these lookups must stay in
     * step.
     */
    public MovieCompareBoxFilterBlock_ViewBinding(T t, View view) {
        this.target = t;
        t.txtLine = Utils.findRequiredViewAsType(view, R.id.layer_line, "field 'txtLine'", TextWithArrow.class);
        t.llDay = Utils.findRequiredViewAsType(view, R.id.layer_pos, "field 'llDay'", LinearLayout.class);
        t.tvStart = Utils.findRequiredViewAsType(view, R.id.tv_start, "field 'tvStart'", TextView.class);
        t.tvEnd = Utils.findRequiredViewAsType(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    }

    @Override
    public void unbind() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13203)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13203);
            return;
        }
        // A second unbind finds target null and throws instead of clearing twice.
        T t = this.target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.txtLine = null;
        t.llDay = null;
        t.tvStart = null;
        t.tvEnd = null;
        this.target = null;
    }
}
