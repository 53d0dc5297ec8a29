/*
 * Word-of-mouth block for a series: its score and star count, scores from other platforms,
 * want-to-see number and unit, a Rank and a status code.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DrarevelPraise {
    public static ChangeQuickRedirect changeQuickRedirect;
    // 口碑模块
    public String drarevelScore;//10分制
    public float starNum; //  五颗星都是1，入参为0.5的是半颗星
    public List<OtherScores> otherScores;
    public String wishNumValue;
    public String wishNumUnit;
    public Rank rank;
    public int seriesPraiseStatus;//综艺口碑 5种状态
}
