/*
 * Play-count block with title, link and tips, holding per-platform PlatformRank entries and
 * grouped PlatHotData lists.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PlatformPerformanceV2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;// "播放量"
    public String jumpUrl;
    public List<PlatformRank> platformRank;
    public List<PlatHotData> list;
    public String tips;
}
