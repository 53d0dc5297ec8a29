/*
 * Three separate int tallies of a company's works. CompanyInfo holds one instance for totals and
 * one for yearly figures.
 */
package com.sankuai.moviepro.model.entities.company;

import com.meituan.robust.ChangeQuickRedirect;

public class CompanyWorkCount {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int movieCount;
    public int showCount;
    public int tvAndNetCount;
}
