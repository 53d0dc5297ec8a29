/*
 * One row of figures: a MajorIndex headline, two lists of secondary MajorIndex entries, and a
 * link.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class BoxList {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<MajorIndex> minorIndex;
    public MajorIndex majorIndex;
    // 改版后
    public List<MajorIndex> minorIndexList;
    // 跳转链接地址
    public String jumpurl;
}
