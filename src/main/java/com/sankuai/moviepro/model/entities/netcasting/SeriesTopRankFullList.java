/*
 * Marked @ParseNodePath, it wraps the ranked SeriesDailyRank rows with an update-time description
 * and a hideWeiboCount flag.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class SeriesTopRankFullList {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<SeriesDailyRank> seriesDailyRankList;
    public String updateTimeDesc;
    public boolean hideWeiboCount;


}
