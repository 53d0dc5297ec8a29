/*
 * Holds one row of box figures for a cinema or yx entry, mostly as preformatted strings, with an
 * indexItemData map from key to text.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

public class CommonBoxModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String avgShowView;
    public String onlineViewRate;
    public String avgShowBox;
    public String onlineBoxInfo;
    public String cinemaName;
    public String yxName;
    public int shadowId;
    public String jumpUrl;
    public Map<String,String> indexItemData;
    public String date;
    public int cinemaId;
    public String avgViewBox;
    public String onlineBoxRate;
    /**
     * The only float figure; its NaN start keeps an absent amount distinct from 0, so test with
     * Float.isNaN.
     */
    public float box = Float.NaN;           // 影院当前排映的影片的当前日期所有票房先加
    public String boxInfo;                  // 兼容票房需求变更前的接口
    public String viewInfo;
    public String avgScreenBox;
    public String onlineViewInfo;
    public String avgSeatBox;
    public String showInfo;
    public String timeInfo;
    public String shadowName;
    public int yxId;
}
