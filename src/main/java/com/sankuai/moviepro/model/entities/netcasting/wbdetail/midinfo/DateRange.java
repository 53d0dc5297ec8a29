/*
 * Carries four date strings: a selectable start and end, plus a default start and end.
 * EffectivePlay, MyHeat, PlatformHeat, PlayCount, TvAttentionList and TypeName all refer to it.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DateRange {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String startDate;

    public String endDate;

    public String defaultStartDate;

    public String defaultEndDate;

    public DateRange(String startDate, String endDate, String defaultStartDate, String defaultEndDate) {
        // If a patch is registered for this constructor, it receives all four arguments and the
        // assignments below are skipped.
        if (PatchProxy.isSupport(new Object[]{startDate, endDate, defaultStartDate, defaultEndDate}, this, changeQuickRedirect, 10501119)) {
            PatchProxy.accessDispatch(new Object[]{startDate, endDate, defaultStartDate, defaultEndDate}, this, changeQuickRedirect, 10501119);
            return;
        }
        // Values are stored as given and none is checked, so null or malformed dates pass straight
        // through.
        this.startDate = startDate;
        this.endDate = endDate;
        this.defaultStartDate = defaultStartDate;
        this.defaultEndDate = defaultEndDate;
    }
}
