/*
 * Holds index figures for three sources, each a long value paired with a float change, plus a
 * trailer count, play count texts and a date text.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class MarketingData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long weixinIndex;
    public float weixinIndexChange;
    public long baiduIndex;
    public float baiduIndexChange;
    public long weiboIndex;
    public float weiboIndexChange;
    public int trailerNum;
    public String sumPlayCount;
    public String sumPlayCountUnit;
    public String showDate;
}
