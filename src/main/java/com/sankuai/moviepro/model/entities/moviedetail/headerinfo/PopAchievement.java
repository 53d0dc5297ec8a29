/*
 * Latest achievement data for popup display: titles, an int type code, rank, an icon link and an
 * int lionOn value.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class PopAchievement {
    public static ChangeQuickRedirect changeQuickRedirect;
    //气泡标题
    public String title;
    //副标题
    public String subTitle;
    //1为气泡 2为图标
    public int type;
    //时间轴排行
    public int rankNum;
    public String iconUrl;
    public int lionOn;
}
