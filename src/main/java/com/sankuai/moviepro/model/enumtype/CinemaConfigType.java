/*
 * Int constants 1 to 6, one per cinema-related view named in its comment. As static finals they
 * are inlined into callers, so changing a value requires callers to be rebuilt.
 */
package com.sankuai.moviepro.model.enumtype;

import com.meituan.robust.ChangeQuickRedirect;

public class CinemaConfigType {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CINEMA_ATTENTION = 1; // 关注影院榜
    public static final int CINEMA_RANK_LIST = 2; // 影院排行榜
    public static final int CINEMA_SHADOW = 3; // 影院影子排片
    public static final int CINEMA_YX = 4; // 院线汇总查询
    public static final int CINEMA_SHADOW_DETAIL = 5; // 影院影子排片详情
    public static final int CINEMA_CINEMA_FOLLOW = 6; // 影院数据跟投
}
