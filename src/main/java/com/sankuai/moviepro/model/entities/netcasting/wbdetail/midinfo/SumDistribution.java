/*
 * Summed play count for one platform: the total as an int and as text, its share as a rate string,
 * and a rank.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class SumDistribution {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String sumPlayCountDesc;
    public String rate;
    public String platformName;
    public int sumPlayCount;
    public int rank;
}
