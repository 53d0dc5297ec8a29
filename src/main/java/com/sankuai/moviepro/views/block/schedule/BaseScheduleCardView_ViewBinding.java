/*
 * Connects BaseScheduleCardView's public view fields to the children of its inflated layout, and
 * clears them again. The constructor keeps the card as target and looks up each of the fourteen
 * ids, assigning the typed view to the matching field. unbind nulls those same fields and drops
 * target. The class follows ButterKnife's naming of one binding class per bound type, which
 * ButterKnife.bind in the card's initView relies on.
 */
package com.sankuai.moviepro.views.block.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class BaseScheduleCardView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    public BaseScheduleCardView target;

    public BaseScheduleCardView_ViewBinding(BaseScheduleCardView target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, 9403531)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, 9403531);
            return;
        }
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when an id is missing from source or
        // has another view type, so the layout and these ids must stay in step.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvManage = Utils.findRequiredViewAsType(source, R.id.c0q, "field 'tvManage'", TextView.class);
        target.tvZhiding = Utils.findRequiredViewAsType(source, R.id.c84, "field 'tvZhiding'", TextView.class);
        target.tvEmptyAdd = Utils.findRequiredViewAsType(source, R.id.bte, "field 'tvEmptyAdd'", TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.amo, "field 'llEmpty'", LinearLayout.class);
        target.tvTop = Utils.findRequiredViewAsType(source, R.id.c6x, "field 'tvTop'", TextView.class);
        target.tvMiddle = Utils.findRequiredViewAsType(source, R.id.c12, "field 'tvMiddle'", TextView.class);
        target.tvBottom = Utils.findRequiredViewAsType(source, R.id.bul, "field 'tvBottom'", TextView.class);
        target.pie = Utils.findRequiredViewAsType(source, R.id.cb1, "field 'pie'", ScheduleProgressView.class);
        target.tvSchedulePercent = Utils.findRequiredViewAsType(source, R.id.c4g, "field 'tvSchedulePercent'", TextView.class);
        target.tvBoxoffice = Utils.findRequiredViewAsType(source, R.id.bv2, "field 'tvBoxoffice'", TextView.class);
        target.llDetail=Utils.findRequiredViewAsType(source,R.id.ami,"field 'llDetail'",LinearLayout.class);
        target.llData=Utils.findRequiredViewAsType(source,R.id.amb,"field 'llData'",LinearLayout.class);
        target.tvUnit=Utils.findRequiredViewAsType(source,R.id.c7g,"field 'tvUnit'",TextView.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 222910)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 222910);
            return;
        }
        BaseScheduleCardView target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, any use of the views by the card throws a NullPointerException,
        // so unbind belongs after the card stops receiving data and taps.
        target.tvTitle = null;
        target.tvManage = null;
        target.tvZhiding = null;
        target.tvEmptyAdd = null;
        target.llEmpty = null;
        target.tvTop = null;
        target.tvMiddle = null;
        target.tvBottom = null;
        target.pie = null;
        target.tvSchedulePercent = null;
        target.tvBoxoffice = null;
        target.llDetail=null;
        target.llData=null;
        target.tvUnit=null;
    }
}
