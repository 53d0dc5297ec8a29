/*
 * Flat data holder for one festival honor entry: award and nomination counts and session numbers
 * as ints, several text descriptions, and image and link strings. Its fields are public and set
 * directly.
 */
package com.sankuai.moviepro.model.entities.actordetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class ActorHonor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long id;
    public String festivalName;
    public String awardDesc;
    public int awardCount;
    public int nomCount;
    public String awardUrl;
    public int sessionNum;
    public int awardTotal;
    public String prizeDesc;
    public String award;
    public String prizeImg;
    public String boxUrl;
    public String boxDesc;
}
