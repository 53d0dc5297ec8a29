/*
 * One row of HeatRankList.list: current rank and rank change, poster image, title, sub-lines,
 * per-column Columns cells and a jump link.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RankList {
    public static ChangeQuickRedirect changeQuickRedirect;
    //排名变化
    public int riseRank;
    //实时排名
    public int currRank;
    //电影海报图
    public String imageUrl;
    //电影名称
    public String title;
    //电影描述
    public List<String> subIndexList;
    //列信息
    public List<Columns> columns;
    //跳转链接
    public String jumpUrl;
}
