/*
 * One heat data point: a date-time label, an integer heat and its formatted text, a release-day
 * flag and a type code. EffectivePlay, MyHeat and HeatTrend each hold lists of these.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class Heat {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String dateTimeDesc;

    public int currHeat;

    public String currHeatDesc;

    public boolean releaseDay;

    public int type;

    public Heat(String dateTimeDesc, int currHeat, String currHeatDesc, int type) {
        // A registered patch takes over the constructor with the four arguments boxed, and the
        // assignments below are skipped.
        if (PatchProxy.isSupport(new Object[]{dateTimeDesc, new Integer(currHeat), currHeatDesc, new Integer(type)}, this, changeQuickRedirect, 1764724)) {
            PatchProxy.accessDispatch(new Object[]{dateTimeDesc, new Integer(currHeat), currHeatDesc, new Integer(type)}, this, changeQuickRedirect, 1764724);
            return;
        }
        // releaseDay is not a constructor argument, so it stays false unless it is set afterwards.
        this.dateTimeDesc = dateTimeDesc;


        this.currHeat = currHeat;

        this.currHeatDesc = currHeatDesc;

        this.type = type;
    }
}
