/*
 * An integer type code paired with the EpisodeInfo values for that type; PerformanceForGraph holds
 * a list of these.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class EpisodeTrend {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<EpisodeInfo> episodeInfoList;

    public int type;
}
