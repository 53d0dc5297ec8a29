package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Same title and valueDesc shape as DrarevelRealHot, without diff.
 */
public class IndexList {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String valueDesc;

}
