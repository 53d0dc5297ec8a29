/*
 * Presale data for one movie on its first day. The figures come as ready-made description strings,
 * not numbers.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class FirstDayPreSale {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieId;
    public String movieName;
    public String releaseInfo;
    public String firstDayPreSaleShowDesc;
    public String firstDayPreSaleBoxDesc;
    public String preSaleBoxDesc;
}
