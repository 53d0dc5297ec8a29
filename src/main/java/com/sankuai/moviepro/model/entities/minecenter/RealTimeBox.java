/*
 * One movie's real-time box office and viewing shares, each given as a percent string with a
 * matching description string.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class RealTimeBox {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieId;
    public String movieName;
    public String releaseInfo;
    public String boxPercent;
    public String boxDesc;
    public String viewPercent;
    public String viewDesc;

}
