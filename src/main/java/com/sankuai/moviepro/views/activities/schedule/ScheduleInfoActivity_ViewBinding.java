/*
 * Binds the card-detail binding's views, minus its RecyclerView, into ScheduleInfoActivity,
 * layered on the page-list parent binding. The parent constructor binds its views first, then this
 * constructor looks up a RemoteImageView, a StayOffsetHeader and fifteen TextViews by id and
 * stores them in the activity. unbind nulls those seventeen fields and the held activity, then
 * calls the parent's unbind, so cleanup runs child first and parent last, the reverse of binding.
 * Each binding unbinds once; a second call throws IllegalStateException.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;

public class ScheduleInfoActivity_ViewBinding extends PageRcActivity_ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ScheduleInfoActivity boundActivity;

    public ScheduleInfoActivity_ViewBinding(ScheduleInfoActivity scheduleInfoActivity, View view) {
        // Java requires this call first, which also means the parent binds its views even when the
        // patch check below returns early.
        super(scheduleInfoActivity, view);
        Object[] objArr = {scheduleInfoActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // On a patch hit, the parent's views are bound but none of this class's fields are, and
        // boundActivity remains null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 15124506)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 15124506);
            return;
        }
        this.boundActivity = scheduleInfoActivity;
        // Each lookup fails fast with an IllegalStateException naming the quoted field when its id
        // is absent or holds another view type.
        scheduleInfoActivity.ivImg = Utils.findRequiredViewAsType(view, R.id.aei, "field 'ivImg'", RemoteImageView.class);
        scheduleInfoActivity.tvMovie = Utils.findRequiredViewAsType(view, R.id.c19, "field 'tvMovie'", TextView.class);
        scheduleInfoActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.c6d, "field 'tvTime'", TextView.class);
        scheduleInfoActivity.tvWantCount = Utils.findRequiredViewAsType(view, R.id.c7v, "field 'tvWantCount'", TextView.class);
        scheduleInfoActivity.tvDays = Utils.findRequiredViewAsType(view, R.id.bxk, "field 'tvDays'", TextView.class);
        scheduleInfoActivity.tvScheduleCount = Utils.findRequiredViewAsType(view, R.id.c4f, "field 'tvScheduleCount'", TextView.class);
        scheduleInfoActivity.tvSchedulePercent = Utils.findRequiredViewAsType(view, R.id.c4g, "field 'tvSchedulePercent'", TextView.class);
        scheduleInfoActivity.tvScheduleBox = Utils.findRequiredViewAsType(view, R.id.c4d, "field 'tvScheduleBox'", TextView.class);
        scheduleInfoActivity.tvHeaderTitle = Utils.findRequiredViewAsType(view, R.id.bz8, "field 'tvHeaderTitle'", TextView.class);
        scheduleInfoActivity.tvName = Utils.findRequiredViewAsType(view, R.id.c1y, "field 'tvName'", TextView.class);
        // Expected as a StayOffsetHeader; a view of another type under this id fails the cast
        // check.
        scheduleInfoActivity.myStayHeader = Utils.findRequiredViewAsType(view, R.id.ax7, "field 'myStayHeader'", StayOffsetHeader.class);
        scheduleInfoActivity.tvShownum = Utils.findRequiredViewAsType(view, R.id.c5e, "field 'tvShownum'", TextView.class);
        scheduleInfoActivity.tvShowrate = Utils.findRequiredViewAsType(view, R.id.c5f, "field 'tvShowrate'", TextView.class);
        scheduleInfoActivity.tvBoxdesc = Utils.findRequiredViewAsType(view, R.id.bv1, "field 'tvBoxdesc'", TextView.class);
        scheduleInfoActivity.tvScheduleBoxUnit = Utils.findRequiredViewAsType(view, R.id.c4e, "field 'tvScheduleBoxUnit'", TextView.class);
        scheduleInfoActivity.tvWant = Utils.findRequiredViewAsType(view, R.id.c7u, "field 'tvWant'", TextView.class);
        scheduleInfoActivity.tvJu = Utils.findRequiredViewAsType(view, R.id.c01, "field 'tvJu'", TextView.class);
    }

    @Override // com.sankuai.moviepro.ptrbase.activity.PageRcActivity_ViewBinding, butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14640067)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14640067);
            return;
        }
        // Copied to a local because the field is nulled before the activity's views are cleared.
        ScheduleInfoActivity scheduleInfoActivity = this.boundActivity;
        if (scheduleInfoActivity != null) {
            this.boundActivity = null;
            scheduleInfoActivity.ivImg = null;
            scheduleInfoActivity.tvMovie = null;
            scheduleInfoActivity.tvTime = null;
            scheduleInfoActivity.tvWantCount = null;
            scheduleInfoActivity.tvDays = null;
            scheduleInfoActivity.tvScheduleCount = null;
            scheduleInfoActivity.tvSchedulePercent = null;
            scheduleInfoActivity.tvScheduleBox = null;
            scheduleInfoActivity.tvHeaderTitle = null;
            scheduleInfoActivity.tvName = null;
            scheduleInfoActivity.myStayHeader = null;
            scheduleInfoActivity.tvShownum = null;
            scheduleInfoActivity.tvShowrate = null;
            scheduleInfoActivity.tvBoxdesc = null;
            scheduleInfoActivity.tvScheduleBoxUnit = null;
            scheduleInfoActivity.tvWant = null;
            scheduleInfoActivity.tvJu = null;
            // Runs only after all seventeen fields are nulled, and only on the first unbind, since
            // the null check above throws before reaching it.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
