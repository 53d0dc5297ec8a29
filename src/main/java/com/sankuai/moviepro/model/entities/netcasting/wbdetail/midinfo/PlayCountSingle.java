/*
 * One platform's play count on a date: a label, an integer count, its formatted text and a type
 * code; PlayCountTrend lists these for each date.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PlayCountSingle {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String dateTimeDesc;
    public int playCount;
    public String playCountDesc;
    public int type;

    public PlayCountSingle(String dateTimeDesc, int playCount, String playCountDesc, int type) {
        // With a registered patch, the four boxed arguments go to it and the field assignments are
        // skipped.
        if (PatchProxy.isSupport(new Object[]{dateTimeDesc, new Integer(playCount), playCountDesc, new Integer(type)}, this, changeQuickRedirect, 8295678)) {
            PatchProxy.accessDispatch(new Object[]{dateTimeDesc, new Integer(playCount), playCountDesc, new Integer(type)}, this, changeQuickRedirect, 8295678);
            return;
        }
        // Fields are copied as passed; playCount is an int, so a count above Integer.MAX_VALUE
        // cannot be held here.
        this.dateTimeDesc = dateTimeDesc;
        this.playCount = playCount;
        this.playCountDesc = playCountDesc;
        this.type = type;
    }
}
