/*
 * Flat view model for one home banner entry: texts, colors, image and icon URLs and a link, plus
 * the related CustomizeMaterialAdVO in adVO.
 */
package com.drarevel.android.adx.homebanner;

import androidx.annotation.Keep;

import com.drarevel.android.adx.bean.CustomizeMaterialAdVO;

@Keep
public class HomeBannerItem {
    public String mainTitle;
    public String backgroundColor;
    public String image;
    public String icon;
    public String link;
    public String subTitle;
    public String borderColor;
    public CustomizeMaterialAdVO adVO;
}
