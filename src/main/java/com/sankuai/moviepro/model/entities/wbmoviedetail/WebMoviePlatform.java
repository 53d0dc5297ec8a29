/*
 * Describes one platform view with a tab, a date range, chart series per sub-tab, a table form of
 * the data and a jump link.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.DateRange;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.TypeName;

import java.util.List;

public class WebMoviePlatform {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TypeName tab;
    public DateRange dateRange;
    public List<WebMovieListForGraph> listForGraph;
    public WebMovieListForTable listForTable;
    public String jumpUrl;
}
