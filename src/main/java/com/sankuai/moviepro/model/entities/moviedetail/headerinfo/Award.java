/*
 * Holds a summary text plus a list of AwardItem entries; fields stay null until assigned.
 */
package com.sankuai.moviepro.model.entities.moviedetail.headerinfo;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class Award {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String amountDesc;
    public List<AwardItem> items;
}
