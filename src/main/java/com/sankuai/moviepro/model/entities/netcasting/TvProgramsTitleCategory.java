/*
 * A programme description and value with the TvProgramsCategoryItem series under it, typed as
 * ArrayList rather than List.
 */
package com.sankuai.moviepro.model.entities.netcasting;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

import java.util.ArrayList;

@ParseNodePath
public class TvProgramsTitleCategory {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String programmeDesc;
    public int programmeValue;
    public ArrayList<TvProgramsCategoryItem> seriesList;
}
