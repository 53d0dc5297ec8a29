/*
 * Supplies the city-level schedule card by overriding ScheduleCard's icon, title, add-prompt and
 * level hooks with constants. Before returning its constant, each patched method asks PatchProxy
 * whether changeQuickRedirect covers that method's id. If it does, the patched result is returned
 * instead.
 */
package com.sankuai.moviepro.views.block.schedule;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.R;

public class CityLevelCard extends ScheduleCard {
    /**
     * Static hook shared by all instances and read by every PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public CityLevelCard(Context context) {
        super(context);
        // Runs after super(context), so a patch cannot replace the base constructor's work.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, 14066228)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, 14066228);
        }
    }

    @Override
    public int getCardIcon() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13097851)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13097851);
        }
        // Same drawable as NationalLevelCard and ProvinceLevelCard.
        return R.drawable.a1p;
    }

    @Override
    public String getNotEmptyCardTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 8640589)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 8640589);
        }
        return "城市监控";
    }

    @Override
    public String getEmptyCardTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 1880032)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 1880032);
        }
        // Reads "City monitoring (suited to city managers)".
        return "城市监控（适合城市经理）";
    }

    @Override
    public String getEmptyString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 3889714)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 3889714);
        }
        return "+ 添加城市";
    }

    @Override
    public int getLevelEnum() {
        // Level code 3; this override has no patch check.
        return 3;
    }
}
