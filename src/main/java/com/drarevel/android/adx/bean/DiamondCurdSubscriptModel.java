/*
 * Subscription badge data attached to a CustomizeMaterialAdVO: a count, flags for showing the
 * badge and playing its animation, and two alternative tag titles.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DiamondCurdSubscriptModel implements Serializable{
    //订阅数
    public int times;
    //是否订阅
    public boolean isShowSubscript;
    //是否播放订阅动画
    public boolean isPlaySubscriptAn;
    //可售时是否订阅
    public String tagTitleA;
    //不可售时是否订阅
    public String tagTitleB;
}
