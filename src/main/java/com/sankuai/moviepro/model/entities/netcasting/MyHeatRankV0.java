/*
 * Wraps one 我的榜单 response. It holds a server timestamp, which can be null as a Long, the date, a
 * war-report text, an operator slot, column titles and the MyHeatRank rows.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

/**
 * 我的榜单 实体类
 */
@ParseNodePath
public class MyHeatRankV0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Long serverTimestamp;
    public String date;
    //战报的文案信息
    public String warReportDesc;
    //上面那个坑位
    public NetMovieOperator operatorPosition;
    public List<ColumnTitle> columnTitleList;
    public List<MyHeatRank> list;

}
