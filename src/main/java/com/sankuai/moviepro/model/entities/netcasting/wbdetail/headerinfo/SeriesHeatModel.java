/*
 * Heat module for a series: a summary HeatItemInfo, a list of further items, an image, a hot link
 * and a boolean flag.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class SeriesHeatModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String moduleName;
    public HeatItemInfo summary;
    public List<HeatItemInfo> dataItems;
    public String image;
    public String hotJumpUrl;
    public boolean flag;


    /**
     * Static nested, so an item can be built without an enclosing SeriesHeatModel instance; each
     * carries display strings, a float mainDataNum beside mainData, and an int key.
     */
    public static class HeatItemInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String mainTitle;
        public String mainData;
        public String unit;
        public String otherInfo;
        public float mainDataNum;
        public String jumpUrl;
        public int key;

    }
}
