/*
 * Holds one platform type's data, with the date range settings, chart points, table rows and a
 * jump link.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;

import java.util.List;

public class WmPlatformData {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int type; //平台类型 1视频 2票房
    public DateRange dateRange; //日期控件所需参数
    public List<WmListForGraph> listForGraph;//曲线图数据
    public List<WmListForTable> listForTable;//表格数据
    public String jumpUrl; //点击跳转链接
}
