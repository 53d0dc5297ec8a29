/*
 * Carries live info text and its peak date, both starting as empty strings rather than null.
 */
package com.sankuai.moviepro.model.entities.netcasting.wbdetail.HeaderInfo;

import com.meituan.robust.ChangeQuickRedirect;

public class PlayLive {
   public static ChangeQuickRedirect changeQuickRedirect;
   public String liveInfo = "";
   public String livePeakDate = "";
}
