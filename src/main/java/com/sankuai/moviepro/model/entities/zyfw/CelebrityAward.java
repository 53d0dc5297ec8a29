/*
 * Serializable record of one award or nomination entry, with its role, work, festival, session,
 * year, award type, a deletability flag and an audit state.
 */
package com.sankuai.moviepro.model.entities.zyfw;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.moviepro.model.ParseNodePath;

import java.io.Serializable;

/**
 * 明星数据(有奖)实体
 */
@ParseNodePath
public class CelebrityAward implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int id;
    public int type;//类型
    public String role;//角色
    public String work;//作品
    public String award;//奖项
    public String festival;//电影节
    public int sessionNum;// 届数
    public int awardType;// 奖项类型 ZFEnum.AwardType 1-提名 2-获奖
    public int year;//年份

    public boolean canDelete;// 是否可删除

    // 作品提交状态 0-未提交 1-审核中
    public int auditStatus;


    public CelebrityAward() {
        // PatchProxy checks the static changeQuickRedirect hook. If it dispatches this
        // constructor, the else branch is skipped, and type keeps the Java default, which is also
        // 0.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 4994570)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 4994570);
        } else {
            this.type = 0;
        }
    }

}
