/*
 * Pairs a list of tabs with per-platform data entries; each WmPlatformData carries its own type
 * code.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.entities.netcasting.wbdetail.midinfo.TypeName;

import java.util.List;

public class WmPlatformDetail {

    public static ChangeQuickRedirect changeQuickRedirect;

    public List<TypeName> tabs;
    public List<WmPlatformData> platformData;
}
