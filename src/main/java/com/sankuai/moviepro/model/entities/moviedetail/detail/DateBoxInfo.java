/*
 * Data for the schedule charts: a list of movie box values, the reverse-decline points, the legend
 * for those points, and a flag for showing tabs.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class DateBoxInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<SimpleMovieBox> boxList;
    public List<ReverseDeclinePoint> reverseDeclinePoints;
    public LegendInfo pointTitleInfo;
    public boolean displayTab;
}
