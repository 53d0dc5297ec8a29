/*
 * Holds one IP card for a ranked board: icon, image and jump link, rank, id, name, category, work
 * type and birth text, then heat, reach count and valuation, each as a number with display text
 * and unit.
 */
package com.sankuai.moviepro.model.entities.movieboard;

import com.meituan.robust.ChangeQuickRedirect;

public class IpCardVO {
    public String icon;
    public String imageUrl;
    public String jumpUrl;
    public int rankNum;
    public long ipId;
    public String ipName;
    public String category;
    public String workType;
    public String birthInfo;
    public double heat;
    public String heatDesc;
    public String heatUnit;
    public long reachCount;
    public String reachCountDesc;
    public String reachCountUnit;
    public long valuation;
    public String valuationDesc;
    public String valuationUnit;
    public static ChangeQuickRedirect changeQuickRedirect;
}
