/*
 * Full list of ProgrammeRate rows with a boxed Long server timestamp that can be null, update
 * text, logo URL and data source info.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class TvProgramsRankFullList {

    public static ChangeQuickRedirect changeQuickRedirect;

    public Long serverTimestamp;
    public List<ProgrammeRate> list;

    public String updateInfo;
    public String logoUrl;
    public DataSourceInfo dataSourceInfo;
}
