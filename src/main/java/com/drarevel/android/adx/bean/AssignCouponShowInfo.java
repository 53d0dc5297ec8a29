/*
 * Display data for one coupon, deserialized as an element of DirectAssignCouponAd.couponList;
 * amounts arrive as strings in yuan, and several fields may be null.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

@Keep
public class AssignCouponShowInfo {
    public int productType;
    public String title;
    public String couponTheme;
    //单位元
    public String value;
    //单位元
    public String priceLimit;
    //x天后过期等,可能为null
    public String expire;
    //是否为补贴券,可能为0
    public int couponType;
    //可能为null
    public String prefixValue;
    public int batchId;
    public int activityId;
    //跳转到toUser列表的连接
    public String toUserUrl;
}
