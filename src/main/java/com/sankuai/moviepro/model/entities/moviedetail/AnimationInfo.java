/*
 * Timing and flags for a two-round animation, built with fixed starting values that callers then
 * change field by field.
 */
package com.sankuai.moviepro.model.entities.moviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AnimationInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AnimationInfo() {
        // When a loaded patch supports this constructor, the patch runs instead, and none of the
        // assignments below happen.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, 7242812)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, 7242812);
            return;
        }
        basicFirstRoundTime = 3450;
        rollFirstRoundTime = 1275;
        addUpTime = 0;
        secondRoundStartTime = 0;
        hotSearchRollCount = 0;
        // This is the only count that starts above zero.
        warReportRollCount = 1;
        needRefreshPraiseRealtime = false;
        jumpFirstAnimation = false;
    }

    //第一轮动画播放时长基础时间
    public long basicFirstRoundTime;

    // 第一轮动画各有效项滚动时长
    public long rollFirstRoundTime;

    // 第二轮动画总共播放时间
    public long addUpTime;

    // 二轮起始时间
    public long secondRoundStartTime;

    // 热点词滚动次数
    public int hotSearchRollCount;

    // 战报滚动次数
    public int warReportRollCount;

    // 第二轮顶/踩需实时刷新
    public boolean needRefreshPraiseRealtime;

    // 第一轮跳过
    public boolean jumpFirstAnimation;

}
