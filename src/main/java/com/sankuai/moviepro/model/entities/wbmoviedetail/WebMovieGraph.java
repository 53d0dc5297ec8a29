/*
 * Describes one chart series: its tab, its ordered GraphPoint values and a color string.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.TypeName;

import java.util.List;

@ParseNodePath
public class WebMovieGraph {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TypeName tab;
    public List<GraphPoint> list;
    public String color;
}
