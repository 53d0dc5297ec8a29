/*
 * Describes one heat row: a title, its value already formatted as text, and a diff flag.
 */
package com.sankuai.moviepro.model.entities.wbmoviedetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class DrarevelRealHot {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String title;
    public String valueDesc;
    public boolean diff;
}
