/*
 * Holds summary figures: box and view counts, each as value, unit and description texts, plus
 * update and city rank texts.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.moviepro.model.ParseNodePath;

@ParseNodePath
public class CommonBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String updateInfo;
    public String boxInfo;
    public String boxUnit;
    public String boxDesc;
    public String viewInfo;
    public String viewUnit;
    public String viewDesc;
    public String cityRankInfo;
}
