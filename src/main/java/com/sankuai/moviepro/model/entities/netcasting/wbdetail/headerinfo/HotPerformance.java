/*
 * Describes one heat-performance module: headings, a jump url, a list of key figures and
 * line-chart series, with DataItem and MainData as nested parts.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class HotPerformance {

    public static ChangeQuickRedirect changeQuickRedirect;
    // 功能模块
    public String moduleName;
    // 热度表现
    public String title;
    // 副标题
    public String desc;
    //跳转url
    public String jumpUrl;
    // 主要数据
    public List<DataItem> dataItems;
    // 折线图数据
    public List<Line> lines;

    /**
     * Inner (non-static) class, so creating one needs an enclosing HotPerformance instance, which
     * the constructor receives as HotPerformance.this.
     */
    public class DataItem {

        public static ChangeQuickRedirect changeQuickRedirect;
        // 主要数据
        public MainData mainData;
        // 主要数据标题
        public String mainTitle;
        // 一些其它指标
        public String otherInfo;
        //跳转url
        public String jumpUrl;

        public DataItem() {
            // When unpatched, the constructor does nothing beyond setting default field values.
            if (!(PatchProxy.isSupport(new Object[]{HotPerformance.this}, this, changeQuickRedirect, 13185260))) {
            } else {
                PatchProxy.accessDispatch(new Object[]{HotPerformance.this}, this, changeQuickRedirect, 13185260);
            }
        }
    }

    /**
     * Also an inner class; value and unit are kept as separate strings for display.
     */
    public class MainData {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 数值
        public String value;
        // 单位
        public String unit;
    }
}
