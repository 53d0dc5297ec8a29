/*
 * One movie's want-to-see growth, both overall and split between men and women. Each part has an
 * int change value and percent or ratio strings, next to total and increase description strings.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class WishIncrease {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieId;
    public String movieName;
    public String releaseInfo;
    public boolean releaseDayFlag;
    public int change;
    public String percent;
    public String totalWishDesc;
    public String increaseWishDesc;
    public int menChange;
    public String menIncreasePercent;
    public String menWishRatio;
    public int womenChange;
    public String womenIncreasePercent;
    public String womenWishRatio;
}
