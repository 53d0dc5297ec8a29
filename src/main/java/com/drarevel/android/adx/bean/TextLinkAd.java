/*
 * Ad element adding a slogan text and an image URL to the base ad fields.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

/**
 * desc 电影等待图广告
 */

@Keep
public class TextLinkAd extends BaseAdConfig {
    public String slogan;
    public String image;
}
