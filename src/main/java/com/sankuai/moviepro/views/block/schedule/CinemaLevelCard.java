/*
 * Supplies the cinema-level schedule card by overriding ScheduleCard's icon, title, add-prompt and
 * level hooks with fixed values. Each override except getLevelEnum first asks Robust's PatchProxy
 * whether changeQuickRedirect holds a patch for that method's id. If it does, the dispatched
 * result is returned in place of the constant.
 */
package com.sankuai.moviepro.views.block.schedule;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class CinemaLevelCard extends ScheduleCard {
    /**
     * Static, so it is shared by every instance; each PatchProxy call in this class passes it
     * together with that method's own id.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CinemaLevelCard(Context context) {
        super(context);
        // The patch check runs only after super(context), so a patch can add to construction but
        // cannot skip the base-class setup.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 4431897)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 4431897);
        }
    }

    @Override
    public int getCardIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 10025367)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 10025367);
        }
        // Uses the same drawable as ProjectionLevelCard.
        return R.drawable.a1o;
    }

    @Override
    public String getNotEmptyCardTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9500822)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9500822);
        }
        return "影院监控";
    }

    @Override
    public String getEmptyCardTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1428650)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1428650);
        }
        // Reads "Cinema monitoring (suited to local distribution)"; the non-empty title drops the
        // parenthetical.
        return "影院监控（适合驻地发行）";
    }

    @Override
    public String getEmptyString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 9668842)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 9668842);
        }
        return "+ 添加影院";
    }

    @Override
    public int getLevelEnum() {
        // Level code 6, returned with no PatchProxy check, so a patch cannot redirect this value.
        return 6;
    }
}
