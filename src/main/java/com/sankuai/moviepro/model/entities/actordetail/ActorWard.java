/*
 * Award summary for an actor: festival name and id, counts of sessions, awards and nominations,
 * box office and award descriptions with their links, a prize image and text, and an optional
 * HonorMoment.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import androidx.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
@Keep
public class ActorWard {
    public int sessionNum;
    public int awardTotal;
    public int awardCount;

    public String boxDesc;
    public String boxUrl;
    public String awardDesc;
    public int nomCount;
    public String awardUrl;
    public String festivalName;
    public long id;
    public HonorMoment honorMoment;

    public String award;
    public String prizeImg;
    public String prizeDesc;
    public static ChangeQuickRedirect changeQuickRedirect;

}
