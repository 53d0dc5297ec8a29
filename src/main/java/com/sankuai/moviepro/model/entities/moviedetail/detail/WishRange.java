/*
 * Wish date range as start and end strings, with a ready flag and a list of integer marking dates.
 */
package com.sankuai.moviepro.model.entities.moviedetail.detail;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class WishRange {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String startDate;
    public String endDate;
    public boolean ready;
    public List<Integer> markingDates;
}
