/*
 * Supplies the cinema-investment-level schedule card by overriding ScheduleCard's icon, title,
 * add-prompt and level hooks with constants. Each method except getLevelEnum checks PatchProxy
 * with changeQuickRedirect and its own id first. A matching patch's result replaces the constant.
 */
package com.sankuai.moviepro.views.block.schedule;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ProjectionLevelCard extends ScheduleCard {
    /**
     * Static hook shared by all instances; every patch check in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProjectionLevelCard(Context context) {
        super(context);
        // Runs after super(context), so a patch can only add to construction.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 2690109)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 2690109);
        }
    }

    @Override
    public int getCardIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15974394)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15974394);
        }
        // Same drawable as CinemaLevelCard.
        return R.drawable.a1o;
    }

    @Override
    public String getNotEmptyCardTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7305249)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7305249);
        }
        return "影投监控";
    }

    @Override
    public String getEmptyCardTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8450416)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8450416);
        }
        // Reads "Cinema investment monitoring (suited to key account managers)".
        return "影投监控（适合大客户经理）";
    }

    @Override
    public String getEmptyString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10383544)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10383544);
        }
        return "+ 添加影投";
    }

    @Override
    public int getLevelEnum() {
        // Level code 4, with no patch check, so it cannot be redirected.
        return 4;
    }
}
