/*
 * Supplies the province-level schedule card by overriding ScheduleCard's icon, title, add-prompt
 * and level hooks with fixed values. Each of these methods except getLevelEnum first asks
 * PatchProxy whether changeQuickRedirect covers its id. If it does, the method returns the
 * dispatched result instead of its constant.
 */
package com.sankuai.moviepro.views.block.schedule;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class ProvinceLevelCard extends ScheduleCard {
    /**
     * Static hook shared by all instances and passed to every PatchProxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProvinceLevelCard(Context context) {
        super(context);
        // Checked only after super(context), so the base setup always runs first.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 390804)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 390804);
        }
    }

    @Override
    public int getCardIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 5388588)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 5388588);
        }
        // Same drawable as CityLevelCard and NationalLevelCard.
        return R.drawable.a1p;
    }

    @Override
    public String getNotEmptyCardTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7932021)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7932021);
        }
        return "省份监控";
    }

    @Override
    public String getEmptyCardTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13280612)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13280612);
        }
        // Reads "Province monitoring (suited to regional managers)".
        return "省份监控（适合大区经理）";
    }

    @Override
    public String getEmptyString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 15160759)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 15160759);
        }
        return "+ 添加省份";
    }

    @Override
    public int getLevelEnum() {
        // Level code 1, returned without a patch check.
        return 1;
    }
}
