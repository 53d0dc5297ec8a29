/*
 * Wraps one program ranking response with a timestamp, column titles and NetMovieInfo rows. It
 * also holds a mid-section value and unit, an operator slot, empty-state and tip texts, and rankId
 * for the ranking the server answered with.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

/**
 * 节目内部排行包括：（新增）总排行，播放量来源排行
 */
@ParseNodePath
public class NetMovieData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Long timestamp;
    public List<ColumnTitle> columnTitleList;
    public List<NetMovieInfo> infoAndBoxList;
    public String midpartValue;
    public String midpartUnit;
    public NetMovieOperator operatorPosition;
    public String emptyDesc;
    public String tipInfo;
    //返回的榜单排行值
    public int rankId;
}
