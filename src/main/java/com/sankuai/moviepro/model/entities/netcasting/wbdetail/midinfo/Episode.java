/*
 * Describes an episode span by its label and its start and end episode numbers;
 * PerformanceForGraph keeps a list of these.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class Episode {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String episodeDesc;

    public int startEpisode;

    public int endEpisode;
}
