/*
 * Describes an entry to a weekly report: id, texts, a jump URL, and a show flag that is false when
 * unset.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class CinemaWeekReportEntrance {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public String title;
    public String desc;
    public String rightText;
    public String jumpUrl;
    public boolean show;

    public int cityId; //周报满足条件的城市id
}
