/*
 * Fields every ad element type parsed by AdBean shares: a label flag, the click link and an
 * extension link, ad and material ids, one MaterialContent and the Monitor tracking URLs.
 * Subclasses add their per-type fields on top.
 */
package com.drarevel.android.adx.bean;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * desc 作为基类
 */

@Keep
public class BaseAdConfig implements Serializable{
    public int showAdLabel;
    public String link;
    //广告扩展字段
    public String extLink;
    public long adId;
    public long materialId;
    public MaterialContent content;
    public Monitor monitor;
}
