/*
 * An actor's recent movie: id, name and avatar, release date, box office as a long and as a value
 * with a unit, rank, duty text, status, show state and coming-soon texts.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
@Keep
public class RecentMovie {
    public long mbox;
    public int showst;
    public String mboxValueUnit;
    public String mboxValue;
    public String dutyMovie;
    public long pubDate;
    public int rank;
    public String name;
    public String comingTitleDesc;
    public String comingDesc;
    public int type;
    public String duty;
    public String avatar;
    public long id;
    public String desc;
    public String movieStatus;
    public String rt;

    public static ChangeQuickRedirect changeQuickRedirect;
}
