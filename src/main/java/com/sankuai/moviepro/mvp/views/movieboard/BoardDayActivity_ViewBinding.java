/*
 * Binds BoardDayActivity's three injected views from the source view after the base binding has
 * run, and clears them again on unbind. Because the findRequired variants are used, a layout that
 * lacks daylayout, year_line or layer_year_title fails at bind time rather than later.
 */
package com.sankuai.moviepro.mvp.views.movieboard;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.ptrbase.activity.PtrRcActivity_ViewBinding;
import com.sankuai.moviepro.views.custom_views.DayLayout;

public class BoardDayActivity_ViewBinding<T extends BoardDayActivity> extends PtrRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @UiThread
    public BoardDayActivity_ViewBinding(T target, View source) {
        super(target, source);
        // daylayout is also cast to DayLayout here, so a view of another type under that id fails
        // at this point.
        target.mDaylayout = Utils.findRequiredViewAsType(source, R.id.daylayout, "field 'mDaylayout'", DayLayout.class);
        target.mYearLine = Utils.findRequiredView(source, R.id.year_line, "field 'mYearLine'");
        target.layerTitle = Utils.findRequiredView(source, R.id.layer_year_title, "field 'layerTitle'");
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 12042, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 12042, new Class[0], Void.TYPE);
            return;
        }
        // The target is captured before super.unbind() runs, so the fields below can still be
        // cleared through this local reference.
        T target = (T) this.target;
        super.unbind();
        // Clearing the fields drops the activity's references to the bound views.
        target.mDaylayout = null;
        target.mYearLine = null;
        target.layerTitle = null;
    }
}
