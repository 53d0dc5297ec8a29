package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * 钻石位和 频频位 合并的bean
 */
@Keep
public class DiamondCurdModel implements Serializable{

    //海外取此字段 true:显示新版本 false:显示老版本
    public boolean newStyle;

    //老版本钻石位广告
    public AdBean<CustomizeMaterialAdVO> oldTop;

    //老版本频频位广告
    public AdBean<CustomizeMaterialAdVO> oldBottom;

    //新版本钻石位广告
    public AdBean<CustomizeMaterialAdVO> newTop;

    //新版本频频位广告
    public AdBean<CustomizeMaterialAdVO> newBottom;
}
