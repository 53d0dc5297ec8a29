package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

/**
 * desc 图片广告 banner 和 开屏图
 */

@Keep
public class ImageAd extends BaseAdConfig {
    /**
     * A missing `frame` stays 0, so such ads share the default display order.
     */
    public String image;

    //展示帧顺序，用于客户端控制多个广告顺序展示，没有此属性的默认都为0
    public int frame;

    //主要用于图片广告加载过程中，显示广告名称的背景色
    public String adImgColor;
}
