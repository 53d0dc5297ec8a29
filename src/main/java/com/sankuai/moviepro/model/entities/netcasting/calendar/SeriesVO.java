/*
 * Wraps one Series together with ready-made text describing its platforms and its summed play
 * count.
 */
package com.sankuai.moviepro.model.entities.netcasting.calendar;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class SeriesVO {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Series series;
    public String platformInfoDesc;
    public String currSumPlayCountDesc;
}
