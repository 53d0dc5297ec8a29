/*
 * Payload for a heat ranking screen: a title, an update note, tip text and a share title, the
 * column layout in ColumnConfig, the rows as RankList entries, and an OperatorPosition slot.
 */
package com.sankuai.moviepro.model.entities.markinglist;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class HeatRankList {
    public static ChangeQuickRedirect changeQuickRedirect;
    //热度榜单标题
    public String rankTitle;
    //热度榜单描述
    public String updateInfo;
    //榜单列表定义
    public ColumnConfig columnConfig;
    //榜单列表描述
    public String tipInfo;
    //榜单列表
    public List<RankList> list;
    //分享标题
    public String shareTitle;
    //运营位
    public OperatorPosition operatorPosition;
}
