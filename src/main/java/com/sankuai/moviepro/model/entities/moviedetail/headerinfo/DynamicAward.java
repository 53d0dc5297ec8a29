/*
 * Bundles achievement data: a popup highlight, three Award groups, war report animation items and
 * an array of int display type codes.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DynamicAward {
    public static ChangeQuickRedirect changeQuickRedirect;

    //最新成就 用于气泡显示
    public PopAchievement latestAchievement;
    //动态
    public Award dynamic;
    //奖项
    public Award award;
    //成就
    public Award achievement;
    //作战报告
    public List<WarReportAnim> warReport;
    //展示类型
    public int[] showTypes;

}
