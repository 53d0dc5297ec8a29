/*
 * Groups a titled heat block with tip text, a jump link, a realTime flag and the rows shown under
 * it.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class DrarevelHot {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String tipInfo;
    public String jumpUrl;
    public boolean realTime;
    /**
     * Despite the name, elements are DrarevelRealHot, not IndexList.
     */
    public List<DrarevelRealHot> indexList;

}
