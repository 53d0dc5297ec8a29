/*
 * Holds market-wide box-office text: the total, its description and unit, an update-time label and
 * a weekend flag.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class GlobalMarketBox {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String marketBoxOffice;
    public String marketDesc;
    public String marketUnitDesc;
    public String updateTimeDesc;
    public boolean weekEnd;
}
