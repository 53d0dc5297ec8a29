/*
 * Entry for one award or nomination tied to a work through workId, with festival, session, year,
 * award type and audit state.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 明星数据(有奖)实体
 */
public class CelebrityProAward {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String role;//角色
    public String work;//作品
    public String award;//奖项
    public String festival;//电影节
    public int workId;// 作品id
    public int sessionNum;// 届数
    public int awardType;//奖项类型 ZFEnum.AwardType 1-提名 2-获奖
    public int year;//年份
    public int auditStatus;// 作品提交状态 ZFEnum.AuditStatus


    public CelebrityProAward() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 13582461)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 13582461);
        } else {
            // auditStatus starts at 1, ZFEnum.AuditStatus.AUDIT, only on this branch. If
            // PatchProxy dispatches the constructor instead, this assignment is skipped and the
            // field keeps its Java default of 0.
            this.auditStatus = 1;
        }
    }
}
