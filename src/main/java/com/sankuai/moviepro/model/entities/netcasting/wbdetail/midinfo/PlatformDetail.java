/*
 * Platform tab content: general tabs with this title's own heat, three per-platform PlatformHeat
 * blocks and play counts, plus TV tabs and a list of TvAttentionList graphs.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class PlatformDetail {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<TypeName> tabs;
    public MyHeat myHeat;
    public PlatformHeat iqiyiHeat;
    public PlatformHeat qqHeat;
    public PlatformHeat youkuHeat;
    public PlayCount playCount;

    public List<TypeName> tvTabs;
    public List<TvAttentionList> tvList;
}
