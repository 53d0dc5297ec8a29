/*
 * Binds the views of ScheduleCardDetailActivity: a RecyclerView, a RemoteImageView, a
 * StayOffsetHeader and fifteen TextViews, all found under the given root view and written into the
 * activity's fields. Unlike the schedule bindings that extend the page-list binding, this class
 * implements Unbinder directly, so no parent binding runs before or after it. The constructor sets
 * boundActivity and fills the eighteen fields. unbind clears them in the same order and drops the
 * activity, and it throws if called again. Both methods skip their own body when PatchProxy
 * reports a patch for them.
 */
package com.sankuai.moviepro.views.activities.schedule;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;
import com.sankuai.moviepro.common.views.RemoteImageView;
import com.sankuai.moviepro.pull.viewpager.StayOffsetHeader;

public class ScheduleCardDetailActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept only so unbind can reach the activity's fields; unbind clears it first.
     */
    public ScheduleCardDetailActivity boundActivity;

    public ScheduleCardDetailActivity_ViewBinding(ScheduleCardDetailActivity scheduleCardDetailActivity, View view) {
        Object[] objArr = {scheduleCardDetailActivity, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect handles this key, none of the eighteen fields is assigned and
        // boundActivity stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 13118695)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 13118695);
            return;
        }
        // Set before any lookup, so if a lookup below throws, the fields bound before it are
        // already set on the activity even though the constructor fails.
        this.boundActivity = scheduleCardDetailActivity;
        // Lookups run in order, and the first missing or mistyped id throws with the field named
        // in the message; fields after it stay unset.
        scheduleCardDetailActivity.mRecycleView = Utils.findRequiredViewAsType(view, R.id.bdg, "field 'mRecycleView'", RecyclerView.class);
        scheduleCardDetailActivity.ivImg = Utils.findRequiredViewAsType(view, R.id.aei, "field 'ivImg'", RemoteImageView.class);
        scheduleCardDetailActivity.tvMovie = Utils.findRequiredViewAsType(view, R.id.c19, "field 'tvMovie'", TextView.class);
        scheduleCardDetailActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.c6d, "field 'tvTime'", TextView.class);
        scheduleCardDetailActivity.tvWantCount = Utils.findRequiredViewAsType(view, R.id.c7v, "field 'tvWantCount'", TextView.class);
        scheduleCardDetailActivity.tvDays = Utils.findRequiredViewAsType(view, R.id.bxk, "field 'tvDays'", TextView.class);
        scheduleCardDetailActivity.tvScheduleCount = Utils.findRequiredViewAsType(view, R.id.c4f, "field 'tvScheduleCount'", TextView.class);
        scheduleCardDetailActivity.tvSchedulePercent = Utils.findRequiredViewAsType(view, R.id.c4g, "field 'tvSchedulePercent'", TextView.class);
        scheduleCardDetailActivity.tvScheduleBox = Utils.findRequiredViewAsType(view, R.id.c4d, "field 'tvScheduleBox'", TextView.class);
        scheduleCardDetailActivity.tvHeaderTitle = Utils.findRequiredViewAsType(view, R.id.bz8, "field 'tvHeaderTitle'", TextView.class);
        scheduleCardDetailActivity.tvName = Utils.findRequiredViewAsType(view, R.id.c1y, "field 'tvName'", TextView.class);
        // The header is bound as StayOffsetHeader, so the layout must supply that type or a
        // subclass under this id.
        scheduleCardDetailActivity.myStayHeader = Utils.findRequiredViewAsType(view, R.id.ax7, "field 'myStayHeader'", StayOffsetHeader.class);
        scheduleCardDetailActivity.tvShownum = Utils.findRequiredViewAsType(view, R.id.c5e, "field 'tvShownum'", TextView.class);
        scheduleCardDetailActivity.tvShowrate = Utils.findRequiredViewAsType(view, R.id.c5f, "field 'tvShowrate'", TextView.class);
        scheduleCardDetailActivity.tvBoxdesc = Utils.findRequiredViewAsType(view, R.id.bv1, "field 'tvBoxdesc'", TextView.class);
        scheduleCardDetailActivity.tvScheduleBoxUnit = Utils.findRequiredViewAsType(view, R.id.c4e, "field 'tvScheduleBoxUnit'", TextView.class);
        scheduleCardDetailActivity.tvWant = Utils.findRequiredViewAsType(view, R.id.c7u, "field 'tvWant'", TextView.class);
        scheduleCardDetailActivity.tvJu = Utils.findRequiredViewAsType(view, R.id.c01, "field 'tvJu'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, 14941207)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, 14941207);
            return;
        }
        ScheduleCardDetailActivity scheduleCardDetailActivity = this.boundActivity;
        // Null means unbind already ran or the constructor's body was skipped; either way the
        // method throws instead of clearing again.
        if (scheduleCardDetailActivity != null) {
            this.boundActivity = null;
            scheduleCardDetailActivity.mRecycleView = null;
            scheduleCardDetailActivity.ivImg = null;
            scheduleCardDetailActivity.tvMovie = null;
            scheduleCardDetailActivity.tvTime = null;
            scheduleCardDetailActivity.tvWantCount = null;
            scheduleCardDetailActivity.tvDays = null;
            scheduleCardDetailActivity.tvScheduleCount = null;
            scheduleCardDetailActivity.tvSchedulePercent = null;
            scheduleCardDetailActivity.tvScheduleBox = null;
            scheduleCardDetailActivity.tvHeaderTitle = null;
            scheduleCardDetailActivity.tvName = null;
            scheduleCardDetailActivity.myStayHeader = null;
            scheduleCardDetailActivity.tvShownum = null;
            scheduleCardDetailActivity.tvShowrate = null;
            scheduleCardDetailActivity.tvBoxdesc = null;
            scheduleCardDetailActivity.tvScheduleBoxUnit = null;
            scheduleCardDetailActivity.tvWant = null;
            // There is no super.unbind here because the class implements Unbinder directly rather
            // than extending another binding.
            scheduleCardDetailActivity.tvJu = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
