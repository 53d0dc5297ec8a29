/*
 * Holds an award section: a title, a footer line of extra info, a headline count with its unit,
 * and the achievement entries listed under it.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.headline.award.AwardDetail;

import java.util.List;

public class AwardRecord {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;
    public String moreInfoDesc; // 底部透出更多信息描述
    public int awardNum;
    public String awardUnit;
    public List<AwardDetail.AchievementDetail> recordList;
}
