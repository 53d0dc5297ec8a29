/*
 * Graph form of performance data: platform tabs, episode spans and per-type episode trends, plus
 * an update-count label and two integer codes, showFlag and performanceType, that this class only
 * stores.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class PerformanceForGraph {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<TypeName> platformList;
    public List<Episode> episodeList;
    public List<EpisodeTrend> episodeTrendList;
    public String updateEpisodeCount;

    public int showFlag;

    public int performanceType;
}
