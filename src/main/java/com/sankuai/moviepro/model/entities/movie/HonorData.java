/*
 * Groups a movie's honor sections: milestone and history records (both MilestoneRecord), an award
 * record, and an update time.
 */
package com.sankuai.moviepro.model.entities.movie;

import com.meituan.robust.ChangeQuickRedirect;

public class HonorData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MilestoneRecord milestoneRecord; // 里程碑记录
    public MilestoneRecord historyRecord; // 历史记录
    public String updateTime;
    public AwardRecord awardRecord; // 奖项记录
}
