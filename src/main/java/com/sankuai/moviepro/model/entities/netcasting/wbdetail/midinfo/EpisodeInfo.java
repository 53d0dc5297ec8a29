/*
 * One value in an episode trend: the numeric value with its formatted text and unit, and the
 * current episode both as a label and as a string.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;

public class EpisodeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String curEpisodeDesc;

    public String valueDesc;

    public String unitDesc;

    public float value;

    public String curEpisode;
}
