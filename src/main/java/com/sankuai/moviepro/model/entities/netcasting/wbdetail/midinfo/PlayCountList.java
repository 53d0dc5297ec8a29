/*
 * Play-count graph payload: platform tabs as TypeName and the dated PlayCountTrend rows, annotated
 * with @ParseNodePath at its default path.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.List;

@ParseNodePath
public class PlayCountList {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<TypeName> platformList;
    public List<PlayCountTrend> playCountTrendList;


}
