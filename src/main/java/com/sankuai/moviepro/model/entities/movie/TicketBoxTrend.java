/*
 * One point of a box-office trend: a date, a box figure, viewer count, average price and show
 * count, plus a sort number.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class TicketBoxTrend {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int box;
    public String date;
    public String viewerNum;
    public String avgPrice;
    public String showNum;
    public int sortNo;

    public TicketBoxTrend() {
        if (PatchProxy.isSupport(new Object[0], this, TicketBoxTrend.changeQuickRedirect, 10437933)) {
            PatchProxy.accessDispatch(new Object[0], this, TicketBoxTrend.changeQuickRedirect, 10437933);
            return;
        }

        // The three count strings start as "0" rather than null, so they read as zero until they
        // are set.
        showNum = "0";
        viewerNum = "0";
        avgPrice = "0";
    }
}
