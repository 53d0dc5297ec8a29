/*
 * Ad element adding a frame order and a movie id to the base ad fields.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

/**
 * desc 单位运营需求，即将上映页面广告
 */

@Keep
public class UpCommingAd extends BaseAdConfig {
    //展示帧顺序，用于客户端控制多个广告顺序展示，没有此属性的默认都为0
    public int frame;
    public long movieId;
}
