/*
 * Holds a list of daily heat ranking entries for series, plus a text describing the update time.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class AqiHeatResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SeriesHeatDailyRankVO> list;
    public String updateTimeDesc;
}
