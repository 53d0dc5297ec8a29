/*
 * One achievement line with title and subtitle text, an icon URL and two int type codes.
 */
package com.sankuai.moviepro.model.entities.cinemabox;

import com.meituan.robust.ChangeQuickRedirect;

public class LatestAchievement {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String title;//文案
    public String subTitle;//附加文案
    public String iconUrlV1;
    public int iconType;
    public int type;
}
