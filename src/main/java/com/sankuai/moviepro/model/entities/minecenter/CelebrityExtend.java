/*
 * Holds counts of photos, works and contacts as ints, while the award count is kept as a String.
 */
package com.sankuai.moviepro.model.entities.minecenter;

import com.meituan.robust.ChangeQuickRedirect;

public class CelebrityExtend {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int photoNums;
    public int workNums;
    public int contactNums;
    public String awardNums;
}
