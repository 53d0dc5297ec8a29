/*
 * Ad element for directly issued coupons: a display theme, a remaining count, the coupon list and
 * a link to the user's coupon list.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DirectAssignCouponAd extends BaseAdConfig {
    public Theme theme;
    /**
     * Remaining count as an int from the server; nothing here checks it against the size of
     * couponList.
     */
    public int leftCount;
    public List<AssignCouponShowInfo> couponList;
    public String myCouponListUrl;
    // 描述了 提示语状态条 消失时间,单位：毫秒
    public int delayOffTime;

    @Keep
    public static class Theme {
        //21位色值
        public String headMap;
        //底部提示文案的背景
        public int backColor;
    }
}
