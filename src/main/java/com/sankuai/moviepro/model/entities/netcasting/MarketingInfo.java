/*
 * Groups marketing data for an online film. It holds an expectation achievement with a float score
 * and an int status, a list of RowList rows, a description and a jump URL.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class MarketingInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ExpectationPercent expectationPercent;
    public List<RowList> list;
    public String desc;
    public String jumpUrl;

    public static class ExpectationPercent {
        public static ChangeQuickRedirect changeQuickRedirect;
        //达成比分数
        public float percent;
        //达成状态
        public int status;
    }

}
