/*
 * Carries three position titles, a hot title, extra text and a jump link.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo;

import com.meituan.robust.ChangeQuickRedirect;

public class PlayHot {
   public static ChangeQuickRedirect changeQuickRedirect;
   /**
    * Every field starts as an empty string, not null.
    */
   public String firstPositionTitle = "";
   public String secondPositionTitle = "";
   public String thirdPositionTitle = "";
   public String hotTitle = "";
   public String additional = "";
   public String jumpUrl = "";//跳转链接
}
