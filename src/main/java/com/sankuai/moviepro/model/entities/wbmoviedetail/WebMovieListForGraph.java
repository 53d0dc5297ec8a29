/*
 * Groups several chart series under one tab, so a tab can plot more than one line.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.TypeName;

import java.util.List;

public class WebMovieListForGraph {

    public static ChangeQuickRedirect changeQuickRedirect;

    public TypeName tab;
    public List<WebMovieGraph> graphs;
}
