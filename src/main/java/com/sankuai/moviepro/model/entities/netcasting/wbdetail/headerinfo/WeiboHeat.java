/*
 * Holds heat figures: a whole and a fractional index, plus topic, forward and yesterday counts
 * kept as strings beside their unit strings.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo;

import com.meituan.robust.ChangeQuickRedirect;

public class WeiboHeat {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long index;
    public double indexFloat;
    public String topicCount;
    public String topicUnit;
    public String forwardNum;
    public String yesterdayCount;
    public String yesterdayUnit;
}
