/*
 * Empty base type that the Baidu, Weibo, Weixin and Wuliao marketing rows extend.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class ScheduleMarketing {
    public static ChangeQuickRedirect changeQuickRedirect;
}
