/*
 * Six description strings for series-level index figures, kept as text with no behaviour.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class SeriesIndexData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String firstWeekBoxDesc;
    public String wishNumDesc;
    public String globalBoxDesc;
    public String firstDayBoxDesc;
    public String drarevelScoreDesc;
    public String inlandBoxDesc;
}
